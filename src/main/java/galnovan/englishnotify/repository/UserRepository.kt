/*
 * Holds the signed-in user's profile as observable LiveData and keeps it in step with the server.
 * init authenticates through AuthManager, gathers a push token, asks the server for the user and
 * publishes it along with loading and version flags. The update methods build a new User from the
 * current one, change one field and pass it to updateUser, which shows the change at once and
 * restores the old user on failure. logout, sendTestNotification and verifyPurchase call ApiHelper
 * with the same current-user and user-id pair. Several methods assign userData.value directly,
 * which LiveData only allows on the main thread, while others use postValue.
 */
package galnovan.englishnotify.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.User
import galnovan.englishnotify.common.getErrorMessage
import galnovan.englishnotify.common.getResultErrorMessage
import galnovan.englishnotify.common.showToast
import galnovan.englishnotify.common.showToastRes
import galnovan.englishnotify.model.http.ApiHelper
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.push.MyFirebaseMessagingService

/**
 * The constructor is private, so instances come only from getInstance.
 */
class UserRepository private constructor() {

    companion object {

        @Volatile
        private var instance: UserRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized makes sure only one thread creates it when two
         * race.
         */
        fun getInstance() : UserRepository = instance ?: synchronized(this) {
            instance ?: UserRepository().also { instance = it }
        }
    }

    /**
     * Null means no user is loaded; hasUser and the early return in init both rely on this.
     */
    val userData = MutableLiveData<User?>(null)
    /**
     * Read from preferences once at construction; setInitialFlagShown later updates both the
     * preference and this LiveData.
     */
    val initialFlagData = MutableLiveData(PreferenceStore.instance.isInitialFlagShown(App.appContext))
    val loadingState = MutableLiveData(false)
    /**
     * Starts true, and init only ever posts false, so once a stale version is reported it stays
     * false for the life of the singleton.
     */
    val actualVersionState = MutableLiveData(true)

    /**
     * Sets the new user before the request so observers update at once. A result with isSuccess
     * false, or no result at all, restores oldUser and returns false.
     */
    private suspend fun updateUser(newUser: User, oldUser: User?): Boolean {
        var success = false
        userData.value = newUser
        val authManager = AuthManager.getInstance()
        val user = authManager.getCurrentUser()
        val userToken = authManager.getUserId()

        val response = ApiHelper.requestUpdateUser(
            user, userToken, newUser.notificationsTimeType, newUser.receiveNotifications,
            newUser.learnLanguageType, newUser.selectedTag)

        // Three outcomes: the server answered with a failure, so its message is shown; the server
        // answered with success, so the change is kept; or there was no response or result, so a
        // generic error is shown. Both failure branches restore oldUser.
        if (response?.result != null && !response.result.isSuccess) {
            withContext(Dispatchers.Main) { showToast(getResultErrorMessage(response.result)) }
            // the server rejected the change, restore the previous user
            userData.value = oldUser
        } else if (response?.result != null) {
            success = true
            // The push language is stored only after the server accepts the change.
            PreferenceStore.instance.setPushLanguage(newUser.learnLanguageType, App.appContext)
        } else {
            withContext(Dispatchers.Main) { showToastRes(R.string.error_update) }
            userData.value = oldUser
        }

        return success
    }

    suspend fun deleteUserInfo() {
        // The value is delivered through postValue, so observers see null on a later main-thread
        // pass, not immediately.
        withContext(Dispatchers.Main) { userData.postValue(null) }
    }

    suspend fun init(): Boolean {
        loadingState.value = true
        // A cached user makes init return true with no network call; verifyPurchase clears
        // userData first to force a fresh fetch.
        if (userData.value != null) {
            loadingState.value = false
            return true
        }
        val authManager = AuthManager.getInstance()
        val authenticated = authManager.authenticate()

        if (authenticated) {
            val user = authManager.getCurrentUser()
            val userToken = authManager.getUserId()

            var pushToken = MyFirebaseMessagingService.getToken()
            // The push token is looked up in order: the messaging service, then the stored
            // preference, then a fresh Firebase request, which gives a blank token when it fails.
            // A blank token only shows a warning, and the request still goes out.
            if (pushToken.isBlank()) {
                pushToken = PreferenceStore.instance.getPushToken(App.appContext)
            }
            if (pushToken.isBlank()) {
                pushToken = try { FirebaseMessaging.getInstance().token.await() ?: "" } catch (e: Exception) { "" }
            }
            if (pushToken.isBlank()) {
                showToastRes(R.string.error_push_token)
            }

            // This check comes after the token lookup, so a missing user can show both the
            // push-token warning and the 403 message.
            if (user == null) {
                showToast(getErrorMessage(403))
                loadingState.value = false
                return false
            }

            val response = ApiHelper.requestInit(user, userToken, pushToken)
            if (response?.result?.isSuccess == true) {
                // A user with a null or empty userId counts as a failure and falls through to the
                // error toasts below.
                response.user?.let { initUser ->
                    if (!initUser.userId.isNullOrEmpty()) {
                        // postValue delivers the user later on the main thread, so hasUser can
                        // still be false right after init returns true.
                        userData.postValue(initUser)
                        with(PreferenceStore.instance) {
                            setPushLanguage(initUser.learnLanguageType, App.appContext)
                            setSelectedCategory(initUser.selectedTag, App.appContext)
                        }
                        // Only a stale version is posted; a current version leaves
                        // actualVersionState unchanged.
                        if (!response.isActualVersion) {
                            actualVersionState.postValue(response.isActualVersion)
                        }
                        loadingState.value = false
                        return true
                    }
                }
            }
            // a successful result without a valid user is reported as an error as well
            if (response?.result != null) {
                showToast(getResultErrorMessage(response.result))
            } else {
                showToastRes(R.string.error_initialization)
            }
        }
        loadingState.value = false
        return false
    }

    fun isLoggedIn() = FirebaseAuth.getInstance().currentUser != null

    fun hasUser() = userData.value != null

    suspend fun logout(): Boolean {
        var success = false
        if (FirebaseAuth.getInstance().currentUser == null) {
            showToast(getErrorMessage(403))
        } else {
            val authManager = AuthManager.getInstance()
            val user = authManager.getCurrentUser()
            val userToken = authManager.getUserId()

            // The same three-step lookup as in init: messaging service, stored preference, then a
            // fresh Firebase request that yields a blank token on failure.
            var pushToken = MyFirebaseMessagingService.getToken()
            if (pushToken.isBlank()) {
                pushToken = PreferenceStore.instance.getPushToken(App.appContext)
            }
            if (pushToken.isBlank()) {
                pushToken = try { FirebaseMessaging.getInstance().token.await() ?: "" } catch (e: Exception) { "" }
            }
            if (pushToken.isBlank()) {
                showToastRes(R.string.error_push_token)
            }

            if (user == null) {
                showToast(getErrorMessage(403))
                return false
            }

            val response = ApiHelper.requestLogout(user, userToken, pushToken)
            if (response?.result?.isSuccess == true) {
                success = true
                // Only the stored user token is cleared; userData keeps its user until
                // deleteUserInfo is called.
                PreferenceStore.instance.setUserToken("", App.appContext)
            } else if (response?.result != null) {
                showToast(getResultErrorMessage(response.result))
            } else {
                showToast(getErrorMessage(9800))
            }
        }
        return success
    }

    suspend fun sendTestNotification() {
        if (FirebaseAuth.getInstance().currentUser == null) {
            showToast(getErrorMessage(403))
        } else {
            val authManager = AuthManager.getInstance()
            val user = authManager.getCurrentUser()
            val userToken = authManager.getUserId()
            val response = ApiHelper.requestSendTestNotification(user, userToken)

            // Here the response is the result object itself, not a wrapper holding one.
            if (response?.isSuccess == true) {
                showToastRes(R.string.test_notification_sent)
                userData.value?.let { userValue ->
                    val newUserData = User(userValue)
                    newUserData.testCount = newUserData.testCount - 1
                    userData.value = newUserData
                }
            } else if (response != null) {
                showToast(getResultErrorMessage(response))
            } else {
                showToastRes(R.string.error_request)
            }
        }
    }

    /**
     * Has the server verify a store purchase of the subscription; only when it does is the user,
     * then subscribed by the server, loaded from it again.
     */
    suspend fun verifyPurchase(purchaseToken: String, productId: String) {
        val authManager = AuthManager.getInstance()
        val response = ApiHelper.requestVerifyPurchase(authManager.getCurrentUser(), authManager.getUserId(),
            purchaseToken, productId, "subs", App.appContext.packageName)
        // Unlike the other requests, this response is used without a null check.
        if (response.result.isSuccess) {
            // Clearing userData defeats the cached early return in init, so the user is loaded
            // again from the server.
            userData.value = null
            init()
        } else {
            showToast(getResultErrorMessage(response.result))
        }
    }

    suspend fun updateLearnLanguageType(learnLanguageType: Int) {
        userData.value?.let { userValue ->
            val newUserData = User(userValue)
            newUserData.learnLanguageType = learnLanguageType
            // The Boolean from updateUser is discarded; the caller learns the outcome only through
            // userData and the toasts.
            updateUser(newUserData, userData.value)
        }
    }

    /**
     * Returns false when no user is loaded, without contacting the server.
     */
    suspend fun updateNotificationsTimeType(notificationsTimeType: Int): Boolean =
        userData.value?.let { userValue ->
            val newUserData = User(userValue)
            newUserData.notificationsTimeType = notificationsTimeType
            updateUser(newUserData, userData.value)
        } ?: false

    suspend fun updateReceiveNotifications(receiveNotifications: Boolean) {
        userData.value?.let { userValue ->
            val newUserData = User(userValue)
            newUserData.receiveNotifications = receiveNotifications
            updateUser(newUserData, userData.value)
        }
    }

    /**
     * A local change only: no request is sent and nothing is rolled back.
     */
    fun updateSavedWordsCount(savedWordsCount: Int) {
        userData.value?.let { userValue ->
            val newUserData = User(userValue)
            newUserData.savedWordsCount = savedWordsCount
            userData.value = newUserData
        }
    }

    suspend fun updateSelectedTag(selectedTag: String): Boolean {
        // An empty tag is rejected before any state changes. A non-empty tag is written to
        // preferences before the request, whatever the server answers.
        return if (selectedTag.isNotEmpty()) {
            userData.value?.let { userValue ->
                val newUserData = User(userValue)
                newUserData.selectedTag = selectedTag
                PreferenceStore.instance.setSelectedCategory(selectedTag, App.appContext)
                updateUser(newUserData, userData.value)
            } ?: false
        } else {
            showToastRes(R.string.tags_should_not_be_empty)
            false
        }
    }

    /**
     * The flag is persisted first, then posted so observers of initialFlagData update on the main
     * thread.
     */
    fun setInitialFlagShown() {
        PreferenceStore.instance.setInitialFlagShown(true, App.appContext)
        initialFlagData.postValue(true)
    }
}
