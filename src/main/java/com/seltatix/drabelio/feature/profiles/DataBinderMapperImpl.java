/*
 * Maps layouts to generated bindings for a module that has none of its own. Both getDataBinder
 * methods return null and getLayoutId returns 0. collectDependencies gives the framework three
 * other mappers to search for layouts this one does not know.
 */
package com.seltatix.drabelio.feature.profiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBindingMapper of this module. It has no layout bindings of its own and
 * delegates to the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and never filled, so get returns its default 0 for every layout id.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Since the lookup yields 0 here, the tag check is skipped and the method falls through to
        // null.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The null and length guards come first, so views[0] is read only when the array has an
        // element.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layouts of its own, so no tag names one here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the data binding id for all properties; any other id is unknown to this module
        // and gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mappers appear in the returned list in the order they are added.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.seltatix.drabelio.android.common.DataBinderMapperImpl());
        result.add(new com.seltatix.toolkit.DataBinderMapperImpl());
        return result;
    }
}
