/*
 * Shows one dialog for any DialogInfo and sends the tapped button or item back to whatever showed
 * it. The show methods put the info and a request code into the fragment's arguments.
 * onCreateDialog reads the info back and builds an AlertDialog according to its kind. Every click
 * goes through deliver, which reads the request code and calls the parent fragment or, when there
 * is none, the activity.
 */
package galnovan.englishnotify.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import galnovan.englishnotify.R;

/**
 * Shows any DialogInfo (a titled message, a two- or three-button question or a list) and hands
 * the answer back to the fragment or activity that showed it, if that implements ResultListener.
 * The caller is found again after a recreation, because the dialog is its child.
 */
public final class InfoDialog extends AppCompatDialogFragment {

    /**
     * which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL for the buttons
     * (a titled message answers BUTTON_POSITIVE), or the chosen index of a list. Closing the
     * dialog without a choice answers nothing.
     */
    public interface ResultListener {
        void onDialogResult(int requestCode, int which);
    }

    public static final String TAG = "InfoDialog";

    /**
     * Both keys live in the arguments Bundle, which the fragment manager keeps across recreation,
     * so the dialog can be rebuilt from them alone.
     */
    private static final String KEY_INFO = "info";
    private static final String KEY_REQUEST_CODE = "requestCode";

    public static InfoDialog newInstance(DialogInfo info, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_INFO, info);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** Shows info for a fragment; the answer goes to that fragment. */
    public static void show(Fragment caller, DialogInfo info, int requestCode) {
        // The child fragment manager makes the caller the dialog's parent fragment, which is the
        // listener deliver looks for.
        newInstance(info, requestCode).show(caller.getChildFragmentManager(), TAG);
    }

    /** Shows info for an activity; the answer goes to that activity. */
    public static void show(FragmentActivity caller, DialogInfo info, int requestCode) {
        // Shown in the activity's own manager, the dialog has no parent fragment, so deliver turns
        // to the activity.
        newInstance(info, requestCode).show(caller.getSupportFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A DialogInfo of none of the three kinds below gets only a title and no buttons.
        DialogInfo info = (DialogInfo) requireArguments().getSerializable(KEY_INFO);
        // Every button and list item uses this one listener, so which alone tells the answers
        // apart.
        DialogInterface.OnClickListener onClick = (dialog, which) -> deliver(which);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(info.getTitleResId());
        if (info instanceof TitledMessageDialogInfo) {
            TitledMessageDialogInfo message = (TitledMessageDialogInfo) info;
            // getString fills the message's format arguments. The default empty array leaves a
            // message without placeholders unchanged.
            builder.setMessage(getString(message.getMessageResId(), message.getMessageArgs()))
                    .setPositiveButton(R.string.ok, onClick);
        } else if (info instanceof ThreeButtonDialogInfo) {
            ThreeButtonDialogInfo buttons = (ThreeButtonDialogInfo) info;
            builder.setPositiveButton(buttons.getPositiveResId(), onClick)
                    .setNegativeButton(buttons.getNegativeResId(), onClick);
            // -1 is ThreeButtonDialogInfo's default, meaning no neutral button.
            if (buttons.getNeutralResId() != -1) {
                builder.setNeutralButton(buttons.getNeutralResId(), onClick);
            }
        } else if (info instanceof ListDialogInfo) {
            // Tapping an item passes its index, counted from 0, as which.
            builder.setItems(((ListDialogInfo) info).getArrayResId(), onClick);
        }
        return builder.create();
    }

    private void deliver(int which) {
        int requestCode = requireArguments().getInt(KEY_REQUEST_CODE);
        Fragment parent = getParentFragment();
        // A parent fragment that is not a ResultListener drops the answer, because the activity is
        // asked only when there is no parent fragment at all.
        if (parent instanceof ResultListener) {
            ((ResultListener) parent).onDialogResult(requestCode, which);
        } else if (parent == null && getActivity() instanceof ResultListener) {
            ((ResultListener) getActivity()).onDialogResult(requestCode, which);
        }
    }
}
