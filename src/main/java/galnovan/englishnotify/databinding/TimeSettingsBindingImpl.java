/*
 * Wires the time settings screen: the base holds the root and the radio group, and this class
 * keeps seven radio buttons privately. Each rebind reads isSubscribed() from the TimeViewModel and
 * sets the enabled state of all seven buttons together. setViewModel and invalidateAll set
 * different dirty bits, but executeBindings checks both through one mask, so either call refreshes
 * the buttons.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import galnovan.englishnotify.R;
import galnovan.englishnotify.ui.time.TimeViewModel;

public class TimeSettingsBindingImpl extends AbstractTimeSettingsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the group has an id entry. Slots 1 to 7 hold the radio buttons, which have no entry
        // here, and slot 8 holds the group, for 9 slots in all.
        sViewsWithIds.put(R.id.radio_group_time, 8);
    }
    private final MaterialRadioButton radioButton0;
    private final MaterialRadioButton radioButton1;
    private final MaterialRadioButton radioButton2;
    private final MaterialRadioButton radioButton3;
    private final MaterialRadioButton radioButton4;
    private final MaterialRadioButton radioButton5;
    private final MaterialRadioButton radioButton6;

    private long mDirtyFlags = -1L;

    public TimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (RadioGroup) bindings[8]
            );
        this.coordinatorLayout.setTag(null);
        this.radioButton0 = (MaterialRadioButton) bindings[1];
        // Each button's lookup tag is replaced by its index as a string, from "0" on radioButton0
        // to "6" on radioButton6.
        this.radioButton0.setTag("0");
        this.radioButton1 = (MaterialRadioButton) bindings[2];
        this.radioButton1.setTag("1");
        this.radioButton2 = (MaterialRadioButton) bindings[3];
        this.radioButton2.setTag("2");
        this.radioButton3 = (MaterialRadioButton) bindings[4];
        this.radioButton3.setTag("3");
        this.radioButton4 = (MaterialRadioButton) bindings[5];
        this.radioButton4.setTag("4");
        this.radioButton5 = (MaterialRadioButton) bindings[6];
        this.radioButton5.setTag("5");
        this.radioButton6 = (MaterialRadioButton) bindings[7];
        this.radioButton6.setTag("6");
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
        return false;
    }

    @Override
    public void setViewModel(TimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model, and the 0x3 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 also passes the
            // 0x3 mask, so the buttons still refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel that arrives
            // during the rebind sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeViewModel viewModel = mViewModel;
        boolean radioButtonsEnabled = false;
        // Example: flags of 0x1 or 0x2 give a nonzero result and update the buttons, while flags
        // of 0 leave them as they are.
        long viewModelDirty = dirtyFlags & 0x3L;

        if (viewModelDirty != 0) {
            // With no view model the value stays false, and after the negation below the buttons
            // end up enabled.
            if (viewModel != null) {
                radioButtonsEnabled = viewModel.isSubscribed();
            }
            // the buttons are enabled while isSubscribed() is false
            radioButtonsEnabled = ViewDataBinding.safeUnbox(!radioButtonsEnabled);
        }
        if (viewModelDirty != 0) {
            this.radioButton0.setEnabled(radioButtonsEnabled);
            this.radioButton1.setEnabled(radioButtonsEnabled);
            this.radioButton2.setEnabled(radioButtonsEnabled);
            this.radioButton3.setEnabled(radioButtonsEnabled);
            this.radioButton4.setEnabled(radioButtonsEnabled);
            this.radioButton5.setEnabled(radioButtonsEnabled);
            this.radioButton6.setEnabled(radioButtonsEnabled);
        }
    }
}
