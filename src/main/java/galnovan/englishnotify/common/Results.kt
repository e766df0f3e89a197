/*
 * Holds the outcome types of server calls. Result carries only the status code, and each other
 * class pairs a Result with the data that call returns.
 */
package galnovan.englishnotify.common

/** A server call's outcome: code 200 is success, any other code names the refusal or failure. */
class Result(val code: Int) {
    /**
     * Only exactly 200 counts as success. 201, 204 or any error code is a failure.
     */
    val isSuccess: Boolean
        get() = code == 200
}

/** A value with its status: 700 when [data] holds it, otherwise [message] tells why not. */
class Resource<T>(val data: T? = null, val status: Int = 0, val message: String? = null)

/**
 * isActualVersion defaults to true, so callers that omit it report the app version as current.
 */
class InitData(val result: Result, val user: User, val isActualVersion: Boolean = true)

/**
 * words is non-nullable, so even a failed result must carry a list.
 */
class WordsResult(val result: Result, val words: List<Word>)

class LogoutResult(val result: Result)

class UpdateUserResult(val result: Result, val user: User)

class PurchaseResult(val result: Result)

/** [translation] is the translated text when [result] is a success. */
class TranslationResult(val result: Result, val word: String?, val sourceLanguage: String?,
        val targetLanguage: String?, val translation: String? = null)
