package com.dorreto.writeonphotos.phototexteditor.model;

/**
 * One font entry: a preview image resource, the font's name and whether it is marked new.
 */
public class FontText {
    private int image;
    private String name;
    private boolean isNew;

    public FontText(int image, String name, boolean isNew) {
        this.image = image;
        this.name = name;
        this.isNew = isNew;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isNew() {
        return isNew;
    }
}
