/*
 * Collects a block of words text, two delimiters and an optional own category name, checks them,
 * and passes them to the view model's parseWords. It also lists categories through a
 * CategoryListAdapter, which the view model's categories LiveData fills and whose selectability
 * follows the enabled LiveData. The remaining overrides supply the layout, menu, title, back icon
 * and view model factory to BaseViewModelFragment. Command 1361 opens the parsed words screen, and
 * every other command goes to the base class.
 */
package galnovan.englishnotify.ui.parse;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.ParseViewModelFactory;
import galnovan.englishnotify.common.Utils;
import galnovan.englishnotify.databinding.ParseBindingBase;
import galnovan.englishnotify.ui.categories.CategoryListAdapter;

public final class FragmentParse extends BaseViewModelFragment<ParseViewModel, ParseBindingBase> {

    /**
     * Created in observeViewModel and null until then, which is why later uses check it first.
     */
    private CategoryListAdapter adapter;

    @Override
    protected void onViewInitialized() {
        // Without a binding there is nothing to style.
        if (getBinding() == null) return;

        // All four text input containers get the same accent stroke color from Utils.
        getBinding().delimiterInnerContainer.setBoxStrokeColor(Utils.getAccentColor());
        getBinding().delimiterWordsContainer.setBoxStrokeColor(Utils.getAccentColor());
        getBinding().parseContainer.setBoxStrokeColor(Utils.getAccentColor());
        getBinding().ownCategoryContainer.setBoxStrokeColor(Utils.getAccentColor());
    }

    @Override
    protected int getToolbarTitleResId() {
        return R.string.add_multiple_words;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_accept;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_parse;
    }

    @Override
    @NonNull
    public Class<ParseViewModel> getViewModelClass() {
        return ParseViewModel.class;
    }

    @NonNull
    @Override
    public ParseViewModelFactory getViewModelFactory() {
        // The factory comes from the AppContainer singleton rather than being built here.
        return AppContainer.INSTANCE.parseViewModelFactory();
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
    protected void observeViewModel() {
        // The base class's observers are set up before this fragment adds its own.
        super.observeViewModel();
        ParseBindingBase binding = getBinding();
        if (binding == null) return;
        // Gives the layout's data binding expressions access to the view model.
        binding.setViewModel(getViewModel());

        adapter = new CategoryListAdapter(getViewModel());
        // Removing the item animator makes list changes appear without animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);

        getViewModel().getCategories().observe(getViewLifecycleOwner(), this::submitCategories);

        // Each emission installs the click listeners again and sets the adapter's selectability to
        // the emitted value, so clicks on the own category container or input always lead to
        // accept().
        getViewModel().getEnabled().observe(getViewLifecycleOwner(), isEnabled -> {
            binding.ownCategoryContainer.setOnClickListener(v -> getViewModel().accept());
            binding.ownCategoryInput.setOnClickListener(v -> getViewModel().accept());

            if (adapter != null) adapter.setSelectable(isEnabled);

            // When the adapter's clear action fires, it also ends in accept().
            if (adapter != null) adapter.setClearCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    getViewModel().accept();
                    return Unit.INSTANCE;
                }
            });
        });
    }

    @Override
    protected void handleCommand(int command) {
        switch (command) {
            case 1361: // opens the parsed words screen
                View view = getView();
                // Without a root view there is no view for findNavController, so the command is
                // dropped.
                if (view == null) return;

                NavController navController = Navigation.findNavController(view);
                Utils.navigateTo(navController, R.id.action_fragmentParse_to_fragmentParsedWords);
                break;
            default:
                super.handleCommand(command);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The accept item runs validation and returns true to consume the event, and every other
        // item falls through to the base class.
        if (item.getItemId() == R.id.item_menu_accept) {
            validateAndSubmit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads all four fields. Only the two delimiters and the words are required; the own category
     * may be empty and is passed on as it is.
     */
    private void validateAndSubmit() {
        if (getBinding() == null) return;

        // String.valueOf turns each Editable into a plain String before checking for emptiness.
        String delimiterInnerText = String.valueOf(getBinding().delimiterInnerInput.getText());
        String delimiterWordsText = String.valueOf(getBinding().delimiterWordsInput.getText());
        String wordsText = String.valueOf(getBinding().wordsInput.getText());
        String ownCategoryName = String.valueOf(getBinding().ownCategoryInput.getText());
        boolean isValid = true;

        // The keyboard is hidden on every submit attempt, whether or not validation passes.
        hideKeyboard();

        // Each empty required field gets its own error in the same pass instead of stopping at the
        // first one, while ownCategoryName is never checked.
        if (delimiterInnerText.isEmpty()) {
            getBinding().delimiterInnerInput.setError(getString(R.string.delimiter_should_not_be_empty));
            isValid = false;
        }
        if (delimiterWordsText.isEmpty()) {
            getBinding().delimiterWordsInput.setError(getString(R.string.delimiter_should_not_be_empty));
            isValid = false;
        }
        if (wordsText.isEmpty()) {
            getBinding().wordsInput.setError(getString(R.string.words_should_not_be_empty));
            isValid = false;
        }
        // Equality is tested only after all three required fields pass. For example, both
        // delimiters "," puts the error on the words delimiter field only.
        if (isValid && delimiterInnerText.equals(delimiterWordsText)) {
            getBinding().delimiterWordsInput.setError(getString(R.string.delimiters_should_be_different));
            isValid = false;
        }

        if (isValid) {
            // Argument order is words, inner delimiter, words delimiter, then category name.
            getViewModel().parseWords(wordsText, delimiterInnerText, delimiterWordsText, ownCategoryName);
        }
    }

    private void hideKeyboard() {
        if (getBinding() == null) return;

        TextInputEditText currentView;

        // Only the focused input is passed to Utils.hideKeyboard, and if none of the four has
        // focus nothing is hidden.
        if (getBinding().delimiterInnerInput.hasFocus()) {
            currentView = getBinding().delimiterInnerInput;
        } else if (getBinding().delimiterWordsInput.hasFocus()) {
            currentView = getBinding().delimiterWordsInput;
        } else if (getBinding().wordsInput.hasFocus()) {
            currentView = getBinding().wordsInput;
        } else if (getBinding().ownCategoryInput.hasFocus()) {
            currentView = getBinding().ownCategoryInput;
        } else {
            return;
        }

        Utils.hideKeyboard(currentView);
    }

    /**
     * A null or empty emission is skipped, as is one arriving before the adapter exists, so the
     * adapter keeps its previous list.
     */
    private void submitCategories(List categories) {
        if (categories != null && !categories.isEmpty() && adapter != null) {
            adapter.submitList(categories);
        }
    }
}
