// CPU stand-in for GPUImage's class GPUImageGammaFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's gamma filter can also change it
     * through setGamma.
     */
    private final float gamma;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    protected void color(float[] c) {
        for (int k = 0; k < 3; k++) c[k] = (float) Math.pow(c[k], gamma);
    }
}
