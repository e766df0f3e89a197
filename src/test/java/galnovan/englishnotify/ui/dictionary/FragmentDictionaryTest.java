/*
 * Tests the dictionary word list shown when MainActivity starts on its default screen. Setup waits
 * until the database holds at least the default words and then starts the activity. page() finds
 * the dictionary page inside the container destination's pager, and binding() reads its data
 * binding. shownWords() polls until the list has the expected item count and returns the English
 * texts of the rows on the screen. The tests check the order of the words, filtering through the
 * tags dialog, and deleting checked words after a confirmation dialog.
 */
package galnovan.englishnotify.ui.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.common.WordBank;
import galnovan.englishnotify.databinding.AbstractWordListBinding;
import galnovan.englishnotify.model.db.AppDatabase;
import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.ServerTestSupport;
import galnovan.englishnotify.ui.main.MainActivity;

/**
 * The w360dp-h800dp qualifiers fix the screen size. That size bounds how many rows are laid out,
 * and so how many texts shownWords() returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FragmentDictionaryTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void newProcess() throws Exception {
        ServerTestSupport.freshStart();
        // The default words are seeded on the first start; the screen opens on a later one.
        RepositoryWord repo = RepositoryWord.factory.getInstance(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).wordDao());
        // Uses >= rather than equality, so words beyond the default set do not stall setup.
        ServerTestSupport.waitUntil(() -> repo.getWords().getValue() != null
                && repo.getWords().getValue().size() >= WordBank.INSTANCE.getDefaultWords().size());
        // No start destination is stored here, so the activity opens on its default screen, where
        // the tests expect the dictionary page.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startScreenListsTheSeededWordsNewestFirst() throws Exception {
        List<Word> seeded = WordBank.INSTANCE.getDefaultWords();
        List<String> shown = shownWords(page(), seeded.size());

        // More than three rows must be on the screen, so the order check covers several words.
        assertTrue(shown.size() > 3);
        for (int i = 0; i < shown.size(); i++) {
            // Row i shows the seeded word i places from the end. With 10 seeded words, row 0 shows
            // index 9 and row 1 shows index 8.
            assertEquals(seeded.get(seeded.size() - 1 - i).getEng(), shown.get(i));
        }
        // the main action (add a word) shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_main_fab).getVisibility());
    }

    @Test
    public void tagsChosenInTheDialogFilterTheList() throws Exception {
        FragmentDictionary page = page();
        AbstractWordListBinding binding = binding(page);
        // Waits for the full list first, so the later count of 2 reflects the filter and not a
        // list that is still loading.
        shownWords(page, WordBank.INSTANCE.getDefaultWords().size());

        binding.containerTags.performClick();
        AlertDialog dialog = dialog(page, "tags");
        // The dialog fragment's items argument holds the tag names in row order, so indexOf gives
        // the row to click; it gives -1 if pronoun is absent.
        String[] tags = page.getChildFragmentManager().findFragmentByTag("tags").requireArguments().getStringArray("items");
        shadowOf(dialog.getListView()).performItemClick(Arrays.asList(tags).indexOf("pronoun"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Among the default words only we and they pass the pronoun filter, in this order.
        assertEquals(List.of("we", "they"), shownWords(page, 2));
        // The chosen tags are shown in List.toString form.
        assertEquals("[pronoun]", binding.textSelectedTags.getText().toString());
    }

    @Test
    public void checkedWordsAreDeletedAfterTheQuestion() throws Exception {
        FragmentDictionary page = page();
        RecyclerView list = binding(page).recyclerViewWords;
        int count = WordBank.INSTANCE.getDefaultWords().size();
        List<String> before = shownWords(page, count);

        // Clicking a row checks it, so the first two words of before become the ones to delete.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // The toolbar belongs to the container destination, not to the pager page.
        Toolbar toolbar = container().getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.item_menu_delete_words, 0);
        // Words are deleted only after the confirmation dialog's positive button.
        dialog(page, "InfoDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> after = shownWords(page, count - 2);
        // The list must now start with the words that followed the two deleted ones. With 8 rows
        // before, the first 6 rows after must equal rows 2 to 7 of before.
        assertEquals(before.subList(2, before.size()), after.subList(0, before.size() - 2));
    }

    private Fragment container() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private FragmentDictionary page() {
        idle();
        // f0 is ViewPager2's tag for the first page's fragment; it is read after idle() lets the
        // pager attach that page.
        return (FragmentDictionary) container().getChildFragmentManager().findFragmentByTag("f0");
    }

    private static AbstractWordListBinding binding(FragmentDictionary page) {
        // Data binding stores the binding on its root view's tag under the dataBinding id, so the
        // binding can be read from the view.
        return (AbstractWordListBinding) page.requireView().getTag(androidx.databinding.library.R.id.dataBinding);
    }

    private static AlertDialog dialog(Fragment page, String tag) {
        idle();
        // idle() first lets the dialog fragment's commit run. This throws NullPointerException if
        // no fragment has that tag.
        return (AlertDialog) ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Runs the main looper until the page lists this many words; the English texts on screen. */
    private static List<String> shownWords(FragmentDictionary page, int count) throws Exception {
        RecyclerView list = binding(page).recyclerViewWords;
        // The item count must equal count exactly and at least one row must be laid out, so
        // polling continues through intermediate list states.
        ServerTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int j = 0; j < list.getChildCount(); j++) {
            shown.add(((TextView) list.getChildAt(j).findViewById(R.id.text_item_word)).getText().toString());
        }
        return shown;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
