/*
 * Binding for the category section layout, a frame root that holds one list. It has no
 * expressions, so a rebind only clears the dirty mark set by invalidateAll.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galnovan.englishnotify.R;

public class CategorySectionBindingImpl extends AbstractCategorySectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the list gets an id slot (1); the frame root is slot 0, which gives the array size of 2
   * used by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view_categories, 1);
  }
  /**
   * The root frame is held here privately because the base class exposes only the list.
   */
  private final FrameLayout containerCategoriesFrame;

  public CategorySectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategorySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.containerCategoriesFrame = (FrameLayout) bindings[0];
    this.containerCategoriesFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets one dirty bit and schedules a rebind; hasPendingBindings reports true until
   * executeBindings zeros the flags.
   */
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
