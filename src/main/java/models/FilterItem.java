package models;

import v8.c_2;

/**
 * A filter as listed in the mirror screen: its shown name and the filter itself.
 */
public class FilterItem {
    public String name;
    public c_2 filter;

    public FilterItem(String name, c_2 filter) {
        this.name = name;
        this.filter = filter;
    }
}
