/*
 * Supplies TrainingSettingViewModel instances backed by the word repository passed to the
 * constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.ui.training_setting.TrainingSettingViewModel;

public final class TrainingSettingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final RepositoryWord wordRepository;

    public TrainingSettingViewModelFactory(RepositoryWord repositoryWord) {
        super();
        wordRepository = repositoryWord;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call builds a new TrainingSettingViewModel whatever modelClass names, so it fits
        // only that view model.
        return (T) new TrainingSettingViewModel(wordRepository);
    }

}
