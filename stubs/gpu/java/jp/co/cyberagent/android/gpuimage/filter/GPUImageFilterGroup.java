// Stand-in for GPUImage's filter group (jp.co.cyberagent.android:gpuimage), on the test class path only:
// the constructors and setters the app calls. GPUImage itself gives every filter one plain treatment.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.List;

/**
 * The list is dropped, while the library's group keeps it and runs each filter in turn.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    }
}
