/*
 * Shows the words produced by parsing in a vertical list and saves them when the accept menu item
 * is chosen. The view model's words LiveData feeds a ParsedWordsAdapter, which holds the same view
 * model so a row's popup menu can delete a word. The back icon sends command 790 to the base
 * fragment.
 */
package galnovan.englishnotify.ui.parsed_words;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.ParsedWordsViewModelFactory;
import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.databinding.RecyclerBindingBase;

public final class FragmentParsedWords extends BaseViewModelFragment<ParsedWordsViewModel, RecyclerBindingBase> {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_parsed_words;
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.parsed_words;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_accept;
    }

    @Override
    @NonNull
    public Class<ParsedWordsViewModel> getViewModelClass() {
        return ParsedWordsViewModel.class;
    }

    @NonNull
    @Override
    public ParsedWordsViewModelFactory getViewModelFactory() {
        return AppContainer.INSTANCE.parsedWordsViewModelFactory();
    }

    @Override
    protected int getNavigationIconResId() {
        return R.drawable.ic_back;
    }

    @Override
    protected Function0<Unit> getNavigationAction() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // back navigation command, handled by the base fragment
                handleCommand(790);
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_menu_accept) {
            // Saving is left to the view model, and returning true consumes the menu event.
            getViewModel().save();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built before the binding check and shares this fragment's view model for
        // row deletions.
        ParsedWordsAdapter adapter = new ParsedWordsAdapter(getViewModel());

        if (getBinding() == null) return;

        // LinearLayoutManager with its defaults gives a vertical list.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(adapter);

        // Observing with the view lifecycle stops updates once the view is destroyed, and each
        // emission replaces the adapter's list so ListAdapter can diff it against the old one.
        getViewModel().getWords().observe(getViewLifecycleOwner(), words -> submitList(adapter, words));
    }

    private static void submitList(@NonNull ParsedWordsAdapter adapter, ArrayList<Word> words) {
        adapter.submitList(words);
    }

}
