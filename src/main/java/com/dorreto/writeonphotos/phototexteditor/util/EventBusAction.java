/*
 * Action-name strings for app events, each holding a distinct value; EDIT_ART_WORD's value differs
 * in case from its constant name.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

public class EventBusAction {
    public static final String ADD_ART_WORD = "ADD_ART_WORD";
    public static final String EDIT_ART_WORD = "Edit_ART_WORD";
    public static final String ADD_STICKER = "ADD_STICKER";
    public static final String ADD_OR_EDIT_TEXT = "ADD_OR_EDIT_TEXT";
    public static final String UPDATE_SUGGESION = "UPDATE_SUGGESION";
    public static final String RELOAD_MAIN_PHOTO = "RELOAD_MAIN_PHOTO";
}
