/*
 * Empty view model for the categories screen, adding nothing to BaseViewModel.
 */
package galnovan.englishnotify.ui.categories;

import galnovan.englishnotify.common.BaseViewModel;

public final class CategoriesViewModel extends BaseViewModel {

    public CategoriesViewModel() {
        super();
    }
}
