/*
 * Hosts the navigation graph and wires the bottom bar, the drawer, the main action button and the
 * progress overlay to one NavController and ViewModelMain. onViewReady must run first: it binds
 * the view model, picks the start screen from PreferenceStore and attaches the controller to both
 * navigation views. From then on, each top-level screen reached is stored as the next start. Codes
 * arrive two ways: the view model's through showMessage and the screens' through handleCommand,
 * which passes sign-in and what's new back into showMessage.
 */
package galnovan.englishnotify.ui.main

import android.accounts.AccountManager
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.R
import galnovan.englishnotify.common.AppContainer
import galnovan.englishnotify.common.BaseActivity
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.databinding.AbstractMainActivityBinding
import galnovan.englishnotify.databinding.AbstractNavigationHeaderBinding
import galnovan.englishnotify.dialogs.InfoDialog
import galnovan.englishnotify.dialogs.OutdatedVersionDialogInfo
import galnovan.englishnotify.dialogs.WhatsNewDialogInfo
import galnovan.englishnotify.preferences.PreferenceStore

/**
 * The app's one activity. It hosts the screens (graph xml/navigation_main, started at the stored
 * start screen) with the bottom navigation or the drawer (ViewModelMain.newNavigationDesign picks which),
 * the sign-in row and the progress overlay, and it routes codes: ViewModelMain's through
 * showMessage, the screens' through handleCommand.
 */
class MainActivity : BaseActivity<ViewModelMain, AbstractMainActivityBinding>() {

    companion object {
        /** RemoteInput key of a word notification's inline reply. */
        const val KEY_TEXT_REPLY = "key_text_reply"
    }

    override fun getLayoutResId() = R.layout.main_activity

    override fun getViewModelClass() = ViewModelMain::class.java

    override fun getViewModelFactory(): ViewModelProvider.NewInstanceFactory = AppContainer.instance.createMainViewModelFactory()

    /**
     * Looked up on every access from the host fragment in the layout, so it only works once the
     * content view exists; another kind of fragment under that id makes the cast throw.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment).navController

    override fun onViewReady() {
        binding.setViewModel(viewModel)
        binding.navigationView.addHeaderView(AbstractNavigationHeaderBinding.inflate(layoutInflater).root)

        // The start destination is set on the inflated graph before the graph is given to the
        // controller, because assigning the graph opens its start screen at once.
        val graph = navController.navInflater.inflate(R.xml.navigation_main)
        val startId = PreferenceStore.instance.getStartFragmentId(this)
        // A stored id that names no destination keeps the graph's own start, the dictionary.
        if (graph.findNode(startId) != null) graph.startDestination = startId
        navController.graph = graph

        // Both views follow the same controller, so a tap in either moves the one back stack and
        // keeps the checked item of each in step with the current screen.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        NavigationUI.setupWithNavController(binding.navigationView, navController)
        // The top-level screen chosen last is where the next start opens.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (binding.bottomNavigation.menu.findItem(destination.id) != null) {
                PreferenceStore.instance.setStartFragmentId(destination.id, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just at launch.
        viewModel.checkAppVersion()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /** ViewModelMain's messages. 1080 (user loaded) needs nothing here: the bound views follow the user. */
    override fun showMessage(messageId: Int) {
        // Other codes, including 1080, fall through and are ignored.
        when (messageId) {
            1008 -> signIn()
            1040 -> InfoDialog.show(this, OutdatedVersionDialogInfo(), messageId)
            1050 -> InfoDialog.show(this, WhatsNewDialogInfo(), messageId)
        }
    }

    /**
     * Codes the screens do not handle themselves (BaseViewModelFragment passes them on): 790 goes
     * back one screen; sign-in and what's new as from ViewModelMain; 1349 (navigation design
     * switched) re-reads the design; 1355 tells that a subscription is needed.
     */
    fun handleCommand(command: Int) {
        when (command) {
            // At the start of the back stack there is nothing to pop, and the call has no visible
            // effect.
            790 -> navController.popBackStack()
            1008, 1050 -> showMessage(command)
            // The design is read again through the same call that runs on every resume.
            1349 -> viewModel.checkAppVersion()
            1355 -> Utils.showToast(R.string.subscription_need)
        }
    }

    /** The navigation icon of the top-level screens opens the drawer. */
    fun openDrawer() = binding.drawerLayout.openDrawer(GravityCompat.START)

    /** Shows or hides the progress overlay over the whole screen. */
    fun setProgressVisible(visible: Boolean) {
        // The overlay follows loadingState through the binding. This sets the value directly, so
        // it has to be called on the main thread.
        viewModel.loadingState.value = visible
    }

    /**
     * The current screen's main action: -1 hides the action button; otherwise it shows the first
     * item (icon and title) of the menu and clicks go to [listener].
     */
    fun setupMainMenu(@MenuRes menuResId: Int, listener: View.OnClickListener?) {
        val button = binding.buttonMainFab
        if (menuResId == -1) {
            button.setOnClickListener(null)
            button.visibility = View.GONE
            return
        }
        // The PopupMenu is never shown; it only supplies an empty Menu to inflate into. Only the
        // first item is used, so further items in the resource have no effect.
        val menu = PopupMenu(this, button).menu
        menuInflater.inflate(menuResId, menu)
        // An empty menu leaves the icon and description from the previous call while the button is
        // still shown.
        if (menu.size() > 0) {
            button.setImageDrawable(menu.getItem(0).icon)
            button.contentDescription = menu.getItem(0).title
        }
        // A null listener leaves the button visible but doing nothing on click.
        button.setOnClickListener(listener)
        button.visibility = View.VISIBLE
    }

    /**
     * Sign-in (1008): the device's Google account signs in through the local sign-in stand-in,
     * then the user is loaded from the server.
     */
    private fun signIn() {
        // Only the first account of the Google type is used; with none, a toast is the only
        // result.
        val account = AccountManager.get(this).getAccountsByType("com.google").firstOrNull()
        if (account == null) {
            Utils.showToast(R.string.no_google_account)
            return
        }
        // requestInit runs only after a successful sign-in, through a listener tied to this
        // activity.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(account.name, "")
            .addOnSuccessListener(this) { viewModel.requestInit() }
    }
}
