/*
 * Shows a template image, given by a path, in a grid cell sized for three columns, and marks it
 * when selected. The holder, its views and the selection flag come from ImageTemplateItem.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ImageResourceTemplateItem extends ImageTemplateItem{
  private String imagePath;
  public ImageResourceTemplateItem(String id) {
    super(id);
  }

  @Override public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder,
      int position, List<Object> payloads) {
    // The target size is a third of the screen width, for example 360 pixels on a 1080-wide
    // screen, used for both sides. centerCrop fills that square by trimming the longer side.
    Glide.with(holder.ivImage).load(imagePath).apply(new RequestOptions().override(DisplayUtils.getScreenResolution(holder.itemView.getContext()).x / 3).centerCrop()).into(holder.ivImage);
    // Visibility is set in both cases, so a recycled holder does not keep an old selection mark.
    holder.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }
}
