package models;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A filter as listed in the mirror screen: its shown name and the filter itself.
 */
public class FilterItem {
    public String name;
    /**
     * FilterAdapter shows only name; filter is the filter object itself.
     */
    public GPUImageFilter filter;

    public FilterItem(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }
}
