package galnovan.englishnotify.common

import android.content.Context
import android.net.ConnectivityManager
import galnovan.englishnotify.App

/** Helpers the screens, view models and repositories call statically. */
object Utils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
