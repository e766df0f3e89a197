/*
 * A small working replacement of the called members of the androidx.databinding runtime
 * (adapters), written from this app's callers (NotificationsBinding, SettingsBinding,
 * DictionaryFilterBinding), because the real runtime is not served here.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /**
     * Sets the checked state only when it differs, so an unchanged value does not fire the
     * button's checked-change listener again.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
