// CPU stand-in for GPUImage's class GPUImageDarkenBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return Math.min(b, o);
    }
}
