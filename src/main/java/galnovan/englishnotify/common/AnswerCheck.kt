/*
 * Trims the answer once, then scans the variants and stops at the first case-insensitive match.
 */
package galnovan.englishnotify.common

/**
 * True when [answer] matches [expected] or one of its variants (a translation may list several,
 * separated by "," or ";"), ignoring case and surrounding spaces.
 */
fun isCorrectAnswer(answer: String, expected: String): Boolean {
    val given = answer.trim()
    // Without this check a blank answer would match an empty variant: "cat," splits into "cat" and
    // "".
    if (given.isEmpty()) return false
    return expected.split(',', ';').any { it.trim().equals(given, ignoreCase = true) }
}
