/*
 * Looks up the training settings views, the root and nine views registered by id, and hands them
 * to the base constructor. This screen has no view model, so the rebind cycle tracks a single
 * dirty bit and executeBindings writes nothing to the views.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import galnovan.englishnotify.R;

public class TrainingSettingsBindingImpl extends AbstractTrainingSettingsBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9, and with the root in slot 0 they fill the 10 slots requested from
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.switch_training_setting_listen_training, 1);
        sViewsWithIds.put(R.id.switch_training_setting_hear_answer, 2);
        sViewsWithIds.put(R.id.switch_training_setting_check_learned_words, 3);
        sViewsWithIds.put(R.id.radio_group_training_setting_language, 4);
        sViewsWithIds.put(R.id.radio_button_training_setting_en_to_ru, 5);
        sViewsWithIds.put(R.id.radio_button_training_setting_ru_to_en, 6);
        sViewsWithIds.put(R.id.radio_button_training_setting_mixed, 7);
        sViewsWithIds.put(R.id.view_training_setting_separator, 8);
        sViewsWithIds.put(R.id.recycler_view_training_setting_categories, 9);
    }

    /**
     * Every bit is set at construction; invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TrainingSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TrainingSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in id order; each field takes the slot of its own id in the map
        // above.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
            , (RecyclerView) bindings[9]
            , (SwitchMaterial) bindings[3]
            , (SwitchMaterial) bindings[2]
            , (SwitchMaterial) bindings[1]
            , (View) bindings[8]
            );
        // The root's lookup tag is cleared, then setRootTag stores this binding on the root so it
        // can be found from the view.
        this.coordinatorLayout.setTag(null);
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

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit used, and executeBindings clears it without checking it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does, and it leaves hasPendingBindings false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
