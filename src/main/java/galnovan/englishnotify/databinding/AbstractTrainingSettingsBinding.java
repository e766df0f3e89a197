package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Training settings binding with no view model field. It only exposes the views.
 */
public abstract class AbstractTrainingSettingsBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final RadioButton radioButton0;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final SwitchMaterial switch0;
    public final SwitchMaterial switch1;
    public final SwitchMaterial switch2;
    public final View view;

  /**
   * Three radio buttons and three switches share types and are assigned by position. Passing them
   * in another order compiles, but ties the fields to other views without any error.
   */
  protected AbstractTrainingSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, RadioButton radioButton0,
      RadioButton radioButton1, RadioButton radioButton2, RadioGroup radioGroup,
      RecyclerView recyclerView, SwitchMaterial switch0, SwitchMaterial switch1,
      SwitchMaterial switch2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.switch0 = switch0;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.view = view;
  }
}
