/*
 * Supplies ViewModelNotifications instances built around the user repository passed to the
 * constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.notifications.ViewModelNotifications;

public final class NotificationsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final UserRepository userRepository;

    public NotificationsViewModelFactory(UserRepository repositoryUser) {
        super();
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Returns a new ViewModelNotifications whatever modelClass asks for, so use this factory
        // only for that class.
        return (T) new ViewModelNotifications(userRepository);
    }

}
