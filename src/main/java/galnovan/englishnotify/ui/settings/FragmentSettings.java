/*
 * Connects the settings screen to ViewModelSettings: it binds the view model, routes four switches
 * to its listeners and turns row codes into dialogs, screen changes, a store link, a purchase or a
 * sign-out. Dialogs opened through InfoDialog answer under their opening code. onDialogResult
 * passes list indexes or yes-or-no answers to the matching view model call, and dialogs that only
 * inform have no case there. A purchase goes through Billing and is then verified by the view
 * model under the same product id.
 */
package galnovan.englishnotify.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;

import billing.Billing;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.SettingsViewModelFactory;
import galnovan.englishnotify.common.Utils;
import galnovan.englishnotify.databinding.AbstractSettingsBinding;
import galnovan.englishnotify.dialogs.BackgroundStartDialogInfo;
import galnovan.englishnotify.dialogs.ConfirmDialogInfo;
import galnovan.englishnotify.dialogs.InfoDialog;
import galnovan.englishnotify.dialogs.ListChoiceDialogInfo;
import galnovan.englishnotify.dialogs.LogoutDialogInfo;
import galnovan.englishnotify.dialogs.MessageDialogInfo;
import galnovan.englishnotify.dialogs.TrueAnswersCountDialogInfo;
import galnovan.englishnotify.dialogs.WordsTrainingDialogInfo;

/**
 * The settings screen. A row's code opens that row's dialog or screen, and a dialog's answer goes
 * back to the view model under the same code. Codes not handled here go to the activity.
 */
public final class FragmentSettings extends BaseViewModelFragment<ViewModelSettings, AbstractSettingsBinding>
        implements InfoDialog.ResultListener {

    /**
     * The product id used both to buy and to verify, so the two calls always name the same
     * product.
     */
    private static final String SUBSCRIPTION_ID = "subscription";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @NonNull
    @Override
    public SettingsViewModelFactory getViewModelFactory() {
        return AppContainer.instance.createSettingsViewModelFactory();
    }

    @NonNull
    @Override
    public Class<ViewModelSettings> getViewModelClass() {
        return ViewModelSettings.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.title_settings;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // With no binding, nothing is bound or attached, and the switches reach no listener.
        AbstractSettingsBinding binding = getBinding();
        if (binding != null) {
            ViewModelSettings viewModel = getViewModel();
            binding.setViewModel(viewModel);
            // The binding only sets the switches' checked state; their changes go to the view model.
            binding.switchDesign.setOnCheckedChangeListener(viewModel.getDesignSwitchListener());
            binding.switchProgressInTraining.setOnCheckedChangeListener(viewModel.getProgressInTrainingSwitchListener());
            binding.switchVoiceInput.setOnCheckedChangeListener(viewModel.getVoiceInputSwitchListener());
            // Code 1121 toggles this switch from code, and that change reaches the view model
            // through this listener too.
            binding.switchOption.setOnCheckedChangeListener(viewModel.getSecondarySwitchListener());
        }
    }

    @Override
    protected void handleCommand(int command) {
        switch (command) {
            case 1006:
                navigateTo(R.id.fragmentStatistic, null);
                break;
            case 1091:
                // Answers with an index into array_themes, which onDialogResult stores and follows
                // with a recreate.
                InfoDialog.show(this, new ListChoiceDialogInfo(R.array.array_themes, R.string.settings_theme), command);
                break;
            case 1011:
                InfoDialog.show(this, new ListChoiceDialogInfo(R.array.array_notifications_learn_points,
                        R.string.settings_learn_points), command);
                break;
            case 1012:
                InfoDialog.show(this, new TrueAnswersCountDialogInfo(), command);
                break;
            case 1013:
                // This code has no case in onDialogResult, so any result the dialog reports is
                // dropped here.
                InfoDialog.show(this, new BackgroundStartDialogInfo(), command);
                break;
            case 1360:
                InfoDialog.show(this, new WordsTrainingDialogInfo(), command);
                break;
            case 1353:
                InfoDialog.show(this, new LogoutDialogInfo(), command);
                break;
            case 1354:
                InfoDialog.show(this, new ConfirmDialogInfo(R.string.do_you_really_want_to_swap_progress), command);
                break;
            case 1356:
                InfoDialog.show(this, new ConfirmDialogInfo(R.string.do_you_really_want_to_save_dictionary), command);
                break;
            case 1357:
                InfoDialog.show(this, new ConfirmDialogInfo(R.string.do_you_really_want_to_load_dictionary), command);
                break;
            case 1311:
                // The message dialogs only inform; their results fall to the default case in
                // onDialogResult.
                InfoDialog.show(this, new MessageDialogInfo(R.string.settings_info_own_words, R.string.info_own_words_text), command);
                break;
            case 1291:
                // The app name and the view model's version are passed along with the title and
                // text.
                InfoDialog.show(this, new MessageDialogInfo(R.string.settings_app_info, R.string.info_app_text,
                        getString(R.string.app_name), getViewModel().getAppVersion()), command);
                break;
            case 1359:
                InfoDialog.show(this, new MessageDialogInfo(R.string.settings_secondary_progress,
                        R.string.info_secondary_progress_text), command);
                break;
            case 1358:
                InfoDialog.show(this, new MessageDialogInfo(R.string.settings_subscribe, R.string.info_subscription_text), command);
                break;
            case 1121:
                // Toggling from code fires the listener set in observeViewModel, so this row acts
                // like a tap on the switch.
                getBinding().switchOption.toggle();
                break;
            case 1141:
                try {
                    // Opens this app's store page by package name. A device with no app for market
                    // links throws ActivityNotFoundException, which is shown as a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Utils.showToast(R.string.no_store_app);
                }
                break;
            case 1201:
                // A null token means nothing was bought; only a real token goes to the view model
                // for verification.
                String purchaseToken = Billing.purchase(SUBSCRIPTION_ID);
                if (purchaseToken == null) {
                    Utils.showToast(R.string.subscription_not_bought);
                } else {
                    getViewModel().verifyPurchase(purchaseToken, SUBSCRIPTION_ID);
                }
                break;
            case 1010:
                // The server has logged the user out; the sign-in goes too.
                FirebaseAuth.getInstance().signOut();
                getViewModel().onLogoutResult(true);
                break;
            default:
                super.handleCommand(command);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int which) {
        // For the yes-or-no dialogs only BUTTON_POSITIVE counts as yes; the list dialogs pass
        // which on as the chosen index.
        boolean yes = which == DialogInterface.BUTTON_POSITIVE;
        switch (requestCode) {
            case 1091:
                getViewModel().setTheme(which);
                // The activity takes the stored theme when it is created.
                requireActivity().recreate();
                break;
            case 1011:
                getViewModel().setLearnPoints(which);
                break;
            case 1012:
                // The true answers dialog's which goes to the view model as given.
                getViewModel().setTrueAnswersNumber(which);
                break;
            case 1353:
                // Both answers are passed on; a no arrives as false.
                getViewModel().onLogoutDialogResult(yes);
                break;
            case 1354:
                getViewModel().onSwapProgressResult(yes);
                break;
            case 1356:
                // Save and load run only on yes; a no is dropped here.
                if (yes) {
                    getViewModel().saveDictionary();
                }
                break;
            case 1357:
                if (yes) {
                    getViewModel().loadDictionary();
                }
                break;
            default:
                // Results of the informative dialogs and of unknown codes end here.
                break;
        }
    }
}
