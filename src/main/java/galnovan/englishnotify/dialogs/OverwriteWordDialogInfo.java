package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

/**
 * Asks whether the user's own word with the same English text is replaced. The positive button
 * reads "yes" and the negative reads "no".
 */
public final class OverwriteWordDialogInfo extends ThreeButtonDialogInfo {

    private final int titleResId = R.string.word_overwrite;
    private final int positiveResId = R.string.yes;
    private final int negativeResId = R.string.no;

    public OverwriteWordDialogInfo() {
        super();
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
