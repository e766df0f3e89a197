/*
 * Keeps a sorted list of the user's non-deleted words in step with the repository, and counts how
 * many are learned. In init the repository's word LiveData is observed with observeForever, so
 * each change reruns sortWords. sortWords filters and orders the words, refreshes tagInfo and
 * publishes the list through words. onCleared removes that observer. Word deletion and progress
 * reset run as coroutines in viewModelScope and do not change the list themselves.
 */
package galnovan.englishnotify.ui.statistic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.TagInfo
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord

class StatisticViewModel(private val repository: RepositoryWord) : BaseViewModel() {

    private val wordsLiveData = MutableLiveData<List<Word>>(ArrayList())
    /**
     * Read once at construction, so the comparator keeps this cap for the view model's lifetime,
     * while updateTagInfo reads the preference again on each call.
     */
    private val learnStageLimit = PreferenceStore.instance.getTrueAnswersToLearn(App.appContext)

    val words: MutableLiveData<List<Word>>
        get() = wordsLiveData
    var tagInfo: TagInfo = TagInfo("own")
        private set

    /**
     * Held in a field so onCleared can remove this exact instance, since an observeForever
     * observer has no lifecycle to detach it.
     */
    private val wordsObserver = Observer<List<Word>> { sortWords() }

    init {
        repository.getWords().observeForever(wordsObserver)
        sortWords()
    }

    private fun sortWords() {
        val isSecondaryUsed = PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext)
        val words = (repository.getWords().value ?: emptyList()).filter { !it.isDeleted }
            // least learned words first, then alphabetically
            .sortedWith(object : Comparator<Word?> {
                override fun compare(left: Word?, right: Word?): Int {
                    // Null words sort after all others.
                    if (left == null) return 1
                    if (right == null) return -1
                    val learnStageMax = learnStageLimit

                    // Each stage is capped at the limit before summing. With a limit of 5 and
                    // secondary progress on, stages 7 and 2 score 5+2=7, and stages 3 and 3 score
                    // 6, so the second word comes first. With secondary progress off, only the
                    // first stage counts.
                    val resultL1 = Math.min(left.learnStage, learnStageMax)
                    val resultL2 = if (isSecondaryUsed) Math.min(left.learnStageSecondary, learnStageMax) else 0

                    val resultR1 = Math.min(right.learnStage, learnStageMax)
                    val resultR2 = if (isSecondaryUsed) Math.min(right.learnStageSecondary, learnStageMax) else 0

                    val leftStages = resultL1 + resultL2
                    val rightStages = resultR1 + resultR2

                    val resultStages = if (leftStages > rightStages) 1 else if (leftStages == rightStages) 0 else -1
                    // Ties fall back to String comparison of eng, which goes by character code, so
                    // capitals sort before lowercase letters.
                    val resultName = if (left.eng > right.eng) 1 else if (left.eng == right.eng) 0 else -1
                    return if (resultStages == 0) resultName else resultStages
                }
            })

        // tagInfo is replaced before the LiveData value is set, so an observer reading tagInfo on
        // this update sees counts for the same list.
        updateTagInfo(words)
        wordsLiveData.value = words
    }

    private fun updateTagInfo(words: List<Word>) {
        val learnLimit = PreferenceStore.instance.getTrueAnswersToLearn(App.appContext)
        val isLearnSecondaryUsed = PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext)
        val tagInfo = TagInfo("own")

        tagInfo.received = 0
        tagInfo.learned = 0

        words.forEach {
            if (!it.isDeleted) {
                tagInfo.received++
                tagInfo.total++
                if (it.isLearned(isLearnSecondaryUsed, learnLimit)) tagInfo.learned++
            }
        }
        this.tagInfo = tagInfo
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the repository's LiveData would keep referencing the observer, and through
        // it this view model, after clearing.
        repository.getWords().removeObserver(wordsObserver)
    }

    fun deleteWord(word: Word) {
        // Event(801) is posted before the delete starts and Event(802) after the suspend call
        // returns.
        mutableMessage.value = Event(801)
        viewModelScope.launch {
            repository.deleteWordById(word.id)
            mutableMessage.value = Event(802)
        }
    }

    fun resetProgress(word: Word) {
        viewModelScope.launch {
            // Both stage flags are reset, clearing progress for both. Each call saves a copy of the
            // word it is given, so the second is given the first one's result.
            repository.setLearnStage(word, 0, false)
            repository.setLearnStage(word.copy(learnStage = 0), 0, true)
        }
    }
}
