/*
 * Builds a flexible-adapter row that shows one FontTextNew (icon, name, optional "new" badge)
 * above a nested horizontal list of choices. The row's tab type chooses those choices: alignment
 * icons in a grid, fonts, or color swatches. The outer item holds the FontTextNew and a click
 * callback, and bindViewHolder hands that FontTextNew to the holder. The holder rebuilds its own
 * items list and pushes it into the nested FlexibleAdapter. A click on a nested choice marks the
 * matching color swatch as selected and refreshes the list. It then forwards the view, position,
 * chosen item and tab type to the OnClickItem set through setOnClickItem.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.model.FontTextNew;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.SpaceItemDecorationNew;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TextFontItem extends AbstractItem<TextFontItem.ViewHolder> {

    /**
     * May stay null; the holder checks it before each call.
     */
    private OnClickItem onClickItem;
    /**
     * When this is null, bindViewHolder skips binding, so a reused holder keeps showing the
     * content it bound last.
     */
    public FontTextNew fontTextNew;

    public interface OnClickItem {
        /**
         * tabType is the bound row's tab type, so one listener can tell an alignment, font or
         * color choice apart.
         */
        void onClickItem(View view, int position, AbstractItem abstractItem, int tabType);
    }

    public TextFontItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_text_font_new;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder viewHolder, int position, List<Object> payloads) {
        if (fontTextNew != null) {
            viewHolder.bindData(fontTextNew);
        }
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Inner rather than static so it can reach TextFontItem.this.onClickItem. It is also the click
     * listener of its own nested adapter.
     */
    public class ViewHolder extends FlexibleViewHolder implements FlexibleAdapter.OnItemClickListener {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.rcv_text_effect)
        RecyclerView rcvTextEffect;

        /**
         * Null until bindData runs; onItemClick reads it for the tab type it reports.
         */
        private FontTextNew fontTextNew;
        private FlexibleAdapter adapter;
        /**
         * The same list object is given to the nested adapter at creation and again on every
         * updateDataSet, so clearing or filling it changes what that adapter shows.
         */
        private List<AbstractItem> items = new ArrayList<>();

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Binding must come before initUI, which uses rcvTextEffect.
            ButterKnife.bind(this, view);
            initUI(view.getContext());
        }

        public void initUI(Context context) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false);
            rcvTextEffect.setLayoutManager(layoutManager);
            // Passing this registers the holder's onItemClick for taps on nested choices.
            adapter = new FlexibleAdapter(items, this);

            Toolbox.dpToPx(1, itemView.getContext().getResources());

            rcvTextEffect.setAdapter(adapter);
        }

        public void bindData(FontTextNew fontTextNew) {
            this.fontTextNew = fontTextNew;
            ivIcon.setImageResource(fontTextNew.getImage());
            tvOptionName.setText(fontTextNew.getName());
            tvNew.setVisibility(fontTextNew.isNew() ? View.VISIBLE : View.GONE);

            int type = fontTextNew.getTabType();
            // A reused holder may hold another row's choices, spacing and grid: start from empty.
            items.clear();
            while (rcvTextEffect.getItemDecorationCount() > 0) rcvTextEffect.removeItemDecorationAt(0);
            // GridLayoutManager extends LinearLayoutManager, so the test must name the grid class.
            // The alignment case is excluded because it installs a fresh grid anyway.
            if (type != DataOptionTabs.TABS_ALIGNMENT && rcvTextEffect.getLayoutManager() instanceof GridLayoutManager) {
                rcvTextEffect.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            }
            switch (type) {
                case DataOptionTabs.TABS_ALIGNMENT:
                    // alignment options
                    GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), DataOptionTabs.optionIconsAlignment.length, RecyclerView.VERTICAL, false);
                    rcvTextEffect.setLayoutManager(layoutManager);
                    for (int i = 0; i < DataOptionTabs.optionIconsAlignment.length; i++) {
                        // Ids are the index as text ("0", "1", …); onItemClick matches the clicked
                        // choice by this id.
                        OptionTabsItem optionTabsItem = new OptionTabsItem(String.valueOf(i));
                        optionTabsItem.setIconResId(DataOptionTabs.optionIconsAlignment[i]);
                        // The names array is read with the same index, so it must be at least as
                        // long as the icons array.
                        optionTabsItem.setOptionName(DataOptionTabs.optionNamesAlignment[i]);
                        items.add(optionTabsItem);
                    }
                    adapter.updateDataSet(items);
                    break;
                case DataOptionTabs.TABS_TEXT_FONT:
                    // fonts
                    for (int i = 0; i < DataOptionTabs.getImageFont().size(); i++) {
                        // Font choices also take their index as id; they are not
                        // ColorDefaultItems, so a click never changes their selection.
                        FontTextItem fontTextItem = new FontTextItem(String.valueOf(i));
                        fontTextItem.setFontText(DataOptionTabs.getImageFont().get(i));
                        fontTextItem.setSpanCount(5);
                        items.add(fontTextItem);
                    }
                    adapter.updateDataSet(items);
                    break;
                case DataOptionTabs.TABS_TEXT_BG:
                case DataOptionTabs.TABS_COLOR_TEXT:
                case DataOptionTabs.TABS_COLOR_SHADOW:
                case DataOptionTabs.TABS_COLOR_NEON:
                    // color palettes
                    int dp = Toolbox.dpToPx(5, itemView.getContext().getResources());
                    // Added on each bind of a color tab; the removal loop above keeps it from
                    // stacking on a reused holder.
                    rcvTextEffect.addItemDecoration(new SpaceItemDecorationNew(dp, 0, dp, 0));

                    // Shadow, neon and background tabs start with a fully transparent swatch
                    // (alpha 00); the plain text-color tab does not. Its id "default" cannot clash
                    // with the index ids of the palette that follows.
                    if (fontTextNew.getTabType() == DataOptionTabs.TABS_COLOR_SHADOW || fontTextNew.getTabType() == DataOptionTabs.TABS_COLOR_NEON
                            || fontTextNew.getTabType() == DataOptionTabs.TABS_TEXT_BG) {
                        ColorDefaultItem colorDefaultItem = new ColorDefaultItem("default");
                        colorDefaultItem.setSpanCount(5);
                        colorDefaultItem.setColorHexString("#00FFFFFF");
                        items.add(colorDefaultItem);
                    }
                    // Palette swatches are numbered from 0 whether or not the "default" swatch
                    // came first.
                    String[] array = TemplateResource.colorHexString;
                    for (int i = 0; i < array.length; i++) {
                        ColorDefaultItem colorDefaultItem = new ColorDefaultItem(String.valueOf(i));
                        colorDefaultItem.setColorHexString(array[i]);
                        colorDefaultItem.setSpanCount(5);
                        items.add(colorDefaultItem);
                    }
                    adapter.updateDataSet(items);
                    break;
            }
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // The clicked item comes from the adapter by position; only its id is used to match
            // entries in items.
            AbstractItem abstractItem = (AbstractItem) adapter.getItem(position);
            for (AbstractItem item : items) {
                if (item instanceof ColorDefaultItem) {
                    // Example: clicking the swatch with id "3" selects it and clears every other
                    // ColorDefaultItem, the "default" one included.
                    if (abstractItem.getId().equals(item.getId())) {
                        ((ColorDefaultItem) item).setSelected(true);
                    } else ((ColorDefaultItem) item).setSelected(false);
                }
            }
            // Re-sending the list redraws the changed selection states.
            adapter.updateDataSet(items);
            if (TextFontItem.this.onClickItem != null) {
                // The reported item is the one at the same index in items, and the tab type is the
                // one last bound to this holder.
                TextFontItem.this.onClickItem.onClickItem(view, position, items.get(position), fontTextNew.getTabType());
            }

            // Returning false means FlexibleAdapter does not activate the clicked view; selection
            // is kept in the items instead.
            return false;
        }
    }

    /**
     * Must be set before the row binds; otherwise bindViewHolder leaves the holder untouched.
     */
    public void setFontTextNew(FontTextNew fontTextNew) {
        this.fontTextNew = fontTextNew;
    }
}
