/*
 * Binds the parsed words layout. The constructor looks the views up once, passes the root and the
 * RecyclerView to RecyclerBindingBase, and then marks the binding dirty so that a first pass is
 * scheduled. There are no variables or observed fields, so a pass only clears the flags.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galnovan.englishnotify.R;

/**
 * Binding with no expressions for the parsed words list. The root CoordinatorLayout is slot 0 and
 * the RecyclerView comes from the id map.
 */
public class ParsedWordsBinding extends RecyclerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view_parsed_words, 1);
  }

  public ParsedWordsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once into a two-slot array: the root at slot 0, and at slot 1 the
    // view whose id sViewsWithIds maps there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ParsedWordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout, and hasPendingBindings treats any nonzero
        // value as work to do.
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
      // Nothing is bound here, so a pass only clears the flags and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
