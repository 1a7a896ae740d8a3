/*
 * Connects PhotoAdapter.ViewHolder to its layout. The constructor finds the required gallery image
 * view in the item view and stores it in the holder's field. unbind clears that field. Binding
 * must happen before unbind, and a second unbind throws IllegalStateException.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolder target;

  @UiThread
  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewGallery = Utils.findRequiredViewAsType(source, R.id.imageViewGallery, "field 'imageViewGallery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewGallery = null;
  }
}
