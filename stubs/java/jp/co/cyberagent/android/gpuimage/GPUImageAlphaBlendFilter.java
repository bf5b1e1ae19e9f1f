// CPU stand-in for GPUImage's class GPUImageAlphaBlendFilter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
    // The inherited per-channel blend returns the overlay, composited over the base by overlay alpha.
}
