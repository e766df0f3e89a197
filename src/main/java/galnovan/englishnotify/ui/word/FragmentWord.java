/*
 * Adds or edits one word. An id in the arguments selects edit mode, and the fields are then filled
 * once from the word repository. The accept item checks the English text and hands all four fields
 * to createOwnWord. Conflicts come back as commands, and onDialogResult turns the dialog answers
 * into forceUpdateFindWord or into switching voice input off. Translation and voice input take an
 * input together with its language spinner, so both work in either direction, and the spinner
 * position picks the code from array_word_language_codes.
 */
package galnovan.englishnotify.ui.word;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.PresenterFactory;
import galnovan.englishnotify.common.Repositories;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.AbstractWordBinding;
import galnovan.englishnotify.dialogs.InfoDialog;
import galnovan.englishnotify.dialogs.ConfirmDialogInfo;
import galnovan.englishnotify.dialogs.VoiceInputErrorDialogInfo;
import galnovan.englishnotify.preferences.PreferenceStore;
import galnovan.englishnotify.ui.categories.CategoryListAdapter;

/**
 * Adds an own word, or edits the word whose id arrives in the arguments ({@link #KEY_WORD_ID}).
 * The accept item saves through the view model; the word's id is its English text.
 */
public final class FragmentWord extends BaseViewModelFragment<ViewModelWord, AbstractWordBinding>
        implements InfoDialog.ResultListener {

    /** The argument naming the word to edit (its id); without it a new word is added. */
    public static final String KEY_WORD_ID = "word_id";

    /**
     * It has the same value as the command that opens this dialog, and it tells onDialogResult
     * that a positive answer means overwrite.
     */
    private static final int REQUEST_OVERWRITE = 1351;
    private static final int REQUEST_VOICE_INPUT_ERROR = 1;

    private CategoryListAdapter adapter;
    /** The input a running voice recognition writes into. */
    private TextInputEditText voiceTarget;

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment starts.
     */
    private final ActivityResultLauncher<Intent> voiceInput = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled recognition, missing data or no target leaves the input as it is.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || voiceTarget == null) return;
                ArrayList<String> texts = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first entry, the recognizer's best match, is used.
                if (texts != null && !texts.isEmpty()) voiceTarget.setText(texts.get(0));
            });

    private String getWordId() {
        Bundle args = getArguments();
        String id = args == null ? null : args.getString(KEY_WORD_ID);
        // A missing argument or key comes back empty, and every caller treats an empty id as
        // adding a new word.
        return id == null ? "" : id;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_word;
    }

    @NonNull
    @Override
    public Class<ViewModelWord> getViewModelClass() {
        return ViewModelWord.class;
    }

    @NonNull
    @Override
    public PresenterFactory getViewModelFactory() {
        return AppContainer.instance.getPresenterFactory();
    }

    @Override
    protected int getToolbarTitleResId() {
        return getWordId().isEmpty() ? R.string.word_title_add : R.string.word_title_edit;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_accept;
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
        AbstractWordBinding binding = getBinding();
        if (binding == null) return;
        binding.setViewModel(getViewModel());

        adapter = new CategoryListAdapter(getViewModel());
        // Without an item animator, changed rows are redrawn in place rather than animated.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        // The list is observed with the view lifecycle owner, so updates stop when the view is
        // destroyed.
        getViewModel().getCategories().observe(getViewLifecycleOwner(), adapter::submitList);

        // Own categories are for subscribers: the list and the own-category input take no choice
        // otherwise, and touching them asks for the subscription.
        getViewModel().getSubscribed().observe(getViewLifecycleOwner(), isEnabled -> {
            // Each emission sets selectability from the value. The clear callback and the click on
            // the own-category input ask for the subscription whatever the value is.
            adapter.setSelectable(isEnabled);
            adapter.setClearCallback(() -> {
                getViewModel().requestSubscription();
                return Unit.INSTANCE;
            });
            binding.textInputOwnCategory.setOnClickListener(v -> getViewModel().requestSubscription());
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AbstractWordBinding binding = getBinding();
        if (binding == null) return;

        // After recreation the inputs keep their restored text, so they are filled only on the
        // first creation, and only when editing.
        if (savedInstanceState == null && !getWordId().isEmpty()) {
            // The edited word's texts fill the fields once the stored words are there.
            LiveData<List<Word>> words = Repositories.instance.getWordRepository(requireContext()).getWords();
            words.observe(getViewLifecycleOwner(), new Observer<List<Word>>() {
                @Override
                public void onChanged(List<Word> list) {
                    // A null list counts as empty, and the observer keeps waiting for a later
                    // list.
                    for (Word word : list == null ? Collections.<Word>emptyList() : list) {
                        if (word.getId().equals(getWordId())) {
                            // Removing itself at the first match keeps later changes to the words
                            // from overwriting what the user has typed since.
                            words.removeObserver(this);
                            binding.textInputWord.setText(word.getEng());
                            binding.textInputTranscription.setText(word.getTranscription());
                            binding.textInputTranslation.setText(word.getRus());
                            return;
                        }
                    }
                }
            });
        }
        // Loads the categories and, when editing, the word's own one.
        getViewModel().updateFindWord(getWordId());

        // The spinners show the stored positions before their listeners are attached.
        binding.spinnerWordLanguage.setSelection(PreferenceStore.instance.getSelectedLocaleWord(App.appContext));
        binding.spinnerWordLanguageTranslation.setSelection(PreferenceStore.instance.getSelectedLocaleTranslation(App.appContext));
        binding.spinnerWordLanguage.setOnItemSelectedListener(new LanguageListener(true));
        binding.spinnerWordLanguageTranslation.setOnItemSelectedListener(new LanguageListener(false));

        // Both translate buttons are shown or hidden together, depending on getCanUseTranslation.
        int translateVisibility = getViewModel().getCanUseTranslation() ? View.VISIBLE : View.GONE;
        binding.imageWordTranslate.setVisibility(translateVisibility);
        binding.imageWordTranslateTranslation.setVisibility(translateVisibility);
        // The word's button translates the word into the translation field, and the translation's
        // button works the other way round.
        binding.imageWordTranslate.setOnClickListener(v -> translate(binding.textInputWord, binding.spinnerWordLanguage,
                binding.textInputTranslation, binding.spinnerWordLanguageTranslation, binding.imageWordTranslate,
                binding.progressBarWordTranslate));
        binding.imageWordTranslateTranslation.setOnClickListener(v -> translate(binding.textInputTranslation,
                binding.spinnerWordLanguageTranslation, binding.textInputWord, binding.spinnerWordLanguage,
                binding.imageWordTranslateTranslation, binding.progressBarWordTranslateTranslation));

        // The microphones show only when the preference allows it, and the preference is read
        // again for each new view.
        setVoiceInputVisible(PreferenceStore.instance.isVoiceInput(App.appContext));
        binding.imageWordMicrophone.setOnClickListener(v -> startVoiceInput(binding.textInputWord, binding.spinnerWordLanguage));
        binding.imageWordMicrophoneTranslation.setOnClickListener(v -> startVoiceInput(binding.textInputTranslation,
                binding.spinnerWordLanguageTranslation));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_menu_accept) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void handleCommand(int command) {
        AbstractWordBinding binding = getBinding();
        switch (command) {
            case 1345: // the English word exists and is not the user's
                if (binding != null) binding.containerTextWordInputWord.setError(getString(R.string.word_already_exists));
                break;
            case 1351: // the English word is the user's own: replace it?
                // The user's answer comes back to onDialogResult under REQUEST_OVERWRITE.
                InfoDialog.show(this, new ConfirmDialogInfo(R.string.word_overwrite), REQUEST_OVERWRITE);
                break;
            default:
                super.handleCommand(command);
                break;
        }
    }

    /** The English text is required; the rest may stay empty. */
    private void save() {
        AbstractWordBinding binding = getBinding();
        if (binding == null) return;

        String eng = String.valueOf(binding.textInputWord.getText());
        // An empty English text only sets the error, and nothing reaches the view model.
        if (eng.isEmpty()) {
            binding.containerTextWordInputWord.setError(getString(R.string.word_should_not_be_empty));
            return;
        }
        // An earlier error is cleared before every save that passes the check.
        binding.containerTextWordInputWord.setError(null);
        getViewModel().createOwnWord(eng, String.valueOf(binding.textInputTranscription.getText()),
                String.valueOf(binding.textInputTranslation.getText()), String.valueOf(binding.textInputOwnCategory.getText()));
    }

    private static String getLanguageCode(Spinner spinner) {
        String[] codes = spinner.getResources().getStringArray(R.array.array_word_language_codes);
        int position = spinner.getSelectedItemPosition();
        // A position of -1 (nothing selected) or one past the array's end falls back to the first
        // code; with three codes, position 5 gives codes[0].
        return codes[position >= 0 && position < codes.length ? position : 0];
    }

    /** Translates the text of one input into the other's language and writes it there. */
    private void translate(TextInputEditText from, Spinner fromLanguage, TextInputEditText to, Spinner toLanguage,
                           ImageView button, ProgressBar progress) {
        // INVISIBLE rather than GONE keeps the button's space while the progress bar runs. The
        // button comes back when the callback runs, with or without a result.
        button.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        getViewModel().onClickTranslate(String.valueOf(from.getText()), getLanguageCode(fromLanguage),
                getLanguageCode(toLanguage), translatedText -> {
                    progress.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                    // A null result leaves the target untouched, and nothing is written once the
                    // view is gone.
                    if (translatedText != null && getBinding() != null) to.setText(translatedText);
                    return Unit.INSTANCE;
                });
    }

    private void startVoiceInput(TextInputEditText target, Spinner language) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, getLanguageCode(language));
        // The target is set just before launching, so the result lands in the input whose
        // microphone was tapped last.
        voiceTarget = target;
        try {
            voiceInput.launch(intent);
        } catch (ActivityNotFoundException e) {
            // No speech recognizer: "hide" turns voice input off (onDialogResult).
            InfoDialog.show(this, new VoiceInputErrorDialogInfo(), REQUEST_VOICE_INPUT_ERROR);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int which) {
        // Any answer other than the positive button does nothing.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        if (requestCode == REQUEST_OVERWRITE) {
            getViewModel().forceUpdateFindWord();
        } else if (requestCode == REQUEST_VOICE_INPUT_ERROR) {
            // The stored preference keeps the microphones hidden on later views, and
            // setVoiceInputVisible hides them on this view right away.
            PreferenceStore.instance.setVoiceInput(false, App.appContext);
            setVoiceInputVisible(false);
        }
    }

    private void setVoiceInputVisible(boolean visible) {
        AbstractWordBinding binding = getBinding();
        // Dialog results can arrive when there is no view, and then nothing is changed.
        if (binding == null) return;
        binding.imageWordMicrophone.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.imageWordMicrophoneTranslation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Keeps the chosen word or translation language. */
    private static final class LanguageListener implements AdapterView.OnItemSelectedListener {

        private final boolean isWord;

        LanguageListener(boolean isWord) {
            this.isWord = isWord;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (isWord) {
                // The spinner position is stored, not the language code, so reordering
                // array_word_language_codes changes what the stored positions mean.
                PreferenceStore.instance.setSelectedLocaleWord(position, App.appContext);
            } else {
                PreferenceStore.instance.setSelectedLocaleTranslation(position, App.appContext);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
