// CPU stand-in for GPUImage's class GPUImageSaturationFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's saturation filter can also change it
     * through setSaturation.
     */
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void color(float[] c) {
        float l = 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
        for (int k = 0; k < 3; k++) c[k] = l + (c[k] - l) * saturation;
    }
}
