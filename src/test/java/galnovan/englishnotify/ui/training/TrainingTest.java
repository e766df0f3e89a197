/*
 * Runs the training flow. The training settings screen picks the direction and category and starts
 * a session, and ViewModelTraining sessions are driven through right, wrong and empty answers.
 * Before each test the process starts fresh, default words are marked loaded and the version
 * marked seen. Four words are then stored: three "colors" words at stage 1 and one "animals" word
 * at stage 0. Tests find the shown fragment as the navigation host's primary fragment and read its
 * binding and view model by reflection. Stage changes are written asynchronously, so each one is
 * awaited on the stored word with waitFor.
 */
package galnovan.englishnotify.ui.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.Repositories;
import galnovan.englishnotify.common.Tag;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.AbstractTrainingBinding;
import galnovan.englishnotify.databinding.AbstractTrainingSettingsBinding;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.ServerTestSupport;
import galnovan.englishnotify.ui.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = PreferenceStore.instance;
    private RepositoryWord repo;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** A fresh process with three words of "colors" and one of another category stored. */
    @Before
    public void threeColorWords() throws Exception {
        ServerTestSupport.freshStart();
        prefs.setIsDefaultWordsLoaded(true, context);
        prefs.markVersionSeen("3.7.5", context);
        repo = Repositories.instance.getWordRepository(context);
        List<Word> words = Arrays.asList(word("red", "красный", 1, "colors"), word("green", "зелёный", 1, "colors"),
                word("blue", "синий", 1, "colors"), word("cat", "кот", 0, "animals"));
        // runBlocking lets this Java code call the suspending insert, passing the continuation c
        // through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.insertWords(words, c));
        waitFor(() -> repo.getWords().getValue() != null && repo.getWords().getValue().size() == 4);
    }

    @After
    public void closeTheActivity() {
        // controller stays null in tests that only build view models and never open the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void settingsChooseDirectionAndCategoryAndStartTheTraining() {
        openTrainingSettings();
        AbstractTrainingSettingsBinding settings = (AbstractTrainingSettingsBinding) binding();

        // Choosing Russian to English stores training language 1.
        settings.radioButtonRuToEn.performClick();
        RecyclerView list = settings.recyclerView;
        // Category rows are bound asynchronously, so the test waits until the row tagged "colors"
        // exists before clicking it.
        waitFor(() -> categoryButton(list, "colors") != null);
        categoryButton(list, "colors").performClick();
        // The main action button starts the training with the chosen settings.
        activity.findViewById(R.id.button_main_fab).performClick();
        idle();

        assertEquals(1, prefs.getTrainingLanguage(context));
        assertEquals("colors", prefs.getTrainingCategory(context));
        assertEquals(R.id.fragmentTraining, activity.getNavController().getCurrentDestination().getId());
        ViewModelTraining viewModel = (ViewModelTraining) ReflectionHelpers.callInstanceMethod(screen(), "getViewModel");
        AbstractTrainingBinding training = (AbstractTrainingBinding) binding();
        // Only the three "colors" words enter the session; the "animals" word is left out.
        assertEquals(3, (int) viewModel.getWordsCount().getValue());
        // mode 1 asks from Russian
        assertEquals(viewModel.getCurrentWord().getRus(), training.textQuestion.getText().toString());
    }

    @Test
    public void aSessionSavesStagesShowsResultsRestartsAndEndsWith790() {
        prefs.setTrainingCategory("colors", context);
        openTrainingSettings();
        activity.findViewById(R.id.button_main_fab).performClick();
        idle();
        ViewModelTraining viewModel = (ViewModelTraining) ReflectionHelpers.callInstanceMethod(screen(), "getViewModel");
        AbstractTrainingBinding training = (AbstractTrainingBinding) binding();
        assertEquals(3, (int) viewModel.getWordsCount().getValue());

        // A right answer raises the word's stage in the database and moves on.
        Word first = viewModel.getCurrentWord();
        // Upper case and a trailing space still count as right, so the check ignores both. The
        // stage goes from 1 to 2.
        answer(training, first.getRus().toUpperCase() + " ");
        waitFor(() -> viewModel.getCurrentIndex().getValue() == 1);
        waitFor(() -> stored(first.getId()).getLearnStage() == 2);
        assertEquals(1, (int) viewModel.getStage0Progress().getValue());
        assertEquals(text(R.string.training_result_correct), training.textResult.getText().toString());

        // A wrong one resets it to 0 and stays on the word until "next".
        Word second = viewModel.getCurrentWord();
        // The second word was at stage 1. A wrong answer must drop it to 0, and resultState 0
        // marks the wrong result.
        answer(training, "wrong");
        waitFor(() -> viewModel.getResultState().getValue() == 0);
        waitFor(() -> stored(second.getId()).getLearnStage() == 0);
        assertEquals(1, (int) viewModel.getCurrentIndex().getValue());
        // After one right and one wrong answer, the two counters read 1 and 2.
        assertEquals(2, (int) viewModel.getStage1Progress().getValue());
        assertEquals(text(R.string.training_result_wrong), training.textResult.getText().toString());
        // After a wrong answer the index stays at 1; only "next" moves to index 2.
        training.buttonNext.performClick();
        idle();
        assertEquals(2, (int) viewModel.getCurrentIndex().getValue());

        // An empty answer is marked as empty.
        Word third = viewModel.getCurrentWord();
        // resultState 3 marks the empty answer. The third word falls from 1 to 0, and "one more"
        // is shown.
        answer(training, "");
        waitFor(() -> viewModel.getResultState().getValue() == 3);
        assertEquals(text(R.string.training_result_empty), training.textResult.getText().toString());
        assertEquals(View.VISIBLE, training.buttonOneMore.getVisibility());
        waitFor(() -> stored(third.getId()).getLearnStage() == 0);

        // "One more" restarts: the answers are cleared and the first word is asked again.
        training.buttonOneMore.performClick();
        // The index and all three counters go back to 0, and the answer text shows "-".
        idle();
        assertEquals(0, (int) viewModel.getCurrentIndex().getValue());
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(viewModel.getStage0Progress().getValue(),
                viewModel.getStage1Progress().getValue(), viewModel.getStage2Progress().getValue()));
        assertEquals(text(R.string.your_answer, "-"), viewModel.getYourAnswerText().getValue());

        // The last word answered, its "end" ends the training with 790: back to the settings.
        training.radioButton2.performClick();
        // After radioButton2, the third word's translation is answered. Its stage goes from 0 to
        // 1, resultState is 1, and the next button reads "end", which leads back to the settings
        // screen.
        idle();
        answer(training, third.getRus());
        waitFor(() -> stored(third.getId()).getLearnStage() == 1);
        waitFor(() -> viewModel.getResultState().getValue() == 1);
        assertEquals(text(R.string.your_answer, third.getRus()), viewModel.getYourAnswerText().getValue());
        assertEquals(text(R.string.end), training.buttonNext.getText().toString());
        training.buttonNext.performClick();
        idle();
        assertEquals(R.id.fragmentTrainingSetting, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aWordReachingTheLimitIsLearnedAndCheckingLearnedWordsReturnsAWrongOneToLearning() {
        // With a limit of 2, one right answer moves a stage 1 word to 2. resultState is then 2
        // instead of 1, and the progress reads "1/4".
        prefs.setTrueAnswersToLearn(2, context);
        ViewModelTraining viewModel = newSession();
        Word first = viewModel.getCurrentWord();
        viewModel.submitAnswer(first.getRus());
        waitFor(() -> viewModel.getResultState().getValue() == 2);
        assertEquals("1/4", viewModel.getProgressText().getValue());
        waitFor(() -> stored(first.getId()).getLearnStage() == 2);

        // "Check learned words" trains only the learned words; a wrong answer unlearns the word.
        prefs.setCheckLearnedWords(true, context);
        // With checking learned words on, the session holds only the one learned word.
        ViewModelTraining check = newSession();
        List<Integer> codes = new ArrayList<>();
        // Every message code is collected, including repeats, so the order of posts can be
        // checked.
        check.getMessage().observeForever(event -> codes.add(event.getContentIfNotHandled()));
        assertEquals(1, (int) check.getWordsCount().getValue());
        assertEquals(first.getId(), check.getCurrentWord().getId());
        check.submitAnswer("wrong");
        waitFor(() -> check.getResultState().getValue() == 0);
        assertEquals("0/4", check.getProgressText().getValue());
        // A wrong answer posts 1352 and then 1346, the word's stage drops to 0, and the progress
        // reads "0/4".
        assertEquals(Arrays.asList(1352, 1346), codes);
        waitFor(() -> stored(first.getId()).getLearnStage() == 0);
    }

    private ViewModelTraining newSession() {
        // Builds a view model outside any screen from the app container's factory. The source is
        // set before loadWords, so only "colors" words are loaded.
        ViewModelTraining viewModel = AppContainer.instance.createTrainingViewModelFactory(context)
                .create(ViewModelTraining.class);
        viewModel.setWordsSource("colors");
        viewModel.loadWords();
        return viewModel;
    }

    private void openTrainingSettings() {
        prefs.setStartFragmentId(R.id.fragmentTrainingSetting, context);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Confirms that the start destination really shows the training settings fragment before
        // the test acts on it.
        assertTrue(screen() instanceof galnovan.englishnotify.ui.training_setting.FragmentTrainingSetting);
    }

    private BaseViewModelFragment<?, ?> screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_host);
        // The primary navigation fragment is the screen currently shown, so this follows
        // navigation from settings to training.
        return (BaseViewModelFragment<?, ?>) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Object binding() {
        // The caller casts the result to the binding of whichever screen is shown at that moment.
        return ReflectionHelpers.callInstanceMethod(screen(), "getBinding");
    }

    private static void answer(AbstractTrainingBinding training, String text) {
        training.editText.setText(text);
        // Typing and then pressing "next" submits the answer; idle lets the result reach the
        // views.
        training.buttonNext.performClick();
        idle();
    }

    private static RadioButton categoryButton(RecyclerView list, String category) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton button = list.getChildAt(i).findViewById(R.id.radio_button_category);
            // Rows are matched by their Tag. The method returns null when no bound row matches,
            // and the waitFor above relies on that to keep waiting.
            if (new Tag(category).equals(button.getTag())) return button;
        }
        return null;
    }

    private Word stored(String id) {
        for (Word word : repo.getWords().getValue()) {
            if (word.getId().equals(id)) return word;
        }
        return null;
    }

    private String text(int resId, Object... args) {
        return context.getString(resId, args);
    }

    private static Word word(String eng, String rus, int stage, String tag) {
        // The English text doubles as the id. The stage is the twelfth argument, and every other
        // field is empty, false or zero.
        return new Word(eng, eng, rus, "", Arrays.asList(tag), "", "", "", "", 0L, false, stage, "",
                false, false, 0, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Room writes finish on its own threads). */
    private static void waitFor(BooleanSupplier condition) {
        ServerTestSupport.waitUntil(condition::getAsBoolean);
    }
}
