/*
 * Checks the notification time screen for a signed-in user without a subscription: types below 7
 * are disabled and refused with a toast, while type 8 is sent to the server and kept locally. A
 * new account is signed in, the cached user data is cleared and init run again, so the screen
 * reads that user. The time screen is then made the start destination before the activity is
 * built. The accept item on the toolbar submits whichever radio button is checked.
 */
package galnovan.englishnotify.ui.time

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.server
import galnovan.englishnotify.repository.ServerTestSupport.signInNewAccount
import galnovan.englishnotify.repository.ServerTestSupport.waitUntil
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FragmentTimeTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun closeTheActivity() {
        controller.pause().stop().destroy()
    }

    @Test
    fun unsubscribedUserCannotChooseATypeBelow7ButType8IsSentAndKept() {
        val uid = signInNewAccount()
        UserRepository.getInstance().userData.value = null
        // init runs on the main thread through onMain after the cache was cleared, so the user is
        // read again from the server.
        onMain { UserRepository.getInstance().init() }
        PreferenceStore.instance.setStartFragmentId(R.id.fragmentTime, App.appContext)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = controller.get().findViewById<View>(R.id.fragment_navigation_host)!!
        shadowOf(Looper.getMainLooper()).idle()
        val group = screen.findViewById<RadioGroup>(R.id.radio_group_time)!!
        val accept = screen.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // After idling, child 7 is checked, matching the type the server holds for this new
        // account.
        assertEquals(group.getChildAt(7).id, group.checkedRadioButtonId)
        assertFalse(group.getChildAt(3).isEnabled)

        // Code can check a disabled button, so the refusal must come from the accept path, not
        // from the button.
        group.check(group.getChildAt(3).id)
        accept.performIdentifierAction(R.id.item_menu_accept, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(App.appContext.getString(R.string.subscription_need), ShadowToast.getTextOfLatestToast())
        // After the refusal, the server still holds 7.
        assertEquals(7, server.user(uid)["notificationsTimeType"].asInt)

        group.check(group.getChildAt(8).id)
        accept.performIdentifierAction(R.id.item_menu_accept, 0)
        // The wait ends once the server holds 8. The local user data must then hold 8 as well, and
        // button 8 stays enabled.
        waitUntil { server.user(uid)["notificationsTimeType"].asInt == 8 }

        assertEquals(8, server.user(uid)["notificationsTimeType"].asInt)
        assertEquals(8, UserRepository.getInstance().userData.value!!.notificationsTimeType)
        assertTrue(group.getChildAt(8).isEnabled)
    }
}
