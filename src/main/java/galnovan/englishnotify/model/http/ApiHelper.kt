/*
 * Wraps a Retrofit API behind suspend functions that send the caller's Firebase ID token as a
 * Bearer header, plus the user's uid, with each request. Callers first get tokens from
 * initPushTokenId and initUserTokenId, which return a Resource holding either the token or a
 * message. They then pass the token string into the request functions. Each request function calls
 * the API only when the network is available and the token and uid are non-blank; otherwise it
 * returns a fixed fallback object. executeRequest returns that same fallback when the call throws.
 * One Retrofit client is built when the object is first accessed and is shared by every call.
 */
package galnovan.englishnotify.model.http

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import galnovan.englishnotify.App
import galnovan.englishnotify.common.InitData
import galnovan.englishnotify.common.LogoutResult
import galnovan.englishnotify.common.PurchaseResult
import galnovan.englishnotify.common.Resource
import galnovan.englishnotify.common.Result
import galnovan.englishnotify.common.TranslationResult
import galnovan.englishnotify.common.UpdateUserResult
import galnovan.englishnotify.common.User
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.common.WordsResult
import galnovan.englishnotify.common.Utils
import galnovan.englishnotify.preferences.PreferenceStore

object ApiHelper {

    /**
     * Sixty-second connect, read and write timeouts apply to every request; the base URL is read
     * from a JVM system property, with a built-in default when the property is unset.
     */
    private val api: IApi = run {
        val client: OkHttpClient = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("galnovan.englishnotify.functions", "https://functions.example/"))
                .build().create(IApi::class.java)
    }

    // Runs the request and falls back to [default] if it throws
    private suspend fun <T> executeRequest(
            block: suspend () -> T,
            default: T,
    ) : T {
        return try {
            block()
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Prefers the freshly fetched messaging token, falls back to the token saved in
     * PreferenceStore, and returns a message with no data only when both are blank; only
     * FirebaseException is caught, so other failures from the awaited task reach the caller.
     */
    suspend fun initPushTokenId(): Resource<String> {
        return try {
            val pushTokenId = FirebaseMessaging.getInstance().token.await()
            // Read on every call, even when a fresh token is present, so the when below can choose
            // between the two.
            val oldToken = PreferenceStore.instance.getPushToken(App.appContext)

            when {
                !pushTokenId.isNullOrBlank() -> Resource(data = pushTokenId, status = 700)
                oldToken.isNotBlank() -> Resource(data = oldToken, status = 700)
                else -> Resource(message = "User not authorized")
            }
        } catch (e: FirebaseException) {
            Resource(message = "Firebase Network exception")
        }
    }

    suspend fun initUserTokenId(user: FirebaseUser?): Resource<String> {
        return try {
            // getIdToken(true) forces a refresh instead of using a cached token; a null user makes
            // the whole chain null, which leads to the not-authorized branch.
            val authToken = user?.getIdToken(true)?.await()?.token
            if (authToken?.isNotEmpty() == true) {
                Resource(data = authToken, status = 700)
            } else {
                Resource(message = "User not authorized")
            }
        } catch (e: FirebaseException) {
            Resource(message = "Firebase Network exception")
        }
    }

    suspend fun requestInit(user: FirebaseUser?, authToken: String?, pushTokenId: String?): InitData {
        // Empty-string defaults let the isNotBlank checks below reject a missing user, uid or
        // email in one condition.
        val userId = user?.uid ?: ""
        val userEmail = user?.email ?: ""
        // Unlike the other request functions, init also requires a non-blank email.
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank()
                && userId.isNotBlank() && userEmail.isNotBlank()) {
            // A token "abc" is sent as the header "Bearer abc"; the same fallback value is
            // returned whether the call throws or is skipped.
            executeRequest({ api.requestInit("Bearer $authToken", userId, 87, pushTokenId, userEmail) },
                    InitData(Result(17), User()))
        } else {
            InitData(Result(17), User())
        }
    }

    suspend fun requestLoadWords(user: FirebaseUser?, authToken: String?): WordsResult {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            // On failure the caller gets an empty word list, so it cannot tell "no words" from
            // "request failed" by the list alone.
            executeRequest({ api.requestLoadWords("Bearer $authToken", userId) },
                    WordsResult(Result(17), arrayListOf()))
        } else {
            WordsResult(Result(17), arrayListOf())
        }
    }

    suspend fun requestLogout(user: FirebaseUser?, authToken: String?, pushTokenId: String?): LogoutResult {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            // pushTokenId is passed through even if null; only the auth token and uid are checked.
            executeRequest({ api.requestLogout("Bearer $authToken", userId, pushTokenId) },
                    LogoutResult(Result(17)))
        } else {
            LogoutResult(Result(17))
        }
    }

    suspend fun requestSaveWords(user: FirebaseUser?, authToken: String?, words: List<Word>): Result {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            executeRequest({ api.requestSaveWords("Bearer $authToken", userId, words) }, Result(17))
        } else {
            Result(17)
        }
    }

    suspend fun requestSendTestNotification(user: FirebaseUser?, authToken: String?): Result {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            executeRequest({ api.requestSendTestNotification("Bearer $authToken", userId) }, Result(17))
        } else {
            Result(17)
        }
    }

    suspend fun requestTranslation(user: FirebaseUser?, authToken: String?, word: String?, sourceLanguage: String?, targetLanguage: String?): TranslationResult {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            // Both fallbacks echo the requested word and languages, so the caller still knows what
            // was asked after a failure.
            executeRequest({ api.requestTranslation("Bearer $authToken", userId, word, sourceLanguage, targetLanguage) },
                    TranslationResult(Result(17), word, sourceLanguage, targetLanguage))
        } else {
            TranslationResult(Result(17), word, sourceLanguage, targetLanguage)
        }
    }

    suspend fun requestUpdateUser(user: FirebaseUser?, authToken: String?, notifyDelay: Int, notifyEnabled: Boolean,
            notifyCount: Int, learnLanguage: String?): UpdateUserResult {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            // The API takes notifyEnabled before notifyDelay, which is the reverse of this
            // function's parameter order; keep the two orders matched when editing either
            // signature.
            executeRequest({ api.requestUpdateUser("Bearer $authToken", userId, notifyEnabled, notifyDelay, notifyCount, learnLanguage) },
                    UpdateUserResult(Result(17), User()))
        } else {
            UpdateUserResult(Result(17), User())
        }
    }

    suspend fun requestVerifyPurchase(user: FirebaseUser?, authToken: String?, purchaseToken: String?, productId: String?,
            type: String?, packageName: String?): PurchaseResult {
        val userId = user?.uid ?: ""
        return if (Utils.isNetworkAvailable() && !authToken.isNullOrBlank() && userId.isNotBlank()) {
            // The purchase fields are forwarded unchecked and may be null; only the auth token and
            // uid gate the call.
            executeRequest({ api.requestVerifyPurchase("Bearer $authToken", userId, purchaseToken, productId, type, packageName) },
                    PurchaseResult(Result(17)))
        } else {
            PurchaseResult(Result(17))
        }
    }
}
