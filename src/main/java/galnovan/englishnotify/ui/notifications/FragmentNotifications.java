/*
 * Connects the notification settings screen to ViewModelNotifications: it binds the view model,
 * routes the four switches to its listeners and turns each row code into a dialog or a navigation.
 * A dialog opened through InfoDialog answers under the code it was opened with, so onDialogResult
 * maps that code to the matching view model call. The night time dialog instead reports through
 * NightTimeDialog.Listener, which this fragment implements.
 */
package galnovan.englishnotify.ui.notifications;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import kotlin.Pair;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.NotificationsViewModelFactory;
import galnovan.englishnotify.databinding.NotificationSettingsBinding;
import galnovan.englishnotify.dialogs.ConfirmDialogInfo;
import galnovan.englishnotify.dialogs.InfoDialog;
import galnovan.englishnotify.dialogs.ListChoiceDialogInfo;
import galnovan.englishnotify.dialogs.OffNotificationsDialogInfo;

/**
 * The notifications settings screen. A row's code opens that row's dialog or screen, and a dialog's
 * answer goes back to the view model under the same code. Codes not handled here go to the
 * activity.
 */
public final class FragmentNotifications extends BaseViewModelFragment<ViewModelNotifications, NotificationSettingsBinding>
        implements InfoDialog.ResultListener, NightTimeDialog.Listener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notifications;
    }

    @NonNull
    @Override
    public NotificationsViewModelFactory getViewModelFactory() {
        return AppContainer.instance.createNotificationsViewModelFactory();
    }

    @NonNull
    @Override
    public Class<ViewModelNotifications> getViewModelClass() {
        return ViewModelNotifications.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.title_notifications;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // With no binding, nothing is bound or attached, and the switches report no changes.
        NotificationSettingsBinding binding = getBinding();
        if (binding != null) {
            ViewModelNotifications viewModel = getViewModel();
            binding.setViewModel(viewModel);
            // The binding only sets the switches' checked state; their changes go to the view model.
            binding.switchReceiveNotifications.setOnCheckedChangeListener(viewModel.getReceiveSwitchListener());
            binding.switchTranslation.setOnCheckedChangeListener(viewModel.getTranslationSwitchListener());
            binding.switchSound.setOnCheckedChangeListener(viewModel.getSoundSwitchListener());
            // The answer input switch reports through the view model's notifications listener, not
            // a listener of its own.
            binding.switchAnswerInput.setOnCheckedChangeListener(viewModel.getNotificationsSwitchListener());
        }
    }

    @Override
    protected void handleCommand(int command) {
        switch (command) {
            case 1181:
                InfoDialog.show(this, new OffNotificationsDialogInfo(), command);
                break;
            case 1070:
                InfoDialog.show(this, new ConfirmDialogInfo(R.string.do_you_want_to_send_test_notification), command);
                break;
            case 1191:
                // The categories and time rows open their own screens and expect no result back
                // here.
                navigateTo(R.id.fragmentCategories, null);
                break;
            case 1211:
                navigateTo(R.id.fragmentTime, null);
                break;
            case 1005:
                // The answer is the chosen item's index in the array, which onDialogResult passes
                // on unchanged.
                InfoDialog.show(this, new ListChoiceDialogInfo(R.array.array_learn_language,
                        R.string.notifications_learn_language), command);
                break;
            case 1030:
                InfoDialog.show(this, new ListChoiceDialogInfo(R.array.array_notifications_view,
                        R.string.notifications_view), command);
                break;
            case 1060:
                // Shown through the child fragment manager so that this fragment becomes the
                // dialog's parent; the dialog's OK button finds onNightTimeSelected that way.
                new NightTimeDialog().show(getChildFragmentManager(), NightTimeDialog.TAG);
                break;
            default:
                super.handleCommand(command);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int which) {
        // For the yes-or-no dialogs, which is a DialogInterface button constant and only
        // BUTTON_POSITIVE counts as yes. The list dialogs below use which directly as the index.
        boolean yes = which == DialogInterface.BUTTON_POSITIVE;
        switch (requestCode) {
            case 1181:
                // Both answers reach the view model; a no arrives as false.
                getViewModel().onNotificationsToggled(yes);
                break;
            case 1070:
                getViewModel().onTestNotificationsConfirmed(yes);
                break;
            case 1005:
                getViewModel().onLearnLanguageSelected(which);
                break;
            case 1030:
                getViewModel().onNotificationsViewSelected(which);
                break;
            // Results for any other code are dropped.
            default:
                break;
        }
    }

    @Override
    public void onNightTimeSelected(int startHour, int durationHours) {
        // Start hour first, then duration: choosing 22 and 8 sends the pair (22, 8).
        getViewModel().onTimeRangeSelected(new Pair<>(startHour, durationHours));
    }
}
