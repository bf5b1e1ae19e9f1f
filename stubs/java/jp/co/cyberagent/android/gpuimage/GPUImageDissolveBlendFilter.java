// CPU stand-in for GPUImage's class GPUImageDissolveBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDissolveBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return 0.5f * b + 0.5f * o;
    }
}
