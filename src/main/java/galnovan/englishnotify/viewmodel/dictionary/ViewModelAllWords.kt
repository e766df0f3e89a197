/*
 * Narrows the list that the base class's filterDeleted returns, dropping own-category words while
 * the show-own-words switch is off.
 */
package galnovan.englishnotify.viewmodel.dictionary

import galnovan.englishnotify.common.Word
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

/**
 * The dictionary's "all words" page. Its "show own words" switch decides whether words in the own
 * category stay in the list.
 */
class ViewModelAllWords(repositoryWord: RepositoryWord, repositoryUser: UserRepository) :
    ViewModelDictionary(repositoryWord, repositoryUser) {

    override fun filterDeleted(items: HashSet<Word>): HashSet<Word> {
        // Only an explicit false hides them; a switch value that is still null counts as on.
        val showOwnWords = showOwnWordsLiveData.value != false
        return super.filterDeleted(items).filter { showOwnWords || !it.isOwnCategory }.toHashSet()
    }
}
