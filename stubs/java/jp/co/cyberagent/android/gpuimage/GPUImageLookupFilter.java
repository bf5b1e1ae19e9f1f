// CPU stand-in for GPUImage's class GPUImageLookupFilter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private int[] table;
    private int tw, tile;
    private final float[] a = new float[3], b = new float[3];

    /** An 8x8 grid of square tiles (64x64 in the usual 512x512 table). */
    public void setBitmap(Bitmap bitmap) {
        table = null;
        if (bitmap == null || bitmap.getWidth() < 8 || bitmap.getHeight() < 8) return;
        tw = bitmap.getWidth();
        tile = Math.min(tw, bitmap.getHeight()) / 8;
        table = pixels(bitmap, tw, bitmap.getHeight());
    }

    @Override
    protected void color(float[] c) {
        if (table == null) return;
        float blue = c[2] * 63f;
        int q1 = (int) blue, q2 = Math.min(63, q1 + 1);
        float t = blue - q1;
        float x = c[0] * (tile - 1), y = c[1] * (tile - 1);
        sample(q1, x, y, a);
        sample(q2, x, y, b);
        // The looked-up colour fully replaces the original, whereas the library's lookup filter
        // mixes the two by an intensity that defaults to 1, so only full strength is imitated.
        for (int i = 0; i < 3; i++) c[i] = a[i] + (b[i] - a[i]) * t;
    }

    /** Bilinear sample at (x, y) inside tile q. */
    private void sample(int q, float x, float y, float[] out) {
        int ox = (q % 8) * tile, oy = (q / 8) * tile;
        int x0 = (int) x, y0 = (int) y, x1 = Math.min(x0 + 1, tile - 1), y1 = Math.min(y0 + 1, tile - 1);
        float tx = x - x0, ty = y - y0;
        int p00 = table[(oy + y0) * tw + ox + x0], p10 = table[(oy + y0) * tw + ox + x1];
        int p01 = table[(oy + y1) * tw + ox + x0], p11 = table[(oy + y1) * tw + ox + x1];
        for (int i = 0; i < 3; i++) {
            int s = 16 - 8 * i;
            float top = ((p00 >> s) & 255) * (1 - tx) + ((p10 >> s) & 255) * tx;
            float bot = ((p01 >> s) & 255) * (1 - tx) + ((p11 >> s) & 255) * tx;
            out[i] = (top * (1 - ty) + bot * ty) / 255f;
        }
    }
}
