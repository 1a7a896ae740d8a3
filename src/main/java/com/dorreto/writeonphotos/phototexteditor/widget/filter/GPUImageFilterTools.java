package com.dorreto.writeonphotos.phototexteditor.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Applies a Photoshop curves (.acv) file to a bitmap. The file is big-endian shorts: version,
 * curve count, then per curve a point count and (output, input) pairs; the curves are composite
 * RGB, red, green, blue (missing ones are identity, extra ones ignored). Each curve becomes a
 * 256-entry table through a natural cubic spline, and a pixel's channel c maps to
 * composite[channel[c]]. The work is done on the pixels here (GPUImage needs OpenGL ES).
 */
public class GPUImageFilterTools {
    private Bitmap bitmap;

    public GPUImageFilterTools(Context context) {
    }

    /**
     * Reads and closes the curve stream, then keeps a filtered copy of src for getBitmap; src is
     * left untouched.
     */
    public void filterImage(Bitmap src, InputStream curveFile) throws IOException {
        int[][] tables = readCurves(curveFile);
        int[] rgb = tables[0];
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = rgb[tables[1][(p >> 16) & 0xff]];
            int g = rgb[tables[2][(p >> 8) & 0xff]];
            int b = rgb[tables[3][p & 0xff]];
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        bitmap = out;
    }

    /** The last filtered bitmap, or null before the first filterImage. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Returns four 256-entry tables: composite, red, green, blue. */
    private static int[][] readCurves(InputStream curveFile) throws IOException {
        int[][] tables = new int[4][];
        try (DataInputStream in = new DataInputStream(curveFile)) {
            in.readShort(); // version
            int count = in.readShort();
            for (int c = 0; c < count; c++) {
                int n = in.readShort();
                float[] xs = new float[n], ys = new float[n];
                for (int k = 0; k < n; k++) {
                    ys[k] = in.readShort();
                    xs[k] = in.readShort();
                }
                if (c < 4) tables[c] = table(xs, ys);
            }
        }
        for (int c = 0; c < 4; c++) {
            if (tables[c] == null) tables[c] = table(new float[]{0, 255}, new float[]{0, 255});
        }
        return tables;
    }

    /**
     * Natural cubic spline through the points (sorted by input), flat beyond the end points,
     * sampled at 0..255 and clamped to 0..255.
     */
    private static int[] table(float[] xsIn, float[] ysIn) {
        int n = xsIn.length;
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) order[i] = i;
        Arrays.sort(order, (a, b) -> Float.compare(xsIn[a], xsIn[b]));
        float[] x = new float[n], y = new float[n];
        for (int i = 0; i < n; i++) {
            x[i] = xsIn[order[i]];
            y[i] = ysIn[order[i]];
        }
        // Second derivatives by the tridiagonal (Thomas) solve, zero at both ends.
        float[] d2 = new float[n];
        float[] u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            float p = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) d2[i] = d2[i] * d2[i + 1] + u[i];

        int[] out = new int[256];
        int seg = 0;
        for (int v = 0; v < 256; v++) {
            float val;
            if (n == 0) {
                val = v;
            } else if (n == 1 || v <= x[0]) {
                val = y[0];
            } else if (v >= x[n - 1]) {
                val = y[n - 1];
            } else {
                while (v > x[seg + 1]) seg++;
                float hgt = x[seg + 1] - x[seg];
                float a = (x[seg + 1] - v) / hgt, b = (v - x[seg]) / hgt;
                val = a * y[seg] + b * y[seg + 1]
                        + ((a * a * a - a) * d2[seg] + (b * b * b - b) * d2[seg + 1]) * hgt * hgt / 6;
            }
            out[v] = Math.max(0, Math.min(255, Math.round(val)));
        }
        return out;
    }
}
