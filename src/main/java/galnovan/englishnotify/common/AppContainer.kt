package galnovan.englishnotify.common

/** Hands the screens their view-model factories. */
object AppContainer {

    /** The same object as INSTANCE: Java callers name it either way. */
    @JvmField
    val instance = this

    fun getPresenterFactory() = PresenterFactory()

    fun createMainViewModelFactory() = MainViewModelFactory(Repositories.instance.userRepository)
}
