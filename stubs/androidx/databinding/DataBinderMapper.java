/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (galnovan.englishnotify.DataBinderMapperImpl and
 * DataBindingUtil), because the real runtime is not served here.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout (by its layout resource id) into its binding object.
 * A mapper returns null for a layout it does not know.
 */
public abstract class DataBinderMapper {

    public DataBinderMapper() {
    }

    /** Binding for a layout whose root is the single view {@code view}, or null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a layout with several root views, or null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Other mappers this one relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
