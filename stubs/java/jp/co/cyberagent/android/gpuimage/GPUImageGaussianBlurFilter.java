// CPU stand-in for GPUImage's class GPUImageGaussianBlurFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    private final float blurSize;

    public GPUImageGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    /** Separable gaussian with sigma 2 * blurSize pixels and radius 2 * sigma; edges clamped, alpha kept. */
    @Override
    protected void apply(int[] argb, int width, int height) {
        // The library's blur samples a fixed nine taps whose spacing grows with blurSize; here the
        // kernel widens with blurSize instead, so results differ and large sizes cost more.
        float sigma = 2f * blurSize;
        int radius = (int) Math.ceil(2f * sigma);
        if (sigma <= 0f || radius < 1) return;
        float[] k = new float[2 * radius + 1];
        float sum = 0f;
        for (int i = -radius; i <= radius; i++) sum += k[i + radius] = (float) Math.exp(-i * i / (2 * sigma * sigma));
        for (int i = 0; i < k.length; i++) k[i] /= sum;
        int[] tmp = new int[argb.length];
        pass(argb, tmp, width, height, k, radius, 1, width);
        pass(tmp, argb, height, width, k, radius, width, 1);
    }

    /** Blurs along lines of length len (step apart), lines being stride apart. */
    private static void pass(int[] src, int[] dst, int len, int lines, float[] k, int radius, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int j = 0; j < len; j++) {
                float r = 0f, g = 0f, b = 0f;
                for (int t = -radius; t <= radius; t++) {
                    int p = src[base + Math.max(0, Math.min(len - 1, j + t)) * step];
                    float w = k[t + radius];
                    r += w * ((p >> 16) & 255);
                    g += w * ((p >> 8) & 255);
                    b += w * (p & 255);
                }
                int i = base + j * step;
                dst[i] = (src[i] & 0xff000000) | (Math.min(255, Math.round(r)) << 16) | (Math.min(255, Math.round(g)) << 8) | Math.min(255, Math.round(b));
            }
        }
    }
}
