/*
 * Displays the dictionary's words and keeps the multi-select state used for bulk deletion.
 * Selection is a set of word ids rather than positions, so it survives reordering and diffing.
 * submitList trims the set to the new list, and getSelectedWords maps it back to words in list
 * order. A row click toggles the set and redraws that one row. A long press opens a popup whose
 * items call the view model for that word, and DiffUtil compares rows by id and contents.
 */
package galnovan.englishnotify.ui.dictionary;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.viewmodel.dictionary.ViewModelDictionary;

/**
 * The dictionary's word list. A click checks or unchecks a word for deleting several at once; a
 * long press opens the word's popup menu.
 */
public final class WordListAdapter extends ListAdapter<Word, WordListAdapter.WordViewHolder> {

    private final ViewModelDictionary viewModel;
    /** Ids of the checked words; ids no longer in the list are dropped on each new list. */
    private final HashSet<String> selectedIds = new HashSet<>();

    public WordListAdapter(@NonNull ViewModelDictionary viewModel) {
        super(new WordDiffCallback());
        this.viewModel = viewModel;
    }

    @Override
    public void submitList(List<Word> list) {
        // For example, checked {a, b} with a new list [b, c] leaves {b}, and a null list clears
        // every check.
        HashSet<String> ids = new HashSet<>();
        if (list != null) {
            for (Word word : list) ids.add(word.getId());
        }
        selectedIds.retainAll(ids);
        super.submitList(list);
    }

    /** The checked words, in list order. */
    @NonNull
    public List<Word> getSelectedWords() {
        List<Word> words = new ArrayList<>();
        // Walks the displayed list, so checked ids without a row are left out.
        for (Word word : getCurrentList()) {
            if (selectedIds.contains(word.getId())) words.add(word);
        }
        return words;
    }

    public void clearSelection() {
        selectedIds.clear();
        // Every row is redrawn, since any of them may have shown a check.
        notifyDataSetChanged();
    }

    private void onItemClick(@NonNull Word word) {
        // Toggles the word: remove fails when the id was unchecked, and only then is it added.
        if (!selectedIds.remove(word.getId())) {
            selectedIds.add(word.getId());
        }
        // indexOf compares with Word.equals; when the word is no longer found, the set still
        // changes but no row is redrawn.
        int position = getCurrentList().indexOf(word);
        if (position != -1) notifyItemChanged(position);
    }

    private boolean onItemLongClick(@NonNull WordViewHolder holder, @NonNull Word word) {
        showWordMenu(holder.itemView, word);
        // Returning true consumes the long press, so the click toggle does not also fire.
        return true;
    }

    /**
     * MenuPopupHelper and MenuBuilder are restricted appcompat classes; the helper is used so menu
     * icons can be forced visible.
     */
    @SuppressLint("RestrictedApi")
    private void showWordMenu(@NonNull View anchor, @NonNull Word word) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(R.menu.menu_popup_word);
        // The listener keeps the word this popup was opened for.
        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClick(menuItem, word));

        // Reset appears only when there is progress; add and remove follow the own category.
        popupMenu.getMenu().findItem(R.id.item_menu_reset_progress)
                .setVisible(word.getLearnStage() > 0 || word.getLearnStageSecondary() > 0);
        // Exactly one of add-to-own and remove-from-own shows, depending on whether the word is
        // already in the own category.
        popupMenu.getMenu().findItem(R.id.item_menu_add_own).setVisible(!word.isOwnCategory());
        popupMenu.getMenu().findItem(R.id.item_menu_delete_own).setVisible(word.isOwnCategory());

        MenuPopupHelper menuHelper = new MenuPopupHelper(anchor.getContext(), (MenuBuilder) popupMenu.getMenu(), anchor);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    private boolean onMenuItemClick(@NonNull MenuItem menuItem, @NonNull Word word) {
        int id = menuItem.getItemId();
        if (id == R.id.item_menu_edit) {
            viewModel.selectWord(word);
        } else if (id == R.id.item_menu_reset_progress) {
            viewModel.resetProgress(word);
        } else if (id == R.id.item_menu_add_own) {
            viewModel.addToOwn(word);
        } else if (id == R.id.item_menu_delete_own) {
            viewModel.removeFromOwnDict(word);
        } else if (id == R.id.item_menu_delete) {
            viewModel.deleteWord(word);
        }
        // Every item, known or not, is reported as handled.
        return true;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_word, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        Word word = getItem(position);
        // A null item leaves the row as it was last bound.
        if (word == null) return;
        holder.bind(word, selectedIds.contains(word.getId()));
        // Listeners are set on each bind because holders are reused and must capture the word now
        // in the row.
        holder.container.setOnClickListener(v -> onItemClick(word));
        holder.container.setOnLongClickListener(v -> onItemLongClick(holder, word));
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {

        private final ViewGroup container;
        private final TextView engText;
        private final TextView transcriptionText;
        private final TextView rusText;
        private final CheckBox checkBox;

        public WordViewHolder(@NonNull View view) {
            super(view);

            container = view.findViewById(R.id.container_item_word);
            engText = view.findViewById(R.id.text_item_word);
            transcriptionText = view.findViewById(R.id.text_item_word_transcription);
            rusText = view.findViewById(R.id.text_item_word_translation);
            checkBox = view.findViewById(R.id.check_box_item_word);
        }

        public void bind(@NonNull Word word, boolean isSelected) {
            engText.setText(word.getEng());
            transcriptionText.setText(word.getTranscription());
            // GONE rather than INVISIBLE, so an empty transcription takes no space.
            transcriptionText.setVisibility(word.getTranscription().isEmpty() ? View.GONE : View.VISIBLE);
            rusText.setText(word.getRus());
            checkBox.setChecked(isSelected);
        }
    }

    private static final class WordDiffCallback extends DiffUtil.ItemCallback<Word> {

        @Override
        public boolean areContentsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            // Decides whether a matched row is rebound, so it depends on Word.equals covering the
            // shown fields.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            // Rows are matched by id, and two null ids count as the same word.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }
}
