/*
 * Binding for the navigation header, which has no expressions. It locates four views and marks
 * itself dirty once, and a rebind only clears that mark.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galnovan.englishnotify.R;

public class NavigationHeaderBindingImpl extends AbstractNavigationHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 come from view ids and slot 0 is the root container, hence the array size of 4.
   * Slot 2 is found by image_navigation_header_like and becomes imageHeaderLike.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_header_logo, 1);
    sViewsWithIds.put(R.id.image_navigation_header_like, 2);
    sViewsWithIds.put(R.id.divider, 3);
  }

  public NavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (View) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    // The root is containerHeader; its plain tag, which the mapper checked as
    // "layout/navigation_header_0", is cleared before this binding is attached to the root.
    this.containerHeader.setTag(null);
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

  /**
   * The constructor passes zero observed fields, so there is nothing to react to; returning false
   * requests no rebind.
   */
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
