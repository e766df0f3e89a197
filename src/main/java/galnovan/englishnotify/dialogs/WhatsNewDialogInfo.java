/*
 * Fixed title and message ids for the what's-new notice. Like the other titled messages without
 * arguments, it is formatted with none and answered by its single OK button.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

/**
 * Shown once after an update to a new version.
 */
public final class WhatsNewDialogInfo extends TitledMessageDialogInfo {

    private final int titleResId = R.string.whats_new;
    private final int messageResId = R.string.whats_new_text;

    public WhatsNewDialogInfo() {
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
