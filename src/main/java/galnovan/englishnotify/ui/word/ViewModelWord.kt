/*
 * Backs a screen that creates a user's own word or edits an existing one, picks its category tag
 * and can translate text. The screen sets findWord through updateFindWord, which reloads the tag
 * list and preselects a tag. createOwnWord then adds a new word or replaces the one under
 * findWord, and reports the outcome as Event codes on mutableMessage. If a new word collides with
 * an existing user-created word, the typed values are held in fields until forceUpdateFindWord
 * writes them over it.
 */
package galnovan.englishnotify.ui.word

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.material.radiobutton.MaterialRadioButton

import kotlinx.coroutines.launch

import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.CategoryListener
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Tag
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.AuthManager
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

class ViewModelWord : BaseViewModel(), CategoryListener {

    /**
     * The existing word that createOwnWord found under the typed English. forceUpdateFindWord
     * shows an error toast while it is still null.
     */
    private var word: Word? = null

    val subscribed: MutableLiveData<Boolean> = MutableLiveData(true)
    val categories: MutableLiveData<List<Tag>> = MutableLiveData(ArrayList())

    private var selectedTag: Tag? = null

    /**
     * Fixed at construction: true only when the old navigation design is off and the repository
     * reports enough learned words.
     */
    val canUseTranslation: Boolean
    /**
     * Blocks overlapping requests: while a translation runs, further onClickTranslate calls get
     * null at once.
     */
    private var isTranslating = false

    /**
     * Id of the word being edited. An empty value means a new word is being created.
     */
    var findWord = ""
        private set

    /**
     * Pending values stored by createOwnWord for forceUpdateFindWord. ownTag keeps tagName's three
     * states: null keeps the old tags, empty clears them.
     */
    private var english = ""
    private var transcription = ""
    private var russian = ""
    private var ownTag: String? = ""

    /**
     * Cache of the last translation. A repeated call with the same text and target language reuses
     * translatedText; fromLanguage is not compared.
     */
    private var sourceText = ""
    private var translatedText: String? = ""
    private var targetLanguage = ""

    init {
        subscribed.value = UserRepository.getInstance().userData.value?.isSubscribed == true
        canUseTranslation = !PreferenceStore.instance.isOldNavigationDesign(App.appContext) && RepositoryWord.getInstance().isEnoughLearned()
    }

    fun createOwnWord(eng: String, transcription: String, rus: String, ownTag: String) {
        // Subscribers get a "!" prefix on a typed tag, so "Travel" becomes "!Travel". A blank
        // entry falls back to the selected tag or "". Non-subscribers get null, which in edit mode
        // keeps the word's tags.
        var tagName: String? = if (subscribed.value == true) {
            if (ownTag.isBlank()) {
                selectedTag?.name ?: ""
            } else {
                "!" + ownTag
            }
        } else {
            null
        }
        // The stored name, even an empty one, is what updateCategories later tries to preselect.
        tagName?.let { PreferenceStore.instance.setLastOwnCategory(it, App.appContext) }

        viewModelScope.launch {
            // The typed English is looked up as an id, matching how addWord is given eng as its
            // first argument.
            val existsWord = RepositoryWord.getInstance().getWordById(eng)

            when {
                findWord.isEmpty() -> {
                    // Nothing is added here. A word the user did not create posts Event(1345). A
                    // user-created one is held with the typed values, and Event(1351) leaves the
                    // overwrite to forceUpdateFindWord.
                    if (existsWord != null) {
                        if (!existsWord.isCreatedByUser) {
                            mutableMessage.value = Event(1345)
                        } else {
                            word = existsWord
                            this@ViewModelWord.english = eng
                            this@ViewModelWord.transcription = transcription
                            this@ViewModelWord.russian = rus
                            this@ViewModelWord.ownTag = tagName

                            mutableMessage.value = Event(1351)
                        }
                        return@launch
                    }

                    RepositoryWord.getInstance().addWord(eng, eng, rus, transcription,
                            if (tagName.isNullOrEmpty()) listOf() else listOf(tagName!!))
                }
                else -> {
                    val word = RepositoryWord.getInstance().getWordById(findWord)
                    // Null means the tags stay as they are; otherwise the list holds zero or one
                    // tag.
                    val newTags = if (tagName == null) null else if (tagName!!.isNotEmpty()) listOf(tagName!!) else listOf()

                    // An unchanged word posts Event(790) and skips the write. Tags count as equal
                    // when sizes match and all are contained, or when newTags is null.
                    if (word != null && word.eng == eng && word.rus == rus
                            && word.transcription == transcription &&
                            (newTags == null || newTags.size == word.tags.size && newTags.containsAll(word.tags)))
                    {
                        mutableMessage.value = Event(790)
                        return@launch
                    }

                    // A rename saves under the new English first and then removes the old id. Null
                    // newTags keeps the old word's tags.
                    RepositoryWord.getInstance().addWord(eng, eng, rus, transcription,
                        newTags ?: word?.tags ?: listOf())

                    if (eng != findWord) {
                        RepositoryWord.getInstance().removeWord(findWord)
                    }
                }
            }

            mutableMessage.value = Event(790)
        }
    }

    /**
     * For subscribers, preselects the last own category when creating, or the word's first own tag
     * when editing. Either is used only if it appears among the repository's tags.
     */
    private fun updateCategories() {
        viewModelScope.launch {
            val categories = ArrayList<Tag>()
            RepositoryWord.getInstance().getAllTags().forEach { tag -> categories.add(Tag(tag)) }

            if (subscribed.value == true) {
                val lastTag = Tag(PreferenceStore.instance.getLastOwnCategory(App.appContext))

                if (findWord.isEmpty()) {
                    if (lastTag.name.isNotEmpty() && categories.contains(lastTag)) {
                        selectedTag = lastTag
                    }
                } else {
                    val wordOwnTag = RepositoryWord.getInstance().getWordById(findWord)?.tags?.firstOrNull { Utils.isOwnTag(it) }

                    if (wordOwnTag != null && categories.contains(Tag(wordOwnTag))) {
                        selectedTag = Tag(wordOwnTag)
                    }
                }
            }

            this@ViewModelWord.categories.postValue(categories)

        }
    }

    /**
     * A missing user gets a toast and an unsubscribed one gets Event(1355). A subscribed user
     * triggers nothing.
     */
    fun requestSubscription() {
        if (UserRepository.getInstance().userData.value == null) {
            Utils.showToast(R.string.please_authorize)
        } else if (subscribed.value == false) {
            mutableMessage.value = Event(1355)
        }
    }

    /**
     * The callback runs once in every path. It gets null when signed out, unsubscribed, given
     * blank text or busy, the cached text on a repeat, or else the new result.
     */
    fun onClickTranslate(text: String, fromLanguage: String, toLanguage: String, callback: (translatedText: String?) -> Unit) {
        val user = UserRepository.getInstance().userData.value
        if (user == null) {
            Utils.showToast(R.string.please_authorize)
            callback(null)
            return
        } else if (!user.isSubscribed) {
            mutableMessage.value = Event(1355)
            callback(null)
            return
        }
        if (text.trim().isEmpty() || isTranslating) {
            callback.invoke(null)
        } else if (text == sourceText && toLanguage == this.targetLanguage) {
            callback.invoke(translatedText)
        } else {
            isTranslating = true
            viewModelScope.launch {
                val result = AuthManager.getInstance().translate(text, fromLanguage, toLanguage)
                // The flag is cleared and the cache filled before the callback, so a callback that
                // calls again is not blocked.
                isTranslating = false

                sourceText = text
                translatedText = result
                this@ViewModelWord.targetLanguage = toLanguage

                callback.invoke(result)
            }
        }
    }

    fun updateFindWord(value: String) {
        this.findWord = value
        updateCategories()
    }

    /**
     * Left empty: this screen needs no per-button registration.
     */
    override fun registerButton(category: String, radioButton: MaterialRadioButton) {

    }

    override fun getSelectedCategory() = selectedTag?.name

    override fun selectCategory(tag: Tag?) {
        selectedTag = tag
    }

    /**
     * Writes the values held by createOwnWord over the stored word. An empty english means nothing
     * was held, so an error toast is shown.
     */
    fun forceUpdateFindWord() {
        viewModelScope.launch {
            val oldWord = word

            if (oldWord == null) {
                Utils.showToast(R.string.error_update)
                return@launch
            }

            val id = oldWord.id

            if (english.isNotEmpty()) {
                // The held word is rebuilt from the pending values. A blank transcription keeps
                // the old one, an empty own tag clears the tags, a null one keeps them, and
                // combination and lastRepeatTime restart at 0.
                val newWord = Word(oldWord.id, english, russian,
                    if (transcription.isNotEmpty()) transcription else oldWord.transcription,
                    ownTag?.let { if (it.isNotEmpty()) listOf(it) else listOf() } ?: oldWord.tags,
                    oldWord.sampleEng, oldWord.sampleRus, oldWord.v2, oldWord.v3,
                    oldWord.timestamp, coreWord = false, combination = 0, type = oldWord.type, isCreatedByUser = oldWord.isCreatedByUser,
                    autoChanged = true, level = oldWord.level, lastRepeatTime = 0)
                newWord.isOwnCategory = oldWord.isOwnCategory
                newWord.learnStage = oldWord.learnStage
                newWord.learnStageSecondary = oldWord.learnStageSecondary
                RepositoryWord.getInstance().saveWord(newWord)

                // Removing the old id after saving keeps the word present under one of the two ids
                // throughout.
                if (english != id) {
                    RepositoryWord.getInstance().removeWord(id)
                }

                mutableMessage.value = Event(790)
            } else {
                Utils.showToast(R.string.error_update)
            }
        }
    }
}
