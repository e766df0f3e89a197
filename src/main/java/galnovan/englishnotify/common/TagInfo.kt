/*
 * Three mutable counters per category name, each starting at zero for the caller to fill in.
 */
package galnovan.englishnotify.common

/** Counts of the words of one category (tag): received, learned and in total. */
class TagInfo(val name: String) {
    var received = 0
    var learned = 0
    var total = 0
}
