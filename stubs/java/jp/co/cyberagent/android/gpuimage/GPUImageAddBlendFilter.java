// CPU stand-in for GPUImage's class GPUImageAddBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return b + o;
    }
}
