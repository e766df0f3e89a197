/*
 * Builds the statistics binding by looking up five views under the inflated root and passing them
 * to the base constructor. It keeps a dirty-flag word for the rebind cycle, but executeBindings
 * only clears it, so no view takes a value from the StatisticViewModel.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import galnovan.englishnotify.R;
import galnovan.englishnotify.ui.statistic.StatisticViewModel;

public class StatisticBindingImpl extends AbstractStatisticBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 4 of the array that mapBindings returns; slot 0 holds the
     * CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar_statistic_own_words, 1);
        sViewsWithIds.put(R.id.text_statistic_own_words_percentage, 2);
        sViewsWithIds.put(R.id.text_statistic_own_words, 3);
        sViewsWithIds.put(R.id.recycler_view_statistic, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public StatisticBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array length: slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a rebind; executeBindings then runs and clears them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(StatisticViewModel ViewModel) {
        // Only stores the model; it sets no flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
