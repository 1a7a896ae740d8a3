/*
 * A colour picker fragment over TemplateResource.colorHexString. initUI builds the
 * ItemColorAdapter with the hosting activity as its context. Its lambda forwards the picked colour
 * string to the listener given to getInstance and then redraws every row. initUI marks no starting
 * colour; the host marks one through setCurrentColor.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;

public class FragmentItemColor extends BaseFragment {
    private ItemColorListener itemColorListener;

    @BindView(R.id.rcv_item_color)
    RecyclerView rcvColor;

    private ItemColorAdapter itemColorAdapter;

    public static FragmentItemColor getInstance(ItemColorListener listener) {
        FragmentItemColor pickColorFragment = new FragmentItemColor();
        pickColorFragment.itemColorListener = listener;
        return pickColorFragment;
    }

    /**
     * Does nothing until initUI has created the adapter. After that it marks the colour, redraws
     * and scrolls to the position that TemplateResource.getIndexColor returns for it.
     */
    public void setCurrentColor(String currentColor) {
        if (itemColorAdapter != null) {
            itemColorAdapter.setCurrentColor(currentColor);
            itemColorAdapter.notifyDataSetChanged();
            rcvColor.scrollToPosition(TemplateResource.getIndexColor(currentColor));
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        itemColorAdapter = new ItemColorAdapter(getLifecycleActivity(), TemplateResource.colorHexString, selectColor -> {
            if (itemColorListener != null) {
                itemColorListener.onSeclectItemColorListener(selectColor);
            }
            itemColorAdapter.notifyDataSetChanged();
        });

        rcvColor.setAdapter(itemColorAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_color;
    }

    public interface ItemColorListener {
        void onSeclectItemColorListener(String colorSelect);
    }
}
