/*
 * Connects the gallery screen's two lists and its back icon. It finds the views inside a root
 * view, and unbind clears the fields and the click listener.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View ivBackSelectGallery;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.rclAlbum = Utils.findRequiredViewAsType(source, R.id.rclAlbum, "field 'rclAlbum'", RecyclerView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rclPhoto, "field 'rclPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBackSelectGallery, "method 'onViewClick'");
    ivBackSelectGallery = view;
    // Taps on the back icon are debounced and passed on to onViewClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclAlbum = null;
    target.rclPhoto = null;

    // Removing the listener stops the icon from calling back into the activity once it is unbound.
    ivBackSelectGallery.setOnClickListener(null);
    ivBackSelectGallery = null;
  }
}
