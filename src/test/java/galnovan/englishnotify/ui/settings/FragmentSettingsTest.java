/*
 * Drives the settings screen of MainActivity under Robolectric and checks what each row does: the
 * preference it stores, the database change it makes, the server call it sends or the refusal it
 * shows. Each test begins with DialogScreenSupport.freshStart, which also hands back the word
 * repository, and DialogScreenSupport.close tears the activity down afterwards. open navigates to
 * a destination and keeps the controller, and click later uses that controller to find views, so
 * open has to run before any click. Dialogs raised by a row are answered with choose or answerYes.
 * Asynchronous results are awaited with waitUntil rather than asserted at once.
 */
package galnovan.englishnotify.ui.settings;

import static galnovan.englishnotify.repository.ServerTestSupport.signInNewUser;
import static galnovan.englishnotify.ui.DialogScreenSupport.SERVER;
import static galnovan.englishnotify.ui.DialogScreenSupport.answerYes;
import static galnovan.englishnotify.ui.DialogScreenSupport.binding;
import static galnovan.englishnotify.ui.DialogScreenSupport.choose;
import static galnovan.englishnotify.ui.DialogScreenSupport.dialog;
import static galnovan.englishnotify.ui.DialogScreenSupport.idle;
import static galnovan.englishnotify.ui.DialogScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import billing.Billing;
import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.common.MessagesKt;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.AbstractSettingsBinding;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.DialogScreenSupport;
import galnovan.englishnotify.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    /**
     * A single shared instance, the same one the screen writes into, so reading it right after a
     * click shows what that row stored.
     */
    private final PreferenceStore prefs = PreferenceStore.instance;
    private RepositoryWord words;
    /**
     * Set by open and read by click; a click made before open has no controller to search.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshStart() throws Exception {
        words = DialogScreenSupport.freshStart();
    }

    @After
    public void closeTheActivity() {
        DialogScreenSupport.close();
    }

    @Test
    public void choosingTheme2StoresItAndTheRecreatedActivityUsesAppTheme3() {
        // This local shadows the field, but open also assigns the field, so click finds its views
        // in this same activity.
        ActivityController<MainActivity> controller = open(R.id.fragmentSettings);
        MainActivity first = controller.get();

        click(R.id.text_settings_theme);
        choose(2);

        assertEquals(2, prefs.getAppTheme(App.appContext));
        // Choosing a theme recreates the activity, so the controller now holds a new instance. The
        // theme is read from that new instance by reflection: the stored value 2 must give
        // AppTheme3.
        assertFalse(first == controller.get());
        assertEquals(R.style.AppTheme3, (int) ReflectionHelpers.callInstanceMethod(controller.get(), "getThemeResId"));
    }

    @Test
    public void swapProgressConfirmedSwapsTheStagesInTheDatabase() throws Exception {
        // Secondary progress is switched on first, so the word carries two stages for the swap row
        // to exchange.
        prefs.setSecondaryProgressEnabled(true, App.appContext);
        Word word = new Word(words.getWords().getValue().get(0));
        word.setLearnStage(3);
        word.setLearnStageSecondary(1);
        SERVER.onMain(c -> words.saveWord(word, c));
        // The word gets stages 3 and 1 and is saved on the main thread. Waiting for the stored
        // form "3/1" makes the screen open on saved data rather than on the old stages.
        waitUntil(() -> stages(word.getId()).equals("3/1"));
        open(R.id.fragmentSettings);

        click(R.id.text_settings_swap_progress);
        answerYes();

        // Confirming the swap must exchange the two stages: "3/1" becomes "1/3".
        waitUntil(() -> stages(word.getId()).equals("1/3"));
    }

    @Test
    public void saveThenLoadRoundTripsTheWordsOfASubscribedUser() throws Exception {
        String uid = signInNewUser();
        // The new user is subscribed until one day from now (86,400,000 ms). The cached user data
        // is then cleared and init run again, so the app rereads the user and sees the
        // subscription.
        SERVER.getServer().setSubscribed(uid, System.currentTimeMillis() + 86_400_000L);
        UserRepository.Companion.getInstance().getUserData().setValue(null);
        signedInAgain();
        // The list before saving is kept, so the load can later be checked against it.
        List<Word> saved = words.getWords().getValue();
        open(R.id.fragmentSettings);

        click(R.id.text_settings_save_dictionary);
        answerYes();
        // The save has finished once the server's count of saved words equals the size of the
        // local list.
        waitUntil(() -> UserRepository.Companion.getInstance().getUserData().getValue().getSavedWordsCount() == saved.size());
        SERVER.onMain(c -> words.deleteWordById(saved.get(0).getId(), c));
        // Deleting marks the word instead of removing it, so the wait looks for a word flagged as
        // deleted.
        waitUntil(() -> words.getWords().getValue().stream().anyMatch(Word::isDeleted));
        click(R.id.text_settings_load_dictionary);
        answerYes();

        // Loading must bring back exactly the saved words. Comparing them as sets ignores order,
        // and the deleted mark must be gone.
        waitUntil(() -> new HashSet<>(saved).equals(new HashSet<>(words.getWords().getValue())));
    }

    @Test
    public void anUnsubscribedUserIsStoppedAt1355() {
        signInNewUser();
        // The request count is taken after sign-in, so only requests caused by the clicks below
        // could raise it.
        int requests = SERVER.getServer().requestCount();
        open(R.id.fragmentSettings);

        click(R.id.text_settings_save_dictionary);
        // No dialog opens for an unsubscribed user; the toast is the only response.
        assertNull(dialog());
        assertEquals(App.appContext.getString(R.string.subscription_need), ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that the load row raised its own
        // toast, not one left over from the save row.
        ShadowToast.reset();
        click(R.id.text_settings_load_dictionary);
        assertNull(dialog());
        assertEquals(App.appContext.getString(R.string.subscription_need), ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that neither row reached the server.
        assertEquals(requests, SERVER.getServer().requestCount());
    }

    @Test
    public void logoutConfirmedClearsTheUser() throws Exception {
        signInNewUser();
        open(R.id.fragmentSettings);

        click(R.id.text_settings_logout);
        answerYes();

        // After the confirmed logout, the cached user data and the Firebase current user must both
        // be empty.
        waitUntil(() -> UserRepository.Companion.getInstance().getUserData().getValue() == null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void eachValueRowAndSwitchKeepsToItsOwnSetting() {
        signInNewUser();
        ActivityController<MainActivity> controller = open(R.id.fragmentSettings);
        AbstractSettingsBinding binding = binding(controller);

        click(R.id.text_settings_true_answers_to_learn);
        // choose takes a position in the list. In this list each shown value is one above the
        // position: position 4 shows and stores 5, and position 1 gives 2.
        choose(4);
        click(R.id.text_settings_notification_learn_points);
        choose(1);
        // The switch state is read before the click, so the test checks that the click flips it
        // whichever way it started.
        boolean progressInTraining = prefs.isProgressInTraining(App.appContext);
        binding.switchProgressInTraining.performClick();
        idle();

        assertEquals("5", binding.textTrueAnswersValue.getText().toString());
        assertEquals(5, prefs.getTrueAnswersToLearn(App.appContext));
        assertEquals("2", binding.textLearnPointsValue.getText().toString());
        assertEquals(2, prefs.getLearnPointsNotifications(App.appContext));
        assertEquals(!progressInTraining, prefs.isProgressInTraining(App.appContext));
        // The rate-dialog flag must stay false, showing that none of these rows wrote into it.
        assertFalse(prefs.getCancelledRateDialog21(App.appContext));
    }

    @Test
    public void theAppInfoRowShowsItsDialog() {
        open(R.id.fragmentSettings);

        click(R.id.text_settings_app_info);

        // The title is looked up by the AppCompat alert title id, because the dialog is an
        // AppCompat alert.
        TextView title = dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(App.appContext.getString(R.string.settings_app_info), title.getText().toString());
        TextView message = dialog().findViewById(android.R.id.message);
        // The message must contain the version string.
        assertTrue(message.getText().toString().contains("3.7.5"));
    }

    @Test
    public void subscribingWithNothingBoughtSaysSoAndCallsNoServer() {
        signInNewUser();
        // The count is taken after sign-in, so the subscribe click must add no request when
        // nothing has been bought.
        int requests = SERVER.getServer().requestCount();
        open(R.id.fragmentSettings);

        click(R.id.text_settings_subscribe);

        assertEquals(App.appContext.getString(R.string.subscription_not_bought), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, SERVER.getServer().requestCount());
    }

    @Test
    public void aTestSetPurchaseIsRefusedByTheServerAndLeavesTheUserUnsubscribed() throws Exception {
        signInNewUser();
        int requests = SERVER.getServer().requestCount();
        open(R.id.fragmentSettings);
        // A purchase token is set before the click so that subscribe reaches the server. The
        // server refuses it: the toast must be the message for 402, exactly one request is made,
        // and the user stays unsubscribed.
        Billing.setPurchase("test-purchase-token");

        click(R.id.text_settings_subscribe);

        waitUntil(() -> MessagesKt.getErrorMessage(402).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(requests + 1, SERVER.getServer().requestCount());
        assertFalse(UserRepository.Companion.getInstance().getUserData().getValue().isSubscribed());
    }

    private void signedInAgain() {
        // init runs through SERVER.onMain, the same way the other calls here reach the repository
        // from the test thread.
        SERVER.onMain(c -> UserRepository.Companion.getInstance().init(c));
    }

    private ActivityController<MainActivity> open(int destinationId) {
        controller = DialogScreenSupport.open(destinationId);
        return controller;
    }

    /** Clicks the settings row that holds the view with this id. */
    private void click(int id) {
        ((View) controller.get().findViewById(id).getParent()).performClick();
        // Runs the main looper, so the dialog or toast raised by the click exists before the test
        // checks for it.
        idle();
    }

    private String stages(String id) {
        // Looks the word up by id in the live list; get throws if the word is gone. A word at
        // stages 3 and 1 gives "3/1".
        Word word = words.getWords().getValue().stream().filter(w -> w.getId().equals(id)).findFirst().get();
        return word.getLearnStage() + "/" + word.getLearnStageSecondary();
    }
}
