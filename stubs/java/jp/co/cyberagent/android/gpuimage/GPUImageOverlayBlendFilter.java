// CPU stand-in for GPUImage's class GPUImageOverlayBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return b < 0.5f ? 2f * b * o : 1f - 2f * (1f - b) * (1f - o);
    }
}
