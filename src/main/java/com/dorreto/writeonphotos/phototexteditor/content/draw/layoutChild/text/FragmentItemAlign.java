/*
 * An alignment picker fragment whose three icons come from DataOptionTabs.optionIconsAlignment.
 * Positions 0, 1 and 2 map to ALIGN_NORMAL, ALIGN_CENTER and ALIGN_OPPOSITE. Taps travel from
 * ItemAlignAdapter to the lambda built in initUI, which turns the position into a Layout.Alignment
 * for the listener handed to getInstance. setCurrentIndex runs the same mapping in reverse, so the
 * host can mark the alignment a text already has.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text;

import android.text.Layout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;

public class FragmentItemAlign extends BaseFragment {
    private ItemAlignListener itemAlignListener;

    @BindView(R.id.rcv_item_align)
    RecyclerView rcvAlign;

    private ItemAlignAdapter itemAlignAdapter;

    public static FragmentItemAlign getInstance(ItemAlignListener listener) {
        FragmentItemAlign fragment = new FragmentItemAlign();
        fragment.itemAlignListener = listener;
        return fragment;
    }

    public void setCurrentIndex(Layout.Alignment alignment) {
        // Any alignment other than NORMAL or OPPOSITE, including ALIGN_CENTER and null, marks
        // index 1; for example, ALIGN_OPPOSITE marks 2. The call does nothing before initUI has
        // created the adapter.
        int currentIndex = 1;
        if (alignment == Layout.Alignment.ALIGN_NORMAL) {
            currentIndex = 0;
        } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            currentIndex = 2;
        }
        if (itemAlignAdapter != null) {
            itemAlignAdapter.setIndex(currentIndex);
            itemAlignAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        itemAlignAdapter = new ItemAlignAdapter(DataOptionTabs.optionIconsAlignment, position -> {
            if (itemAlignListener != null) {
                if (position == 0) {
                    itemAlignListener.onClickItemAlign(Layout.Alignment.ALIGN_NORMAL);
                } else if (position == 1) {
                    itemAlignListener.onClickItemAlign(Layout.Alignment.ALIGN_CENTER);
                } else if (position == 2) {
                    itemAlignListener.onClickItemAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }

                // Redraws after the adapter has already stored the tapped index, so the new
                // highlight shows. This redraw happens only when a listener is set.
                itemAlignAdapter.notifyDataSetChanged();
            }
        });
        rcvAlign.setAdapter(itemAlignAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_item_align;
    }

    public interface ItemAlignListener {
        void onClickItemAlign(Layout.Alignment alignment);
    }
}
