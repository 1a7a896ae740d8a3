/*
 * A colour-picking strip that builds itself in its constructor. It inflates layout_select_color
 * into itself, binds the RecyclerView, hides itself and fills the list from
 * TemplateResource.colorHexString, marking the entry at index 1 as current. A tap in the adapter
 * runs the lambda built in initData, which forwards the colour string to the listener and redraws
 * the list. setCurrentColor lets the host mark a colour from outside and scroll to it.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.selectColor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text.ItemColorAdapter;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;

public class LayoutSelectColor extends LinearLayout {

    @BindView(value = R.id.rcv_item_color)
    RecyclerView rcvColor;
    private ItemColorAdapter itemColorAdapter;

    /**
     * May be null. The tap lambda reads this field at tap time, so a listener set after
     * construction still receives picks.
     */
    private ItemColorListener itemColorListener;

    public void setItemColorListener(ItemColorListener itemColorListener) {
        this.itemColorListener = itemColorListener;
    }

    public LayoutSelectColor(Context context) {
        super(context);
        initView();
    }

    /**
     * Does nothing before initData has made the adapter. After that it marks the colour, redraws
     * and scrolls to the position that TemplateResource.getIndexColor gives for it.
     */
    public void setCurrentColor(String currentColor) {
        if (itemColorAdapter != null) {
            itemColorAdapter.setCurrentColor(currentColor);
            itemColorAdapter.notifyDataSetChanged();
            rcvColor.scrollToPosition(TemplateResource.getIndexColor(currentColor));
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated views here, which ButterKnife.bind needs
        // in order to find rcv_item_color.
        View view = inflater.inflate(R.layout.layout_select_color,this);
        ButterKnife.bind(this,view);
        setVisibility(GONE);
        initData();
    }

    private void initData() {
        itemColorAdapter = new ItemColorAdapter(getContext(), TemplateResource.colorHexString, selectColor -> {
            if (itemColorListener != null){
                itemColorListener.onSeclectItemColorListener(selectColor);
            }
            itemColorAdapter.notifyDataSetChanged();
        });

        rcvColor.setAdapter(itemColorAdapter);
        setCurrentColor(TemplateResource.colorHexString[1]);
    }

    public interface ItemColorListener{
        void onSeclectItemColorListener(String colorSelect);
    }
}
