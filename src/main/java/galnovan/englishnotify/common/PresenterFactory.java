/*
 * Adds no behaviour to NewInstanceFactory, so create builds the requested class through its
 * no-argument constructor.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModelProvider;

/**
 * Builds view models that take no constructor arguments, such as CategoriesViewModel.
 */
public final class PresenterFactory extends ViewModelProvider.NewInstanceFactory {

    public PresenterFactory() {
        super();
    }

}
