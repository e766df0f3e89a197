/*
 * Builds a dialog with two number pickers, both limited to 0 through 23 and preset from the stored
 * start hour and duration of the night time. Only the OK button reports back: it reads both
 * pickers at that moment and passes them to the parent fragment if the parent implements Listener.
 * Cancel or dismiss change nothing. The dialog must be shown through a fragment's child fragment
 * manager, or there is no parent to receive the choice.
 */
package galnovan.englishnotify.ui.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Locale;

import galnovan.englishnotify.R;
import galnovan.englishnotify.preferences.PreferenceStore;

/**
 * Picks the night time without notifications: the hour it starts and how many hours it lasts. The
 * choice goes to the fragment that showed it, which implements {@link Listener}.
 */
public final class NightTimeDialog extends AppCompatDialogFragment {

    public interface Listener {
        void onNightTimeSelected(int startHour, int durationHours);
    }

    public static final String TAG = "NightTimeDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_night_time, null);
        NumberPicker start = view.findViewById(R.id.number_picker_night_start);
        NumberPicker duration = view.findViewById(R.id.number_picker_night_duration);

        start.setMinValue(0);
        start.setMaxValue(23);
        // Each hour is shown as two digits plus ":00", so 7 reads "07:00"; Locale.ROOT keeps ASCII
        // digits whatever the device language.
        start.setFormatter(hour -> String.format(Locale.ROOT, "%02d:00", hour));
        // The range is set first, because the picker fits a value to the range in force when the
        // value is set.
        start.setValue(PreferenceStore.instance.getStartHourOff(requireContext()));
        // 0 hours means no night time.
        duration.setMinValue(0);
        duration.setMaxValue(23);
        duration.setValue(PreferenceStore.instance.getDurationHoursOff(requireContext()));

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.notifications_night_time)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Values are read when OK is clicked. A start of 22 with 8 hours runs past
                    // midnight and is passed as it is.
                    if (getParentFragment() instanceof Listener) {
                        ((Listener) getParentFragment()).onNightTimeSelected(start.getValue(), duration.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
