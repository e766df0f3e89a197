/*
 * Tests RepositoryWord against a real Room database under Robolectric, with no server: first-start
 * seeding, soft delete, own words, training selection, stage swapping and the learned-word
 * threshold. start() acts as a new process: it clears the singletons, builds a new repository and
 * waits for its first word list. startWith() marks the defaults as loaded first, so only the given
 * words are stored. Suspending calls run through await() with runBlocking, and words() loops the
 * main looper until the observed list matches, since writes reach the LiveData later. Fixtures
 * come from word(), which sets only the id, tags and both learn stages.
 */
package galnovan.englishnotify.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.common.WordBank;
import galnovan.englishnotify.model.db.AppDatabase;
import galnovan.englishnotify.preferences.PreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class RepositoryWordTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Preferences written through it change what the repository returns, as the secondary-progress
     * flag does below.
     */
    private final PreferenceStore prefs = PreferenceStore.instance;

    @Before
    public void noRepositoryYet() throws Exception {
        ServerTestSupport.freshStart();
    }

    @Test
    public void firstStartSeedsTheDefaultWordsOnce() throws Exception {
        int count = WordBank.INSTANCE.getDefaultWords().size();
        RepositoryWord repo = start();
        // The first start of a new install seeds every default word and sets the loaded flag
        // checked next.
        words(repo, w -> w.size() == count);
        assertTrue(prefs.isDefaultWordsLoaded(context));
        // Categories come from the seeded tags, including the ones with a _5 suffix.
        assertTrue(repo.getCategories().containsAll(Arrays.asList("all_app_words_without_simple",
                "irregular", "hard", "hard_5", "proverb", "food", "food_5", "pronoun", "exercise")));

        // Deleting everything and then starting again shows that the loaded flag, not an empty
        // table, decides whether seeding runs.
        await(c -> repo.deleteAllWords(c));
        words(repo, List::isEmpty);
        RepositoryWord second = start();
        words(second, List::isEmpty);
        // Seeding would run off the main thread, so the test sleeps and drains the looper before
        // checking that the list is still empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(second.getWords().getValue().isEmpty());
        // A lookup in the database itself, not only the observed list, finds no word with id go.
        assertNull(await(c -> second.getWordById("go", c)));
    }

    @Test
    public void softDeleteHidesAWordFromTagsCategoriesAndTraining() throws Exception {
        RepositoryWord repo = startWith(word("cat", 0, 0, "pets", "cats"), word("dog", 0, 0, "pets"));

        // An unknown id in the list does not make the call fail; it still returns true.
        assertTrue(await(c -> repo.deleteWordsByIds(Arrays.asList("cat", "unknown"), c)));
        words(repo, w -> w.stream().anyMatch(Word::isDeleted));

        // cats belonged only to the deleted cat, so it leaves both the tags and the categories;
        // pets stays because of dog.
        assertEquals(Collections.singleton("pets"), repo.getAllTags());
        assertFalse(repo.getCategories().contains("cats"));
        assertEquals(Collections.singletonList("dog"), ids(repo.getWordsForCategory("pets", false, 0)));
        Word cat = await(c -> repo.getWordById("cat", c));
        // The row is kept with its deleted flag set, and getWordById still returns it.
        assertTrue(cat.isDeleted());
    }

    @Test
    public void ownWordIsStoredAsTypedAndLeavesAndRejoinsTheOwnCategory() throws Exception {
        RepositoryWord repo = startWith();
        await(c -> repo.addWord("sun", "sun", "солнце", "sʌn", Collections.singletonList("!nature"), c));
        words(repo, w -> w.size() == 1);
        Word sun = await(c -> repo.getWordById("sun", c));
        assertEquals(Arrays.asList("sun", "солнце", "sʌn"), Arrays.asList(sun.getEng(), sun.getRus(), sun.getTranscription()));
        assertTrue(sun.isCreatedByUser());
        // A word the user adds belongs to the own category at once.
        assertEquals(Collections.singletonList("sun"), ids(repo.getWordsForCategory("own", false, 0)));

        await(c -> repo.unsetOwnCategoryForId("sun", c));
        // The change reaches the LiveData asynchronously, so the flag is awaited before
        // getOwnWords is read.
        words(repo, w -> !w.get(0).isOwnCategory());
        assertTrue(repo.getOwnWords().isEmpty());
        assertTrue(repo.getWordsForCategory("own", false, 0).isEmpty());

        await(c -> repo.setOwnCategoryForId("sun", c));
        words(repo, w -> w.get(0).isOwnCategory());
        assertEquals(Collections.singletonList("sun"), ids(repo.getOwnWords()));
    }

    @Test
    public void trainingSelectsLearnedOrUnlearnedWordsOfTheCategoryTenAtMost() throws Exception {
        List<Word> all = new ArrayList<>();
        // new0 to new11 get stages 0, 1, 2 in turn; old0 to old11 get stages 14 down to 3.
        for (int i = 0; i < 12; i++) {
            all.add(word("new" + i, i % 3, 0, "food"));
            all.add(word("old" + i, 14 - i, 0, "food"));
        }
        all.add(word("ball", 0, 0, "sport"));
        RepositoryWord repo = startWith(all.toArray(new Word[0]));

        List<Word> learning = repo.getWordsForCategory("food", false, 0);
        // Twelve unlearned food words match, but the list stops at ten; ball is in another
        // category.
        assertEquals(10, learning.size());
        assertTrue(learning.stream().allMatch(w -> w.getId().startsWith("new")));
        // learned words come least advanced first: stages 3, 4, ... 12
        assertEquals(Arrays.asList("old11", "old10", "old9", "old8", "old7", "old6", "old5", "old4", "old3", "old2"),
                ids(repo.getWordsForCategory("food", true, 0)));

        // with secondary progress, mode 1 asks the secondary direction, which none has learned
        prefs.setSecondaryProgressEnabled(true, context);
        assertTrue(repo.getWordsForCategory("food", true, 1).isEmpty());
        // Mode 0 still reads the primary stage, so the learned list is unchanged.
        assertEquals(10, repo.getWordsForCategory("food", true, 0).size());
    }

    @Test
    public void swapLearnStagesExchangesBothStagesOfEveryWord() throws Exception {
        // a has stages 1 and 4, b has stages 0 and 2.
        RepositoryWord repo = startWith(word("a", 1, 4, "x"), word("b", 0, 2, "x"));

        await(c -> repo.swapLearnStages(c));

        Word a = await(c -> repo.getWordById("a", c));
        Word b = await(c -> repo.getWordById("b", c));
        assertEquals(Arrays.asList(4, 1, 2, 0), Arrays.asList(a.getLearnStage(), a.getLearnStageSecondary(),
                b.getLearnStage(), b.getLearnStageSecondary()));
    }

    @Test
    public void enoughLearnedNeedsFiveLearnedWords() throws Exception {
        // e is the only word below stage 3, so four words count as learned at first, one short of
        // five.
        Word fifth = word("e", 2, 0, "x");
        RepositoryWord repo = startWith(word("a", 3, 0, "x"), word("b", 3, 0, "x"), word("c", 4, 0, "x"),
                word("d", 3, 0, "x"), fifth);
        assertFalse(repo.isEnoughLearned());

        await(c -> repo.setLearnStage(fifth, 3, false, c));
        // The write must reach the observed list before isEnoughLearned reads it.
        words(repo, w -> w.stream().allMatch(x -> x.getLearnStage() >= 3));
        assertTrue(repo.isEnoughLearned());

        prefs.setSecondaryProgressEnabled(true, context);
        // With secondary progress the secondary stages count, and all of them are 0.
        assertFalse(repo.isEnoughLearned());
    }

    private static Word word(String id, int stage, int secondary, String... tags) {
        // Everything except the id, tags and stages is fixed, so fixtures differ only in those.
        return new Word(id, id, "перевод", "", Arrays.asList(tags), "", "", "", "", 0L, false, stage, "",
                false, false, 0, secondary);
    }

    private static List<String> ids(List<Word> words) {
        List<String> ids = new ArrayList<>();
        words.forEach(w -> ids.add(w.getId()));
        return ids;
    }

    /** A start of the app with a fresh process: the database and the repository are built anew. */
    private RepositoryWord start() throws Exception {
        ServerTestSupport.freshStart();
        // getInstance builds a new repository because freshStart cleared the stored one.
        RepositoryWord repo = RepositoryWord.factory.getInstance(AppDatabase.getInstance(context).wordDao());
        // Waits for the first emission so callers never see a null list.
        words(repo, w -> true);
        return repo;
    }

    /** A later start (defaults already loaded) with these words stored. */
    private RepositoryWord startWith(Word... stored) throws Exception {
        // Set before start() so the new repository skips seeding and the table holds only the
        // given words.
        prefs.setIsDefaultWordsLoaded(true, context);
        RepositoryWord repo = start();
        await(c -> repo.insertWords(Arrays.asList(stored), c));
        // Waits until every given word is observed before the test reads the repository.
        words(repo, w -> w.size() == stored.length);
        return repo;
    }

    /** Runs the main looper until the observed words match. */
    private static List<Word> words(RepositoryWord repo, Predicate<List<Word>> ready) throws Exception {
        ServerTestSupport.waitUntil(() -> repo.getWords().getValue() != null && ready.test(repo.getWords().getValue()));
        return repo.getWords().getValue();
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws Exception {
        // runBlocking supplies the continuation the Java lambda needs to call a suspend function,
        // and blocks until it returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }
}
