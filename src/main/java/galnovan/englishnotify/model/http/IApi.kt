/*
 * Declares the Retrofit calls the app makes to its backend functions, each a suspend POST whose
 * path is the function name. Every call carries the bearer header and the user id. All but
 * saveWords send their arguments as form fields; saveWords puts the user id in the query and the
 * word list in the request body. Each return type is the response body as decoded by the converter
 * the Retrofit instance is built with.
 */
package galnovan.englishnotify.model.http

import galnovan.englishnotify.common.InitData
import galnovan.englishnotify.common.LogoutResult
import galnovan.englishnotify.common.PurchaseResult
import galnovan.englishnotify.common.Result
import galnovan.englishnotify.common.TranslationResult
import galnovan.englishnotify.common.UpdateUserResult
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.common.WordsResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The functions backend: one POST per function; the first argument is "Bearer <id token>". */
interface IApi {

    @FormUrlEncoded
    @POST("init")
    suspend fun requestInit(@Header("Authorization") auth: String, @Field("userId") userId: String,
            @Field("version") version: Int, @Field("pushTokenId") pushTokenId: String?,
            @Field("userEmail") userEmail: String): InitData

    @FormUrlEncoded
    @POST("loadWords")
    suspend fun requestLoadWords(@Header("Authorization") auth: String, @Field("userId") userId: String): WordsResult

    @FormUrlEncoded
    @POST("logout")
    suspend fun requestLogout(@Header("Authorization") auth: String, @Field("userId") userId: String,
            @Field("pushTokenId") pushTokenId: String?): LogoutResult

    @POST("saveWords")
    suspend fun requestSaveWords(@Header("Authorization") auth: String, @Query("userId") userId: String,
            @Body words: List<Word>): Result

    @FormUrlEncoded
    @POST("sendTestNotification")
    suspend fun requestSendTestNotification(@Header("Authorization") auth: String, @Field("userId") userId: String): Result

    @FormUrlEncoded
    @POST("translate")
    suspend fun requestTranslation(@Header("Authorization") auth: String, @Field("userId") userId: String,
            @Field("word") word: String?, @Field("sourceLanguage") sourceLanguage: String?,
            @Field("targetLanguage") targetLanguage: String?): TranslationResult

    /**
     * The boolean and the two ints travel as their string forms in the form body.
     */
    @FormUrlEncoded
    @POST("updateUser")
    suspend fun requestUpdateUser(@Header("Authorization") auth: String, @Field("userId") userId: String,
            @Field("notifyEnabled") notifyEnabled: Boolean, @Field("notifyDelay") notifyDelay: Int,
            @Field("notifyCount") notifyCount: Int, @Field("learnLanguage") learnLanguage: String?): UpdateUserResult

    @FormUrlEncoded
    @POST("verifyPurchase")
    suspend fun requestVerifyPurchase(@Header("Authorization") auth: String, @Field("userId") userId: String,
            @Field("purchaseToken") purchaseToken: String?, @Field("productId") productId: String?,
            @Field("type") type: String?, @Field("packageName") packageName: String?): PurchaseResult
}
