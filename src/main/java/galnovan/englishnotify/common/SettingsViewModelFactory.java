/*
 * Supplies ViewModelSettings instances wired to the user repository given to the constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.settings.ViewModelSettings;

public final class SettingsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final UserRepository userRepository;

    public SettingsViewModelFactory(UserRepository repositoryUser) {
        super();
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory must only be used where ViewModelSettings is
        // requested.
        return (T) new ViewModelSettings(userRepository);
    }

}
