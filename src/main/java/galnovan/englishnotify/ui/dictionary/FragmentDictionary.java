/*
 * Shows one dictionary page. The type comes from the fragment arguments and goes to the view model
 * factory, and the word list observed from that view model feeds a WordListAdapter. Commands from
 * the view model open the tag and sort dialogs or the selected word, and the dialogs write their
 * choices back to it. The container calls search and deleteSelectedWords on the page. Deletion
 * asks through an InfoDialog and acts in onDialogResult on the adapter's checked words.
 */
package galnovan.englishnotify.ui.dictionary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.SortType;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.AbstractWordListBinding;
import galnovan.englishnotify.dialogs.DeleteWordsDialogInfo;
import galnovan.englishnotify.dialogs.InfoDialog;
import galnovan.englishnotify.dialogs.NotificationCategoriesDialog;
import galnovan.englishnotify.ui.word.FragmentWord;
import galnovan.englishnotify.viewmodel.dictionary.ViewModelDictionary;

/**
 * One page of the dictionary: the words of one DictionaryType with the tag filter, the sort order
 * and the "show own words" switch above them, and the add-word main action.
 */
public final class FragmentDictionary extends BaseViewModelFragment<ViewModelDictionary, AbstractWordListBinding>
        implements InfoDialog.ResultListener {

    private static final String KEY_TYPE = "dictionary_type";
    private static final int REQUEST_DELETE_WORDS = 1;

    private WordListAdapter adapter;

    public FragmentDictionary() {
        super();
    }

    public static FragmentDictionary newInstance(DictionaryType type) {
        FragmentDictionary fragment = new FragmentDictionary();
        Bundle args = new Bundle();
        // The type is stored as its ordinal, so getType depends on the enum order staying as it
        // was when the page was created.
        args.putInt(KEY_TYPE, type.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    private DictionaryType getType() {
        Bundle args = getArguments();
        // Without arguments the first type is used, which is ALL in the current order.
        return DictionaryType.values()[args == null ? 0 : args.getInt(KEY_TYPE)];
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dictionary;
    }

    /** The pages' views are made after the container's, so the main action (add a word) is theirs. */
    @Override
    protected int getMainMenuResId() {
        return R.menu.menu_main_dictionary;
    }

    @Override
    protected View.OnClickListener getMainMenuClickListener() {
        // No arguments go along, so the word screen gets no word id.
        return v -> navigateTo(R.id.fragmentWord, null);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return AppContainer.instance.getDictionaryViewModelFactory(getType(), requireContext());
    }

    @Override
    public Class<ViewModelDictionary> getViewModelClass() {
        return ViewModelDictionary.class;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // A new adapter is made for each view, so checked words do not survive a recreated view.
        adapter = new WordListAdapter(getViewModel());
        AbstractWordListBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.setViewModel(getViewModel());
        binding.recyclerViewWords.setAdapter(adapter);
        binding.checkBox.setOnCheckedChangeListener(getViewModel().getCheckedChangeListener());

        // The observer is tied to the view's lifecycle, so a recreated view does not leave an
        // older observer running.
        getViewModel().getFilteredWordsLiveData().observe(getViewLifecycleOwner(), this::onWordsChanged);
    }

    private void onWordsChanged(List<Word> words) {
        // The adapter first drops checked ids that are no longer in the list.
        adapter.submitList(words);
        AbstractWordListBinding binding = getBinding();
        // The list shows when there are words, the "no words" text otherwise.
        if (binding != null) binding.setHasWords(words != null && !words.isEmpty());
    }

    @Override
    protected void handleCommand(int command) {
        // Command numbers come from the view model; any other command goes to the base fragment.
        switch (command) {
            case 1001:
                showTagsDialog();
                break;
            case 1002:
                showSortDialog();
                break;
            case 1340:
                openWord(getViewModel().getSelectedWord());
                break;
            default:
                super.handleCommand(command);
        }
    }

    /** The container's search: the page's words matching the (lowercase) text. */
    public void search(String text) {
        // Text that arrives before the view model exists is dropped and not replayed later.
        if (isViewModelInitialized()) getViewModel().search(text);
    }

    private void showTagsDialog() {
        HashSet<String> checked = getViewModel().getTags().getValue();
        Bundle args = new Bundle();
        args.putStringArray("items", getViewModel().getAllTags().toArray(new String[0]));
        // A null tag set means none is checked, so the dialog gets an empty array.
        args.putStringArray("checked_items", checked == null ? new String[0] : checked.toArray(new String[0]));
        NotificationCategoriesDialog dialog = new NotificationCategoriesDialog();
        dialog.setArguments(args);
        // The dialog's result replaces the view model's tag set.
        dialog.setListener(result -> getViewModel().setTags(result));
        dialog.show(getChildFragmentManager(), "tags");
    }

    private void showSortDialog() {
        SortType[] types = SortType.values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) titles[i] = types[i].getTitle();
        SortType current = getViewModel().getFilter().getValue();
        // Index -1 preselects no item. The titles follow SortType.values(), so the chosen index
        // passed on equals the ordinal.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.dictionary_sort_by)
                .setSingleChoiceItems(titles, current == null ? -1 : current.ordinal(), (dialog, which) -> {
                    getViewModel().setSortType(which);
                    dialog.dismiss();
                })
                .show();
    }

    private void openWord(Word word) {
        // Nothing opens when no word is selected.
        if (word == null) return;
        Bundle args = new Bundle();
        args.putString(FragmentWord.KEY_WORD_ID, word.getId());
        navigateTo(R.id.fragmentWord, args);
    }

    /** Asks before deleting the checked words; nothing happens while none is checked. */
    public void deleteSelectedWords() {
        // The null check also covers a page whose view has not been set up yet.
        if (adapter != null && !adapter.getSelectedWords().isEmpty()) {
            InfoDialog.show(this, new DeleteWordsDialogInfo(), REQUEST_DELETE_WORDS);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int which) {
        if (requestCode == REQUEST_DELETE_WORDS && which == DialogInterface.BUTTON_POSITIVE && adapter != null) {
            // The words are taken from the adapter before the selection is cleared; clearing then
            // redraws every row unchecked.
            getViewModel().deleteWords(new ArrayList<>(adapter.getSelectedWords()));
            adapter.clearSelection();
        }
    }
}
