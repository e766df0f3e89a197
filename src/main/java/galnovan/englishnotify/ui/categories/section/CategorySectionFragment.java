/*
 * Shows one tab's categories as a selectable list and passes the accept action to its view model.
 * The CategoryType given at construction is stored in the arguments and read back by
 * getViewModelFactory. Each page therefore gets a view model built for its own type, including
 * pages the fragment manager recreates with the empty constructor. observeViewModel wires a
 * CategoryListAdapter backed by the view model, then pushes the selected title into the toolbar
 * and each category list into the adapter.
 */
package galnovan.englishnotify.ui.categories.section;

import android.os.Bundle;

import java.util.List;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.CategoriesViewModelFactory;
import galnovan.englishnotify.common.Tag;
import galnovan.englishnotify.common.Utils;
import galnovan.englishnotify.databinding.AbstractCategorySectionBinding;
import galnovan.englishnotify.ui.categories.CategoryListAdapter;
import galnovan.englishnotify.ui.categories.CategoryType;

public final class CategorySectionFragment extends BaseViewModelFragment<CategorySectionViewModel,
        AbstractCategorySectionBinding> {

    /**
     * Assigned in observeViewModel before the observers are registered, since the categories
     * observer uses it.
     */
    private CategoryListAdapter adapter;

    /**
     * The fragment manager recreates a saved page with this constructor; its type is kept in the
     * arguments.
     */
    public CategorySectionFragment() {
        super();
    }

    public CategorySectionFragment(CategoryType type) {
        super();

        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        setArguments(arguments);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category_section;
    }

    @Override
    public CategoriesViewModelFactory getViewModelFactory() {
        // requireArguments throws if the fragment was never given arguments, so every instance
        // must come from the typed constructor or be restored with its saved arguments.
        return AppContainer.instance.getCategoriesViewModelFactory((CategoryType) requireArguments().getSerializable("type"));
    }

    @Override
    public Class<CategorySectionViewModel> getViewModelClass() {
        return CategorySectionViewModel.class;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        adapter = new CategoryListAdapter(getViewModel());
        AbstractCategorySectionBinding binding = getBinding();
        // Without a binding the observers and insets are never set up, so the page stays empty.
        if (binding == null) {
            return;
        }
        binding.recyclerViewCategories.setAdapter(adapter);
        binding.recyclerViewCategories.setHasFixedSize(true);

        getViewModel().getSelectedCategoryTitle().observe(getViewLifecycleOwner(), title -> onSelectedCategoryTitleChanged(this, title));
        getViewModel().getCategories().observe(getViewLifecycleOwner(), data -> onCategoriesChanged(this, data));

        // Adds the bottom system inset to the list's bottom padding so the last rows are not
        // hidden.
        Utils.applyInsetsPadding(binding.recyclerViewCategories, InsetsPaddingListener.INSTANCE);
    }

    private static void onSelectedCategoryTitleChanged(CategorySectionFragment fragment, String title) {
        fragment.setToolbarTitle(title);
    }

    private static void onCategoriesChanged(CategorySectionFragment fragment, List<Tag> data) {
        // Null or empty lists are ignored, so the adapter keeps showing the previous list instead
        // of clearing it.
        if (data != null && !data.isEmpty()) {
            fragment.adapter.submitList(data);
        }
    }

    public final void confirmSelection() {
        getViewModel().onClickAccept();
    }
}
