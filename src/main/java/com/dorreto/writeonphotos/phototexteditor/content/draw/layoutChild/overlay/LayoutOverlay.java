/*
 * Hosts three tabbed lists of filter previews and keeps the one chosen filter path. setBitmap
 * comes first: it shrinks the picture, clears the choice and calls initData, which rebuilds the
 * tabs, gives each list an adapter over its own path group and wires tab switching. A tap in any
 * list goes to selectEffect, which toggles the static pathEffect, reports it to ItemEffectListener
 * and rebinds all three lists so only the chosen row shows its mask.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;

public class LayoutOverlay extends LinearLayout {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.rcv_item_overlay_1)
    RecyclerView rcvItemOverlay1;
    @BindView(R.id.rcv_item_overlay_2)
    RecyclerView rcvItemOverlay2;
    @BindView(R.id.rcv_item_overlay_3)
    RecyclerView rcvItemOverlay3;

    private ItemOverlayAdapter itemOverlayAdapter1;
    private ItemOverlayAdapter itemOverlayAdapter2;
    private ItemOverlayAdapter itemOverlayAdapter3;
    /**
     * This holds the chosen filter asset path that ItemOverlayAdapter rows read, and empty means
     * no filter; being static, it is shared by every LayoutOverlay instance.
     */
    public static String pathEffect;
    private Bitmap bitmapData;
    /**
     * Starting at construction time means a tab switch in the first 500 ms is refused as a repeat.
     */
    private long lastClickTime = System.currentTimeMillis();
    private int currentTab = 0;
    private ItemEffectListener itemEffectListener;

    public interface ItemEffectListener {
        void onItemEffectClickListener(String path);
    }

    public LayoutOverlay(Context context) {
        super(context);
        initView();
    }

    public void setItemEffectListener(ItemEffectListener itemEffectListener) {
        this.itemEffectListener = itemEffectListener;
    }

    public void setBitmap(Bitmap bitmap) {
        try {
            // Previews use a fifth of each side, so 1000x800 becomes 200x160; if scaling throws,
            // as when a side divides down to 0, the full bitmap is used instead.
            this.bitmapData = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5, false);
        } catch (Exception e) {
            this.bitmapData = bitmap;
        }
        pathEffect = "";
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_overlay, this, true);
        ButterKnife.bind(this, view);
        setVisibility(GONE);
    }

    public void initData() {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.filter, 1)));
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.filter, 2)));
        tabLayout.addTab(tabLayout.newTab().setText(getContext().getString(R.string.filter, 3)));

        // Each adapter keeps the bitmap passed here, so a new picture needs another setBitmap
        // call.
        itemOverlayAdapter1 = new ItemOverlayAdapter(DataOptionTabs.pathFilters("A"), bitmapData, path -> selectEffect(path));
        itemOverlayAdapter2 = new ItemOverlayAdapter(DataOptionTabs.pathFilters("B"), bitmapData, path -> selectEffect(path));
        itemOverlayAdapter3 = new ItemOverlayAdapter(DataOptionTabs.pathFilters("C"), bitmapData, path -> selectEffect(path));
        rcvItemOverlay1.setAdapter(itemOverlayAdapter1);
        rcvItemOverlay2.setAdapter(itemOverlayAdapter2);
        rcvItemOverlay3.setAdapter(itemOverlayAdapter3);
        initControl();
    }

    private void selectEffect(String path) {
        // Tapping the chosen path again clears it, so the listener then receives an empty string
        // meaning no filter.
        if (path.equals(pathEffect)) {
            pathEffect = "";
        } else {
            pathEffect = path;
        }
        if (itemEffectListener != null) {
            itemEffectListener.onItemEffectClickListener(pathEffect);
        }
        // All three lists rebind because the old and the new choice can sit in different tabs.
        itemOverlayAdapter1.notifyDataSetChanged();
        itemOverlayAdapter2.notifyDataSetChanged();
        itemOverlayAdapter3.notifyDataSetChanged();
    }

    private void initControl() {
        // setBitmap rebuilds the tabs, so the listener of an earlier build is dropped first.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A switch within 500 ms of the last accepted one is undone by selecting the
                // previous tab again, and currentTab stays as it was.
                if (avoidDuplicateClick()) {
                    tabLayout.getTabAt(currentTab).select();
                    return;
                } else {
                    currentTab = tab.getPosition();
                }
                // Any position other than 0 or 1 falls to the third list; each branch shows one
                // list and hides the other two, passing 500 to every Toolbox call.
                if (currentTab == 0) {
                    Toolbox.showView(rcvItemOverlay1, 500);
                    Toolbox.hideView(rcvItemOverlay2, 500);
                    Toolbox.hideView(rcvItemOverlay3, 500);
                } else if (currentTab == 1) {
                    Toolbox.showView(rcvItemOverlay2, 500);
                    Toolbox.hideView(rcvItemOverlay1, 500);
                    Toolbox.hideView(rcvItemOverlay3, 500);
                } else {
                    Toolbox.showView(rcvItemOverlay3, 500);
                    Toolbox.hideView(rcvItemOverlay1, 500);
                    Toolbox.hideView(rcvItemOverlay2, 500);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private boolean avoidDuplicateClick() {
        // A true result leaves lastClickTime unchanged, so only accepted clicks restart the 500 ms
        // window; clicks at 0, 300 and 600 ms give false, true, false.
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < 500) {
            return true;
        } else {
            lastClickTime = currentClickTime;
            return false;
        }
    }
}
