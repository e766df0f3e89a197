/*
 * Holds the word screen's input fields and their containers, microphone and translate icons,
 * progress bars, language spinners, category list and scroll view, plus the ViewModelWord handed
 * in by the subclass. The subclass reads the model to change the own-category container, the
 * own-category input and the recycler view. The base keeps only the references.
 */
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
 * Holds the word screen views. The fields are positional and do not follow the order of the ids
 * registered by the subclass.
 */
public abstract class AbstractWordBinding extends ViewDataBinding {

    /**
     * The four TextInputLayout containers wrap inputs; the matching TextInputEditText fields below
     * hold the editable text.
     */
    public final TextInputLayout containerTextWordInputTranscription;
    public final TextInputLayout containerTextWordInputTranslation;
    public final TextInputLayout containerTextWordInputWord;
    public final TextInputLayout containerTextWordInputOwnCategory;
    public final ImageView imageWordMicrophone;
    public final ImageView imageWordMicrophoneTranslation;
    public final ImageView imageWordTranslate;
    public final ImageView imageWordTranslateTranslation;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBarWordTranslate;
    public final ProgressBar progressBarWordTranslateTranslation;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final Spinner spinnerWordLanguage;
    public final Spinner spinnerWordLanguageTranslation;
    /**
     * The subclass makes this input focusable or not according to the model's subscribed state.
     */
    public final TextInputEditText textInputOwnCategory;
    public final TextInputEditText textInputTranscription;
    public final TextInputEditText textInputTranslation;
    public final TextInputEditText textInputWord;
    public final TextView textWordOwnCategory;
  /**
   * Null until setViewModel; WordBindingImpl then reads getSubscribed() from it on each rebind.
   */
  protected ViewModelWord mViewModel;

  /**
   * Twenty views follow the three base arguments, grouped by widget type rather than by screen
   * position. A new view must be inserted at the same position here, in the field list, and in
   * every subclass call.
   */
  protected AbstractWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout containerTextWordInputTranscription,
      TextInputLayout containerTextWordInputTranslation, TextInputLayout containerTextWordInputWord,
      TextInputLayout containerTextWordInputOwnCategory, ImageView imageWordMicrophone,
      ImageView imageWordMicrophoneTranslation, ImageView imageWordTranslate,
      ImageView imageWordTranslateTranslation, CoordinatorLayout coordinatorLayout,
      ProgressBar progressBarWordTranslate, ProgressBar progressBarWordTranslateTranslation,
      RecyclerView recyclerView, ScrollView scrollView, Spinner spinnerWordLanguage,
      Spinner spinnerWordLanguageTranslation, TextInputEditText textInputOwnCategory,
      TextInputEditText textInputTranscription, TextInputEditText textInputTranslation,
      TextInputEditText textInputWord, TextView textWordOwnCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTextWordInputTranscription = containerTextWordInputTranscription;
    this.containerTextWordInputTranslation = containerTextWordInputTranslation;
    this.containerTextWordInputWord = containerTextWordInputWord;
    this.containerTextWordInputOwnCategory = containerTextWordInputOwnCategory;
    this.imageWordMicrophone = imageWordMicrophone;
    this.imageWordMicrophoneTranslation = imageWordMicrophoneTranslation;
    this.imageWordTranslate = imageWordTranslate;
    this.imageWordTranslateTranslation = imageWordTranslateTranslation;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBarWordTranslate = progressBarWordTranslate;
    this.progressBarWordTranslateTranslation = progressBarWordTranslateTranslation;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spinnerWordLanguage = spinnerWordLanguage;
    this.spinnerWordLanguageTranslation = spinnerWordLanguageTranslation;
    this.textInputOwnCategory = textInputOwnCategory;
    this.textInputTranscription = textInputTranscription;
    this.textInputTranslation = textInputTranslation;
    this.textInputWord = textInputWord;
    this.textWordOwnCategory = textWordOwnCategory;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind when the model is
   * replaced.
   */
  public abstract void setViewModel(ViewModelWord viewModel);
}
