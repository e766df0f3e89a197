/*
 * Fixes a page type and two repositories when it is built. On each create it returns the own-words
 * view model for OWN and the all-words view model otherwise, and both receive the same two
 * repositories.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.dictionary.DictionaryType;
import galnovan.englishnotify.viewmodel.dictionary.ViewModelAllWords;
import galnovan.englishnotify.viewmodel.dictionary.ViewModelOwnWords;

/**
 * Builds the dictionary view model of one page type from the word and user repositories.
 */
public final class DictionaryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Chooses in create which view model is built. It never changes after construction.
     */
    private final DictionaryType dictionaryType;
    private final RepositoryWord wordRepository;
    private final UserRepository userRepository;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public DictionaryViewModelFactory(DictionaryType type, RepositoryWord repositoryWord, UserRepository repositoryUser) {
        super();
        dictionaryType = type;
        wordRepository = repositoryWord;
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored: the page type fixed at construction picks the view model.
        if (dictionaryType == DictionaryType.OWN) {
            return (T) new ViewModelOwnWords(wordRepository, userRepository);
        }
        // Every type other than OWN ends up here, and so does a null type, since null == OWN is
        // false.
        return (T) new ViewModelAllWords(wordRepository, userRepository);
    }

}
