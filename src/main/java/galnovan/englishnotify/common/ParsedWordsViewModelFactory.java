/*
 * Creates ParsedWordsViewModel instances with no dependencies. The requested class is never
 * checked, so the factory fits only where that view model is asked for.
 */
package galnovan.englishnotify.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import galnovan.englishnotify.ui.parsed_words.ParsedWordsViewModel;

public final class ParsedWordsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ParsedWordsViewModel();
    }

}
