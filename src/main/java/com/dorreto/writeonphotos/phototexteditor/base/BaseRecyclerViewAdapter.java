/*
 * Wraps a caller-supplied list of T in a generic RecyclerView adapter. Its list helpers change
 * mObjects and then send the matching change notification. Subclasses supply a layout id and a
 * BaseViewHolder: onCreateViewHolder inflates the layout with the stored context, and
 * onBindViewHolder hands the item at each position to setData. The list is held by reference, so
 * changes made to it elsewhere need their own notify call.
 */
package com.dorreto.writeonphotos.phototexteditor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null: getItemCount treats that as empty and getItems creates a list, and addAll,
     * clear and swap do nothing. add, insert, remove, getItem, getPosition and sort use it
     * directly and need a non-null list.
     */
    public List<T> mObjects;
    public Context context;
    public BaseRecyclerViewAdapter(Context context, List<T> objects) {
        this.context = context;
        this.mObjects = objects;
    }

    public void add(T item) {
        mObjects.add(item);
        // The new item sits at the last index: with 3 items before, it lands at index 3 and index
        // 3 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addAll(List<T> items) {
        if (mObjects != null) {
            // Read before addAll so it is the first new index: 3 existing items plus 2 new ones
            // notify an insert of 2 starting at 3.
            int posStart = getItemCount();
            mObjects.addAll(items);
            notifyItemRangeInserted(posStart, items.size());
        }
    }

    public void clear() {
        if (mObjects != null) {
            // Read before clearing, since the count is 0 afterwards.
            int posEnd = getItemCount();
            mObjects.clear();
            notifyItemRangeRemoved(0, posEnd);
        }
    }

    public void setList(List<T> list) {
        // Replaces the reference, so the caller's list becomes the backing list; a null list shows
        // as empty.
        mObjects = list;
        notifyDataSetChanged();
    }

    public void swap(List<T> items) {
        // Unlike setList, this keeps the same list object and copies the new contents into it.
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(items);
            notifyDataSetChanged();
        }
    }
    /**
     * The caller must send a notification itself, or the RecyclerView keeps showing the old rows.
     */
    public void swapWithoutNotifyDataSetChange(List<T> items) {
        if (mObjects != null) {
            mObjects.clear();
            mObjects.addAll(items);
        }
    }
    @Override
    public int getItemCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getItems() {
        if (mObjects == null) mObjects = new ArrayList<>();
        return mObjects;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(T object) {
        // indexOf and remove(Object) both act on the first equal item, so the notified position is
        // the one actually removed.
        int position = getPosition(object);
        mObjects.remove(object);
        notifyItemRemoved(position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        // Reported as a change across all rows rather than as moves, so rows redraw in place.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return getViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // getViewHolder is declared to return a BaseViewHolder, so the cast holds for every holder
        // created by this adapter.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setData(mObjects.get(pos));
    }

    // region public abstract method
    protected abstract int getLayoutId();

    protected abstract BaseViewHolder getViewHolder(View convertView);
    // endregion

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called on every bind, including rebinds of reused holders, so it must reset every view
         * it touches.
         */
        public abstract void setData(T item);
    }
}
