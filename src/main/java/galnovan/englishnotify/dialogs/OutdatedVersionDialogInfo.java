/*
 * Fixed title and message ids for the outdated-version notice. InfoDialog shows it with a single
 * OK button, and since getMessageArgs keeps its empty default, no format arguments are applied.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

/**
 * Tells that this version of the app is outdated.
 */
public final class OutdatedVersionDialogInfo extends TitledMessageDialogInfo {

    private final int titleResId = R.string.app_version_outdated;
    private final int messageResId = R.string.app_version_outdated_text;

    public OutdatedVersionDialogInfo() {
        super();
    }

    @Override
    public int getMessageResId() {
        return messageResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

}
