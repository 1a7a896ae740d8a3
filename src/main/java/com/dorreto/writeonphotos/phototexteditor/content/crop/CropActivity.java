/*
 * Lets the user crop an image passed as the "uri" extra, using a rectangle or oval shape and a
 * free or fixed aspect ratio. initialize loads the image, downscaled and uncached, into the
 * CropImageView. Done starts an asynchronous crop whose result comes back to onCropImageComplete,
 * which is registered as listener in onStart and removed in onStop. On success the bitmap
 * overwrites the main photo file, a RELOAD_MAIN_PHOTO event is posted, and the activity finishes
 * with RESULT_OK. On failure it shows a toast and stays open.
 */
package com.dorreto.writeonphotos.phototexteditor.content.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper.CropImage;
import com.dorreto.writeonphotos.phototexteditor.content.crop.imagecropper.CropImageView;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;
import com.dorreto.writeonphotos.phototexteditor.util.MessageEvent;
import com.dorreto.writeonphotos.phototexteditor.util.MyFileUtils;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerUtils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class CropActivity extends BaseActivity implements
    CropImageView.OnCropImageCompleteListener {

  @BindView(R.id.cropImageView)
  CropImageView cropImageView;
  @BindView(R.id.btnOval)
  ImageView btnOval;
  @BindView(R.id.btnRec)
  ImageView btnRec;
  @BindView(R.id.viewSquare)
  View viewSquare;
  @BindView(R.id.viewOval)
  View viewOval;

  /**
   * Ratio labels in the same order as listIdImage; setSelectedText marks one of them selected and
   * clears the rest.
   */
  Integer[] listIdText = {
      R.id.tvRatioCustom,
      R.id.tvRatio11,
      R.id.tvRatio32,
      R.id.tvRatio34,
      R.id.tvRatio43,
      R.id.tvRtio53,
      R.id.tvRatio54
  };

  /**
   * Ratio icons; setColorFilter tints the chosen one with the accent color and every other one
   * with the primary color.
   */
  Integer[] listIdImage = {
      R.id.ratioCustom,
      R.id.ratio_1_1,
      R.id.ratio_3_2,
      R.id.ratio_3_4,
      R.id.ratio_4_3,
      R.id.ratio_5_3,
      R.id.ratio_5_4,
  };

  @Override
  protected void initialize(Bundle savedInstanceState) {

    // The starting state shown to the user is rectangle shape with a custom, unfixed ratio.
    btnRec.setSelected(true);
    setColorFilter(R.id.ratioCustom);
    setSelectedText(R.id.tvRatioCustom);

    Uri uri = getIntent().getParcelableExtra("uri");
    // Both caches are skipped so that each load reads the current content behind the uri.
    // override(1000, 1000) makes Glide scale the decoded bitmap down to fit 1000 by 1000, which
    // bounds the memory used for large photos.
    Glide.with(this)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(uri)
        .apply(new RequestOptions().override(1000, 1000))
        .into(new CustomTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            cropImageView.setImageBitmap(resource);
          }

          @Override
          public void onLoadCleared(Drawable placeholder) {

          }
        });
  }

  @Override
  protected int getActivityLayoutId() {
    return R.layout.activity_crop;
  }

  @OnClick({R.id.btnBack, R.id.btnOval, R.id.btnRec, R.id.btnDone,
      R.id.ratioCustom, R.id.ratio_5_4, R.id.ratio_5_3, R.id.ratio_4_3,
      R.id.ratio_3_4, R.id.ratio_3_2, R.id.ratio_1_1})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnBack:
        onBackPressed();
        break;
      case R.id.btnDone:
        // The crop runs asynchronously; its result reaches onCropImageComplete only while the
        // listener set in onStart is attached.
        cropImageView.getCroppedImageAsync();
        break;
      case R.id.btnOval:
        // The button selection and the indicator views are switched together, so the two buttons
        // always show opposite states.
        cropImageView.setCropShape(CropImageView.CropShape.OVAL);
        btnOval.setSelected(true);
        btnRec.setSelected(false);
        viewOval.setVisibility(View.VISIBLE);
        viewSquare.setVisibility(View.INVISIBLE);
        break;
      case R.id.btnRec:
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        btnRec.setSelected(true);
        btnOval.setSelected(false);
        viewSquare.setVisibility(View.VISIBLE);
        viewOval.setVisibility(View.INVISIBLE);
        break;

      case R.id.ratioCustom:
        // Turning off the fixed ratio lets the crop window be resized freely; the last ratio set
        // is not cleared, only no longer enforced.
        cropImageView.setFixedAspectRatio(false);
        setColorFilter(R.id.ratioCustom);
        setSelectedText(R.id.tvRatioCustom);
        break;
      case R.id.ratio_1_1:
        changeRatio(1, 1);
        setColorFilter(R.id.ratio_1_1);
        setSelectedText(R.id.tvRatio11);
        break;
      case R.id.ratio_3_2:
        changeRatio(3, 2);
        setColorFilter(R.id.ratio_3_2);
        setSelectedText(R.id.tvRatio32);
        break;
      case R.id.ratio_3_4:
        changeRatio(3, 4);
        setColorFilter(R.id.ratio_3_4);
        setSelectedText(R.id.tvRatio34);

        break;

      case R.id.ratio_4_3:
        changeRatio(4, 3);
        setColorFilter(R.id.ratio_4_3);
        setSelectedText(R.id.tvRatio43);
        break;

      case R.id.ratio_5_3:
        changeRatio(5, 3);
        setColorFilter(R.id.ratio_5_3);
        setSelectedText(R.id.tvRtio53);
        break;

      case R.id.ratio_5_4:
        changeRatio(5, 4);
        setColorFilter(R.id.ratio_5_4);
        setSelectedText(R.id.tvRatio54);
        break;
    }

  }

  /**
   * Walks the full label list and selects only the label whose id matches. For example, tvRatio32
   * selects index 2 and deselects the other six; an id that is not in the list deselects all of
   * them.
   */
  public void setSelectedText(int id) {
    for (int i = 0; i < listIdText.length; i++) {
      if (id == listIdText[i]) {
        findViewById(id).setSelected(true);
      } else findViewById(listIdText[i]).setSelected(false);
    }
  }

  /**
   * Uses the same single-match loop as setSelectedText, applied to the icon tints.
   */
  public void setColorFilter(int id) {
    for (int i = 0; i < listIdImage.length; i++) {
      if (id == listIdImage[i]) {
        ImageView image = findViewById(id);
        image.setColorFilter(
            getResources().getColor(R.color.colorAccent));
      } else {
        ((ImageView) findViewById(listIdImage[i])).setColorFilter(getResources()
            .getColor(R.color.colorPrimary));
      }
    }
  }

  /**
   * Fixes the ratio as width x to height y; for example, (3, 2) gives a crop window one and a half
   * times as wide as it is tall.
   */
  private void changeRatio(int x, int y) {
    cropImageView.setFixedAspectRatio(true);
    cropImageView.setAspectRatio(x, y);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The listener is attached in onStart and removed in onStop, so crop results are delivered
    // only while the activity is started.
    cropImageView.setOnCropImageCompleteListener(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    cropImageView.setOnSetImageUriCompleteListener(null);
    cropImageView.setOnCropImageCompleteListener(null);
  }

  @Override
  public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
    Bitmap bitmap;
    try {
      // The rectangle result is used as it is; any other shape is converted with
      // CropImage.toOvalBitmap before saving.
      if (cropImageView.getCropShape() == CropImageView.CropShape.RECTANGLE) {
        bitmap = result.getBitmap();
      } else bitmap = CropImage.toOvalBitmap(result.getBitmap());

      // Above Android Q, the old file is deleted and the image is written through MediaStore,
      // where a null return counts as a failure. Older versions delete the file and then write the
      // bitmap directly to MAIN_PHOTO_PATH.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        MyFileUtils.deleteFile(this, new File(AppConstant.MAIN_PHOTO_PATH));
        if (StickerUtils.saveImageByMediaStore(this, bitmap, "DorreTo", AppConstant.MAIN_PHOTO) == null) {
          throw new IOException("The cropped photo was not saved");
        }
      } else {
        FileUtils.delete(new File(AppConstant.MAIN_PHOTO_PATH));
        MyFileUtils.saveBitmapToSdCard(bitmap, new File(AppConstant.MAIN_PHOTO_PATH));
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e(e.getMessage());
      // Nothing was saved, so the crop is not reported as done; the user can try again or go back.
      Toast.makeText(this, R.string.crop_save_failed, Toast.LENGTH_SHORT).show();
      return;
    }

    // Other screens are told to reload the main photo before this activity returns RESULT_OK and
    // closes.
    EventBus.getDefault().post(new MessageEvent("RELOAD_MAIN_PHOTO", null));
    setResult(RESULT_OK, null);
    finish();
  }
}
