package galnovan.englishnotify.dialogs;

/**
 * A title and a message, closed with one button.
 */
public abstract class TitledMessageDialogInfo extends DialogInfo {

    public abstract int getMessageResId();

}
