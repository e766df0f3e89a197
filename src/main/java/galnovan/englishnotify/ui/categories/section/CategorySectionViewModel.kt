/*
 * Builds the category list for one page of a category picker and keeps one selection shared by all
 * pages. Each instance merges the user's available tags with the repository's tags and keeps those
 * that match its CategoryType. The selection, a registry of radio buttons per category and a
 * live-instance count sit in the companion object. A choice made on one page therefore checks or
 * unchecks the matching buttons on every page. onClickAccept validates the selection, saves it
 * through the user repository and reports progress as message events.
 */
package galnovan.englishnotify.ui.categories.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.coroutines.launch
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.CategoryListener
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Tag
import galnovan.englishnotify.common.isOwnCategory
import galnovan.englishnotify.common.showToast
import galnovan.englishnotify.common.toCategoryTitle
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.categories.CategoryType

class CategorySectionViewModel(type: CategoryType,
                               private val userRepository: UserRepository
) : BaseViewModel(), CategoryListener {

    /**
     * Holds the title for the selected category: toCategoryTitle() with every "!" removed.
     */
    private val selectedCategoryTitle = MutableLiveData("")
    private val categories = MutableLiveData<List<Tag>>(ArrayList())

    companion object {
        // Shared by all instances. Empty means nothing is chosen yet.
        private var selectedCategory = ""
        // Maps a category name to all radio buttons registered for it on any page, so selecting it
        // updates them together.
        private val radioButtonsByCategory = HashMap<String, ArrayList<MaterialRadioButton>>()
        // Incremented in init and decremented in onCleared. The shared state is wiped only when it
        // drops to zero.
        private var liveInstances = 0
    }

    init {
        liveInstances++
        val tags = ArrayList(userRepository.userData.value?.tagsAvailable ?: ArrayList())
        tags.addAll(RepositoryWord.getInstance().getAllTags())
        val filteredTags = ArrayList<Tag>()
        // The selection is seeded from the stored tag only while empty, so a choice made on
        // another page survives a new page being created.
        if (selectedCategory.isEmpty()) {
            selectedCategory = userRepository.userData.value?.selectedTag ?: ""
        }
        tags.forEach { categoryName ->
            var belongsToCategory = belongsTo(categoryName, type)
            // OWN_CATEGORIES also takes any tag that no other type claims. For example, "animals"
            // (OTHER) and "exercise_1" (EXERCISES) are excluded.
            if (type == CategoryType.OWN_CATEGORIES && !belongsToCategory) {
                belongsToCategory = when {
                    belongsTo(categoryName, CategoryType.MAIN) -> false
                    belongsTo(categoryName, CategoryType.EXERCISES) -> false
                    belongsTo(categoryName, CategoryType.OTHER) -> false
                    else -> true
                }
            }
            if (belongsToCategory) {
                filteredTags.add(Tag(categoryName))
            }
        }
        categories.value = filteredTags
        selectedCategoryTitle.value = selectedCategory.toCategoryTitle().replace("!", "")
    }

    fun getCategories() = categories
    fun getSelectedCategoryTitle() = selectedCategoryTitle

    /**
     * MAIN and OTHER match exact names only. EXERCISES matches any name containing "exercise".
     */
    private fun belongsTo(category: String, type: CategoryType): Boolean = when (type) {
        CategoryType.MAIN -> null != when (category) {
            "all_app_words", "all_app_words_without_simple", "irregular", "hard_5", "hard", "proverb" -> category
            else -> null
        }
        CategoryType.OWN_CATEGORIES -> category.isOwnCategory()
        CategoryType.EXERCISES -> category.contains("exercise")
        CategoryType.OTHER -> null != when (category) {
            "tourists", "tourists_5", "auto", "auto_5", "house", "house_5", "food", "food_5", "professions", "professions_5",
            "education", "education_5", "sport", "sport_5", "human_body", "human_body_5", "emotions", "emotions_5", "work",
            "work_5", "geography", "geography_5", "family", "family_5", "phrases", "phrases_5", "human_qualities", "human_qualities_5",
            "movement", "movement_5", "animals", "animals_5", "feelings", "feelings_5", "weather", "weather_5", "entertainment", "entertainment_5",
            "frequent", "frequent_5", "colors", "colors_5", "time", "time_5", "pronoun", "frequent_verbs", "frequent_verbs_5" -> category
            else -> null
        }
    }

    override fun getSelectedCategory(): String = selectedCategory

    /**
     * Buttons are only ever appended. They leave the registry only when the last instance is
     * cleared.
     */
    override fun registerButton(category: String, radioButton: MaterialRadioButton) {
        if (radioButtonsByCategory.containsKey(category)) {
            radioButtonsByCategory[category]?.add(radioButton)
        } else {
            radioButtonsByCategory[category] = ArrayList<MaterialRadioButton>().apply {
                add(radioButton)
            }
        }
    }

    /**
     * A null tag clears the selection. All buttons of the previous category are unchecked before
     * those of the new one are checked, so a category's buttons on every page stay in step.
     */
    override fun selectCategory(tag: Tag?) {
        val prevSelectedCategory = selectedCategory
        selectedCategory = tag?.name ?: ""
        if (radioButtonsByCategory.containsKey(prevSelectedCategory)) {
            radioButtonsByCategory[prevSelectedCategory]?.let { buttons ->
                buttons.forEach { it.isChecked = false }
            }
        }
        if (radioButtonsByCategory.containsKey(selectedCategory)) {
            radioButtonsByCategory[selectedCategory]?.let { buttons ->
                buttons.forEach { it.isChecked = true }
            }
        }
        selectedCategoryTitle.value = selectedCategory.toCategoryTitle().replace("!", "")
    }

    override fun onInit() {
        super.onInit()
        // Refreshes the title from the shared selection, which another page may have changed.
        selectedCategoryTitle.value = selectedCategory.toCategoryTitle().replace("!", "")
    }

    /**
     * The last instance to be cleared wipes the shared registry and selection; a page the pager
     * drops while others still show leaves them.
     */
    override fun onCleared() {
        super.onCleared()
        if (--liveInstances > 0) return
        // Each inner list is emptied before the map is cleared, which drops the references to the
        // registered buttons.
        radioButtonsByCategory.forEach { it.value.clear() }
        radioButtonsByCategory.clear()
        selectedCategory = ""
    }

    /**
     * Checks run in order: no selection, then "own" with no own words, then a selection that
     * differs from the stored tag ignoring case. Only the third case updates the repository. An
     * unchanged selection goes straight to event 790.
     */
    fun onClickAccept() {
        if (selectedCategory.isEmpty()) {
            showToast(R.string.error_update)
        } else if (selectedCategory == "own" && RepositoryWord.getInstance().getOwnWords().isEmpty()) {
            showToast(R.string.category_own_not_selected)
        } else if (!selectedCategory.equals(userRepository.userData.value?.selectedTag, true)) {
            viewModelScope.launch {
                // Events 801 and 802 bracket the update call. Event 790 follows only when the
                // update succeeds.
                mutableMessage.value = Event(801)
                val successUpdate = userRepository.updateSelectedTag(selectedCategory)
                mutableMessage.value = Event(802)
                if (successUpdate) mutableMessage.value = Event(790)
            }
        } else {
            mutableMessage.value = Event(790)
        }
    }
}
