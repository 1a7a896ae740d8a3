/*
 * Serializable holder for one quote's category, source and contents text, with plain getters and
 * setters.
 */
package com.dorreto.writeonphotos.phototexteditor.model;

import java.io.Serializable;

public class Quotes implements Serializable {
    private String Categorys;
    private String Source;
    private String Contents;

    /**
     * Starts every field as an empty string, so getters return non-null until a setter is given
     * null.
     */
    public Quotes() {
        this.Categorys = "";
        this.Source = "";
        this.Contents = "";
    }

    public String getCategorys() {
        return Categorys;
    }

    public void setCategorys(String categorys) {
        Categorys = categorys;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }
}
