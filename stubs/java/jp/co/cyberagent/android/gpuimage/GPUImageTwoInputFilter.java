// CPU stand-in for GPUImage's class GPUImageTwoInputFilter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap overlay;

    /** The overlay image, stretched to the filtered image's size when the sizes differ. */
    public void setBitmap(Bitmap bitmap) {
        overlay = bitmap;
    }

    /** Blends each pixel with the overlay, then composites the result over the base by overlay alpha. */
    @Override
    protected void apply(int[] argb, int width, int height) {
        if (overlay == null) return;
        int[] over = pixels(overlay, width, height);
        float[] b = new float[3], o = new float[3], r = new float[3];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            unpack(p, b);
            unpack(over[i], o);
            blend(b, o, r);
            float a = (over[i] >>> 24) / 255f;
            for (int k = 0; k < 3; k++) r[k] = b[k] + (clamp(r[k]) - b[k]) * a;
            argb[i] = pack(p >>> 24, r);
        }
    }

    /** Writes the blend of base b and overlay o (RGB in 0..1) to r; per channel via {@link #blend(float, float)}. */
    protected void blend(float[] b, float[] o, float[] r) {
        for (int k = 0; k < 3; k++) r[k] = blend(b[k], o[k]);
    }

    /** Per-channel blend mode; the base class returns the overlay (normal mode). */
    protected float blend(float b, float o) {
        return o;
    }
}
