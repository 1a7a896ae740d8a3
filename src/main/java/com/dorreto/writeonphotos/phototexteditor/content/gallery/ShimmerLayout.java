/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorreto.writeonphotos.phototexteditor.content.gallery;

public class ShimmerLayout {
}
