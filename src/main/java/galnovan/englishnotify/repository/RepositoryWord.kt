/*
 * Keeps the local word table, which is read through the observable `words` list, in step with
 * defaults and with a remote copy, and answers the app's queries about categories, tags and
 * training sets. A single instance is built on first `getInstance` call, and its `init` seeds the
 * database with built-in words the first time the list is seen empty. Edits load a word, copy it,
 * change one field and save it back; deleting only marks a word as deleted. Most queries read
 * `words.value` at call time, so they see an empty list until the observable has delivered data.
 */
package galnovan.englishnotify.repository

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.common.TagInfo
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.common.WordBank
import galnovan.englishnotify.model.db.AppDatabase
import galnovan.englishnotify.model.db.WordDao
import galnovan.englishnotify.model.http.ApiHelper
import galnovan.englishnotify.preferences.PreferenceStore

class RepositoryWord private constructor(private val wordDao: WordDao) {

    companion object RepositoryWordFactory {

        /**
         * Exposes the companion as a static field so Java callers can reach `getInstance` through
         * it.
         */
        @JvmField
        val factory = this

        @Volatile
        private var instance: RepositoryWord? = null

        /**
         * The `wordDao` argument is used only by the call that creates the instance; later calls
         * return the existing one and ignore it.
         */
        fun getInstance(wordDao: WordDao =
            AppDatabase.getInstance(App.appContext).wordDao()): RepositoryWord {

            // Double-checked locking: the unsynchronized read serves the common case, and the
            // second check inside the lock stops two threads from each building an instance.
            return instance?: synchronized(this) {
                instance ?: RepositoryWord(wordDao).also { instance = it }
            }
        }
    }

    val words = wordDao.observeAllWords()
    /**
     * The property `words` already compiles to a JVM getter named `getWords`, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("getWordsLiveData")
    fun getWords() = words
    private var tags: List<TagInfo> = ArrayList()
    val cachedWords = ArrayList<Word>()

    init {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // The observer is never removed, so it runs on every change to the table. Inserting
            // the defaults triggers another emission, which takes the else branch and sets the
            // flag again.
            words.observeForever {
                // Fill an empty database with the default words only once
                if (it.isEmpty() && !PreferenceStore.instance.isDefaultWordsLoaded(App.appContext)) {
                    scope.launch {
                        insertWords(WordBank.getDefaultWords())
                        PreferenceStore.instance.setIsDefaultWordsLoaded(true, App.appContext)
                    }
                } else {
                    // Any non-empty list also marks defaults as loaded, so a user who starts with
                    // synced words never gets the built-in set later.
                    PreferenceStore.instance.setIsDefaultWordsLoaded(true, App.appContext)
                }
            }
        }
    }

    /**
     * Words created here are flagged as user-made and placed in the own category, with a fresh
     * timestamp.
     */
    suspend fun addWord(id: String, word: String, translation: String, transcription: String, tagList: List<String>) {
        saveWord(Word(
            rus = translation,
            eng = word,
            tags = tagList,
            id = id,
            transcription = transcription,
            timestamp = System.currentTimeMillis(),
            isCreatedByUser = true,
            isOwnCategory = true)
        )
    }

    suspend fun saveWord(word: Word) {
        wordDao.saveWord(word)
    }

    private suspend fun setOwnCategory(wordIds: List<String>, isOwn: Boolean): Boolean {
        wordIds.forEach {
            // Ids with no stored word are skipped silently, and the result is true regardless of
            // how many ids matched.
            wordDao.loadWord(it)?.let { dbWord ->
                val word = Word(dbWord)
                word.isOwnCategory = isOwn
                // `getInstance` returns this same singleton, so this saves through the same DAO.
                getInstance(wordDao).saveWord(word)
            }
        }
        return true
    }

    suspend fun requestLoadAllWords(): Boolean {
        // No signed-in user
        if (FirebaseAuth.getInstance().currentUser == null) {
            // Fails early with a fixed error code before any network call is made.
            Utils.showError(Utils.getErrorMessage(403))
            return false
        }

        val user = AuthManager.getInstance().getCurrentUser()
        val userId = AuthManager.getInstance().getUserId()
        var wordsResult = ApiHelper.requestLoadWords(user, userId)

        if (wordsResult?.result?.isSuccess == true) {
            // The table is cleared before the remote words are applied, so a local word missing
            // from the server response is lost.
            wordDao.deleteAll()
            updateWords(wordsResult.words)
        } else {
            // When there is no response or no result, a fixed fallback error code is shown instead
            // of the server's code.
            Utils.showError(Utils.getErrorMessage(wordsResult?.result?.code ?: 2013))
            return false
        }
        return true
    }

    suspend fun deleteAllWords() {
        wordDao.deleteAll()
    }

    suspend fun requestSaveAllWords(): Boolean {
        // No signed-in user
        if (FirebaseAuth.getInstance().currentUser == null) {
            Utils.showError(Utils.getErrorMessage(403))
            return false
        }

        // Words marked deleted are left out of the upload, and the list is checked for being empty
        // or over 10000 entries before sending.
        var wordList = ArrayList(words.value ?: ArrayList()).filter { !it.isDeleted }
        if (wordList.isEmpty()) {
            Utils.showError(Utils.getErrorMessage(2012))
            return false
        } else if (wordList.size > 10000) {
            Utils.showError(Utils.getErrorMessage(2015))
            return false
        }
        val user = AuthManager.getInstance().getCurrentUser()
        val userId = AuthManager.getInstance().getUserId()
        var result = ApiHelper.requestSaveWords(user, userId, wordList)

        if (result?.isSuccess == true) {
            // The recorded count is the number of words sent, which leaves out deleted words.
            UserRepository.getInstance().updateSavedWordsCount(wordList.size)
        } else {
            Utils.showError(Utils.getErrorMessage(result?.code ?: 2011))
            return false
        }
        return true
    }

    suspend fun setOwnCategoryForId(wordId: String): Boolean {
        return setOwnCategoryForIds(listOf(wordId))
    }

    private suspend fun setOwnCategoryForIds(wordIds: List<String>): Boolean {
        return setOwnCategory(wordIds, true)
    }

    suspend fun unsetOwnCategoryForId(wordId: String): Boolean {
        return unsetOwnCategoryForIds(listOf(wordId))
    }

    private suspend fun unsetOwnCategoryForIds(wordIds: List<String>): Boolean {
        return setOwnCategory(wordIds, false)
    }

    suspend fun deleteWordById(wordId: String): Boolean {
        return deleteWordsByIds(listOf(wordId))
    }

    suspend fun deleteWordsByIds(wordIds: List<String>): Boolean {
        wordIds.forEach {
            wordDao.loadWord(it)?.let { dbWord ->
                val word = Word(dbWord)
                // This is a soft delete: the row stays and only its flag is set. `removeWord`
                // removes the row itself.
                word.isDeleted = true
                getInstance(wordDao).saveWord(word)
            }
        }
        return true
    }

    private suspend fun updateWords(wordList: List<Word>) {
        val localWords = ArrayList(words.value ?: ArrayList())
        // `needReplace` turns false once any incoming id is absent locally. For example, local
        // {a,b} with incoming {a,b} keeps the rows and overwrites them, while incoming {a,c} or
        // {a} clears the table first.
        var needReplace = true
        // This local set shadows the `cachedWords` field and holds only ids.
        val cachedWords = HashSet<String>()
        localWords.forEach { cachedWords.add(it.id) }

        for (newWord in wordList) {
            if (!cachedWords.contains(newWord.id)) {
                needReplace = false
            }
        }
        if (!needReplace || localWords.size != wordList.size) {
            wordDao.deleteAll()
        }
        wordList.forEach {
            // Words are saved one call at a time, one word per `saveAll` call.
            wordDao.saveAll(it)
        }
    }

    suspend fun insertWords(wordList: List<Word>) {
        wordList.forEach {
            wordDao.saveAll(it)
        }
    }

    suspend fun removeWord(wordId: String) {
        wordDao.deleteWord(wordId)
    }

    fun isEnoughLearned(): Boolean {
        val learnLimit = PreferenceStore.instance.getTrueAnswersToLearn(App.appContext)
        val isLearnSecondary = PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext)
        val learnedWords = ArrayList<Word>()

        ArrayList(words.value ?: ArrayList()).forEach {
            if (it.isLearned(isLearnSecondary, learnLimit)) {
                learnedWords.add(it)
            }
        }

        // True once at least five words pass `isLearned` under the current threshold and
        // secondary-progress setting.
        return learnedWords.size >= 5
    }

    fun getAllTags(): HashSet<String> {
        val tagList = HashSet<String>()
        ArrayList(words.value ?: ArrayList()).forEach {
            if (!it.isDeleted) {
                for (tag in it.tags) {
                    // The pseudo-category "own" and tags rejected by `Utils.isValidTag` are left
                    // out, as is every tag on a deleted word.
                    if (tag != "own" && Utils.isValidTag(tag)) {
                        tagList.add(tag)
                    }
                }
            }
        }
        return tagList
    }

    suspend fun setLearnStage(word: Word, learnStage: Int, isSecondary: Boolean) {
        // The change is made on a copy and saved, so the caller's `word` object is not modified.
        val tempWord = Word(word)
        if (isSecondary) {
            tempWord.learnStageSecondary = learnStage
        } else {
            tempWord.learnStage = learnStage
        }
        saveWord(tempWord)
    }

    suspend fun swapLearnStages() {
        var localWords = ArrayList(words.value ?: ArrayList())
        // The list is a shallow copy, so these `Word` objects are the ones held in `words.value`,
        // and they are swapped in place before being saved.
        localWords.forEach {
            val secondaryStage = it.learnStageSecondary
            it.learnStageSecondary = it.learnStage
            it.learnStage = secondaryStage
        }
        // All words are written in a single DAO call.
        wordDao.saveAll(*localWords.toTypedArray())
    }

    fun getOwnWords(): List<Word> {
        return ArrayList(words.value ?: ArrayList()).filter { it.isOwnCategory }
    }

    fun getCategories(): HashSet<String> {
        val categories = HashSet<String>()
        ArrayList(words.value ?: ArrayList()).forEach {
            if (!it.isDeleted) {
                it.tags.forEach { tag ->
                    if (tag.isNotEmpty()) {
                        categories.add(tag)
                    }
                }
            }
        }
        // The two pseudo-categories are always present, even with no words, and
        // `getWordsForCategory` treats them specially.
        categories.add("own")
        categories.add("all_app_words")
        return categories
    }

    suspend fun getWordById(wordId: String): Word? {
        return wordDao.loadWord(wordId)
    }

    fun getWordsForCategory(category: String, isLearning: Boolean, stage: Int): ArrayList<Word> {
        val preferenceStore = PreferenceStore.instance
        val minLearnStage = preferenceStore.getTrueAnswersToLearn(App.appContext)
        val isLearnSecondary = preferenceStore.isSecondaryProgressEnabled(App.appContext)

        val filteredWords = ArrayList<Word>()
        val localWords = ArrayList(words.value ?: ArrayList())
        for (localWord in localWords) {
            val isWordLearned = localWord.isLearnedForTraining(isLearnSecondary, stage, minLearnStage)
            // "all_app_words" matches every word, and "own" also matches words flagged own even
            // when they lack the tag.
            val hasCategory = localWord.tags.contains(category) || category == "all_app_words" ||
                    (category == "own" && localWord.isOwnCategory)

            // `isLearning` picks the learned words for a stage, and otherwise the not-yet-learned
            // ones. Deleted words are excluded in both cases.
            if (hasCategory && (!isWordLearned && !isLearning || isLearning && isWordLearned) &&
                    !localWord.isDeleted) {
                filteredWords.add(localWord)
            }
        }

        return if (isLearning) {
            if (filteredWords.size > 1) {
                // For learning, words are sorted by ascending stage before the cap. For example,
                // 15 learned words yield the 10 with the lowest stage values.
                filteredWords.sortWith(LearnStageComparator(stage, isLearnSecondary))
            }
            val sortedWords = if (filteredWords.size >= 10) {
                filteredWords.take(10).toList()
            } else {
                filteredWords.toList()
            }
            ArrayList(sortedWords)
        } else {
            // The non-learning list keeps storage order and is capped at 10 entries.
            if (filteredWords.size >= 10) {
                ArrayList(filteredWords.toList().subList(0, 10))
            } else {
                ArrayList(filteredWords.toList())
            }
        }
    }

    /**
     * Orders words by ascending stage. Items are cast to `Word`, so it must be used only on word
     * lists.
     */
    class LearnStageComparator<T>(private val type: Int, private val isSecondary: Boolean): Comparator<T> {

        override fun compare(o1: T?, o2: T?): Int {
            // `type` 0 uses the primary stage, 1 uses the secondary stage when it is enabled, and
            // any other value uses the sum of both when secondary is enabled. If secondary is
            // disabled, every type falls back to the primary stage.
            val firstStage = if (type == 0) {
                (o1 as Word).learnStage
            } else if (type == 1) {
                if (isSecondary) ((o1 as Word).learnStageSecondary) else ((o1 as Word).learnStage)
            } else if (isSecondary) {
                ((o1 as Word).learnStage + (o1 as Word).learnStageSecondary)
            } else {
                ((o1 as Word).learnStage)
            }
            val secondStage = if (type == 0) {
                (o2 as Word).learnStage
            } else if (type == 1) {
                if (isSecondary) ((o2 as Word).learnStageSecondary) else (o2 as Word).learnStage
            } else if (isSecondary) {
                ((o2 as Word).learnStage + (o2 as Word).learnStageSecondary)
            } else {
                ((o2 as Word).learnStage)
            }
            return compareValues(firstStage, secondStage)
        }
    }

}
