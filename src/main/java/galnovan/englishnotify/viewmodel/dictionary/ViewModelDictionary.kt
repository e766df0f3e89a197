/*
 * Keeps the repository's word list filtered and sorted for a dictionary screen, and tells the UI
 * what to do through numbered events on mutableMessage. Changes to words, tags, sort type, search
 * text and the checkbox all go through updateFilteredWords, which rebuilds filteredWordsLiveData
 * from the repository list. Sort type and the show-own-words flag are read from PreferenceStore at
 * construction and written back when they change. Repository writes run in viewModelScope between
 * an 801 event and an 802 event.
 */
package galnovan.englishnotify.viewmodel.dictionary

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.SortType
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

open class ViewModelDictionary(private val repositoryWord: RepositoryWord,
                               private val repositoryUser: UserRepository) : BaseViewModel() {

    /**
     * The setter posts Event(1271) on every assignment, including null, so observers react even
     * when the same word is set again.
     */
    var currentWord: Word? = null
        set(value) {
            field = value
            mutableMessage.value = Event(1271)
        }
    var selectedWord: Word? = null

    private val enabled = true

    val userLiveData = repositoryUser.userData

    /**
     * Starts from the stored preference. Because it already holds a value, the observer registered
     * in init fires once right away and writes that value back.
     */
    @get:JvmName("getFilter") val sortTypeLiveData = MutableLiveData<SortType>(SortType.fromId(PreferenceStore.instance.getSortByType(App.appContext)))
    @get:JvmName("getTags") val tagsLiveData = MutableLiveData<HashSet<String>>(HashSet())
    @get:JvmName("getShowOwnWords") val showOwnWordsLiveData = MutableLiveData(PreferenceStore.instance.isShowOwnWords(App.appContext))

    /**
     * Every non-empty tag found across the current word list. It is rebuilt on each repository
     * update and read by setTags to spot an "everything selected" choice.
     */
    val allTags = HashSet<String>()
    val filteredWordsLiveData = MutableLiveData<List<Word>>(ArrayList())

    private val allWordsLiveData = repositoryWord.words
    private val wordsObserver = Observer<List<Word>?> { onWordsChanged(it) }
    private val sortTypeObserver = Observer<SortType> { onSortTypeChanged(it) }

    init {
        // observeForever delivers the current list at once if the repository already has one, so
        // filteredWordsLiveData is filled during construction. onCleared removes this observer.
        repositoryWord.words.observeForever(wordsObserver)
        sortTypeLiveData.observeForever(sortTypeObserver)
    }

    private fun onSortTypeChanged(sortType: SortType) {
        PreferenceStore.instance.setSortByType(sortType.name, App.appContext)
    }

    val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
    @Suppress("UNUSED_PARAMETER")
    @get:JvmName("getShowHideTags") val showHideTagsClickListener = View.OnClickListener { v -> onShowHideTagsClick(v) }
    @Suppress("UNUSED_PARAMETER")
    @get:JvmName("getSortWords") val sortWordsClickListener = View.OnClickListener { v -> onSortWordsClick(v) }

    class AlphabeticalNameComparator : Comparator<Word> {
        override fun compare(left: Word, right: Word): Int = compareValues(
            left.eng.lowercase(),
            right.eng.lowercase()
        )
    }

    class AlphabeticalTranslateComparator : Comparator<Word> {
        override fun compare(left: Word, right: Word): Int = compareValues(
            left.rus.lowercase(),
            right.rus.lowercase()
        )
    }

    class OldestFirstComparator : Comparator<Word> {
        override fun compare(left: Word, right: Word): Int = compareValues(left.timestamp, right.timestamp)
    }

    class NewestFirstComparator : Comparator<Word> {
        /**
         * The arguments are swapped relative to OldestFirstComparator, so larger timestamps come
         * first.
         */
        override fun compare(left: Word, right: Word): Int = compareValues(right.timestamp, left.timestamp)
    }

    /**
     * Only search passes text, so a refresh from any other path shows results without a search
     * filter. Wrapping the list in a HashSet drops words that are equal to one another before
     * filtering.
     */
    private fun updateFilteredWords(searchText: String = "") {
        var resultList = HashSet(allWordsLiveData.value ?: listOf())
        // An empty tag set means no tag filter. Otherwise a word stays if it shares at least one
        // tag with the selection. For example, with selection {a} a word tagged {a, b} stays and
        // an untagged word goes.
        if (tagsLiveData.value?.isNotEmpty() == true) {
            val selectedTags = tagsLiveData.value ?: HashSet()
            val resultListTmp = ArrayList<Word>()
            resultList.forEach {
                val currentTags = it.tags
                if (currentTags.intersect(selectedTags).isNotEmpty()) {
                    resultListTmp.add(it)
                }
            }
            resultList = resultListTmp.toHashSet()
        }
        if (searchText.isNotEmpty()) {
            val resultListTmp = ArrayList<Word>()
            resultList.forEach {
                // Word fields are lowercased before the contains check, and searchText is used
                // exactly as passed in.
                val eng = it.eng.lowercase()
                val rus = it.rus.lowercase()
                val transcription = it.transcription.lowercase()
                if (eng.contains(searchText) || rus.contains(searchText) || transcription.contains(searchText)) {
                    resultListTmp.add(it)
                }
            }
            resultList = resultListTmp.toHashSet()
        }
        resultList = filterDeleted(resultList)
        // A null or unlisted sort type falls back to newest first, the same order as TIME_NEW.
        val sortedList = when (sortTypeLiveData.value) {
            SortType.ALPHABETICAL_NAME -> resultList.sortedWith(AlphabeticalNameComparator())
            SortType.ALPHABETICAL_TRANSLATE -> resultList.sortedWith(AlphabeticalTranslateComparator())
            SortType.TIME_OLD -> resultList.sortedWith(OldestFirstComparator())
            SortType.TIME_NEW -> resultList.sortedWith(NewestFirstComparator())
            else -> resultList.sortedWith(NewestFirstComparator())
        }
        filteredWordsLiveData.value = sortedList
    }

    private fun onWordsChanged(words: List<Word>?) {
        // Cleared first so tags from removed words do not remain.
        allTags.clear()
        words?.forEach {
            it.tags.forEach { tag ->
                if (tag.isNotEmpty()) {
                    allTags.add(tag)
                }
            }
        }
        updateFilteredWords()
    }

    /**
     * Persists the choice, updates the flag, refreshes the list, then posts Event(1221).
     */
    private fun onCheckedChanged(isChecked: Boolean) {
        PreferenceStore.instance.setIsShowOwnWords(isChecked, App.appContext)
        showOwnWordsLiveData.value = isChecked
        updateFilteredWords()
        mutableMessage.value = Event(1221)
    }

    private fun onShowHideTagsClick(v: View) {
        mutableMessage.value = Event(1001)
    }

    private fun onSortWordsClick(v: View) {
        mutableMessage.value = Event(1002)
    }

    open fun isEnabled(): Boolean = enabled

    fun isShowOwnWordsContainerVisible() = isEnabled()

    fun setSortType(sortType: Int) {
        // Maps an index to a SortType constant by position. An out-of-range index such as -1 or
        // values().size becomes TIME_NEW.
        val sortTypeEnum = if (sortType < 0 || sortType >= SortType.values().size) SortType.TIME_NEW
            else SortType.values()[sortType]
        sortTypeLiveData.value = sortTypeEnum
        updateFilteredWords()
    }

    fun removeFromOwnDict(word: Word) {
        mutableMessage.value = Event(801)
        viewModelScope.launch {
            repositoryWord.unsetOwnCategoryForId(word.id)
            mutableMessage.value = Event(802)
        }
    }

    fun resetProgress(word: Word) {
        viewModelScope.launch {
            // Both the isSecondary = false and isSecondary = true stages are reset to 0, one after the other; each
            // call saves a copy of the word it is given, so the second is given the first one's result.
            repositoryWord.setLearnStage(word, 0, isSecondary = false)
            repositoryWord.setLearnStage(word.copy(learnStage = 0), 0, isSecondary = true)
        }
    }

    fun setTags(tags: List<String>) {
        // Choosing every known tag (or more) clears the filter instead. For example, with allTags
        // {a, b}, [a, b] gives an empty set, so untagged words are shown too, while [a] gives {a}.
        // If allTags is empty, any list clears the filter.
        if (!tags.containsAll(allTags)) {
            tagsLiveData.value = tags.toHashSet()
        } else {
            tagsLiveData.value = HashSet()
        }
        updateFilteredWords()
    }

    override fun onCleared() {
        super.onCleared()
        repositoryWord.words.removeObserver(wordsObserver)
    }

    fun addToOwn(word: Word) {
        mutableMessage.value = Event(801)
        viewModelScope.launch {
            repositoryWord.setOwnCategoryForId(word.id)
            mutableMessage.value = Event(802)
        }
    }

    fun search(searchText: String) {
        updateFilteredWords(searchText)
    }

    fun deleteWord(word: Word) {
        mutableMessage.value = Event(801)
        viewModelScope.launch {
            repositoryWord.deleteWordById(word.id)
            mutableMessage.value = Event(802)
        }
    }

    /**
     * Ids are collected into a set, so duplicates are sent once. The repository is skipped for an
     * empty collection, but 802 is still posted.
     */
    fun deleteWords(words: Collection<Word>) {
        mutableMessage.value = Event(801)
        viewModelScope.launch {
            val ids = HashSet<String>()
            words.forEach {
                ids.add(it.id)
            }
            if (ids.isNotEmpty()) {
                repositoryWord.deleteWordsByIds(ids.toList())
            }
            mutableMessage.value = Event(802)
        }
    }

    fun selectWord(word: Word) {
        // Assigned before the event so that whoever handles 1340 can read selectedWord.
        selectedWord = word
        mutableMessage.value = Event(1340)
    }

    /**
     * The default drops words flagged isDeleted. Subclasses can override this to change which
     * words reach sorting.
     */
    protected open fun filterDeleted(items: HashSet<Word>): HashSet<Word> {
        return items.filterNot { it.isDeleted }.toHashSet()
    }
}
