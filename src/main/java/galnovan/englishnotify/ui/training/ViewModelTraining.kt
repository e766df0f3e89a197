/*
 * Drives a vocabulary quiz screen: it loads a word list from the repository, shows one word at a
 * time through LiveData fields the view binds to, grades typed answers and writes learning
 * progress back to the repository. Screen updates flow from currentIndex: setting it runs
 * indexObserver, which picks the question direction, fills the texts and visibility flags, and
 * then refreshes the next button and the one-more flag. Per-word answer state lives in the
 * stageNProgress fields (0 unanswered, 1 correct, 2 wrong) and in answers, both keyed by list
 * index. Callers set mode and wordsSource and then call loadWords. submitAnswer either grades the
 * current word or moves on, and restart clears everything and reloads.
 */
package galnovan.englishnotify.ui.training

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord

class ViewModelTraining (
        private val repositoryWord: RepositoryWord
) : BaseViewModel() {
    companion object

    /**
     * Question direction. 0 always asks from English, 1 asks from Russian while a non-exercise
     * word is unanswered, and 2 picks a direction at random for each word. It is also passed to
     * getWordsForCategory, so set it before loadWords.
     */
    var mode: Int = 0
    private var learnedCount: Int = 0
    private var totalCount: Int = 0
    /**
     * These settings are read once when the view model is built, so later preference changes take
     * effect only for a new instance.
     */
    private val learnLimit: Int = PreferenceStore.instance.getTrueAnswersToLearn(App.appContext)
    private val secondaryLearning: Boolean = PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext)
    private val checkLearnedWords: Boolean = PreferenceStore.instance.getCheckLearnedWords(App.appContext)
    private val listeningTraining: Boolean = PreferenceStore.instance.isListeningTraining(App.appContext)
    private val progressInTraining: Boolean = PreferenceStore.instance.isProgressInTraining(App.appContext)
    private val hearAnswer: Boolean = PreferenceStore.instance.isHearAnswer(App.appContext)

    var wordsSource: String = "all_app_words"
    var questionFromEnglish: Boolean = true
    private var trainingWords = arrayListOf<Word>()
    private val answers = arrayListOf<String>()
    /**
     * Holds the random direction chosen in mode 2 for each visited index, where 0 means from
     * English. Returning to a word keeps the same direction, even after it is answered.
     */
    private val directionByIndex = HashMap<Int, Int>()

    val currentIndex = MutableLiveData<Int>(0)
    val wordsCount = MutableLiveData<Int>(0)

    val answerStateText = MutableLiveData<String>("")
    val yourAnswerText = MutableLiveData<String>("")
    val questionText = MutableLiveData<String>("")
    val transcriptionText = MutableLiveData<String>("")
    val translationText = MutableLiveData<String>("")
    val nextButtonText = MutableLiveData<String>(App.appContext.getString(R.string.confirm))
    val secondaryButtonText = MutableLiveData<String>(App.appContext.getString(R.string.one_more))
    /**
     * Both counts are still 0 here, so the label starts as "0/0". loadWords fills it with learned
     * words over all non-deleted words, not just the training list.
     */
    val progressText = MutableLiveData<String>("$learnedCount/$totalCount")

    val yourAnswerVisible = MutableLiveData<Boolean>(false)
    val answerStateVisible = MutableLiveData<Boolean>(false)
    val nextEnabled = MutableLiveData<Boolean>(true)
    val oneMoreVisible = MutableLiveData<Boolean>(false)
    val answerInputVisible = MutableLiveData<Boolean>(true)
    val listenVisible = MutableLiveData<Boolean>(false)
    val translationVisible = MutableLiveData<Boolean>(false)
    val learnProgressVisible = MutableLiveData<Boolean>(false)
    val learnProgressSecondaryVisible = MutableLiveData<Boolean>(false)
    val replayVisible = MutableLiveData<Boolean>(PreferenceStore.instance.isListeningTraining(App.appContext))
    val questionVisible = MutableLiveData<Boolean>(!PreferenceStore.instance.isListeningTraining(App.appContext))

    val learnProgress = MutableLiveData<Int>(0)
    val learnProgressSecondary = MutableLiveData<Int>(0)

    /** Result of the last answer: 0 wrong, 1 correct, 2 word learned, 3 empty answer. */
    val resultState = MutableLiveData<Int>(1)

    // Answer state of the words at indices 0..8; later indices share the last one.
    val stage0Progress = MutableLiveData<Int>(0)
    val stage1Progress = MutableLiveData<Int>(0)
    val stage2Progress = MutableLiveData<Int>(0)
    val stage3Progress = MutableLiveData<Int>(0)
    val stage4Progress = MutableLiveData<Int>(0)
    val stage5Progress = MutableLiveData<Int>(0)
    val stage6Progress = MutableLiveData<Int>(0)
    val stage7Progress = MutableLiveData<Int>(0)
    val stage8Progress = MutableLiveData<Int>(0)
    val stageOtherProgress = MutableLiveData<Int>(0)

    // ── Click listeners ───────────────────────────────────────────────────────

    val digit0Listener = View.OnClickListener { currentIndex.setValue(0) }
    /**
     * Index 9 and any later index read and write stageOtherProgress, so those words share one
     * answer state.
     */
    val digit1Listener = View.OnClickListener { currentIndex.setValue(1) }
    val digit2Listener = View.OnClickListener { currentIndex.setValue(2) }
    val digit3Listener = View.OnClickListener { currentIndex.setValue(3) }
    val digit4Listener = View.OnClickListener { currentIndex.setValue(4) }
    val digit5Listener = View.OnClickListener { currentIndex.setValue(5) }
    val digit6Listener = View.OnClickListener { currentIndex.setValue(6) }
    val digit7Listener = View.OnClickListener { currentIndex.setValue(7) }
    val digit8Listener = View.OnClickListener { currentIndex.setValue(8) }
    val digit9Listener = View.OnClickListener { currentIndex.setValue(9) }
    val pronounceListener = View.OnClickListener { mutableMessage.setValue(Event(1271)) }
    val replayListener = View.OnClickListener { mutableMessage.setValue(Event(1348)) }

    // ── Index observer ────────────────────────────────────────────────────────

    private val indexObserver = Observer<Int> { i ->
        if (trainingWords.size <= i) return@Observer
        // The observer is registered with observeForever, so it also runs once at construction
        // with the initial 0. The list is still empty then, so the size check returns early.
        val stage = getStageProgressAt(i).value ?: 0
        val word = trainingWords[i]
        val engText = word.eng
        val rusText = word.rus
        val trans = word.transcription.ifEmpty { "-" }
        val transText = if (word.type == "exercise") trans else "[$trans]"

        // On the first visit in mode 2, computeQuestionFromEnglish records the direction in
        // directionByIndex.
        questionFromEnglish = if (mode == 2 && directionByIndex.containsKey(i)) {
            directionByIndex[i] == 0
        } else {
            computeQuestionFromEnglish(word, stage, i)
        }

        questionText.setValue(if (questionFromEnglish) engText else rusText)
        translationText.setValue(if (questionFromEnglish) rusText else engText)
        transcriptionText.setValue(transText)

        learnProgress.setValue(word.getLearnProgress(learnLimit))
        learnProgressSecondary.setValue(word.getLearnProgressSecondary(learnLimit))

        // Stages 0 and 2 both pick the incorrect label, but the label is shown only for answered
        // words, so it appears only for stage 2.
        answerStateText.setValue(Utils.getString(if (stage == 1) R.string.correct_answer else R.string.incorrect_answer))
        // answers can be shorter than the word list when later words were never graded, so
        // getOrNull falls back to "-", as an empty answer also does.
        val answerForStage = answers.getOrNull(i)?.takeIf { it.isNotEmpty() } ?: "-"
        yourAnswerText.setValue(Utils.getString(R.string.your_answer, answerForStage))

        // Any stage other than 0 switches the card to its answered look: the input is hidden, and
        // the given answer, translation and listen button are shown.
        val answered = stage != 0
        answerStateVisible.setValue(answered)
        answerInputVisible.setValue(!answered)
        listenVisible.setValue(answered)
        yourAnswerVisible.setValue(answered)
        translationVisible.setValue(answered)
        learnProgressVisible.setValue(answered || progressInTraining)
        learnProgressSecondaryVisible.setValue((answered || progressInTraining) && secondaryLearning)

        // replayVisible and questionVisible are always opposites.
        replayVisible.setValue(listeningTraining && !answered)
        questionVisible.setValue(!listeningTraining || answered)

        if (listeningTraining && !answered) {
            mutableMessage.setValue(Event(1348))
        }

        updateNextButton()
        updateLastWordFlag()
    }

    /**
     * This block comes after indexObserver's declaration because properties initialise in order;
     * placed earlier, the observer would still be null when it is registered.
     */
    init {
        currentIndex.observeForever(indexObserver)
    }

    // ── Public methods ────────────────────────────────────────────────────────

    fun getCurrentWord(): Word? {
        // A null index falls back to the list size, which yields null, as does any index past the
        // end.
        val index = currentIndex.value ?: trainingWords.size
        return if (index < trainingWords.size) trainingWords[index] else null
    }

    fun loadWords() {
        // totalCount and learnedCount cover every non-deleted word in the repository, while
        // trainingWords is the narrower list for wordsSource and mode.
        val allAppWords = (repositoryWord.words.value ?: arrayListOf())
            .filter { !it.isDeleted }
        totalCount = allAppWords.size
        learnedCount = allAppWords.count { it.isLearned(secondaryLearning, learnLimit) }

        trainingWords = repositoryWord.getWordsForCategory(wordsSource, checkLearnedWords, mode)
        wordsCount.setValue(trainingWords.size)
        // trainingWords is replaced before this call because setting the index runs indexObserver,
        // which reads the new list. The observer runs even if the index was already 0.
        currentIndex.setValue(0)
        progressText.setValue("$learnedCount/$totalCount")
    }

    fun submitAnswer(textAnswer: String) {
        val index = currentIndex.value ?: 0
        val stage = getStageProgressAt(index).value ?: 0
        // Stage 0 means the word is unanswered, so the press grades it; otherwise the button acts
        // as Next or End.
        if (stage == 0) {
            launchCheckResult(index, textAnswer)
        } else {
            // Already answered: move to next (or finish).
            val isLastWord = index >= trainingWords.size - 1
            mutableMessage.setValue(
                if (isLastWord) Event(790)
                else {
                    currentIndex.setValue(index + 1)
                    Event(1350)
                }
            )
        }
    }

    fun restart() {
        // Stages are cleared before loadWords so that the observer, run when loadWords resets the
        // index, shows the first word as unanswered.
        resetState()
        loadWords()
        mutableMessage.setValue(Event(1350))
    }

    // ── Private methods ───────────────────────────────────────────────────────

    private fun getStageProgressAt(i: Int): MutableLiveData<Int> = when (i) {
        // Only indices 0 to 8 have their own field; every other index maps to stageOtherProgress.
        0 -> stage0Progress
        1 -> stage1Progress
        2 -> stage2Progress
        3 -> stage3Progress
        4 -> stage4Progress
        5 -> stage5Progress
        6 -> stage6Progress
        7 -> stage7Progress
        8 -> stage8Progress
        else -> stageOtherProgress
    }

    private fun updateNextButton() {
        val index = currentIndex.value ?: 0
        val lastIndex = trainingWords.size - 1
        val stage = getStageProgressAt(index).value ?: 0
        nextButtonText.setValue(Utils.getString(when {
            stage == 0 -> R.string.answer
            index == lastIndex -> R.string.end
            else -> R.string.next
        }))
        // Example: on answered index 2 with index 3 also answered, the button is disabled. It is
        // enabled if index 3 is still 0, if 2 is the last index, or if 2 is unanswered. A null
        // value for the next index does not equal 0, so it disables the button.
        nextEnabled.setValue(index == lastIndex || stage == 0 || getStageProgressAt(index + 1).value == 0)
    }

    private fun updateLastWordFlag() {
        val index = currentIndex.value ?: 0
        val lastIndex = trainingWords.size - 1
        val stage = getStageProgressAt(index).value ?: 0
        // The one-more button appears only after the last word has been answered.
        oneMoreVisible.setValue(index == lastIndex && stage != 0)
    }

    /**
     * Runs in viewModelScope, which dispatches on the main thread, so the setValue calls here are
     * allowed.
     */
    private fun launchCheckResult(index: Int, textAnswer: String) = viewModelScope.launch {
        if (index >= trainingWords.size) return@launch

        var trueIndex = currentIndex.value ?: 0
        val word = trainingWords[index]
        val answerForCheck = if (questionFromEnglish) word.rus else word.eng
        val newStage = if (Utils.checkAnswer(textAnswer, answerForCheck)) 1 else 2
        // When secondary learning is on, answers in English to a Russian question move the
        // secondary stage; all other answers move the primary stage.
        val isSecondary = secondaryLearning && !questionFromEnglish

        // Pads answers with empty strings so that index is valid when words were skipped with the
        // digit buttons. For example, grading index 3 first fills indices 0 to 2 with "".
        while (answers.size <= index) answers.add("")
        answers[index] = textAnswer
        getStageProgressAt(index).setValue(newStage)

        if (newStage != 1) {
            if (hearAnswer && !questionFromEnglish) {
                mutableMessage.setValue(Event(1271))
            }

            // A wrong or empty answer resets the stage for this direction to 0.
            repositoryWord.setLearnStage(word, 0, isSecondary)
            if (checkLearnedWords) {
                learnedCount--
                progressText.setValue("$learnedCount/$totalCount")
                mutableMessage.setValue(Event(1352))
            }
            // Setting the same index again still notifies observers, so the card is redrawn in its
            // answered state with the translation visible.
            currentIndex.setValue(trueIndex)

            // resultState 3 marks an empty answer and 0 a wrong one.
            resultState.setValue(if (textAnswer.isEmpty()) 3 else 0)
            mutableMessage.setValue(Event(1346))
        } else {
            // The stage being advanced is set to one more than its stored value.
            val newLearnStage = (if (isSecondary) word.learnStageSecondary else word.learnStage) + 1
            // Both stages are read before setLearnStage is called, and the added 1 or 0 counts
            // this answer. Example: learnLimit 3, learnStage 3, learnStageSecondary 2 and a
            // question from Russian give 2+1 and 3+0, both at least 3, so the word counts as
            // learned.
            val isLearnedNow = if (secondaryLearning) {
                val primaryPassedThisAnswer = if (questionFromEnglish) 1 else 0
                val secondaryPassedThisAnswer = if (questionFromEnglish) 0 else 1
                (word.learnStageSecondary + secondaryPassedThisAnswer >= learnLimit &&
                        word.learnStage + primaryPassedThisAnswer >= learnLimit)
            } else {
                word.learnStage + 1 >= learnLimit
            }

            repositoryWord.setLearnStage(word, newLearnStage, isSecondary)

            // A correct answer moves to the next word. On the last word the index stays, and
            // setting it again redraws the card as answered, which shows the one-more button.
            if (trueIndex < trainingWords.size - 1) trueIndex++
            currentIndex.setValue(trueIndex)
            resultState.setValue(if (isLearnedNow) 2 else 1)
            mutableMessage.setValue(Event(1346))

            // The counter is raised only when checkLearnedWords is off; when it is on, the
            // wrong-answer branch lowers it instead.
            if (isLearnedNow && !checkLearnedWords) {
                learnedCount++
                progressText.setValue("$learnedCount/$totalCount")
                mutableMessage.setValue(Event(1347))
            }
        }
    }

    /**
     * Mode 0 always yields true, meaning the question is shown in English. Mode 1 yields false
     * only for an unanswered word that is not an exercise.
     */
    private fun computeQuestionFromEnglish(word: Word, stage: Int, i: Int): Boolean {
        var direction = mode
        var randomInt = Random.nextInt(2)

        // With secondary learning, a random side that has already reached learnLimit is swapped
        // for the other side. For example, a 1 becomes 0 once learnStageSecondary has reached the
        // limit. This matters only in mode 2, since the other modes ignore randomInt.
        if (secondaryLearning) {
            if (randomInt == 1 && word.learnStageSecondary >= learnLimit) randomInt = 0
            else if (randomInt == 0 && word.learnStage >= learnLimit) randomInt = 1
        }

        if (direction == 2) {
            // Only mode 2 stores the choice, and the observer reuses it on later visits to index
            // i.
            directionByIndex[i] = randomInt
            direction = randomInt
        }

        // In every mode the result is true once the word is answered, and it is always true for
        // exercise words.
        return direction != 1 || stage != 0 || word.type == "exercise"
    }

    /**
     * Leaves resultState and the replay, question and progress visibility flags untouched. When
     * the new list is not empty, the observer run by loadWords sets the visibility flags again.
     */
    private fun resetState() {
        answers.clear()
        directionByIndex.clear()

        answerStateText.setValue("")
        yourAnswerText.setValue("")
        questionText.setValue("")
        transcriptionText.setValue("")
        translationText.setValue("")

        yourAnswerVisible.setValue(false)
        answerStateVisible.setValue(false)
        nextEnabled.setValue(true)
        oneMoreVisible.setValue(false)
        answerInputVisible.setValue(true)
        listenVisible.setValue(false)
        translationVisible.setValue(false)

        learnProgress.setValue(0)
        learnProgressSecondary.setValue(0)

        stage0Progress.setValue(0)
        stage1Progress.setValue(0)
        stage2Progress.setValue(0)
        stage3Progress.setValue(0)
        stage4Progress.setValue(0)
        stage5Progress.setValue(0)
        stage6Progress.setValue(0)
        stage7Progress.setValue(0)
        stage8Progress.setValue(0)
        stageOtherProgress.setValue(0)
    }
}
