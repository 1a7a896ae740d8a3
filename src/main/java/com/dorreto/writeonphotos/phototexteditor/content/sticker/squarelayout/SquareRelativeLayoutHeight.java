/*
 * RelativeLayout whose onMeasure hands the height constraint to both axes, so with an exact height
 * the layout is measured as a square sized by its height.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker.squarelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayoutHeight extends RelativeLayout {

    public SquareRelativeLayoutHeight(Context context) {
        super(context);
    }

    public SquareRelativeLayoutHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayoutHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming width spec is ignored, and the parent's height constraint bounds the width
        // too.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
