/*
 * Handles the buttons and typed replies on word notifications and updates the word's learning
 * stage. The coroutine reads the notification id, word id and answer kind from the intent, loads
 * the word, and changes the stage on a copy. A correct typed reply adds bonus points and is
 * confirmed by a replacement notification on API 28+, or by a toast below that. A wrong reply, or
 * any action other than KNOW, resets the stage to zero and reposts the word silently. The copy is
 * then saved, and accepted answers have their notification cancelled.
 */
package galnovan.englishnotify.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import galnovan.englishnotify.R
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.push.MyFirebaseMessagingService
import galnovan.englishnotify.push.PushBroadcastReceiver
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.ui.main.MainActivity

// The word notifications' actions come here. There is no Hilt in this app: the two fields take
// the program's own preferences and word repository (on first use: a receiver may be built before
// the app has its context).
class NotificationAnswerBroadcastReceiver : BroadcastReceiver() {
    private val prefs = PreferenceStore.instance
    private val repositoryWords by lazy { RepositoryWord.getInstance() }

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast open so the coroutine on Dispatchers.Default can outlive
        // onReceive, and every exit must call finish on pendingResult.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            val id = intent.getIntExtra("notificationId", -1)
            val wordId = intent.getStringExtra("wordId") ?: ""
            val isKnow = intent.getIntExtra("isKnow", PushBroadcastReceiver.RESULT_CODE_UNKNOWN)
            // An unknown id, including the empty-string fallback, ends the broadcast early, so
            // nothing is saved or cancelled.
            val word = repositoryWords.getWordById(wordId) ?: run {
                pendingResult.finish()
                return@launch
            }

            var needCancel = false
            val secondary = prefs.isSecondaryProgressEnabled(context)
            val learnMode = prefs.getPushLanguage(context)
            val trueAnswersToLearn = prefs.getTrueAnswersToLearn(context)
            val newWord = Word(word)
            // Learn mode 1 with secondary progress enabled works on the secondary counter, and
            // every other case works on the primary one. The same condition picks the field
            // written back below.
            var newStage = if (learnMode == 1 && secondary) newWord.learnStageSecondary else newWord.learnStage
            val isAndroid9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

            if (isKnow == PushBroadcastReceiver.RESULT_CODE_KNOW) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val stagesForBonus = prefs.getLearnPointsNotifications(context)
                    val remoteInput =
                        RemoteInput.getResultsFromIntent(intent)?.getCharSequence(MainActivity.KEY_TEXT_REPLY)
                            ?.toString()?.lowercase() ?: ""
                    // Learn mode 0 expects the rus text and any other mode expects eng. The reply
                    // was lowercased, and a missing reply became an empty string.
                    val trueAnswer = if (learnMode == 0) word.rus else word.eng
                    if (Utils.checkAnswer(remoteInput, trueAnswer)) {
                        newStage += stagesForBonus
                        // For example, with trueAnswersToLearn 5 and a bonus of 1, stage 3 becomes
                        // 4, which is below 5, so the text is answer_correct. Stage 4 becomes 5,
                        // so the text is answer_next.
                        val resStringId = if (newStage < trueAnswersToLearn) R.string.answer_correct else R.string.answer_next
                        val text = context.getString(resStringId)
                        if (isAndroid9) {
                            MyFirebaseMessagingService.postNotification(context, null, text, "",
                                    id, true, wordId)
                        } else {
                            // The toast is posted through Dispatchers.Main because this coroutine
                            // runs on the Default pool.
                            CoroutineScope(Dispatchers.Main).launch {
                                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                            }
                        }
                        needCancel = true
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(context, R.string.answer_wrong, Toast.LENGTH_SHORT).show()
                        }
                        newStage = 0
                        // This reposts the word under the same notification id, so it replaces the
                        // current one, and passes the wrong reply along with overrideShow.
                        MyFirebaseMessagingService.showWordNotification(context,
                                word, usePreviousWord = false, overrideStage = 0,
                                overrideShow = true, isSilent = true, notificationId = id,
                                userAnswer = remoteInput)
                    }
                } else {
                    // Inline replies are unavailable here, the notification is only dismissed
                    needCancel = true
                }
            } else {
                // Any isKnow other than KNOW resets the stage and shows the word again.
                newStage = 0
                MyFirebaseMessagingService.showWordNotification(context,
                        word, usePreviousWord = false, overrideStage = 0,
                        isSilent = true, notificationId = id)
            }

            if (secondary && learnMode == 1) {
                newWord.learnStageSecondary = newStage
            } else newWord.learnStage = newStage
            repositoryWords.saveWord(newWord)
            // An id of -1 means the intent carried no notificationId, so there is nothing to
            // cancel.
            if (needCancel && id != -1) {
                val notificationManager = NotificationManagerCompat.from(context.applicationContext)
                if (isAndroid9) {
                    // On API 28+ the confirmation posted under this id stays visible for 700 ms
                    // before the cancel. That cancel is keyed by wordId as the tag and id.
                    delay(700L)
                    notificationManager.cancel(wordId, id)
                }
                notificationManager.cancel(wordId, id)
            }

            // finish runs only after the save and any cancel, so the broadcast stays open for all
            // of that work.
            pendingResult.finish()
        }
    }

    companion object {

    }
}
