/*
 * Exposes app-context lookups and this package's top-level helpers as @JvmStatic members, so Java
 * can call them as Utils.x. Several members are aliases that forward to the same function: the two
 * error-message getters, the three title helpers, and showToast with showError. The only state is
 * the fixed accent-colour table.
 */
package galnovan.englishnotify.common

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.preferences.PreferenceStore

/** Helpers the screens, view models and repositories call statically. */
object Utils {

    /**
     * Indexed by the stored theme number, so it covers themes 0 to 3. A stored value outside that
     * range makes getAccentColor throw ArrayIndexOutOfBoundsException.
     */
    private val accentColors = intArrayOf(R.color.colorAccent, R.color.colorAccent2, R.color.colorAccent3, R.color.colorAccent4)

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // A missing service and no active network both give false.
        val manager = App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The spread operator passes args on as separate format arguments, as getString(int,
     * Object...) expects.
     */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any?): String = App.appContext.getString(resId, *args)

    @JvmStatic
    fun getStringRes(@StringRes resId: Int): String = App.appContext.getString(resId)

    /**
     * The package name is spelled out because inside Utils the short name would resolve to this
     * member and call itself.
     */
    @JvmStatic
    fun showToast(@StringRes resId: Int) = galnovan.englishnotify.common.showToast(resId)

    @JvmStatic
    fun showToast(message: String) = galnovan.englishnotify.common.showToast(message)

    /**
     * An error is shown the same way as any other message, as a short toast.
     */
    @JvmStatic
    fun showError(message: String) = showToast(message)

    @JvmStatic
    fun getErrorMessage(code: Int): String = galnovan.englishnotify.common.getErrorMessage(code)

    /**
     * Same result as getErrorMessage.
     */
    @JvmStatic
    fun getMessageByCode(code: Int): String = getErrorMessage(code)

    /** Tags the dictionary lists: any non-blank name. */
    @JvmStatic
    fun isValidTag(tag: String): Boolean = tag.isNotBlank()

    /**
     * True for names stored with the "!" prefix.
     */
    @JvmStatic
    fun isOwnTag(tag: String): Boolean = tag.isOwnCategory()

    /**
     * The three title helpers return the same text. Example: "tourists_5" gives "Tourists 5",
     * while "!my_words" keeps its "!" and becomes "!my words".
     */
    @JvmStatic
    fun getLocalizedName(name: String): String = name.toCategoryTitle()

    @JvmStatic
    fun formatCategory(name: String): String = name.toCategoryTitle()

    @JvmStatic
    fun getTagName(tag: String): String = tag.toCategoryTitle()

    /**
     * Same result as isCorrectAnswer.
     */
    @JvmStatic
    fun checkAnswer(answer: String, expected: String): Boolean = isCorrectAnswer(answer, expected)

    /** The accent colour of the stored theme (AppTheme..AppTheme4). */
    @JvmStatic
    fun getAccentColor(): Int = ContextCompat.getColor(App.appContext, accentColors[PreferenceStore.instance.getAppTheme(App.appContext)])

    /**
     * Calls [block] with the view, each window insets pass and the view's own padding as it was
     * before any inset was added.
     */
    @JvmStatic
    fun applyInsetsPadding(view: View, block: (View, WindowInsetsCompat, Padding) -> Unit) {
        // The padding is captured once, before the listener exists, so each insets pass starts
        // from the original padding rather than adding insets onto insets already applied.
        val padding = Padding(ViewCompat.getPaddingStart(view), view.paddingTop, ViewCompat.getPaddingEnd(view), view.paddingBottom)
        // The listener returns the insets unconsumed, so child views still receive them. Setting
        // the padding is left entirely to block.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets, padding)
            insets
        }
        // Asks for a new insets pass, so block runs even when the view already received its
        // insets.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * NavController throws IllegalArgumentException when the current destination has no such
     * action.
     */
    @JvmStatic
    fun navigateTo(navController: NavController, @IdRes actionId: Int) = navController.navigate(actionId)

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Does nothing when the service is missing.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
