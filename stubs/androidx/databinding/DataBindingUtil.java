/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (common/BaseViewModelFragment.kt, common/BaseActivity.java,
 * databinding/AbstractNavigationHeaderBinding.java), because the real runtime is not served here.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout and returns its binding. Layouts are looked up through the application-level
 * {@link DataBinderMapperImpl}, which joins the app's own mapper.
 */
public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /** The component bindings get when the caller names none. This app never sets one. */
    private static final DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /** The default binding component: always null in this app. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null because this stub has no setDefaultComponent; the library lets an app
        // install a default component here.
        return sDefaultComponent;
    }

    /**
     * Inflates {@code layoutId} and returns its binding, or null when no mapper knows the layout.
     * With {@code attachToParent} and a parent, the views the layout added to the parent are bound.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attach = parent != null && attachToParent;
        int childrenBefore = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attach) {
            return bindAddedChildren(bindingComponent, parent, childrenBefore, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets the activity's content to {@code layoutId} and returns the binding of the layout's
     * root, which is the child of the window's content frame.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindAddedChildren(sDefaultComponent, contentView, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAddedChildren(
            DataBindingComponent bindingComponent, ViewGroup parent, int startChild, int layoutId) {
        int added = parent.getChildCount() - startChild;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(startChild), layoutId);
        }
        View[] views = new View[Math.max(added, 0)];
        for (int i = 0; i < views.length; i++) {
            views[i] = parent.getChildAt(startChild + i);
        }
        return (T) sMapper.getDataBinder(bindingComponent, views, layoutId);
    }
}
