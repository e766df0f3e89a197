/*
 * Tests RepositoryWord's save and load of the whole dictionary against the local functions server,
 * and its refusals that never reach the server. @Before clears the singletons, signs out, clears
 * the shared user LiveData, builds the repository and waits until the default words are seeded.
 * Every test therefore starts with the full default list and no user. Suspending repository calls
 * run through support.onMain on the main dispatcher, and words() loops the main looper until the
 * observed list matches. server.requestCount() read before and after a step shows whether a
 * request was sent.
 */
package galnovan.englishnotify.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import galnovan.englishnotify.App;
import galnovan.englishnotify.common.MessagesKt;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.common.WordBank;
import galnovan.englishnotify.model.db.AppDatabase;
import server.FunctionsServer;

@RunWith(RobolectricTestRunner.class)
public class RepositoryWordServerTest {

    private final ServerTestSupport support = ServerTestSupport.INSTANCE;
    /**
     * Reading server starts it once for the whole JVM.
     */
    private final FunctionsServer server = support.getServer();
    private RepositoryWord repository;

    @Before
    public void newStartWithTheDefaultWords() throws Exception {
        ServerTestSupport.freshStart();
        FirebaseAuth.getInstance().signOut();
        UserRepository.Companion.getInstance().getUserData().setValue(null);
        repository = RepositoryWord.factory.getInstance(AppDatabase.getInstance(App.appContext).wordDao());
        int count = WordBank.INSTANCE.getDefaultWords().size();
        // Waits for seeding to finish; without this, the first step of a test could see an empty
        // or partial list.
        words(w -> w.size() == count);
    }

    @Test
    public void saveThenLoadRoundTripsTheWordsWithoutTheDeletedOnes() throws Exception {
        ServerTestSupport.signInNewUser();
        String deleted = words(w -> true).get(0).getId();
        String changed = words(w -> true).get(1).getId();
        support.onMain(c -> repository.deleteWordById(deleted, c));
        // The expected saved set is the words still live after the first delete, the ones the
        // server should end up holding.
        List<Word> saved = words(w -> w.stream().anyMatch(Word::isDeleted)).stream()
                .filter(w -> !w.isDeleted()).collect(Collectors.toList());

        assertTrue(support.<Boolean>onMain(c -> repository.requestSaveAllWords(c)));
        // The saved count reported back into the user leaves out the deleted word.
        assertEquals(saved.size(), UserRepository.Companion.getInstance().getUserData().getValue().getSavedWordsCount());
        // A second delete after saving only changes the device; the load must undo it.
        support.onMain(c -> repository.deleteWordById(changed, c));
        words(w -> w.stream().filter(Word::isDeleted).count() == 2);
        assertTrue(support.<Boolean>onMain(c -> repository.requestLoadAllWords(c)));

        // The set comparison ignores order; after the load the second deleted word is back and the
        // first stays gone.
        assertEquals(new HashSet<>(saved), new HashSet<>(
                words(w -> w.size() == saved.size() && w.stream().noneMatch(Word::isDeleted))));
    }

    @Test
    public void emptyAndOversizedDictionariesAreRefusedWithTheirMessagesAndNoRequest() throws Exception {
        ServerTestSupport.signInNewUser();
        int requests = server.requestCount();

        // All words are soft-deleted, so the table has rows but nothing to save.
        for (Word word : words(w -> true)) {
            support.onMain(c -> repository.deleteWordById(word.getId(), c));
        }
        words(w -> w.stream().allMatch(Word::isDeleted));
        assertFalse(support.<Boolean>onMain(c -> repository.requestSaveAllWords(c)));
        assertEquals(MessagesKt.getErrorMessage(2012), ShadowToast.getTextOfLatestToast());

        List<Word> many = new ArrayList<>();
        // i runs from 0 to 10000 inclusive, 10001 words, so the count is above 10000 even with
        // every soft-deleted default left out.
        for (int i = 0; i <= 10000; i++) {
            many.add(new Word("w" + i, "w" + i, "r" + i, "", new ArrayList<>(), "", "", "", "", 0, false, 0, "",
                    false, false, 0, 0));
        }
        // Written straight through the DAO, not through the repository; the repository sees the
        // new words through its observed list.
        support.onMain(c -> AppDatabase.getInstance(App.appContext).wordDao().saveAll(many.toArray(new Word[0]), c));
        words(w -> w.size() > 10000);
        assertFalse(support.<Boolean>onMain(c -> repository.requestSaveAllWords(c)));
        assertEquals(MessagesKt.getErrorMessage(2015), ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request; both are decided on the device.
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void noSignedInUserGivesThe403MessageAndNoRequest() {
        // @Before left no user signed in.
        int requests = server.requestCount();

        assertFalse(support.<Boolean>onMain(c -> repository.requestSaveAllWords(c)));
        assertEquals(MessagesKt.getErrorMessage(403), ShadowToast.getTextOfLatestToast());
        // Resetting makes the next assertion pass only on a toast from the load call.
        ShadowToast.reset();
        assertFalse(support.<Boolean>onMain(c -> repository.requestLoadAllWords(c)));
        assertEquals(MessagesKt.getErrorMessage(403), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requestCount());
    }

    /** Runs the main looper until the observed words match. */
    private List<Word> words(Predicate<List<Word>> ready) throws InterruptedException {
        // getWords() is LiveData filled by database work on other threads, so its value is polled
        // after each drain of the main looper.
        ServerTestSupport.waitUntil(() -> repository.getWords().getValue() != null
                && ready.test(repository.getWords().getValue()));
        return repository.getWords().getValue();
    }
}
