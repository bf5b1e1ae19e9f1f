// CPU stand-in for GPUImage's class GPUImageToneCurveFilter.
package jp.co.cyberagent.android.gpuimage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    /** Composite RGB, red, green and blue curves, each 256 entries. */
    private final int[][] curves = new int[4][];

    public GPUImageToneCurveFilter() {
        for (int k = 0; k < 4; k++) curves[k] = identity();
    }

    /** Reads a Photoshop .acv file; a null or unreadable stream leaves identity curves. */
    public void setFromCurveFileInputStream(InputStream input) {
        if (input == null) return;
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort();
            int count = in.readShort();
            int[][] read = new int[4][];
            for (int k = 0; k < count; k++) {
                int n = in.readShort();
                float[] xs = new float[n], ys = new float[n];
                for (int i = 0; i < n; i++) {
                    ys[i] = in.readShort();
                    xs[i] = in.readShort();
                }
                if (k < 4) read[k] = spline(xs, ys);
            }
            for (int k = 0; k < 4; k++) curves[k] = read[k] != null ? read[k] : identity();
        } catch (IOException | RuntimeException e) {
            for (int k = 0; k < 4; k++) curves[k] = identity();
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void apply(int[] argb, int width, int height) {
        int[] m = curves[0];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            // The composite curve and the channel curve are chained here: composite 100→120, then
            // red 120→130, gives 130. The library instead adds both curves' offsets from identity
            // at the input value, 100 + 20 + red's offset at 100, so results differ when both
            // curves bend.
            int r = curves[1][m[(p >> 16) & 255]], g = curves[2][m[(p >> 8) & 255]], b = curves[3][m[p & 255]];
            argb[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }

    private static int[] identity() {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) t[i] = i;
        return t;
    }

    /** Natural cubic spline through the points (sorted by x), held flat outside them, clamped to 0..255. */
    private static int[] spline(float[] xs, float[] ys) {
        int n = xs.length;
        if (n == 0) return identity();
        float[] x = new float[n], y = new float[n];
        int m = 0;
        for (int i = 0; i < n; i++) { // insertion sort by x, dropping repeated x
            int j = m;
            while (j > 0 && x[j - 1] > xs[i]) j--;
            if (j > 0 && x[j - 1] == xs[i]) continue;
            System.arraycopy(x, j, x, j + 1, m - j);
            System.arraycopy(y, j, y, j + 1, m - j);
            x[j] = xs[i];
            y[j] = ys[i];
            m++;
        }
        // Second derivatives by the tridiagonal (Thomas) algorithm, zero at both ends.
        float[] d2 = new float[m], u = new float[m];
        for (int i = 1; i < m - 1; i++) {
            float sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            float p = sig * d2[i - 1] + 2f;
            d2[i] = (sig - 1f) / p;
            float dy = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6f * dy / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int i = m - 2; i >= 0; i--) d2[i] = d2[i] * d2[i + 1] + u[i];
        int[] t = new int[256];
        int seg = 0;
        for (int v = 0; v < 256; v++) {
            float r;
            if (m == 1 || v <= x[0]) r = y[0];
            else if (v >= x[m - 1]) r = y[m - 1];
            else {
                while (v > x[seg + 1]) seg++;
                float h = x[seg + 1] - x[seg], a = (x[seg + 1] - v) / h, b = (v - x[seg]) / h;
                r = a * y[seg] + b * y[seg + 1] + ((a * a * a - a) * d2[seg] + (b * b * b - b) * d2[seg + 1]) * h * h / 6f;
            }
            t[v] = Math.max(0, Math.min(255, Math.round(r)));
        }
        return t;
    }
}
