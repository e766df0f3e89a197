/*
 * Holds the notification time type chosen with radio buttons and saves it through the repository.
 * It starts from the stored user data, or 7 when none is loaded. The listener replaces it with the
 * checked button's tag. onClickAccept blocks values below 7 for users whose isSubscribed is false,
 * and writes only when the choice differs from the stored one.
 */
package galnovan.englishnotify.ui.time

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import galnovan.englishnotify.R
import galnovan.englishnotify.common.BaseViewModel
import galnovan.englishnotify.common.Event
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.repository.UserRepository

class TimeViewModel(private val repository: UserRepository) : BaseViewModel() {

    val isSubscribed: Boolean
    var notificationsTimeType: Int
    val checkedChangeListener: RadioGroup.OnCheckedChangeListener

    init {
        isSubscribed = (repository.userData.value?.subscriptionTime ?: 0L) <= System.currentTimeMillis()
        notificationsTimeType = repository.userData.value?.notificationsTimeType ?: 7
        checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, _ ->
            val checkedId = group?.checkedRadioButtonId ?: 0
                val radioButton = group.findViewById<RadioButton>(checkedId)
                val value = radioButton?.tag
                // Each radio button's tag must be a String holding an integer, or the cast or
                // toInt throws.
                notificationsTimeType = (value as String).toInt()
        }
    }

    fun onClickAccept() {
        val user = repository.userData.value ?: return

        if (notificationsTimeType < 7 && !user.isSubscribed) {
            Utils.showToast(R.string.subscription_need)
            return
        }

        viewModelScope.launch {
            mutableMessage.value = Event(801)
            // An unchanged choice skips the update and counts as success, so Event(790) is still
            // posted.
            val isSuccess = if (notificationsTimeType != user.notificationsTimeType) {
                repository.updateNotificationsTimeType(notificationsTimeType)
            } else {
                true
            }
            mutableMessage.value = Event(802)
            if (isSuccess) {
                mutableMessage.value = Event(790)
            }
        }
    }
}
