/*
 * Binding for the categories layout, which has no expressions. The constructor locates the views
 * and marks the binding dirty, and a rebind only clears that mark. With no observed fields, field
 * change callbacks cause no work.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import galnovan.englishnotify.R;

public class CategoriesBindingImpl extends AbstractCategoriesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 3 of the bindings array; slot 0 is the root, which is why
   * mapBindings is asked for 4 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container_categories, 1);
    sViewsWithIds.put(R.id.tab_layout_categories, 2);
    sViewsWithIds.put(R.id.view_pager_categories, 3);
  }

  public CategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
    // Clears the root's plain tag, the "layout/fragment_categories_0" string the mapper checked,
    // before setRootTag attaches this binding to the root.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces that with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
