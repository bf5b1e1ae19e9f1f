// CPU stand-in for GPUImage's class GPUImageDifferenceBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return Math.abs(b - o);
    }
}
