// CPU stand-in for GPUImage's class GPUImageAlphaBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
    @Override
    protected float blend(float b, float o) {
        return o;
    }
}
