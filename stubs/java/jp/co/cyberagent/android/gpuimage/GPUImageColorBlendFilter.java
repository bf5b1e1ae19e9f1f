// CPU stand-in for GPUImage's class GPUImageColorBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBlendFilter extends GPUImageTwoInputFilter {
    /** Hue and saturation of the overlay with the luminosity of the base. */
    @Override
    protected void blend(float[] b, float[] o, float[] r) {
        float d = lum(b) - lum(o);
        for (int k = 0; k < 3; k++) r[k] = o[k] + d;
        float l = lum(r), n = Math.min(r[0], Math.min(r[1], r[2])), x = Math.max(r[0], Math.max(r[1], r[2]));
        for (int k = 0; k < 3; k++) {
            if (n < 0f) r[k] = l + (r[k] - l) * l / (l - n);
            if (x > 1f) r[k] = l + (r[k] - l) * (1f - l) / (x - l);
        }
    }

    private static float lum(float[] c) {
        return 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2];
    }
}
