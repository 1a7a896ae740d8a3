/*
 * A panel that starts hidden, inflates its own layout and turns taps on two child views into
 * callbacks. The template view calls onSelectBackground and the library view calls onSelectLibrary
 * on whatever listener was last set. ButterKnife routes both taps to click, and taps do nothing
 * until a listener is set.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorreto.writeonphotos.phototexteditor.R;

public class LayoutBackground extends LinearLayout {

    public LayoutBackground(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        // Inflates with this panel as root, so the layout's views become the panel's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_background, this);
        ButterKnife.bind(this, view);
        // Starts as GONE, so a caller must change the visibility before the panel shows.
        setVisibility(GONE);
    }

    @OnClick({R.id.lo_template, R.id.lo_library})
    void click(View view) {
        switch (view.getId()) {
            case R.id.lo_template:
                if (itemBackgroundSelectListener != null) {
                    itemBackgroundSelectListener.onSelectBackground();
                }
                break;
            case R.id.lo_library:
                if (itemBackgroundSelectListener != null) {
                    itemBackgroundSelectListener.onSelectLibrary();
                }
                break;
        }
    }

    private ItemBackgroundSelectListener itemBackgroundSelectListener;

    public void setItemBackgroundSelectListener(ItemBackgroundSelectListener itemBackgroundSelectListener) {
        this.itemBackgroundSelectListener = itemBackgroundSelectListener;
    }

    public interface ItemBackgroundSelectListener {
        void onSelectBackground();

        void onSelectLibrary();
    }


}
