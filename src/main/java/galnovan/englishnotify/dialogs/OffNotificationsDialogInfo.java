/*
 * Title and yes/no button labels for a confirmation dialog shown before notifications are turned
 * off, all held as fixed string resource ids.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class OffNotificationsDialogInfo extends ThreeButtonDialogInfo {

    private final int titleResId = R.string.do_you_really_want_to_off_notifications;
    private final int positiveResId = R.string.yes;
    private final int negativeResId = R.string.no;

    @Override
    public int getNegativeResId() {
        return negativeResId;
    }

    public OffNotificationsDialogInfo() {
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
