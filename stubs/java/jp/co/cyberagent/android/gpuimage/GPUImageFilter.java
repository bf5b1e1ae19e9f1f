// CPU stand-in for GPUImage's class GPUImageFilter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Filters run on the CPU over an ARGB int array through apply and color, not through OpenGL
 * shaders as in the library; a plain instance leaves pixels unchanged, as the library's base
 * filter does.
 */
public class GPUImageFilter {
    public GPUImageFilter() {
    }

    /** Filters the ARGB pixels in place; by default maps each pixel's RGB through {@link #color}. */
    protected void apply(int[] argb, int width, int height) {
        float[] c = new float[3];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            unpack(p, c);
            color(c);
            argb[i] = pack(p >>> 24, c);
        }
    }

    /** Per-pixel colour hook on RGB values in 0..1, changed in place. Identity here. */
    protected void color(float[] c) {
    }

    protected static void unpack(int p, float[] c) {
        c[0] = ((p >> 16) & 255) / 255f;
        c[1] = ((p >> 8) & 255) / 255f;
        c[2] = (p & 255) / 255f;
    }

    protected static int pack(int alpha, float[] c) {
        return (alpha << 24) | (to255(c[0]) << 16) | (to255(c[1]) << 8) | to255(c[2]);
    }

    protected static int to255(float v) {
        int i = Math.round(v * 255f);
        return i < 0 ? 0 : i > 255 ? 255 : i;
    }

    protected static float clamp(float v) {
        return v < 0f ? 0f : v > 1f ? 1f : v;
    }

    /** Pixels of bitmap, resampled bilinearly to width x height when its size differs. */
    protected static int[] pixels(Bitmap b, int width, int height) {
        int sw = b.getWidth(), sh = b.getHeight();
        int[] s = new int[sw * sh];
        b.getPixels(s, 0, sw, 0, 0, sw, sh);
        if (sw == width && sh == height) return s;
        int[] d = new int[width * height];
        for (int y = 0; y < height; y++) {
            float fy = Math.max(0f, Math.min(sh - 1f, (y + 0.5f) * sh / height - 0.5f));
            int y0 = (int) fy, y1 = Math.min(y0 + 1, sh - 1);
            float ty = fy - y0;
            for (int x = 0; x < width; x++) {
                float fx = Math.max(0f, Math.min(sw - 1f, (x + 0.5f) * sw / width - 0.5f));
                int x0 = (int) fx, x1 = Math.min(x0 + 1, sw - 1);
                float tx = fx - x0;
                int a = s[y0 * sw + x0], bb = s[y0 * sw + x1], c = s[y1 * sw + x0], e = s[y1 * sw + x1];
                int r = 0;
                for (int sh8 = 0; sh8 < 32; sh8 += 8) {
                    float top = ((a >>> sh8) & 255) * (1 - tx) + ((bb >>> sh8) & 255) * tx;
                    float bot = ((c >>> sh8) & 255) * (1 - tx) + ((e >>> sh8) & 255) * tx;
                    r |= Math.round(top * (1 - ty) + bot * ty) << sh8;
                }
                d[y * width + x] = r;
            }
        }
        return d;
    }
}
