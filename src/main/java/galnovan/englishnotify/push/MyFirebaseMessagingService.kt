/*
 * Turns push messages into word notifications and builds the notifications posted for words. A
 * push carries only a word id. onMessageReceived drops it during the user's night hours, loads the
 * word, picks the stage to show and passes it to showWordNotification with a fresh id. Actions on
 * an asking notification broadcast the word id, the notification id and the answer kind, and a
 * later postNotification with the same tag and id replaces that notification. The companion keeps
 * the token, the id counter and the last shown word in memory only, so they start over in each new
 * process.
 */
package galnovan.englishnotify.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import galnovan.englishnotify.R
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.notifications.NotificationAnswerBroadcastReceiver
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.ui.main.MainActivity
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        /** The push token last handed to this service; blank until one arrives. */
        @Volatile
        private var token = ""

        /**
         * Reads only the in-memory copy, which stays blank in a process that has not had
         * onNewToken called.
         */
        fun getToken(): String = token

        private const val CHANNEL_ID = "words"

        /**
         * Each push takes the next id, starting at 1, so earlier word notifications stay unless
         * only one may be shown.
         */
        private val nextNotificationId = AtomicInteger(1)

        /** The word shown last, for a caller that asks to show the previous word again. */
        @Volatile
        private var previousWord: Word? = null

        /**
         * Posts a message under the tag and id of a word notification, so it takes that
         * notification's place (the receivers show an answer's result this way).
         */
        fun postNotification(context: Context, title: String?, text: String, subText: String,
                             notificationId: Int, isSilent: Boolean, tag: String) {
            val builder = builder(context, isSilent)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
            // Android replaces a posted notification only when both tag and id match, so callers
            // pass the word's tag and id.
            NotificationManagerCompat.from(context).notify(tag, notificationId, builder.build())
        }

        /**
         * Shows [word] (tag = its id) as the learn language asks it: language 0 asks the Russian
         * for the English word, any other the English for the Russian, as the receivers check it.
         * Notifications view 0 shows the translation; any other asks for it through an inline
         * reply (API 24 and up) and a "don't know" action. [overrideShow] shows the translation
         * in both views, [overrideStage] is the stage shown, and [userAnswer], when given, is
         * shown below.
         */
        fun showWordNotification(context: Context, word: Word, usePreviousWord: Boolean, overrideStage: Int,
                                 overrideShow: Boolean = false, notificationId: Int, isSilent: Boolean,
                                 userAnswer: String = "") {
            // When nothing has been shown yet in this process, the given word is used instead.
            val shownWord = if (usePreviousWord) previousWord ?: word else word
            previousWord = shownWord
            val preferences = PreferenceStore.instance
            val learnLanguageType = preferences.getPushLanguage(context)
            // For language 0 the English side is the title and the Russian side is the answer; any
            // other value swaps them.
            val question = if (learnLanguageType == 0) shownWord.eng else shownWord.rus
            val answer = if (learnLanguageType == 0) shownWord.rus else shownWord.eng
            val isAsking = preferences.getNotificationsView(context) != 0

            val lines = ArrayList<String>()
            // For example, view 0 with no user answer gives just the answer. An asking view with
            // overrideShow and the user answer "cat" gives the answer, then the your-answer line.
            // An asking view with neither gives empty text.
            if (!isAsking || overrideShow) lines.add(answer)
            if (userAnswer.isNotEmpty()) lines.add(context.getString(R.string.your_answer, userAnswer))
            val text = lines.joinToString("\n")

            val builder = builder(context, isSilent)
                .setContentTitle(question)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setSubText("$overrideStage / ${preferences.getTrueAnswersToLearn(context)}")
                .setOngoing(preferences.isOngoing(context))

            if (isAsking) {
                // Below Android 7.0 there is no inline reply, so the action is a plain "know"
                // button; from 7.0 it is labelled as an answer and takes typed text.
                val know = NotificationCompat.Action.Builder(0,
                    context.getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.string.notification_answer else R.string.notification_know),
                    answerIntent(context, shownWord.id, notificationId, PushBroadcastReceiver.RESULT_CODE_KNOW))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The typed text comes back in the broadcast's remote-input results under this
                    // key.
                    know.addRemoteInput(RemoteInput.Builder(MainActivity.KEY_TEXT_REPLY)
                        .setLabel(context.getString(R.string.notification_answer_hint))
                        .build())
                }
                builder.addAction(know.build())
                builder.addAction(0, context.getString(R.string.notification_dont_know),
                    answerIntent(context, shownWord.id, notificationId, PushBroadcastReceiver.RESULT_CODE_UNKNOWN))
            }
            NotificationManagerCompat.from(context).notify(shownWord.id, notificationId, builder.build())
        }

        private fun builder(context: Context, isSilent: Boolean): NotificationCompat.Builder {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_words),
                    NotificationManager.IMPORTANCE_DEFAULT)
                NotificationManagerCompat.from(context).createNotificationChannel(channel)
            }
            // Request code 0 and the same intent give every notification one shared open-app
            // PendingIntent; FLAG_IMMUTABLE exists only from API 23.
            val openApp = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0))
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .setSilent(isSilent)
        }

        /** The broadcast an action sends: the word, its notification and KNOW or UNKNOWN. */
        private fun answerIntent(context: Context, wordId: String, notificationId: Int, isKnow: Int): PendingIntent {
            val intent = Intent(context, NotificationAnswerBroadcastReceiver::class.java)
                .putExtra("notificationId", notificationId)
                .putExtra("wordId", wordId)
                .putExtra("isKnow", isKnow)
            // The inline reply is filled into the intent, so it must stay mutable.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
            // PendingIntents are told apart by request code and intent identity, not by extras.
            // Hashing the word id, notification id and answer kind into the request code keeps one
            // notification's actions from overwriting another's under FLAG_UPDATE_CURRENT.
            return PendingIntent.getBroadcast(context, Objects.hash(wordId, notificationId, isKnow), intent, flags)
        }
    }

    override fun onNewToken(token: String) {
        // The token is kept in memory for getToken and also persisted so it outlives the process.
        Companion.token = token
        PreferenceStore.instance.setPushToken(token, this)
    }

    /**
     * A push names a stored word by "wordId"; it is shown at its current stage, unless the hour is
     * in the night range (durationHoursOff hours from startHourOff, maybe past midnight).
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val preferences = PreferenceStore.instance
        // Gives the hours since the night began, wrapped to 0-23. With start 22 and duration 8,
        // 03:00 gives 5, which is inside the night, and 07:00 gives 9, which is outside. A
        // duration of 0 never skips a push.
        val hoursIntoNight = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - preferences.getStartHourOff(this) + 24) % 24
        if (hoursIntoNight < preferences.getDurationHoursOff(this)) return
        // A push without a word id, or naming a word the repository does not return, shows
        // nothing.
        val wordId = message.data["wordId"] ?: return
        val word = runBlocking { RepositoryWord.getInstance().getWordById(wordId) } ?: return
        if (preferences.isShowOnlyOneNotification(this)) {
            // Clears every notification the app has posted, not only word ones, before the new one
            // goes up.
            NotificationManagerCompat.from(this).cancelAll()
        }
        // The secondary stage counts only when language 1 is being asked and secondary progress is
        // on; otherwise the main stage is shown.
        val stage = if (preferences.getPushLanguage(this) == 1 && preferences.isSecondaryProgressEnabled(this)) {
            word.learnStageSecondary
        } else {
            word.learnStage
        }
        showWordNotification(this, word, false, stage, notificationId = nextNotificationId.getAndIncrement(), isSilent = !preferences.isSoundEnabled(this))
    }
}
