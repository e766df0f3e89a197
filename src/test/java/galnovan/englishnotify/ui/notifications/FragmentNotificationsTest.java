/*
 * Tests the notification settings screen, using DialogScreenSupport to start each test signed out
 * over fresh words, open the screen and answer its dialogs. The tests check that switching
 * notifications off is confirmed by a dialog and reaches the server only after yes. They check
 * that a translation switch turned off stays off when the view is rebuilt after navigating away
 * and back. They also check that the night-time dialog stores its start hour and duration and
 * shows the resulting range.
 */
package galnovan.englishnotify.ui.notifications;

import static galnovan.englishnotify.repository.ServerTestSupport.signInNewUser;
import static galnovan.englishnotify.ui.DialogScreenSupport.SERVER;
import static galnovan.englishnotify.ui.DialogScreenSupport.answer;
import static galnovan.englishnotify.ui.DialogScreenSupport.answerYes;
import static galnovan.englishnotify.ui.DialogScreenSupport.binding;
import static galnovan.englishnotify.ui.DialogScreenSupport.dialog;
import static galnovan.englishnotify.ui.DialogScreenSupport.idle;
import static galnovan.englishnotify.ui.DialogScreenSupport.open;
import static galnovan.englishnotify.ui.DialogScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.databinding.NotificationSettingsBinding;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.ui.DialogScreenSupport;
import galnovan.englishnotify.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentNotificationsTest {

    @Before
    public void freshStart() throws Exception {
        DialogScreenSupport.freshStart();
    }

    @After
    public void closeTheActivity() {
        DialogScreenSupport.close();
    }

    @Test
    public void turningNotificationsOffAsksFirstAndOnlyYesTellsTheServer() throws Exception {
        String uid = signInNewUser();
        // The sign-in happens before open(), so the screen starts with a user whose record is on
        // the server.
        NotificationSettingsBinding binding = binding(open(R.id.fragmentNotifications));

        binding.switchReceiveNotifications.performClick();
        idle();
        assertNotNull(dialog());
        // The switch stays on while the dialog asks; the click alone changes nothing.
        assertTrue(binding.switchReceiveNotifications.isChecked());
        // Answering no keeps notifications on, so the second click must ask again.
        answer(DialogInterface.BUTTON_NEGATIVE);
        binding.switchReceiveNotifications.performClick();
        idle();
        // Before yes the server record still has receiveNotifications true, even after a no and a
        // second question.
        assertTrue(SERVER.getServer().user(uid).get("receiveNotifications").getAsBoolean());
        answerYes();

        // The server update and the switch change can arrive after answerYes() returns, so both
        // are polled.
        waitUntil(() -> !SERVER.getServer().user(uid).get("receiveNotifications").getAsBoolean());
        waitUntil(() -> !binding.switchReceiveNotifications.isChecked());
    }

    @Test
    public void aSwitchTurnedOffStaysOffWhenTheScreenIsRebuilt() {
        ActivityController<MainActivity> controller = open(R.id.fragmentNotifications);
        NotificationSettingsBinding binding = binding(controller);
        binding.switchTranslation.performClick();
        idle();

        // Navigating to another destination and popping back rebuilds the settings fragment's
        // view, so its binding is fetched again.
        controller.get().getNavController().navigate(R.id.fragmentCategories);
        idle();
        controller.get().getNavController().popBackStack();
        idle();

        NotificationSettingsBinding rebuilt = binding(controller);
        // Both the rebuilt switch and the stored preference must be off.
        assertFalse(rebuilt.switchTranslation.isChecked());
        assertFalse(PreferenceStore.instance.isTranslationEnabled(App.appContext));
    }

    @Test
    public void nightTimeFrom22For9HoursShows22To07() {
        ActivityController<MainActivity> controller = open(R.id.fragmentNotifications);
        NotificationSettingsBinding binding = binding(controller);

        ((View) binding.textNightTimeValue.getParent()).performClick();
        idle();
        ((NumberPicker) dialog().findViewById(R.id.number_picker_night_start)).setValue(22);
        ((NumberPicker) dialog().findViewById(R.id.number_picker_night_duration)).setValue(9);
        // Yes saves both pickers. The range starts at 22:00, and 22 plus 9 hours is 31, which
        // wraps past midnight to 07:00.
        answerYes();

        assertEquals("22:00 – 07:00", binding.textNightTimeValue.getText().toString());
        assertEquals(View.VISIBLE, binding.textNightTimeValue.getVisibility());
        assertEquals(22, PreferenceStore.instance.getStartHourOff(App.appContext));
        assertEquals(9, PreferenceStore.instance.getDurationHoursOff(App.appContext));
    }
}
