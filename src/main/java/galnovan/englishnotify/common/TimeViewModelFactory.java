/*
 * Supplies TimeViewModel instances wired to the user repository given to the constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.time.TimeViewModel;

public final class TimeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final UserRepository userRepository;

    public TimeViewModelFactory(UserRepository repositoryUser) {
        super();
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so use this factory only where TimeViewModel is requested.
        return (T) new TimeViewModel(userRepository);
    }

}
