/*
 * Shows one image, given as a path string in the fragment arguments, with buttons to go back to
 * editing, go home, share it or set it as the device wallpaper. newInstance stores the path in the
 * arguments. onCreateView binds the views, then initData reads the path into url and loads it with
 * Glide. The same url field feeds sharing and the wallpaper task. That task decodes the file on a
 * worker thread and reports the outcome on the main thread with toasts and a dialog.
 */
package com.dorreto.writeonphotos.phototexteditor.content.previewScreen;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;

import java.io.IOException;

public class PreviewFragment extends BaseFragment {

    @BindView(R.id.im_preview)
    ImageView imPreview;
    /**
     * Bundle key shared by newInstance, which writes the path, and initData, which reads it.
     */
    private static final String PUT_IMAGE_PATH = "put bitmap";

    /**
     * initData reads the path from the arguments written here, so the fragment is expected to be
     * created through this factory.
     */
    public static PreviewFragment newInstance(String url) {
        Bundle args = new Bundle();
        PreviewFragment fragment = new PreviewFragment();
        args.putString(PUT_IMAGE_PATH, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initData and used by Glide, sharing and BitmapFactory.decodeFile; decodeFile reads it
     * as a file path, so any other kind of value ends in the failure toast.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initData, which loads into imPreview.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        url = getArguments().getString(PUT_IMAGE_PATH);

        Glide.with(getLifecycleActivity()).load(url).into(imPreview);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_preview;
    }

    @OnClick({R.id.tv_edit, R.id.im_home, R.id.lo_share, R.id.btn_set_wallpager})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Removes the top back-stack entry, returning to whatever was shown before it.
                getLifecycleActivity().getSupportFragmentManager().popBackStack();
                break;
            // The host activity must be a MyBaseActivity, otherwise this cast throws
            // ClassCastException.
            case R.id.im_home:
                ((MyBaseActivity) getLifecycleActivity()).goHome();
                break;
            case R.id.lo_share:
                shareImage(url);
                break;
            case R.id.btn_set_wallpager:
                // onPreExecute and onPostExecute run on the main thread and doInBackground on a
                // worker thread. So the dialog is shown before decoding starts and is cancelled
                // only after the wallpaper call returns.
                AsyncTask<Void, Void, Boolean> setWallpager = new AsyncTask<Void, Void, Boolean>() {
                    private ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(getLifecycleActivity());
                        progressDialog.setMessage(getString(R.string.settings));
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getLifecycleActivity());
                        // decodeFile returns null when the file is missing or cannot be decoded,
                        // which skips straight to the false result.
                        Bitmap bitmap = BitmapFactory.decodeFile(url);
                        if (bitmap != null) {
                            try {
                                wallpaperManager.setBitmap(bitmap);
                                return true;
                            } catch (IOException e) {
                                return false;
                            }
                        }
                        return false;
                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        super.onPostExecute(success);
                        progressDialog.cancel();
                        // false covers both a failed decode and an IOException from setBitmap; the
                        // early return keeps the success toast and dialog from showing.
                        if (!success) {
                            Toast.makeText(getLifecycleActivity(), getString(R.string.set_wallpaper_failed), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(getLifecycleActivity(), getString(R.string.setted_wall_paper), Toast.LENGTH_LONG).show();
                        showDialogSuccess();
                    }
                };
                setWallpager.execute();
                break;
        }
    }

    /**
     * Confirmation dialog whose only button just dismisses it.
     */
    public void showDialogSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(getString(R.string.notice));
        builder.setMessage(getString(R.string.set_wallpager_done));
        builder.setNegativeButton(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
