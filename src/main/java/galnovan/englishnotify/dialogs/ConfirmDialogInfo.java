/*
 * Describes a yes or no question for InfoDialog. The caller gives only the title, while the
 * buttons are always the yes and no strings. There is no neutral button, because getNeutralResId
 * keeps ThreeButtonDialogInfo's default of -1.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

/**
 * A question with the given title, answered with yes or no.
 */
public final class ConfirmDialogInfo extends ThreeButtonDialogInfo {

    private final int titleResId;
    private final int positiveResId;
    private final int negativeResId;

    public ConfirmDialogInfo(int titleResId) {
        super();
        this.titleResId = titleResId;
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
