/*
 * Adapts a list of Word items to rows showing the word, its translation, a colour by learning
 * progress, one or two progress bars, and a strike-through once learned. The learning goal, and
 * whether secondary progress counts, are read from PreferenceStore once when the adapter is built,
 * and every bind uses them. A long press on a row opens a popup menu whose reset and delete
 * actions go to the StatisticViewModel. DiffUtil matches rows by word id and redraws a row when
 * Word.equals reports a change.
 */
package galnovan.englishnotify.ui.statistic;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.preferences.PreferenceStore;

public final class WordStatisticAdapter extends ListAdapter<Word, WordStatisticAdapter.WordViewHolder> {

    private final StatisticViewModel viewModel;
    /**
     * Number of true answers a stage needs; when secondary progress is on, each stage count is
     * capped at this value.
     */
    private final int learnGoal;
    private final boolean secondaryEnabled;

    public WordStatisticAdapter(@NonNull StatisticViewModel viewModel) {
        super(new WordDiffCallback());
        this.viewModel = viewModel;

        learnGoal = PreferenceStore.instance.getTrueAnswersToLearn(App.appContext);
        secondaryEnabled = PreferenceStore.instance.isSecondaryProgressEnabled(App.appContext);
    }

    @NonNull
    public StatisticViewModel getViewModel() {
        return viewModel;
    }

    private boolean onItemLongClick(@NonNull WordViewHolder holder, @NonNull Word word, View v) {
        showWordMenu(holder.itemView, word);
        return true;
    }

    @SuppressLint("RestrictedApi")
    private void showWordMenu(@NonNull View anchor, @NonNull Word word) {
        // Unlike secondaryEnabled, this preference is read again each time the menu opens, through
        // the anchor's context.
        boolean isSecondaryEnabled = PreferenceStore.instance.isSecondaryProgressEnabled(anchor.getContext());
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(R.menu.menu_popup_word);
        // Items other than reset and delete fall through, and the listener still returns true,
        // marking the click as handled.
        popupMenu.setOnMenuItemClickListener(menuItem -> { //MenuItem.OnMenuItemClickListener
            switch (menuItem.getItemId()) {
                case R.id.item_menu_reset_progress:
                    getViewModel().resetProgress(word);
                    break;
                case R.id.item_menu_delete:
                    getViewModel().deleteWord(word);
                    break;
            }
            return true;
        });

        MenuItem editWordMenuItem = popupMenu.getMenu().findItem(R.id.item_menu_edit);
        if (editWordMenuItem != null) editWordMenuItem.setVisible(false);

        MenuItem resetMenuItem = popupMenu.getMenu().findItem(R.id.item_menu_reset_progress);
        if (resetMenuItem != null) {
            // Reset is offered only when there is progress to clear: a primary stage above zero,
            // or a secondary stage above zero while secondary progress is enabled.
            resetMenuItem.setVisible(word.getLearnStage() > 0 || (isSecondaryEnabled && word.getLearnStageSecondary() > 0));
        }

        MenuItem addOwnWordItem = popupMenu.getMenu().findItem(R.id.item_menu_add_own);
        if (addOwnWordItem != null) addOwnWordItem.setVisible(false);

        MenuItem deleteOwnWordItem = popupMenu.getMenu().findItem(R.id.item_menu_delete_own);
        if (deleteOwnWordItem != null) deleteOwnWordItem.setVisible(false);

        // The popup is shown through MenuPopupHelper so that setForceShowIcon can display item
        // icons. Building the helper needs the menu cast to MenuBuilder, a restricted API, hence
        // the suppression on this method.
        MenuPopupHelper menuHelper = new MenuPopupHelper(anchor.getContext(), (MenuBuilder) popupMenu.getMenu(), anchor);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        Word model = getItem(position);
        if (model == null) return;
        // The listener is rebuilt on every bind, so a long press acts on the word now held by this
        // recycled holder.
        holder.bind(model, view -> onItemLongClick(holder, model, view));
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statistic_word, parent, false);
        return new WordViewHolder(view);
    }

    /**
     * Declared as an inner class, not a static one, so bind can read the adapter's learnGoal and
     * secondaryEnabled.
     */
    public final class WordViewHolder extends RecyclerView.ViewHolder {

        private final ViewGroup container;
        private final TextView engText;
        private final TextView rusText;
        private final ProgressBar progressBar;
        private final ProgressBar progressBarSecondary;

        public WordViewHolder(@NonNull View view) {
            super(view);

            container = view.findViewById(R.id.container_item_statistic);
            engText = view.findViewById(R.id.text_statistic_word);
            rusText = view.findViewById(R.id.text_statistic_word_translation);
            progressBar = view.findViewById(R.id.progress_bar_statistic_word);
            progressBarSecondary = view.findViewById(R.id.progress_bar_statistic_word_secondary);
        }

        public void bind(@NonNull Word word, @NonNull View.OnLongClickListener longListener) {
            engText.setText(word.getEng());
            rusText.setText(word.getRus());

            // With secondary progress on, each stage is capped at learnGoal and the sum is
            // measured against 2*learnGoal: with a goal of 5 and stages 7 and 2, the result is 5+2
            // = 7 of 10. Otherwise the raw primary stage is compared with learnGoal alone.
            int progressLearning = secondaryEnabled ? (Math.min(word.getLearnStage(), learnGoal) + Math.min(word.getLearnStageSecondary(), learnGoal)) : word.getLearnStage();
            double finishPercentage = secondaryEnabled ? (learnGoal * 2) : learnGoal;
            int textColorRes;

            // Thresholds are truncated to int. For a finish of 10 they are 3, 5 and 9, so 7 falls
            // in almost_learned. For a finish of 5 they are 1, 2 and 4, so a stage of 4 already
            // counts as green_success.
            if (progressLearning < (int) (0.3 * finishPercentage)) {
                textColorRes = R.color.need_learn;
            } else if (progressLearning < (int) (0.55 * finishPercentage)) {
                textColorRes = R.color.start_learn;
            } else if (progressLearning < (int) (0.99 * finishPercentage)) {
                textColorRes = R.color.almost_learned;
            } else {
                textColorRes = R.color.green_success;
            }

            // In this branch both bars are shown or hidden together, decided by isLearned with its
            // first argument set to true.
            if (secondaryEnabled) {
                progressBar.setVisibility(word.isLearned(true, learnGoal) ? View.GONE : View.VISIBLE);
                progressBar.setProgress(word.getLearnProgress(learnGoal));

                progressBarSecondary.setVisibility(word.isLearned(true, learnGoal) ? View.GONE : View.VISIBLE);
                progressBarSecondary.setProgress(word.getLearnProgressSecondary(learnGoal));
            } else {
                progressBar.setVisibility(word.isLearned(false, learnGoal) ? View.GONE : View.VISIBLE);
                progressBar.setProgress(word.getLearnProgress(learnGoal));

                progressBarSecondary.setVisibility(View.GONE);
            }

            engText.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));
            rusText.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));

            // The flag is both set and cleared because holders are reused; without the else
            // branch, a recycled row would keep the strike-through of a word learned earlier.
            if (word.isLearned(secondaryEnabled, learnGoal)) {
                engText.setPaintFlags(engText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                rusText.setPaintFlags(rusText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                engText.setPaintFlags(engText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                rusText.setPaintFlags(rusText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            container.setOnLongClickListener(longListener);
        }
    }

    private static final class WordDiffCallback extends DiffUtil.ItemCallback<Word> {

        /**
         * The contents comparison relies on Word.equals, so a change in any field it compares
         * rebinds the row.
         */
        @Override
        public boolean areContentsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Word oldItem, @NonNull Word newItem) {
            // Identity is the word id. Objects.equals tolerates null ids and treats two null ids
            // as the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }
}
