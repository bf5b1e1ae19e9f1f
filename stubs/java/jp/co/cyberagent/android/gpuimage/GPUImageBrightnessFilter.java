// CPU stand-in for GPUImage's class GPUImageBrightnessFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's brightness filter can also change it
     * through setBrightness.
     */
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void color(float[] c) {
        for (int k = 0; k < 3; k++) c[k] += brightness;
    }
}
