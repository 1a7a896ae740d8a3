/*
 * Builds an editing screen where text and image stickers are laid over a background picture, then
 * renders the stack at a chosen size and saves it. The background comes from templateSelected:
 * typeRes 2 is a generated solid-colour bitmap, 1 a drawable resource, and 3 an image file loaded
 * through Glide. The unscaled source is kept in bitmapSrc, which the overlay panel filters.
 * Bottom-navigation taps choose which child panel in lstViewChild is visible, and the panel
 * listeners set in initControl edit stickerView's current sticker. Gallery, crop and quote-editing
 * screens report back through onActivityResult, and the sticker picker reports back through an
 * EventBus message. Saving runs on a worker thread, then shows an interstitial ad and opens the
 * share screen.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.crop.CropActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.background.LayoutBackground;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.ornament.LayoutOrnamentBottom;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.overlay.LayoutOverlay;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.selectColor.LayoutSelectColor;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.sticker.LayoutSticker;
import com.dorreto.writeonphotos.phototexteditor.content.draw.layoutChild.text.LayoutText;
import com.dorreto.writeonphotos.phototexteditor.content.gallery.GalleryActivity;
import com.dorreto.writeonphotos.phototexteditor.content.selectQuote.EditQuoteActivity;
import com.dorreto.writeonphotos.phototexteditor.content.share.ShareActivity;
import com.dorreto.writeonphotos.phototexteditor.content.sticker.StickerActivity;
import com.dorreto.writeonphotos.phototexteditor.content.template.CreateFromTemplateFragment;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview.OnZoomLayoutListener;
import com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview.ZoomLayout;
import com.dorreto.writeonphotos.phototexteditor.dialog.DialogSaveImage;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverInterface;
import com.dorreto.writeonphotos.phototexteditor.util.AppConstant;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;
import com.dorreto.writeonphotos.phototexteditor.util.MessageEvent;
import com.dorreto.writeonphotos.phototexteditor.util.MyFileUtils;
import com.dorreto.writeonphotos.phototexteditor.util.StickerUtil;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.util.admanager.InterstitialUtils;
import com.dorreto.writeonphotos.phototexteditor.widget.filter.GPUImageFilterTools;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.AlignEvent;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.BitmapStickerIcon;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.DrawableSticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.Sticker;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.StickerView;
import com.dorreto.writeonphotos.phototexteditor.widget.sticker_view.TextSticker;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as an ObserverInterface for TemplateSelectedAction, but notifyAction has no effect.
 * Background changes instead arrive through the callback set on CreateFromTemplateFragment.
 */
public class DrawPhotoFragmentNew extends BaseFragment implements ObserverInterface<TemplateSelectedAction> {

    /**
     * Request codes that onActivityResult uses to tell results apart. UCrop results use
     * UCrop.REQUEST_CROP rather than any of these.
     */
    private static final int REQUEST_LIBRARY = 1111;
    private static final int REQUEST_CROP_IMAGE = 2222;
    private static final int EDIT_QUOTE = 123;
    /**
     * Key under which newInstance stores the action in the arguments Bundle.
     */
    private static final String PUT_TEMPLATE = "put template";
    /**
     * Describes the current background. The background tab replaces it, and a crop result rewrites
     * its image path and forces typeRes to 3.
     */
    private TemplateSelectedAction templateSelected;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.bottom_main)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.lo_option_tabs)
    RelativeLayout loOptionTabs;
    @BindView(R.id.layoutZoom)
    ZoomLayout layoutZoom;
    @BindView(R.id.lo_image)
    View loImage;
    /**
     * Child panels stacked in llChild, in the order added in initUI. Toolbox.showHideTabs receives
     * this list plus the panel to show. It is called with null on sticker deletion, on a
     * background tap and from the ornament tab.
     */
    private List<View> lstViewChild = new ArrayList<>();
    private LayoutBackground layoutBackground;
    private LayoutOverlay layoutOverlay;
    private LayoutText layoutText;
    private LayoutSticker layoutSticker;
    private LayoutOrnamentBottom layoutOrnamentBottom;
    private LayoutSelectColor layoutSelectColor;
    /**
     * Rebuilt on every overlay selection, so each filter starts from a fresh instance.
     */
    private GPUImageFilterTools gpuImageFilterTools;
    private ProgressDialog progressDialog;

    private DisplayMetrics metrics;
    /**
     * The last bottom-menu item chosen. Clearing its checkable flag makes the bar show nothing
     * selected after panels close.
     */
    private MenuItem itemSelected;
    /**
     * Starts at construction time, so avoidDuplicateClick also rejects taps in the first 500 ms of
     * the fragment's life. That includes the delayed text-tab selection in initUI if it fires that
     * soon.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * Full-size source picture given to the overlay filter. For typeRes 1 and 2 it is set
     * synchronously in loadBackgroundImage. For typeRes 3 it stays null until Glide's
     * onResourceReady runs.
     */
    private Bitmap bitmapSrc = null;
    /**
     * Target size given to Toolbox.getNewSizeBtm when saving. The default 1920 is replaced by the
     * value picked in DialogSaveImage.
     */
    private int currentSize = 1920;


    /**
     * The action is kept in a field and in the arguments Bundle, from which initUI reads it back
     * when the system has recreated the fragment.
     */
    public static DrawPhotoFragmentNew newInstance(TemplateSelectedAction templateSelectedAction) {

        Bundle args = new Bundle();
        args.putSerializable(PUT_TEMPLATE, templateSelectedAction);
        DrawPhotoFragmentNew fragment = new DrawPhotoFragmentNew();
        fragment.setArguments(args);
        fragment.templateSelected = templateSelectedAction;
        return fragment;
    }

    /**
     * Dismisses the saving dialog so it does not outlive the view. It also unregisters from
     * EventBus to pair with the register in initUI, because EventBus throws when one subscriber is
     * registered twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters here. The panels must exist before loadBackgroundImage, because addText writes
     * to layoutText. They must also exist before initControl, which attaches listeners to every
     * panel and to layoutOrnamentBottom.
     */
    @Override
    protected void initUI() {
        super.initUI();
        if (templateSelected == null) {
            templateSelected = (TemplateSelectedAction) getArguments().getSerializable(PUT_TEMPLATE);
        }
        //event bus
        EventBus.getDefault().register(this);
        //Init sticker view
        itemSelected = bottomNavigationView.getMenu().findItem(bottomNavigationView.getSelectedItemId());
        // The bar starts with an item selected. Making it uncheckable shows no tab as active until
        // the user picks one.
        itemSelected.setCheckable(false);
        stickerView.configDefaultIcons();
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        //init Layout tabs
        // A sheet that the system restored with this fragment is kept, so its taps reach the
        // listener that initControl sets.
        layoutOrnamentBottom = (LayoutOrnamentBottom) getChildFragmentManager().findFragmentByTag(LayoutOrnamentBottom.class.getName());
        // A new sheet is made only when none was restored under the class-name tag, which is the
        // same tag used when showing it.
        if (layoutOrnamentBottom == null) layoutOrnamentBottom = LayoutOrnamentBottom.getInstance();
        // Panels are added to llChild in the same order they are added to lstViewChild.
        layoutBackground = new LayoutBackground(getLifecycleActivity());
        layoutSelectColor = new LayoutSelectColor(getLifecycleActivity());
        layoutOverlay = new LayoutOverlay(getLifecycleActivity());
        layoutText = new LayoutText(getLifecycleActivity(), getChildFragmentManager());
        layoutSticker = new LayoutSticker(getLifecycleActivity());
        lstViewChild.add(layoutBackground);
        lstViewChild.add(layoutText);
        lstViewChild.add(layoutOverlay);
        lstViewChild.add(layoutSticker);
        lstViewChild.add(layoutSelectColor);
        for (View view : lstViewChild) {
            llChild.addView(view);
        }
        // Non-cancelable, so the user cannot dismiss it while the worker thread in outputImage is
        // writing the file.
        progressDialog = new ProgressDialog(getLifecycleActivity());
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(false);
        // Queued on layoutZoom, so the zoom reset runs after layout and both the zoom layout and
        // stickerView start at scale 1.
        unScalePhotoMain();
        // Passing true adds the starting text sticker once the background is ready.
        loadBackgroundImage(true);
        // Runs after the background load, so for typeRes 1 and 2 the overlay panel receives a real
        // bitmap here. For typeRes 3 it receives null and is updated later from the Glide
        // callback.
        initData();
        initControl();
        initZoomLayout();
        // The 300 ms delay lets the first layout pass finish. The selection goes through
        // onNavigationItemSelected like a user tap.
        new Handler().postDelayed(() -> bottomNavigationView.setSelectedItemId(R.id.tab_text), 300);
    }

    /**
     * Only onZoomLayoutScale has an effect: it keeps stickerView's stored zoom factor equal to the
     * zoom layout's. The other callbacks only log or do nothing.
     */
    private void initZoomLayout() {

        layoutZoom.setListener(new OnZoomLayoutListener() {
            @Override
            public void onScale(float factorX) {
                LogUtils.e("SCALE FACTOR X: " + factorX);
            }

            @Override
            public void onScaleFinished(float factorX) {
                LogUtils.e("onScaleFinished: " + factorX);
            }

            @Override
            public void onTouchDown() {
                LogUtils.e("onTouchDown");
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onZoomLayoutScale(float factorX) {
                stickerView.setZoomLayoutScale(factorX);
            }
        });
    }

    private void unScalePhotoMain() {
        layoutZoom.post(new Runnable() {
            @Override
            public void run() {
                layoutZoom.reset();
                stickerView.setZoomLayoutScale(1.0f);
            }
        });
    }

    private void initData() {
        gpuImageFilterTools = new GPUImageFilterTools(getLifecycleActivity());
        metrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (layoutOverlay != null)
            layoutOverlay.setBitmap(bitmapSrc);

    }

    /**
     * Last measured size of ivBackground. The overlay listener uses it to size stickerView, and
     * outputImage re-reads it before saving.
     */
    private int width, height;
    /**
     * Height of loImage when a file image arrives. Taller images are scaled to it.
     */
    private int maxHeight;

    /**
     * Sets the background for the current typeRes and fills bitmapSrc. Any other typeRes changes
     * nothing except the size re-measure at the end. When isFirstCreate is false, as in the
     * overlay reset path, no text sticker is added.
     */
    private void loadBackgroundImage(final boolean isFirstCreate) {
        switch (templateSelected.getTypeRes()) {
            case 2:
                // Makes a portrait canvas 1.5 times the screen width. For example, a 1080 px wide
                // screen gives 1080 x 1620.
                int w = DisplayUtils.getScreenResolution(getContext()).x;
                Bitmap mutableBitmap = Bitmap.createBitmap(w, (int) (w * 1.5), Bitmap.Config.ARGB_4444);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so getColorHex must be a valid colour string.
                mutableBitmap.eraseColor(Color.parseColor(templateSelected.getColorHex()));
                ivBackground.setImageBitmap(mutableBitmap);
                bitmapSrc = mutableBitmap;
                if (isFirstCreate) {
                    addText();
                }
                break;
            case 1:
                // The full-size decode becomes bitmapSrc. Only the copy resized from the screen
                // width by Toolbox.getNewSizeBtm is displayed.
                Bitmap btmSource = BitmapFactory.decodeResource(getResources(), templateSelected.getImageResId());
                int[] resizeBackgroud = Toolbox.getNewSizeBtm(DisplayUtils.getScreenResolution(getContext()).x, btmSource.getWidth(), btmSource.getHeight());
                ivBackground.setImageBitmap(Toolbox.getResizedBitmap(btmSource, resizeBackgroud[0], resizeBackgroud[1], true));
                bitmapSrc = btmSource;
                if (isFirstCreate) {
                    addText();
                }
                break;
            case 3:

                // With both the disk and memory caches off, a file rewritten under the same path
                // is decoded again rather than served from cache.
                Glide.with(getLifecycleActivity())
                        .load(templateSelected.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(new RequestOptions())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                // Returning false lets Glide handle the failure itself on
                                // ivBackground.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Read inside the callback, by which point the container has been
                                // laid out.
                                maxHeight = loImage.getHeight();
                                // Copies the decoded bitmap into bitmapSrc. The cast requires
                                // Glide to deliver a BitmapDrawable.
                                bitmapSrc = Bitmap.createBitmap(((BitmapDrawable) resource)
                                        .getBitmap());
                                // Caps the height at the container height. For example, a 3000 px
                                // tall image in a 1600 px container uses 1600, and a 900 px image
                                // keeps 900.
                                int newHeight = bitmapSrc.getHeight() > maxHeight ? maxHeight : bitmapSrc.getHeight();
                                int[] resizeBackground = Toolbox.getNewSizeBtm(newHeight, bitmapSrc.getWidth(), bitmapSrc.getHeight());
                                if (bitmapSrc != null) {
                                    ivBackground.setImageBitmap(Toolbox.getResizedBitmap(bitmapSrc, resizeBackground[0], resizeBackground[1], true));
                                }
                                if (layoutOverlay != null)
                                    layoutOverlay.setBitmap(bitmapSrc);
                                // Measures after the new image has been laid out. Only then is the
                                // starting text sticker added, if this is the first creation.
                                ivBackground.post(() -> {
                                    width = ivBackground.getWidth();
                                    height = ivBackground.getHeight();
                                    if(isFirstCreate){
                                        addText();
                                    }
                                });
                                // Returning true stops Glide from placing the resource itself, so
                                // the resized copy set above stays on screen.
                                return true;
                            }


                        })
                        .into(ivBackground);


                break;
        }
        // Posted so the size is read after layout. For typeRes 3 this can run before the image
        // arrives, which is why the Glide callback measures again.
        ivBackground.post(() -> {
            width = ivBackground.getWidth();
            height = ivBackground.getHeight();
        });
    }

    private void initControl() {
        bottomNavigationView.setOnNavigationItemSelectedListener(
                item -> onNavigationItemSelected(item)
        );

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                // When a four-icon set is present, the fourth icon is removed for text and
                // drawable stickers.
                List<BitmapStickerIcon> icons = stickerView.getIcons();
                if ((sticker instanceof DrawableSticker || sticker instanceof TextSticker)
                        && (icons.size() == 4)) {
                    icons.remove(3);
                }
            }


            @Override
            public void onStickerClicked(Sticker sticker) {
                // Selecting a text sticker opens the text panel and loads the sticker's colours,
                // background, font and alignment into it. Later panel edits then start from the
                // sticker's own values.
                if (sticker instanceof TextSticker) {
                    if (!layoutText.isShown())
                        bottomNavigationView.setSelectedItemId(R.id.tab_text);
                    TextSticker textSticker = (TextSticker) sticker;
                    String color = textSticker.getCurrentTextColor();
                    String colorShadow = textSticker.getCurrentShadowColor();
                    String colorNeon = textSticker.getCurrentNeonColor();
                    int stickerResouceBg = sticker.getBgResouce();
                    String fontName = textSticker.getFontName();
                    Layout.Alignment currentAlign = textSticker.getAlignment();
                    layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_TEXT, color);
                    layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_SHADOW, colorShadow);
                    layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_NEON, colorNeon);
                    layoutText.setCurrentBgColor(stickerResouceBg);
                    layoutText.setCurrentFont(fontName);
                    layoutText.setCurrentAlign(currentAlign);
                }
                if (sticker instanceof DrawableSticker) {
                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                    int stickerType = drawableSticker.getStickerType();
                    String colorFilter = drawableSticker.getColorFilter();
                    layoutSelectColor.setCurrentColor(colorFilter);
                    // Ornament-type drawables open the recolour panel. Plain stickers only have
                    // their colour recorded.
                    if (stickerType != DataOptionTabs.TABS_STICKER_STICKER && !layoutSelectColor.isShown()) {
                        Toolbox.showHideTabs(lstViewChild, layoutSelectColor);
                    }
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                // After a deletion no sticker is selected, so every panel is closed and the tab is
                // shown unselected.
                Toolbox.showHideTabs(lstViewChild, null);
                itemSelected.setCheckable(false);
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    //Open write quote
                    Intent intent = new Intent(getContext(), EditQuoteActivity.class);
                    // Passes the current text under the same key that onActivityResult reads back.
                    // The result is applied to stickerView's current sticker.
                    intent.putExtra("value quote", ((TextSticker) sticker).getText());
                    startActivityForResult(intent, EDIT_QUOTE);
                }
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                // Stores the sticker's centre in pointF, which the align icon uses as the rotation
                // pivot.
                RectF rects = sticker.getMappedBound();
                pointF.x = rects.centerX();
                pointF.y = rects.centerY();
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                sticker.rotate = true;
                // Captures scale and centre so the align icon can rotate the sticker back to 0
                // degrees without changing its size or position.
                scale = sticker.getCurrentScale();
                RectF rects = sticker.getMappedBound();
                pointF.x = rects.centerX();
                pointF.y = rects.centerY();
                List<BitmapStickerIcon> icons = stickerView.getIcons();
                // Same icon trimming as in onStickerAdded, applied when a text or drawable sticker
                // is touched.
                if ((sticker instanceof TextSticker || sticker instanceof DrawableSticker) && icons.size() == 4) {
                    icons.remove(3);
                }
                //Text stickers show their background only if enabled, otherwise a transparent one
                for (Sticker stk : stickerView.getListStick()) {
                    if (stk instanceof TextSticker) {
                        if (stk.isBackgroundEnable()) {
                            stk.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                                    stk.getBgResouce()));
                        } else {
                            stk.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                                    R.drawable.sticker_transparent_background));
                        }
                    }
                }
                // The touched text sticker always shows its background resource, even when the
                // background is disabled, so it stands out from the others.
                if (sticker instanceof TextSticker) {
                    sticker.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                            sticker.getBgResouce()));
                }
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                // Same state capture as touch-down, so a resize changes the scale the align icon
                // reapplies.
                sticker.rotate = true;
                scale = sticker.getCurrentScale();
                RectF rects = sticker.getMappedBound();
                pointF.x = rects.centerX();
                pointF.y = rects.centerY();
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }
        });


        layoutBackground.setItemBackgroundSelectListener(new LayoutBackground.ItemBackgroundSelectListener() {
            @Override
            public void onSelectBackground() {
                // Opens the template picker in update mode. The chosen template replaces
                // templateSelected and the background is reapplied without adding a text sticker.
                CreateFromTemplateFragment templateFragment = CreateFromTemplateFragment.newInstance();
                templateFragment.setUpdate(true);
                templateFragment.setOnChangeTemplate(templateSelectedAction -> {
                    templateSelected = templateSelectedAction;
                    switch (templateSelected.getTypeRes()) {
                        case 2:
                            // Same screen-width x 1.5 canvas as in loadBackgroundImage. Unlike
                            // that path, this one passes the new bitmap to the overlay panel
                            // straight away.
                            int w = DisplayUtils.getScreenResolution(getContext()).x;
                            Bitmap mutableBitmap = Bitmap.createBitmap(w, (int) (w * 1.5), Bitmap.Config.ARGB_4444);
                            mutableBitmap.eraseColor(Color.parseColor(templateSelected.getColorHex()));
                            ivBackground.setImageBitmap(mutableBitmap);
                            bitmapSrc = mutableBitmap;
                            if (layoutOverlay != null)
                                layoutOverlay.setBitmap(bitmapSrc);
                            break;
                        case 1:
                            Bitmap btmSource = BitmapFactory.decodeResource(getResources(), templateSelected.getImageResId());
                            int[] resizeBackground = Toolbox.getNewSizeBtm(DisplayUtils.getScreenResolution(getContext()).x, btmSource.getWidth(), btmSource.getHeight());
                            ivBackground.setImageBitmap(Toolbox.getResizedBitmap(btmSource, resizeBackground[0], resizeBackground[1], true));
                            bitmapSrc = btmSource;
                            if (layoutOverlay != null)
                                layoutOverlay.setBitmap(bitmapSrc);
                            break;
                        case 3:
                            // File templates go through UCrop first, with output at most 1024 x
                            // 1024 in a timestamped cache file. The cropped image arrives in
                            // onActivityResult under UCrop.REQUEST_CROP.
                            Uri sourceUri = Uri.fromFile(new File(templateSelected.getImagePath()));
                            if (sourceUri != null) {
                                UCrop.of(sourceUri,
                                        Uri.fromFile(new File(getLifecycleActivity().getCacheDir(), getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png")))
                                        .withMaxResultSize(1024, 1024)
                                        .start(getLifecycleActivity(), DrawPhotoFragmentNew.this);
                            } else {
                                Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                });
                ((MyBaseActivity) getLifecycleActivity()).addFragment(templateFragment);
            }

            @Override
            public void onSelectLibrary() {
                try {
                    // The gallery opens only through askPermission with storage and camera access.
                    // The lambda returns null to satisfy the callback type.
                    askPermission(() -> {
                        Intent intent = new Intent(getLifecycleActivity(), GalleryActivity.class);
                        startActivityForResult(intent, REQUEST_LIBRARY);
                        return null;
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The filter is given bitmapSrc, not the image currently on screen. An empty path restores
        // the plain background by reloading it without adding a text sticker. stickerView is first
        // resized to the last measured background size, and the background made to fill it.
        layoutOverlay.setItemEffectListener(

                path -> {
                    // Replaced on every selection, so a new filter always starts from bitmapSrc
                    // rather than from an earlier filtered result.
                    gpuImageFilterTools = new GPUImageFilterTools(getContext());
                    stickerView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    ivBackground.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    if (!TextUtils.isEmpty(path)) {

                        try {
                            // The path is an asset file name opened from the app's assets.
                            gpuImageFilterTools.filterImage(bitmapSrc, getResources().getAssets().open(path));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Shows the filtered output. bitmapSrc keeps the unfiltered source.
                        ivBackground.setImageBitmap(gpuImageFilterTools.getBitmap());
                    } else {
                        loadBackgroundImage(false);
                    }
                }
        );

        layoutSticker.setItemStickerListener(new LayoutSticker.ItemStickerListener() {
            @Override
            public void onItemSelectSticker(int position) {
                // Position indexes DataOptionTabs.getImageSticker, so the panel's item order must
                // match that list.
                int stickerResId = DataOptionTabs.getImageSticker().get(position).getImageSticker();
                Drawable drawable = getResources().getDrawable(stickerResId);
                addSticker(drawable);
            }
        });

        layoutText.setItemTextChangeListener(new LayoutText.ItemTextChangeListener() {
            @Override
            public void onTextAlignListener(Layout.Alignment gravity) {
                // Alignment changes apply only when a text sticker is selected. resizeText runs
                // afterwards so the sticker's bounds fit the re-laid text.
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextAlign(gravity);
                    textSticker.resizeText();
                    stickerView.invalidate();
                }
            }

            @Override
            public void onTextColorListener(int index, String color) {
                if (index == DataOptionTabs.TABS_COLOR_BACKGROUND) {
                    Sticker sticker = stickerView.getCurrentSticker();
                    // Background colours map to a drawable through TemplateResource.getIndexColor.
                    // A result of -1 means no match, and the sticker keeps its current background.
                    int position = TemplateResource.getIndexColor(color);
                    if (sticker instanceof TextSticker && position != -1) {
                        sticker.setDrawable(getResources().getDrawable(TemplateResource.BG_TEXT[position]));
                        sticker.setBgResouce(TemplateResource.BG_TEXT[position]);
                    }
                    stickerView.invalidate();
                } else {
                    // Text, shadow and neon colours are all applied through
                    // StickerUtil.changeColorText.
                    StickerUtil.changeColorText(stickerView, index, color);
                }

            }

            @Override
            public void onTextFontListener(String strPath) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker instanceof TextSticker) {
                    // An empty path switches to Typeface.DEFAULT but leaves the stored font name
                    // unchanged. Only a non-empty path updates it.
                    if (!TextUtils.isEmpty(strPath)) {
                        ((TextSticker) sticker).setFontName(strPath);
                        ((TextSticker) sticker).setTypeface(Typeface.createFromAsset(getResources().getAssets(), strPath), Typeface.NORMAL);
                    } else {
                        ((TextSticker) sticker).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                    ((TextSticker) sticker).resizeText();
                    stickerView.invalidate();
                }
            }
        });

        // The index received is a drawable resource id. Ornament types start with the filter
        // colour colorHexString[1], and the recolour panel opens with that colour. The sheet
        // closes after one pick.
        layoutOrnamentBottom.setItemStickerBottomListener((index, stickerType) -> {
            Drawable drawable = getResources().getDrawable(index);
            DrawableSticker drawableSticker = new DrawableSticker(drawable);
            if (stickerType != DataOptionTabs.TABS_STICKER_STICKER) {
                drawableSticker.setColorFilter(TemplateResource.colorHexString[1]);
                Toolbox.showHideTabs(lstViewChild, layoutSelectColor);
                layoutSelectColor.setCurrentColor(drawableSticker.getColorFilter());
            }
            drawableSticker.setStickerType(stickerType);
            stickerView.addSticker(drawableSticker);
            layoutOrnamentBottom.dismiss();
        });

        // Only drawable stickers take a colour filter. replace is called so the sticker is redrawn
        // with the new filter.
        layoutSelectColor.setItemColorListener(color -> {
            Sticker sticker = stickerView.getCurrentSticker();

            if (sticker instanceof DrawableSticker) {
                ((DrawableSticker) sticker).setColorFilter(color);
                stickerView.replace(sticker);
            }
        });

    }

    /**
     * Adds a plain sticker, the type that onStickerClicked excludes from the recolour panel.
     */
    private void addSticker(Drawable drawable) {
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        drawableSticker.setStickerType(DataOptionTabs.TABS_STICKER_STICKER);
        stickerView.addSticker(drawableSticker);
    }

    /**
     * Reports a tap as a duplicate when it comes within 500 ms of the last accepted tap. Rejected
     * taps do not reset the clock. For example, with the last accept at 1000 ms, a tap at 1300 ms
     * is rejected and a tap at 1600 ms is accepted.
     */
    private boolean avoidDuplicateClick() {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime < 500L) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_draw_photo_new;
    }

    @OnClick({R.id.im_back, R.id.tv_done, R.id.iv_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                ((MyBaseActivity) getLifecycleActivity()).goHome();

                break;
            case R.id.tv_done:
                // Before saving, each text sticker is given its background resource and the
                // selection is cleared. The picked size is then stored in currentSize before
                // outputImage runs.
                for (Sticker sticker : stickerView.getListStick()) {
                    if (sticker instanceof TextSticker) {
                        sticker.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                                sticker.getBgResouce()));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                DialogSaveImage
                        .getInstance(value -> {
                            currentSize = value;
                            outputImage();
                        }).show(getChildFragmentManager(), DialogSaveImage.class.getName());
                break;
            case R.id.iv_background:
                // Tapping the background deselects all stickers, closes every panel and shows the
                // tab unselected.
                unfocusStickerView();
                Toolbox.showHideTabs(lstViewChild, null);
                itemSelected.setCheckable(false);
                break;
        }
    }

    /**
     * Adds the starting text sticker. stickerView's icons become a single align icon at the bottom
     * left, which rotates the current sticker to 0 degrees using the scale and pointF captured by
     * the touch and zoom listeners.
     */
    private void addText() {
        TextSticker textSticker = StickerUtil.addNewTextSticker(getLifecycleActivity(),
                getString(R.string.double_click_edit));
        BitmapStickerIcon bmIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getLifecycleActivity(),
                R.drawable.icon_center),
                BitmapStickerIcon.LEFT_BOTTOM);
        bmIcon.setIconEvent(new AlignEvent(() -> {
            stickerView.rotateSticker(stickerView.getCurrentSticker(), 0, scale, pointF);

        }));
        stickerView.setIcons(Arrays.asList(bmIcon));
        // Made transparent so the background image behind stickerView shows through. initUI had
        // set it to white.
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.addSticker(textSticker);
        // Text colour is colorHexString[1]; shadow and neon use colorHexString[0]. The same values
        // are then mirrored into the text panel so it matches the new sticker.
        StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_TEXT, TemplateResource.colorHexString[1]);
        StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_SHADOW, TemplateResource.colorHexString[0]);
        StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_NEON, TemplateResource.colorHexString[0]);
        textSticker.setDrawable(getResources().getDrawable(TemplateResource.BG_TEXT[0]));
        textSticker.setBgResouce(TemplateResource.BG_TEXT[0]);
        layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_TEXT, TemplateResource.colorHexString[1]);
        layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_SHADOW, TemplateResource.colorHexString[0]);
        layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_NEON, TemplateResource.colorHexString[0]);
        layoutText.setCurrentBgColor(TemplateResource.BG_TEXT[0]);
        layoutText.setCurrentFont(textSticker.getFontName());
        layoutText.setCurrentAlign(textSticker.getAlignment());
        // Opens the text panel unless it is already showing.
        if (!layoutText.isShown())
            bottomNavigationView.setSelectedItemId(R.id.tab_text);
    }

    /**
     * Gives every text sticker its background resource and clears the selection. This is the state
     * used before tapping the background, switching tabs or saving.
     */
    private void unfocusStickerView() {
        for (Sticker stk : stickerView.getListStick()) {
            if (stk instanceof TextSticker) {
                stk.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                        stk.getBgResouce()));
            }
        }
        stickerView.setHandlingSticker(null);
        stickerView.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including cancelled picks.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT_QUOTE) {
                String quote = data.getStringExtra("value quote");
                if (quote != null) {
                    ((TextSticker) stickerView.getCurrentSticker()).setText(quote);
                    ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                    stickerView.invalidate();
                }
            }
            if (requestCode == REQUEST_LIBRARY) {
                // A gallery result is cropped in CropActivity before use. A missing uri only shows
                // a toast.
                Uri selectedImageUri = data.getParcelableExtra("uri");
                if (selectedImageUri != null) {

                    Intent intent = new Intent(getLifecycleActivity(), CropActivity.class);
                    intent.putExtra("uri", selectedImageUri);
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                } else {
                    Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }

            }
            if (requestCode == REQUEST_CROP_IMAGE || requestCode == UCrop.REQUEST_CROP) {
                // The crop screen saves to AppConstant.MAIN_PHOTO_PATH; UCrop, started for a
                // file template from the background tab, names its output in data. Switching
                // typeRes to 3 makes a later reload from the overlay tab read that same file.
                templateSelected.setImagePath(requestCode == UCrop.REQUEST_CROP ? UCrop.getOutput(data).getPath() : AppConstant.MAIN_PHOTO_PATH);
                templateSelected.setTypeRes(3);
                Glide.with(getLifecycleActivity())
                        .load(templateSelected.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                Bitmap sourceImage = Bitmap.createBitmap(((BitmapDrawable) resource)
                                        .getBitmap());
                                // Scales the image to screen width while keeping its aspect ratio.
                                // For example, 4000 x 3000 on a 1080 px screen gives 3000 * 1080 /
                                // 4000 = 810, so the result is 1080 x 810.
                                int width = DisplayUtils.getScreenResolution(getContext()).x;
                                int scaledHeight = sourceImage.getHeight() * width / sourceImage.getWidth();
                                bitmapSrc = Bitmap.createScaledBitmap(sourceImage, width, scaledHeight, false);
                                if (layoutOverlay != null)
                                    layoutOverlay.setBitmap(bitmapSrc);
                                // The scaled bitmap is displayed as is. Returning true keeps Glide
                                // from replacing it.
                                ivBackground.setImageBitmap(bitmapSrc);
                                return true;
                            }

                        })
                        .into(ivBackground);
            }


        }
    }

    /**
     * Saves the current composition. A zero view size means nothing can be rendered yet, so only a
     * toast is shown.
     */
    private void outputImage() {
        width = ivBackground.getWidth();
        height = ivBackground.getHeight();
        if (width <= 0 || height <= 0) {
            Toast.makeText(getLifecycleActivity(),
                    getString(R.string.save_null_image), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Output dimensions derived from the picked size and the on-screen background size.
        final int[] bitmapResize = Toolbox.getNewSizeBtm(currentSize, width, height);

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Writing runs off the UI thread. Android versions above Q go to MediaStore; older ones
        // write to a file in AppConstant.FOLDER_PATH. Both use the same timestamped name.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".png";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    stickerView.saveToMediaStore(getLifecycleActivity(),
                            "DorreTo",
                            fileName,
                            bitmapResize
                    );
                } else
                    stickerView.saveToSdCard(getLifecycleActivity(),
                            new File(AppConstant.FOLDER_PATH, fileName), bitmapResize);
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(AppConstant.FOLDER_PATH, fileName);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Removes the cropped working copy at MAIN_PHOTO_PATH once the export is
                        // written.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            MyFileUtils.deleteFile(getLifecycleActivity(), new File(AppConstant.MAIN_PHOTO_PATH));
                        } else FileUtils.delete(new File(AppConstant.MAIN_PHOTO_PATH));
                        // The share screen opens only after the interstitial's close callback
                        // fires.
                        InterstitialUtils.getInstance().showInterstitialAd(getLifecycleActivity(), new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(getLifecycleActivity(), ShareActivity.class);
                                intent.putExtra("file", file);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }).start();

    }

    /**
     * Returning true makes the tapped item the selected one, and a rejected duplicate tap returns
     * false. Where a panel ends up hidden, the item is made uncheckable so the bar shows no active
     * tab.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        if (avoidDuplicateClick()) return false;
        itemSelected = item;
        itemSelected.setCheckable(true);
        switch (item.getItemId()) {

            case R.id.tab_ornament:
                unfocusStickerView();
                item.setCheckable(false);
                // Ornaments are picked in a bottom sheet rather than an inline panel, so every
                // inline panel is closed.
                layoutOrnamentBottom.show(getChildFragmentManager(), LayoutOrnamentBottom.class.getName());
                Toolbox.showHideTabs(lstViewChild, null);

                return true;
            case R.id.tab_overlay:
                unfocusStickerView();
                // The item stays checked only when showHideTabs returns true for the overlay
                // panel.
                if (!Toolbox.showHideTabs(lstViewChild, layoutOverlay))
                    item.setCheckable(false);

                return true;

            case R.id.tab_text:

                // The text panel only opens while a text sticker is selected. Otherwise every
                // panel closes.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    if (!Toolbox.showHideTabs(lstViewChild, layoutText))
                        item.setCheckable(false);
                } else {
                    Toolbox.showHideTabs(lstViewChild, null);
                    item.setCheckable(false);
                }
                return true;
            case R.id.tab_add:
                // Adds a new text sticker with the same defaults as addText, but does not change
                // stickerView's background colour. It then opens the text panel.
                TextSticker textSticker = StickerUtil.addNewTextSticker(getLifecycleActivity(),
                        getString(R.string.double_click_edit));
                BitmapStickerIcon bmIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getLifecycleActivity(),
                        R.drawable.icon_center),
                        BitmapStickerIcon.LEFT_BOTTOM);
                bmIcon.setIconEvent(new AlignEvent(() -> {

                    stickerView.rotateSticker(stickerView.getCurrentSticker(), 0, scale, pointF);

                }));
                stickerView.setIcons(Arrays.asList(bmIcon));
                stickerView.setLocked(false);
                stickerView.setConstrained(true);
                stickerView.addSticker(textSticker);
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_TEXT, TemplateResource.colorHexString[1]);
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_SHADOW, TemplateResource.colorHexString[0]);
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_NEON, TemplateResource.colorHexString[0]);
                textSticker.setDrawable(getResources().getDrawable(TemplateResource.BG_TEXT[0]));
                textSticker.setBgResouce(TemplateResource.BG_TEXT[0]);
                layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_TEXT, TemplateResource.colorHexString[1]);
                layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_SHADOW, TemplateResource.colorHexString[0]);
                layoutText.setCurrentColor(DataOptionTabs.TABS_COLOR_NEON, TemplateResource.colorHexString[0]);
                layoutText.setCurrentBgColor(TemplateResource.BG_TEXT[0]);
                layoutText.setCurrentFont(textSticker.getFontName());
                layoutText.setCurrentAlign(textSticker.getAlignment());
                if (!layoutText.isShown())
                    bottomNavigationView.setSelectedItemId(R.id.tab_text);

                return true;
            case R.id.tab_sticker:
                unfocusStickerView();
                if (!Toolbox.showHideTabs(lstViewChild, null))
                    item.setCheckable(false);
                // Stickers chosen in StickerActivity come back as an ADD_STICKER EventBus message
                // handled by onMessageEvent.
                Intent intent = new Intent(getLifecycleActivity(), StickerActivity.class);
                startActivity(intent);
                return true;

        }
        return false;
    }

    @Override
    public void notifyAction(TemplateSelectedAction data) {
        if (!data.isUpdate()) {
        }
    }

    /**
     * Runs on the main thread because it adds stickers to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.action.equals("ADD_STICKER")) {
            Drawable drawable = null;
            try {
                // For ADD_STICKER the event object is an asset path. If it cannot be opened, the
                // exception is printed and no sticker is added.
                String path = (String) event.object;
                InputStream inputStream = getLifecycleActivity().getAssets().open(path);
                drawable = Drawable.createFromStream(inputStream, null);
                inputStream.close();
                addSticker(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Scale and centre of the last touched or zoomed sticker, which the align icon reapplies.
     * scale is 0 until a sticker has been touched or zoomed.
     */
    private float scale = 0.0f;
    private PointF pointF = new PointF();
}
