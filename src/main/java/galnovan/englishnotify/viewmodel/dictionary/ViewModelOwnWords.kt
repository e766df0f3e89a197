/*
 * Keeps only the own-category words from what the base class's filterDeleted returns, so this page
 * lists a subset of what the base filter allows, whatever the switch says.
 */
package galnovan.englishnotify.viewmodel.dictionary

import galnovan.englishnotify.common.Word
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

/**
 * The dictionary's "own words" page: only words in the own category, so the "show own words"
 * switch is hidden.
 */
class ViewModelOwnWords(repositoryWord: RepositoryWord, repositoryUser: UserRepository) :
    ViewModelDictionary(repositoryWord, repositoryUser) {

    override fun isEnabled(): Boolean = false

    override fun filterDeleted(items: HashSet<Word>): HashSet<Word> =
        super.filterDeleted(items).filter { it.isOwnCategory }.toHashSet()
}
