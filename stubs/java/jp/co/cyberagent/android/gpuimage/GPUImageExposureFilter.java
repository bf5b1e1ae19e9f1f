// CPU stand-in for GPUImage's class GPUImageExposureFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's exposure filter can also change it
     * through setExposure.
     */
    private final float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void color(float[] c) {
        float f = (float) Math.pow(2, exposure);
        for (int k = 0; k < 3; k++) c[k] *= f;
    }
}
