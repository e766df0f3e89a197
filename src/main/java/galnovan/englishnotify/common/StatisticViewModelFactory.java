/*
 * Supplies StatisticViewModel instances that read from the word repository passed to the
 * constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.ui.statistic.StatisticViewModel;

public final class StatisticViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final RepositoryWord wordRepository;

    public StatisticViewModelFactory(RepositoryWord repositoryWord) {
        super();
        wordRepository = repositoryWord;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call returns a new StatisticViewModel regardless of modelClass, sharing the one
        // stored repository.
        return (T) new StatisticViewModel(wordRepository);
    }

}
