/*
 * Creates ParseViewModel, which takes no constructor arguments.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.ui.parse.ParseViewModel;

public final class ParseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public ParseViewModelFactory() {
        super();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; every call returns a fresh ParseViewModel.
        return (T) new ParseViewModel();
    }

}
