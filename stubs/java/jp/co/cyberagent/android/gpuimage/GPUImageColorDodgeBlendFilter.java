// CPU stand-in for GPUImage's class GPUImageColorDodgeBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return o >= 1f ? 1f : b / (1f - o);
    }
}
