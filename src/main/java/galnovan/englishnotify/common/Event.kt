/*
 * Wraps one value with a private flag. The first getContentIfNotHandled call returns the value and
 * sets the flag, and every later call on the same object returns null, whichever observer makes
 * it.
 */
package galnovan.englishnotify.common

/**
 * A command or message code sent through LiveData. The content is handed out once, so an observer
 * attached later (a recreated view on the same view model) does not get it again.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    /** The content on the first call, null on every later one. */
    fun getContentIfNotHandled(): T? {
        // A null content also comes back as null on the first call, so for a nullable T a caller
        // cannot tell it from an event already handled.
        if (handled) return null
        handled = true
        return content
    }
}
