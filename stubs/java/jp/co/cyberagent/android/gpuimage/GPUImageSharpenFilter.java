// CPU stand-in for GPUImage's class GPUImageSharpenFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's sharpen filter can also change it
     * through setSharpness.
     */
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    /** c * (1 + 4s) - s * (sum of the 4 neighbours), edges clamped. */
    @Override
    protected void apply(int[] argb, int width, int height) {
        if (sharpness == 0f) return;
        int[] src = argb.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int l = src[y * width + Math.max(x - 1, 0)], r = src[y * width + Math.min(x + 1, width - 1)];
                int u = src[Math.max(y - 1, 0) * width + x], d = src[Math.min(y + 1, height - 1) * width + x];
                int out = src[i] & 0xff000000;
                for (int s = 0; s < 24; s += 8) {
                    float n = ((l >> s) & 255) + ((r >> s) & 255) + ((u >> s) & 255) + ((d >> s) & 255);
                    float v = ((src[i] >> s) & 255) * (1 + 4 * sharpness) - sharpness * n;
                    out |= Math.max(0, Math.min(255, Math.round(v))) << s;
                }
                argb[i] = out;
            }
        }
    }
}
