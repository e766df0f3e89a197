package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import galnovan.englishnotify.ui.word.ViewModelWord;

/**
 * Holds the word screen views. The numbered fields are positional and do not follow the order of
 * the ids registered by the subclass.
 */
public abstract class AbstractWordBinding extends ViewDataBinding {

    public final TextInputLayout textInputLayout0;
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final ImageView imageView0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar0;
    public final ProgressBar progressBar1;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final Spinner spinner0;
    public final Spinner spinner1;
    public final TextInputEditText textInputEditText0;
    public final TextInputEditText textInputEditText1;
    public final TextInputEditText textInputEditText2;
    public final TextInputEditText textInputEditText3;
    public final TextView textView;
  /**
   * The subclass reads this when binding the enabled state.
   */
  protected ViewModelWord mViewModel;

  /**
   * Four input layouts, four images, four edit texts, two spinners and two progress bars share
   * types. Passing them out of order compiles, but leaves fields pointing at the wrong views.
   */
  protected AbstractWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textInputLayout0, TextInputLayout textInputLayout1,
      TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, ImageView imageView0,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBar0, ProgressBar progressBar1,
      RecyclerView recyclerView, ScrollView scrollView, Spinner spinner0, Spinner spinner1,
      TextInputEditText textInputEditText0, TextInputEditText textInputEditText1,
      TextInputEditText textInputEditText2, TextInputEditText textInputEditText3,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputLayout0 = textInputLayout0;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar0 = progressBar0;
    this.progressBar1 = progressBar1;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spinner0 = spinner0;
    this.spinner1 = spinner1;
    this.textInputEditText0 = textInputEditText0;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textView = textView;
  }

  public abstract void setViewModel(ViewModelWord viewModel);
}
