/*
 * Opens the statistic screen on a fresh start with chosen words and checks its learned count,
 * percentage, bar, row order and the actions in a row's long-press popup. open clears state,
 * stores the given words, makes the statistic screen the start destination, builds MainActivity
 * and waits until the list shows one row per word. popupItem long-presses a row and searches the
 * newest popup window for one menu item. list reads the rows through the list's
 * WordStatisticAdapter. The activity built by open is torn down after every test.
 */
package galnovan.englishnotify.ui.statistic

import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.ServerTestSupport.freshStart
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.waitUntil
import galnovan.englishnotify.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FragmentStatisticTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun closeTheActivity() {
        // controller is lateinit, so this throws if a test failed before open assigned it.
        controller.pause().stop().destroy()
    }

    @Test
    fun twoLearnedOfThreeShowTwoOfThreeAnd66PercentLeastLearnedFirst() {
        val screen = open(word("cat", 3), word("dog", 5), word("owl", 1))

        // Stages 3, 5 and 1: two of the three count as learned, giving "2 / 3". The percentage is
        // 200/3 cut down to 66, and the bar holds the same 66.
        assertEquals("2 / 3", screen.findViewById<TextView>(R.id.text_statistic_own_words)!!.text.toString())
        assertEquals("66%", screen.findViewById<TextView>(R.id.text_statistic_own_words_percentage)!!.text.toString())
        assertEquals(66, screen.findViewById<ProgressBar>(R.id.progress_bar_statistic_own_words)!!.progress)
        // The least learned word comes first: owl (1), then cat (3), then dog (5).
        assertEquals(listOf("owl", "cat", "dog"), list(screen).currentList.map { it.id })
    }

    @Test
    fun deleteFromThePopupSoftDeletesTheWordAndTheListDropsIt() {
        val screen = open(word("cat", 3), word("owl", 1))
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_view_statistic)

        // Row 0 holds owl, the lower stage, so deleting it leaves only cat and the count "1 / 1".
        val (popup, delete) = popupItem(recycler!!, 0, R.id.item_menu_delete)!!
        popup.performItemClick(null, delete, 0)
        waitFor { list(screen).currentList.size == 1 }

        assertEquals(listOf("cat"), list(screen).currentList.map { it.id })
        assertEquals("1 / 1", screen.findViewById<TextView>(R.id.text_statistic_own_words)!!.text.toString())
        // The word can still be found by id and carries the deleted flag, so the delete only marks
        // it.
        assertTrue(onMain { RepositoryWord.getInstance().getWordById("owl") }!!.isDeleted)
    }

    @Test
    fun resetFromThePopupClearsBothStagesAndIsOfferedOnlyForAWordWithProgress() {
        PreferenceStore.instance.setSecondaryProgressEnabled(true, App.appContext)
        val screen = open(word("cat", 0), Word("owl", "owl", "сова", learnStage = 2, learnStageSecondary = 1))
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_view_statistic)!!

        // cat has no progress, so its popup has no reset item; owl, with stages 2 and 1, has one.
        assertEquals(listOf(false, true), listOf(0, 1).map { popupItem(recycler, it, R.id.item_menu_reset_progress) != null })
        popupItem(recycler, 1, R.id.item_menu_reset_progress)!!.let { (popup, position) -> popup.performItemClick(null, position, 0) }
        // The reset is done once no listed word has any stage left; the database is then checked
        // for 0 and 0.
        waitFor { list(screen).currentList.none { it.learnStage + it.learnStageSecondary > 0 } }

        val owl = onMain { RepositoryWord.getInstance().getWordById("owl") }!!
        assertEquals(listOf(0, 0), listOf(owl.learnStage, owl.learnStageSecondary))
    }

    /** Long-presses row [row] and finds [itemId] among the popup's visible items. */
    private fun popupItem(recycler: RecyclerView, row: Int, itemId: Int): Pair<ListView, Int>? {
        // The long press opens the row's popup, and latestPopupWindow returns the most recently
        // shown one, so each call reads the popup this press opened.
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        val popup = shadowOf(App.appContext as android.app.Application).latestPopupWindow.contentView as ListView
        // Searches only the items the popup's adapter lists; the result is null when the item is
        // not shown for that row.
        val position = (0 until popup.adapter.count).firstOrNull { (popup.adapter.getItem(it) as MenuItem).itemId == itemId }
        return position?.let { popup to it }
    }

    private fun list(screen: View) = screen.findViewById<RecyclerView>(R.id.recycler_view_statistic)!!.adapter as WordStatisticAdapter

    /** A fresh start with these words stored, opened on the statistic screen. */
    private fun open(vararg words: Word): View {
        freshStart()
        // Default words are marked as loaded, so the only words stored are the ones this test
        // passes in.
        PreferenceStore.instance.setIsDefaultWordsLoaded(true, App.appContext)
        onMain { RepositoryWord.getInstance().insertWords(words.toList()) }
        PreferenceStore.instance.setStartFragmentId(R.id.fragmentStatistic, App.appContext)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = controller.get().findViewById<View>(R.id.fragment_navigation_host)!!
        // Waiting until there is one row per word makes sure the stored words are shown before any
        // assertion reads the screen.
        waitFor { screen.findViewById<RecyclerView>(R.id.recycler_view_statistic)?.childCount == words.size }
        return screen
    }

    private fun waitFor(ready: () -> Boolean) = waitUntil(ready)

    /**
     * The id doubles as the English text, and only the stage differs between test words.
     */
    private fun word(id: String, stage: Int) = Word(id, id, "перевод $id", learnStage = stage)
}
