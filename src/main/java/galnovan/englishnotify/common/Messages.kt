/*
 * Shows messages as short toasts through the application context. The string-resource forms
 * resolve their text and then go through the String form, which posts to the main thread. Error
 * codes map to fixed string resources, and any other code is formatted into a generic message.
 */
package galnovan.englishnotify.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import galnovan.englishnotify.App
import galnovan.englishnotify.R

/** Shows the text as a toast; callable from any thread, the toast is posted to the main thread. */
fun showToast(text: String) {
    // A new main-thread Handler is made on each call. post returns at once, so even a call made on
    // the main thread shows the toast only after the current message finishes.
    Handler(Looper.getMainLooper()).post { Toast.makeText(App.appContext, text, Toast.LENGTH_SHORT).show() }
}

/**
 * The string is resolved on the caller's thread; only showing the toast is posted.
 */
fun showToast(@StringRes resId: Int) = showToast(App.appContext.getString(resId))

/**
 * Same as the Int overload of showToast under a separate name.
 */
fun showToastRes(@StringRes resId: Int) = showToast(resId)

/** The message for a server or request error code. */
fun getErrorMessage(code: Int): String {
    // Example: 404 resolves R.string.error_code_404. 500 is not listed, so the else branch returns
    // at once with error_code_other formatted with 500, which means resId is only ever one of the
    // listed resources.
    val resId = when (code) {
        17 -> R.string.error_code_17
        400 -> R.string.error_code_400
        402 -> R.string.error_code_402
        403 -> R.string.error_code_403
        404 -> R.string.error_code_404
        429 -> R.string.error_code_429
        2011 -> R.string.error_code_2011
        2012 -> R.string.error_code_2012
        2013 -> R.string.error_code_2013
        2015 -> R.string.error_code_2015
        9800 -> R.string.error_code_9800
        else -> return App.appContext.getString(R.string.error_code_other, code)
    }
    return App.appContext.getString(resId)
}

/**
 * Only the code of the result is used.
 */
fun getResultErrorMessage(result: Result): String = getErrorMessage(result.code)
