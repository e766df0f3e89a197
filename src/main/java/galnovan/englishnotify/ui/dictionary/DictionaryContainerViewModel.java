/*
 * Gives the dictionary container a distinct view model class to request; it keeps no state of its
 * own.
 */
package galnovan.englishnotify.ui.dictionary;

import galnovan.englishnotify.common.BaseViewModel;

/**
 * Adds nothing to BaseViewModel: the dictionary container binds no view model, its pages do.
 */
public final class DictionaryContainerViewModel extends BaseViewModel {

    public DictionaryContainerViewModel() {
        super();
    }
}
