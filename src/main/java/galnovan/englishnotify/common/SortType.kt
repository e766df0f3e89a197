/*
 * Lists four sort orders, each tied to a title string resource. The declaration order is the order
 * fromId scans.
 */
package galnovan.englishnotify.common

import galnovan.englishnotify.App
import galnovan.englishnotify.R

/** The dictionary's sort orders; PreferenceStore keeps the chosen one by [name]. */
enum class SortType(private val titleResId: Int) {
    TIME_NEW(R.string.sort_time_new),
    TIME_OLD(R.string.sort_time_old),
    ALPHABETICAL_NAME(R.string.sort_alphabetical_name),
    ALPHABETICAL_TRANSLATE(R.string.sort_alphabetical_translate);

    /**
     * The title is looked up on every read, so it follows the current resources, for example after
     * a locale change.
     */
    val title: String
        get() = App.appContext.getString(titleResId)

    /**
     * Matching is exact and case-sensitive. "ALPHABETICAL_NAME" gives that constant,
     * "alphabetical_name" or null gives TIME_NEW, and renaming a constant turns its stored values
     * into TIME_NEW as well.
     */
    companion object {
        /** The constant stored under [name]; anything else gives TIME_NEW, the stored default. */
        @JvmStatic
        fun fromId(id: String?): SortType = values().firstOrNull { it.name == id } ?: TIME_NEW
    }
}
