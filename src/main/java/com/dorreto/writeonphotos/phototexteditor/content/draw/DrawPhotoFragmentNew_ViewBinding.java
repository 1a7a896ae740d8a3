/*
 * Binds a DrawPhotoFragmentNew's view fields to views found under a root view, sends clicks on
 * three of those views to the fragment's onViewClicked, and later undoes all of it. The
 * constructor looks up each required view by id, casts it to the field's declared type, and keeps
 * the three clickable views in private fields so unbind can detach their listeners. unbind clears
 * its target reference before anything else, so a binding can be released only once.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview.ZoomLayout;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;

public class DrawPhotoFragmentNew_ViewBinding implements Unbinder {
  private DrawPhotoFragmentNew target;

  private View view7f0a0258;

  private View view7f0a0275;

  private View view7f0a0382;

  /**
   * Each lookup throws, naming the quoted field or method, if source has no view with that id or
   * the view has the wrong type. The quoted strings only feed those error messages.
   */
  public DrawPhotoFragmentNew_ViewBinding(final DrawPhotoFragmentNew target, View source) {
    this.target = target;

    View view;
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    // iv_background is both a field and a click target, so it is found once, cast for the field,
    // and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
    target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view7f0a0258 = view;
    // DebouncingOnClickListener holds back rapid repeated clicks before it calls doClick, so
    // onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loOptionTabs = Utils.findRequiredViewAsType(source, R.id.lo_option_tabs, "field 'loOptionTabs'", RelativeLayout.class);
    target.loImage = Utils.findRequiredView(source, R.id.lo_image, "field 'loImage'");
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_main, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layoutZoom, "field 'layoutZoom'", ZoomLayout.class);
    // im_back has no field on the fragment. It is bound only for clicks, so this private reference
    // is what lets unbind reach it again.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DrawPhotoFragmentNew target = this.target;
    // A second unbind finds target already null and fails here instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.ivBackground = null;
    target.loOptionTabs = null;
    target.loImage = null;
    target.bottomNavigationView = null;
    target.llChild = null;
    target.layoutZoom = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
  }
}
