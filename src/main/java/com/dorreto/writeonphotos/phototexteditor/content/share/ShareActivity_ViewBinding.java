/*
 * Wires ShareActivity to its layout. The constructor finds each required view by id, stores the
 * image view into target.imageView, and attaches a debouncing click listener that forwards to
 * target.onViewClicked. Each clicked view is also kept in its own field so unbind can detach its
 * listener. unbind clears the target reference first, so a second call throws
 * IllegalStateException. It then nulls the activity field and every kept view, so the binding
 * holds no views afterwards.
 */
package com.dorreto.writeonphotos.phototexteditor.content.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  private ShareActivity target;

  /**
   * Views whose listeners unbind must remove; this one is the same view stored into
   * target.imageView.
   */
  private View imageViewClick;
  private View ivBackShareClick;
  private View ivHomeShareClick;
  private View llShareFacebookClick;
  private View llShareInstagramClick;
  private View llShareWhatsappClick;
  private View llShareMoreappClick;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Activity form: binds against the window's decor view, which contains the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewClick = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable has run on the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other six views only need the click, so they are found but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ivBackShare, "method 'onViewClicked'");
    ivBackShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeShare, "method 'onViewClicked'");
    ivHomeShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareFacebook, "method 'onViewClicked'");
    llShareFacebookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareInstagram, "method 'onViewClicked'");
    llShareInstagramClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWhatsapp, "method 'onViewClicked'");
    llShareWhatsappClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareMoreapp, "method 'onViewClicked'");
    llShareMoreappClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Listeners are removed before the references are dropped, so the views stop referencing the
    // activity through the anonymous listeners.
    imageViewClick.setOnClickListener(null);
    imageViewClick = null;
    ivBackShareClick.setOnClickListener(null);
    ivBackShareClick = null;
    ivHomeShareClick.setOnClickListener(null);
    ivHomeShareClick = null;
    llShareFacebookClick.setOnClickListener(null);
    llShareFacebookClick = null;
    llShareInstagramClick.setOnClickListener(null);
    llShareInstagramClick = null;
    llShareWhatsappClick.setOnClickListener(null);
    llShareWhatsappClick = null;
    llShareMoreappClick.setOnClickListener(null);
    llShareMoreappClick = null;
  }
}
