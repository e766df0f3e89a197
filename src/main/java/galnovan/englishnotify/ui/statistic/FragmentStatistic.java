/*
 * Shows statistics for a word set: a header with a learned/total count, a percentage and a
 * progress bar taken from the view model's TagInfo, and a list of words drawn by
 * WordStatisticAdapter. onViewCreated builds the adapter, wires the RecyclerView and observes the
 * view model's words. Each emission refreshes the header and then submits the new list. The header
 * therefore changes only when the word list changes, and reads TagInfo at that moment.
 */
package galnovan.englishnotify.ui.statistic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import galnovan.englishnotify.R;
import galnovan.englishnotify.databinding.AbstractStatisticBinding;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.StatisticViewModelFactory;
import galnovan.englishnotify.common.TagInfo;
import galnovan.englishnotify.common.Word;

public final class FragmentStatistic extends BaseViewModelFragment<StatisticViewModel, AbstractStatisticBinding> {

    private WordStatisticAdapter adapter;

    /**
     * The percentage is truncated, not rounded: 3 learned of 7 total gives 3/7*100 = 42.86, shown
     * as 42%. A total of 0 yields 0% instead of dividing by zero, and the same value drives the
     * progress bar.
     */
    private void updateProgress() {
        TagInfo tagInfo = getViewModel().getTagInfo();
        String progress = tagInfo.getLearned() + " / " + tagInfo.getTotal();
        String percentage = "" + ((tagInfo.getTotal() != 0) ? ((int) (((float) tagInfo.getLearned() / tagInfo.getTotal()) * 100)) : 0) + '%';
        AbstractStatisticBinding binding = getBinding();

        if (binding == null) return;

        binding.ownWordsText.setText(progress);
        binding.ownWordsPercentage.setText(percentage);
        binding.progressBar.setProgress((tagInfo.getTotal() != 0) ? ((int) (((float) tagInfo.getLearned() / tagInfo.getTotal()) * 100)) : 0);
    }

    /**
     * The header is refreshed before the list goes to the adapter's diffing. The adapter is
     * non-null here because the observer is only registered after the adapter is assigned.
     */
    private static void onWordsChanged(FragmentStatistic statistic, List<Word> words) {
        statistic.updateProgress();
        statistic.adapter.submitList(words);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        AbstractStatisticBinding binding = getBinding();
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
    }

    @Override
    protected int getNavigationIconResId() {
        return R.drawable.ic_back;
    }

    @Override
    protected Function0<Unit> getNavigationAction() {
        // Function0 must return a value, so the lambda returns Unit.INSTANCE after passing command
        // 790 to the base class.
        return () -> {
            handleCommand(790);
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new WordStatisticAdapter(getViewModel());

        AbstractStatisticBinding binding = getBinding();
        if (binding == null) return;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Observing with the view lifecycle owner ties the subscription to this view, so a
        // recreated view registers a fresh observer that feeds its new adapter.
        getViewModel().getWords().observe(getViewLifecycleOwner(), words -> onWordsChanged(this, words));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_statistic;
    }

    @NonNull
    @Override
    public StatisticViewModelFactory getViewModelFactory() {
        // requireContext throws if the fragment is not attached, so the factory can only be
        // requested while the fragment is attached.
        return AppContainer.instance.createStatisticViewModelFactory(requireContext());
    }

    @NonNull
    @Override
    public Class<StatisticViewModel> getViewModelClass() {
        return StatisticViewModel.class;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.own_words_statistic;
    }
}
