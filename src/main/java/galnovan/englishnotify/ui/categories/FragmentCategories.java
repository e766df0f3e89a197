/*
 * Hosts one tab per CategoryType in a ViewPager2 and forwards the toolbar's accept action to the
 * visible page. observeViewModel installs CategoriesPagerAdapter. Its createFragment builds a
 * CategorySectionFragment for the type at each position and caches it by position, and
 * TabLayoutMediator labels each tab from the same CategoryType ordinal. On accept,
 * getCurrentFragment looks up the page at the pager's current item, first in the cache and then by
 * the pager's fragment tag, and calls confirmSelection on it. Tab positions, page positions and
 * enum ordinals must stay aligned for the right page to receive accept.
 */
package galnovan.englishnotify.ui.categories;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.PresenterFactory;
import galnovan.englishnotify.common.Utils;
import galnovan.englishnotify.databinding.AbstractCategoriesBinding;
import galnovan.englishnotify.ui.categories.section.CategorySectionFragment;

public final class FragmentCategories extends BaseViewModelFragment<CategoriesViewModel, AbstractCategoriesBinding> {

    /**
     * Pages by pager position, filled only by createFragment; pages the fragment manager restores
     * are not in it.
     */
    private HashMap<Integer, CategorySectionFragment> fragments = new HashMap<>();

    @Override
    protected int getToolbarTitleResId() {
        return R.string.dictionary;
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
        return new NavigateBackAction();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_categories;
    }

    @Override
    public Class<CategoriesViewModel> getViewModelClass() {
        return CategoriesViewModel.class;
    }

    @Override
    public PresenterFactory getViewModelFactory() {
        return AppContainer.instance.getPresenterFactory();
    }

    @Override
    protected float getToolbarElevation() {
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSuccess = false;
        // Accept counts as handled even when no page is found; every other item falls through to
        // the base handling.
        if (item.getItemId() == R.id.item_menu_accept) {
            CategorySectionFragment categories = getCurrentFragment();
            if (categories != null) {
                categories.confirmSelection();
            }
            isSuccess = true;
        }
        if (!isSuccess) {
            isSuccess = super.onOptionsItemSelected(item);
        }
        return isSuccess;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        final CategoriesPagerAdapter adapter = new CategoriesPagerAdapter(this);
        AbstractCategoriesBinding binding = getBinding();
        // Without a binding there is no pager, so nothing is attached and the adapter is dropped.
        if (binding == null) {
            return;
        }
        binding.viewPagerCategories.setAdapter(adapter);

        new TabLayoutMediator(binding.tabLayoutCategories, binding.viewPagerCategories,
                (tab, position) -> tab.setText(Utils.getStringRes(CategoryType.values()[position].getLabelRes()))).attach();
    }

    private CategorySectionFragment getCurrentFragment() {
        final AbstractCategoriesBinding binding = getBinding();
        final ViewPager2 pager = binding == null ? null : binding.viewPagerCategories;
        // With no binding or pager, position 0 is used.
        final int position = pager == null ? 0 : pager.getCurrentItem();
        // A page restored after the screen was recreated never passed createFragment; the pager
        // adds each page under the tag "f" and its position.
        final CategorySectionFragment fragment = fragments.get(position);
        // Yields null when no fragment carries that tag, which onOptionsItemSelected tolerates.
        return fragment != null ? fragment : (CategorySectionFragment) getChildFragmentManager().findFragmentByTag("f" + position);
    }

    public final class CategoriesPagerAdapter extends FragmentStateAdapter {

        public CategoriesPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            CategorySectionFragment fragment = new CategorySectionFragment(CategoryType.values()[position]);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // One page per enum constant, four in all.
            return CategoryType.values().length;
        }
    }

    /**
     * Returned by getNavigationAction; invoking it passes command 790 to handleCommand and returns
     * Unit.
     */
    private final class NavigateBackAction extends Lambda<Unit> implements Function0<Unit> {

        NavigateBackAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            handleCommand(790);
            return Unit.INSTANCE;
        }
    }
}
