/*
 * Hosts the dictionary pages and routes toolbar actions to them. The pager's FragmentStateAdapter
 * creates one FragmentDictionary per DictionaryType in the child fragment manager, and
 * TabLayoutMediator names each tab from the same position. Pages are found by the tag the pager
 * gives them, so search text goes to every existing page while deletion goes only to the visible
 * one. The selected tab is saved to preferences on each change and restored when the view is set
 * up.
 */
package galnovan.englishnotify.ui.dictionary;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;


import galnovan.englishnotify.R;
import galnovan.englishnotify.common.AppContainer;
import galnovan.englishnotify.common.BaseViewModelFragment;
import galnovan.englishnotify.common.Utils;
import galnovan.englishnotify.databinding.DictionaryPagerBindingBase;
import galnovan.englishnotify.preferences.PreferenceStore;

/**
 * The dictionary: one FragmentDictionary page per DictionaryType in a ViewPager2 with a tab for
 * each, and the toolbar's search, delete-selected and add-multiple-words actions. The chosen tab is kept.
 */
public final class FragmentDictionaryContainer extends BaseViewModelFragment<DictionaryContainerViewModel, DictionaryPagerBindingBase> {

    @Override
    protected int getToolbarTitleResId() {
        return R.string.title_dictionary;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_dictionary;
    }

    @Override
    protected int getSearchMenuItemId() {
        return R.id.item_menu_search;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dictionary_container;
    }

    @Override
    public Class<DictionaryContainerViewModel> getViewModelClass() {
        return DictionaryContainerViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return AppContainer.instance.getPresenterFactory();
    }

    @Override
    protected float getToolbarElevation() {
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the visible page's checked words are deleted, and the item counts as handled even
        // when no page is found.
        if (item.getItemId() == R.id.item_menu_delete_words) {
            FragmentDictionary page = getCurrentFragment();
            if (page != null) {
                page.deleteSelectedWords();
            }
            return true;
        }
        if (item.getItemId() == R.id.item_menu_parse) {
            navigateTo(R.id.fragmentParse, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSearchTextChanged(String searchText) {
        // Pages not created yet are skipped and miss this text.
        for (int position = 0; position < DictionaryType.values().length; position++) {
            FragmentDictionary page = getPage(position);
            if (page != null) {
                page.search(searchText);
            }
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        DictionaryPagerBindingBase binding = getBinding();
        if (binding == null) {
            return;
        }
        ViewPager2 pager = binding.viewPagerDictionaryContainer;
        pager.setAdapter(new DictionaryPagerAdapter(this));
        new TabLayoutMediator(binding.tabLayoutDictionaryContainer, pager,
                (tab, position) -> tab.setText(Utils.getStringRes(DictionaryType.values()[position].getLabelRes()))).attach();

        // The position is restored before the callback is registered, so the restore itself is not
        // written back.
        pager.setCurrentItem(PreferenceStore.instance.getDictionaryTabPosition(requireContext()), false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                PreferenceStore.instance.setDictionaryTabPosition(position, requireContext());
            }
        });
    }

    private FragmentDictionary getCurrentFragment() {
        DictionaryPagerBindingBase binding = getBinding();
        // With no binding, the first page is assumed.
        int position = binding == null ? 0 : binding.viewPagerDictionaryContainer.getCurrentItem();
        return getPage(position);
    }

    /** The pager keeps its pages under "f" + position, also the ones it restores after a recreation. */
    private FragmentDictionary getPage(int position) {
        // This relies on item ids being equal to positions, which holds while getItemId is not
        // overridden; it returns null when that page has not been created.
        return (FragmentDictionary) getChildFragmentManager().findFragmentByTag("f" + position);
    }

    public final class DictionaryPagerAdapter extends FragmentStateAdapter {

        public DictionaryPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each position maps to the DictionaryType at the same index, which matches the tab
            // labels.
            return FragmentDictionary.newInstance(DictionaryType.values()[position]);
        }

        @Override
        public int getItemCount() {
            // There is one page per type, so adding a constant adds both a page and a tab.
            return DictionaryType.values().length;
        }
    }
}
