/*
 * Applies a ParseViewModel's parse-enabled state to the parse screen. The own-category container
 * and the list are dimmed and the own-category input's focusability follows the flag. A change in
 * the LiveData, setViewModel or invalidateAll each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and, since all three share the one output
 * group, reapplies the whole state.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import galnovan.englishnotify.R;
import galnovan.englishnotify.ui.parse.ParseViewModel;

/**
 * Binds ParseViewModel.getParseEnabled to the own-category input, the list and the own-category field.
 * Local field 0 is the only LiveData it observes.
 */
public class ParseBinding extends ParseBindingBase {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id at slots 4 to 12 of the 13-entry array. Slots 0 to 3 are the
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_parse_description, 4);
        sViewsWithIds.put(R.id.container_parse_delimiters, 5);
        sViewsWithIds.put(R.id.container_text_parse_delimiter_inner, 6);
        sViewsWithIds.put(R.id.text_parse_delimiter_inner, 7);
        sViewsWithIds.put(R.id.container_text_parse_delimiter_words, 8);
        sViewsWithIds.put(R.id.text_parse_delimiter_words, 9);
        sViewsWithIds.put(R.id.container_text_parse, 10);
        sViewsWithIds.put(R.id.text_parse_words, 11);
        sViewsWithIds.put(R.id.text_parse_own_category, 12);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Builds the 13-slot view array from the root and hands it to the private constructor.
     */
    public ParseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * One local field, for the parse-enabled LiveData. The casts must follow the order of the
     * ParseBindingBase constructor's parameters.
     */
    private ParseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextInputEditText) bindings[11]
        );
        // Clearing the tags keeps these views from being matched again as binding targets.
        this.ownCategoryContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.ownCategoryInput.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass applies the alpha and focusability even before a view model
        // is set.
        invalidateAll();
    }

    /**
     * Only fieldId 0, a LiveData value change, sets the bit and returns true to request a rebind.
     */
    private boolean onChangeParseEnabled(MutableLiveData<Boolean> viewModelParseEnabledData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 1 belongs to field 0. setViewModel uses bit 2 and invalidateAll bit 4,
                    // which together make up the 0x7 mask.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false.
        switch(localFieldId) {
            case 0: {
                return onChangeParseEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    // setters
    @Override
    public void setViewModel(ParseViewModel viewModel) {
        // Writes the protected field declared in ParseBindingBase and marks bit 2 so the next pass
        // re-registers slot 0 with the new model's LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Replaces all pending bits with bit 4, which the 0x7 mask always covers.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes made during the pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float parseAlpha = 0.0F;
        ParseViewModel viewModel = this.viewModel;
        boolean viewModelParseEnabled = false;
        // The same 0x7 mask guards both steps, since every trigger affects this one group.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelParseEnabledData = (viewModel != null) ? viewModel.getParseEnabled() : null;
            updateLiveDataRegistration(0, viewModelParseEnabledData);
            // A missing view model, LiveData or value unboxes to false. The input and the list are
            // then drawn at 0.5 alpha, and the own-category field loses focusability.
            viewModelParseEnabled = ViewDataBinding.safeUnbox(
                    (viewModelParseEnabledData != null) ? viewModelParseEnabledData.getValue() : null);
            dirtyFlags |= viewModelParseEnabled ? 16L : 8L;
            // For example, true gives full opacity 1.0 and false gives 0.5.
            parseAlpha = viewModelParseEnabled ? 1.0F : 0.5F;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ownCategoryContainer.setAlpha(parseAlpha);
                this.recyclerView.setAlpha(parseAlpha);
            }
            // Focusability is set on every SDK level, unlike the alpha above.
            this.ownCategoryInput.setFocusable(viewModelParseEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and after any later flagged change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
