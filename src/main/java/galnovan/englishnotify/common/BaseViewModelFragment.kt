/*
 * Abstract fragment base that inflates a data-binding layout, obtains a view model from a
 * subclass-supplied factory and class, and turns the view model's message events into integer
 * commands. Subclasses customise it only through open getters, where -1 or an empty string means
 * none. onCreateView must run first, since it assigns the lateinit view model that onResume and
 * the observers read. onViewCreated then sets up the layout's toolbar, installing it as the
 * activity's action bar and filling its menu. A search item, if one is configured, keeps
 * searchText current and reports changes through the two search callbacks.
 */
package galnovan.englishnotify.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import galnovan.englishnotify.R
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.ui.main.MainActivity
import java.util.Locale

abstract class BaseViewModelFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, which isViewModelInitialized lets
     * subclasses check.
     */
    private lateinit var viewModel: VM
    /**
     * Nulled in onDestroyView, so getBinding returns null while no view exists.
     */
    private var binding: B? = null

    private var menu: Menu? = null
    private var searchView: SearchView? = null
    /**
     * Stored lowercased on submit and reset to empty on close or collapse.
     */
    private var searchText = ""

    protected open fun observeViewModel() {
        // Only event content that getContentIfNotHandled yields reaches handleCommand, which is
        // called with its code.
        viewModel.message.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { code -> handleCommand(code) }
        })
    }

    protected fun getBinding() = binding

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so onInit must tolerate repeated calls.
        viewModel.onInit()
    }

    @MenuRes
    protected open fun getMainMenuResId() = -1

    protected open fun getMainMenuClickListener(): View.OnClickListener? = null

    @MenuRes
    protected open fun getMenuResId() = -1

    protected open fun getSearchMenuItemId() = -1

    protected fun getMenu() = menu

    protected fun getSearchView() = searchView

    protected fun getSearchText() = searchText

    protected open fun getNavigationIconResId() = R.drawable.ic_menu

    protected open fun getNavigationAction(): () -> Unit = { (activity as? MainActivity)?.openDrawer() }

    protected open fun getToolbarElevation() = 4f

    protected open fun getToolbarTitle() = ""

    protected open fun getToolbarTitleResId() = -1

    protected fun getViewModel() = viewModel

    protected open fun isNavigationHidden() = false

    protected fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    /**
     * 770 navigates up and then re-enters with 790, which falls to the else branch unless a
     * subclass handles it. 801 and 802 toggle the activity's progress indicator. Every other code
     * is forwarded to MainActivity, and is dropped if the host is another activity.
     */
    protected open fun handleCommand(command: Int) {
        when (command) {
            770 -> {
                try {
                    val activity = activity ?: return
                    // Throws IllegalStateException when no navigation controller is found; that
                    // case is ignored.
                    val navController = Navigation.findNavController(activity, R.id.fragment_navigation_host)
                    navController.navigateUp()
                    handleCommand(790)
                } catch (e: IllegalStateException) {}
            }
            801 -> (activity as? MainActivity)?.setProgressVisible(true)
            802 -> (activity as? MainActivity)?.setProgressVisible(false)
            else -> (activity as? MainActivity)?.handleCommand(command)
        }
    }

    protected open fun onSearchTextChanged(searchText: String) = Unit

    /**
     * @param reset true if user closes the search field, and false if user starts searching
     */
    protected open fun onSearchStateChanged(reset: Boolean) = Unit

    protected fun setSearchText(value: String) {
        // The callback fires only on a real change; collapsing an already empty search calls
        // onSearchTextChanged with nothing.
        if (searchText != value) {
            searchText = value
            onSearchTextChanged(value)
        }
    }

    protected fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    protected open fun onViewInitialized() = Unit

    protected fun setToolbarTitle(title: String) {
        // Searches the whole activity hierarchy by id; with no activity or no match it does
        // nothing.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // Layouts without a toolbar skip this block but still reach setupMainMenu and
        // onViewInitialized.
        toolbar?.let { actionBar ->
            val isSignInHidden = PreferenceStore.instance.isHideSignIn(requireContext())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.elevation = getToolbarElevation()
            }

            val menu = actionBar.menu
            // The let yields Unit, so the return fires only when the activity or its inflater is
            // null, and it also skips the main menu setup and onViewInitialized.
            activity?.menuInflater?.let { onCreateOptionsMenu(menu, it) } ?: return

            // As the activity's action bar the toolbar has its menu rebuilt from the options menu,
            // so the screen's items must also come through the options-menu calls.
            setHasOptionsMenu(getMenuResId() != -1)
            (activity as? MainActivity)?.setSupportActionBar(actionBar)
            // A title resource takes precedence over getToolbarTitle.
            val toolbarTitle = when {
                getToolbarTitleResId() != -1 -> getString(getToolbarTitleResId())
                else -> getToolbarTitle()
            }
            actionBar.title = toolbarTitle
            // Through the action bar too, or the activity's title replaces it when the window
            // title is applied.
            (activity as? MainActivity)?.supportActionBar?.title = toolbarTitle
            setToolbarTitle(toolbarTitle)

            // Visible navigation gets the custom icon and action; hidden navigation with sign-in
            // shown gets the menu icon with no click listener set here; otherwise no icon at all.
            when {
                !isNavigationHidden() -> {
                    actionBar.setNavigationIcon(getNavigationIconResId())
                    actionBar.setNavigationOnClickListener {
                        getNavigationAction()()
                    }
                }
                !isSignInHidden -> {
                    actionBar.setNavigationIcon(R.drawable.ic_menu)
                }
                else -> {
                    actionBar.navigationIcon = null
                }
            }
        }

        (activity as? MainActivity)?.setupMainMenu(getMainMenuResId(), getMainMenuClickListener())
        onViewInitialized()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without a menu resource, menu and searchView keep their previous values.
        if (getMenuResId() == -1) return
        inflater.inflate(getMenuResId(), menu)

        this.menu = menu

        for (i in 0 until menu.size()) {
            // Each item is routed straight to onOptionsItemSelected, so subclasses handle clicks
            // there.
            menu.getItem(i).setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }
        }

        val searchMenuItem = if (getSearchMenuItemId() != -1) menu.findItem(getSearchMenuItemId()) else null
        // The cast assumes the action view is a SearchView; any other type throws
        // ClassCastException.
        if (searchMenuItem?.actionView != null) {
            searchView = searchMenuItem.actionView as SearchView
            // Returning true lets the item actually expand and collapse; collapse clears the text
            // before reporting the reset.
            searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    setSearchText("")
                    onSearchStateChanged(true)
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    onSearchStateChanged(false)
                    return true
                }
            })
            // The close button clears the text and reports the reset just as collapse does.
            searchView?.setOnCloseListener {
                setSearchText("")
                onSearchStateChanged(true)
                return@setOnCloseListener true
            }
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String?): Boolean {
                    // Text is lowercased with Locale.ROOT, so submitting "Apple" stores "apple"
                    // and a null query becomes empty. Typing alone changes nothing; only submit
                    // does.
                    val text = s?.toLowerCase(Locale.ROOT) ?: ""
                    if (getSearchText() != text) {
                        setSearchText(text)
                    }
                    return true
                }

                override fun onQueryTextChange(s: String?): Boolean {
                    return true
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutResId()
        // Inflated without a parent; the returned root is attached by the fragment machinery.
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false)

        // Scoped to this fragment's ViewModelStore, so the same instance is returned while that
        // store survives.
        val viewModel = ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass())
        setViewModel(viewModel)

        observeViewModel()

        // Ties layout LiveData bindings to the view lifecycle so they stop updating once the view
        // is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.executePendingBindings()

        return binding?.root
    }

    abstract fun getViewModelClass(): Class<VM>

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected fun navigateTo(resId: Int, args: Bundle?) {
        // A missing activity or navigation controller makes this a silent no-op.
        try {
            val activity = activity ?: return
            Navigation.findNavController(activity, R.id.fragment_navigation_host).navigate(resId, args)
        } catch (e: IllegalStateException) {}
    }
}
