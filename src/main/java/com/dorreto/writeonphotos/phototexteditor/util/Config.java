/*
 * String keys naming text-style changes and save-quality choices; StickerUtil switches on the
 * CHANGE_ keys, so their values must stay distinct.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

public class Config {
    /**
     * Typed as Object, so callers get an Object and must cast it to use it as a String.
     */
    public static final Object QUOTE_INTENT = "quote intent";

    public static final String CHANGE_ALIGN = "change align";
    public static final String CHANGE_COLOR = "change color";
    public static final String CHANGE_NEON = "change neon";
    public static final String CHANGE_TXT_FONT = "change text font";
    public static final String CHANGE_SHADOW = "change shadow";

    public static final String SAVE_HD = "save hd";
    public static final String SAVE_HQ = "save hq";
    public static final String SAVE_SD = "save sd";
    public static final String SAVE_FULL_HD = "save full hd";
    public static final String SAVE_AUTO = "save auto";

}
