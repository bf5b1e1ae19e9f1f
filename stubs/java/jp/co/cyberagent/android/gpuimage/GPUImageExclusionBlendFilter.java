// CPU stand-in for GPUImage's class GPUImageExclusionBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExclusionBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return b + o - 2f * b * o;
    }
}
