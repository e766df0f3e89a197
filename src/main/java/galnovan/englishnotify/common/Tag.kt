package galnovan.englishnotify.common

/** A word category by its key; equal names are the same category. */
data class Tag(val name: String)
