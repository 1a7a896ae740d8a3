/*
 * Extends FontText with an integer tab type; the three-argument constructor leaves it at 0, while
 * the four-argument one sets it.
 */
package com.dorreto.writeonphotos.phototexteditor.model;

public class FontTextNew extends FontText {
    public int tabType;
    public FontTextNew(int image,String name,boolean isNew){
        super(image,name,isNew);
    }
    public FontTextNew(int image,String name,boolean isNew,int tabType){
        super(image,name,isNew);
        this.tabType =tabType;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
