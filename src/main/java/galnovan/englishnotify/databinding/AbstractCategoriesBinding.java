/*
 * Base binding for a layout that holds a tab row over a horizontal pager, inside a coordinator and
 * a linear container. It exposes the four views as final fields fixed at construction and declares
 * no variables or setters.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractCategoriesBinding extends ViewDataBinding {
  public final LinearLayout containerCategories;

  public final CoordinatorLayout coordinatorLayout;

  public final TabLayout tabLayoutCategories;

  public final ViewPager2 viewPagerCategories;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; CategoriesBindingImpl
   * passes 0.
   */
  protected AbstractCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerCategories, CoordinatorLayout coordinatorLayout,
      TabLayout tabLayoutCategories, ViewPager2 viewPagerCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCategories = containerCategories;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayoutCategories = tabLayoutCategories;
    this.viewPagerCategories = viewPagerCategories;
  }

}
