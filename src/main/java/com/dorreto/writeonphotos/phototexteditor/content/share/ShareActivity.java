/*
 * Shows a saved image, prints its absolute path, and offers ways to open or share it. The image's
 * File arrives in the launching Intent under KEY_FILE. initialize reads that file first, and every
 * click case later relies on it. While a large native ad is requested into the ad container, a
 * shimmer placeholder runs; the listener's load or failure callback hides it, and onDestroy hands
 * the ad to NativeAdsUtils.destroy. Clicks on the image, the back and home buttons, and the share
 * rows all go through onViewClicked, chosen by view id.
 */
package com.dorreto.writeonphotos.phototexteditor.content.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.activities.MainActivity;
import com.dorreto.writeonphotos.phototexteditor.base.BaseActivity;
import com.dorreto.writeonphotos.phototexteditor.util.CommonUtil;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.AdsListener;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.NativeAdsUtils;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;

public class ShareActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put a Serializable File; initialize casts the
     * extra straight back to File.
     */
    public static final String KEY_FILE = "file";
    @BindView(R.id.imageView)
    ImageView imageView;
    private File file;
    /**
     * Kept so onDestroy can pass the same ad object to NativeAdsUtils.destroy.
     */
    private NativeAd nativeAd;
    /**
     * Assigned at the start of addNativeAd, before the ad request whose callbacks call
     * hideShimmer.
     */
    private ShimmerFrameLayout shimmerLayout;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeAdsUtils.destroy(nativeAd);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The launching Intent must carry KEY_FILE; without it file is null and the
        // getAbsolutePath call below throws.
        file = (File) getIntent().getSerializableExtra(KEY_FILE);
        Glide.with(this).load(file).into(imageView);
        addNativeAd();
        ((TextView) findViewById(R.id.tvPath)).setText(getString(R.string.string_path, file.getAbsolutePath()));
    }

    private void addNativeAd() {
        shimmerLayout = findViewById(R.id.shimmerLayout);
        // With a connection, the container and shimmer show while the ad loads. Offline, both are
        // hidden at once, yet the request below is still made and its failure callback hides the
        // container again.
        if (NetworkUtils.isConnected()) {
            findViewById(R.id.layoutAd).setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            hideShimmer();
            findViewById(R.id.layoutAd).setVisibility(View.GONE);
        }
        // Whichever callback NativeAdsUtils reports, the shimmer stops; only failure also
        // collapses the whole ad container.
        nativeAd = NativeAdsUtils.addLargeNativeAd(this, findViewById(R.id.layoutNativeAds), "YOUR_NATIVE_AD_UNIT_ID", new AdsListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                super.onAdLoaded(nativeAd);
                hideShimmer();
            }

            @Override
            public void onAdFailed() {
                super.onAdFailed();
                hideShimmer();
                findViewById(R.id.layoutAd).setVisibility(View.GONE);
            }
        });
    }

    private void hideShimmer() {
        // The animation is stopped before the view is hidden, so it does not keep running while
        // GONE.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * One handler serves all seven clickable views; each case matches one view id.
     */
    @OnClick({R.id.imageView, R.id.ivBackShare, R.id.ivHomeShare, R.id.llShareFacebook, R.id.llShareInstagram, R.id.llShareWhatsapp, R.id.llShareMoreapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                // file:// URIs may not leave the app from Android 7.0 (API 24) on
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.dorreto.writeonphotos.phototexteditor.provider", file) : Uri.fromFile(file);
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI
                // built above.
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                break;
            case R.id.ivBackShare:
                onBackPressed();
                break;
            case R.id.ivHomeShare:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP removes activities above an existing MainActivity in the task, so Home
                // unwinds back to it instead of stacking more screens on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.llShareFacebook:
                // A false result from shareImageFile for the named package shows the not-installed
                // toast; the next two cases repeat this pattern with other package names.
                if (!CommonUtil.shareImageFile(this, "com.facebook.katana", file))
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                break;
            case R.id.llShareInstagram:
                if (!CommonUtil.shareImageFile(this, "com.instagram.android", file))
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                break;
            case R.id.llShareWhatsapp:
                if (!CommonUtil.shareImageFile(this, "com.whatsapp", file))
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                break;
            case R.id.llShareMoreapp:
                // No package name is passed here, and no toast follows whatever the call's
                // outcome.
                CommonUtil.shareImageFile(this, file);
                break;
        }
    }
}
