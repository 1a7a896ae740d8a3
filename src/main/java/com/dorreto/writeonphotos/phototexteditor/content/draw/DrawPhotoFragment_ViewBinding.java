/*
 * Binds a DrawPhotoFragment's view fields to views under a root view and sends clicks on four of
 * them to the fragment's onViewClicked. Three clickable views are also fields: tv_add_text cast to
 * TextView as ivAdd, tv_done cast to TextViewBold, and iv_background cast to PhotoView. im_back is
 * clickable only. Each clickable view is kept privately so unbind can remove its listener after
 * nulling the fragment's fields. A second unbind call throws.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.widget.TextViewBold;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;

public class DrawPhotoFragment_ViewBinding implements Unbinder {
  private DrawPhotoFragment target;

  private View view7f0a0219;

  private View view7f0a0382;

  private View view7f0a0258;

  private View view7f0a0275;

  /**
   * A view id that is missing under source, or a view whose type does not match its field, makes
   * the constructor throw before the binding is complete.
   */
  public DrawPhotoFragment_ViewBinding(final DrawPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    // The id is tv_add_text but the field is ivAdd, and the view is cast to TextView. The two
    // names must stay as the fragment declares them.
    view = Utils.findRequiredView(source, R.id.tv_add_text, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.tv_add_text, "field 'ivAdd'", TextView.class);
    view7f0a0219 = view;
    // All four listeners call the same onViewClicked, which has to tell the views apart by the
    // clickedView it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextViewBold.class);
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
    target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", PhotoView.class);
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loOptionTabs = Utils.findRequiredViewAsType(source, R.id.lo_option_tabs, "field 'loOptionTabs'", LinearLayout.class);
    target.loImage = Utils.findRequiredView(source, R.id.lo_image, "field 'loImage'");
    // im_back is only looked up for its click listener, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DrawPhotoFragment target = this.target;
    // target is read and cleared first, so a repeated call is rejected before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.ivAdd = null;
    target.tvDone = null;
    target.ivBackground = null;
    target.loOptionTabs = null;
    target.loImage = null;

    // Listeners are cleared so the views stop holding callbacks that reference the released
    // fragment.
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
  }
}
