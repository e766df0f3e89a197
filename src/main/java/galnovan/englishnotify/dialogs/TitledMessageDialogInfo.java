/*
 * InfoDialog formats the message with getMessageArgs, so subclasses override that only when their
 * message has placeholders.
 */
package galnovan.englishnotify.dialogs;

/**
 * A title and a message, closed with one button.
 */
public abstract class TitledMessageDialogInfo extends DialogInfo {

    public abstract int getMessageResId();

    /** The values of the message's format arguments; none unless a dialog info gives some. */
    public Object[] getMessageArgs() {
        return new Object[0];
    }

}
