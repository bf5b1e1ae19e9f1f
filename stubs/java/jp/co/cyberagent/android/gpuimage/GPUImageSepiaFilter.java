// CPU stand-in for GPUImage's class GPUImageSepiaFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
    /**
     * Fixed weights here, whereas the library's sepia filter is a colour-matrix filter with an
     * adjustable intensity.
     */
    @Override
    protected void color(float[] c) {
        float r = c[0], g = c[1], b = c[2];
        c[0] = 0.393f * r + 0.769f * g + 0.189f * b;
        c[1] = 0.349f * r + 0.686f * g + 0.168f * b;
        c[2] = 0.272f * r + 0.534f * g + 0.131f * b;
    }
}
