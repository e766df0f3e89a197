/*
 * Gives a list dialog its array resource of true-answer counts to learn and the string resource
 * that describes that choice.
 */
package galnovan.englishnotify.dialogs;

import galnovan.englishnotify.R;

public final class TrueAnswersCountDialogInfo extends ListDialogInfo {

    private final int arrayResId = R.array.array_true_answers_number_to_learn;
    private final int descResId = R.string.true_answers_number_to_learn_desc;

    public TrueAnswersCountDialogInfo() {
        super();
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
