/*
 * Holds the parse screen's state: whether the user may set a category, the list of existing tags
 * and the selected tag, all set up once in init. parseWords splits the pasted text and builds Word
 * objects carrying the category. It stores them in ParsedWordsViewModel's shared list, then sends
 * 1361 so the next screen finds them there. The category views report selection through the
 * CategoryListener methods, and accept tells users who may not use categories why not.
 */
package galnovan.englishnotify.ui.parse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.radiobutton.MaterialRadioButton
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.CategoryListener
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Tag
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.parsed_words.ParsedWordsViewModel

/**
 * Parses pasted text into words for the parsed words screen. As in the word editor, the own
 * category (a typed name or one chosen from the list) is for subscribers only.
 */
class ParseViewModel : BaseViewModel(), CategoryListener {

    /**
     * Read once when the view model is created; a later sign-in or subscription does not change it
     * for this instance.
     */
    private val parseEnabled = MutableLiveData(UserRepository.getInstance().userData.value?.isSubscribed == true)
    private val categories = MutableLiveData<List<Tag>>(ArrayList())

    private var selectedTag: Tag? = null

    init {
        val tags = ArrayList<Tag>()
        // Every known tag becomes a category option, whether or not the user may choose one.
        RepositoryWord.getInstance().getAllTags().forEach { tag -> tags.add(Tag(tag)) }

        if (parseEnabled.value == true) {
            // The last own category is preselected while it still exists among the tags.
            val lastTag = Tag(PreferenceStore.instance.getLastOwnCategory(App.appContext))
            if (lastTag.name.isNotEmpty() && tags.contains(lastTag)) {
                selectedTag = lastTag
            }
        }
        categories.value = tags
    }

    fun getParseEnabled() = parseEnabled

    fun getEnabled(): LiveData<Boolean> = parseEnabled

    /**
     * The categories offered for the parsed words.
     */
    fun getCategories(): LiveData<List<Tag>> = categories

    /**
     * Called on a click on the category views: a signed-out user is asked to sign in, an
     * unsubscribed one is offered the subscription.
     */
    fun accept() {
        // A subscribed user gets no reaction here.
        if (UserRepository.getInstance().userData.value == null) {
            Utils.showToast(R.string.please_authorize)
        } else if (parseEnabled.value == false) {
            mutableMessage.value = Event(1355)
        }
    }

    /**
     * Each entry between [delimiterWords] is "english, translation" or "english, transcription,
     * translation" split by [delimiterInner]. Entries of another shape, or with an empty word or
     * translation, are skipped. The words are handed to the parsed words screen (1361).
     */
    fun parseWords(words: String, delimiterInner: String, delimiterWords: String, ownCategory: String) {
        // A typed category gets the "!" prefix of own categories; an empty one takes the chosen
        // category.
        val tagName = if (parseEnabled.value == true) {
            // For example, typing "  Verbs " gives "!Verbs". With nothing typed and nothing
            // selected the name is empty, and the words get no tag.
            if (ownCategory.isBlank()) selectedTag?.name ?: "" else "!" + ownCategory.trim()
        } else {
            ""
        }
        if (tagName.isNotEmpty()) {
            // Only a non-empty name is stored, so the previous last category survives a parse
            // without one.
            PreferenceStore.instance.setLastOwnCategory(tagName, App.appContext)
        }
        val tags = if (tagName.isEmpty()) listOf() else listOf(tagName)

        val parsedWords = ArrayList<Word>()
        // With "," and ";" as delimiters, "cat, kitty;dog; a, b, c" gives cat translated as kitty,
        // skips dog (one part), and gives a with transcription b and translation c. Parts are
        // trimmed first.
        words.split(delimiterWords).forEach { entry ->
            val parts = entry.split(delimiterInner).map { it.trim() }
            val word = when (parts.size) {
                // The English word doubles as the id, the same key that save later uses to look
                // words up.
                2 -> Word(id = parts[0], eng = parts[0], rus = parts[1], tags = tags)
                3 -> Word(id = parts[0], eng = parts[0], transcription = parts[1], rus = parts[2], tags = tags)
                else -> null
            }
            // Drops entries such as ", kitty" or "cat," whose word or translation is empty after
            // trimming.
            if (word != null && word.eng.isNotEmpty() && word.rus.isNotEmpty()) {
                parsedWords.add(word)
            }
        }

        if (parsedWords.isEmpty()) {
            Utils.showToast(R.string.parse_no_words)
            return
        }
        // The list is passed through the shared companion field, not navigation arguments. It must
        // be set before 1361 opens the screen that copies it.
        ParsedWordsViewModel.parsedWords = parsedWords
        mutableMessage.value = Event(1361)
    }

    /**
     * Empty when nothing is selected.
     */
    override fun getSelectedCategory(): String = selectedTag?.name ?: ""

    override fun registerButton(category: String, radioButton: MaterialRadioButton) {

    }

    override fun selectCategory(tag: Tag?) {
        // A null clears the selection, so parseWords then uses no category unless one is typed.
        selectedTag = tag
    }
}
