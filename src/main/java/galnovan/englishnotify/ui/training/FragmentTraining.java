/*
 * Runs one training screen. It binds ViewModelTraining to the layout and sends the typed answer to
 * submitAnswer from both the Next button and the keyboard's action. It loads words only when the
 * view model has none yet. The view model answers with numbered commands, and handleCommand turns
 * them into the result text, the learned-status line, a scroll of the word row and spoken text. A
 * TextToSpeech engine lives from onViewCreated to onDestroyView, and speak drops any request
 * outside that span.
 */
package galnovan.englishnotify.ui.training;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.TrainingViewModelFactory;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.AbstractTrainingBinding;
import galnovan.englishnotify.preferences.PreferenceStore;

/**
 * One training session over the words of the category and direction chosen in the training
 * settings: a question, the typed answer, its result, and a row with the state of each word.
 */
public final class FragmentTraining extends BaseViewModelFragment<ViewModelTraining, AbstractTrainingBinding> {

    /**
     * Set only between onViewCreated and onDestroyView; while it is null nothing is spoken.
     */
    private TextToSpeech textToSpeech;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_training;
    }

    @NonNull
    @Override
    public TrainingViewModelFactory getViewModelFactory() {
        return AppContainer.instance.createTrainingViewModelFactory(requireContext());
    }

    @NonNull
    @Override
    public Class<ViewModelTraining> getViewModelClass() {
        return ViewModelTraining.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.words_training;
    }

    @Override
    protected int getNavigationIconResId() {
        return R.drawable.ic_back;
    }

    @Override
    protected Function0<Unit> getNavigationAction() {
        return () -> {
            // No case in handleCommand matches 790, so the back icon's command goes on to the base
            // class.
            handleCommand(790);
            return Unit.INSTANCE;
        };
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        AbstractTrainingBinding binding = getBinding();
        // Without a binding nothing is wired, and the first load of words is skipped as well.
        if (binding == null) return;
        ViewModelTraining viewModel = getViewModel();
        binding.setViewModel(viewModel);
        binding.setNextClickListener(v -> viewModel.submitAnswer(binding.editText.getText().toString()));
        binding.setOneMoreClickListener(v -> viewModel.restart());
        // Returning true marks every editor action as handled, whatever its actionId, so the
        // keyboard's own handling of that action does not run.
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            viewModel.submitAnswer(binding.editText.getText().toString());
            return true;
        });

        // The view model outlives a recreated view, so the words are loaded only into a new one,
        // with the direction and category stored by the training settings.
        Integer wordsCount = viewModel.getWordsCount().getValue();
        // A null count is treated like zero, so a view model that has not counted its words yet
        // also loads.
        if (wordsCount == null || wordsCount == 0) {
            viewModel.setMode(PreferenceStore.instance.getTrainingLanguage(requireContext()));
            viewModel.setWordsSource(PreferenceStore.instance.getTrainingCategory(requireContext()));
            viewModel.loadWords();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The init callback ignores its status, so speaking is still tried if the engine failed to
        // start. Every new view gets a fresh engine.
        textToSpeech = new TextToSpeech(requireContext(), status -> {});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (textToSpeech != null) {
            // shutdown releases the engine, and setting the field to null keeps a late command
            // from speaking through it.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    @Override
    protected void handleCommand(int command) {
        AbstractTrainingBinding binding = getBinding();
        switch (command) {
            case 1346: // an answer was checked: its result, and the input is cleared
                if (binding == null) return;
                binding.editText.setText("");
                // The text comes from resultState as it stands when the command arrives, mapped by
                // getResultResId.
                binding.textResult.setText(getResultResId(getViewModel().getResultState().getValue()));
                break;
            case 1347: // the word became learned
                if (binding != null) binding.textLearnedStatus.setText(R.string.training_word_learned);
                break;
            case 1352: // a learned word was answered wrong and returns to learning
                if (binding != null) binding.textLearnedStatus.setText(R.string.training_word_returned);
                break;
            case 1350: // the next word (or the restarted first one) is shown
                if (binding == null) return;
                binding.editText.setText("");
                binding.textResult.setText("");
                binding.textLearnedStatus.setText("");
                Integer index = getViewModel().getCurrentIndex().getValue();
                // The row scrolls one radioButton0 width per word and stops after nine steps. With
                // 120-pixel buttons, index 4 scrolls to 480, index 15 is capped at 9 and scrolls
                // to 1080, and a null index goes back to 0.
                int position = index != null ? Math.min(index, 9) : 0;
                binding.horizontalScrollView.smoothScrollTo(binding.radioButton0.getWidth() * position, 0);
                break;
            case 1271: // pronounce the current word
                Word word = getViewModel().getCurrentWord();
                if (word != null) speak(word.getEng(), Locale.ENGLISH);
                break;
            case 1348: // (re)play the question
                String question = getViewModel().getQuestionText().getValue();
                // The question is read in English when it is asked from English, and otherwise
                // with the Russian locale.
                speak(question, getViewModel().getQuestionFromEnglish() ? Locale.ENGLISH : new Locale("ru"));
                break;
            default:
                super.handleCommand(command);
                break;
        }
    }

    private static int getResultResId(Integer resultState) {
        // Null counts as 0 and so shows the wrong-answer text, as does any value other than 1, 2
        // and 3; for example, 3 maps to training_result_empty.
        int state = resultState != null ? resultState : 0;
        switch (state) {
            case 1: return R.string.training_result_correct;
            case 2: return R.string.training_result_learned;
            case 3: return R.string.training_result_empty;
            default: return R.string.training_result_wrong;
        }
    }

    private void speak(String text, Locale locale) {
        if (textToSpeech == null || text == null || text.isEmpty()) return;
        // The language is set before every utterance because the question and the English word may
        // need different locales.
        textToSpeech.setLanguage(locale);
        // QUEUE_FLUSH cuts off whatever is still being spoken, so a repeated tap replays from the
        // start instead of queueing behind the last one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "training");
    }
}
