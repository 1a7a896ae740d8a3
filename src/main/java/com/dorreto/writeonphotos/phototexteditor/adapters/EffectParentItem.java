/*
 * Serves as a header row of an expandable FlexibleAdapter list. It shows nameEffect and, through
 * IExpandable, gives the adapter the children collected with addSubItem in AbstractItem. The
 * adapter inserts those children after this row or removes them, and records the state through
 * setExpanded. The ViewHolder is an ExpandableViewHolder, which is what turns a click on the row
 * into that expand or collapse.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorreto.writeonphotos.phototexteditor.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

/**
 * A group of filters in the effect bar, shown by its name; a tap opens its EffectItems after it
 * or closes them. Groups start closed.
 */
public class EffectParentItem extends AbstractItem<EffectParentItem.ViewHolder>
        implements IExpandable<EffectParentItem.ViewHolder, AbstractItem> {
    private String nameEffect;
    /**
     * Changed only through setExpanded by the adapter's expand and collapse calls; this class
     * never flips it by itself.
     */
    private boolean mExpanded;

    public EffectParentItem(String id) {
        super(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_effect_parent;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        holder.tvName.setText(nameEffect);
    }

    public void setNameEffect(String nameEffect) {
        this.nameEffect = nameEffect;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks these groups as top-level expandables; their EffectItems sit one level
        // below.
        return 0;
    }

    @Override
    public List<AbstractItem> getSubItems() {
        // Returns the live mItems list, so children added later with addSubItem appear in what the
        // adapter reads on the next expansion.
        return mItems;
    }

    public class ViewHolder extends ExpandableViewHolder {
        /**
         * ExpandableViewHolder handles the row's clicks as expand or collapse requests on the
         * adapter.
         */
        @BindView(R.id.tv_name) TextView tvName;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
