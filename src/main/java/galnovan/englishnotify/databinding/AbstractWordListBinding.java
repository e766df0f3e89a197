package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import galnovan.englishnotify.viewmodel.dictionary.ViewModelDictionary;

/**
 * Holds the views and binding variables of a word layout. Subclasses set the three variables
 * through the abstract setters.
 */
public abstract class AbstractWordListBinding extends ViewDataBinding {
  public final MaterialCheckBox checkBox;

  public final LinearLayout containerWords;

  public final RelativeLayout containerButtons;

  public final RecyclerView recyclerViewWords;

  public final TextView textWord;

  public final TextView textTranslation;

  public final TextView textExample;

  public final TextView textDate;

  public final TextView textStatus;

  public final TextView textCount;

  /**
   * Stays null until setClickListener is called.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Defaults to false until setSelectable is called.
   */
  protected boolean mSelectable;

  /**
   * Stays null until setViewModel is called.
   */
  protected ViewModelDictionary mViewModel;

  /**
   * The ten views arrive in this fixed order. A subclass passing them positionally must keep this
   * order, or views land in the wrong fields.
   */
  protected AbstractWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, LinearLayout containerWords, RelativeLayout containerButtons,
      RecyclerView recyclerViewWords, TextView textWord, TextView textTranslation,
      TextView textExample, TextView textDate, TextView textStatus, TextView textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.containerWords = containerWords;
    this.containerButtons = containerButtons;
    this.recyclerViewWords = recyclerViewWords;
    this.textWord = textWord;
    this.textTranslation = textTranslation;
    this.textExample = textExample;
    this.textDate = textDate;
    this.textStatus = textStatus;
    this.textCount = textCount;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelectable(boolean selectable);

  public abstract void setViewModel(ViewModelDictionary viewModel);
}
