/*
 * The four category tabs in pager order, each paired with the string resource used as its tab
 * label.
 */
package galnovan.englishnotify.ui.categories;

import galnovan.englishnotify.R;

public enum CategoryType {

    MAIN(R.string.main),
    OWN_CATEGORIES(R.string.own_categories),
    EXERCISES(R.string.exercises),
    OTHER(R.string.other);

    private final int labelRes;

    CategoryType(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
