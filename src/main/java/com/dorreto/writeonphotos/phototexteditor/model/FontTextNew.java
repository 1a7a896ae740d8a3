package com.dorreto.writeonphotos.phototexteditor.model;

/**
 * FontText plus a tabType; the three-argument constructor leaves tabType at 0.
 */
public class FontTextNew extends FontText {
    public int tabType;
    public FontTextNew(int typeOrId,String patch,boolean Mine){
        super(typeOrId,patch,Mine);
    }
    public FontTextNew(int typeOrId,String patch,boolean Mine,int tabType){
        super(typeOrId,patch,Mine);
        this.tabType =tabType;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
