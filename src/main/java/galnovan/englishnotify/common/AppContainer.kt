/*
 * Builds a new view-model factory on every call and never caches one. Each factory takes the
 * repositories its view models need from Repositories.instance. Factories that need the word
 * repository take a Context for getWordRepository, while those using only the user repository need
 * none. The dictionary and categories factories also take the page type they build for.
 */
package galnovan.englishnotify.common

import android.content.Context
import galnovan.englishnotify.ui.categories.CategoryType
import galnovan.englishnotify.ui.dictionary.DictionaryType

/** Hands the screens their view-model factories. */
object AppContainer {

    /** The same object as INSTANCE: Java callers name it either way. */
    @JvmField
    val instance = this

    /**
     * PresenterFactory takes no repository. Its view models are created through their no-argument
     * constructors.
     */
    fun getPresenterFactory() = PresenterFactory()

    fun createMainViewModelFactory() = MainViewModelFactory(Repositories.instance.userRepository)

    fun createTrainingViewModelFactory(context: Context) =
        TrainingViewModelFactory(Repositories.instance.getWordRepository(context))

    fun createTrainingSettingViewModelFactory(context: Context) =
        TrainingSettingViewModelFactory(Repositories.instance.getWordRepository(context))

    /**
     * The same type and both repositories reach every view model this factory creates.
     */
    fun getDictionaryViewModelFactory(type: DictionaryType, context: Context) = DictionaryViewModelFactory(
        type, Repositories.instance.getWordRepository(context), Repositories.instance.userRepository)

    fun createStatisticViewModelFactory(context: Context) = StatisticViewModelFactory(Repositories.instance.getWordRepository(context))

    fun createTimeViewModelFactory() = TimeViewModelFactory(Repositories.instance.userRepository)

    fun getCategoriesViewModelFactory(type: CategoryType) = CategoriesViewModelFactory(type, Repositories.instance.userRepository)

    fun parseViewModelFactory() = ParseViewModelFactory()

    fun parsedWordsViewModelFactory() = ParsedWordsViewModelFactory()

    fun createSettingsViewModelFactory() = SettingsViewModelFactory(Repositories.instance.userRepository)

    fun createNotificationsViewModelFactory() = NotificationsViewModelFactory(Repositories.instance.userRepository)
}
