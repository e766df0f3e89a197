/*
 * Binds a layout that holds a tab bar and a ViewPager2. It binds no variables and observes no
 * LiveData: the constructor locates four views, and each pass only clears the dirty flags.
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

public class DictionaryPagerBinding extends DictionaryPagerBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 are found by these ids; slot 0 is the root coordinator.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_dictionary_container, 1);
    sViewsWithIds.put(R.id.tab_layout_dictionary_container, 2);
    sViewsWithIds.put(R.id.view_pager_dictionary_container, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DictionaryPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DictionaryPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed slots, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
          , (LinearLayout) bindings[1]
          , (CoordinatorLayout) bindings[0]
          , (TabLayout) bindings[2]
          , (ViewPager2) bindings[3]
          );
    this.coordinatorDictionaryContainer.setTag(null);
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
    // There are no expressions to apply. Zeroing the flags is what makes hasPendingBindings return
    // false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
