/*
 * Holds the main screen's sign-in and navigation state, fed by the user repository's LiveData and
 * by click listeners that the layout binds. Observers are attached forever at construction.
 * checkAppVersion runs requestInit, which watches the word list and, when a login exists without a
 * loaded user, initialises the repository in viewModelScope. Screen actions leave as numbered
 * Event values on mutableMessage.
 */
package galnovan.englishnotify.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.User
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.AuthManager
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

class ViewModelMain(private val repositoryUser: UserRepository) : BaseViewModel() {

    /**
     * This is the repository's own LiveData object rather than a new one, so the repository's
     * updates reach bound views directly.
     */
    val userLiveData: MutableLiveData<User?> = repositoryUser.userData
    val loginRequired = MutableLiveData(false)
    val loadingState = MutableLiveData(false)

    private val networkState = MutableLiveData(false)
    /**
     * This holds the inverse of the old-design preference, and checkAppVersion re-reads it on
     * every call.
     */
    val newNavigationDesign = MutableLiveData(!PreferenceStore.instance.isOldNavigationDesign(App.appContext))

    /**
     * These are kept as fields so the same instances can be removed in onCleared, since
     * observeForever has no lifecycle to detach them.
     */
    private val userObserver = Observer<User?> { onUserChanged(it) }
    private val wordsObserver = Observer<List<Word>> { onWordsLoaded(it) }
    private val actualVersionObserver = Observer<Boolean> { onActualVersionChanged(it) }

    init {
        repositoryUser.userData.observeForever(userObserver)
        repositoryUser.actualVersionState.observeForever(actualVersionObserver)
    }

    private fun onUserChanged(user: User?) {
        // Login is required when either the repository user or the auth session is missing, unless
        // sign-in was hidden. For example, a loaded user with no auth session and no hide flag
        // gives true.
        loginRequired.value = (user == null || AuthManager.getInstance().getCurrentUser() == null) && !PreferenceStore.instance.isHideSignIn(App.appContext)
        user?.let {
            if (it.email.isNotEmpty()) {
                PreferenceStore.instance.setUserEmailSaved(true, App.appContext)
            }
            // This event is posted for every non-null user, including repeated emissions of the
            // same user.
            mutableMessage.value = Event(1080)
        }
    }

    private fun onWordsLoaded(words: List<Word>) {
        print("Words loaded")
    }

    private fun onActualVersionChanged(isActual: Boolean) {
        if (!isActual) {
            mutableMessage.value = Event(1040)
        }
    }

    val networkClickListener = View.OnClickListener {
        if (!Utils.isNetworkAvailable()) {
            Utils.showToast(Utils.getString(R.string.network_not_available))
            return@OnClickListener
        }

        mutableMessage.value = Event(1008)
    }

    val hideSignInClickListener = View.OnClickListener {
        val loginSkipped = PreferenceStore.instance.isHideSignIn(App.appContext)

        repositoryUser.setInitialFlagShown()
        loginRequired.value = (userLiveData.value == null || AuthManager.getInstance().getCurrentUser() == null) && !loginSkipped
    }

    fun checkAppVersion() {
        requestInit()
        PreferenceStore.instance.apply {
            // The version is marked seen right after event 1050 is posted, so the event fires once
            // rather than on every call.
            if (!isVersionSeen("3.7.5", App.appContext)) {
                mutableMessage.value = Event(1050)
                markVersionSeen("3.7.5", App.appContext)
            }
            newNavigationDesign.value = !isOldNavigationDesign(App.appContext)
        }
    }

    fun onPause() {}

    fun requestInit() {
        RepositoryWord.factory.getInstance().getWords().observeForever(wordsObserver)

        if (repositoryUser.isLoggedIn() && !repositoryUser.hasUser()) {
            // This is cleared while init loads the user, so the prompt does not show for an
            // existing login.
            loginRequired.value = false

            viewModelScope.launch {
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                // A missing session gives an empty id. That differs from any stored non-empty id,
                // so it also wipes the words.
                val userId = firebaseUser?.uid ?: ""
                val previousUserId = PreferenceStore.instance.getUserId(App.appContext)
                // Another account signed in: drop the previous account's words
                if (previousUserId.isNotEmpty() && previousUserId != userId) {
                    RepositoryWord.factory.getInstance().deleteAllWords()
                    PreferenceStore.instance.setUserId(userId, App.appContext)
                }

                if (!repositoryUser.init()) {
                    // A failed init feeds null through the same observer, so loginRequired is
                    // recomputed as if no user existed.
                    userObserver.onChanged(null)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repositoryUser.userData.removeObserver(userObserver)
        RepositoryWord.factory.getInstance().getWords().removeObserver(wordsObserver)
    }
}
