// CPU stand-in for GPUImage's class GPUImageContrastFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's contrast filter can also change it
     * through setContrast.
     */
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void color(float[] c) {
        for (int k = 0; k < 3; k++) c[k] = (c[k] - 0.5f) * contrast + 0.5f;
    }
}
