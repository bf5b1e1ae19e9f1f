// CPU stand-in for GPUImage's class GPUImageDivideBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDivideBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return o <= 0f ? (b > 0f ? 1f : 0f) : b / o;
    }
}
