package galnovan.englishnotify.common

/** A view's own padding, taken before window insets are added to it (Utils.applyInsetsPadding). */
data class Padding(val start: Int, val top: Int, val end: Int, val bottom: Int)
