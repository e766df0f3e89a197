package galnovan.englishnotify.repository

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import server.FunctionsServer
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** The functions-server stand-in on the loopback port the build gives ApiHelper, and run helpers. */
object ServerTestSupport {

    private const val PROPERTY = "galnovan.englishnotify.functions"
    private val accounts = AtomicInteger()

    val server: FunctionsServer by lazy {
        val url = System.getProperty(PROPERTY)
        FunctionsServer(if (url == null) 0 else URL(url).port).also {
            it.start()
            if (url == null) System.setProperty(PROPERTY, it.url())
        }
    }

    /** Signs a new local account in and returns its uid. */
    fun signInNewAccount(): String {
        server
        val email = "user${accounts.incrementAndGet()}@example.com"
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret")
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** Runs [block] on the main thread as the app's view models do, looping the main looper until it ends. */
    fun <T> onMain(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        var rounds = 0
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            check(++rounds < 4000) { "the call did not end" }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return call.getCompleted()
    }
}
