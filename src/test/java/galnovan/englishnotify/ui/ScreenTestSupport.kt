/*
 * Gives Kotlin screen tests their shared steps. launch() stores a start destination, waits until
 * the word dictionary has words and starts MainActivity. screen() finds the fragment of the
 * current destination, and accept() clicks that fragment's toolbar accept item. word() reads one
 * stored word by id while blocking the test thread. idle() and waitUntil() advance the main
 * looper.
 */
package galnovan.englishnotify.ui

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.ServerTestSupport
import galnovan.englishnotify.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** MainActivity opened on a stored start screen, the screen shown, and run helpers. */
object ScreenTestSupport {

    /** Starts MainActivity on [startId] once the default words are in the dictionary. */
    fun launch(startId: Int): ActivityController<MainActivity> {
        PreferenceStore.instance.setStartFragmentId(startId, App.appContext)
        val repository = RepositoryWord.getInstance()
        // Waits only for a non-empty list, not for the full default set that
        // DialogScreenSupport.freshStart() waits for.
        waitUntil { repository.words.value?.isNotEmpty() == true }
        // also { idle() } flushes the main looper after setup(), so the start screen's posted work
        // is done before the controller is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    fun MainActivity.screen(): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
        // Throws NullPointerException when the host has no primary navigation fragment.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Clicks the screen's accept item in its toolbar. */
    fun Fragment.accept() {
        // performIdentifierAction runs the item's action as a tap would, with flags 0; idle() then
        // lets the queued results run.
        requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_menu_accept, 0)
        idle()
    }

    /**
     * runBlocking runs the suspending lookup on the test thread; the tests treat a null result as
     * no stored word with that id.
     */
    fun word(id: String): Word? = runBlocking { RepositoryWord.getInstance().getWordById(id) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(ready: () -> Boolean) = ServerTestSupport.waitUntil(ready)
}
