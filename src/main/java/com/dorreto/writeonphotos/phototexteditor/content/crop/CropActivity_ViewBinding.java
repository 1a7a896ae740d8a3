/*
 * Connects CropActivity to its layout. The constructor looks up each required view by id and
 * stores the ones the activity uses in its fields. It hooks the two shape buttons, back, done and
 * six ratio buttons to the single onViewClicked. unbind undoes both, so the activity no longer
 * holds views and the views no longer hold the activity through their listeners.
 */
package com.dorreto.writeonphotos.phototexteditor.content.crop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper.CropImageView;

/**
 * Binds CropActivity's cropper, shape buttons and marks, and sends every button's clicks to
 * onViewClicked.
 */
public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the binding as spent.
   */
  private CropActivity target;
  /**
   * Every clickable view is kept here as well, including ones with no field in the activity, so
   * unbind can remove its listener.
   */
  private View btnOvalView;
  private View btnRecView;
  private View btnBackView;
  private View btnDoneView;
  private View ratioCustomView;
  private View ratio54View;
  private View ratio53View;
  private View ratio43View;
  private View ratio34View;
  private View ratio32View;
  private View ratio11View;

  public CropActivity_ViewBinding(CropActivity target) {
    // Searches the whole window, using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding it between lookup, cast and listener setup.
    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    // viewSquare and viewOval are typed as plain View, so any view class in the layout fits.
    target.viewSquare = Utils.findRequiredView(source, R.id.viewSquare, "field 'viewSquare'");
    target.viewOval = Utils.findRequiredView(source, R.id.viewOval, "field 'viewOval'");
    // The description names both the field and the method, so the exception for a missing btnOval
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btnOval, "field 'btnOval' and method 'onViewClicked'");
    // castView throws if the view found under btnOval is not an ImageView.
    target.btnOval = Utils.castView(view, R.id.btnOval, "field 'btnOval'", ImageView.class);
    btnOvalView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its queued reset, so a quick double tap on btnDone reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRec, "field 'btnRec' and method 'onViewClicked'");
    target.btnRec = Utils.castView(view, R.id.btnRec, "field 'btnRec'", ImageView.class);
    btnRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnBack and btnDone have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six ratio buttons likewise have no fields and share onViewClicked, which receives the
    // clicked ratio view.
    view = Utils.findRequiredView(source, R.id.ratioCustom, "method 'onViewClicked'");
    ratioCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_5_4, "method 'onViewClicked'");
    ratio54View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_5_3, "method 'onViewClicked'");
    ratio53View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_4_3, "method 'onViewClicked'");
    ratio43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_3_4, "method 'onViewClicked'");
    ratio34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_3_2, "method 'onViewClicked'");
    ratio32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratio_1_1, "method 'onViewClicked'");
    ratio11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, so it stops referencing views it no longer
    // owns.
    target.cropImageView = null;
    target.btnOval = null;
    target.btnRec = null;
    target.viewSquare = null;
    target.viewOval = null;

    // Listeners are removed as well; otherwise each view would keep its anonymous listener, and
    // through it the activity.
    btnOvalView.setOnClickListener(null);
    btnOvalView = null;
    btnRecView.setOnClickListener(null);
    btnRecView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ratioCustomView.setOnClickListener(null);
    ratioCustomView = null;
    ratio54View.setOnClickListener(null);
    ratio54View = null;
    ratio53View.setOnClickListener(null);
    ratio53View = null;
    ratio43View.setOnClickListener(null);
    ratio43View = null;
    ratio34View.setOnClickListener(null);
    ratio34View = null;
    ratio32View.setOnClickListener(null);
    ratio32View = null;
    ratio11View.setOnClickListener(null);
    ratio11View = null;
  }
}
