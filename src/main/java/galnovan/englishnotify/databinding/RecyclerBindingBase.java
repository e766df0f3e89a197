/*
 * Exposes a coordinator layout and a recycler view as public final fields of a binding that
 * declares no variables or setters of its own.
 */
package galnovan.englishnotify.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that only stores the two views.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;

    /**
     * Passes the local field count to ViewDataBinding and stores both views as given.
     */
    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }
}
