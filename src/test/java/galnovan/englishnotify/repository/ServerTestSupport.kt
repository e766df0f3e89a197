/*
 * Shared helpers for the repository, push and activity tests: one functions server per JVM, new
 * accounts, singleton reset and waiting on the main looper. The server starts lazily on first
 * access; if the property is already set it reuses that port, otherwise it binds a free port and
 * publishes its URL in the property. onMain and waitUntil both drain the Robolectric main looper
 * in a loop, which is what lets main-dispatcher coroutines and LiveData posts complete inside a
 * test.
 */
package galnovan.englishnotify.repository

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.model.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.FunctionsServer
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** The functions-server stand-in on the loopback port the build gives ApiHelper, and run helpers. */
object ServerTestSupport {

    private const val PROPERTY = "galnovan.englishnotify.functions"
    /**
     * Numbers each account, so every sign-in uses an email that no earlier test used.
     */
    private val accounts = AtomicInteger()

    val server: FunctionsServer by lazy {
        val url = System.getProperty(PROPERTY)
        // Port 0 lets the system pick a free port.
        FunctionsServer(if (url == null) 0 else URL(url).port).also {
            it.start()
            // The URL is written only when none was given, so code that reads the property later
            // finds this server.
            if (url == null) System.setProperty(PROPERTY, it.url())
        }
    }

    /** Signs a new local account in and returns its uid. */
    fun signInNewAccount(): String {
        // Evaluated only to start the server before signing in.
        server
        val email = "user${accounts.incrementAndGet()}@example.com"
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret")
        // The sign-in result is not awaited; currentUser is read at once, and !! fails if it is
        // not set.
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** Signs a new account in and loads its user from the server; returns the uid. */
    @JvmStatic
    fun signInNewUser(): String {
        val uid = signInNewAccount()
        onMain { UserRepository.getInstance().init() }
        return uid
    }

    /** A fresh process: no word repository or database left from an earlier test. */
    @JvmStatic
    fun freshStart() {
        // Reflection sets RepositoryWord's private static instance field to null, since the code
        // offers no public reset.
        RepositoryWord::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Closes the open database before dropping it, so the next getInstance opens the file
        // again.
        AppDatabase.getInstance()?.let { it.close(); AppDatabase.setInstance(null) }
    }

    /** Runs [block] on the main thread as the app's view models do, looping the main looper until it ends. */
    fun <T> onMain(block: suspend () -> T): T {
        // async on Dispatchers.Main queues the block on the main looper, and it runs only while
        // waitUntil drains the looper.
        val call = CoroutineScope(Dispatchers.Main).async { block() }
        waitUntil { call.isCompleted }
        // getCompleted rethrows an exception thrown by the block, so a failure inside it fails the
        // calling test.
        return call.getCompleted()
    }

    /** Loops the main looper until [ready] holds (work runs on other threads too); fails after 60 s. */
    @JvmStatic
    fun waitUntil(ready: () -> Boolean) {
        // 60 s in nanoseconds; nanoTime is used because it does not jump when the wall clock
        // changes.
        val deadline = System.nanoTime() + 60_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready()) return
            if (System.nanoTime() > deadline) fail("condition still false after waiting 60 s")
            // A short sleep gives work on other threads time to post back before the next drain.
            Thread.sleep(5)
        }
    }
}
