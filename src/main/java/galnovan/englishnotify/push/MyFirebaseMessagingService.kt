package galnovan.englishnotify.push

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        /** The push token last handed to this service; blank until one arrives. */
        @Volatile
        private var token = ""

        fun getToken(): String = token
    }

    override fun onNewToken(token: String) {
        Companion.token = token
    }
}
