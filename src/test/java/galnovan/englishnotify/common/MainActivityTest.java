package galnovan.englishnotify.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startScreenIsBuilt() {
        // MainActivity opens the dictionary first; these run once that screen's class is built.
        assumeTrue(isBuilt("galnovan.englishnotify.ui.dictionary.FragmentDictionaryContainer"));
    }

    @Test
    public void startsOnTheDictionaryWithTheStoredTheme() {
        PreferenceStore.instance.setAppTheme(2, RuntimeEnvironment.getApplication());

        MainActivity activity = launch().get();

        assertEquals(R.style.AppTheme3, (int) ReflectionHelpers.callInstanceMethod(activity, "getThemeResId"));
        assertEquals(R.id.fragmentDictionaryContainer, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void command790FromASecondScreenReturnsToTheFirst() {
        MainActivity activity = launch().get();
        NavDestination second = null;
        for (NavDestination destination : activity.getNavController().getGraph()) {
            if (destination.getId() != R.id.fragmentDictionaryContainer
                    && isBuilt(((FragmentNavigator.Destination) destination).getClassName())) {
                second = destination;
                break;
            }
        }
        assumeTrue(second != null);
        activity.getNavController().navigate(second.getId());
        idle();
        assertEquals(second.getId(), activity.getNavController().getCurrentDestination().getId());

        currentScreen(activity).handleCommand(790);
        idle();

        assertEquals(R.id.fragmentDictionaryContainer, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void commands801And802ShowAndHideTheProgress() {
        MainActivity activity = launch().get();
        View progress = ((AbstractMainActivityBinding) activity.getBinding()).containerSignInHolder;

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
        ActivityController<MainActivity> controller = launch();
        InfoDialog dialog = (InfoDialog) controller.get().getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG);
        assertNotNull(dialog);
        dialog.dismiss();
        idle();

        controller.recreate();
        idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG));
    }

    @Test
    public void signInWithTheDeviceAccountLoadsTheUserFromTheServer() throws InterruptedException {
        ServerTestSupport.INSTANCE.getServer();
        FirebaseAuth.getInstance().signOut();
        UserRepository users = Repositories.instance.getUserRepository();
        users.getUserData().setValue(null);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("reader@example.com", "com.google"));
        MainActivity activity = launch().get();
        AbstractMainActivityBinding binding = (AbstractMainActivityBinding) activity.getBinding();
        assertEquals(View.VISIBLE, binding.signInButton.getVisibility());

        // The sign-in row's button sends 1008 (ViewModelMain.networkClickListener).
        binding.buttonSignOut.performClick();
        for (int i = 0; i < 1000 && users.getUserData().getValue() == null; i++) {
            idle();
            Thread.sleep(5);
        }
        idle();

        assertEquals("reader@example.com", users.getUserData().getValue().getEmail());
        assertEquals(View.GONE, binding.signInButton.getVisibility());
    }

    private static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static BaseViewModelFragment<?, ?> currentScreen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_host);
        return (BaseViewModelFragment<?, ?>) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isBuilt(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
