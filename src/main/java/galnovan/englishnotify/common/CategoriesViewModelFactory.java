/*
 * Builds a CategorySectionViewModel bound to the category type and user repository given to the
 * constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.ui.categories.CategoryType;
import galnovan.englishnotify.ui.categories.section.CategorySectionViewModel;

public final class CategoriesViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final CategoryType categoryType;
    private final UserRepository userRepository;

    public CategoriesViewModelFactory(CategoryType type, UserRepository repositoryUser) {
        super();
        categoryType = type;
        userRepository = repositoryUser;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so this factory must only be used where
        // CategorySectionViewModel is requested; each call makes a new instance with the same type
        // and repository.
        return (T) new CategorySectionViewModel(categoryType, userRepository);
    }

}
