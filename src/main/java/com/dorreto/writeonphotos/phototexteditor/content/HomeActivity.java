/*
 * A home screen fragment, built from the activity_home layout, with four buttons and a slot for a
 * large native ad. onCreateView inflates the layout through the base class, binds the click
 * handler with ButterKnife and then starts the ad. While the device is online, a shimmer
 * placeholder shows until the ad loads or fails; offline, a static banner image shows instead.
 * Three buttons ask for storage permissions before opening a picture list, picture selection after
 * an interstitial, or the template screen; the fourth opens the store listing. The loaded ad is
 * kept in a field so that onDestroyView can release it.
 */
package com.dorreto.writeonphotos.phototexteditor.content;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.folder.MyPictureFragment;
import com.dorreto.writeonphotos.phototexteditor.content.template.CreateFromTemplateFragment;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.AdsListener;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.InterstitialUtils;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.NativeAdsUtils;

public class HomeActivity extends BaseFragment {

    private ShimmerFrameLayout shimmerLayout;
    /**
     * Holds the ad returned by addNativeAd; it is null when offline and is what onDestroyView
     * destroys.
     */
    private NativeAd nativeAd;
    private ImageView imageBanner;

    /**
     * The arguments Bundle is empty but is still set, so the fragment is always created with
     * arguments attached.
     */
    public static HomeActivity newInstance() {
        Bundle args = new Bundle();
        HomeActivity fragment = new HomeActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the native ad together with the views that showed it, so it does not outlive them.
        NativeAdsUtils.destroy(nativeAd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // addNativeAd finds its views through rootView rather than through the returned view, so
        // it is called only after the base class has built the layout.
        addNativeAd();
        return view;
    }

    private void addNativeAd() {
        shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        imageBanner = rootView.findViewById(R.id.imageBanner);
        // Chooses the placeholder from the connection state at this moment: online shows a running
        // shimmer and hides the banner, offline hides the shimmer and shows the banner.
        if (NetworkUtils.isConnected()) {
            imageBanner.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            hideShimmer();
            imageBanner.setVisibility(View.VISIBLE);
        }
        // Offline there is nothing to request, so the method stops here and the banner from the
        // branch above stays visible.
        if (!NetworkUtils.isConnected()) return;
        LinearLayout linearLayoutLarge = rootView.findViewById(R.id.layoutNativeAds);
        // The listener replaces the placeholder with either the loaded ad or, on failure, the
        // fallback banner.
        nativeAd = NativeAdsUtils.addLargeNativeAd(getLifecycleActivity(),
                linearLayoutLarge,
                "ca-app-pub-0000000000000000/0000000000",
                new AdsListener() {
                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        super.onAdLoaded(nativeAd);
                        hideShimmer();
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        hideShimmer();
                        // On failure the banner is shown again, so the slot is not left empty once
                        // the shimmer is hidden.
                        imageBanner.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Stopping the animation before hiding the layout keeps it from running while the layout is
     * invisible.
     */
    private void hideShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @OnClick({R.id.home_creation, R.id.home_gallery, R.id.home_template, R.id.home_rate})
    void click(View view) {
        switch (view.getId()) {
            case R.id.home_creation:
                try {
                    // askPermission is given the navigation step as a callback, together with the
                    // read and write storage permissions; any exception thrown here is only
                    // printed, and the tap has no other effect.
                    askPermission(() -> {
                                ((MyBaseActivity) getLifecycleActivity())
                                        .addFragment(MyPictureFragment.newInstance());
                                return null;
                            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.home_gallery:
                try {
                    askPermission(() -> {
                        // selectPictureInStorage runs only from the ad's close callback, so the
                        // interstitial comes first and picture selection follows once it is
                        // dismissed.
                        InterstitialUtils.getInstance()
                                .showInterstitialAd(getLifecycleActivity(), new InterstitialUtils.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        selectPictureInStorage();
                                    }
                                });

                        return null;
                    }, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.home_rate:
                try {
                    // The market: scheme targets the store app; when no activity can handle it,
                    // the catch below opens the same listing as a web page.
                    Uri uri = Uri.parse("market://details?id=com.dorreto.writeonphotos.phototexteditor");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorreto.writeonphotos.phototexteditor");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;

            case R.id.home_template:
                try {
                    askPermission(() -> {
                                ((MyBaseActivity) getLifecycleActivity())
                                        .addFragment(CreateFromTemplateFragment.newInstance());
                                return null;
                            }, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
