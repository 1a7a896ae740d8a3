package com.dorreto.writeonphotos.phototexteditor.adapters;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's FlexibleAdapter items: an item is known by its id (equals and hashCode), may
 * carry a title, and keeps the sub items that expandable subclasses hand out as getSubItems().
 */
public abstract class AbstractItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> {
    protected String id;
    protected String title;
    protected List<AbstractItem> mItems = new ArrayList<>();

    public AbstractItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addSubItem(AbstractItem item) {
        mItems.add(item);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractItem && id.equals(((AbstractItem) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
