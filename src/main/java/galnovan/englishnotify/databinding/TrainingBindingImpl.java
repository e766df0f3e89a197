/*
 * Binds the training screen's views to a ViewModelTraining through 33 observed LiveData fields and
 * three variables: two click listeners and the view model. Setters and LiveData changes OR a bit
 * into mDirtyFlags and ask for a rebind. executeBindings then takes the flags under the lock,
 * reads every LiveData (registering each one as an observed field) and writes only the views whose
 * bits are set. A new view model or a full rebind rewrites every view, because isDirty and the
 * listener checks include those bits. The ten radio buttons and stage bars are kept as parallel
 * arrays and handled by index.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import galnovan.englishnotify.R;
import galnovan.englishnotify.ui.training.ViewModelTraining;

public class TrainingBindingImpl extends AbstractTrainingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 33 are bound views found by their tags; slots 34 to 37 are views found only by
     * id. The 38 passed below covers slots 0 to 37.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_scroll_view, 34);
        sViewsWithIds.put(R.id.text_view_6, 35);
        sViewsWithIds.put(R.id.text_view_7, 36);
        sViewsWithIds.put(R.id.spinner, 37);
    }

    // Local field ids 0 to 32 are the observed LiveData, in the order executeBindings registers
    // them; each one's dirty bit is 1 << id. The bits above them are the variables.
    private static final int FIELD_COUNT = 33;
    /**
     * The variable bits 33 to 36 sit just above the 33 field bits, so no 1L << id for a field
     * overlaps them, and all 37 bits fit in one long.
     */
    private static final long NEXT_CLICK_LISTENER = 1L << 33;
    private static final long ONE_MORE_CLICK_LISTENER = 1L << 34;
    private static final long VIEW_MODEL = 1L << 35;
    private static final long ALL = 1L << 36;

    /**
     * radioButtons and stageViews are parallel: index i in both is the same cell, whose stage is
     * read from LiveData field 3 + i.
     */
    private final MaterialRadioButton[] radioButtons;
    private final View[] stageViews;
    /**
     * With -1 every bit is set until the constructor's invalidateAll replaces it with ALL alone.
     */
    private long mDirtyFlags = -1L;

    public TrainingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private TrainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts give each field of AbstractTrainingBinding its slot. Radio buttons take the
        // even slots 2 to 20 and stage views the odd slots 3 to 21, so cell i uses slots 2 + 2i
        // and 3 + 2i; for example, cell 4 uses slots 10 and 11.
        super(bindingComponent, root, FIELD_COUNT
            , (MaterialButton) bindings[32]
            , (MaterialButton) bindings[33]
            , (EditText) bindings[27]
            , (HorizontalScrollView) bindings[34]
            , (ImageView) bindings[24]
            , (ImageView) bindings[23]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[30]
            , (ProgressBar) bindings[31]
            , (MaterialRadioButton) bindings[2]
            , (MaterialRadioButton) bindings[4]
            , (MaterialRadioButton) bindings[6]
            , (MaterialRadioButton) bindings[8]
            , (MaterialRadioButton) bindings[10]
            , (MaterialRadioButton) bindings[12]
            , (MaterialRadioButton) bindings[14]
            , (MaterialRadioButton) bindings[16]
            , (MaterialRadioButton) bindings[18]
            , (MaterialRadioButton) bindings[20]
            , (Spinner) bindings[37]
            , (TextView) bindings[1]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[7]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[13]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[19]
            , (View) bindings[21]
            );
        // The arrays are built after super() has set the base fields, so they hold the bound
        // views, and both the constructor and executeBindings can walk the cells by index.
        radioButtons = new MaterialRadioButton[] {radioButton0, radioButton1, radioButton2,
                radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8,
                radioButton9};
        stageViews = new View[] {view0, view1, view2, view3, view4, view5, view6, view7, view8,
                view9};
        // Tags used to locate bound views are cleared, then the root is tagged with this binding.
        this.buttonNext.setTag(null);
        this.buttonOneMore.setTag(null);
        this.editText.setTag(null);
        this.imageListen.setTag(null);
        this.imageReplay.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.progressBarLearn.setTag(null);
        this.progressBarLearnSecondary.setTag(null);
        for (int i = 0; i < 10; i++) {
            radioButtons[i].setTag(null);
            stageViews[i].setTag(null);
        }
        this.textProgress.setTag(null);
        this.textQuestion.setTag(null);
        this.textTranscription.setTag(null);
        this.textTranslation.setTag(null);
        this.textAnswerState.setTag(null);
        this.textYourAnswer.setTag(null);
        setRootTag(root);
        // This leaves only ALL set, so the first pass writes every view and registers all 33
        // LiveData.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit alone; every check in executeBindings includes it.
            mDirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNextClickListener(View.OnClickListener nextClickListener) {
        // The field is written outside the lock and only the bit is set under it. The next pass
        // uses the bit to reset buttonNext's listener, and notifyPropertyChanged reports the
        // change by the variable's id.
        this.mNextClickListener = nextClickListener;
        synchronized(this) {
            mDirtyFlags |= NEXT_CLICK_LISTENER;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOneMoreClickListener(View.OnClickListener oneMoreClickListener) {
        this.mOneMoreClickListener = oneMoreClickListener;
        synchronized(this) {
            mDirtyFlags |= ONE_MORE_CLICK_LISTENER;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ViewModelTraining ViewModel) {
        // VIEW_MODEL makes every isDirty check true, so the next pass re-reads all 33 LiveData
        // from the new model, rewrites every view and reattaches the digit, listen and replay
        // listeners. A null model detaches them and shows no cells.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the LiveData value itself changed.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < FIELD_COUNT) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that lands during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelTraining viewModel = mViewModel;
        boolean viewModelDirty = (dirtyFlags & (VIEW_MODEL | ALL)) != 0;

        // Every LiveData is registered on each pass (a registration of the same LiveData is kept
        // as it is), so a new view model moves all observers to its fields.
        String progressText = value(0, viewModel != null ? viewModel.getProgressText() : null);
        // Without a view model, or before a LiveData holds a value, safeUnbox turns the missing
        // value into 0 or false. wordsCount is then 0, so every cell is hidden.
        int currentIndex = safeUnbox((Integer) value(1, viewModel != null ? viewModel.getCurrentIndex() : null));
        int wordsCount = safeUnbox((Integer) value(2, viewModel != null ? viewModel.getWordsCount() : null));
        // stages[i] comes from local field 3 + i, so the ten stage fields occupy ids 3 to 12, and
        // the next field read takes id 13.
        int[] stages = new int[10];
        for (int i = 0; i < 10; i++) {
            stages[i] = safeUnbox((Integer) value(3 + i, viewModel != null ? stageProgress(viewModel, i) : null));
        }
        String questionText = value(13, viewModel != null ? viewModel.getQuestionText() : null);
        boolean questionVisible = safeUnbox((Boolean) value(14, viewModel != null ? viewModel.getQuestionVisible() : null));
        boolean replayVisible = safeUnbox((Boolean) value(15, viewModel != null ? viewModel.getReplayVisible() : null));
        boolean listenVisible = safeUnbox((Boolean) value(16, viewModel != null ? viewModel.getListenVisible() : null));
        String transcriptionText = value(17, viewModel != null ? viewModel.getTranscriptionText() : null);
        boolean translationVisible = safeUnbox((Boolean) value(18, viewModel != null ? viewModel.getTranslationVisible() : null));
        String translationText = value(19, viewModel != null ? viewModel.getTranslationText() : null);
        boolean answerInputVisible = safeUnbox((Boolean) value(20, viewModel != null ? viewModel.getAnswerInputVisible() : null));
        String answerStateText = value(21, viewModel != null ? viewModel.getAnswerStateText() : null);
        boolean answerStateVisible = safeUnbox((Boolean) value(22, viewModel != null ? viewModel.getAnswerStateVisible() : null));
        String yourAnswerText = value(23, viewModel != null ? viewModel.getYourAnswerText() : null);
        boolean yourAnswerVisible = safeUnbox((Boolean) value(24, viewModel != null ? viewModel.getYourAnswerVisible() : null));
        int learnProgress = safeUnbox((Integer) value(25, viewModel != null ? viewModel.getLearnProgress() : null));
        boolean learnProgressVisible = safeUnbox((Boolean) value(26, viewModel != null ? viewModel.getLearnProgressVisible() : null));
        int learnProgressSecondary = safeUnbox((Integer) value(27, viewModel != null ? viewModel.getLearnProgressSecondary() : null));
        boolean learnProgressSecondaryVisible = safeUnbox((Boolean) value(28, viewModel != null ? viewModel.getLearnProgressSecondaryVisible() : null));
        String nextButtonText = value(29, viewModel != null ? viewModel.getNextButtonText() : null);
        boolean nextEnabled = safeUnbox((Boolean) value(30, viewModel != null ? viewModel.getNextEnabled() : null));
        String secondaryButtonText = value(31, viewModel != null ? viewModel.getSecondaryButtonText() : null);
        boolean oneMoreVisible = safeUnbox((Boolean) value(32, viewModel != null ? viewModel.getOneMoreVisible() : null));

        if (isDirty(dirtyFlags, 0)) {
            TextViewBindingAdapter.setText(this.textProgress, progressText);
        }
        // One cell per word: the radio button is checked on the current word, and the bar under
        // it shows that word's answer state (0 unanswered, 1 correct, 2 wrong). Cells past the
        // word count are hidden.
        for (int i = 0; i < 10; i++) {
            // A change in the current index or the word count rewrites all ten cells, while a
            // stage change rewrites only its own cell. For example, with wordsCount 4 and
            // currentIndex 2, cells 0 to 3 show, only radio 2 is checked, and cells 4 to 9 are
            // hidden. A stage value other than 1 or 2 paints the none color.
            if (isDirty(dirtyFlags, 1) || isDirty(dirtyFlags, 2) || isDirty(dirtyFlags, 3 + i)) {
                int visibility = i < wordsCount ? View.VISIBLE : View.GONE;
                radioButtons[i].setVisibility(visibility);
                stageViews[i].setVisibility(visibility);
                CompoundButtonBindingAdapter.setChecked(radioButtons[i], i == currentIndex);
                stageViews[i].setBackgroundResource(stages[i] == 1 ? R.color.training_answer_correct
                        : stages[i] == 2 ? R.color.training_answer_wrong : R.color.training_answer_none);
            }
        }
        if (isDirty(dirtyFlags, 13) || isDirty(dirtyFlags, 14)) {
            TextViewBindingAdapter.setText(this.textQuestion, questionText);
            // Unlike the other views here, which use GONE, the question hides as INVISIBLE and
            // keeps its space in the layout.
            this.textQuestion.setVisibility(questionVisible ? View.VISIBLE : View.INVISIBLE);
        }
        if (isDirty(dirtyFlags, 15)) {
            this.imageReplay.setVisibility(replayVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 16)) {
            this.imageListen.setVisibility(listenVisible ? View.VISIBLE : View.GONE);
        }
        // Transcription and translation share the translationVisible flag, so a change in any of
        // the three fields rewrites both views.
        if (isDirty(dirtyFlags, 17) || isDirty(dirtyFlags, 18) || isDirty(dirtyFlags, 19)) {
            TextViewBindingAdapter.setText(this.textTranscription, transcriptionText);
            TextViewBindingAdapter.setText(this.textTranslation, translationText);
            this.textTranscription.setVisibility(translationVisible ? View.VISIBLE : View.GONE);
            this.textTranslation.setVisibility(translationVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 20)) {
            this.editText.setVisibility(answerInputVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 21) || isDirty(dirtyFlags, 22)) {
            TextViewBindingAdapter.setText(this.textAnswerState, answerStateText);
            this.textAnswerState.setVisibility(answerStateVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 23) || isDirty(dirtyFlags, 24)) {
            TextViewBindingAdapter.setText(this.textYourAnswer, yourAnswerText);
            this.textYourAnswer.setVisibility(yourAnswerVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 25) || isDirty(dirtyFlags, 26)) {
            // ProgressBar clamps a value outside 0 to its max, so an out-of-range learnProgress
            // shows as an empty or full bar.
            this.progressBarLearn.setProgress(learnProgress);
            this.progressBarLearn.setVisibility(learnProgressVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 27) || isDirty(dirtyFlags, 28)) {
            this.progressBarLearnSecondary.setProgress(learnProgressSecondary);
            this.progressBarLearnSecondary.setVisibility(learnProgressSecondaryVisible ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 29) || isDirty(dirtyFlags, 30)) {
            // buttonNext is never hidden here; only its text and enabled state follow the view
            // model.
            TextViewBindingAdapter.setText(this.buttonNext, nextButtonText);
            this.buttonNext.setEnabled(nextEnabled);
        }
        if (isDirty(dirtyFlags, 31) || isDirty(dirtyFlags, 32)) {
            TextViewBindingAdapter.setText(this.buttonOneMore, secondaryButtonText);
            this.buttonOneMore.setVisibility(oneMoreVisible ? View.VISIBLE : View.GONE);
        }
        // These listeners are not LiveData, so they are reattached only when the view model
        // changes or on a full rebind.
        if (viewModelDirty) {
            for (int i = 0; i < 10; i++) {
                radioButtons[i].setOnClickListener(viewModel != null ? digitListener(viewModel, i) : null);
            }
            this.imageListen.setOnClickListener(viewModel != null ? viewModel.getPronounceListener() : null);
            this.imageReplay.setOnClickListener(viewModel != null ? viewModel.getReplayListener() : null);
        }
        // The two button listeners are binding variables, not part of the view model, so only
        // their setters' bits or ALL reset them; a null listener detaches the click handler.
        if ((dirtyFlags & (NEXT_CLICK_LISTENER | ALL)) != 0) {
            this.buttonNext.setOnClickListener(mNextClickListener);
        }
        if ((dirtyFlags & (ONE_MORE_CLICK_LISTENER | ALL)) != 0) {
            this.buttonOneMore.setOnClickListener(mOneMoreClickListener);
        }
    }

    /** A field's views are written when its LiveData changed, or on a new view model or full rebind. */
    private static boolean isDirty(long dirtyFlags, int localFieldId) {
        // For example, dirtyFlags equal to VIEW_MODEL (1L << 35) is dirty for every field id,
        // while 1L << 14 is dirty only for id 14.
        return (dirtyFlags & ((1L << localFieldId) | VIEW_MODEL | ALL)) != 0;
    }

    /** Registers the LiveData as local field localFieldId and returns its current value. */
    private <T> T value(int localFieldId, LiveData<T> liveData) {
        // The LiveData is registered again on every call, so the field follows whichever LiveData
        // the current model gives. A null LiveData yields null, which the callers' safeUnbox turns
        // into 0 or false.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    /**
     * Maps cell i to its stage LiveData. Only 0 to 9 are passed in, and every i above 8 gets
     * getStageOtherProgress.
     */
    private static MutableLiveData<Integer> stageProgress(ViewModelTraining viewModel, int i) {
        switch (i) {
            case 0: return viewModel.getStage0Progress();
            case 1: return viewModel.getStage1Progress();
            case 2: return viewModel.getStage2Progress();
            case 3: return viewModel.getStage3Progress();
            case 4: return viewModel.getStage4Progress();
            case 5: return viewModel.getStage5Progress();
            case 6: return viewModel.getStage6Progress();
            case 7: return viewModel.getStage7Progress();
            case 8: return viewModel.getStage8Progress();
            default: return viewModel.getStageOtherProgress();
        }
    }

    /**
     * Maps cell i to its click listener. Every i above 8 gets getDigit9Listener.
     */
    private static View.OnClickListener digitListener(ViewModelTraining viewModel, int i) {
        switch (i) {
            case 0: return viewModel.getDigit0Listener();
            case 1: return viewModel.getDigit1Listener();
            case 2: return viewModel.getDigit2Listener();
            case 3: return viewModel.getDigit3Listener();
            case 4: return viewModel.getDigit4Listener();
            case 5: return viewModel.getDigit5Listener();
            case 6: return viewModel.getDigit6Listener();
            case 7: return viewModel.getDigit7Listener();
            case 8: return viewModel.getDigit8Listener();
            default: return viewModel.getDigit9Listener();
        }
    }
}
