/*
 * Title and button labels for the voice input error dialog. Unlike the yes/no confirmations, its
 * positive button uses the hide string.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class VoiceInputErrorDialogInfo extends ThreeButtonDialogInfo {

    private final int titleResId = R.string.voice_input_error;
    private final int positiveResId = R.string.hide;
    private final int negativeResId = R.string.no;

    @Override
    public int getNegativeResId() {
        return negativeResId;
    }

    public VoiceInputErrorDialogInfo() {
        super();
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
