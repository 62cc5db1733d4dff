// Stand-in for GPUImage's filter group (jp.co.cyberagent.android:gpuimage) on the test class path
// only, where there is no OpenGL ES: the filters applied one after the other on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<GPUImageFilter>();
    }

    @Override
    int[] filter(int[] pixels, int width, int height) {
        int[] out = pixels;
        for (GPUImageFilter filter : filters) {
            out = filter.filter(out, width, height);
        }
        return out;
    }
}
