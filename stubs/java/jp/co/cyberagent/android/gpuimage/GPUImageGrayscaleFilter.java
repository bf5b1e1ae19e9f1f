// CPU stand-in for GPUImage's class GPUImageGrayscaleFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    protected void color(float[] c) {
        c[0] = c[1] = c[2] = 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
    }
}
