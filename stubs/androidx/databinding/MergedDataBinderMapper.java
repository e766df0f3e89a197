/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (the app-level androidx.databinding.DataBinderMapperImpl and
 * DataBindingUtil), because the real runtime is not served here.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mapper made of other mappers: each lookup asks them in the order they were added and returns
 * the first non-null binding.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mAddedClasses = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();

    public MergedDataBinderMapper() {
    }

    /**
     * Adds {@code mapper} and, recursively, what its {@link #collectDependencies()} returns.
     * Each mapper class is kept once; a later instance of an already added class is ignored.
     */
    public void addMapper(DataBinderMapper mapper) {
        // A null mapper is ignored here; the library's addMapper calls getClass() on it and throws
        // NullPointerException.
        if (mapper == null) {
            return;
        }
        synchronized (mAddedClasses) {
            if (!mAddedClasses.add(mapper.getClass())) {
                return;
            }
        }
        mMappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // A miss returns null at once; the library's merged mapper first tries to load
        // feature-module mappers and then asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
