/*
 * Connects a PreviewFragment to its inflated view. The constructor looks up the image view and the
 * four clickable views by id and stores the image view in the fragment. It routes each click to
 * the fragment's click method through a debouncing listener. unbind undoes this and may be called
 * only once.
 */
package com.dorreto.writeonphotos.phototexteditor.content.previewScreen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and captured by the listeners; unbind sets it to null.
   */
  private PreviewFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvEditView;

  private View imHomeView;

  private View loShareView;

  private View btnSetWallpagerView;

  @UiThread
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent from source or the view is not an ImageView.
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
    tvEditView = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home, "method 'click'");
    imHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lo_share, "method 'click'");
    loShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpager, "method 'click'");
    btnSetWallpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    imHomeView.setOnClickListener(null);
    imHomeView = null;
    loShareView.setOnClickListener(null);
    loShareView = null;
    btnSetWallpagerView.setOnClickListener(null);
    btnSetWallpagerView = null;
  }
}
