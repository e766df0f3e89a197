/*
 * Supplies ViewModelTraining instances backed by the word repository passed to the constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.ui.training.ViewModelTraining;

public final class TrainingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final RepositoryWord wordRepository;

    public TrainingViewModelFactory(RepositoryWord repositoryWord) {
        super();
        wordRepository = repositoryWord;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked; each call returns a new ViewModelTraining sharing the stored
        // repository.
        return (T) new ViewModelTraining(wordRepository);
    }

}
