/*
 * Fixed string resource ids for a titled message dialog: the words_training title and its
 * text_info_words_training message.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class WordsTrainingDialogInfo extends TitledMessageDialogInfo {

    private final int titleResId = R.string.words_training;
    private final int messageResId = R.string.text_info_words_training;

    public WordsTrainingDialogInfo() {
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
