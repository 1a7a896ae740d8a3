/*
 * Lists saved image files in a RecyclerView, one row per entry in the File array given to the
 * constructor. Each row shows the image cropped to fill and the file's last-modified day. Its
 * share button hands the file path to the hosting MyBaseActivity. A tap on the image opens the
 * file in another app through a FileProvider URI.
 */
package com.dorreto.writeonphotos.phototexteditor.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public class MyPictureAdapter extends RecyclerView.Adapter<MyPictureAdapter.ViewHolder> {
  private File[] lstFile;
  /**
   * Used to inflate rows, load images and start activities. The share action casts it to
   * MyBaseActivity, so it must be that activity.
   */
  private Context mContext;

  public MyPictureAdapter(File[] lstFile, Context mContext) {
    this.lstFile = lstFile;
    this.mContext = mContext;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(mContext)
        .inflate(R.layout.item_my_picture, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.binData(lstFile[position], position);
  }

  @Override
  public int getItemCount() {
    // The array is read directly, so it must not be null, and each bound position indexes into it.
    return lstFile.length;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.im_bg)
    ImageView imBg;
    @BindView(R.id.im_share)
    ImageView imShare;
    @BindView(R.id.tv_date)
    TextView tvDate;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void binData(File file, int i) {
      if (file != null) {
        Glide.with(mContext).load(file).apply(new RequestOptions().centerCrop())
            .into(imBg);
        // Formats the millisecond timestamp as day/month/year, using the device's default locale
        // and time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        tvDate.setText(df.format(file.lastModified()));
      }
      imShare.setOnClickListener(view -> {
        ((MyBaseActivity) mContext).shareImage(file.getAbsolutePath());
      });

      imBg.setOnClickListener(view -> {
        // Any exception from building or starting the view intent is caught below and ignored, and
        // the tap then does nothing.
        try {
          // The authority is the package name plus .provider and must match a FileProvider
          // declared for the app. The resulting content URI lets the viewer read the file without
          // direct file access.
          Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
          Intent intent = new Intent();
          // The read-permission flag grants the receiving app access to this content URI. The MIME
          // type comes from the content resolver for that URI.
          intent.setAction(Intent.ACTION_VIEW)
              .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
              .setDataAndType(uri, mContext.getContentResolver().getType(uri));
          mContext.startActivity(intent);
        } catch (Exception e) {
        }
      });
    }
  }
}
