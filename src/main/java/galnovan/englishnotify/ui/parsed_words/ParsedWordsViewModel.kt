/*
 * Keeps an editable copy of the words that ParseViewModel left in the shared companion list, and
 * saves them to RepositoryWord. The copy is made when the view model is created, so the shared
 * list must be filled before the screen opens, and later changes to it are not seen. delete
 * publishes a new list each time. save works on a snapshot inside viewModelScope, sending 801
 * before the additions and 802 and 770 after them.
 */
package galnovan.englishnotify.ui.parsed_words

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.repository.RepositoryWord
import kotlinx.coroutines.launch

/**
 * The words parsed on the parse screen, to review, delete from and save.
 */
class ParsedWordsViewModel : BaseViewModel() {

    companion object {
        /**
         * Set by ParseViewModel before it opens this screen, which gets no navigation arguments.
         */
        var parsedWords: List<Word> = listOf()
    }

    private val words = MutableLiveData(ArrayList(parsedWords))

    fun getWords(): LiveData<ArrayList<Word>> = words

    /**
     * Publishes a new list without the word, so the adapter's diff sees the change.
     */
    fun delete(word: Word) {
        val newWords = ArrayList(words.value ?: ArrayList())
        // Removes only the first equal word. A word not in the list leaves the contents unchanged,
        // but a new list is still published.
        newWords.remove(word)
        words.value = newWords
    }

    /**
     * Adds every word that is not in the dictionary yet as an own word (one already there is left
     * as it is), then leaves both this screen and the parse screen (770).
     */
    fun save() {
        // A snapshot, so a delete made while saving does not change which words are added.
        val savedWords = ArrayList(words.value ?: ArrayList())
        viewModelScope.launch {
            mutableMessage.value = Event(801)
            // Words are matched on the English word, the same value ParseViewModel uses as the id,
            // and that value is passed as both id and word.
            savedWords.filter { RepositoryWord.getInstance().getWordById(it.eng) == null }.forEach {
                RepositoryWord.getInstance().addWord(it.eng, it.eng, it.rus, it.transcription, it.tags)
            }
            mutableMessage.value = Event(802)
            mutableMessage.value = Event(770)
        }
    }
}
