/*
 * Title and button labels for a confirmation dialog before deleting words, with yes as the
 * positive button and no as the negative.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class DeleteWordsDialogInfo extends ThreeButtonDialogInfo {

    private final int titleResId;
    private final int positiveResId;
    private final int negativeResId;

    /**
     * The ids are set here and never change, so every instance shows the same text.
     */
    public DeleteWordsDialogInfo() {
        super();
        titleResId = R.string.do_you_really_want_to_delete_words;
        positiveResId = R.string.yes;
        negativeResId = R.string.no;
    }

    @Override
    public int getNegativeResId() {
        return negativeResId;
    }

    @Override
    public int getPositiveResId() {
        return positiveResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

}
