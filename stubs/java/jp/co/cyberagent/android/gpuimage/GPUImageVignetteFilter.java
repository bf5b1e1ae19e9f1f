// CPU stand-in for GPUImage's class GPUImageVignetteFilter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
    /**
     * Fixed at construction in this stub, while the library's vignette filter has setters for
     * centre, colour, start and end.
     */
    private final float cx, cy, start, end;
    private final float[] color;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        cx = center.x;
        cy = center.y;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    /** Mixes toward color by smoothstep(start, end, distance from center in texture coordinates). */
    @Override
    protected void apply(int[] argb, int width, int height) {
        float[] c = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f) / width - cx, dy = (y + 0.5f) / height - cy;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                float t = end > start ? clamp((d - start) / (end - start)) : d < start ? 0f : 1f;
                t = t * t * (3f - 2f * t);
                int i = y * width + x;
                unpack(argb[i], c);
                for (int k = 0; k < 3; k++) c[k] += (color[k] - c[k]) * t;
                argb[i] = pack(argb[i] >>> 24, c);
            }
        }
    }
}
