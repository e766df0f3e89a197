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

/**
 * Holds the views of the training screen, each set once in the constructor. Many parameters share
 * a type, so swapping two of them still compiles but binds fields to the wrong views.
 */
public abstract class AbstractTrainingBinding extends ViewDataBinding {

    /**
     * Stored through the abstract setters below. The implementation decides when they reach the
     * views.
     */
    protected View.OnClickListener mClickListener0;
    protected View.OnClickListener mClickListener1;
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;
    public final EditText editText;
    public final HorizontalScrollView horizontalScrollView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBarFirst;
    public final ProgressBar progressBarSecond;
    /**
     * Ten radio buttons, eight text views and ten plain views are told apart only by their number.
     * Keep the numbering matched to the constructor order.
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
    public final TextView textView0;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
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
  protected ViewModelTraining mViewModel;

  protected AbstractTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonFirst, MaterialButton buttonSecond, EditText editText,
      HorizontalScrollView horizontalScrollView, ImageView imageFirst, ImageView imageSecond,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBarFirst,
      ProgressBar progressBarSecond, MaterialRadioButton radioButton0,
      MaterialRadioButton radioButton1, MaterialRadioButton radioButton2,
      MaterialRadioButton radioButton3, MaterialRadioButton radioButton4,
      MaterialRadioButton radioButton5, MaterialRadioButton radioButton6,
      MaterialRadioButton radioButton7, MaterialRadioButton radioButton8,
      MaterialRadioButton radioButton9, Spinner spinner, TextView textView0, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, View view0, View view1, View view2, View view3,
      View view4, View view5, View view6, View view7, View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.editText = editText;
    this.horizontalScrollView = horizontalScrollView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBarFirst = progressBarFirst;
    this.progressBarSecond = progressBarSecond;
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
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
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
   * Abstract so each implementation can choose whether a new listener or view model requests a
   * rebind.
   */
  public abstract void setClickListener0(View.OnClickListener clickListener0);

  public abstract void setClickListener1(View.OnClickListener clickListener1);

  public abstract void setViewModel(ViewModelTraining viewModel);
}
