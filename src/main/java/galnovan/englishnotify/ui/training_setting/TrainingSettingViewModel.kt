/*
 * Holds the training choices as LiveData seeded from PreferenceStore when the view model is
 * created, and each setter changes the LiveData and the stored preference together. It watches the
 * repository's words for as long as it lives, so the category list is rebuilt whenever the words
 * change. It also tracks which radio button shows which category, so selecting a category can
 * uncheck the old button and check the new one directly.
 */
package galnovan.englishnotify.ui.training_setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.radiobutton.MaterialRadioButton
import galnovan.englishnotify.App
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.CategoryListener
import galnovan.englishnotify.common.Tag
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord

/**
 * What the training asks: the category of words, the direction (0 English to Russian, 1 Russian to
 * English, 2 mixed, as ViewModelTraining.mode reads it) and the training switches. Every choice is
 * stored at once; the training screen reads them when it loads its words.
 */
class TrainingSettingViewModel(private val repositoryWord: RepositoryWord) : BaseViewModel(), CategoryListener {

    private val preferences = PreferenceStore.instance

    val categories = MutableLiveData<List<Tag>>(ArrayList())
    val language = MutableLiveData(preferences.getTrainingLanguage(App.appContext))
    val listeningTraining = MutableLiveData(preferences.isListeningTraining(App.appContext))
    val hearAnswer = MutableLiveData(preferences.isHearAnswer(App.appContext))
    val checkLearnedWords = MutableLiveData(preferences.getCheckLearnedWords(App.appContext))

    private var selectedCategory = preferences.getTrainingCategory(App.appContext)
    private val radioButtonsByCategory = HashMap<String, MaterialRadioButton>()

    // The categories follow the words, so a word list that loads later still fills the list.
    private val wordsObserver = Observer<List<Word>> {
        // The emitted list itself is not used. The names come from repositoryWord.getCategories()
        // and are sorted, so names b and a become Tag(a), Tag(b).
        categories.value = repositoryWord.getCategories().sorted().map { Tag(it) }
    }

    init {
        // observeForever has no lifecycle to end it, so onCleared must remove the observer, or the
        // repository keeps this view model reachable.
        repositoryWord.words.observeForever(wordsObserver)
    }

    override fun onCleared() {
        repositoryWord.words.removeObserver(wordsObserver)
        super.onCleared()
    }

    fun setLanguage(value: Int) {
        // setValue must run on the main thread, which is where the switch and radio listeners call
        // these setters from.
        language.value = value
        preferences.setTrainingLanguage(value, App.appContext)
    }

    fun setListeningTraining(checked: Boolean) {
        listeningTraining.value = checked
        preferences.setListeningTraining(checked, App.appContext)
    }

    fun setHearAnswer(checked: Boolean) {
        hearAnswer.value = checked
        preferences.setHearAnswer(checked, App.appContext)
    }

    fun setCheckLearnedWords(checked: Boolean) {
        checkLearnedWords.value = checked
        preferences.setCheckLearnedWords(checked, App.appContext)
    }

    override fun getSelectedCategory(): String = selectedCategory

    /** A recycled button is kept only under the category it shows now. */
    override fun registerButton(category: String, radioButton: MaterialRadioButton) {
        // Dropping the button from the category it showed before keeps a recycled row from being
        // checked for its old category.
        radioButtonsByCategory.values.remove(radioButton)
        radioButtonsByCategory[category] = radioButton
    }

    /**
     * A cleared choice (null) falls back to all the app's words, the stored default, so the
     * training always has a category.
     */
    override fun selectCategory(tag: Tag?) {
        // Only buttons that are registered right now are toggled; for a category whose row is not
        // bound, just the name is stored.
        radioButtonsByCategory[selectedCategory]?.isChecked = false
        selectedCategory = tag?.name ?: "all_app_words"
        radioButtonsByCategory[selectedCategory]?.isChecked = true
        preferences.setTrainingCategory(selectedCategory, App.appContext)
    }
}
