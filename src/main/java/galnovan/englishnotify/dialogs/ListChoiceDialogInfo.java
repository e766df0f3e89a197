/*
 * Holds a string array id and a description id for InfoDialog's list. Through ListDialogInfo the
 * description also serves as the title, and the chosen index comes back as which.
 */
package galnovan.englishnotify.dialogs;

/**
 * A list of a string array's entries to choose one from, under the given description.
 */
public final class ListChoiceDialogInfo extends ListDialogInfo {

    private final int arrayResId;
    private final int descResId;

    public ListChoiceDialogInfo(int arrayResId, int descResId) {
        super();
        this.arrayResId = arrayResId;
        this.descResId = descResId;
    }

    @Override
    public int getArrayResId() {
        return arrayResId;
    }

    @Override
    public int getDescResId() {
        return descResId;
    }
}
