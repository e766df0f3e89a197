/*
 * Keeps the dictionary filter layout in step with a ViewModelDictionary and a hasWords flag.
 * Setters and LiveData callbacks only mark dirty bits and schedule a rebind. executeBindings later
 * reads those bits, pulls current values from the view model and its three LiveData fields, and
 * writes only the affected views. The constructor takes thirteen views from the inflated tree,
 * hands ten to AbstractWordListBinding and keeps three rows itself, then calls invalidateAll so
 * that the first pass binds everything. Several callers can set the bits, so each read or write of
 * mDirtyFlags happens under a lock on the binding.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.HashSet;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.SortType;
import galnovan.englishnotify.viewmodel.dictionary.ViewModelDictionary;

/**
 * Binds a ViewModelDictionary and a hasWords flag to the dictionary filter views. Each source of
 * change sets its own bit in mDirtyFlags, and executeBindings refreshes only the views tied to the
 * set bits.
 */
public class DictionaryFilterBinding extends AbstractWordListBinding {

  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 9 to 12 of the bindings array, so mapBindings finds these views by id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_dictionary_filter, 9);
    sViewsWithIds.put(R.id.text_dictionary_filter_tags, 10);
    sViewsWithIds.put(R.id.text_dictionary_sort_by, 11);
    sViewsWithIds.put(R.id.text_dictionary_show_own_words, 12);
  }

  /**
   * These rows are kept here, not in the base class. executeBindings gives mSortRow a click
   * listener and sets mShowOwnRow's visibility; mRootLayout only has its tag cleared.
   */
  private final RelativeLayout mSortRow;
  private final RelativeLayout mRootLayout;
  private final RelativeLayout mShowOwnRow;

  /* flag mapping
    flag 0 (0x1L): viewModel.filter
    flag 1 (0x2L): viewModel.tags
    flag 2 (0x4L): viewModel.showOwnWords
    flag 3 (0x8L): hasWords
    flag 5 (0x20L): viewModel
    flag 6 (0x40L): all
  flag mapping end*/
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root once and fills a 13-slot array, indexes 0 to 12, which the private
   * constructor then casts into typed fields.
   */
  public DictionaryFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Each bindings index must hold the view type it is cast to here, or the cast throws
   * ClassCastException while the binding is being built.
   */
  private DictionaryFilterBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    // The 3 is the number of observed LiveData slots: 0 filter, 1 tags, 2 showOwnWords. These
    // match the ids in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (MaterialCheckBox) bindings[8]
        , (LinearLayout) bindings[9]
        , (RelativeLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        );
    // Tags on the bound views are cleared once those views have been located.
    this.checkBox.setTag(null);
    this.containerTags.setTag(null);
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mSortRow = (RelativeLayout) bindings[5];
    this.mSortRow.setTag(null);
    this.mShowOwnRow = (RelativeLayout) bindings[7];
    this.mShowOwnRow.setTag(null);
    this.recyclerViewWords.setTag(null);
    this.textSelectedTags.setTag(null);
    this.textNoWords.setTag(null);
    this.textSortType.setTag(null);
    // setRootTag links the root view to this binding, so the binding can be found from the view.
    setRootTag(root);
    // Must run last, after every view field is assigned, because it schedules a pass that writes
    // to those views.
    invalidateAll();
  }

  /**
   * The assignment overwrites the flags instead of ORing into them. 0x40 alone is enough because
   * every mask tested in executeBindings except 0x400 includes it, and 0x400 is raised inside the
   * same pass. It also replaces the starting value of -1, which had every bit set.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set. After a pass zeroes mDirtyFlags, it stays false until a
   * setter or a LiveData change sets a bit again.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only stores the listener. Unlike setHasWords and setViewModel, it sets no dirty bit and
   * requests no rebind.
   */
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }
  /**
   * The bit is set under the lock before requestRebind, so the scheduled pass is sure to see it.
   * Two calls before one pass just OR 0x8 twice, and the pass reads whatever mHasWords holds at
   * that time.
   */
  @Override
  public void setHasWords(boolean HasWords) {
    this.mHasWords = HasWords;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Bit 0x20 is in the masks 0x60, 0x61, 0x62 and 0x64. A new or null view model therefore
   * refreshes the listeners, the show-own row and all three LiveData reads with their observer
   * registrations, but not the hasWords views.
   */
  @Override
  public void setViewModel(@Nullable ViewModelDictionary ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * The base class calls this when the LiveData registered in slot localFieldId changes. Returning
   * true marks the binding dirty so a rebind follows; returning false drops the event.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFilterChanged((androidx.lifecycle.MutableLiveData<SortType>) object, fieldId);
      case 1 :
        return onTagsChanged((androidx.lifecycle.MutableLiveData<HashSet<String>>) object, fieldId);
      case 2 :
        return onShowOwnChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with fieldId 0, and any other id is ignored. onTagsChanged (0x2) and
   * onShowOwnChanged (0x4) follow the same pattern.
   */
  private boolean onFilterChanged(androidx.lifecycle.MutableLiveData<SortType> viewModelFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTagsChanged(androidx.lifecycle.MutableLiveData<HashSet<String>> viewModelTags, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowOwnChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelShowOwnWords, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copying mDirtyFlags to a local and zeroing it in one locked step means a change that lands
   * mid-pass sets a fresh bit and triggers another pass, so it is not lost. The local copy also
   * gathers helper bits, 0x80 to 0x10000, that exist only during this pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each view write below is guarded by the same mask as the step that computes its value, so
    // these defaults only reach a view through a branch that actually ran.
    boolean noWords = false;
    int hasWordsViewVISIBLEViewGONE = 0;
    int noWordsViewVISIBLEViewGONE = 0;
    boolean viewModelShowOwnWordsGetValue = false;
    String viewModelFilterGetValueGetTitle = null;
    boolean viewModelTagsNotEmpty = false;
    String viewModelTagsGetValueToString = null;
    String viewModelTagsText = null;
    View.OnClickListener viewModelShowHideTags = null;
    View.OnClickListener viewModelSortWords = null;
    boolean viewModelShowOwnWordsVisible = false;
    int viewModelShowOwnWordsVisibleViewVISIBLEViewGONE = 0;
    int viewModelTagsNotEmptyViewVISIBLEViewGONE = 0;
    SortType viewModelFilterGetValue = null;
    HashSet<String> viewModelTagsGetValue = null;
    Boolean viewModelShowOwnWordsValue = null;
    // The fields are read once, so the whole pass works from one snapshot even if a setter runs
    // meanwhile.
    boolean hasWords = mHasWords;
    ViewModelDictionary viewModel = mViewModel;
    LiveData<SortType> viewModelFilter = null;
    LiveData<HashSet<String>> viewModelTags = null;
    LiveData<Boolean> viewModelShowOwnWords = null;

    // 0x48 means hasWords or all. A viewModel change alone does not recompute the hasWords
    // visibilities.
    if ((dirtyFlags & 0x48L) != 0) {
      // Records which side of the hasWords choice was taken: bit 0x10000 for true, 0x8000 for
      // false.
      if ((dirtyFlags & 0x48L) != 0) {
        dirtyFlags |= hasWords ? 0x10000L : 0x8000L;
      }

      // read !hasWords
      noWords = !hasWords;
      // read hasWords ? View.VISIBLE : View.GONE
      hasWordsViewVISIBLEViewGONE = ((hasWords) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      if ((dirtyFlags & 0x48L) != 0) {
        dirtyFlags |= noWords ? 0x4000L : 0x2000L;
      }

      // read !hasWords ? View.VISIBLE : View.GONE
      noWordsViewVISIBLEViewGONE = ((noWords) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // 0x67 covers filter, tags, showOwnWords, viewModel and all. The hasWords bit, 0x8, is
    // not included.
    if ((dirtyFlags & 0x67L) != 0) {
      // These three values come from plain getters, not LiveData, so they refresh only when the
      // view model is replaced or everything is invalidated.
      if ((dirtyFlags & 0x60L) != 0) {
        // With a null view model the listeners stay null, and the show-own row becomes GONE
        // because viewModelShowOwnWordsVisible stays false.
        if (viewModel != null) {
          // read viewModel.sortWords
          viewModelSortWords = viewModel.getSortWords();
          // read viewModel.showOwnWordsContainerVisible
          viewModelShowOwnWordsVisible = viewModel.isShowOwnWordsContainerVisible();
          // read viewModel.showHideTags
          viewModelShowHideTags = viewModel.getShowHideTags();
        }
        if ((dirtyFlags & 0x60L) != 0) {
          dirtyFlags |= viewModelShowOwnWordsVisible ? 0x100L : 0x80L;
        }

        // read viewModel.showOwnWordsContainerVisible ? View.VISIBLE : View.GONE
        viewModelShowOwnWordsVisibleViewVISIBLEViewGONE = ((viewModelShowOwnWordsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.filter
          viewModelFilter = viewModel.getFilter();
        }
        // Registers slot 0 on the current filter LiveData each time this branch runs, so after
        // setViewModel the new view model's filter is the one observed. A null view model passes
        // null here.
        updateLiveDataRegistration(0, viewModelFilter);

        if (viewModelFilter != null) {
          // read viewModel.filter.getValue()
          viewModelFilterGetValue = viewModelFilter.getValue();
        }

        // A missing filter or a null value leaves the title null, so textSortType is set to null
        // text.
        if (viewModelFilterGetValue != null) {
          // read viewModel.filter.getValue().getTitle()
          viewModelFilterGetValueGetTitle = viewModelFilterGetValue.getTitle();
        }
      }

      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          // read viewModel.tags
          viewModelTags = viewModel.getTags();
        }
        updateLiveDataRegistration(1, viewModelTags);

        if (viewModelTags != null) {
          // read viewModel.tags.getValue()
          viewModelTagsGetValue = viewModelTags.getValue();
        }

        // read !viewModel.tags.getValue().isEmpty()
        viewModelTagsNotEmpty = !((viewModelTagsGetValue != null) ? viewModelTagsGetValue.isEmpty() : false);
        // A null set counts as not empty. A null view model or null value gives true and sets
        // 0x400; the toString step then yields null, so textSelectedTags is VISIBLE with null
        // text. An empty set gives false, so the text is "" and the view is GONE. A set holding
        // one tag a gives the text [a] from HashSet.toString.
        if ((dirtyFlags & 0x62L) != 0) {
          if (viewModelTagsNotEmpty) {
            // 0x400 requests the toString step below. It is raised only here, so an empty set
            // skips building the string.
            dirtyFlags |= 0x400L | 0x1000L;
          } else {
            dirtyFlags |= 0x200L | 0x800L;
          }
        }

        // read !viewModel.tags.getValue().isEmpty() ? View.VISIBLE : View.GONE
        viewModelTagsNotEmptyViewVISIBLEViewGONE = ((viewModelTagsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.showOwnWords
          viewModelShowOwnWords = viewModel.getShowOwnWords();
        }
        updateLiveDataRegistration(2, viewModelShowOwnWords);

        if (viewModelShowOwnWords != null) {
          // read viewModel.showOwnWords.getValue()
          viewModelShowOwnWordsValue = viewModelShowOwnWords.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOwnWords.getValue())
        viewModelShowOwnWordsGetValue = ViewDataBinding.safeUnbox(viewModelShowOwnWordsValue);
      }
    }

    if ((dirtyFlags & 0x400L) != 0) {
      if (viewModelTagsGetValue != null) {
        // read viewModel.tags.getValue().toString()
        viewModelTagsGetValueToString = viewModelTagsGetValue.toString();
      }
    }

    // Uses the same 0x62 mask as the tags branch, so the text is rebuilt whenever
    // viewModelTagsNotEmpty was recomputed in this pass.
    if ((dirtyFlags & 0x62L) != 0) {
      // read !viewModel.tags.getValue().isEmpty() ? viewModel.tags.getValue().toString() : ""
      viewModelTagsText = ((viewModelTagsNotEmpty) ? (viewModelTagsGetValueToString) : (""));
    }
    // batch finished
    if ((dirtyFlags & 0x64L) != 0) {
      // The adapter changes the check state only when it differs from the current one, so an
      // unchanged value does not fire the box's checked-change listener again.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelShowOwnWordsGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // A null view model passes null listeners here, which removes any listener set in an earlier
      // pass.
      this.containerTags.setOnClickListener(viewModelShowHideTags);
      this.mSortRow.setOnClickListener(viewModelSortWords);
      this.mShowOwnRow.setVisibility(viewModelShowOwnWordsVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // Exactly one of recyclerViewWords and textNoWords is VISIBLE, depending on hasWords.
      this.recyclerViewWords.setVisibility(hasWordsViewVISIBLEViewGONE);
      this.textNoWords.setVisibility(noWordsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectedTags, viewModelTagsText);
      this.textSelectedTags.setVisibility(viewModelTagsNotEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // textSortType shows the sort filter's title and changes only when the filter or the viewModel
      // changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSortType, viewModelFilterGetValueGetTitle);
    }
  }
}
