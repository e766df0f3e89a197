/*
 * Abstract base that holds the four view references of the tab and pager layout as public final
 * fields. The fields are set once, by the constructor that a subclass calls.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class DictionaryPagerBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDictionaryContainer;
  @NonNull
  public final CoordinatorLayout coordinatorDictionaryContainer;
  @NonNull
  public final TabLayout tabLayoutDictionaryContainer;
  @NonNull
  public final ViewPager2 viewPagerDictionaryContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * binding has. The four views are stored in the order they are passed, so a subclass must pass
   * each view in its matching position.
   */
  protected DictionaryPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerDictionaryContainer, CoordinatorLayout coordinatorDictionaryContainer,
      TabLayout tabLayoutDictionaryContainer, ViewPager2 viewPagerDictionaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDictionaryContainer = containerDictionaryContainer;
    this.coordinatorDictionaryContainer = coordinatorDictionaryContainer;
    this.tabLayoutDictionaryContainer = tabLayoutDictionaryContainer;
    this.viewPagerDictionaryContainer = viewPagerDictionaryContainer;
  }
}
