/*
 * Tests the category picker screen, a ViewPager2 with one page per CategoryType whose rows are
 * radio buttons tagged with a Tag. Each test starts signed out, sets a User or signs one in, and
 * opens the categories from the parse screen. It then drives the buttons and the toolbar accept
 * item. The tests check four things: an accepted choice reaches the server's user record and the
 * user LiveData before the screen returns; invalid choices give a toast and send nothing; a choice
 * survives a dropped page and a recreated activity; and a recycled row selects the category it now
 * shows.
 */
package galnovan.englishnotify.ui.categories

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.R
import galnovan.englishnotify.common.Tag
import galnovan.englishnotify.common.User
import galnovan.englishnotify.repository.ServerTestSupport.freshStart
import galnovan.englishnotify.repository.ServerTestSupport.server
import galnovan.englishnotify.repository.ServerTestSupport.signInNewUser
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.ScreenTestSupport.accept
import galnovan.englishnotify.ui.ScreenTestSupport.idle
import galnovan.englishnotify.ui.ScreenTestSupport.launch
import galnovan.englishnotify.ui.ScreenTestSupport.screen
import galnovan.englishnotify.ui.ScreenTestSupport.waitUntil
import galnovan.englishnotify.ui.categories.section.CategorySectionViewModel
import galnovan.englishnotify.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read on every use, so after controller.recreate() it returns the new activity instance.
     */
    private val activity get() = controller.get()

    @Before
    fun signedOut() {
        // Runs before every test; a sign-in or a User value set inside a test replaces this
        // signed-out state.
        freshStart()
        FirebaseAuth.getInstance().signOut()
        UserRepository.getInstance().userData.value = null
    }

    @After
    fun close() {
        // controller is lateinit and is set by openCategories(), which every test calls.
        controller.pause().stop().destroy()
    }

    @Test
    fun anAcceptedCategoryIsSentToTheServerAndTheScreenCloses() {
        val uid = signInNewUser()
        openCategories()

        val button = buttons(0).first { (it.tag as Tag).name != "all_app_words" }
        button.performClick()
        activity.screen().accept()

        val chosen = (button.tag as Tag).name
        // The server's stored selectedTag must become the chosen Tag's name. Polling is needed
        // because server calls run on other threads.
        waitUntil { server.user(uid)!!["selectedTag"].asString == chosen }
        // Accepting navigates back to the parse screen that the categories were opened from.
        waitUntil { activity.navController.currentDestination!!.id == R.id.fragmentParse }
        // Checked after both waits, so the local user LiveData must hold the same tag by the time
        // the screen has closed.
        assertEquals(chosen, UserRepository.getInstance().userData.value!!.selectedTag)
    }

    @Test
    fun anEmptyChoiceAndOwnWithoutOwnWordsAreRefused() {
        // A user with no category chosen who has "own"; no word of the dictionary is an own word.
        UserRepository.getInstance().userData.value = User(selectedTag = "", tagsAvailable = listOf("own"))
        openCategories()
        // Server request count before any accept; the end of the test compares against it to show
        // that neither refused accept sent a request.
        val requests = server.requestCount()

        activity.screen().accept()
        idle()
        // With selectedTag empty and nothing clicked, accept is refused with the error_update
        // toast.
        assertEquals(activity.getString(R.string.error_update), ShadowToast.getTextOfLatestToast())

        // Page 1 holds the own category; single() also requires that exactly one row there is
        // tagged own.
        buttons(1).single { (it.tag as Tag).name == "own" }.performClick()
        activity.screen().accept()
        idle()
        assertEquals(activity.getString(R.string.category_own_not_selected), ShadowToast.getTextOfLatestToast())

        assertEquals(requests, server.requestCount())
        // The screen stays on the categories destination after both refusals.
        assertEquals(R.id.fragmentCategories, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aChoiceOutlivesAPageThePagerDropsAndARecreatedScreen() {
        val uid = signInNewUser()
        openCategories()
        val button = buttons(0).first { (it.tag as Tag).name != "all_app_words" }
        button.performClick()
        val chosen = (button.tag as Tag).name

        // Swiping to the last page drops the first one and clears its view model.
        buttons(CategoryType.values().size - 1)
        // ViewPager2's adapter tags page fragments with f plus the item id, here the position, so
        // a missing f0 means the first page's fragment was removed.
        assertEquals(null, activity.screen().childFragmentManager.findFragmentByTag("f0"))
        // recreate() builds a new activity, yet the tag clicked on the dropped page must still be
        // sent when accepted.
        controller.recreate()
        idle()
        activity.screen().accept()

        waitUntil { server.user(uid)!!["selectedTag"].asString == chosen }
        waitUntil { activity.navController.currentDestination!!.id == R.id.fragmentParse }
    }

    @Test
    fun aRecycledRowSelectsTheCategoryItNowShows() {
        // Twenty exercise categories make the exercises page long enough to scroll rows off the
        // screen and reuse their views.
        UserRepository.getInstance().userData.value = User(selectedTag = "", tagsAvailable = (1..20).map { "exercise$it" })
        openCategories()
        val position = CategoryType.values().indexOf(CategoryType.EXERCISES)
        val first = buttons(position).first()
        first.performClick()

        // Scrolled away and back, the row's view shows another category.
        val list = activity.screen().childFragmentManager.findFragmentByTag("f$position")!!
            .requireView().requireViewById<RecyclerView>(R.id.recycler_view_categories)
        val chosen = (first.tag as Tag).name
        // Scrolls down one row height per step, at most itemCount steps. firstNotNullOf returns
        // the first non-null result, and throws NoSuchElementException if the clicked view is
        // never bound to another category.
        val recycled = (1..list.adapter!!.itemCount).firstNotNullOf {
            list.scrollBy(0, first.height)
            idle()
            // === requires the very same view object, now bound to a different Tag.
            buttons(position).firstOrNull { it === first && (it.tag as Tag).name != chosen }
        }
        // The reused view must not keep the checked state of the row it showed before.
        assertTrue(!(recycled as android.widget.RadioButton).isChecked)
        recycled.performClick()

        val page = activity.screen().childFragmentManager.findFragmentByTag("f$position")!!
        // Reads the page's view model through its getViewModel method; after the click, its
        // selected category must be the tag the reused row now shows.
        val model = ReflectionHelpers.callInstanceMethod<CategorySectionViewModel>(page, "getViewModel")
        assertEquals((recycled.tag as Tag).name, model.getSelectedCategory())
    }

    /** Opens the categories from another screen, which accepting returns to. */
    private fun openCategories() {
        // Starting on the parse screen puts it under the categories on the back stack, so
        // accepting returns there.
        controller = launch(R.id.fragmentParse)
        activity.navController.navigate(R.id.fragmentCategories)
        idle()
    }

    /** The category radio buttons of the page at [position]. */
    private fun buttons(position: Int): List<android.view.View> {
        val screen = activity.screen()
        // Setting the pager's current item makes it create that page's fragment; idle() lets this
        // finish before the f-tag lookup.
        screen.requireView().requireViewById<ViewPager2>(R.id.view_pager_categories).currentItem = position
        idle()
        val page = screen.childFragmentManager.findFragmentByTag("f$position")!!
        val list = page.requireView().requireViewById<RecyclerView>(R.id.recycler_view_categories)
        // Returns only attached child views, that is, the rows currently laid out, not every
        // adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
