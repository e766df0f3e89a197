/*
 * Holds the training screen's views as public final references, together with two click listeners
 * and a ViewModelTraining, all supplied by a subclass. The constructor takes the views by position
 * and assigns each one to the field of the same name, so the argument order a subclass passes
 * decides which view lands in which field. The three setters are abstract, so how the listeners
 * and the model reach the views is up to the subclass.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import galnovan.englishnotify.ui.training.ViewModelTraining;

public abstract class AbstractTrainingBinding extends ViewDataBinding {

    /**
     * The subclass stores this through setNextClickListener; it is null until that setter runs.
     */
    protected View.OnClickListener mNextClickListener;
    /**
     * The subclass stores this through setOneMoreClickListener; it is null until that setter runs.
     */
    protected View.OnClickListener mOneMoreClickListener;
    public final MaterialButton buttonNext;
    public final MaterialButton buttonOneMore;
    public final EditText editText;
    public final HorizontalScrollView horizontalScrollView;
    public final ImageView imageListen;
    public final ImageView imageReplay;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBarLearn;
    public final ProgressBar progressBarLearnSecondary;
    /**
     * Ten radio buttons and ten plain views are told apart only by their number. Keep the
     * numbering matched to the constructor order.
     */
    public final MaterialRadioButton radioButton0;
    public final MaterialRadioButton radioButton1;
    public final MaterialRadioButton radioButton2;
    public final MaterialRadioButton radioButton3;
    public final MaterialRadioButton radioButton4;
    public final MaterialRadioButton radioButton5;
    public final MaterialRadioButton radioButton6;
    public final MaterialRadioButton radioButton7;
    public final MaterialRadioButton radioButton8;
    public final MaterialRadioButton radioButton9;
    public final Spinner spinner;
    public final TextView textProgress;
    public final TextView textQuestion;
    public final TextView textTranscription;
    public final TextView textTranslation;
    public final TextView textAnswerState;
    public final TextView textYourAnswer;
    public final TextView textResult;
    public final TextView textLearnedStatus;
    public final View view0;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;
  /**
   * Null until setViewModel is called.
   */
  protected ViewModelTraining mViewModel;

  /**
   * There are 38 views after the three base arguments. Many share a type, such as eight TextViews
   * and ten plain Views, so swapping two of them still compiles and binds the wrong view. Keep the
   * parameter order aligned with the field list.
   */
  protected AbstractTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonNext, MaterialButton buttonOneMore, EditText editText,
      HorizontalScrollView horizontalScrollView, ImageView imageListen, ImageView imageReplay,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBarLearn,
      ProgressBar progressBarLearnSecondary, MaterialRadioButton radioButton0,
      MaterialRadioButton radioButton1, MaterialRadioButton radioButton2,
      MaterialRadioButton radioButton3, MaterialRadioButton radioButton4,
      MaterialRadioButton radioButton5, MaterialRadioButton radioButton6,
      MaterialRadioButton radioButton7, MaterialRadioButton radioButton8,
      MaterialRadioButton radioButton9, Spinner spinner, TextView textProgress,
      TextView textQuestion, TextView textTranscription, TextView textTranslation,
      TextView textAnswerState, TextView textYourAnswer, TextView textResult,
      TextView textLearnedStatus, View view0, View view1, View view2, View view3, View view4,
      View view5, View view6, View view7, View view8, View view9) {
    // The base class gets the binding component, the root and the observed-field count before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonOneMore = buttonOneMore;
    this.editText = editText;
    this.horizontalScrollView = horizontalScrollView;
    this.imageListen = imageListen;
    this.imageReplay = imageReplay;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBarLearn = progressBarLearn;
    this.progressBarLearnSecondary = progressBarLearnSecondary;
    // radioButton0 through radioButton9 take the tenth through nineteenth view arguments, in
    // ascending order.
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.spinner = spinner;
    this.textProgress = textProgress;
    this.textQuestion = textQuestion;
    this.textTranscription = textTranscription;
    this.textTranslation = textTranslation;
    this.textAnswerState = textAnswerState;
    this.textYourAnswer = textYourAnswer;
    this.textResult = textResult;
    this.textLearnedStatus = textLearnedStatus;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * The setters are abstract and have no default body, so each subclass must store the listener
   * itself in the protected field above.
   */
  public abstract void setNextClickListener(View.OnClickListener nextClickListener);

  public abstract void setOneMoreClickListener(View.OnClickListener oneMoreClickListener);

  /**
   * The base never reads mViewModel itself; only a subclass gives the model any effect.
   */
  public abstract void setViewModel(ViewModelTraining viewModel);
}
