/*
 * Keeps references to the time settings screen's root layout and radio group, plus the
 * TimeViewModel that the subclass reads when it enables or disables its radio buttons.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import galnovan.englishnotify.ui.time.TimeViewModel;

public abstract class AbstractTimeSettingsBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final RadioGroup radioGroup;
  /**
   * Null until setViewModel runs; the subclass then treats the model as not subscribed.
   */
  protected TimeViewModel mViewModel;

  protected AbstractTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.radioGroup = radioGroup;
  }

  public abstract void setViewModel(TimeViewModel viewModel);
}
