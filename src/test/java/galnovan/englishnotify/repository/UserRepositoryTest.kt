/*
 * Tests UserRepository against the local functions server: loading the user after sign-in, storing
 * settings, notification time, logout, test-notification counts, and refusals when no one is
 * signed in. Each test starts signed out, with no user in the shared LiveData. signInNewAccount
 * gives an account the server does not know yet, and init() creates or loads its user there. Calls
 * run through onMain and toasts are read from ShadowToast. server.user(uid) reads the server's own
 * record to show what was kept, and requestCount() read before and after a step shows whether a
 * call reached the server.
 */
package galnovan.englishnotify.repository

import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.getErrorMessage
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.server
import galnovan.englishnotify.repository.ServerTestSupport.signInNewAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val repository = UserRepository.getInstance()
    private val prefs = PreferenceStore.instance

    @Before
    fun signedOutWithoutUser() {
        FirebaseAuth.getInstance().signOut()
        repository.userData.value = null
    }

    @Test
    fun initAfterSignInLoadsTheUserStoresLanguageAndTagAndASecondInitIsSkipped() {
        val uid = signInNewAccount()
        // The first init for the account; after it, the language and tag updates are stored on the
        // server.
        assertTrue(onMain { repository.init() })
        onMain { repository.updateLearnLanguageType(1) }
        onMain { repository.updateSelectedTag("animals") }
        // a new start: nothing stored on the device, no user loaded
        App.appContext.getSharedPreferences("loginData", 0).edit().clear().commit()
        repository.userData.value = null

        assertTrue(onMain { repository.init() })

        val user = repository.userData.value!!
        assertEquals(uid, user.userId)
        assertEquals(FirebaseAuth.getInstance().currentUser!!.email, user.email)
        assertEquals(1, prefs.getPushLanguage(App.appContext))
        assertEquals("animals", prefs.getSelectedCategory(App.appContext))
        // A third init, with the user already loaded, sends no request.
        val requests = server.requestCount()
        assertTrue(onMain { repository.init() })
        assertEquals(requests, server.requestCount())
    }

    @Test
    fun notificationTimeIsKeptByTheServerAndARefusedUpdateRestoresTheOldUser() {
        val uid = signInNewAccount()
        onMain { repository.init() }

        // Type 8 is accepted; the server's record is checked directly, not only the local user.
        assertTrue(onMain { repository.updateNotificationsTimeType(8) })
        assertEquals(8, server.user(uid)["notificationsTimeType"].asInt)

        // types below 7 need a subscription
        assertFalse(onMain { repository.updateNotificationsTimeType(3) })
        // After the refused update, both the local user and the server still hold 8.
        assertEquals(8, repository.userData.value!!.notificationsTimeType)
        assertEquals(8, server.user(uid)["notificationsTimeType"].asInt)
        assertEquals(getErrorMessage(402), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheTokenOnlyOnSuccess() {
        // A token stored first shows whether logout clears it.
        prefs.setUserToken("token", App.appContext)
        signInNewAccount()

        // the server does not know this account before its first init
        assertFalse(onMain { repository.logout() })
        // The failed logout keeps the token and shows the 404 message.
        assertEquals("token", storedToken())
        assertEquals(getErrorMessage(404), ShadowToast.getTextOfLatestToast())

        onMain { repository.init() }
        assertTrue(onMain { repository.logout() })
        assertEquals("", storedToken())
    }

    @Test
    fun noSignedInUserGivesThe403MessageAndNoRequest() {
        val requests = server.requestCount()

        assertFalse(onMain { repository.logout() })
        assertEquals(getErrorMessage(403), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        onMain { repository.sendTestNotification() }
        assertEquals(getErrorMessage(403), ShadowToast.getTextOfLatestToast())
        // init without a signed-in user returns false, also without a request.
        assertFalse(onMain { repository.init() })

        assertEquals(requests, server.requestCount())
    }

    @Test
    fun testNotificationLowersTestCountByOneUntilNoneAreLeft() {
        val uid = signInNewAccount()
        onMain { repository.init() }
        // The starting count comes from the new user on the server; the steps below need it to be
        // at least 1.
        val count = repository.userData.value!!.testCount

        onMain { repository.sendTestNotification() }

        assertEquals(count - 1, repository.userData.value!!.testCount)
        assertEquals(count - 1, server.user(uid)["testCount"].asInt)
        assertEquals(App.appContext.getString(R.string.test_notification_sent), ShadowToast.getTextOfLatestToast())
        // Uses up the rest, count - 1 more sends, reaching 0; the send after that is refused.
        repeat(count - 1) { onMain { repository.sendTestNotification() } }
        onMain { repository.sendTestNotification() }
        // The count stays at 0, not below, and the refusal shows the 429 message.
        assertEquals(0, repository.userData.value!!.testCount)
        assertEquals(getErrorMessage(429), ShadowToast.getTextOfLatestToast())
    }

    /** The token setUserToken stores. */
    private fun storedToken() = App.appContext.getSharedPreferences("loginData", 0).getString("userToken", "")
}
