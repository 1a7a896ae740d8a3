package com.dorreto.writeonphotos.phototexteditor.content.template;

import android.text.Layout;

import com.dorreto.writeonphotos.phototexteditor.R;

/**
 * Fixed resources of the editor: the colour palette, the text backgrounds that go with it, the
 * text alignments and the template images of each R.array.title_template category.
 */
public class TemplateResource {

    /**
     * The palette. [0] is fully transparent, the "none" colour that turns shadow and neon off;
     * [1] is the default text colour. The template colour grid shows it from [1].
     */
    public static String[] colorHexString = new String[]{
            "#00000000", "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0",
            "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548",
            "#607D8B", "#FFCDD2", "#B2EBF2", "#C8E6C9", "#FFF9C4", "#D1C4E9", "#3E2723"};

    /**
     * Text background drawables, BG_TEXT[i] filled with colorHexString[i]; [0] is the plain
     * transparent background.
     */
    public static int[] BG_TEXT = new int[]{
            R.drawable.sticker_transparent_background, R.drawable.bg_text_1, R.drawable.bg_text_2,
            R.drawable.bg_text_3, R.drawable.bg_text_4, R.drawable.bg_text_5, R.drawable.bg_text_6,
            R.drawable.bg_text_7, R.drawable.bg_text_8, R.drawable.bg_text_9, R.drawable.bg_text_10,
            R.drawable.bg_text_11, R.drawable.bg_text_12, R.drawable.bg_text_13, R.drawable.bg_text_14,
            R.drawable.bg_text_15, R.drawable.bg_text_16, R.drawable.bg_text_17, R.drawable.bg_text_18,
            R.drawable.bg_text_19, R.drawable.bg_text_20, R.drawable.bg_text_21, R.drawable.bg_text_22,
            R.drawable.bg_text_23, R.drawable.bg_text_24, R.drawable.bg_text_25, R.drawable.bg_text_26,
            R.drawable.bg_text_27};

    /**
     * Left, centre and right, in the order of DataOptionTabs.optionIconsAlignment.
     */
    public static Layout.Alignment[] arrAlign = new Layout.Alignment[]{
            Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE};

    /* Template images, one array per R.array.title_template entry, in that order. */
    public static int[] natureResId = new int[]{R.drawable.template_nature_1, R.drawable.template_nature_2,
            R.drawable.template_nature_3, R.drawable.template_nature_4};
    public static int[] macroResId = new int[]{R.drawable.template_macro_1, R.drawable.template_macro_2,
            R.drawable.template_macro_3, R.drawable.template_macro_4};
    public static int[] moodResId = new int[]{R.drawable.template_mood_1, R.drawable.template_mood_2,
            R.drawable.template_mood_3, R.drawable.template_mood_4};
    public static int[] lightResId = new int[]{R.drawable.template_light_1, R.drawable.template_light_2,
            R.drawable.template_light_3, R.drawable.template_light_4};
    public static int[] styleResId = new int[]{R.drawable.template_style_1, R.drawable.template_style_2,
            R.drawable.template_style_3, R.drawable.template_style_4};

    /**
     * Palette index of a hex colour (case does not matter), or -1 when it is not in the palette.
     */
    public static int getIndexColor(String color) {
        for (int i = 0; i < colorHexString.length; i++) {
            if (colorHexString[i].equalsIgnoreCase(color)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of a text background drawable in BG_TEXT, which is also the index of its colour. A
     * drawable outside BG_TEXT counts as the plain background, 0.
     */
    public static int getIndexDrawable(int drawable) {
        for (int i = 0; i < BG_TEXT.length; i++) {
            if (BG_TEXT[i] == drawable) {
                return i;
            }
        }
        return 0;
    }
}
