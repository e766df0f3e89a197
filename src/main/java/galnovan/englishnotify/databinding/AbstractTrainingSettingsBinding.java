/*
 * Holds references to the training settings views: three switches, a language radio group with its
 * three buttons, a category list, a separator view and the root layout. Unlike the other screen
 * bases, it declares no view model and no setter, and its subclass writes no data into these
 * views.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class AbstractTrainingSettingsBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final RadioButton radioButtonEnToRu;
    public final RadioButton radioButtonMixed;
    public final RadioButton radioButtonRuToEn;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final SwitchMaterial switchCheckLearnedWords;
    public final SwitchMaterial switchHearAnswer;
    public final SwitchMaterial switchListenTraining;
    public final View view;

  /**
   * The radio buttons arrive as EnToRu, Mixed, RuToEn, which is not the order the subclass
   * registers their ids in. The assignments below match by name, so the caller's argument order
   * alone decides which view each field gets.
   */
  protected AbstractTrainingSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, RadioButton radioButtonEnToRu,
      RadioButton radioButtonMixed, RadioButton radioButtonRuToEn, RadioGroup radioGroup,
      RecyclerView recyclerView, SwitchMaterial switchCheckLearnedWords,
      SwitchMaterial switchHearAnswer, SwitchMaterial switchListenTraining, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.radioButtonEnToRu = radioButtonEnToRu;
    this.radioButtonMixed = radioButtonMixed;
    this.radioButtonRuToEn = radioButtonRuToEn;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.switchCheckLearnedWords = switchCheckLearnedWords;
    this.switchHearAnswer = switchHearAnswer;
    this.switchListenTraining = switchListenTraining;
    this.view = view;
  }
}
