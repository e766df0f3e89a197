/*
 * Backs the notification settings screen, where each setting lives in a MutableLiveData that the
 * layout binds, seeded from PreferenceStore or from the observed user. Sound, translation,
 * notification view and the quiet-hours range are written straight to PreferenceStore. Receiving
 * notifications, learn language and test sends go through UserRepository calls launched in
 * viewModelScope. Actions needing a dialog or another screen are posted as numbered Event values,
 * and their results come back through the on…Selected, onNotificationsToggled and
 * onTestNotificationsConfirmed methods. Most click handlers require a loaded user and show a
 * please-authorize toast otherwise.
 */
package galnovan.englishnotify.ui.notifications

import android.os.Build
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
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
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.UserRepository

class ViewModelNotifications(private val repositoryUser: UserRepository) : BaseViewModel() {

    val userLiveData: LiveData<User?> = repositoryUser.userData
    private val userObserver = Observer<User?> { onUserUpdated(it) }

    val receiveNotificationsState = MutableLiveData(false)

    val durationHours = MutableLiveData(PreferenceStore.instance.getDurationHoursOff(App.appContext))
    val startTime = MutableLiveData("20:00")
    val endTime = MutableLiveData("07:00")
    val selectedTagText = MutableLiveData("")

    val isAndroidN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    val repeatTime = MutableLiveData("")
    val learnLanguage = MutableLiveData("")

    /**
     * The stored preference is an index into the notifications-view string array, so an index
     * outside that array throws here during construction.
     */
    val notificationsView = MutableLiveData(App.appContext.resources.getStringArray(R.array.array_notifications_view)[PreferenceStore.instance.getNotificationsView(App.appContext)])
    /**
     * This is declared before translationEnabled, but the lambda only reads that property when the
     * switch fires, which is after construction.
     */
    val translationSwitchListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        PreferenceStore.instance.setTranslationEnabled(checked, App.appContext)
        translationEnabled.value = checked
    }
    val notificationsEnabled = MutableLiveData(PreferenceStore.instance.isNotificationsEnabled(App.appContext))
    val translationEnabled = MutableLiveData(PreferenceStore.instance.isTranslationEnabled(App.appContext))
    val soundEnabled = MutableLiveData(PreferenceStore.instance.isSoundEnabled(App.appContext))

    // The names NotificationsBinding reads, each joined to the value that view shows.
    val notificationsClickable get() = receiveNotificationsState
    val timeText get() = repeatTime
    val nightStart get() = startTime
    val nightEnd get() = endTime
    val isExtraSettingsVisible get() = isAndroidN

    init {
        repositoryUser.userData.observeForever(userObserver)

        PreferenceStore.instance.apply {
            val startHour = getStartHourOff(App.appContext)
            val durationHours = getDurationHoursOff(App.appContext)

            // Single-digit hours are zero-padded, so start hour 7 gives "07:00".
            startTime.value = "${if (startHour < 10) "0" else ""}${startHour}:00"

            // Midnight is wrapped with one subtraction. Start 20 with duration 11 gives 31, then
            // 7, shown as "07:00". The result is 0–23 only for sums below 48.
            val endHourRes = (startHour + durationHours).let { if (it >= 24) it - 24 else it }
            endTime.value = "${if (endHourRes < 10) "0" else ""}${endHourRes}:00"
        }
    }

    private fun onUserUpdated(user: User?) {
        receiveNotificationsState.value = user != null
        // Any '!' characters are removed from the tag name before it is displayed.
        selectedTagText.value = if (user != null) Utils.getTagName(user.selectedTag).replace("!", "") else ""

        val learnLanguages = App.appContext.resources.getStringArray(R.array.array_learn_language)
        // A missing user falls back to index 0. The user's type values must be valid indexes into
        // each resource array.
        learnLanguage.value = learnLanguages[user?.learnLanguageType ?: 0]

        val timeArray = App.appContext.resources.getStringArray(R.array.array_time_repeat)
        repeatTime.value = timeArray[user?.notificationsTimeType ?: 0]
    }

    var receiveSwitchListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        val user = repositoryUser.userData.value
        // With no user the right side is null, so any switch state counts as a change. Turning off
        // is not applied here: the switch is pushed back on, event 1181 is posted, and only
        // onNotificationsToggled later sends false. Turning on is sent to the repository at once.
        if (isChecked != user?.receiveNotifications) {
            if (!isChecked) {
                button.isChecked = true
                mutableMessage.value = Event(1181)
            } else {
                setNotificationsEnabledRemote(true)
            }
        }
    }
        private set

    var notificationsSwitchListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (isChecked && PreferenceStore.instance.getNotificationsView(App.appContext) == 0) {
            button.isChecked = false
            Utils.showToast(R.string.enable_notification_translation_input)
        } else {
            PreferenceStore.instance.setNotificationsEnabled(isChecked, App.appContext)
            notificationsEnabled.value = isChecked
        }
    }
        private set

    val soundSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        PreferenceStore.instance.setSoundEnabled(isChecked, App.appContext)
        soundEnabled.value = isChecked
    }

    /**
     * A true argument sends receiveNotifications = false to the repository, while false does
     * nothing.
     */
    fun onNotificationsToggled(isChecked: Boolean) {
        if (isChecked) {
            setNotificationsEnabledRemote(false)
        }
    }

    private fun setNotificationsEnabledRemote(isChecked: Boolean) {
        viewModelScope.launch {
            repositoryUser.updateReceiveNotifications(isChecked)
        }
    }

    val authorizeClickListener = View.OnClickListener {
        val user = userLiveData.value

        if (user == null) {
            Utils.showToast(R.string.please_authorize)
        }
    }

    val categoriesClickListener = View.OnClickListener {
        val user = userLiveData.value

        if (user != null) {
            mutableMessage.value = Event(1191)
        } else {
            Utils.showToast(R.string.please_authorize)
        }
    }

    val learnLanguageClickListener = View.OnClickListener {
        val user = userLiveData.value

        if (user != null) {
            mutableMessage.value = Event(1005)
        } else {
            Utils.showToast(R.string.please_authorize)
        }
    }

    val repeatTimeClickListener = View.OnClickListener {
        val user = userLiveData.value

        if (user != null) {
            mutableMessage.value = Event(1211)
        } else {
            Utils.showToast(R.string.please_authorize)
        }
    }

    fun onLearnLanguageSelected(selectedIndex: Int) {
        // The repository call is skipped when the chosen index already matches the user's learn
        // language type.
        if (selectedIndex != repositoryUser.userData.value?.learnLanguageType) {
            viewModelScope.launch {
                repositoryUser.updateLearnLanguageType(selectedIndex)
            }
        }
    }

    val notificationsViewClickListener = View.OnClickListener {
        // The when picks a toast message for the two blocking cases, and the else branch posts
        // event 1030 and returns so no toast shows. The Android N check comes first, so an older
        // device gets that message even without a user.
        val message = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> R.string.android_version_7_required
            userLiveData.value == null -> R.string.please_authorize
            else -> {
                mutableMessage.value = Event(1030)
                return@OnClickListener
            }
        }
        Utils.showToast(message)
    }

    fun onNotificationsViewSelected(newValue: Int) {
        // The label is updated before the index is stored, so an index outside the array throws
        // before anything is saved.
        notificationsView.value = App.appContext.resources.getStringArray(R.array.array_notifications_view)[newValue]
        PreferenceStore.instance.setNotificationsView(newValue, App.appContext)
    }

    val nightTimeClickListener = View.OnClickListener {
        mutableMessage.value = Event(1060)
    }

    fun onTimeRangeSelected(result: Pair<Int, Int>) {
        val (startHour, durationHours) = result

        val startHourText = "${if (startHour < 10) "0" else ""}${startHour}:00"
        val hour = startHour + durationHours
        val hourResult = if (hour >= 24) hour - 24 else hour
        // This uses the same padding as the constructor, written as the inverse test. For example,
        // 23 plus 3 gives 26, wrapped to 2, shown as "02:00".
        val endHourText = "${if (hourResult >= 10) "" else "0"}${hourResult}:00"

        PreferenceStore.instance.apply {
            // Both values are stored so the next construction rebuilds the same texts from
            // PreferenceStore.
            setStartHourOff(startHour, App.appContext)
            setDurationHoursOff(durationHours, App.appContext)

            // Qualified because the destructured local durationHours shadows the property inside
            // apply.
            this@ViewModelNotifications.durationHours.value = durationHours
            startTime.value = startHourText
            endTime.value = endHourText
        }
    }

    val testClickListener = View.OnClickListener {
        val user = userLiveData.value
        // The checks run in order: no user, notifications off, then no test sends left (testCount
        // of 0 or less). Event 1070 is posted instead of a toast only when all of them pass.
        val message = when {
            user == null -> R.string.please_authorize
            !user.receiveNotifications -> R.string.enable_notifications_warning
            user.testCount <= 0 -> R.string.no_test_notifications
            else -> {
                mutableMessage.value = Event(1070)
                return@OnClickListener
            }
        }
        Utils.showToast(message)
    }

    fun onTestNotificationsConfirmed(confirmed: Boolean) {
        if (confirmed) {
            val user = userLiveData.value
            // With the own tag selected and no own words, the send is blocked. A null user skips
            // this check and goes straight to the repository call.
            if (user?.selectedTag == "own" && RepositoryWord.factory.getInstance().getOwnWords().isEmpty()) {
                Utils.showToast(R.string.category_own_not_selected)
            } else {
                viewModelScope.launch {
                    repositoryUser.sendTestNotification()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This drops the forever observer attached in init, so the repository's LiveData stops
        // calling into this cleared instance.
        repositoryUser.userData.removeObserver(userObserver)
    }
}
