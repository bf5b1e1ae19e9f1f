// CPU stand-in for GPUImage's class GPUImageFilterGroup.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    @Override
    protected void apply(int[] argb, int width, int height) {
        if (filters == null) return;
        for (GPUImageFilter f : filters) {
            if (f != null) f.apply(argb, width, height);
        }
    }
}
