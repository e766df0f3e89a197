/*
 * Robolectric tests that start MainActivity and check its first screen and theme, its numeric
 * navigation and progress commands, one-shot events across recreation, sign-in with the device
 * account, and the old drawer navigation. launch() builds and sets up the activity, keeps the
 * controller for the @After teardown and drains the main looper. currentScreen() finds the
 * fragment the NavHostFragment now shows, so a test can send it a command through handleCommand.
 * Every command or click is followed by idle() because the activity reacts through posted
 * main-looper work. Preferences written before launch() decide the theme and the navigation design
 * the activity builds.
 */
package galnovan.englishnotify.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import galnovan.englishnotify.R;
import galnovan.englishnotify.databinding.AbstractMainActivityBinding;
import galnovan.englishnotify.dialogs.InfoDialog;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.repository.ServerTestSupport;
import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.main.MainActivity;
import galnovan.englishnotify.ui.main.ViewModelMain;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by launch(); it stays null in a test that never launches, which is why the teardown
     * checks it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeTheActivity() {
        // Walks the activity through the rest of its lifecycle so the next test does not run
        // beside a still-live activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void startsOnTheDictionaryWithTheStoredTheme() {
        // Theme index 2 is stored before launch because the theme is read while the activity is
        // created; the assertion below expects index 2 to give AppTheme3.
        PreferenceStore.instance.setAppTheme(2, RuntimeEnvironment.getApplication());

        MainActivity activity = launch().get();

        // getThemeResId is called by reflection, so a rename breaks this test at run time, not at
        // compile time.
        assertEquals(R.style.AppTheme3, (int) ReflectionHelpers.callInstanceMethod(activity, "getThemeResId"));
        assertEquals(R.id.fragmentDictionaryContainer, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void command790FromASecondScreenReturnsToTheFirst() {
        MainActivity activity = launch().get();
        activity.getNavController().navigate(R.id.fragmentSettings);
        // navigate() takes effect on the main looper, so the looper is drained before the
        // destination is read.
        idle();
        assertEquals(R.id.fragmentSettings, activity.getNavController().getCurrentDestination().getId());

        // The command goes to the screen now shown, the settings fragment, not to the activity.
        currentScreen(activity).handleCommand(790);
        idle();

        assertEquals(R.id.fragmentDictionaryContainer, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void commands801And802ShowAndHideTheProgress() {
        MainActivity activity = launch().get();
        // getBinding() returns a general binding type, so it is cast to reach containerProgress.
        View progress = ((AbstractMainActivityBinding) activity.getBinding()).containerProgress;

        currentScreen(activity).handleCommand(801);
        idle();
        assertEquals(View.VISIBLE, progress.getVisibility());

        currentScreen(activity).handleCommand(802);
        idle();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void anEventReachesTheRecreatedActivityOnlyOnce() {
        // The first start of version 3.7.5 sends 1050 (what's new), which shows a dialog.
        launch();
        // launch() has already drained the looper, so the dialog fragment is attached by the time
        // it is looked up by tag.
        InfoDialog dialog = (InfoDialog) controller.get().getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG);
        assertNotNull(dialog);
        dialog.dismiss();
        idle();

        // recreate() builds a new activity instance; if the event were delivered again, the dialog
        // would be attached again and the assertion below would fail.
        controller.recreate();
        idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG));
    }

    @Test
    public void signInWithTheDeviceAccountLoadsTheUserFromTheServer() {
        // Reading server starts the local functions server and sets its URL property before
        // anything sends a request.
        ServerTestSupport.INSTANCE.getServer();
        FirebaseAuth.getInstance().signOut();
        UserRepository users = Repositories.instance.getUserRepository();
        // Clearing the shared user LiveData removes a user left by an earlier test, so the sign-in
        // button is shown.
        users.getUserData().setValue(null);
        // This Google-type account is the one the sign-in flow finds; its email is checked at the
        // end.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("reader@example.com", "com.google"));
        MainActivity activity = launch().get();
        AbstractMainActivityBinding binding = (AbstractMainActivityBinding) activity.getBinding();
        assertEquals(View.VISIBLE, binding.signInButton.getVisibility());
        // Signed out and sign-in not hidden, sign-in still asks for a login.
        ViewModelMain model = ReflectionHelpers.callInstanceMethod(activity, "getViewModel");
        model.getHideSignInClickListener().onClick(binding.signInButton);
        assertTrue(model.getLoginRequired().getValue());

        // The sign-in row's button (its inner button takes the click) sends 1008 (ViewModelMain.networkClickListener).
        binding.signInButton.getChildAt(0).performClick();
        // The user is loaded from the server off the main thread, so waitUntil loops the looper
        // until it arrives; idle() then lets the layout observe it and hide the button.
        ServerTestSupport.waitUntil(() -> users.getUserData().getValue() != null);
        idle();

        assertEquals("reader@example.com", users.getUserData().getValue().getEmail());
        assertEquals(View.GONE, binding.signInButton.getVisibility());
    }

    @Test
    public void inTheOldDesignTheMenuIconOpensTheDrawer() {
        PreferenceStore.instance.setIsOldNavigationDesign(true, RuntimeEnvironment.getApplication());
        MainActivity activity = launch().get();
        AbstractMainActivityBinding binding = (AbstractMainActivityBinding) activity.getBinding();
        assertEquals(View.GONE, binding.bottomNavigation.getVisibility());

        // The toolbar belongs to the fragment's view, not the activity's. Its navigation icon is
        // an ImageButton child with no id, so every such child is clicked.
        Toolbar toolbar = currentScreen(activity).requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }

        // The drawer slides in over frames that a test draws by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.drawerLayout.computeScroll();

        assertTrue(binding.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    private ActivityController<MainActivity> launch() {
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static BaseViewModelFragment<?, ?> currentScreen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_host);
        // The primary navigation fragment is the one for the current destination; the cast fails
        // if that destination is not a BaseViewModelFragment.
        return (BaseViewModelFragment<?, ?>) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        // Runs only tasks that are due now; delayed work needs idleFor, as the drawer test uses.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
