/*
 * Shows the training settings with the values TrainingSettingViewModel read from the preferences,
 * and writes every change straight back through its setters. The category list is filled from the
 * view model's categories, and a tap on a row reaches the view model through CategoryListAdapter.
 * The main menu action opens the training screen with no arguments, because that screen reads the
 * stored direction and category itself.
 */
package galnovan.englishnotify.ui.training_setting;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.Tag;
import galnovan.englishnotify.common.TrainingSettingViewModelFactory;
import galnovan.englishnotify.databinding.AbstractTrainingSettingsBinding;
import galnovan.englishnotify.ui.categories.CategoryListAdapter;

/**
 * Chooses what the training asks: the switches, the direction and the category. The main action
 * starts the training with them.
 */
public final class FragmentTrainingSetting extends BaseViewModelFragment<TrainingSettingViewModel,
        AbstractTrainingSettingsBinding> {

    private CategoryListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_training_setting;
    }

    @NonNull
    @Override
    public TrainingSettingViewModelFactory getViewModelFactory() {
        return AppContainer.instance.createTrainingSettingViewModelFactory(requireContext());
    }

    @NonNull
    @Override
    public Class<TrainingSettingViewModel> getViewModelClass() {
        return TrainingSettingViewModel.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.training_settings;
    }

    @Override
    protected int getMainMenuResId() {
        return R.menu.menu_training_setting;
    }

    @Override
    protected View.OnClickListener getMainMenuClickListener() {
        return v -> navigateTo(R.id.fragmentTraining, null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        AbstractTrainingSettingsBinding binding = getBinding();
        if (binding == null) return;
        TrainingSettingViewModel viewModel = getViewModel();

        // Every binding gets a new adapter. The categories observer is tied to the view lifecycle
        // and ends with the view, so a recreated view never feeds an old adapter.
        adapter = new CategoryListAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::submitCategories);

        // Boolean.TRUE.equals shows a null value as off. The checked states are set before the
        // listeners are attached, so restoring them does not call the setters back.
        binding.switchCheckLearnedWords.setChecked(Boolean.TRUE.equals(viewModel.getCheckLearnedWords().getValue()));
        binding.switchHearAnswer.setChecked(Boolean.TRUE.equals(viewModel.getHearAnswer().getValue()));
        binding.switchListenTraining.setChecked(Boolean.TRUE.equals(viewModel.getListeningTraining().getValue()));
        binding.switchCheckLearnedWords.setOnCheckedChangeListener((button, checked) -> viewModel.setCheckLearnedWords(checked));
        binding.switchHearAnswer.setOnCheckedChangeListener((button, checked) -> viewModel.setHearAnswer(checked));
        binding.switchListenTraining.setOnCheckedChangeListener((button, checked) -> viewModel.setListeningTraining(checked));

        Integer language = viewModel.getLanguage().getValue();
        int checkedLanguage = language == null ? 0 : language;
        // Direction 1 checks Russian to English and 2 checks mixed; 0, null or any other value
        // falls back to English to Russian.
        binding.radioGroup.check(checkedLanguage == 1 ? binding.radioButtonRuToEn.getId()
                : checkedLanguage == 2 ? binding.radioButtonMixed.getId() : binding.radioButtonEnToRu.getId());
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // An id that matches none of the three buttons, such as -1 when the group is cleared,
            // leaves the stored direction unchanged.
            if (checkedId == binding.radioButtonEnToRu.getId()) viewModel.setLanguage(0);
            else if (checkedId == binding.radioButtonRuToEn.getId()) viewModel.setLanguage(1);
            else if (checkedId == binding.radioButtonMixed.getId()) viewModel.setLanguage(2);
        });
    }

    private void submitCategories(List<Tag> categories) {
        // A list that arrives while no adapter exists is dropped rather than kept for later.
        if (adapter != null) adapter.submitList(categories);
    }
}
