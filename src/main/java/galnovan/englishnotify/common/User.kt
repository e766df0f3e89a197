/*
 * Every property is a var with a default, so User() with no arguments is a complete value.
 * Equality, hashCode and copy come from the data class.
 */
package galnovan.englishnotify.common

/**
 * The signed-in account as the functions server keeps it: its notification settings, learn
 * language, selected tag, test notifications left, saved words count and subscription.
 */
data class User(
    var userId: String = "",
    var email: String = "",
    var notificationsTimeType: Int = 7,
    var receiveNotifications: Boolean = true,
    var learnLanguageType: Int = 0,
    var selectedTag: String = "all_app_words",
    var testCount: Int = 0,
    var savedWordsCount: Int = 0,
    var isSubscribed: Boolean = false,
    var subscriptionTime: Long = 0L,
    var tagsAvailable: List<String> = ArrayList(),
) {
    /**
     * tagsAvailable is copied into a new ArrayList, so changing the copy's list leaves the
     * original's untouched, whereas a data-class copy() would share one list. Every other field is
     * a primitive or a String.
     */
    constructor(user: User) : this(user.userId, user.email, user.notificationsTimeType, user.receiveNotifications,
            user.learnLanguageType, user.selectedTag, user.testCount, user.savedWordsCount, user.isSubscribed,
            user.subscriptionTime, ArrayList(user.tagsAvailable))
}
