/*
 * Holds one UserRepository and hands it to every ViewModelMain it creates.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.main.ViewModelMain;

/**
 * Builds the main screen's view model from the user repository.
 */
public final class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Fixed at construction and shared by every view model this factory builds.
     */
    private final UserRepository userRepository;

    public MainViewModelFactory(UserRepository repositoryUser) {
        super();
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory serves only ViewModelMain.
        return (T) new ViewModelMain(userRepository);
    }

}
