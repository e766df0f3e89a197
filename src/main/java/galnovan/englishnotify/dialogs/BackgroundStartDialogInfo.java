/*
 * Fixed string resource ids for a titled message dialog: the background_start title and the
 * text_dialog_receive_help message.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class BackgroundStartDialogInfo extends TitledMessageDialogInfo {

    private final int titleResId = R.string.background_start;
    private final int messageResId = R.string.text_dialog_receive_help;

    public BackgroundStartDialogInfo() {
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
