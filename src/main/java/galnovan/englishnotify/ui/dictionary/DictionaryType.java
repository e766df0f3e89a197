/*
 * Lists the dictionary pages with each page's tab label. Pages store their type and the container
 * saves its tab as positions, so reordering the constants changes what saved values mean.
 */
package galnovan.englishnotify.ui.dictionary;

import galnovan.englishnotify.R;

/**
 * The dictionary's pages. Declaration order sets the tab and page order: page i shows values()[i].
 */
public enum DictionaryType {

    ALL(R.string.dictionary_tab_all),
    OWN(R.string.dictionary_tab_own);

    private final int labelRes;

    DictionaryType(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }
}
