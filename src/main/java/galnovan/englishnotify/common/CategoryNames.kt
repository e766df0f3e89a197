package galnovan.englishnotify.common

import java.util.Locale

/** Own categories are the ones the user typed; they are stored with a "!" prefix. */
fun String.isOwnCategory(): Boolean = startsWith("!")

/**
 * The shown title of a category key such as "all_app_words" or "tourists_5": words separated by
 * spaces, first letter upper case. An own category keeps its "!" (callers strip it).
 */
fun String.toCategoryTitle(): String =
    replace('_', ' ').trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
