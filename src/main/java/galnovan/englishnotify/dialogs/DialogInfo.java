/*
 * Every dialog description has a title; the subclasses add a message, buttons or a list.
 */
package galnovan.englishnotify.dialogs;

import java.io.Serializable;

/**
 * What a dialog shows, by resource ids. InfoDialog shows any of its kinds; it is kept in the
 * dialog's arguments, so it must stay serializable.
 */
public abstract class DialogInfo implements Serializable {

    public abstract int getTitleResId();

}
