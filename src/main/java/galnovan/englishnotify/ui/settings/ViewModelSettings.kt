/*
 * Backs the settings screen: it exposes LiveData values and click and switch listeners for a
 * binding, turns taps into Event codes on mutableMessage or into toasts, and writes switch and
 * picker choices to PreferenceStore. In the constructor it subscribes forever to three
 * UserRepository LiveData streams, and onCleared removes them. Every user, auth or loading change
 * recomputes signInVisible, and a user change also recomputes the day count and saved-word text.
 * Load, save, logout and swap work runs in viewModelScope, usually between Event(801) posted
 * before the launch and Event(802) posted when the awaited call returns.
 */
package galnovan.englishnotify.ui.settings

import android.os.Build
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.User
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.AuthManager
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

class ViewModelSettings(repositoryUser: UserRepository) : BaseViewModel() {

    private val userRepository = repositoryUser
    val currentUser = userRepository.userData
    private val isLoggedInLiveData = userRepository.initialFlagData
    private val isProLiveData = userRepository.loadingState
    /**
     * The observers are kept as fields so that onCleared can remove the same instances that init
     * registered.
     */
    private val userObserver = Observer<User?> { onUserChanged(it) }
    private val authObserver = Observer<Boolean?> { onAuthChanged(it) }
    private val trialObserver = Observer<Boolean?> { onTrialChanged(it) }

    val dayCountText = MutableLiveData("")

    /**
     * The index stored in preferences must be a valid position in array_themes, or construction
     * throws.
     */
    var themeName = App.appContext.resources.getStringArray(R.array.array_themes)[PreferenceStore.instance.getAppTheme(App.appContext)]
        private set

    /**
     * Only read through isReceiveHelpVisible, so the receive-help row is visible only on API 23
     * and later.
     */
    val isAndroidMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    val designEnabled = MutableLiveData(PreferenceStore.instance.isOldNavigationDesign(App.appContext))
    val progressInTrainingEnabled = MutableLiveData(PreferenceStore.instance.isProgressInTraining(App.appContext))
    val voiceInputEnabled = MutableLiveData(PreferenceStore.instance.isVoiceInput(App.appContext))
    val optionEnabled = MutableLiveData(PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext))
    val signInVisible = MutableLiveData(false)
    /**
     * Starts true when the privacy policy is not yet confirmed. onUserChanged only ever sets it to
     * false, once a user with a non-empty email arrives, and no shown code sets it back to true.
     */
    val trialStatusFlag = MutableLiveData(!PreferenceStore.instance.isPrivacyPolicyConfirmed(App.appContext))
    val savedWordsText = MutableLiveData("")
    val trueAnswersText = MutableLiveData(PreferenceStore.instance.getTrueAnswersToLearn(App.appContext).toString())
    val learnPointsText = MutableLiveData(PreferenceStore.instance.getLearnPointsNotifications(App.appContext).toString())

    private val onStatisticClick = View.OnClickListener { onStatisticTapped(it) }
    private val onUpdatesHistoryClick = View.OnClickListener { onUpdatesHistoryTapped(it) }
    private val onReceiveHelpClick = View.OnClickListener { onReceiveHelpTapped(it) }
    private val onRateClick = View.OnClickListener { onRateTapped(it) }
    private val onLogoutClick = View.OnClickListener { onLogoutTapped(it) }
    private val onLearnPointsClick = View.OnClickListener { onLearnPointsTapped(it) }
    private val onTrueAnswersClick = View.OnClickListener { onTrueAnswersTapped(it) }
    private val onThemeClick = View.OnClickListener { onThemeTapped(it) }
    private val onOptionClick = View.OnClickListener { onOptionTapped(it) }
    private val onSwapProgressClick = View.OnClickListener { onSwapProgressTapped(it) }
    private val onInfoOwnWordsClick = View.OnClickListener { onInfoOwnWordsTapped(it) }
    private val onSubscribeClick = View.OnClickListener { onSupportTapped(it) }
    private val onInfoTrainingClick = View.OnClickListener { onInfoTrainingTapped(it) }
    private val onAppInfoClick = View.OnClickListener { onAppInfoTapped(it) }
    /**
     * The save-dictionary listener runs onTrialTapped, and the load-dictionary listener below runs
     * onAccountTapped.
     */
    private val onSaveDictionaryClick = View.OnClickListener { onTrialTapped(it) }
    private val onLoadDictionaryClick = View.OnClickListener { onAccountTapped(it) }
    private val onSubscriptionInfoClick = View.OnClickListener { onSubscriptionInfoTapped(it) }
    private val onOptionInfoClick = View.OnClickListener { onOptionInfoTapped(it) }
    private val onSignInClick = View.OnClickListener { onSignInTapped(it) }

    /**
     * Each switch listener goes to a handler that writes the preference only when the new state
     * differs. The setters are private, so the binding can read these listeners but not replace
     * them.
     */
    var designSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked -> onDesignSwitched(compoundButton, isChecked) }
        private set
    var progressInTrainingSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked -> onProgressInTrainingSwitched(compoundButton, isChecked) }
        private set
    var voiceInputSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked -> onVoiceInputSwitched(compoundButton, isChecked) }
        private set
    var secondarySwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked -> onSecondaryProgressSwitched(compoundButton, isChecked) }
        private set

    /**
     * observeForever may call an observer at once if the LiveData already holds a value. Every
     * field those callbacks touch is declared above this block, so it is already initialised when
     * they run.
     */
    init {
        currentUser.observeForever(userObserver)
        userRepository.initialFlagData.observeForever(authObserver)
        isProLiveData.observeForever(trialObserver)
    }

    /**
     * These getters are aliases, and several of them share one listener. For example,
     * dictionaryClickListener and saveDictionaryClickListener both return onSaveDictionaryClick,
     * and notificationsClickListener and loadDictionaryClickListener both return
     * onLoadDictionaryClick.
     */
    val trialClickListener get() = onSubscriptionInfoClick
    val profileClickListener get() = onStatisticClick
    val settingsClickListener get() = onUpdatesHistoryClick
    val networkClickListener get() = onSignInClick
    val feedbackClickListener get() = onRateClick
    val accountClickListener get() = onOptionInfoClick
    val themeClickListener get() = onThemeClick
    val logoutClickListener get() = onLogoutClick
    val supportClickListener get() = onInfoTrainingClick
    val aboutClickListener get() = onAppInfoClick
    val premiumClickListener get() = onSubscribeClick
    val resetClickListener get() = onOptionClick
    val loadDictionaryClickListener get() = onLoadDictionaryClick
    val saveDictionaryClickListener get() = onSaveDictionaryClick
    val swapProgressClickListener get() = onSwapProgressClick
    val languageClickListener get() = onInfoOwnWordsClick
    val dictionaryClickListener get() = onSaveDictionaryClick
    val helpClickListener get() = onReceiveHelpClick
    val notificationsClickListener get() = onLoadDictionaryClick

    // The names SettingsBinding reads, each joined to the listener or value that row shows.
    val signInClickListener get() = onSignInClick
    val updatesHistoryClickListener get() = onUpdatesHistoryClick
    val statisticClickListener get() = onStatisticClick
    val trueAnswersClickListener get() = onTrueAnswersClick
    val learnPointsClickListener get() = onLearnPointsClick
    val receiveHelpClickListener get() = onReceiveHelpClick
    val infoTrainingClickListener get() = onInfoTrainingClick
    val subscribeClickListener get() = onSubscribeClick
    val subscriptionInfoClickListener get() = onSubscriptionInfoClick
    val rateClickListener get() = onRateClick
    val infoOwnWordsClickListener get() = onInfoOwnWordsClick
    val appInfoClickListener get() = onAppInfoClick
    val optionClickListener get() = onOptionClick
    val optionInfoClickListener get() = onOptionInfoClick
    val isReceiveHelpVisible get() = isAndroidMarshmallowOrLater
    val user get() = currentUser
    val subscriptionDays get() = dayCountText
    val signInInfoVisible get() = trialStatusFlag

    /**
     * Each plain tap handler ignores its view and posts a fixed code wrapped in Event for whoever
     * observes mutableMessage.
     */
    private fun onStatisticTapped(view: View) {
        mutableMessage.value = Event(1006)
    }

    private fun onUpdatesHistoryTapped(view: View) {
        mutableMessage.value = Event(1050)
    }

    private fun onReceiveHelpTapped(view: View) {
        mutableMessage.value = Event(1013)
    }

    private fun onRateTapped(view: View) {
        mutableMessage.value = Event(1141)
    }

    private fun onLogoutTapped(view: View) {
        mutableMessage.value = Event(1353)
    }

    private fun onLearnPointsTapped(view: View) {
        mutableMessage.value = Event(1011)
    }

    private fun onTrueAnswersTapped(view: View) {
        mutableMessage.value = Event(1012)
    }

    private fun onThemeTapped(view: View) {
        mutableMessage.value = Event(1091)
    }

    private fun onOptionTapped(view: View) {
        mutableMessage.value = Event(1121)
    }

    /**
     * Checks the stored preference, not the optionEnabled LiveData. With secondary progress off,
     * it shows a toast and posts no event.
     */
    private fun onSwapProgressTapped(view: View) {
        if (PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext)) {
            mutableMessage.value = Event(1354)
        } else {
            Utils.showToast(R.string.need_enable_secondary_progress)
        }
    }

    private fun onInfoOwnWordsTapped(view: View) {
        mutableMessage.value = Event(1311)
    }

    private fun onSupportTapped(view: View) {
        mutableMessage.value = Event(1201)
    }

    private fun onInfoTrainingTapped(view: View) {
        mutableMessage.value = Event(1360)
    }

    private fun onAppInfoTapped(view: View) {
        mutableMessage.value = Event(1291)
    }

    /**
     * Checks run in this order. A null user gives a please-authorize toast, and a user who is not
     * subscribed gets Event(1355). An empty word list gives the toast for code 2012, and anything
     * else gets Event(1356). Because of the `== true`, a null word list falls through to 1356.
     */
    private fun onTrialTapped(view: View) {
        val user = userRepository.userData.value
        if (user == null) {
            Utils.showToast(R.string.please_authorize)
        } else if (!user.isSubscribed) {
            mutableMessage.value = Event(1355)
        } else if (RepositoryWord.getInstance().words.value?.isEmpty() == true) {
            Utils.showToast(Utils.getMessageByCode(2012))
        } else {
            mutableMessage.value = Event(1356)
        }
    }

    private fun onSubscriptionInfoTapped(view: View) {
        mutableMessage.value = Event(1358)
    }

    /**
     * Follows the same login and subscription checks as onTrialTapped but skips the word-list
     * check, so a subscribed user always gets Event(1357).
     */
    private fun onAccountTapped(view: View) {
        val user = userRepository.userData.value
        if (user == null) {
            Utils.showToast(R.string.please_authorize)
        } else if (!user.isSubscribed) {
            mutableMessage.value = Event(1355)
        } else {
            mutableMessage.value = Event(1357)
        }
    }

    private fun onOptionInfoTapped(view: View) {
        mutableMessage.value = Event(1359)
    }

    /**
     * Without a network it shows a toast and posts no event.
     */
    private fun onSignInTapped(view: View) {
        if (!Utils.isNetworkAvailable()) {
            Utils.showToast(Utils.getString(R.string.network_not_available))
        } else {
            mutableMessage.value = Event(1008)
        }
    }

    /**
     * Writes only when the switch differs from the stored value, so a switch that reports the
     * state it already has changes nothing. Unlike the other switches, it does not compare against
     * its LiveData.
     */
    private fun onSecondaryProgressSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        if (PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext) != isChecked) {
            PreferenceStore.instance.setSecondaryProgressEnabled(isChecked, App.appContext)
            optionEnabled.value = isChecked
        }
    }

    /**
     * Both the stored value and designEnabled must differ from isChecked. Only then does it write,
     * update the LiveData and post Event(1349).
     */
    private fun onDesignSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        if (PreferenceStore.instance.isOldNavigationDesign(App.appContext) != isChecked && designEnabled.value != isChecked) {
            PreferenceStore.instance.setIsOldNavigationDesign(isChecked, App.appContext)
            designEnabled.value = isChecked
            mutableMessage.value = Event(1349)
        }
    }

    private fun onProgressInTrainingSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        if (PreferenceStore.instance.isProgressInTraining(App.appContext) != isChecked && progressInTrainingEnabled.value != isChecked) {
            PreferenceStore.instance.setProgressInTraining(isChecked, App.appContext)
            progressInTrainingEnabled.value = isChecked
        }
    }

    private fun onVoiceInputSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        if (PreferenceStore.instance.isVoiceInput(App.appContext) != isChecked && voiceInputEnabled.value != isChecked) {
            PreferenceStore.instance.setVoiceInput(isChecked, App.appContext)
            voiceInputEnabled.value = isChecked
        }
    }

    /**
     * Both the auth and loading callbacks ignore their argument and recompute from the LiveData's
     * current values.
     */
    private fun onAuthChanged(loggedIn: Boolean?) {
        updateWarningVisibility()
    }

    private fun onTrialChanged(isTrial: Boolean?) {
        updateWarningVisibility()
    }

    /**
     * Sign-in shows only when there is no user in the repository or in AuthManager,
     * initialFlagData is exactly true and loadingState is exactly false. A null in either flag
     * keeps it hidden.
     */
    private fun updateWarningVisibility() {
        signInVisible.value = (currentUser.value == null || AuthManager.getInstance().getCurrentUser() == null) &&
                isLoggedInLiveData.value == true && isProLiveData.value == false
    }

    /**
     * With no user or subscription time, the difference is about zero (two clock reads) and is
     * clamped at 0. For example, an expiry 3.5 days ahead gives 302,400,000 ms, and integer
     * division turns that into "3".
     */
    private fun onUserChanged(user: User?) {
        val millsLeft = (user?.subscriptionTime ?: System.currentTimeMillis()) - System.currentTimeMillis()
        var daysLeft = (if (millsLeft >= 0) millsLeft else 0) / 1000 / 60 / 60 / 24
        dayCountText.value = daysLeft.toString()

        val savedWords = (user?.savedWordsCount ?: 0).toString()
        savedWordsText.value = Utils.getString(R.string.words_saved, savedWords)

        updateWarningVisibility()

        // A user with an empty email leaves trialStatusFlag unchanged.
        if (user != null && user.email.isNotEmpty()) {
            trialStatusFlag.value = false
        }
    }

    /**
     * Event(802) is posted whether or not the load succeeds. Only success adds a toast.
     */
    fun loadDictionary() {
        mutableMessage.value = Event(801)

        viewModelScope.launch {
            val success = RepositoryWord.getInstance().requestLoadAllWords()
            mutableMessage.value = Event(802)
            if (success) {
                Utils.showToast(R.string.words_loaded)
            }
        }
    }

    /**
     * selectedIndex must lie within array_notifications_learn_points, and the chosen entry must
     * parse as an Int or toInt throws. The text LiveData is set before that parse.
     */
    fun setLearnPoints(selectedIndex: Int) {
        val response = App.appContext.resources.getStringArray(R.array.array_notifications_learn_points)[selectedIndex]
        learnPointsText.value = response
        PreferenceStore.instance.setLearnPointsNotifications(response.toInt(), App.appContext)
    }

    /**
     * Has the same preconditions as setLearnPoints, but for array_true_answers_number_to_learn.
     */
    fun setTrueAnswersNumber(selectedIndex: Int) {
        val response = App.appContext.resources.getStringArray(R.array.array_true_answers_number_to_learn)[selectedIndex]
        trueAnswersText.value = response
        PreferenceStore.instance.setTrueAnswersToLearn(response.toInt(), App.appContext)
    }

    /**
     * A cancelled dialog does nothing. On confirm, Event(802) and then Event(1010) are posted only
     * after logout() returns.
     */
    fun onLogoutDialogResult(success: Boolean) {
        if (success) {
            mutableMessage.value = Event(801)

            viewModelScope.launch {
                userRepository.logout()
                mutableMessage.value = Event(802)

                mutableMessage.value = Event(1010)
            }
        }
    }

    /**
     * On success, user info is deleted in the background, with no event or toast here. On failure,
     * only an error toast is shown.
     */
    fun onLogoutResult(success: Boolean) {
        if (success) {
            viewModelScope.launch {
                userRepository.deleteUserInfo()
            }
        } else {
            Utils.showToast(R.string.logout_error)
        }
    }

    /**
     * The toast appears only after swapLearnStages returns. A false result does nothing.
     */
    fun onSwapProgressResult(success: Boolean) {
        if (success) {
            viewModelScope.launch {
                RepositoryWord.getInstance().swapLearnStages()
                Utils.showToast(R.string.progress_swapped)
            }
        }
    }

    /**
     * themeIx must index array_themes. themeName is a plain property, so observers are not
     * notified when it changes.
     */
    fun setTheme(themeIx: Int) {
        themeName = App.appContext.resources.getStringArray(R.array.array_themes)[themeIx]
        PreferenceStore.instance.setAppTheme(themeIx, App.appContext)
    }

    /**
     * Runs the check without waiting, and this ViewModel does not act on its result.
     */
    fun verifyPurchase(purchaseToken: String, productId: String) {
        viewModelScope.launch { userRepository.verifyPurchase(purchaseToken, productId) }
    }

    /** The app's version name, from its package info. */
    val appVersion: String? get() = App.appContext.packageManager.getPackageInfo(App.appContext.packageName, 0).versionName

    /**
     * Mirrors loadDictionary. A failed save posts Event(802) but shows no toast.
     */
    fun saveDictionary() {
        mutableMessage.value = Event(801)

        viewModelScope.launch {
            val success = RepositoryWord.getInstance().requestSaveAllWords()
            mutableMessage.value = Event(802)
            if (success) {
                Utils.showToast(R.string.words_saved_success)
            }
        }
    }

    /**
     * observeForever subscriptions are not tied to a lifecycle. Without these removals, the
     * repository LiveData would keep calling into this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()

        currentUser.removeObserver(userObserver)
        userRepository.initialFlagData.removeObserver(authObserver)
        isProLiveData.removeObserver(trialObserver)
    }
}
