/*
 * Checks that GPUImageFilterTools applies tone curves read from .acv data to bitmaps. acv() writes
 * the curve file in memory and filter() runs a new tools instance over a source bitmap. The tests
 * expect the first curve in the file to act on all channels, applied after the per-channel curves
 * that follow it. The source bitmap must stay unchanged. A curve passes through its points and
 * stays flat beyond the first and last ones.
 */
package com.dorreto.writeonphotos.phototexteditor.widget.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPUImageFilterToolsTest {
    /**
     * Two points mapping 0 to 0 and 255 to 255, so every value maps to itself.
     */
    private static final int[][] IDENTITY = {{0, 0}, {255, 255}};

    /** An .acv file: version, curve count, then per curve its (input, output) points written as (output, input). */
    private static ByteArrayInputStream acv(int[][]... curves) throws IOException {
        // DataOutputStream writes big-endian shorts; for example, acv(IDENTITY) gives 1, 1, 2, 0,
        // 0, 255, 255.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(1);
        out.writeShort(curves.length);
        for (int[][] curve : curves) {
            out.writeShort(curve.length);
            for (int[] p : curve) {
                // The output is written before the input, so {20, 40} is stored as 40 then 20.
                out.writeShort(p[1]);
                out.writeShort(p[0]);
            }
        }
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    /**
     * A new tools object is made for each call, and the result is read back with getBitmap after
     * filterImage.
     */
    private static Bitmap filter(Bitmap src, ByteArrayInputStream curves) throws IOException {
        GPUImageFilterTools tools = new GPUImageFilterTools(RuntimeEnvironment.getApplication());
        tools.filterImage(src, curves);
        return tools.getBitmap();
    }

    private static Bitmap twoPixels() {
        Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.argb(255, 10, 100, 200));
        src.setPixel(1, 0, Color.argb(255, 255, 0, 64));
        return src;
    }

    @Test
    public void identityKeepsPixelsAndInvertingCurveInvertsThem() throws IOException {
        Bitmap src = twoPixels();
        // The four curves are the composite curve, then one each for red, green and blue.
        Bitmap same = filter(src, acv(IDENTITY, IDENTITY, IDENTITY, IDENTITY));
        assertEquals(src.getPixel(0, 0), same.getPixel(0, 0));
        assertEquals(src.getPixel(1, 0), same.getPixel(1, 0));

        // A single inverting curve maps v to 255 - v: 10, 100, 200 become 245, 155, 55, and 255,
        // 0, 64 become 0, 255, 191.
        Bitmap inverted = filter(src, acv(new int[][]{{0, 255}, {255, 0}}));
        assertEquals(Color.argb(255, 245, 155, 55), inverted.getPixel(0, 0));
        assertEquals(Color.argb(255, 0, 255, 191), inverted.getPixel(1, 0));
        // The source bitmap is left as it was.
        assertEquals(Color.argb(255, 10, 100, 200), src.getPixel(0, 0));
    }

    @Test
    public void channelCurveIsAppliedBeforeTheCompositeCurve() throws IOException {
        // Red is halved (255 -> 128), then the composite inverts every channel.
        Bitmap out = filter(twoPixels(), acv(new int[][]{{0, 255}, {255, 0}}, new int[][]{{0, 0}, {255, 128}}, IDENTITY, IDENTITY));
        // Red 10 halves to 5 and then inverts to 250; red 255 halves to 128 and inverts to 127,
        // while green and blue are only inverted.
        assertEquals(Color.argb(255, 250, 155, 55), out.getPixel(0, 0));
        assertEquals(Color.argb(255, 127, 255, 191), out.getPixel(1, 0));
    }

    @Test
    public void curvePassesThroughItsPointsAndIsFlatBeyondThem() throws IOException {
        Bitmap src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.rgb(10, 10, 10));
        src.setPixel(1, 0, Color.rgb(128, 128, 128));
        src.setPixel(2, 0, Color.rgb(250, 250, 250));
        // Points out of order on purpose: the file need not sort them.
        Bitmap out = filter(src, acv(new int[][]{{200, 230}, {20, 40}, {128, 180}}));
        assertEquals(Color.rgb(40, 40, 40), out.getPixel(0, 0));
        assertEquals(Color.rgb(180, 180, 180), out.getPixel(1, 0));
        assertEquals(Color.rgb(230, 230, 230), out.getPixel(2, 0));
    }
}
