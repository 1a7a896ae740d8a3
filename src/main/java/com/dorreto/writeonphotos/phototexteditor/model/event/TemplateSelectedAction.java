/*
 * Serializable event action carrying a chosen template's image resource id, color hex string, type
 * value, image path and an update flag. Each constructor fills a different subset and setters fill
 * the rest; anything left unset keeps the Java default of 0, null or false.
 */
package com.dorreto.writeonphotos.phototexteditor.model.event;

import java.io.Serializable;

public class TemplateSelectedAction extends ObserverAction implements Serializable {

    private boolean update;
    private int imageResId;
    private String colorHex;
    private int typeRes;

    private String imagePath;

    public TemplateSelectedAction() {

    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Image-only form: colorHex stays null.
     */
    public TemplateSelectedAction(int imageResId) {

        this.imageResId = imageResId;
    }

    public TemplateSelectedAction(int imageResId, String colorHex) {
        this.imageResId = imageResId;
        this.colorHex = colorHex;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Color-only form: imageResId stays 0.
     */
    public TemplateSelectedAction(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getTypeRes() {
        return typeRes;
    }

    public void setTypeRes(int typeRes) {
        this.typeRes = typeRes;
    }
}
