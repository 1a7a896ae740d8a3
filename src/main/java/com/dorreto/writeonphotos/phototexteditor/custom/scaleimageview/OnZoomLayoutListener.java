package com.dorreto.writeonphotos.phototexteditor.custom.scaleimageview;

/**
 * Reports what a ZoomLayout does with its child. Factors are the child's zoom, 1 being unzoomed.
 */
public interface OnZoomLayoutListener {
    void onScale(float factorX);

    void onScaleFinished(float factorX);

    void onTouchDown();

    void onTouchUp();

    /**
     * Called whenever the zoom factor changes, including reset() back to 1.
     */
    void onZoomLayoutScale(float factorX);
}
