/*
 * Shows a multi-choice list built from the "items" and "checked_items" string-array arguments. On
 * OK it gives the listener the raw strings from items that are left checked. Display names are
 * localized and stripped of "!", but results always use the original item strings. Cancel only
 * closes the dialog, and the listener is not called.
 */
package galnovan.englishnotify.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.Utils;

public final class NotificationCategoriesDialog extends DialogFragment {

    /** Receives the checked items when the dialog is confirmed. */
    public interface CategoryListener<T> {
        void onResult(T result);
    }

    private CategoryListener<List<String>> listener;
    /**
     * items, displayNames and checkedStates share one index: list position i is items[i], shown as
     * displayNames[i], and is checked when checkedStates[i] is true.
     */
    private String[] items = new String[0];
    private String[] displayNames = new String[0];
    private boolean[] checkedStates = new boolean[0];

    public NotificationCategoriesDialog() {
        super();
    }

    /**
     * which is the list position, so it indexes checkedStates directly.
     */
    private static final void onItemChecked(NotificationCategoriesDialog fragment, DialogInterface dialog, int which, boolean isChecked) {
        fragment.checkedStates[which] = isChecked;
    }

    private static final void onConfirmClick(NotificationCategoriesDialog fragment, DialogInterface dialog, int which) {
        List<String> result = new ArrayList<>();

        // Walks in items order, so the result follows list order, not the order of clicks; with
        // nothing checked the listener gets an empty list.
        for (int i = 0; i < fragment.checkedStates.length; i++) {
            if (fragment.checkedStates[i]) {
                result.add(fragment.items[i]);
            }
        }

        // With no listener set, the collected result is dropped.
        if (fragment.getListener() != null) {
            fragment.getListener().onResult(result);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;
        FragmentActivity activity = getActivity();

        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A missing arguments bundle or key becomes an empty array, which gives an empty list
            // and an empty result on OK.
            String[] checkedItems = getArguments() == null ? new String[0] : getArguments().getStringArray("checked_items");
            if (checkedItems == null) {
                checkedItems = new String[0];
            }

            this.items = getArguments() == null ? new String[0] : getArguments().getStringArray("items");
            if (this.items == null) {
                this.items = new String[0];
            }

            // Example: items [a, b, c] with checked_items [c, x] gives checkedStates [false,
            // false, true]; x is not in items and is skipped.
            checkedStates = new boolean[this.items.length];
            displayNames = new String[this.items.length];
            for (int i = 0; i < displayNames.length; i++) {
                displayNames[i] = "";
            }
            for (String item : checkedItems) {
                // indexOf returns the first match, so if items holds duplicates only the first
                // copy starts checked.
                if (ArraysKt.indexOf(this.items, item) != -1) {
                    checkedStates[ArraysKt.indexOf(this.items, item)] = true;
                }
            }
            // Shown names are the localized names with every "!" removed
            for (int i = 0; i < displayNames.length; i++) {
                displayNames[i] = Utils.getLocalizedName(this.items[i]);
                displayNames[i] = StringsKt.replace(displayNames[i], "!", "", false);
            }

            // checkedStates supplies the initial ticks, and onItemChecked keeps it in step as
            // boxes are toggled, so onConfirmClick reads the current choices.
            builder.setTitle(R.string.notification_categories)
                    .setMultiChoiceItems(displayNames, checkedStates, (dialog1, which, isChecked) -> onItemChecked(NotificationCategoriesDialog.this, dialog1, which, isChecked))
                    .setPositiveButton(android.R.string.ok, ((dialog1, which) -> onConfirmClick(NotificationCategoriesDialog.this, dialog1, which)))
                    .setNegativeButton(android.R.string.cancel, null);

            dialog = builder.create();
        }

        if (dialog != null) {
            return dialog;
        }
        // Reached only when the fragment has no activity, since a dialog built by the builder is
        // never null here.
        throw new IllegalStateException("Activity cannot be null");
    }

    public final CategoryListener<List<String>> getListener() {
        return listener;
    }

    public final void setListener(CategoryListener<List<String>> categoryListener) {
        listener = categoryListener;
    }

}
