/*
 * A bottom-sheet dialog with three tabs of stickers (line, typography and border) that reports the
 * chosen sticker image and its tab type to a listener. onCreateView inflates the layout, binds the
 * views and calls initView. initView builds one FragmentItemOrnament per tab from a preview list
 * and sets up the pager and tabs. onStart then styles the dialog window. Each tap's position
 * indexes a second, full list from DataOptionTabs, so each preview list and its full list must
 * line up index for index.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.FragmentPagerAdapter;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;

public class LayoutOrnamentBottom extends BottomSheetDialogFragment {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    private FragmentPagerAdapter adapter;
    private BottomSheetBehavior behavior;

    @BindView(R.id.bottom_sheet)
    ConstraintLayout llMain;

    public static LayoutOrnamentBottom getInstance() {
        return new LayoutOrnamentBottom();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_ornament, container, false);
        // Binding has to come before initView, because initView uses viewPager and tabs.
        ButterKnife.bind(this, view);
        initView();
        initControl();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Dim amount is on a 0 to 1 scale, where 0 means no dimming, and it takes effect only
            // together with FLAG_DIM_BEHIND.
            windowParams.dimAmount = 0.3f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(windowParams);
            // Both the back button and a tap outside the sheet dismiss it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the sheet's own layout drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    private void initView() {
        adapter = new FragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(FragmentItemOrnament.getInstance(DataOptionTabs.getLineStickerPreview(), position -> {
            if (itemStickerBottomListener != null) {
                // Maps the tapped preview position into the full line list. For example, tapping
                // the third preview sends the image of getLineSticker().get(2) with
                // TABS_STICKER_LINE. The listener field is read at tap time, so a listener set
                // after the dialog is shown still receives taps.
                itemStickerBottomListener.onItemStickerBottomListener(DataOptionTabs.getLineSticker().get(position).getImageSticker(), DataOptionTabs.TABS_STICKER_LINE);
            }

        }), getString(R.string.tabs_line_decorate));
        adapter.addFragment(FragmentItemOrnament.getInstance(DataOptionTabs.getTypoStickerPreview(), position -> {
            if (itemStickerBottomListener != null) {
                // The same mapping, using the typography preview and full lists.
                itemStickerBottomListener.onItemStickerBottomListener(DataOptionTabs.getTypoSticker().get(position).getImageSticker(), DataOptionTabs.TABS_STICKER_TYPOGRAPHY);
            }

        }), getString(R.string.tabs_typography));
        adapter.addFragment(FragmentItemOrnament.getInstance(DataOptionTabs.getBorderStickerPreview(), position -> {
            if (itemStickerBottomListener != null) {
                // The same mapping, using the border preview and full lists.
                itemStickerBottomListener.onItemStickerBottomListener(DataOptionTabs.getBorderSticker().get(position).getImageSticker(), DataOptionTabs.TABS_STICKER_BORDER);
            }

        }), getString(R.string.tabs_border));

        viewPager.setAdapter(adapter);
        // The limit equals the page count of three, so all tab fragments stay alive and switching
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabs.setupWithViewPager(viewPager);

        // Adds a 30-pixel right margin to every tab except the last, so with three tabs i takes
        // the values 0 and 1. It reaches the tab views as children of the TabLayout's first child
        // and casts their params to margin params.
        for (int i = 0; i < tabs.getTabCount() - 1; i++) {
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 30, 0);
            tab.requestLayout();
        }
    }

    private void initControl() {
    }

    public interface ItemStickerBottomListener {
        void onItemStickerBottomListener(int imgSticker, int type);
    }

    /**
     * Null until setItemStickerBottomListener is called, and taps made before then are dropped.
     */
    private ItemStickerBottomListener itemStickerBottomListener;

    public void setItemStickerBottomListener(ItemStickerBottomListener itemStickerBottomListener) {
        this.itemStickerBottomListener = itemStickerBottomListener;
    }
}
