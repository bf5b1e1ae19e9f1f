// CPU stand-in for GPUImage's class GPUImageLightenBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return Math.max(b, o);
    }
}
