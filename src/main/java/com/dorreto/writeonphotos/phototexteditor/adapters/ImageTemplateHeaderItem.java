/*
 * Header row for a group of image templates in a FlexibleAdapter list; it can be expanded to show
 * its sub items. The item keeps its own expanded flag. The adapter reads and writes it through
 * isExpanded and setExpanded, and bindViewHolder reads it too. On bind, it sets the title and
 * turns the arrow to match the flag. Its click listener passes the click to the holder first, then
 * animates the arrow according to the flag as it stands after that call.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.widget.TextViewBold;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ImageTemplateHeaderItem extends AbstractItem<ImageTemplateHeaderItem.ViewHolder>
    implements IHeader<ImageTemplateHeaderItem.ViewHolder>,
    IExpandable<ImageTemplateHeaderItem.ViewHolder, AbstractItem> {
  /**
   * Starts collapsed; only setExpanded changes it.
   */
  private boolean mExpanded = false;

  public ImageTemplateHeaderItem(String id) {
    super(id);
    // Marks the header as draggable, visible and selectable in the adapter, with the collapsed
    // state taken from mExpanded.
    setDraggable(true);
    setHidden(false);
    setExpanded(mExpanded);
    setSelectable(true);
  }

  @Override public int getLayoutRes() {
    return R.layout.header_image_template_item;
  }

  @Override
  public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
    return new ViewHolder(view, adapter);
  }

  @Override
  public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
      List<Object> payloads) {
    holder.tvHeader.setText(getTitle());
    // The arrow sits at 0 degrees when expanded and -90 when collapsed, so a rebind draws the
    // right angle without animation.
    if (isExpanded()) {
      holder.ivArrow.setRotation(0);
    } else {
      holder.ivArrow.setRotation(-90);
    }

    // The listener is set on every bind, replacing the previous one on a recycled view.
    holder.itemView.setOnClickListener(view -> {
      // holder.onClick runs before the check below so that the animation follows whatever
      // expansion state that call leaves. The 300 ms rotation ends at the same angles used in the
      // static case above.
      holder.onClick(view);
      if (isExpanded()) {
        ViewAnimator.animate(holder.ivArrow).duration(300).rotation(-90,0).start();
      } else {
        ViewAnimator.animate(holder.ivArrow).duration(300).rotation(0, -90).start();
      }
    });
  }

  @Override public boolean shouldNotifyChange(IFlexible newItem) {
    return super.shouldNotifyChange(newItem);
  }

  @Override public boolean isExpanded() {
    return mExpanded;
  }

  @Override public void setExpanded(boolean expanded) {
    mExpanded = expanded;
  }

  /* My Subitems */
  @Override public List<AbstractItem> getSubItems() {
    // Returns the mItems list itself, not a copy, so changes made through this list change the
    // header's children.
    return mItems;
  }

  @Override public int getExpansionLevel() {
    // Zero marks this as a top-level header with no expandable parent.
    return 0;
  }
  /* Inner class that represents the ViewHolder */
  public class ViewHolder extends ExpandableViewHolder {
    @BindView(R.id.tv_header) TextViewBold tvHeader;
    @BindView(R.id.iv_arrow) ImageView ivArrow;

    public ViewHolder(View view, FlexibleAdapter adapter) {
      super(view, adapter);
      ButterKnife.bind(this, view);
    }
  }


}
