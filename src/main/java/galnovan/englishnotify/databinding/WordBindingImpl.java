/*
 * Builds the word screen binding from its looked-up views and links it to the LiveData returned by
 * the ViewModelWord's getSubscribed(). Three events mark the binding dirty: a change in that
 * LiveData's value, a new view model, and invalidateAll. On the rebind that follows,
 * executeBindings re-registers the current LiveData and reads its value. It then sets the opacity
 * of the own-category container and recycler view, and whether the own-category input can take
 * focus.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import galnovan.englishnotify.R;
import galnovan.englishnotify.ui.word.ViewModelWord;

public class WordBindingImpl extends AbstractWordBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 have no ids. They hold containerTextWordInputOwnCategory,
        // textInputOwnCategory and recyclerView, which are the views written from the view model. With the root this makes
        // 20 slots.
        sViewsWithIds.put(R.id.scroll_view_word, 4);
        sViewsWithIds.put(R.id.image_word_translate, 5);
        sViewsWithIds.put(R.id.progress_bar_word_translate, 6);
        sViewsWithIds.put(R.id.container_text_word_input_word, 7);
        sViewsWithIds.put(R.id.text_input_word, 8);
        sViewsWithIds.put(R.id.image_word_microphone, 9);
        sViewsWithIds.put(R.id.spinner_word_language, 10);
        sViewsWithIds.put(R.id.container_text_word_input_transcription, 11);
        sViewsWithIds.put(R.id.text_input_transcription, 12);
        sViewsWithIds.put(R.id.image_word_translate_translation, 13);
        sViewsWithIds.put(R.id.progress_bar_word_translate_translation, 14);
        sViewsWithIds.put(R.id.container_text_word_input_translation, 15);
        sViewsWithIds.put(R.id.text_input_translation, 16);
        sViewsWithIds.put(R.id.image_word_microphone_translation, 17);
        sViewsWithIds.put(R.id.spinner_word_language_translation, 18);
        sViewsWithIds.put(R.id.text_word_own_category, 19);
    }

    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 a new view model, and 0x4 invalidateAll;
     * executeBindings reacts to any of them through the 0x7 mask.
     */
    private long mDirtyFlags = -1L;

    public WordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings uses as slot 0 for the
        // LiveData.
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[17]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[14]
            , (RecyclerView) bindings[3]
            , (ScrollView) bindings[4]
            , (Spinner) bindings[10]
            , (Spinner) bindings[18]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[8]
            , (TextView) bindings[19]
            );
        // The three views that executeBindings writes and the root lose their lookup tags;
        // setRootTag then stores this binding on the root.
        this.containerTextWordInputOwnCategory.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textInputOwnCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...); other ids are ignored.
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base schedule a rebind;
        // other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ViewModelWord ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings fetch getSubscribed() from the new model and
            // move the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which still passes the 0x7 mask, so one full
            // rebind follows.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelEnabledAlpha = 0;
        ViewModelWord viewModel = mViewModel;
        boolean viewModelEnabledValue = false;
        // Example: a LiveData change leaves 0x1, a new model 0x2 and invalidateAll 0x4; each gives
        // a nonzero result, so the block below runs.
        long viewModelDirty = dirtyFlags & 0x7L;

        if (viewModelDirty != 0) {
            LiveData<Boolean> viewModelEnabled = null;
            if (viewModel != null) {
                viewModelEnabled = viewModel.getSubscribed();
            }
            // Replaces the LiveData observed in slot 0 with the current one, or drops the
            // observation when it is null. Its changes reach onFieldChange only while a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, viewModelEnabled);

            // A null model, a null LiveData or a null value all unbox to false, which gives alpha
            // 0.5 and an unfocusable input.
            viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);

            if (viewModelDirty != 0) {
                dirtyFlags |= viewModelEnabledValue ? 0x10L : 0x8L;
            }

            // fully opaque while enabled, half transparent otherwise
            if (viewModelEnabledValue) {
                viewModelEnabledAlpha = 1.0f;
            } else {
                viewModelEnabledAlpha = 0.5f;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // View.setAlpha exists from API 11 on, so older builds update only the focusable
            // state.
            if (getBuildSdkInt() >= 11) {
                this.containerTextWordInputOwnCategory.setAlpha(viewModelEnabledAlpha);
                this.recyclerView.setAlpha(viewModelEnabledAlpha);
            }
            this.textInputOwnCategory.setFocusable(viewModelEnabledValue);
        }
    }
}
