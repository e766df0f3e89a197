/*
 * Drives the word editor, FragmentWord, and its ViewModelWord: creating, refusing, renaming and
 * replacing words, translation through the server, own categories, and the error dialog shown when
 * voice input is unavailable. Each test starts fresh and signed out, with no cached user, default
 * words marked loaded and the editor as start destination. A test that needs another screen first
 * changes the start destination and then launches. open launches MainActivity and returns the
 * editor; type fills the three fields, and accept fires the toolbar's accept item. Results are
 * awaited with until, which repeats a lookup until it gives something other than null.
 */
package galnovan.englishnotify.ui.word

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.User
import galnovan.englishnotify.common.Word
import galnovan.englishnotify.dialogs.InfoDialog
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.RepositoryWord
import galnovan.englishnotify.repository.ServerTestSupport.freshStart
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.server
import galnovan.englishnotify.repository.ServerTestSupport.signInNewAccount
import galnovan.englishnotify.repository.ServerTestSupport.waitUntil
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WordEditorTest {

    private val users = UserRepository.getInstance()
    /**
     * A getter, so every access fetches the instance that exists at that moment, after freshStart
     * has run.
     */
    private val repo get() = RepositoryWord.getInstance()
    /**
     * Nullable because a test may never launch an activity, and teardown then skips it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun freshStartSignedOutOnTheWordEditor() {
        freshStart()
        FirebaseAuth.getInstance().signOut()
        users.userData.value = null
        PreferenceStore.instance.setIsDefaultWordsLoaded(true, App.appContext)
        PreferenceStore.instance.setStartFragmentId(R.id.fragmentWord, App.appContext)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aNewWordIsStoredUnderItsEnglishTextAndShowsInTheDictionary() {
        PreferenceStore.instance.setStartFragmentId(R.id.fragmentDictionaryContainer, App.appContext)
        val activity = launch()
        idle()
        // the dictionary's main action opens the word editor
        activity.requireViewById<View>(R.id.button_main_fab).performClick()
        // After the main action button is clicked, the editor becomes the primary fragment, and
        // current returns it.
        idle()
        val screen = current(activity)
        type(screen, "sunflower", "ˈsʌnflaʊə", "подсолнух")

        accept(screen)

        // The new word is stored with its English text as id, and the English text, translation
        // and transcription land in their own fields.
        val word = until { words().firstOrNull { it.id == "sunflower" } }
        assertEquals(listOf("sunflower", "подсолнух", "ˈsʌnflaʊə"), listOf(word.eng, word.rus, word.transcription))
        assertTrue(word.isCreatedByUser)
        // After accept, the dictionary list shows a row for the new word.
        assertEquals("sunflower", until { activity.findViewById<TextView>(R.id.text_item_word)?.text?.toString() })
    }

    @Test
    fun anExistingWordThatIsNotTheUsersIsRefusedWith1345AndNothingIsStored() {
        // "go" is stored as a word the user did not create.
        onMain { repo.insertWords(listOf(Word("go", "go", "идти", "gəʊ", listOf("irregular")))) }
        val screen = open()
        // The count is taken only once "go" is listed, so it includes that word.
        val count = until { words().takeIf { list -> list.any { it.id == "go" } } }.size
        type(screen, "go", "", "ходить")

        accept(screen)

        // The error appears on the English field's layout. The stored "go" keeps its translation
        // and flag, and the word count is unchanged.
        assertEquals(App.appContext.getString(R.string.word_already_exists), until { englishLayout(screen).error }.toString())
        val go = onMain { repo.getWordById("go") }!!
        assertEquals("идти", go.rus)
        assertFalse(go.isCreatedByUser)
        assertEquals(count, words().size)
    }

    @Test
    fun editingWithAChangedEnglishTextRemovesTheOldIdAndGoesBack() {
        val first = open()
        val activity = first.requireActivity() as MainActivity
        onMain { repo.addWord("sun", "sun", "солнце", "sʌn", listOf()) }
        // The editor is opened for an existing word by passing its id as an argument.
        activity.navController.navigate(R.id.fragmentWord, Bundle().apply { putString(FragmentWord.KEY_WORD_ID, "sun") })
        idle()
        val edit = current(activity)
        // The fields are filled asynchronously; ifEmpty turns an empty text into null, so until
        // keeps waiting until the transcription has arrived.
        assertEquals("sʌn", until { edit.requireView().requireViewById<EditText>(R.id.text_input_transcription).text.toString().ifEmpty { null } })
        assertEquals("sun", edit.requireView().requireViewById<EditText>(R.id.text_input_word).text.toString())

        edit.requireView().requireViewById<EditText>(R.id.text_input_word).setText("sunshine")
        accept(edit)

        // Renaming stores the word under the new id and removes the old one, keeping its
        // translation. The screen then returns to the first editor instance.
        until { words().takeIf { list -> list.any { it.id == "sunshine" } && list.none { it.id == "sun" } } }
        assertEquals("солнце", words().first { it.id == "sunshine" }.rus)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment === first }
    }

    @Test
    fun anEmptyEnglishFieldIsRefusedAndNothingIsStored() {
        val screen = open()
        type(screen, "", "kæt", "кошка")

        accept(screen)
        // There is no value to wait for, so a fixed pause and an idle give any stray write time to
        // land before the checks that nothing was stored.
        Thread.sleep(500)
        idle()

        assertEquals(App.appContext.getString(R.string.word_should_not_be_empty), englishLayout(screen).error.toString())
        assertEquals(listOf<Word>(), words())
        // Nothing may be stored under the empty id.
        assertNull(onMain { repo.getWordById("") })
    }

    @Test
    fun theUsersOwnWordAddedAgainIsReplacedOnlyAfterConfirmingKeepingABlankTranscriptionTagsOwnFlagAndStages() {
        val screen = open()
        onMain {
            repo.addWord("sun", "sun", "солнце", "sʌn", listOf("!sky"))
            // sun gets stages 3 and 2 and the tag "!sky", so the test can check that these survive
            // the replacement.
            repo.saveWord(repo.getWordById("sun")!!.copy(learnStage = 3, learnStageSecondary = 2))
        }
        type(screen, "sun", "", "светило")

        accept(screen)

        val dialog = until { screen.childFragmentManager.findFragmentByTag(InfoDialog.TAG) as InfoDialog? }
        // While the dialog is open, the stored translation is still the old one.
        assertEquals("солнце", onMain { repo.getWordById("sun") }!!.rus)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, only the translation changes. The blank transcription keeps "sʌn", and
        // the tag, own-category flag and both stages stay.
        val sun = until { words().firstOrNull { it.id == "sun" && it.rus == "светило" } }
        assertEquals("sʌn", sun.transcription)
        assertEquals(listOf("!sky"), sun.tags)
        assertTrue(sun.isOwnCategory)
        assertEquals(3 to 2, sun.learnStage to sun.learnStageSecondary)
    }

    @Test
    fun translationForAnUnsubscribedUserPosts1355AndCallsNoServer() {
        server
        val results = ArrayList<String?>()
        val model = ViewModelWord()

        // signed out: asked to sign in
        model.onClickTranslate("cat", "en", "ru") { results.add(it) }
        idle()
        // Signed out, the callback receives null and a toast asks the user to sign in.
        assertEquals(App.appContext.getString(R.string.please_authorize), ShadowToast.getTextOfLatestToast())

        val uid = signInNewAccount()
        assertTrue(onMain { users.init() })
        idle()
        val requests = server.requestCount()
        model.onClickTranslate("cat", "en", "ru") { results.add(it) }
        // Signed in but not subscribed, the model posts 1355, sends no request and passes null to
        // the callback, so there are two nulls so far.
        assertEquals(1355, model.message.value!!.getContentIfNotHandled())
        assertEquals(requests, server.requestCount())
        assertEquals(listOf<String?>(null, null), results)

        // subscribed: the server translates from the user's saved words
        onMain { repo.addWord("cat", "cat", "кошка", "kæt", listOf()) }
        // cat is saved to the server, the user is subscribed until one day ahead, and the user
        // data is read again, so the next translation is allowed.
        until { words().firstOrNull { it.id == "cat" } }
        assertTrue(onMain { repo.requestSaveAllWords() })
        server.setSubscribed(uid, System.currentTimeMillis() + 86_400_000)
        users.userData.value = null
        assertTrue(onMain { users.init() })
        idle()
        // a second tap while the first request runs gets nothing (the server answers only after both)
        synchronized(server) {
            // Both taps run while this thread holds the server's monitor.
            model.onClickTranslate("cat", "en", "ru") { results.add(it) }
            model.onClickTranslate("cat", "en", "ru") { results.add(it) }
        }
        until { results.getOrNull(3) }
        // Waiting for the fourth result covers both taps. The second tap's null arrives before the
        // first tap's translation.
        assertEquals(listOf(null, "кошка"), results.drop(2))
    }

    @Test
    fun anOwnCategoryIsPickedFromTheListOrTypedWithItsPrefixOnlyForSubscribers() {
        onMain { repo.insertWords(listOf(Word("go", "go", "идти", "gəʊ", listOf("irregular")))) }
        until { words().firstOrNull { it.id == "go" } }
        // The subscription is set directly on the cached user, without the server.
        users.userData.value = User(isSubscribed = true)
        val screen = open()
        val category = until { screen.view?.findViewById<RadioButton>(R.id.radio_button_category) }
        // The category row shows the tag "irregular" with a capital first letter.
        assertEquals("Irregular", category.text.toString())

        category.performClick()
        type(screen, "plum", "", "слива")
        accept(screen)

        // A category picked from the list is stored as the tag unchanged and remembered as the
        // last own category.
        assertEquals(listOf("irregular"), until { words().firstOrNull { it.id == "plum" } }.tags)
        assertEquals("irregular", PreferenceStore.instance.getLastOwnCategory(App.appContext))
        ViewModelWord().createOwnWord("star", "", "звезда", "space")
        // A typed category gets the "!" prefix for a subscriber, and a non-subscriber's word gets
        // no tag at all.
        assertEquals(listOf("!space"), until { words().firstOrNull { it.id == "star" } }.tags)
        users.userData.value = User(isSubscribed = false)
        ViewModelWord().createOwnWord("moon", "", "луна", "space")
        assertEquals(listOf<String>(), until { words().firstOrNull { it.id == "moon" } }.tags)
    }

    @Test
    fun withoutASpeechRecognizerTheErrorDialogCanHideVoiceInput() {
        val screen = open()
        // With checkActivities on, Robolectric throws when no activity can handle an intent, so
        // the microphone click leads to the error dialog.
        shadowOf(screen.requireActivity().application).checkActivities(true)
        val microphone = screen.requireView().requireViewById<View>(R.id.image_word_microphone)

        microphone.performClick()
        val dialog = until { screen.childFragmentManager.findFragmentByTag(InfoDialog.TAG) as InfoDialog? }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button turns voice input off and hides both microphone icons.
        idle()

        assertFalse(PreferenceStore.instance.isVoiceInput(App.appContext))
        assertEquals(View.GONE, microphone.visibility)
        assertEquals(View.GONE, screen.requireView().requireViewById<View>(R.id.image_word_microphone_translation).visibility)
    }

    private fun open(): FragmentWord {
        val activity = launch()
        idle()
        return current(activity)
    }

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    private fun current(activity: MainActivity): FragmentWord {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
        // The cast fails if the shown screen is not the editor.
        return host.childFragmentManager.primaryNavigationFragment as FragmentWord
    }

    private fun type(screen: FragmentWord, eng: String, transcription: String, rus: String) {
        screen.requireView().requireViewById<EditText>(R.id.text_input_word).setText(eng)
        screen.requireView().requireViewById<EditText>(R.id.text_input_transcription).setText(transcription)
        screen.requireView().requireViewById<EditText>(R.id.text_input_translation).setText(rus)
    }

    private fun accept(screen: FragmentWord) {
        val toolbar = screen.requireView().requireViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.performIdentifierAction(R.id.item_menu_accept, 0))
        idle()
    }

    private fun englishLayout(screen: FragmentWord) =
        screen.requireView().requireViewById<TextInputLayout>(R.id.container_text_word_input_word)

    /**
     * Gives an empty list while the words are not loaded yet.
     */
    private fun words(): List<Word> = repo.words.value ?: listOf()

    private fun <T> until(value: () -> T?): T {
        var found: T? = null
        // Stores each value read during the wait, so the value that ended the wait is returned
        // without a second lookup.
        waitUntil { value().also { found = it } != null }
        return found!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
