/*
 * Robolectric tests of word notifications. A push message naming a word id goes through
 * MyFirebaseMessagingService, which posts the word with an inline reply, and the reply goes back
 * through the notification's action intent to change the stored word's learn stage. @Before clears
 * the repository and database singletons, marks the default words as loaded so only this test's
 * word is stored, and inserts "cat" at stage 1 with two learn points per right answer. Tests read
 * posted notifications from the NotificationManager shadow and the stored word on the main thread,
 * and wait in loops because answers are handled asynchronously.
 */
package galnovan.englishnotify.push

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import galnovan.englishnotify.App
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.notifications.NotificationAnswerBroadcastReceiver
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.ServerTestSupport.freshStart
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.waitUntil
import galnovan.englishnotify.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WordNotificationTest {

    private val context: Context = App.appContext
    /**
     * The shadow records posted notifications and drops cancelled ones, so allNotifications lists
     * what is still shown.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun storedWordAtStage1() {
        freshStart()
        PreferenceStore.instance.setIsDefaultWordsLoaded(true, context)
        // Two points per right answer turn stage 1 into stage 3 in the right-reply test.
        PreferenceStore.instance.setLearnPointsNotifications(2, context)
        onMain { RepositoryWord.getInstance().insertWords(listOf(Word("cat", "cat", "кот", learnStage = 1))) }
    }

    @Test
    fun aPushForAStoredWordPostsItWithAnInlineReply() {
        val notification = push("cat")

        assertEquals("cat", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The reply key must equal MainActivity.KEY_TEXT_REPLY, because reply() files its answer
        // under that key.
        assertEquals(MainActivity.KEY_TEXT_REPLY, notification.actions[0].remoteInputs[0].resultKey)
    }

    @Test
    fun aRightReplyAddsTheLearnPointsAndCancelsTheNotification() {
        reply(push("cat"), "Кот")
        // The answer is handled asynchronously, so the test waits for the cancel before reading
        // the stage.
        waitFor { notifications.allNotifications.isEmpty() }

        // Stage 1 plus the two points set in @Before; the answer counts as right although its case
        // differs.
        assertEquals(3, stored().learnStage)
    }

    @Test
    fun learningEnglishWithSecondaryProgressAsksTheEnglishWordAndRaisesTheSecondaryStage() {
        // Push language 1 puts the Russian side in the title and expects the English word as the
        // answer, as the title check below shows.
        PreferenceStore.instance.setPushLanguage(1, context)
        PreferenceStore.instance.setSecondaryProgressEnabled(true, context)
        val notification = push("cat")
        assertEquals("кот", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        reply(notification, "Cat")
        waitFor { notifications.allNotifications.isEmpty() }

        // The primary stage stays at 1 and only the secondary stage gains the two points, from 0
        // to 2.
        assertEquals(listOf(1, 2), stored().let { listOf(it.learnStage, it.learnStageSecondary) })
    }

    @Test
    fun aWrongReplySetsStage0AndShowsTheWordAgain() {
        reply(push("cat"), "собака")
        waitFor { stored().learnStage == 0 }
        // One more drain runs work the stage change posted after waitFor's last check.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notifications.allNotifications.single()
        assertEquals("cat", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The notification shown again includes the wrong answer that was typed.
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("собака"))
    }

    @Test
    fun anAnswerForAnUnknownWordChangesNothing() {
        val notification = push("cat")
        // Sent straight to the receiver as the answer action would be, but for an id that is not
        // stored.
        context.sendBroadcast(Intent(context, NotificationAnswerBroadcastReceiver::class.java)
            .putExtra("wordId", "dog").putExtra("notificationId", 1).putExtra("isKnow", 0))
        // Nothing changes when this works, so there is no condition to wait for; the test sleeps a
        // fixed time and then drains the looper.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, stored().learnStage)
        // Matching post times show the first notification is still the only one, neither cancelled
        // nor posted again.
        assertEquals(listOf(notification.`when`), notifications.allNotifications.map { it.`when` })
    }

    @Test
    fun aPushInTheNightRangePostsNothingAndOneOutsideItPostsTheWord() {
        // Both off ranges are built around the current hour, so the test holds whatever time it
        // runs.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // from the hour before this one for three hours
        PreferenceStore.instance.setStartHourOff((hour + 23) % 24, context)
        PreferenceStore.instance.setDurationHoursOff(3, context)
        deliver("cat")
        assertTrue(notifications.allNotifications.isEmpty())

        // from two hours on for 21 hours, past midnight for most hours
        PreferenceStore.instance.setStartHourOff((hour + 2) % 24, context)
        PreferenceStore.instance.setDurationHoursOff(21, context)
        assertEquals("cat", push("cat").extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /** The push stand-in delivers a message naming the word; returns the one notification shown. */
    private fun push(wordId: String): Notification {
        deliver(wordId)
        // single() fails unless exactly one notification is posted, so a missing or repeated post
        // fails here.
        return notifications.allNotifications.single()
    }

    private fun deliver(wordId: String) {
        // startCommand hands the intent to the service as a delivered messaging event, with the
        // word id as an extra.
        Robolectric.buildService(MyFirebaseMessagingService::class.java,
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("wordId", wordId)).create().startCommand(0, 1)
    }

    /** Types [answer] into the notification's inline reply and sends it. */
    private fun reply(notification: Notification, answer: String) {
        val action = notification.actions[0]
        val fillIn = Intent()
        // addResultsToIntent packs the answer in the form that RemoteInput.getResultsFromIntent
        // reads back.
        RemoteInput.addResultsToIntent(action.remoteInputs, fillIn, Bundle().apply { putCharSequence(MainActivity.KEY_TEXT_REPLY, answer) })
        // Sending the action's PendingIntent with a fill-in intent merges the reply into it, as
        // the system does when the user sends an inline reply.
        action.actionIntent.send(context, 0, fillIn)
    }

    /**
     * Read on the main thread through onMain; !! fails the test if the word is gone.
     */
    private fun stored() = onMain { RepositoryWord.getInstance().getWordById("cat") }!!

    private fun waitFor(ready: () -> Boolean) = waitUntil(ready)
}
