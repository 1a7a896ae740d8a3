package com.dorreto.writeonphotos.phototexteditor.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * Sends clicks on the five size rows to DialogSaveImage.onViewClicked. Each view is kept so unbind
 * can detach its listener.
 */
public class DialogSaveImage_ViewBinding implements Unbinder {
  private DialogSaveImage target;

  private View[] clickViews;

  @UiThread
  public DialogSaveImage_ViewBinding(final DialogSaveImage target, View source) {
    this.target = target;

    int[] ids = {R.id.tv_save_sd, R.id.tv_save_hd, R.id.tv_save_full_hd, R.id.tv_save_hq, R.id.tv_save_auto};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws if the id is missing from the layout.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
