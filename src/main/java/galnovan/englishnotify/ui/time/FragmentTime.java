/*
 * Screen for choosing when notifications are received, backed by TimeViewModel through data
 * binding. On view creation, the radio button at the index of the stored notification time type is
 * looked up, the view model's change listener is attached, and that button is checked. The accept
 * menu item hands the choice to the view model.
 */
package galnovan.englishnotify.ui.time;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galnovan.englishnotify.R;
import galnovan.englishnotify.databinding.AbstractTimeSettingsBinding;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.TimeViewModelFactory;

public final class FragmentTime extends BaseViewModelFragment<TimeViewModel, AbstractTimeSettingsBinding> {

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        boolean result = true;

        // Only the accept item from menu_accept is handled here and reported as consumed; other
        // items go to the superclass, and its result is returned.
        if (item.getItemId() == R.id.item_menu_accept) {
            getViewModel().onClickAccept();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        AbstractTimeSettingsBinding binding = getBinding();
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
    }

    @Override
    protected int getNavigationIconResId() {
        return R.drawable.ic_back;
    }

    @Override
    protected Function0<Unit> getNavigationAction() {
        return () -> {
            handleCommand(790);
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AbstractTimeSettingsBinding binding = getBinding();
        // The stored time type is used as a child index into the radio group. getChildAt returns
        // null for an out-of-range index, in which case nothing is pre-checked.
        View defaultRadioButton = (binding == null || binding.radioGroup == null) ? null : binding.radioGroup.getChildAt(getViewModel().getNotificationsTimeType());

        binding = getBinding();
        if (binding != null && binding.radioGroup != null) {
            // The listener is attached before the check below, so the initial selection also
            // reaches the view model's listener, since RadioGroup notifies its listener when the
            // checked id changes.
            binding.radioGroup.setOnCheckedChangeListener(getViewModel().getCheckedChangeListener());
        }

        if (defaultRadioButton != null) {
            binding = getBinding();
            if (binding != null && binding.radioGroup != null) {
                binding.radioGroup.check(defaultRadioButton.getId());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_accept;
    }

    @NonNull
    @Override
    public TimeViewModelFactory getViewModelFactory() {
        return AppContainer.instance.createTimeViewModelFactory();
    }

    @NonNull
    @Override
    public Class<TimeViewModel> getViewModelClass() {
        return TimeViewModel.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.receive_notifications_time;
    }
}
