/*
 * Base binding for the navigation header layout that exposes its container, divider and two
 * images, with static helpers that inflate the header through the data binding machinery.
 */
package galnovan.englishnotify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galnovan.englishnotify.R;

public abstract class AbstractNavigationHeaderBinding extends ViewDataBinding {
  public final RelativeLayout containerHeader;

  public final View divider;

  public final ImageView imageHeaderLogo;

  public final ImageView imageHeaderLike;

  protected AbstractNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerHeader, View divider,
      ImageView imageHeaderLogo, ImageView imageHeaderLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.divider = divider;
    this.imageHeaderLogo = imageHeaderLogo;
    this.imageHeaderLike = imageHeaderLike;
  }

  /**
   * Uses the default binding component; the result is not attached to any parent.
   */
  public static AbstractNavigationHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates navigation_header with no parent and without attaching it, then casts what the
   * registered mapper returns for that layout, which DataBinderMapperImpl builds as
   * NavigationHeaderBindingImpl.
   */
  @Deprecated
  public static AbstractNavigationHeaderBinding inflate(LayoutInflater inflater, Object component) {
    return (AbstractNavigationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.navigation_header, null, false, component);
  }

}
