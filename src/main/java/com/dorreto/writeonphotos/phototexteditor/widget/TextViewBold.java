/*
 * Each constructor lets the parent class apply its XML attributes first, then sets the typeface
 * again with the bold style, so the typeface from the layout is kept.
 */
package com.dorreto.writeonphotos.phototexteditor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always draws its text in the bold style of its typeface.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This call comes after super, so getTypeface returns the typeface that the attributes
        // set.
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
