/*
 * Abstract panel that inflates the draw_option_tabs layout into itself, binds its list, more icon
 * and close views, and defers list setup to initUI through post. Subclasses override initUI and
 * call super first, so the adapter exists over the shared items list before they fill items, set a
 * layout manager and call updateDataSet. Item clicks and more-icon taps go to the OnClickItem
 * listener together with tabsType, so one listener can serve several panels.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionTabsBase extends LinearLayout implements FlexibleAdapter.OnItemClickListener {
    @BindView(R.id.rcv_options_effect)
    RecyclerView rcvOptionsEffect;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.layout_close)
    LinearLayout layoutClose;
    /**
     * Backs the adapter, and onItemClick indexes it by adapter position, so it must stay in
     * adapter order.
     */
    protected List<AbstractItem> items = new ArrayList<>();
    protected OnClickItem onClickItem;
    protected boolean viewMore;
    protected int tabsType;
    protected FlexibleAdapter adapter;

    public OptionTabsBase(Context context, OnClickItem onClickItem, boolean viewMore, int tabsType) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.draw_option_tabs, this);
        ButterKnife.bind(this, view);
        this.viewMore = viewMore;
        this.onClickItem = onClickItem;
        this.tabsType = tabsType;

        // Deferred so that subclass fields are initialized before the list is built
        post(() -> initUI());
    }

    protected void initUI() {
        // The adapter is created here so that overriding initUI methods can call
        // adapter.updateDataSet after super.initUI().
        adapter = new FlexibleAdapter(items, this);
        rcvOptionsEffect.setAdapter(adapter);
        ivMore.setVisibility(viewMore ? VISIBLE : GONE);
        // Tapping the more icon asks the listener to hide this panel's tab type.
        ivMore.setOnClickListener(view -> {
            if (onClickItem != null) {
                onClickItem.hideTabs(tabsType);
            }
        });

    }

    protected void hideLayoutClose() {
        layoutClose.setVisibility(GONE);
    }

    @Override
    public boolean onItemClick(View view, int i) {
        // If the listener is null, clicks do nothing. Returning false leaves the adapter's
        // selection unchanged.
        if (onClickItem != null) {
            onClickItem.onClickItem(view, i, items.get(i), tabsType);
        }
        return false;
    }

    public int getTabsType() {
        return tabsType;
    }

    public void setTabsType(int tabsType) {
        this.tabsType = tabsType;
    }

    public interface OnClickItem {
        void onClickItem(View view, int position, AbstractItem item, int tabsType);
        void hideTabs(int tabsType);
    }
}
