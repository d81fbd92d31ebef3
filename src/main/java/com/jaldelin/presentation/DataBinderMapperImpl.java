/*
 * Data binding mapper for this module, whose lookup tables are empty; its own getDataBinder calls
 * return null, and collectDependencies adds the base adapters mapper so lookups can go on to it.
 */
package com.jaldelin.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a positive marker for layouts this mapper binds; SparseIntArray.get
     * returns 0 for absent keys, so the tag checks below fire only for listed layouts.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    /**
     * Holding the map in a nested class delays building it until getLayoutId first reads it, by
     * the language's class initialization rules.
     */
    private static class IdHolder {
        static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // Null or empty arrays return before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = IdHolder.idByName.get(tag);
        // Unboxes the stored id; an unknown tag yields 0, the same as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module has no variables of its own.
        return null;
    }
}
