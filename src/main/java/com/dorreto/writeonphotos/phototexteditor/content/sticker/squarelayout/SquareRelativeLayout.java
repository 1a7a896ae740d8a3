/*
 * RelativeLayout whose onMeasure hands the width constraint to both axes, so with an exact width
 * the layout and its children are measured as a square.
 */
package com.dorreto.writeonphotos.phototexteditor.content.sticker.squarelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec drops whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
