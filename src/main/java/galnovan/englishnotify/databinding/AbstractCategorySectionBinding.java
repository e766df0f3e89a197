/*
 * Base binding that exposes one list view from its layout as a final field set at construction; it
 * declares no variables, so nothing here changes after the constructor.
 */
package galnovan.englishnotify.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCategorySectionBinding extends ViewDataBinding {
  public final RecyclerView recyclerViewCategories;

  protected AbstractCategorySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCategories = recyclerViewCategories;
  }

}
