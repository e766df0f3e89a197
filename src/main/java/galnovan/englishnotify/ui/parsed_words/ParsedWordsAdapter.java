/*
 * Renders a list of Word items, each row showing getEng, the transcription and getRus, with the
 * transcription hidden when it is empty. A long press on a row opens a popup menu with several
 * items hidden, and only the delete item is acted on, by forwarding the word to the view model.
 * WordDiffCallback lets ListAdapter match rows by id and rebind them only when the Word changed.
 */
package galnovan.englishnotify.ui.parsed_words;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.Word;

public final class ParsedWordsAdapter extends ListAdapter<Word, ParsedWordsAdapter.ViewHolder> {

    /**
     * Used only to delete words chosen from a row's popup menu.
     */
    private final ParsedWordsViewModel viewModel;

    public ParsedWordsAdapter(ParsedWordsViewModel viewModel) {
        // ListAdapter uses this callback to compute list changes off the main thread when a new
        // list is submitted.
        super(new WordDiffCallback());
        this.viewModel = viewModel;
    }

    public final ParsedWordsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_parsed_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Word word = getItem(position);
        // The listener captures this bind's holder and word, so each rebind installs one that
        // points at the current item.
        View.OnLongClickListener longClickListener = view -> onItemLongClick(ParsedWordsAdapter.this, holder, word, view);
        if (word == null) return;
        holder.bind(word, longClickListener);
    }

    private static boolean onItemLongClick(ParsedWordsAdapter adapter, @NonNull ViewHolder holder, Word word, View v) {
        // The menu is anchored on the whole row, and returning true consumes the long press so no
        // click follows it.
        adapter.showItemMenu(holder.itemView, word);
        return true;
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted AppCompat APIs, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private void showItemMenu(View anchor, Word word) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(R.menu.menu_popup_word);
        popupMenu.setOnMenuItemClickListener(menuItem -> onItemMenuClick(ParsedWordsAdapter.this, word, menuItem));

        // Edit, reset progress, add own and delete own are hidden, each only if the menu contains
        // it, and the other items stay visible.
        MenuItem item = popupMenu.getMenu().findItem(R.id.item_menu_edit);
        if (item != null) item.setVisible(false);
        item = popupMenu.getMenu().findItem(R.id.item_menu_reset_progress);
        if (item != null) item.setVisible(false);

        item = popupMenu.getMenu().findItem(R.id.item_menu_add_own);
        if (item != null) item.setVisible(false);
        item = popupMenu.getMenu().findItem(R.id.item_menu_delete_own);
        if (item != null) item.setVisible(false);

        // Showing through MenuPopupHelper instead of popupMenu.show() allows icons to be forced
        // on, and the cast relies on PopupMenu's menu being a MenuBuilder.
        MenuPopupHelper menuHelper = new MenuPopupHelper(anchor.getContext(), (MenuBuilder) popupMenu.getMenu(), anchor);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    private static boolean onItemMenuClick(ParsedWordsAdapter adapter, Word word, MenuItem menuItem) {
        // Only delete does anything, yet every item returns true, so any click counts as handled.
        if (menuItem.getItemId() == R.id.item_menu_delete) {
            adapter.getViewModel().delete(word);
        }

        return true;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        private final ViewGroup containerView;
        private final TextView wordView;
        private final TextView transcriptionView;
        private final TextView translationView;

        public ViewHolder(@NonNull View view) {
            super(view);

            containerView = view.findViewById(R.id.container_item_parsed_word);
            wordView = view.findViewById(R.id.text_item_parsed_word);
            transcriptionView = view.findViewById(R.id.text_item_parsed_word_transcription);
            translationView = view.findViewById(R.id.text_item_parsed_word_translation);
        }

        public final void bind(Word word, View.OnLongClickListener longListener) {
            wordView.setText(word.getEng());
            transcriptionView.setText(word.getTranscription());
            translationView.setText(word.getRus());

            // length() requires a non-null transcription. An empty one, as in "", sets the view to
            // GONE so the row collapses to two lines.
            boolean isEmpty = word.getTranscription().length() == 0;
            transcriptionView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

            // The long press listener sits on the inner container, while the menu is anchored on
            // the holder's itemView.
            containerView.setOnLongClickListener(longListener);
        }
    }

    private static final class WordDiffCallback extends DiffUtil.ItemCallback<Word> {

        @Override
        public boolean areItemsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            // Two Words with the same id count as one item even if their text differs, and
            // areContentsTheSame then decides whether the row is rebound.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            // Intrinsics.areEqual is a null-safe equals, so this comparison depends on Word's own
            // equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
