/*
 * Sets MyPictureFragment's rcvMyPicture field from the given layout when the binding is built, and
 * sets it back to null in unbind, which may run only once per binding.
 */
package com.dorreto.writeonphotos.phototexteditor.content.folder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * Binds rcvMyPicture; the lookup throws if the id is missing or is not a RecyclerView.
 */
public class MyPictureFragment_ViewBinding implements Unbinder {
  private MyPictureFragment target;

  @UiThread
  public MyPictureFragment_ViewBinding(MyPictureFragment target, View source) {
    this.target = target;

    target.rcvMyPicture = Utils.findRequiredViewAsType(source, R.id.rcv_my_picture, "field 'rcvMyPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPictureFragment target = this.target;
    // The first unbind sets target to null, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPicture = null;
  }
}
