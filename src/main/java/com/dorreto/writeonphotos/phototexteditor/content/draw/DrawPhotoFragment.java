/*
 * Runs the editing screen where text and image stickers are laid over a background photo, colour
 * or drawable, and the result is saved as an image file. The background comes from a template and
 * is drawn in a PhotoView. Its unfiltered bitmap is kept in bitmapSrc so effect filters can be
 * applied to it, and a StickerView on top holds the stickers. A strip of option bars, stacked in
 * one layout, shows one bar at a time. Item taps come back through onClickItem, which either
 * switches bars via showHideTabs or edits the current sticker, while hideTabs and the back key
 * walk back toward the main bar using tabsType. Sticker callbacks record the last sticker's scale
 * and centre for the align icon, and the done button clears the selection, asks for an output
 * size, saves on a background thread and opens a preview.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.adapters.AbstractItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ColorDefaultItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.ColorTemplateItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.EffectItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.FontTextItem;
import com.dorreto.writeonphotos.phototexteditor.adapters.SubStickerItem;
import com.dorreto.writeonphotos.phototexteditor.base.BaseFragment;
import com.dorreto.writeonphotos.phototexteditor.base.MyBaseActivity;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.DataOptionTabs;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabFontText;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsBase;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsColor;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsEffect;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsFont;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsGoMain;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsMain;
import com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options.OptionTabsStickerImage;
import com.dorreto.writeonphotos.phototexteditor.content.previewScreen.PreviewFragment;
import com.dorreto.writeonphotos.phototexteditor.content.selectQuote.EditQuoteActivity;
import com.dorreto.writeonphotos.phototexteditor.content.template.CreateFromTemplateFragment;
import com.dorreto.writeonphotos.phototexteditor.content.template.TemplateResource;
import com.dorreto.writeonphotos.phototexteditor.dialog.DialogSaveImage;
import com.dorreto.writeonphotos.phototexteditor.listener.EventAlign;
import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;
import com.dorreto.writeonphotos.phototexteditor.pattern.ObserverInterface;
import com.dorreto.writeonphotos.phototexteditor.util.DisplayUtils;
import com.dorreto.writeonphotos.phototexteditor.util.FileUtil;
import com.dorreto.writeonphotos.phototexteditor.util.StickerUtil;
import com.dorreto.writeonphotos.phototexteditor.util.Toolbox;
import com.dorreto.writeonphotos.phototexteditor.widget.TextViewBold;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class DrawPhotoFragment extends BaseFragment implements OptionTabsBase.OnClickItem,
        ObserverInterface<TemplateSelectedAction> {
    /**
     * Request code for EditQuoteActivity; onActivityResult writes the returned text into the
     * currently selected text sticker under the same "value quote" key used to send it.
     */
    private static final int EDIT_QUOTE = 123;
    /**
     * Request code for the system image picker; a picked image is passed on to UCrop, whose result
     * arrives under UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_LIBRARY = 1111;
    /**
     * Arguments-bundle key under which newInstance stores the template and initUI reads it back.
     */
    private static final String PUT_TEMPLATE = "put template";

    /**
     * ButterKnife binding handle created in onCreateView and released in onDestroyView; the bound
     * views below are usable only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Add-text view; besides user taps it is passed to onViewClicked by loadBackgroundImage so the
     * first background load places one text sticker.
     */
    @BindView(R.id.tv_add_text)
    TextView ivAdd;
    /**
     * Container whose measured height caps the displayed height of a background loaded from an
     * image path.
     */
    @BindView(R.id.lo_image)
    View loImage;
    /**
     * Shows the background; a tap on it deselects stickers and returns the strip to the main bar.
     */
    @BindView(R.id.iv_background)
    PhotoView ivBackground;
    @BindView(R.id.tv_done)
    TextViewBold tvDone;
    /**
     * Holds every text and drawable sticker; it is what saveToSdCard renders when the image is
     * saved.
     */
    @BindView(R.id.sticker_view)
    StickerView stickerView;

    /**
     * Parent of every option bar; setupOptionTabs adds the bars in order and only one is meant to
     * be visible at a time.
     */
    @BindView(R.id.lo_option_tabs)
    LinearLayout loOptionTabs;

    /**
     * Root bar and the only one created visible; every other bar starts GONE, and many hideTabs
     * routes end back here.
     */
    private OptionTabsMain optionTabsMain; // 1
    /**
     * Text bar of type TABS_TEXT; hideTabs returns the alignment bar and the text, shadow and neon
     * colour bars to it, while main position 1 opens optionTabFontText instead.
     */
    private OptionTabsMain optionTabsText; // 2
    private OptionTabsMain optionTabsDecorate; // 3
    private OptionTabsMain optionTabsAlignment; // 5
    private OptionTabsColor optionTabsTextColor; // 7
    private OptionTabsColor optionTabsShadowColor; // 8
    private OptionTabsColor optionTabsNeonColor; // 9
    private OptionTabsStickerImage optionTabsSticker; // 10
    private OptionTabsStickerImage optionTabsLine; // 11
    private OptionTabsStickerImage optionTabsTypography; // 12
    private OptionTabsStickerImage optionTabsBorder; // 13
    /**
     * One colour bar shared by line, typography and border stickers; setTabsType switches its
     * type, and tabsType records which sticker bar the back route returns to.
     */
    private OptionTabsColor optionTabsStickerColor; // 14
    private OptionTabsFont optionTabsFont; // 17
    /**
     * Effect bar; it receives bitmapSrc through setBitmap followed by initUI whenever the
     * background bitmap changes.
     */
    private OptionTabsEffect optionTabsEffect; // 4
    private OptionTabsGoMain optionTabsGoMain; // 18
    /**
     * Second bar built with the TABS_TEXT type; it is the one shown from main position 1, on
     * tapping a text sticker, and on leaving the font bar.
     */
    private OptionTabFontText optionTabFontText; // 2

    /**
     * Bar currently visible. showHideTabs replaces it before the animations run, so during the 300
     * ms hide it already names the incoming bar.
     */
    private View tabCurrentShow;

    /**
     * Background source for this screen; loadBackgroundImage switches on its type, and picking a
     * crop or a new template replaces or changes it.
     */
    private TemplateSelectedAction templateSelected;

    /**
     * Type id of the visible bar. The back key passes it to hideTabs, and onStickerClicked uses it
     * to decide whether to refresh a text colour bar or switch bars.
     */
    private int tabsType;

    /**
     * Filled with the default display's metrics in initData.
     */
    private DisplayMetrics metrics;

    /**
     * Unfiltered background bitmap that effects are applied to; null until a background has been
     * produced.
     */
    private Bitmap bitmapSrc = null;
    private GPUImageFilterTools gpuImageFilterTools;
    /**
     * Output size picked in DialogSaveImage, 1920 until the dialog reports one; outputImage gives
     * it to Toolbox.getNewSizeBtm with the measured background size to get the saved dimensions.
     */
    private int currentSize = 1920;
    /**
     * Height of loImage when a path-loaded image arrives, used to cap that image's displayed
     * height.
     */
    private int maxHeight;

    /**
     * Scale of the last sticker touched down on or zoomed; it starts at 0, which is what the align
     * icon passes until one of those callbacks runs.
     */
    private float scale = 0;
    /**
     * Centre of the last sticker touched, dragged or zoomed, reused as one mutable point and
     * handed to rotateSticker by the align icon.
     */
    private PointF pointF = new PointF();

    /**
     * Measured size of ivBackground, refreshed after each loadBackgroundImage by a posted runnable
     * and again in outputImage; the effect branch pins stickerView to it.
     */
    private int width;
    private int height;

    /**
     * The template lives in this field and in the arguments bundle, from which initUI reads it
     * back when the system has recreated the fragment. loadBackgroundImage reads it without a null
     * check, so the fragment must be built here with a non-null template.
     */
    public static DrawPhotoFragment newInstance(TemplateSelectedAction template) {
        Bundle args = new Bundle();
        args.putSerializable(PUT_TEMPLATE, template);
        DrawPhotoFragment fragment = new DrawPhotoFragment();
        fragment.setArguments(args);
        // The field is set directly as well, so the first initUI skips deserialising; a fragment
        // the system recreates starts with it null and falls back to the arguments.
        fragment.templateSelected = template;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first, since addOnBackPressed uses the root view and initControl
        // registers a listener on the bound stickerView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Makes the root view focusable and focused so its key listener receives the back key.
        addOnBackPressed(view);

        initData();
        initControl();
        return view;
    }

    /**
     * Builds the filter helper and reads the default display's metrics; both use the host
     * activity, so the fragment must already be attached.
     */
    private void initData() {
        gpuImageFilterTools = new GPUImageFilterTools(getLifecycleActivity());
        metrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Restores the template, configures the sticker view, loads the background and then builds the
     * option bars. For colour and drawable-resource templates bitmapSrc is set synchronously
     * before setupOptionTabs hands it to the effect bar; for path templates the Glide callback
     * supplies it later.
     */
    @Override
    protected void initUI() {
        super.initUI();
        if (templateSelected == null) {
            // After the system recreates the fragment the field is empty and the template comes
            // back from the serialised arguments.
            templateSelected = (TemplateSelectedAction) getArguments().getSerializable(PUT_TEMPLATE);
        }
        // Not locked and constrained, so stickers can be moved and selected but are kept within
        // the view's bounds as StickerView defines them.
        stickerView.configDefaultIcons();
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        loadBackgroundImage(true);
        setupOptionTabs();

        // The screen starts on the main bar, which setupOptionTabs has just made tabCurrentShow,
        // and the back key treats TABS_MAIN as leaving the screen.
        tabsType = DataOptionTabs.TABS_MAIN;

    }

    /**
     * typeRes selects the background source: 3 is an image path loaded by Glide (asynchronous), 2
     * is a solid colour, and 1 is a drawable resource. Any other value draws nothing. Branches 1
     * and 2 end by simulating a tap on the add-text view, and branch 3 does so once the image is
     * ready, but only on the first load; the effect reset in onClickItem passes false.
     */
    private void loadBackgroundImage(final boolean isFirstCreate) {
        switch (templateSelected.getTypeRes()) {
            case 3:
                // Returning true from onResourceReady stops Glide from putting its own drawable
                // into ivBackground, so the resized copy set in the callback stays; on failure
                // false lets Glide handle the target as usual, and no text sticker is added.
                Glide.with(getLifecycleActivity()).load(templateSelected.getImagePath())
                        .apply(new RequestOptions())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Read at callback time, so loImage must already have been laid
                                // out for the cap to be meaningful.
                                maxHeight = loImage.getHeight();

                                // The cast requires Glide to deliver a BitmapDrawable; bitmapSrc
                                // keeps the full decoded size, while only the displayed copy is
                                // resized.
                                bitmapSrc = Bitmap.createBitmap(((BitmapDrawable) resource).getBitmap());

                                int w = DisplayUtils.getScreenResolution(getContext()).x;
                                // Display height is the smaller of the image height and maxHeight;
                                // for example a 3000-pixel-tall image in a 1600-pixel container
                                // gives 1600, and a 900-pixel-tall one keeps 900.
                                int h = bitmapSrc.getHeight() > maxHeight ? maxHeight : bitmapSrc.getHeight();

                                // getNewSizeBtm takes that height cap with the source width and
                                // height and returns the width and height of the displayed copy as
                                // elements 0 and 1.
                                int[] sizeBitmap = Toolbox.getNewSizeBtm(h, bitmapSrc.getWidth(), bitmapSrc.getHeight());

                                if (bitmapSrc != null) {
                                    ivBackground.setImageBitmap(Toolbox.getResizedBitmap(bitmapSrc, sizeBitmap[0], sizeBitmap[1], true));
                                }

                                // The effect bar is null if this callback runs before
                                // setupOptionTabs; setupOptionTabs then hands it whatever
                                // bitmapSrc holds at that moment.
                                if (optionTabsEffect != null) {
                                    optionTabsEffect.setBitmap(bitmapSrc);
                                    optionTabsEffect.initUI();
                                }

                                // Posted so the size is read after ivBackground has been laid out
                                // with the new bitmap, and so the first text sticker is added only
                                // once that size exists.
                                ivBackground.post(() -> {
                                    width = ivBackground.getWidth();
                                    height = ivBackground.getHeight();

                                    if (isFirstCreate) onViewClicked(ivAdd);
                                });

                                return true;
                            }
                        }).into(ivBackground);
                break;
            case 2:
                // Solid-colour canvas as wide as the screen and 1.5 times as tall; on a
                // 1080-pixel-wide screen that is 1080 by 1620 pixels in ARGB_4444.
                int canvasWidth = DisplayUtils.getScreenResolution(getContext()).x;
                int canvasHeight = (int) (DisplayUtils.getScreenResolution(getContext()).x * 1.5);
                Bitmap btm = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
                // Color.parseColor throws IllegalArgumentException if the template's hex string is
                // not a colour it accepts.
                btm.eraseColor(Color.parseColor(templateSelected.getColorHex()));

                ivBackground.setImageBitmap(btm);
                bitmapSrc = btm;
                if (isFirstCreate) onViewClicked(ivAdd);
                break;
            // The displayed copy is scaled using the screen width, but bitmapSrc keeps the full
            // decoded resource, so effects are applied at the source resolution.
            case 1:
                Bitmap btmSource = BitmapFactory.decodeResource(getResources(),
                        templateSelected.getImageResId());
                int[] sizeBitmap = Toolbox.getNewSizeBtm(DisplayUtils.getScreenResolution(getContext()).x, btmSource.getWidth(), btmSource.getHeight());

                ivBackground.setImageBitmap(Toolbox.getResizedBitmap(btmSource, sizeBitmap[0], sizeBitmap[1], true));

                bitmapSrc = btmSource;
                if (isFirstCreate) onViewClicked(ivAdd);
                break;
        }

        // Runs for every template type. For a path template it fires before the image arrives, and
        // the Glide callback's own posted runnable measures again afterwards.
        ivBackground.post(() -> {
            width = ivBackground.getWidth();
            height = ivBackground.getHeight();
        });
    }

    /**
     * Creates each option bar with this fragment as its click listener and a type id that comes
     * back in onClickItem and hideTabs, adds it to loOptionTabs and hides it, leaving the main bar
     * as the visible current one.
     */
    private void setupOptionTabs() {
        optionTabsMain = new OptionTabsMain(getContext(), this, false, DataOptionTabs.TABS_MAIN);
        loOptionTabs.addView(optionTabsMain);
        optionTabsText = new OptionTabsMain(getContext(), this, true, DataOptionTabs.TABS_TEXT);
        loOptionTabs.addView(optionTabsText);
        optionTabsText.setVisibility(View.GONE);
        optionTabsDecorate = new OptionTabsMain(getContext(), this, true, DataOptionTabs.TABS_DECORATE);
        loOptionTabs.addView(optionTabsDecorate);
        optionTabsDecorate.setVisibility(View.GONE);

        optionTabsAlignment = new OptionTabsMain(getContext(), this, true, DataOptionTabs.TABS_ALIGNMENT);
        loOptionTabs.addView(optionTabsAlignment);
        optionTabsAlignment.setVisibility(View.GONE);

        optionTabsTextColor = new OptionTabsColor(getContext(), this, true, DataOptionTabs.TABS_COLOR_TEXT);
        loOptionTabs.addView(optionTabsTextColor);
        optionTabsTextColor.setVisibility(View.GONE);
        optionTabsShadowColor = new OptionTabsColor(getContext(), this, true, DataOptionTabs.TABS_COLOR_SHADOW);
        loOptionTabs.addView(optionTabsShadowColor);
        optionTabsShadowColor.setVisibility(View.GONE);
        optionTabsNeonColor = new OptionTabsColor(getContext(), this, true, DataOptionTabs.TABS_COLOR_NEON);
        loOptionTabs.addView(optionTabsNeonColor);
        optionTabsNeonColor.setVisibility(View.GONE);
        optionTabsSticker = new OptionTabsStickerImage(getContext(), this, true, 9);
        loOptionTabs.addView(optionTabsSticker);
        optionTabsSticker.setVisibility(View.GONE);
        optionTabsSticker = new OptionTabsStickerImage(getContext(), this, true, DataOptionTabs.TABS_STICKER_STICKER);
        loOptionTabs.addView(optionTabsSticker);
        optionTabsSticker.setVisibility(View.GONE);
        optionTabsLine = new OptionTabsStickerImage(getContext(), this, true, DataOptionTabs.TABS_STICKER_LINE);
        loOptionTabs.addView(optionTabsLine);
        optionTabsLine.setVisibility(View.GONE);
        optionTabsTypography = new OptionTabsStickerImage(getContext(), this, true, DataOptionTabs.TABS_STICKER_TYPOGRAPHY);
        loOptionTabs.addView(optionTabsTypography);
        optionTabsTypography.setVisibility(View.GONE);
        optionTabsBorder = new OptionTabsStickerImage(getContext(), this, true, DataOptionTabs.TABS_STICKER_BORDER);
        loOptionTabs.addView(optionTabsBorder);
        optionTabsBorder.setVisibility(View.GONE);
        optionTabsStickerColor = new OptionTabsColor(getContext(), this, true, DataOptionTabs.TABS_COLOR_LINE);
        loOptionTabs.addView(optionTabsStickerColor);
        optionTabsStickerColor.setVisibility(View.GONE);
        optionTabsFont = new OptionTabsFont(getContext(), this, true, DataOptionTabs.TABS_TEXT_FONT);
        loOptionTabs.addView(optionTabsFont);
        optionTabsFont.setVisibility(View.GONE);

        // bitmapSrc is already set here for colour and resource templates; for a path template it
        // may still be null until the Glide callback passes the bitmap on.
        optionTabsEffect = new OptionTabsEffect(getContext(), this, true, DataOptionTabs.TABS_EFFECT);
        optionTabsEffect.setBitmap(bitmapSrc);
        loOptionTabs.addView(optionTabsEffect);
        optionTabsEffect.setVisibility(View.GONE);
        optionTabsGoMain = new OptionTabsGoMain(getContext(), this, true, DataOptionTabs.TABS_GO_MAIN);
        loOptionTabs.addView(optionTabsGoMain);
        optionTabsGoMain.setVisibility(View.GONE);
        // Shares the TABS_TEXT type id, so hideTabs(TABS_TEXT) from this bar slides back to the
        // main bar.
        optionTabFontText = new OptionTabFontText(getContext(), this, true, DataOptionTabs.TABS_TEXT);
        loOptionTabs.addView(optionTabFontText);
        optionTabFontText.setVisibility(View.GONE);

        tabCurrentShow = optionTabsMain;
    }

    /**
     * Wires StickerView callbacks that keep the option strip, the align-icon data in scale and
     * pointF, and the text-sticker backgrounds in step with what the user does to a sticker.
     */
    private void initControl() {
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

                // Drops the fourth icon whenever the view's icon list holds exactly four, so text
                // and drawable stickers never get that handle; a list of any other size is left
                // alone.
                List<BitmapStickerIcon> listIcon = stickerView.getIcons();
                if (sticker instanceof DrawableSticker || sticker instanceof TextSticker) {
                    if (listIcon.size() == 4) {
                        listIcon.remove(3);
                    }
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // While a text colour bar is open, tapping a text sticker only moves that bar's
                // selection to the sticker's colour; with any other bar open it switches to
                // optionTabFontText.
                if (sticker instanceof TextSticker) {
                    switch (tabsType) {
                        case DataOptionTabs.TABS_COLOR_TEXT:
                            // The sticker stores colours as hex strings; Color.parseColor turns
                            // them into the int the colour bar selects.
                            int colorText = Color.parseColor(((TextSticker) sticker).getCurrentTextColor());
                            optionTabsTextColor.changeCurrentColor(colorText);
                            break;
                        case DataOptionTabs.TABS_COLOR_SHADOW:
                            int colorShadow = Color.parseColor(((TextSticker) sticker).getCurrentShadowColor());
                            optionTabsShadowColor.changeCurrentColor(colorShadow);
                            break;
                        case DataOptionTabs.TABS_COLOR_NEON:
                            int colorNeon = Color.parseColor(((TextSticker) sticker).getCurrentNeonColor());
                            optionTabsNeonColor.changeCurrentColor(colorNeon);
                            break;
                        default:
                            // The test compares with optionTabsText, but the bar shown is
                            // optionTabFontText; if that bar is already current, showHideTabs
                            // returns at once because both arguments are the same view.
                            if (tabCurrentShow != null && tabCurrentShow != optionTabsText) {
                                showHideTabs(tabCurrentShow, optionTabFontText, DataOptionTabs.TABS_TEXT);
                            }
                            break;
                    }
                }
                // Drawable stickers are routed by the type tag set when onClickItem added them:
                // plain stickers open the sticker bar, and line, typography and border stickers
                // open the shared colour bar.
                if (sticker instanceof DrawableSticker) {
                    switch (((DrawableSticker) sticker).getStickerType()) {
                        case DataOptionTabs.TABS_STICKER_STICKER:
                            // Tapping a plain sticker while its bar is open changes nothing.
                            if (tabCurrentShow != null && tabCurrentShow == optionTabsSticker) {
                                return;
                            }
                            showHideTabs(tabCurrentShow, optionTabsSticker, DataOptionTabs.TABS_STICKER_STICKER);
                            break;
                        case DataOptionTabs.TABS_STICKER_LINE:
                            // The colour bar's selection is updated before the early return, so it
                            // mirrors the tapped sticker even when the bar is already open; on
                            // that return tabsType is left as it was, so the back route follows
                            // the type the bar was opened with.
                            int colorLine = Color.parseColor(((DrawableSticker) sticker).getColorFilter());
                            optionTabsStickerColor.changeCurrentColor(colorLine);
                            if (tabCurrentShow != null && tabCurrentShow == optionTabsStickerColor) {
                                return;
                            }
                            showHideTabs(tabCurrentShow, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_LINE);
                            break;
                        case DataOptionTabs.TABS_STICKER_TYPOGRAPHY:
                            int colorTypography = Color.parseColor(((DrawableSticker) sticker).getColorFilter());
                            optionTabsStickerColor.changeCurrentColor(colorTypography);
                            if (tabCurrentShow != null && tabCurrentShow == optionTabsStickerColor) {
                                return;
                            }
                            showHideTabs(tabCurrentShow, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_TYPOGRAPHY);
                            break;
                        case DataOptionTabs.TABS_STICKER_BORDER:
                            int colorBorder = Color.parseColor(((DrawableSticker) sticker).getColorFilter());
                            optionTabsStickerColor.changeCurrentColor(colorBorder);
                            if (tabCurrentShow != null && tabCurrentShow == optionTabsStickerColor) {
                                return;
                            }
                            showHideTabs(tabCurrentShow, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_BORDER);
                            break;
                    }
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            // Only the centre is recorded after a drag; scale keeps the value from the last
            // touch-down or zoom.
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                RectF rectF = sticker.getMappedBound();
                pointF.x = rectF.centerX();
                pointF.y = rectF.centerY();

            }

            // Records scale and centre for the align icon, trims the icon list as onStickerAdded
            // does, then redraws the backgrounds of every text sticker.
            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                sticker.rotate = true;
                scale = sticker.getCurrentScale();

                RectF rectF = sticker.getMappedBound();
                pointF.x = rectF.centerX();
                pointF.y = rectF.centerY();

                List<BitmapStickerIcon> listIcon = stickerView.getIcons();
                if (sticker instanceof TextSticker || sticker instanceof DrawableSticker) {
                    if (listIcon.size() == 4) {
                        listIcon.remove(3);
                    }
                }

                // Each text sticker gets its stored background drawable if its background is
                // enabled, otherwise the transparent one.
                List<Sticker> listStick = stickerView.getListStick();
                for (int i = 0; i < listStick.size(); i++) {
                    if (listStick.get(i) instanceof TextSticker){
                        Sticker stick = listStick.get(i);
                        if (stick.isBackgroundEnable()) {
                            stick.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(), stick.getBgResouce()));
                        } else {
                            stick.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                                    R.drawable.sticker_transparent_background));
                        }
                    }
                }
                // The touched text sticker then always shows its stored background, even when
                // disabled; with two text stickers whose backgrounds are off, the touched one
                // shows its resource and the other stays transparent.
                if (sticker instanceof TextSticker) {
                    sticker.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(), sticker.getBgResouce()));
                }
            }

            // Zoom changes scale, so both scale and centre are refreshed for the align icon.
            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

                sticker.rotate = true;

                scale = sticker.getCurrentScale();

                RectF rectF = sticker.getMappedBound();
                pointF.x = rectF.centerX();
                pointF.y = rectF.centerY();

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            // A double tap on a text sticker sends its text to EditQuoteActivity; the edited text
            // is applied in onActivityResult to whichever sticker is current then.
            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    Intent intent = new Intent(getContext(), EditQuoteActivity.class);
                    intent.putExtra("value quote", ((TextSticker) sticker).getText());
                    startActivityForResult(intent, EDIT_QUOTE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Handles bound clicks and is also called directly with ivAdd by loadBackgroundImage; the
     * switch uses only the view's id.
     */
    @OnClick({R.id.tv_add_text, R.id.tv_done, R.id.im_back, R.id.iv_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                ((MyBaseActivity) getLifecycleActivity()).goHome();

                break;
            case R.id.tv_add_text:
                // New text sticker shows the double-click-to-edit hint until the user replaces it
                // through EditQuoteActivity.
                TextSticker textSticker = StickerUtil.addNewTextSticker(getLifecycleActivity(), getString(R.string.double_click_edit));
                BitmapStickerIcon bitmapIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.icon_center), BitmapStickerIcon.LEFT_BOTTOM);
                // The align icon turns the current sticker to angle 0 using the last recorded
                // scale and centre; before any touch, zoom or drag those are 0 and (0, 0), and
                // that is what rotateSticker receives.
                bitmapIcon.setIconEvent(new AlignEvent(new EventAlign() {
                    @Override
                    public void onAlignClick() {
                        stickerView.rotateSticker(stickerView.getCurrentSticker(), 0, scale, pointF);
                    }
                }));
                // Replaces the view's icon list with this one-element list, so after the first
                // text sticker the icons set up by configDefaultIcons are no longer the list
                // passed in.
                stickerView.setIcons(Arrays.asList(bitmapIcon));
                stickerView.setLocked(false);
                stickerView.setConstrained(true);
                stickerView.addSticker(textSticker);
                break;
            // Restores each text sticker's stored background and clears the selection, so the
            // redraw shows no selection handles before the size dialog opens.
            case R.id.tv_done:
                List<Sticker> listStick = stickerView.getListStick();
                for (int i = 0; i < listStick.size(); i++) {
                    if (listStick.get(i) instanceof TextSticker){
                        Sticker stick = listStick.get(i);
                        stick.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(),
                                stick.getBgResouce()));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                // The dialog's callback stores the chosen size before calling outputImage, which
                // reads currentSize.
                DialogSaveImage.getInstance(size -> {
                    currentSize = size;
                    outputImage();
                }).show(getChildFragmentManager(), DialogSaveImage.class.getName());
                break;
            case R.id.iv_background:
                // Same background reset as for the done button, then the strip returns to the main
                // bar from whichever bar is current.
                for (Sticker stick : stickerView.getListStick()) {
                    if (stick instanceof TextSticker) {
                            stick.setDrawable(ContextCompat.getDrawable(getLifecycleActivity(), stick.getBgResouce()));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                showHideTabs(tabCurrentShow, optionTabsMain, DataOptionTabs.TABS_MAIN);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT_QUOTE) {
                // The cast requires the selected sticker still to be a text sticker; resizeText
                // runs after setText so the sticker's size follows the new text before the redraw.
                String quote = data.getStringExtra("value quote");
                if (quote != null) {
                    ((TextSticker) stickerView.getCurrentSticker()).setText(quote);
                    ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                    stickerView.invalidate();
                }
            } else if (requestCode == REQUEST_LIBRARY) {
                Uri selectedImgUri = data.getData();
                if (selectedImgUri != null) {
                    // The crop is written to the app cache under a timestamped name, so successive
                    // crops get different files; UCrop caps the result at 1024 by 1024 and
                    // delivers it to this fragment.
                    File dir = getLifecycleActivity().getCacheDir();
                    String fileName = getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png";
                    UCrop.of(selectedImgUri, Uri.fromFile(new File(dir, fileName)))
                            .withMaxResultSize(1024, 1024)
                            .start(getLifecycleActivity(), this);
                } else {
                    Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The template is switched to a path template pointing at the crop, so a later
                // reset to no effect reloads the cropped image instead of the old background.
                Uri uri = UCrop.getOutput(data);
                templateSelected.setImagePath(uri.toString());
                templateSelected.setTypeRes(3);
                Glide.with(getLifecycleActivity()).load(templateSelected.getImagePath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Same BitmapDrawable requirement as the initial path load; the
                                // displayed bitmap is not capped by loImage here.
                                Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) resource).getBitmap());

                                int w = DisplayUtils.getScreenResolution(getContext()).x;
                                // Height keeps the aspect ratio at screen width; the multiply
                                // comes before the divide to avoid truncation, so a 1024 by 768
                                // crop on a 1080-wide screen gives 1080 * 768 / 1024 = 810.
                                int h = w * bitmap.getHeight() / bitmap.getWidth();

                                // Unlike the initial loads, bitmapSrc here is the scaled copy, so
                                // later effects run at screen width.
                                bitmapSrc = Bitmap.createScaledBitmap(bitmap, w, h, false);

                                if (optionTabsEffect != null) {
                                    optionTabsEffect.setBitmap(bitmapSrc);
                                    optionTabsEffect.initUI();
                                }

                                ivBackground.setImageBitmap(bitmapSrc);
                                // True keeps Glide from replacing the scaled bitmap; width and
                                // height are not re-measured on this path.
                                return true;
                            }
                        }).into(ivBackground);
            }
        }
    }

    /**
     * Makes the bar visible and slides it up from one bar-height below to its resting place over
     * 300 ms; a bar that has not been laid out yet has height 0 and appears without the slide.
     */
    public void showOptionTabs(View v) {
        v.setVisibility(View.VISIBLE);

        ViewAnimator
                .animate(v)
                .translationY(v.getHeight(), 0)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Slides the bar down by its own height, then on stop runs the callback before setting GONE;
     * if the callback throws, the exception is printed and the bar is not set GONE.
     */
    public void hideOptionTabs(View v, Callable<Void> callback) {
        ViewAnimator
                .animate(v)
                .translationY(0, v.getHeight())
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .onStop(() -> {
                    try {
                        callback.call();
                        v.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .start();
    }

    /**
     * Swaps bars in sequence: the incoming bar starts showing only when the outgoing one has
     * finished hiding, so a full switch takes about 600 ms. Passing the same view twice does
     * nothing, not even a change to tabsType.
     */
    public void showHideTabs(View viewHide, View viewShow, int type) {
        if (viewHide == viewShow) {
            return;
        }
        // State is updated before the animations start, so a back press during the hide already
        // acts on the incoming bar's type.
        tabsType = type;

        tabCurrentShow = viewShow;

        hideOptionTabs(viewHide, () -> {
            showOptionTabs(viewShow);
            return null;
        });
    }

    /**
     * Item taps from every bar arrive here with the bar's type id; navigation types switch bars by
     * position, and editing types act on the sticker that was current when the tap arrived.
     */
    @Override
    public void onClickItem(View v, int position, AbstractItem item, int type) {
        // colorHex stays null unless the item is one of the two colour item types; it is passed
        // unchecked to StickerUtil for the text colour types.
        String colorHex = null;
        if (item instanceof ColorTemplateItem) {
            colorHex = ((ColorTemplateItem) item).getColorHexString();
        }
        if (item instanceof ColorDefaultItem) {
            colorHex = ((ColorDefaultItem) item).getColorHexString();
        }

        Sticker sticker = stickerView.getCurrentSticker();

        switch (type) {
            // Main bar positions: 0 background source, 1 text, 2 decorations, 3 effects; other
            // positions do nothing.
            case DataOptionTabs.TABS_MAIN:
                switch (position) {
                    case 0:
                        showHideTabs(optionTabsMain, optionTabsGoMain, DataOptionTabs.TABS_GO_MAIN);
                        break;
                    case 1:
                        showHideTabs(optionTabsMain, optionTabFontText, DataOptionTabs.TABS_TEXT);
                        break;
                    case 2:
                        showHideTabs(optionTabsMain, optionTabsDecorate, DataOptionTabs.TABS_DECORATE);
                        break;
                    case 3:
                        showHideTabs(optionTabsMain, optionTabsEffect, DataOptionTabs.TABS_EFFECT);
                        break;
                }
                break;
            case DataOptionTabs.TABS_TEXT:
                switch (position) {
                    case 0:
                        showHideTabs(optionTabsText, optionTabsFont, DataOptionTabs.TABS_TEXT_FONT);
                        break;
                    case 1:
                        // The text colour bar is preset from the current text sticker before it is
                        // shown; with no text sticker selected it keeps its previous selection.
                        if (sticker instanceof TextSticker) {
                            optionTabsTextColor.changeCurrentColor(Color.parseColor(((TextSticker) sticker).getCurrentTextColor()));
                        }
                        showHideTabs(optionTabsText, optionTabsTextColor, DataOptionTabs.TABS_COLOR_TEXT);
                        break;
                    case 2:
                        showHideTabs(optionTabsText, optionTabsAlignment, DataOptionTabs.TABS_ALIGNMENT);
                        break;
                    case 3:
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            if (sticker instanceof TextSticker) {
                                optionTabsShadowColor.changeCurrentColor(Color.parseColor(((TextSticker) sticker).getCurrentShadowColor()));
                            }
                        }
                        showHideTabs(optionTabsText, optionTabsShadowColor, DataOptionTabs.TABS_COLOR_SHADOW);
                        break;
                    case 4:
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            if (sticker instanceof TextSticker) {
                                optionTabsNeonColor.changeCurrentColor(Color.parseColor(((TextSticker) sticker).getCurrentNeonColor()));
                            }
                        }
                        showHideTabs(optionTabsText, optionTabsNeonColor, DataOptionTabs.TABS_COLOR_NEON);
                        break;
                }
                break;
            // Decoration positions open the plain sticker, line, typography and border bars in
            // that order.
            case DataOptionTabs.TABS_DECORATE:
                switch (position) {
                    case 0:
                        showHideTabs(optionTabsDecorate, optionTabsSticker, DataOptionTabs.TABS_STICKER_STICKER);
                        break;
                    case 1:
                        showHideTabs(optionTabsDecorate, optionTabsLine, DataOptionTabs.TABS_STICKER_LINE);
                        break;
                    case 2:
                        showHideTabs(optionTabsDecorate, optionTabsTypography, DataOptionTabs.TABS_STICKER_TYPOGRAPHY);
                        break;
                    case 3:
                        showHideTabs(optionTabsDecorate, optionTabsBorder, DataOptionTabs.TABS_STICKER_BORDER);
                        break;
                }
                break;
            case DataOptionTabs.TABS_EFFECT:
                // Each tap creates a fresh filter tool and pins stickerView to the last measured
                // background size, which is 0 before the first layout; the background then fills
                // it, whatever the size of bitmapSrc. The filter always runs on bitmapSrc rather
                // than on the displayed image, so effects replace each other instead of stacking. A
                // null filter path reloads the unfiltered background.
                if (item instanceof EffectItem) {
                    gpuImageFilterTools = new GPUImageFilterTools(getContext());
                    stickerView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    ivBackground.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    if (((EffectItem) item).getPathFilter() != null) {
                        try {

                            gpuImageFilterTools.filterImage(bitmapSrc, getResources().getAssets().open(((EffectItem) item).getPathFilter()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ivBackground.setImageBitmap(gpuImageFilterTools.getBitmap());
                    } else {
                        loadBackgroundImage(false);
                    }
                }
                break;
            case DataOptionTabs.TABS_ALIGNMENT:
                // Positions 0, 1 and 2 map to normal, centre and opposite alignment; resizeText
                // runs after each change before the redraw.
                if (sticker instanceof TextSticker) {
                    switch (position) {
                        case 0:
                            ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            ((TextSticker) sticker).resizeText();
                            stickerView.invalidate();
                            break;
                        case 1:
                            ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            ((TextSticker) sticker).resizeText();
                            stickerView.invalidate();
                            break;
                        case 2:
                            ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            ((TextSticker) sticker).resizeText();
                            stickerView.invalidate();
                            break;
                    }
                }
                break;
            case DataOptionTabs.TABS_COLOR_TEXT:
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_TEXT, colorHex);
                break;
            case DataOptionTabs.TABS_COLOR_SHADOW:
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_SHADOW, colorHex);
                break;
            case DataOptionTabs.TABS_COLOR_NEON:
                StickerUtil.changeColorText(stickerView, DataOptionTabs.TABS_COLOR_NEON, colorHex);
                break;
            case DataOptionTabs.TABS_STICKER_STICKER:
                // Resource stickers are tagged with the bar type so onStickerClicked can route a
                // later tap on them to the matching bar.
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).getStickerItem().getImageSticker());
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    drawableSticker.setStickerType(DataOptionTabs.TABS_STICKER_STICKER);
                    stickerView.addSticker(drawableSticker);
                }
                break;
            case DataOptionTabs.TABS_STICKER_LINE:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).getStickerItem().getImageSticker());
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    drawableSticker.setStickerType(DataOptionTabs.TABS_STICKER_LINE);
                    stickerView.addSticker(drawableSticker);
                }
                // Runs even if the item was not a sticker item: the shared colour bar is reset to
                // black, switched to line type and shown.
                optionTabsStickerColor.changeCurrentColor(Color.parseColor("#000000"));
                optionTabsStickerColor.setTabsType(DataOptionTabs.TABS_COLOR_LINE);
                showHideTabs(optionTabsLine, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_LINE);
                break;
            case DataOptionTabs.TABS_STICKER_TYPOGRAPHY:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).getStickerItem().getImageSticker());
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    drawableSticker.setStickerType(DataOptionTabs.TABS_STICKER_TYPOGRAPHY);
                    stickerView.addSticker(drawableSticker);
                }
                // Here the type is set before the colour; the typography and border branches
                // otherwise match the line branch.
                optionTabsStickerColor.setTabsType(DataOptionTabs.TABS_COLOR_TYPOGRAPHY);
                optionTabsStickerColor.changeCurrentColor(Color.parseColor("#000000"));
                showHideTabs(optionTabsTypography, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_TYPOGRAPHY);
                break;
            case DataOptionTabs.TABS_STICKER_BORDER:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).getStickerItem().getImageSticker());
                    DrawableSticker drawableSticker = new DrawableSticker(drawable);
                    drawableSticker.setStickerType(DataOptionTabs.TABS_STICKER_BORDER);
                    stickerView.addSticker(drawableSticker);
                }
                optionTabsStickerColor.setTabsType(DataOptionTabs.TABS_COLOR_BORDER);
                optionTabsStickerColor.changeCurrentColor(Color.parseColor("#000000"));
                showHideTabs(optionTabsBorder, optionTabsStickerColor, DataOptionTabs.TABS_COLOR_BORDER);
                break;
            // The three drawable colour types are handled alike; only ColorTemplateItem colours
            // are applied, so a ColorDefaultItem tap changes nothing here, and replace puts the
            // recoloured sticker back in the view.
            case DataOptionTabs.TABS_COLOR_LINE:
            case DataOptionTabs.TABS_COLOR_TYPOGRAPHY:
            case DataOptionTabs.TABS_COLOR_BORDER:
                Sticker drawableSticker = stickerView.getCurrentSticker();
                if (drawableSticker instanceof DrawableSticker && item instanceof ColorTemplateItem) {
                    ((DrawableSticker) drawableSticker).setColorFilter(((ColorTemplateItem) item).getColorHexString());
                    stickerView.replace(drawableSticker);
                }
                break;
            case DataOptionTabs.TABS_TEXT_FONT:
                // The font name is an asset path; Typeface.createFromAsset throws if no such asset
                // exists, and resizeText follows so the new font's metrics set the sticker size.
                if (sticker instanceof TextSticker && item instanceof FontTextItem) {

                    ((TextSticker) sticker).setTypeface(Typeface.createFromAsset(getResources().getAssets(),
                            ((FontTextItem) item).getFontText().getName()), Typeface.NORMAL);
                    ((TextSticker) sticker).resizeText();
                    stickerView.invalidate();
                }
                break;

            case DataOptionTabs.TABS_GO_MAIN:
                switch (position) {
                    case 0:
                        // Opens the template chooser in update mode. The callback redraws colour
                        // and drawable-resource templates as loadBackgroundImage does but without
                        // adding a text sticker or re-measuring; a path template replaces
                        // templateSelected while the background and bitmapSrc stay unchanged.
                        CreateFromTemplateFragment fragment = CreateFromTemplateFragment.newInstance();
                        fragment.setUpdate(true);
                        fragment.setOnChangeTemplate(template -> {
                            templateSelected = template;

                            switch (templateSelected.getTypeRes()) {
                                case 2:
                                    int canvasWidth = DisplayUtils.getScreenResolution(getContext()).x;
                                    int canvasHeight = (int) (DisplayUtils.getScreenResolution(getContext()).x * 1.5);
                                    Bitmap btm = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
                                    btm.eraseColor(Color.parseColor(templateSelected.getColorHex()));

                                    ivBackground.setImageBitmap(btm);
                                    bitmapSrc = btm;
                                    break;
                                case 1:
                                    Bitmap btmSource = BitmapFactory.decodeResource(getResources(),
                                            templateSelected.getImageResId());
                                    int[] sizeBitmap = Toolbox.getNewSizeBtm(DisplayUtils.getScreenResolution(getContext()).x, btmSource.getWidth(), btmSource.getHeight());

                                    ivBackground.setImageBitmap(Toolbox.getResizedBitmap(btmSource, sizeBitmap[0], sizeBitmap[1], true));

                                    bitmapSrc = btmSource;
                                    break;
                            }
                            // The effect bar's previews follow the new background.
                            optionTabsEffect.setBitmap(bitmapSrc);
                            optionTabsEffect.initUI();
                        });
                        ((MyBaseActivity) getLifecycleActivity()).addFragment(fragment);
                        break;
                    case 1:
                        try {
                            // Asks for storage and camera permissions, then opens a chooser for
                            // openable images; on KitKat and later the picker is limited to JPEG
                            // and PNG.
                            askPermission(() -> {
                                final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                        .setType("image/*")
                                        .addCategory(Intent.CATEGORY_OPENABLE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                                }
                                startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), REQUEST_LIBRARY);
                                return null;
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
                break;
            case DataOptionTabs.TABS_TEXT_BG:
                sticker = stickerView.getCurrentSticker();
                if (sticker instanceof TextSticker) {
                    // The row starts with the transparent "default" item, so palette colour i sits
                    // at position i + 1; BG_TEXT is parallel to the palette. The resource id is
                    // stored as well, so later touch-down and save resets restore this background.
                    int index = Math.max(0, position - 1);
                    // Positions 0 and 1 both give index 0 through Math.max.
                    sticker.setDrawable(getResources().getDrawable(TemplateResource.BG_TEXT[index]));
                    sticker.setBgResouce(TemplateResource.BG_TEXT[index]);
                }
                stickerView.invalidate();
                break;
        }
    }

    /**
     * Back route for each bar: text, decoration, effect and background-source bars go to main;
     * alignment and text colour bars to optionTabsText; sticker bars to decoration; each drawable
     * colour type to the sticker bar it came from; font to optionTabFontText.
     */
    @Override
    public void hideTabs(int type) {
        switch (type) {
            case DataOptionTabs.TABS_TEXT:
                showHideTabs(optionTabFontText, optionTabsMain, DataOptionTabs.TABS_MAIN);
                break;
            case DataOptionTabs.TABS_DECORATE:
                showHideTabs(optionTabsDecorate, optionTabsMain, DataOptionTabs.TABS_MAIN);
                break;
            case DataOptionTabs.TABS_EFFECT:
                showHideTabs(optionTabsEffect, optionTabsMain, DataOptionTabs.TABS_MAIN);
                break;
            case DataOptionTabs.TABS_ALIGNMENT:
                showHideTabs(optionTabsAlignment, optionTabsText, DataOptionTabs.TABS_TEXT);
                break;
            case DataOptionTabs.TABS_COLOR_TEXT:
                showHideTabs(optionTabsTextColor, optionTabsText, DataOptionTabs.TABS_TEXT);
                break;
            case DataOptionTabs.TABS_COLOR_SHADOW:
                showHideTabs(optionTabsShadowColor, optionTabsText, DataOptionTabs.TABS_TEXT);
                break;
            case DataOptionTabs.TABS_COLOR_NEON:
                showHideTabs(optionTabsNeonColor, optionTabsText, DataOptionTabs.TABS_TEXT);
                break;
            case DataOptionTabs.TABS_STICKER_STICKER:
                showHideTabs(optionTabsSticker, optionTabsDecorate, DataOptionTabs.TABS_DECORATE);
                break;
            case DataOptionTabs.TABS_STICKER_LINE:
                showHideTabs(optionTabsLine, optionTabsDecorate, DataOptionTabs.TABS_DECORATE);
                break;
            case DataOptionTabs.TABS_STICKER_TYPOGRAPHY:
                showHideTabs(optionTabsTypography, optionTabsDecorate, DataOptionTabs.TABS_DECORATE);
                break;
            case DataOptionTabs.TABS_STICKER_BORDER:
                showHideTabs(optionTabsBorder, optionTabsDecorate, DataOptionTabs.TABS_DECORATE);
                break;
            case DataOptionTabs.TABS_COLOR_LINE:
                showHideTabs(optionTabsStickerColor, optionTabsLine, DataOptionTabs.TABS_STICKER_LINE);
                break;
            case DataOptionTabs.TABS_COLOR_TYPOGRAPHY:
                showHideTabs(optionTabsStickerColor, optionTabsTypography, DataOptionTabs.TABS_STICKER_TYPOGRAPHY);
                break;
            case DataOptionTabs.TABS_COLOR_BORDER:
                showHideTabs(optionTabsStickerColor, optionTabsBorder, DataOptionTabs.TABS_STICKER_BORDER);
                break;
            case DataOptionTabs.TABS_TEXT_FONT:
                showHideTabs(optionTabsFont, optionTabFontText, DataOptionTabs.TABS_TEXT);
                break;
            case DataOptionTabs.TABS_GO_MAIN:
                showHideTabs(optionTabsGoMain, optionTabsMain, DataOptionTabs.TABS_MAIN);
                break;
        }
    }


    /**
     * Back key: on the main bar it is passed to the activity, otherwise it steps back one bar
     * through hideTabs; only the key-down is consumed, and other keys are left to the view.
     */
    private void addOnBackPressed(View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (tabsType == DataOptionTabs.TABS_MAIN) {
                        getLifecycleActivity().onBackPressed();
                    } else {
                        hideTabs(tabsType);
                    }
                    return true;
                }

            }
            return false;
        });
    }

    /**
     * Re-measures the background because the saved image is sized from it; a zero size means
     * nothing has been laid out yet, so the save stops with a toast.
     */
    private void outputImage() {
        width = ivBackground.getWidth();
        height = ivBackground.getHeight();


        if (width <= 0 || height <= 0) {
            Toast.makeText(getLifecycleActivity(), getString(R.string.save_null_image), Toast.LENGTH_LONG).show();
            return;
        }


        // Output dimensions come from the chosen size and the on-screen background size and are
        // handed to saveToSdCard as a two-element array.
        int[] arrNewSize = Toolbox.getNewSizeBtm(currentSize, width, height);
        AsyncTask<Void, Void, String> sdTask = new AsyncTask<Void, Void, String>() {
            private ProgressDialog mProgressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
                // closes it.
                mProgressDialog = new ProgressDialog(getLifecycleActivity());
                mProgressDialog.setMessage(getString(R.string.saving));
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            }

            @Override
            protected String doInBackground(final Void... params) {
                // Rendering and writing run on a worker thread; the new file is named from the app
                // name by FileUtil, and the returned path is what the preview opens.
                return stickerView.saveToSdCard(getLifecycleActivity(),
                        FileUtil.getNewFile(getLifecycleActivity(), getString(R.string.app_name)),
                        arrNewSize);
            }

            @Override
            protected void onPostExecute(final String path) {
                super.onPostExecute(path);
                File savedFile = new File(path);
                if (savedFile.exists()) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                }
                mProgressDialog.cancel();

                // The preview is opened with the returned path even when the file check above
                // fails.
                PreviewFragment fragment = PreviewFragment.newInstance(path);
                ((MyBaseActivity) getLifecycleActivity()).addFragment(fragment);
                System.gc();
            }
        };

        // Runs on the thread-pool executor instead of the default serial one, so this save does
        // not wait behind other AsyncTasks.
        sdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.frm_draw_photo;
    }

    @Override
    public void notifyAction(TemplateSelectedAction action) {
        if (!action.isUpdate()) {
        }
    }

}
