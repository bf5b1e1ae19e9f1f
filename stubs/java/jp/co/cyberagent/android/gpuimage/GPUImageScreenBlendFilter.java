// CPU stand-in for GPUImage's class GPUImageScreenBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return 1f - (1f - b) * (1f - o);
    }
}
