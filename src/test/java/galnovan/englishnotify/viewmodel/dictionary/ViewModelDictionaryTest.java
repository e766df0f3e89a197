/*
 * Robolectric tests for ViewModelDictionary that store Word rows through RepositoryWord and check
 * the English texts its filtered LiveData shows. Each test builds one or more view models through
 * AppContainer's factory for a DictionaryType. It then changes the sort type, chosen tags, search
 * text, deletions or own-category state and checks the resulting list. Every check goes through
 * shown(), which waits until the list has the expected size, so no assertion reads a list that has
 * not caught up yet. Two view models over the same store also show that a change made through one
 * appears in the other.
 */
package galnovan.englishnotify.viewmodel.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.SortType;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.model.db.AppDatabase;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.ServerTestSupport;
import galnovan.englishnotify.ui.dictionary.DictionaryType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ViewModelDictionaryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private RepositoryWord repo;

    /**
     * Runs before every test, so each test starts from the freshStart() state. The default-words
     * flag is set before the repository is built, and the exact list sizes below assume that only
     * the test's own words exist.
     */
    @Before
    public void newProcess() throws Exception {
        ServerTestSupport.freshStart();
        PreferenceStore.instance.setIsDefaultWordsLoaded(true, context);
        repo = RepositoryWord.factory.getInstance(AppDatabase.getInstance(context).wordDao());
    }

    @Test
    public void listIsSortedByEachSortTypeAndTheChoiceIsKept() throws Exception {
        store(word("bird", "птица", "", 3), word("Apple", "яблоко", "", 1), word("cat", "кот", "", 2));
        ViewModelDictionary vm = model(DictionaryType.ALL);

        // With no sort chosen yet the list is newest first: timestamps 3, 2 and 1 give bird, cat,
        // Apple.
        assertEquals(Arrays.asList("bird", "cat", "Apple"), shown(vm, 3));
        // The sort type is passed as its enum ordinal.
        vm.setSortType(SortType.TIME_OLD.ordinal());
        assertEquals(Arrays.asList("Apple", "cat", "bird"), shown(vm, 3));
        vm.setSortType(SortType.ALPHABETICAL_TRANSLATE.ordinal());
        // Sorted by the Russian text: кот, птица, яблоко gives cat, bird, Apple.
        assertEquals(Arrays.asList("cat", "bird", "Apple"), shown(vm, 3));
        vm.setSortType(SortType.ALPHABETICAL_NAME.ordinal());
        // Capital A sorts before b in both case-sensitive and case-insensitive order, so this
        // check does not tell the two apart.
        assertEquals(Arrays.asList("Apple", "bird", "cat"), shown(vm, 3));

        // the next start reads the stored sort type
        assertEquals(Arrays.asList("Apple", "bird", "cat"), shown(model(DictionaryType.ALL), 3));
    }

    @Test
    public void chosenTagsKeepWordsSharingOneAndAllTagsClearTheFilter() throws Exception {
        // The tags are x {a, b}, y {b, c}, z {c} and u with none.
        store(word("x", "a", "b"), word("y", "b", "c"), word("z", "c"), word("u"));
        ViewModelDictionary vm = model(DictionaryType.ALL);
        // Waits for the unfiltered load of four before any filter is set.
        shown(vm, 4);

        vm.setTags(Collections.singletonList("a"));
        assertEquals(Collections.singletonList("x"), shown(vm, 1));
        vm.setTags(Arrays.asList("a", "c"));
        // {a, c} keeps each word with a or c: x by a, and y and z by c. The words are sorted
        // because every timestamp is 0, so their shown order is not under test.
        assertEquals(Arrays.asList("x", "y", "z"), sorted(shown(vm, 3)));

        // Choosing all three tags in use shows every word again, untagged u included, and the
        // chosen-tag list comes back empty.
        vm.setTags(Arrays.asList("a", "b", "c"));
        assertEquals(Arrays.asList("u", "x", "y", "z"), sorted(shown(vm, 4)));
        assertTrue(vm.getTags().getValue().isEmpty());
    }

    @Test
    public void searchMatchesEnglishRussianAndTranscription() throws Exception {
        store(word("cat", "кот", "kæt", 1), word("dog", "собака", "dɒɡ", 2), word("cattle", "скот", "ˈkætl", 3));
        ViewModelDictionary vm = model(DictionaryType.ALL);
        shown(vm, 3);

        vm.search("cat");
        // "cat" matches both cat and cattle, listed newest first: timestamp 3, then 1.
        assertEquals(Arrays.asList("cattle", "cat"), shown(vm, 2));
        // This Russian fragment is found only in the translation собака.
        vm.search("соба");
        assertEquals(Collections.singletonList("dog"), shown(vm, 1));
        // kætl appears only in cattle's transcription ˈkætl, so cat, with kæt, drops out.
        vm.search("kætl");
        assertEquals(Collections.singletonList("cattle"), shown(vm, 1));
        vm.search("");
        assertEquals(3, shown(vm, 3).size());
    }

    @Test
    public void deletedWordsAreHiddenButKept() throws Exception {
        store(word("a", "а", "", 1), word("b", "б", "", 2), word("c", "в", "", 3));
        ViewModelDictionary vm = model(DictionaryType.ALL);
        shown(vm, 3);

        // After b (timestamp 2) is deleted, the newest-first list is c, a.
        vm.deleteWord(find(vm, "b"));
        assertEquals(Arrays.asList("c", "a"), shown(vm, 2));
        vm.deleteWords(Arrays.asList(find(vm, "a"), find(vm, "c")));
        assertEquals(Collections.emptyList(), shown(vm, 0));

        // runBlocking with a lambda that takes the continuation c lets Java call the suspend
        // getWordById. The word still comes back with its deleted flag set, so deleting hides a
        // row rather than removing it.
        Word b = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.getWordById("b", c));
        assertTrue(b.isDeleted());
    }

    @Test
    public void ownSwitchAndOwnCategoryChangeWhatShows() throws Exception {
        Word mine = word("mine", "мой", "", 2);
        mine.setOwnCategory(true);
        store(mine, word("other", "другой", "", 1));
        ViewModelDictionary all = model(DictionaryType.ALL);
        ViewModelDictionary own = model(DictionaryType.OWN);
        // ALL shows the own word alongside the other, newest first (2, then 1). OWN shows only the
        // own-category word.
        assertEquals(Arrays.asList("mine", "other"), shown(all, 2));
        assertEquals(Collections.singletonList("mine"), shown(own, 1));

        // null is passed for the button. Switching off hides own-category words from ALL and
        // stores false in PreferenceStore.
        all.getCheckedChangeListener().onCheckedChanged(null, false);
        assertEquals(Collections.singletonList("other"), shown(all, 1));
        assertFalse(PreferenceStore.instance.isShowOwnWords(context));

        // other is found through the ALL model but changed through the OWN model. Both words are
        // then own, so OWN shows both, and ALL, with own words hidden, shows none.
        own.addToOwn(find(all, "other"));
        assertEquals(Arrays.asList("mine", "other"), shown(own, 2));
        assertEquals(Collections.emptyList(), shown(all, 0));
        // Removing mine from own puts it back in ALL while OWN keeps only other.
        own.removeFromOwnDict(find(own, "mine"));
        assertEquals(Collections.singletonList("other"), shown(own, 1));
        assertEquals(Collections.singletonList("mine"), shown(all, 1));
    }

    private ViewModelDictionary model(DictionaryType type) {
        return AppContainer.instance.getDictionaryViewModelFactory(type, context).create(ViewModelDictionary.class);
    }

    private void store(Word... words) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.insertWords(Arrays.asList(words), c));
    }

    /**
     * The English text is passed as both of the first two arguments, and find() and
     * getWordById("b") match on getId(). So each test word's id is its English text. Every other
     * field stays empty, zero or false.
     */
    private static Word word(String eng, String rus, String transcription, long timestamp) {
        return new Word(eng, eng, rus, transcription, Collections.emptyList(), "", "", "", "", timestamp, false, 0, "",
                false, false, 0, 0);
    }

    /**
     * Tag-only variant: empty translation and transcription and timestamp 0, which is why tests
     * using it compare sorted lists.
     */
    private static Word word(String eng, String... tags) {
        return new Word(eng, eng, "", "", Arrays.asList(tags), "", "", "", "", 0L, false, 0, "", false, false, 0, 0);
    }

    private static Word find(ViewModelDictionary vm, String id) {
        for (Word word : vm.getFilteredWordsLiveData().getValue()) {
            if (word.getId().equals(id)) return word;
        }
        // Fails the test naming the id when the view model does not show it.
        throw new AssertionError(id + " not shown");
    }

    /** Runs the main looper until the view model shows this many words; their English texts. */
    private static List<String> shown(ViewModelDictionary vm, int count) throws Exception {
        // The count is the only sign that the view model is ready, so each caller passes the size
        // it is about to assert.
        ServerTestSupport.waitUntil(() -> vm.getFilteredWordsLiveData().getValue().size() == count);
        List<String> eng = new ArrayList<>();
        vm.getFilteredWordsLiveData().getValue().forEach(w -> eng.add(w.getEng()));
        return eng;
    }

    /**
     * Sorts in place and returns the same list.
     */
    private static List<String> sorted(List<String> list) {
        Collections.sort(list);
        return list;
    }
}
