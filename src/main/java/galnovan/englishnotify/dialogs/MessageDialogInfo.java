/*
 * Carries a title, a message and the message's format arguments to InfoDialog, which passes
 * getMessageArgs to getString. When no arguments are given, the varargs arrive as an empty array,
 * so a message without placeholders is shown as written.
 */
package galnovan.englishnotify.dialogs;

/**
 * A titled message with the given title and message, and the values of the message's format
 * arguments if it has any.
 */
public final class MessageDialogInfo extends TitledMessageDialogInfo {

    private final int titleResId;
    private final int messageResId;
    private final String[] messageArgs;

    public MessageDialogInfo(int titleResId, int messageResId, String... messageArgs) {
        super();
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.messageArgs = messageArgs;
    }

    @Override
    public int getMessageResId() {
        return messageResId;
    }

    @Override
    public Object[] getMessageArgs() {
        return messageArgs;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }
}
