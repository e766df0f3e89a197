/*
 * Base binding for a word list screen with a filter bar, a tag summary, sort controls, empty-state
 * text and the list itself. It exposes ten views as final fields and declares three inputs through
 * abstract setters: a click listener, a has-words flag and a dictionary view model. The protected
 * fields give implementations a place to keep those inputs.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import galnovan.englishnotify.viewmodel.dictionary.ViewModelDictionary;

public abstract class AbstractWordListBinding extends ViewDataBinding {
  public final MaterialCheckBox checkBox;

  public final LinearLayout containerDictionaryFilter;

  public final RelativeLayout containerTags;

  public final RecyclerView recyclerViewWords;

  public final TextView textDictionaryFilterTags;

  public final TextView textSelectedTags;

  public final TextView textNoWords;

  public final TextView textDictionaryShowOwnWords;

  public final TextView textDictionarySortBy;

  public final TextView textSortType;

  /**
   * Null until an implementation assigns it.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Defaults to false until setHasWords is called.
   */
  protected boolean mHasWords;

  /**
   * Null until assigned, so code that reads it during a rebind has to handle the null case.
   */
  protected ViewModelDictionary mViewModel;

  /**
   * Takes the ten views in the same order as the fields they fill, after the binding component,
   * root and observed field count.
   */
  protected AbstractWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, LinearLayout containerDictionaryFilter, RelativeLayout containerTags,
      RecyclerView recyclerViewWords, TextView textDictionaryFilterTags, TextView textSelectedTags,
      TextView textNoWords, TextView textDictionaryShowOwnWords, TextView textDictionarySortBy, TextView textSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.containerDictionaryFilter = containerDictionaryFilter;
    this.containerTags = containerTags;
    this.recyclerViewWords = recyclerViewWords;
    this.textDictionaryFilterTags = textDictionaryFilterTags;
    this.textSelectedTags = textSelectedTags;
    this.textNoWords = textNoWords;
    this.textDictionaryShowOwnWords = textDictionaryShowOwnWords;
    this.textDictionarySortBy = textDictionarySortBy;
    this.textSortType = textSortType;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setHasWords(boolean hasWords);

  public abstract void setViewModel(ViewModelDictionary viewModel);
}
