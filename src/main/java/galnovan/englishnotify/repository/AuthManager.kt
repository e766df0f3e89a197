/*
 * Gives the app one instance through which it reads the signed-in account, fetches that account's
 * id token through ApiHelper on each call, and asks for translations.
 */
package galnovan.englishnotify.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import galnovan.englishnotify.model.http.ApiHelper

/**
 * The signed-in Firebase account for the server calls: the user whose uid they send and the id
 * token they send as the bearer token.
 */
class AuthManager private constructor() {

    companion object {

        @Volatile
        private var instance: AuthManager? = null

        /**
         * Uses double-checked locking: the volatile field skips the lock once it is set, and the
         * second check inside the lock keeps two threads from creating two instances.
         */
        fun getInstance(): AuthManager = instance ?: synchronized(this) {
            instance ?: AuthManager().also { instance = it }
        }
    }

    fun getCurrentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

    /** The current user's id token (despite the name: it is what the server calls are sent with). */
    suspend fun getUserId(): String? = ApiHelper.initUserTokenId(getCurrentUser()).data

    /** True when a user is signed in and its id token can be had. */
    suspend fun authenticate(): Boolean = !getUserId().isNullOrBlank()

    /** The server's translation of [text], or null when it has none or the request fails. */
    suspend fun translate(text: String, from: String, to: String): String? {
        val result = ApiHelper.requestTranslation(getCurrentUser(), getUserId(), text, from, to)
        // A failed result yields null even when a translation field is present.
        return if (result.result.isSuccess) result.translation else null
    }
}
