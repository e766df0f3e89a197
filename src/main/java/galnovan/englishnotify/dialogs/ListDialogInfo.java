/*
 * InfoDialog fills its list from getArrayResId and titles it with getTitleResId, which forwards to
 * getDescResId.
 */
package galnovan.englishnotify.dialogs;

/**
 * A list of the entries of a string array to choose one from; the description is the title.
 */
public abstract class ListDialogInfo extends DialogInfo {

    public abstract int getArrayResId();

    public abstract int getDescResId();

    @Override
    public int getTitleResId() {
        return getDescResId();
    }

}
