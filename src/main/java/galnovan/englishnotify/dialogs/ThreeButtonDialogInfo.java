/*
 * Subclasses must give the positive and negative labels. InfoDialog adds a neutral button only
 * when a subclass overrides getNeutralResId.
 */
package galnovan.englishnotify.dialogs;

/**
 * A question with a positive and a negative button, and a neutral third one when its id is not -1.
 */
public abstract class ThreeButtonDialogInfo extends DialogInfo {

    public abstract int getPositiveResId();

    public abstract int getNegativeResId();

    public int getNeutralResId() {
        return -1;
    }

}
