/*
 * Callback interface whose single method a listener implements to react to an align click.
 */
package com.dorreto.writeonphotos.phototexteditor.listener;

public interface EventAlign {
    void onAlignClick();
}
