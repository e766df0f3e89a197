/*
 * Handles a reply or action from a word notification. It loads the word named in the intent,
 * checks any typed answer against the word's translation, and stores a copy of the word with an
 * updated learn stage. It then reposts, confirms or cancels the notification. The work runs on an
 * IO coroutine under goAsync, and both exit paths call pendingResult.finish() so the held
 * broadcast is released.
 */
package galnovan.englishnotify.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galnovan.englishnotify.R
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.showToast
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.model.db.AppDatabase
import galnovan.englishnotify.ui.main.MainActivity

class PushBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast pending after onReceive returns, so the coroutine can finish
        // the database work. finish() must be called or the broadcast stays held.
        val pendingResult = goAsync()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val wordDao = AppDatabase.getInstance(context).wordDao
            val notificationId = intent.getIntExtra("notificationId", -1)
            val wordId = intent.getStringExtra("wordId") ?: ""
            val isKnow = intent.getIntExtra("isKnow", RESULT_CODE_UNKNOWN)
            // If no word matches the id, the work ends here without saving or touching the
            // notification.
            val word: Word = wordDao.loadWord(wordId) ?: run {
                pendingResult.finish()
                return@launch
            }
            val preferences = PreferenceStore.instance
            val secondaryProgressEnabled = preferences.isSecondaryProgressEnabled(context)
            val learnLanguageType = preferences.getPushLanguage(context)
            val maxStage = preferences.getTrueAnswersToLearn(context)
            // The updated stage is stored on a copy of the loaded word
            val saveWord = Word(word)
            // Language type 1 with secondary progress enabled reads learnStageSecondary. Every
            // other combination reads learnStage. The write at the bottom picks the field by the
            // same test.
            var resultStage = if (learnLanguageType == 1 && secondaryProgressEnabled) {
                saveWord.learnStageSecondary
            } else {
                saveWord.learnStage
            }
            var isSuccess = true
            // The reply is only read on API 24+. Below that, a KNOW action leaves the stage
            // unchanged and isSuccess true, so the word is saved as loaded and the notification is
            // cancelled.
            if (isKnow == RESULT_CODE_KNOW) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val pointsPlus = preferences.getLearnPointsNotifications(context)
                    val remoteInput = RemoteInput.getResultsFromIntent(intent)
                    val answerText = remoteInput?.getCharSequence(MainActivity.KEY_TEXT_REPLY)?.toString() ?: ""
                    val answer = answerText.lowercase()
                    // Language type 0 checks the lowercased answer against word.rus. Any other
                    // type checks it against word.eng.
                    isSuccess = Utils.checkAnswer(answer, if (learnLanguageType == 0) word.rus else word.eng)
                    // Example: stage 3 with pointsPlus 2 becomes 5. A wrong answer resets the
                    // stage to 0.
                    resultStage = if (isSuccess) resultStage + pointsPlus else 0
                    if (isSuccess) {
                        // With maxStage 5, a new stage of 5 or more shows the learned message.
                        // Below 5 it shows the correct-answer message.
                        val userMessage = context.getString(if (resultStage < maxStage) R.string.answer_correct else R.string.learned)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MyFirebaseMessagingService.postNotification(context, null, userMessage, "", notificationId, true, wordId)
                        } else {
                            showToast(userMessage)
                        }
                    } else {
                        showToast(R.string.answer_incorrect)
                        // A wrong answer reposts the word under the same id, passing the typed
                        // answer.
                        MyFirebaseMessagingService.showWordNotification(context, word, false, 0, true, notificationId, true, answer)
                    }
                }
            } else {
                // Any other action code, including the UNKNOWN default when the extra is missing,
                // resets the stage to 0 and silently reposts the word.
                MyFirebaseMessagingService.showWordNotification(context, word, false, 0, notificationId = notificationId, isSilent = true)
                isSuccess = false
                resultStage = 0
            }

            if (secondaryProgressEnabled && learnLanguageType == 1) {
                saveWord.learnStageSecondary = resultStage
            } else {
                saveWord.learnStage = resultStage
            }
            wordDao.insert(saveWord)

            // -1 is the default when the intent carries no notificationId, so there is nothing to
            // cancel.
            if (isSuccess && notificationId != -1) {
                val managerCompat = NotificationManagerCompat.from(context.applicationContext)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On P+ the confirmation was just posted under this tag and id, so it stays
                    // visible for 700 ms before the cancel.
                    delay(700)
                    managerCompat.cancel(wordId, notificationId)
                }
                managerCompat.cancel(wordId, notificationId)
            }
            pendingResult.finish()
        }
    }

    companion object {
        const val RESULT_CODE_UNKNOWN = 0
        const val RESULT_CODE_KNOW = 1
    }
}
