/*
 * Sets up a signed-out app over a newly seeded word database, starts MainActivity on a chosen
 * navigation destination and answers the AlertDialogs that the destination's fragment shows. Tests
 * call freshStart() first, then open(), then the dialog helpers, and close() in teardown. The
 * static current field links these calls, since dialog(), answer() and choose() all look at the
 * activity the last open() started. Every action ends with idle(), which runs the tasks queued on
 * Robolectric's paused main looper, so a click's effects are visible to the next assertion.
 */
package galnovan.englishnotify.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.common.WordBank;
import galnovan.englishnotify.model.db.AppDatabase;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.ServerTestSupport;
import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.main.MainActivity;

/** Opens one screen in MainActivity over a fresh word database, and answers its dialogs. */
public final class DialogScreenSupport {

    /**
     * Java tests read the server state through this, as in SERVER.getServer().user(uid).
     */
    public static final ServerTestSupport SERVER = ServerTestSupport.INSTANCE;

    /**
     * Activity started by the last open(); it is null before the first open() and after close().
     * dialog() reads it, so calling dialog() with no open activity throws NullPointerException.
     */
    private static ActivityController<MainActivity> current;

    private DialogScreenSupport() {
    }

    /** Signed out, no user, the default words in a new database. */
    public static RepositoryWord freshStart() throws Exception {
        ServerTestSupport.freshStart();
        // Both the Firebase session and the cached user value are cleared, so screens see no user
        // even if an earlier test signed one in.
        FirebaseAuth.getInstance().signOut();
        UserRepository.Companion.getInstance().getUserData().setValue(null);
        RepositoryWord words = RepositoryWord.factory.getInstance(AppDatabase.getInstance(App.appContext).wordDao());
        int count = WordBank.INSTANCE.getDefaultWords().size();
        // Blocks until the words LiveData holds exactly the default word count; a list with more
        // or fewer words keeps it waiting.
        waitUntil(() -> words.getWords().getValue() != null && words.getWords().getValue().size() == count);
        return words;
    }

    /** MainActivity started on the given destination. */
    public static ActivityController<MainActivity> open(int destinationId) {
        // Stored before buildActivity(), so it is in place when setup() takes the activity through
        // create, start and resume.
        PreferenceStore.instance.setStartFragmentId(destinationId, RuntimeEnvironment.getApplication());
        // the first start of this version shows what's new over the screen
        PreferenceStore.instance.markVersionSeen("3.7.5", RuntimeEnvironment.getApplication());
        current = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return current;
    }

    /** Destroys the activity the last open() started. */
    public static void close() {
        // Takes the lifecycle down in order; resetting current makes a second close() do nothing.
        if (current != null) current.pause().stop().destroy();
        current = null;
    }

    public static Fragment screen(ActivityController<MainActivity> controller) {
        // The primary navigation fragment of the NavHostFragment's child manager is the fragment
        // of the current destination.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(ActivityController<MainActivity> controller) {
        // Calls the screen fragment's getBinding method by reflection. The cast is unchecked, so a
        // wrong type argument only fails where the caller assigns the result.
        return (B) ReflectionHelpers.callInstanceMethod(screen(controller), "getBinding");
    }

    /** The dialog the opened screen shows, or null. */
    public static AlertDialog dialog() {
        AlertDialog shown = null;
        // Scans the screen's child fragments and keeps the last showing dialog. A dialog fragment
        // whose dialog exists but is not showing is skipped.
        for (Fragment fragment : screen(current).getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        return shown;
    }

    public static void answer(int button) {
        // A dialog must be showing, or dialog() returns null and this throws. button is one of the
        // DialogInterface.BUTTON_* constants.
        dialog().getButton(button).performClick();
        idle();
    }

    public static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    public static void choose(int index) {
        // Clicks the list row at index with no row view, using index as both position and id.
        dialog().getListView().performItemClick(null, index, index);
        idle();
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, including tasks those tasks post, but
        // not work on other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loops the main thread until the condition holds (server calls run on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Adapts the Java BooleanSupplier to the Kotlin function type that
        // ServerTestSupport.waitUntil takes.
        ServerTestSupport.waitUntil(condition::getAsBoolean);
    }
}
