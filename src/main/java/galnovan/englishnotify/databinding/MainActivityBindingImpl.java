/*
 * Binding for the main screen that watches three Boolean LiveData values on the view model, turns
 * them into view visibility and takes two click listeners from the model. A LiveData change
 * reaches onFieldChange, which sets that field's dirty bit; setViewModel sets bit 3 and
 * invalidateAll sets bit 4, and each schedules a rebind. executeBindings takes and clears the
 * flags under the lock, re-reads only the values whose bits are set and writes only the affected
 * views.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.NavigationBarContentFrameLayout;
import galnovan.englishnotify.ui.main.ViewModelMain;

public class MainActivityBindingImpl extends AbstractMainActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 7 to 12 are found by view id. Slots 1 to 6 have no id entry; they are the views whose
   * tags the constructor clears below, along with the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.drawer, 7);
    sViewsWithIds.put(R.id.container_main_activity, 8);
    sViewsWithIds.put(R.id.fragment_navigation_host, 9);
    sViewsWithIds.put(R.id.status_bar_scrim, 10);
    sViewsWithIds.put(R.id.button_main_fab, 11);
    sViewsWithIds.put(R.id.container_main_sign_in, 12);
  }

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed fields: newNavigationDesign, loginRequired and loadingState, as local ids 0 to 2,
    // matching dirty bits 0 to 2. Slot 0 is the root NavigationBarContentFrameLayout.
    super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[11]
        , (SignInButton) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[12]
        , (DrawerLayout) bindings[7]
        , (NavigationBarContentFrameLayout) bindings[0]
        , (FragmentContainerView) bindings[9]
        , (ImageView) bindings[3]
        , (NavigationView) bindings[6]
        , (BottomNavigationView) bindings[4]
        , (View) bindings[10]
        , (TextView) bindings[2]
        );
    // Clears the plain tags of the views in slots 0 to 6; the root's tag was the layout string
    // that DataBinderMapperImpl checked.
    this.signInButton.setTag(null);
    this.containerProgress.setTag(null);
    this.navigationBarFrame.setTag(null);
    this.imageHideSignIn.setTag(null);
    this.navigationView.setTag(null);
    this.bottomNavigation.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 4 alone forces a full rebind because every mask tested in executeBindings (0x1f, 0x19,
   * 0x1a, 0x1c, 0x18) includes 0x10.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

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
   * Stores the model, sets bit 3, announces property id 5 and requests a rebind. The next
   * executeBindings re-reads all three LiveData values, moves each observer registration to the
   * new model's LiveData and refreshes both click listeners.
   */
  @Override
  public void setViewModel(ViewModelMain viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Returning true reports the change as needing a rebind; any local id other than 0, 1 or 2
   * returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewNavigationDesign((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLoginRequired((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a field id of 0 sets the bit. Example: a new value on the navigation design LiveData sets
   * 0x1, so the next rebind recomputes only the visibility of navigationView and bottomNavigation.
   */
  private boolean onChangeViewModelNewNavigationDesign(androidx.lifecycle.MutableLiveData<Boolean> viewModelNewNavigationDesign, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoginRequired(androidx.lifecycle.MutableLiveData<Boolean> viewModelLoginRequired, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed together under the lock, so a change that arrives during the
    // rebind sets fresh bits and is handled on the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewModelMain viewModel = mViewModel;
    int viewModelNewNavigationDesignViewGoneViewVisible = 0;
    int viewModelNewNavigationDesignViewVisibleViewGone = 0;
    int viewModelLoginRequiredViewVisibleViewGone = 0;
    View.OnClickListener viewModelHideSignInClickListener = null;
    View.OnClickListener viewModelNetworkClickListener = null;
    int viewModelLoadingStateViewVisibleViewGone = 0;

    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 is bits 0, 3 and 4: navigation design changed, view model replaced, or full rebind.
      if ((dirtyFlags & 0x19L) != 0) {
        // A null view model gives null LiveData, which also drops any earlier registration in slot
        // 0. safeUnbox then turns a null model, LiveData or value into false.
        LiveData viewModelNewNavigationDesign = viewModel != null ? viewModel.getNewNavigationDesign() : null;
        // Registering ties this LiveData to local field 0 so its changes reach onFieldChange;
        // LiveData is only observed once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelNewNavigationDesign);
        boolean viewModelNewNavigationDesignGetValue = ViewDataBinding.safeUnbox(
            viewModelNewNavigationDesign != null ? (Boolean) viewModelNewNavigationDesign.getValue() : null);
        if((dirtyFlags & 0x19L) != 0) {
          if(viewModelNewNavigationDesignGetValue) {
                // These higher bits record the chosen branch in the local copy only; mDirtyFlags
                // is not changed.
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
          }
        }

        viewModelNewNavigationDesignViewGoneViewVisible = viewModelNewNavigationDesignGetValue ? View.GONE : View.VISIBLE;
        viewModelNewNavigationDesignViewVisibleViewGone = viewModelNewNavigationDesignGetValue ? View.VISIBLE : View.GONE;
      }
      // Example: loginRequired posts true, so onFieldChange sets 0x2. The next pass skips the
      // 0x19, 0x1c and 0x18 branches, reads true here and makes the three sign-in views VISIBLE
      // without touching any other view.
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelLoginRequired = viewModel != null ? viewModel.getLoginRequired() : null;
        updateLiveDataRegistration(1, viewModelLoginRequired);
        boolean viewModelLoginRequiredGetValue = ViewDataBinding.safeUnbox(
            viewModelLoginRequired != null ? (Boolean) viewModelLoginRequired.getValue() : null);
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelLoginRequiredGetValue) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }

        // One flag sets the visibility of signInButton, imageHideSignIn and textViewTitle together.
        viewModelLoginRequiredViewVisibleViewGone = viewModelLoginRequiredGetValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
        updateLiveDataRegistration(2, viewModelLoadingState);
        boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(
            viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
        if((dirtyFlags & 0x1cL) != 0) {
          if(viewModelLoadingStateGetValue) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }

        viewModelLoadingStateViewVisibleViewGone = viewModelLoadingStateGetValue ? View.VISIBLE : View.GONE;
      }
      // The click listeners are not observed, so they refresh only when the view model is replaced
      // or everything is rebound; with a null model both listeners are set to null.
      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          viewModelHideSignInClickListener = viewModel.getHideSignInClickListener();
          viewModelNetworkClickListener = viewModel.getNetworkClickListener();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.signInButton.setOnClickListener(viewModelNetworkClickListener);
      this.imageHideSignIn.setOnClickListener(viewModelHideSignInClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.signInButton.setVisibility(viewModelLoginRequiredViewVisibleViewGone);
      this.imageHideSignIn.setVisibility(viewModelLoginRequiredViewVisibleViewGone);
      this.textViewTitle.setVisibility(viewModelLoginRequiredViewVisibleViewGone);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.containerProgress.setVisibility(viewModelLoadingStateViewVisibleViewGone);
    }
    // The two navigation views always get opposite visibility: true shows bottomNavigation and
    // hides navigationView, and false or unset does the reverse.
    if ((dirtyFlags & 0x19L) != 0) {
      this.navigationView.setVisibility(viewModelNewNavigationDesignViewGoneViewVisible);
      this.bottomNavigation.setVisibility(viewModelNewNavigationDesignViewVisibleViewGone);
    }
  }
  // bits 0-2: observed live data fields, bit 3: view model, bit 4: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
