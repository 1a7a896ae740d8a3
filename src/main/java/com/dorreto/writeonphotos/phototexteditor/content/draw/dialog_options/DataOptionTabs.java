/*
 * Static catalog for the drawing screen's option panels. Int constants identify each tab, and
 * parallel icon and name arrays describe the fixed tab strips. Factory methods build fresh lists
 * of font, filter, sticker, line, typography and border entries from drawable resources and
 * relative file paths. Each list method allocates a new list and new entry objects on every call,
 * so a caller may edit its result without affecting later calls. The name arrays are filled once
 * when the class initializes, while getFontTextNew() reads its labels again each time it runs.
 */
package com.dorreto.writeonphotos.phototexteditor.content.draw.dialog_options;

import com.dorreto.writeonphotos.phototexteditor.MyApplication;
import com.dorreto.writeonphotos.phototexteditor.R;
import com.dorreto.writeonphotos.phototexteditor.model.FontText;
import com.dorreto.writeonphotos.phototexteditor.model.FontTextNew;
import com.dorreto.writeonphotos.phototexteditor.model.StickerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataOptionTabs {
    /**
     * Tab identifiers are plain ints compared by value, so each must stay distinct.
     * getFontTextNew() stores TABS_TEXT_FONT, TABS_COLOR_TEXT, TABS_ALIGNMENT, TABS_COLOR_SHADOW,
     * TABS_COLOR_NEON and TABS_TEXT_BG inside its entries. A click can therefore be identified by
     * id rather than by list position, and changing a number here changes what every stored or
     * compared id means.
     */
    public static final int TABS_MAIN = 1;
    public static final int TABS_TEXT = 2;
    public static final int TABS_DECORATE = 3;
    public static final int TABS_EFFECT = 4;
    public static final int TABS_ALIGNMENT = 5;
    public static final int TABS_COLOR_TEXT = 7;
    public static final int TABS_COLOR_SHADOW = 8;
    public static final int TABS_COLOR_NEON = 9;
    public static final int TABS_STICKER_STICKER = 10;
    public static final int TABS_STICKER_LINE = 11;
    public static final int TABS_STICKER_TYPOGRAPHY = 12;
    public static final int TABS_STICKER_BORDER = 13;
    public static final int TABS_COLOR_LINE = 14;
    public static final int TABS_COLOR_TYPOGRAPHY = 15;
    public static final int TABS_COLOR_BORDER = 16;
    public static final int TABS_TEXT_FONT = 17;
    public static final int TABS_GO_MAIN = 18;
    public static final int TABS_TEXT_BG = 19;
    public static final int TABS_COLOR_BACKGROUND = 20;
    public static final String KEY_TYPE = "key_type";

    /**
     * Index-aligned with optionNamesMain: position i in both arrays describes the same tab (0
     * background, 1 text, 2 decorate, 3 effect). Both hold four entries. Adding or reordering one
     * array without the other pairs icons with the wrong labels.
     */
    public static int[] optionIconsMain = new int[]{R.drawable.ic_tab_background, R.drawable.ic_addtext, R.drawable.ic_sticker, R.drawable.ic_overlay};
    /**
     * Every label is resolved during static initialization through MyApplication.getInstance().
     * The labels therefore reflect the locale in effect when the class is first touched and do not
     * follow a later language change. The first access also needs getInstance() to already return
     * the running application.
     */
    public static String[] optionNamesMain = new String[]{MyApplication.getInstance().getResources().getString(R.string.tabs_background), MyApplication.getInstance().getResources().getString(R.string.tabs_text)
            , MyApplication.getInstance().getResources().getString(R.string.tabs_decorate), MyApplication.getInstance().getResources().getString(R.string.tabs_effect)};

    /**
     * Five icons paired by index with optionNamesText: font, text color, alignment, shadow and
     * neon. The alignment slot shows the left-align icon regardless of the alignment currently
     * chosen.
     */
    public static int[] optionIconsText = new int[]{R.drawable.ic_fonts_text, R.drawable.ic_color
            , R.drawable.ic_align_left, R.drawable.ic_shadow_svg, R.drawable.ic_neon_svg};
    /**
     * Same five labels in the same order as optionIconsText. Like the other name arrays, it is
     * read only once, when the class loads.
     */
    public static String[] optionNamesText = new String[]{MyApplication.getInstance().getResources().getString(R.string.tabs_font), MyApplication.getInstance().getResources().getString(R.string.tabs_text_color)
            , MyApplication.getInstance().getResources().getString(R.string.tabs_text_alignment)
            , MyApplication.getInstance().getResources().getString(R.string.tabs_shadow), MyApplication.getInstance().getResources().getString(R.string.tabs_neon)};

    /**
     * Four decorate icons, index-aligned with optionNamesDecorate: sticker, line, typography and
     * border. The sticker icon is also the main strip's decorate icon at index 2, so the two
     * strips share that drawable.
     */
    public static int[] optionIconsDecorate = new int[]{R.drawable.ic_sticker, R.drawable.ic_line, R.drawable.ic_typography, R.drawable.ic_boder};
    /**
     * Label order must follow optionIconsDecorate exactly, since nothing links the two arrays
     * except their shared index.
     */
    public static String[] optionNamesDecorate = new String[]{MyApplication.getInstance().getResources().getString(R.string.tabs_sticker), MyApplication.getInstance().getResources().getString(R.string.tabs_line_decorate)
            , MyApplication.getInstance().getResources().getString(R.string.tabs_typography), MyApplication.getInstance().getResources().getString(R.string.tabs_border)};

    /**
     * Three alignment choices (left, center, right), with optionNamesAlignment giving the matching
     * label at each index. Any index outside 0..2 throws ArrayIndexOutOfBoundsException in either
     * array.
     */
    public static int[] optionIconsAlignment = new int[]{R.drawable.ic_align_left, R.drawable.ic_align_center, R.drawable.ic_align_right};
    /**
     * Resolved once at class load, like the other name arrays, so a later locale change leaves
     * these labels as they were.
     */
    public static String[] optionNamesAlignment = new String[]{MyApplication.getInstance().getResources().getString(R.string.tabs_alignment_left), MyApplication.getInstance().getResources().getString(R.string.tabs_alignment_center)
            , MyApplication.getInstance().getResources().getString(R.string.tabs_alignment_right)};

    public static final String KEY_RU = "ru";
    public static final String KEY_VI = "vi";

    /**
     * Builds four FontText entries, each pairing a preview drawable with the relative path of a
     * .ttf file and a false flag. A new list and new entries are created on every call, so changes
     * a caller makes do not carry into the next call.
     */
    public static ArrayList<FontText> getImageFont() {
        ArrayList<FontText> fontTexts = new ArrayList<>();
        Locale.getDefault().getLanguage();
        // Callers that index this list depend on this order: position 0 is DejaVuSans-ExtraLight
        // with font_preview_1, through position 3, DejaVuSerif-Italic with font_preview_4.
        fontTexts.add(new FontText(R.drawable.font_preview_1, "fonts/DejaVuSans-ExtraLight.ttf", false));
        fontTexts.add(new FontText(R.drawable.font_preview_2, "fonts/DejaVuSansMono-Bold.ttf", false));
        fontTexts.add(new FontText(R.drawable.font_preview_3, "fonts/DejaVuSerif-Bold.ttf", false));
        fontTexts.add(new FontText(R.drawable.font_preview_4, "fonts/DejaVuSerif-Italic.ttf", false));
        return fontTexts;
    }

    /**
     * Maps a group letter to the ordered list of filter file paths inside that group's folder. "A"
     * gives six paths under filters/1, "B" gives six under filters/2, and "C" gives seven under
     * filters/3.
     */
    public static List<String> pathFilters(String type) {
        List<String> filters = new ArrayList<>();
        // A switch on a String matches by equals, so matching is case-sensitive: "a" hits no case
        // and the method returns an empty list. A null type throws NullPointerException at the
        // switch itself, before anything is added.
        switch (type) {
            // The order of these adds is the order callers receive, so index 0 of group A is
            // Dazzling and index 5 is Cosmos.
            case "A":
                filters.add("filters/1/Dazzling.acv");
                filters.add("filters/1/Serene.acv");
                filters.add("filters/1/Rosy.acv");
                filters.add("filters/1/Natural.acv");
                filters.add("filters/1/Dinner.acv");
                filters.add("filters/1/Cosmos.acv");
                break;
            case "B":
                filters.add("filters/2/Memory.acv");
                filters.add("filters/2/Latte.acv");
                filters.add("filters/2/Calm.acv");
                filters.add("filters/2/Miracle.acv");
                filters.add("filters/2/Pleasure.acv");
                filters.add("filters/2/Warm.acv");
                break;
            // Group C is the only group with seven entries, so callers must not assume six filters
            // per group.
            case "C":
                filters.add("filters/3/Vintage.acv");
                filters.add("filters/3/Maple.acv");
                filters.add("filters/3/Lazy.acv");
                filters.add("filters/3/Dry.acv");
                filters.add("filters/3/Emerald.acv");
                filters.add("filters/3/Toy.acv");
                filters.add("filters/3/Film.acv");
                break;
        }
        // Any unmatched type reaches this point with the list still empty, so callers must handle
        // zero filters rather than expect at least one.
        return filters;
    }

    /**
     * Builds the six rows of the text options list. Each FontTextNew carries an icon, a label read
     * from string resources at call time, a true flag and one of the TABS_ ids. OptionTabFontText
     * calls this in both its loop condition and its loop body, so every call rebuilds all six
     * objects and re-reads the strings.
     */
    public static List<FontTextNew> getFontTextNew() {
        List<FontTextNew> fontTextNewList = new ArrayList<>();
        // Row order sets the display position: 0 font (17), 1 text color (7), 2 alignment (5), 3
        // shadow (8), 4 neon (9), 5 text background (19). The id, not the position, identifies the
        // panel a row stands for.
        fontTextNewList.add(new FontTextNew(R.drawable.ic_fonts_text, MyApplication.getInstance().getResources().getString(R.string.tabs_font), true, TABS_TEXT_FONT));
        fontTextNewList.add(new FontTextNew(R.drawable.ic_color, MyApplication.getInstance().getResources().getString(R.string.tabs_text_color), true, TABS_COLOR_TEXT));
        fontTextNewList.add(new FontTextNew(R.drawable.ic_align, MyApplication.getInstance().getResources().getString(R.string.tabs_text_alignment), true, TABS_ALIGNMENT));
        fontTextNewList.add(new FontTextNew(R.drawable.ic_shadow_svg, MyApplication.getInstance().getResources().getString(R.string.tabs_shadow), true, TABS_COLOR_SHADOW));
        fontTextNewList.add(new FontTextNew(R.drawable.ic_neon_svg, MyApplication.getInstance().getResources().getString(R.string.tabs_neon), true, TABS_COLOR_NEON));
        // The text background row reuses the font icon, so the icon alone does not tell it apart
        // from row 0; the TABS_TEXT_BG id does.
        fontTextNewList.add(new FontTextNew(R.drawable.ic_fonts_text, MyApplication.getInstance().getResources().getString(R.string.tabs_background_text), true, TABS_TEXT_BG));
        return fontTextNewList;
    }

    /**
     * Four sticker items, sticker_1 to sticker_4 in that order. Each StickerItem is built from a
     * drawable resource id alone.
     */
    public static ArrayList<StickerItem> getImageSticker() {
        ArrayList<StickerItem> stickerItems = new ArrayList<>();
        stickerItems.add(new StickerItem(R.drawable.sticker_1));
        stickerItems.add(new StickerItem(R.drawable.sticker_2));
        stickerItems.add(new StickerItem(R.drawable.sticker_3));
        stickerItems.add(new StickerItem(R.drawable.sticker_4));
        return stickerItems;
    }

    /**
     * Preview list of line decorations with 48 entries. The drawable numbers are not contiguous:
     * the list skips 25, 39, 46 and 49. Beyond index 23, a list position therefore does not equal
     * the drawable number minus one.
     */
    public static ArrayList<StickerItem> getLineStickerPreview() {
        ArrayList<StickerItem> stickerItems = new ArrayList<>();
        stickerItems.add(new StickerItem(R.drawable.line_1));
        stickerItems.add(new StickerItem(R.drawable.line_2));
        stickerItems.add(new StickerItem(R.drawable.line_3));
        stickerItems.add(new StickerItem(R.drawable.line_4));
        stickerItems.add(new StickerItem(R.drawable.line_5));
        stickerItems.add(new StickerItem(R.drawable.line_6));
        stickerItems.add(new StickerItem(R.drawable.line_7));
        stickerItems.add(new StickerItem(R.drawable.line_8));
        stickerItems.add(new StickerItem(R.drawable.line_9));
        stickerItems.add(new StickerItem(R.drawable.line_10));
        stickerItems.add(new StickerItem(R.drawable.line_11));
        stickerItems.add(new StickerItem(R.drawable.line_12));
        stickerItems.add(new StickerItem(R.drawable.line_13));
        stickerItems.add(new StickerItem(R.drawable.line_14));
        stickerItems.add(new StickerItem(R.drawable.line_15));
        stickerItems.add(new StickerItem(R.drawable.line_16));
        stickerItems.add(new StickerItem(R.drawable.line_17));
        stickerItems.add(new StickerItem(R.drawable.line_18));
        stickerItems.add(new StickerItem(R.drawable.line_19));
        stickerItems.add(new StickerItem(R.drawable.line_20));
        stickerItems.add(new StickerItem(R.drawable.line_21));
        stickerItems.add(new StickerItem(R.drawable.line_22));
        stickerItems.add(new StickerItem(R.drawable.line_23));
        stickerItems.add(new StickerItem(R.drawable.line_24));
        // Positions shift from here. Index 24 holds line_26, index 37 holds line_40, index 43
        // holds line_47, and the last index, 47, holds line_52.
        stickerItems.add(new StickerItem(R.drawable.line_26));
        stickerItems.add(new StickerItem(R.drawable.line_27));
        stickerItems.add(new StickerItem(R.drawable.line_28));
        stickerItems.add(new StickerItem(R.drawable.line_29));
        stickerItems.add(new StickerItem(R.drawable.line_30));
        stickerItems.add(new StickerItem(R.drawable.line_31));
        stickerItems.add(new StickerItem(R.drawable.line_32));
        stickerItems.add(new StickerItem(R.drawable.line_33));
        stickerItems.add(new StickerItem(R.drawable.line_34));
        stickerItems.add(new StickerItem(R.drawable.line_35));
        stickerItems.add(new StickerItem(R.drawable.line_36));
        stickerItems.add(new StickerItem(R.drawable.line_37));
        stickerItems.add(new StickerItem(R.drawable.line_38));
        stickerItems.add(new StickerItem(R.drawable.line_40));
        stickerItems.add(new StickerItem(R.drawable.line_41));
        stickerItems.add(new StickerItem(R.drawable.line_42));
        stickerItems.add(new StickerItem(R.drawable.line_43));
        stickerItems.add(new StickerItem(R.drawable.line_44));
        stickerItems.add(new StickerItem(R.drawable.line_45));
        stickerItems.add(new StickerItem(R.drawable.line_47));
        stickerItems.add(new StickerItem(R.drawable.line_48));
        stickerItems.add(new StickerItem(R.drawable.line_50));
        stickerItems.add(new StickerItem(R.drawable.line_51));
        stickerItems.add(new StickerItem(R.drawable.line_52));
        return stickerItems;
    }

    /**
     * Builds the same 48 line drawables, in the same order as getLineStickerPreview(), as fresh
     * objects. Because the lists match, a position chosen in one refers to the same drawable in
     * the other, so an edit to either list needs the same edit in the other.
     */
    public static ArrayList<StickerItem> getLineSticker() {
        ArrayList<StickerItem> stickerItems = new ArrayList<>();
        stickerItems.add(new StickerItem(R.drawable.line_1));
        stickerItems.add(new StickerItem(R.drawable.line_2));
        stickerItems.add(new StickerItem(R.drawable.line_3));
        stickerItems.add(new StickerItem(R.drawable.line_4));
        stickerItems.add(new StickerItem(R.drawable.line_5));
        stickerItems.add(new StickerItem(R.drawable.line_6));
        stickerItems.add(new StickerItem(R.drawable.line_7));
        stickerItems.add(new StickerItem(R.drawable.line_8));
        stickerItems.add(new StickerItem(R.drawable.line_9));
        stickerItems.add(new StickerItem(R.drawable.line_10));
        stickerItems.add(new StickerItem(R.drawable.line_11));
        stickerItems.add(new StickerItem(R.drawable.line_12));
        stickerItems.add(new StickerItem(R.drawable.line_13));
        stickerItems.add(new StickerItem(R.drawable.line_14));
        stickerItems.add(new StickerItem(R.drawable.line_15));
        stickerItems.add(new StickerItem(R.drawable.line_16));
        stickerItems.add(new StickerItem(R.drawable.line_17));
        stickerItems.add(new StickerItem(R.drawable.line_18));
        stickerItems.add(new StickerItem(R.drawable.line_19));
        stickerItems.add(new StickerItem(R.drawable.line_20));
        stickerItems.add(new StickerItem(R.drawable.line_21));
        stickerItems.add(new StickerItem(R.drawable.line_22));
        stickerItems.add(new StickerItem(R.drawable.line_23));
        stickerItems.add(new StickerItem(R.drawable.line_24));
        stickerItems.add(new StickerItem(R.drawable.line_26));
        stickerItems.add(new StickerItem(R.drawable.line_27));
        stickerItems.add(new StickerItem(R.drawable.line_28));
        stickerItems.add(new StickerItem(R.drawable.line_29));
        stickerItems.add(new StickerItem(R.drawable.line_30));
        stickerItems.add(new StickerItem(R.drawable.line_31));
        stickerItems.add(new StickerItem(R.drawable.line_32));
        stickerItems.add(new StickerItem(R.drawable.line_33));
        stickerItems.add(new StickerItem(R.drawable.line_34));
        stickerItems.add(new StickerItem(R.drawable.line_35));
        stickerItems.add(new StickerItem(R.drawable.line_36));
        stickerItems.add(new StickerItem(R.drawable.line_37));
        stickerItems.add(new StickerItem(R.drawable.line_38));
        stickerItems.add(new StickerItem(R.drawable.line_40));
        stickerItems.add(new StickerItem(R.drawable.line_41));
        stickerItems.add(new StickerItem(R.drawable.line_42));
        stickerItems.add(new StickerItem(R.drawable.line_43));
        stickerItems.add(new StickerItem(R.drawable.line_44));
        stickerItems.add(new StickerItem(R.drawable.line_45));
        stickerItems.add(new StickerItem(R.drawable.line_47));
        stickerItems.add(new StickerItem(R.drawable.line_48));
        stickerItems.add(new StickerItem(R.drawable.line_50));
        stickerItems.add(new StickerItem(R.drawable.line_51));
        stickerItems.add(new StickerItem(R.drawable.line_52));
        return stickerItems;
    }

    /**
     * Typography previews: 42 entries, typo_1 through typo_42 with no gaps, so index i holds
     * typo_(i+1). For example, index 41 is typo_42.
     */
    public static ArrayList<StickerItem> getTypoStickerPreview() {
        ArrayList<StickerItem> listTypography = new ArrayList<>();
        listTypography.add(new StickerItem(R.drawable.typo_1));
        listTypography.add(new StickerItem(R.drawable.typo_2));
        listTypography.add(new StickerItem(R.drawable.typo_3));
        listTypography.add(new StickerItem(R.drawable.typo_4));
        listTypography.add(new StickerItem(R.drawable.typo_5));
        listTypography.add(new StickerItem(R.drawable.typo_6));
        listTypography.add(new StickerItem(R.drawable.typo_7));
        listTypography.add(new StickerItem(R.drawable.typo_8));
        listTypography.add(new StickerItem(R.drawable.typo_9));
        listTypography.add(new StickerItem(R.drawable.typo_10));
        listTypography.add(new StickerItem(R.drawable.typo_11));
        listTypography.add(new StickerItem(R.drawable.typo_12));
        listTypography.add(new StickerItem(R.drawable.typo_13));
        listTypography.add(new StickerItem(R.drawable.typo_14));
        listTypography.add(new StickerItem(R.drawable.typo_15));
        listTypography.add(new StickerItem(R.drawable.typo_16));
        listTypography.add(new StickerItem(R.drawable.typo_17));
        listTypography.add(new StickerItem(R.drawable.typo_18));
        listTypography.add(new StickerItem(R.drawable.typo_19));
        listTypography.add(new StickerItem(R.drawable.typo_20));
        listTypography.add(new StickerItem(R.drawable.typo_21));
        listTypography.add(new StickerItem(R.drawable.typo_22));
        listTypography.add(new StickerItem(R.drawable.typo_23));
        listTypography.add(new StickerItem(R.drawable.typo_24));
        listTypography.add(new StickerItem(R.drawable.typo_25));
        listTypography.add(new StickerItem(R.drawable.typo_26));
        listTypography.add(new StickerItem(R.drawable.typo_27));
        listTypography.add(new StickerItem(R.drawable.typo_28));
        listTypography.add(new StickerItem(R.drawable.typo_29));
        listTypography.add(new StickerItem(R.drawable.typo_30));
        listTypography.add(new StickerItem(R.drawable.typo_31));
        listTypography.add(new StickerItem(R.drawable.typo_32));
        listTypography.add(new StickerItem(R.drawable.typo_33));
        listTypography.add(new StickerItem(R.drawable.typo_34));
        listTypography.add(new StickerItem(R.drawable.typo_35));
        listTypography.add(new StickerItem(R.drawable.typo_36));
        listTypography.add(new StickerItem(R.drawable.typo_37));
        listTypography.add(new StickerItem(R.drawable.typo_38));
        listTypography.add(new StickerItem(R.drawable.typo_39));
        listTypography.add(new StickerItem(R.drawable.typo_40));
        listTypography.add(new StickerItem(R.drawable.typo_41));
        listTypography.add(new StickerItem(R.drawable.typo_42));
        return listTypography;
    }

    /**
     * Same 42 typography drawables in the same order as getTypoStickerPreview(), built as new
     * objects on each call. The two lists must change together to keep positions matching.
     */
    public static ArrayList<StickerItem> getTypoSticker() {
        ArrayList<StickerItem> listTypography = new ArrayList<>();
        listTypography.add(new StickerItem(R.drawable.typo_1));
        listTypography.add(new StickerItem(R.drawable.typo_2));
        listTypography.add(new StickerItem(R.drawable.typo_3));
        listTypography.add(new StickerItem(R.drawable.typo_4));
        listTypography.add(new StickerItem(R.drawable.typo_5));
        listTypography.add(new StickerItem(R.drawable.typo_6));
        listTypography.add(new StickerItem(R.drawable.typo_7));
        listTypography.add(new StickerItem(R.drawable.typo_8));
        listTypography.add(new StickerItem(R.drawable.typo_9));
        listTypography.add(new StickerItem(R.drawable.typo_10));
        listTypography.add(new StickerItem(R.drawable.typo_11));
        listTypography.add(new StickerItem(R.drawable.typo_12));
        listTypography.add(new StickerItem(R.drawable.typo_13));
        listTypography.add(new StickerItem(R.drawable.typo_14));
        listTypography.add(new StickerItem(R.drawable.typo_15));
        listTypography.add(new StickerItem(R.drawable.typo_16));
        listTypography.add(new StickerItem(R.drawable.typo_17));
        listTypography.add(new StickerItem(R.drawable.typo_18));
        listTypography.add(new StickerItem(R.drawable.typo_19));
        listTypography.add(new StickerItem(R.drawable.typo_20));
        listTypography.add(new StickerItem(R.drawable.typo_21));
        listTypography.add(new StickerItem(R.drawable.typo_22));
        listTypography.add(new StickerItem(R.drawable.typo_23));
        listTypography.add(new StickerItem(R.drawable.typo_24));
        listTypography.add(new StickerItem(R.drawable.typo_25));
        listTypography.add(new StickerItem(R.drawable.typo_26));
        listTypography.add(new StickerItem(R.drawable.typo_27));
        listTypography.add(new StickerItem(R.drawable.typo_28));
        listTypography.add(new StickerItem(R.drawable.typo_29));
        listTypography.add(new StickerItem(R.drawable.typo_30));
        listTypography.add(new StickerItem(R.drawable.typo_31));
        listTypography.add(new StickerItem(R.drawable.typo_32));
        listTypography.add(new StickerItem(R.drawable.typo_33));
        listTypography.add(new StickerItem(R.drawable.typo_34));
        listTypography.add(new StickerItem(R.drawable.typo_35));
        listTypography.add(new StickerItem(R.drawable.typo_36));
        listTypography.add(new StickerItem(R.drawable.typo_37));
        listTypography.add(new StickerItem(R.drawable.typo_38));
        listTypography.add(new StickerItem(R.drawable.typo_39));
        listTypography.add(new StickerItem(R.drawable.typo_40));
        listTypography.add(new StickerItem(R.drawable.typo_41));
        listTypography.add(new StickerItem(R.drawable.typo_42));
        return listTypography;
    }

    /**
     * Border previews: 39 entries. border_1 to border_12 fill indices 0 to 11, and then the
     * numbering jumps.
     */
    public static ArrayList<StickerItem> getBorderStickerPreview() {
        ArrayList<StickerItem> listBorders = new ArrayList<>();
        listBorders.add(new StickerItem(R.drawable.border_1));
        listBorders.add(new StickerItem(R.drawable.border_2));
        listBorders.add(new StickerItem(R.drawable.border_3));
        listBorders.add(new StickerItem(R.drawable.border_4));
        listBorders.add(new StickerItem(R.drawable.border_5));
        listBorders.add(new StickerItem(R.drawable.border_6));
        listBorders.add(new StickerItem(R.drawable.border_7));
        listBorders.add(new StickerItem(R.drawable.border_8));
        listBorders.add(new StickerItem(R.drawable.border_9));
        listBorders.add(new StickerItem(R.drawable.border_10));
        listBorders.add(new StickerItem(R.drawable.border_11));
        listBorders.add(new StickerItem(R.drawable.border_12));
        // Index 12 holds border_15, so from here on the index is three less than the drawable
        // number; the last index, 38, holds border_41.
        listBorders.add(new StickerItem(R.drawable.border_15));
        listBorders.add(new StickerItem(R.drawable.border_16));
        listBorders.add(new StickerItem(R.drawable.border_17));
        listBorders.add(new StickerItem(R.drawable.border_18));
        listBorders.add(new StickerItem(R.drawable.border_19));
        listBorders.add(new StickerItem(R.drawable.border_20));
        listBorders.add(new StickerItem(R.drawable.border_21));
        listBorders.add(new StickerItem(R.drawable.border_22));
        listBorders.add(new StickerItem(R.drawable.border_23));
        listBorders.add(new StickerItem(R.drawable.border_24));
        listBorders.add(new StickerItem(R.drawable.border_25));
        listBorders.add(new StickerItem(R.drawable.border_26));
        listBorders.add(new StickerItem(R.drawable.border_27));
        listBorders.add(new StickerItem(R.drawable.border_28));
        listBorders.add(new StickerItem(R.drawable.border_29));
        listBorders.add(new StickerItem(R.drawable.border_30));
        listBorders.add(new StickerItem(R.drawable.border_31));
        listBorders.add(new StickerItem(R.drawable.border_32));
        listBorders.add(new StickerItem(R.drawable.border_33));
        listBorders.add(new StickerItem(R.drawable.border_34));
        listBorders.add(new StickerItem(R.drawable.border_35));
        listBorders.add(new StickerItem(R.drawable.border_36));
        listBorders.add(new StickerItem(R.drawable.border_37));
        listBorders.add(new StickerItem(R.drawable.border_38));
        listBorders.add(new StickerItem(R.drawable.border_39));
        listBorders.add(new StickerItem(R.drawable.border_40));
        listBorders.add(new StickerItem(R.drawable.border_41));
        return listBorders;
    }

    /**
     * Same content and order as getBorderStickerPreview(), as 39 fresh StickerItem objects. The
     * two lists must change together, or a position taken from one no longer names the same border
     * in the other.
     */
    public static ArrayList<StickerItem> getBorderSticker() {
        ArrayList<StickerItem> listBorders = new ArrayList<>();
        listBorders.add(new StickerItem(R.drawable.border_1));
        listBorders.add(new StickerItem(R.drawable.border_2));
        listBorders.add(new StickerItem(R.drawable.border_3));
        listBorders.add(new StickerItem(R.drawable.border_4));
        listBorders.add(new StickerItem(R.drawable.border_5));
        listBorders.add(new StickerItem(R.drawable.border_6));
        listBorders.add(new StickerItem(R.drawable.border_7));
        listBorders.add(new StickerItem(R.drawable.border_8));
        listBorders.add(new StickerItem(R.drawable.border_9));
        listBorders.add(new StickerItem(R.drawable.border_10));
        listBorders.add(new StickerItem(R.drawable.border_11));
        listBorders.add(new StickerItem(R.drawable.border_12));
        listBorders.add(new StickerItem(R.drawable.border_15));
        listBorders.add(new StickerItem(R.drawable.border_16));
        listBorders.add(new StickerItem(R.drawable.border_17));
        listBorders.add(new StickerItem(R.drawable.border_18));
        listBorders.add(new StickerItem(R.drawable.border_19));
        listBorders.add(new StickerItem(R.drawable.border_20));
        listBorders.add(new StickerItem(R.drawable.border_21));
        listBorders.add(new StickerItem(R.drawable.border_22));
        listBorders.add(new StickerItem(R.drawable.border_23));
        listBorders.add(new StickerItem(R.drawable.border_24));
        listBorders.add(new StickerItem(R.drawable.border_25));
        listBorders.add(new StickerItem(R.drawable.border_26));
        listBorders.add(new StickerItem(R.drawable.border_27));
        listBorders.add(new StickerItem(R.drawable.border_28));
        listBorders.add(new StickerItem(R.drawable.border_29));
        listBorders.add(new StickerItem(R.drawable.border_30));
        listBorders.add(new StickerItem(R.drawable.border_31));
        listBorders.add(new StickerItem(R.drawable.border_32));
        listBorders.add(new StickerItem(R.drawable.border_33));
        listBorders.add(new StickerItem(R.drawable.border_34));
        listBorders.add(new StickerItem(R.drawable.border_35));
        listBorders.add(new StickerItem(R.drawable.border_36));
        listBorders.add(new StickerItem(R.drawable.border_37));
        listBorders.add(new StickerItem(R.drawable.border_38));
        listBorders.add(new StickerItem(R.drawable.border_39));
        listBorders.add(new StickerItem(R.drawable.border_40));
        listBorders.add(new StickerItem(R.drawable.border_41));
        return listBorders;
    }
}
