/*
 * Tests the parse screen, which splits a pasted text into words, shows them on the parsed words
 * screen for review and saves them into the dictionary. Each test starts signed out and opens the
 * parse screen from the dictionary toolbar. parse() fills the two delimiters, the text and the
 * category, then accepts. parsedWords() returns the review list's adapter. Accepting there saves
 * the words and returns to the dictionary. Saved words are read back with word(), which the tests
 * call with English texts.
 */
package galnovan.englishnotify.ui.parse

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import galnovan.englishnotify.App
import galnovan.englishnotify.R
import galnovan.englishnotify.common.WordBank
import galnovan.englishnotify.preferences.PreferenceStore
import galnovan.englishnotify.repository.ServerTestSupport.freshStart
import galnovan.englishnotify.repository.ServerTestSupport.onMain
import galnovan.englishnotify.repository.ServerTestSupport.server
import galnovan.englishnotify.repository.ServerTestSupport.signInNewUser
import galnovan.englishnotify.repository.UserRepository
import galnovan.englishnotify.ui.ScreenTestSupport.accept
import galnovan.englishnotify.ui.ScreenTestSupport.idle
import galnovan.englishnotify.ui.ScreenTestSupport.launch
import galnovan.englishnotify.ui.ScreenTestSupport.screen
import galnovan.englishnotify.ui.ScreenTestSupport.waitUntil
import galnovan.englishnotify.ui.ScreenTestSupport.word
import galnovan.englishnotify.ui.main.MainActivity
import galnovan.englishnotify.ui.parsed_words.FragmentParsedWords
import galnovan.englishnotify.ui.parsed_words.ParsedWordsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ParseTest {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun signedOut() {
        freshStart()
        FirebaseAuth.getInstance().signOut()
        UserRepository.getInstance().userData.value = null
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    @Test
    fun parsedWordsAreReviewedAndSavedIntoTheDictionary() {
        openParse()
        // The inner delimiter " - " separates an English word from its translation, and "; "
        // separates one entry from the next, giving two entries here.
        parse("cat - кот; puppy - щенок", " - ", "; ")

        val words = parsedWords()
        // Entries keep their order in the adapter's currentList.
        assertEquals(listOf("cat" to "кот", "puppy" to "щенок"), words.currentList.map { it.eng to it.rus })

        activity.screen().accept()
        // Waits for the last entry to be saved, then reads the first.
        waitUntil { word("puppy") != null }
        assertEquals("кот", word("cat")!!.rus)
        waitUntil { activity.navController.currentDestination!!.id == R.id.fragmentDictionaryContainer }
    }

    @Test
    fun aParsedWordAlreadyInTheDictionaryIsLeftAsItIsAndTheOthersAreAdded() {
        openParse()
        // The stored word with the first default word's id.
        val own = word(WordBank.getDefaultWords().first().id)!!
        // The first entry repeats that word's English text with another translation.
        parse("${own.eng} - замена; puppy - щенок", " - ", "; ")

        activity.screen().accept()
        waitUntil { word("puppy") != null }
        // The stored word must still equal the one read before parsing, so its translation was not
        // replaced, while puppy is added.
        assertEquals(own, word(own.eng))
    }

    @Test
    fun equalDelimitersAndEmptyWordsAreRefused() {
        openParse()
        // Both delimiters are " - ", so the error is set on the between-words field.
        val view = parse("cat - кот", " - ", " - ")
        assertEquals(activity.getString(R.string.delimiters_should_be_different),
            view.requireViewById<EditText>(R.id.text_parse_delimiter_words).error)

        // An empty text with valid delimiters sets the error on the text field instead.
        parse("", " - ", "; ")
        assertEquals(activity.getString(R.string.words_should_not_be_empty),
            view.requireViewById<EditText>(R.id.text_parse_words).error)
        // Neither refusal leaves the parse screen.
        assertEquals(R.id.fragmentParse, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aDeletedParsedWordIsLeftOutOfTheSave() {
        openParse()
        parse("cat - кот; puppy - щенок", " - ", "; ")
        val words = parsedWords()

        words.viewModel.delete(words.currentList.first { it.eng == "cat" })
        // The list updates asynchronously, so the test polls until only puppy remains.
        waitUntil { words.currentList.map { it.eng } == listOf("puppy") }

        activity.screen().accept()
        waitUntil { word("puppy") != null }
        // Only the entry left in the list is saved.
        assertNull(word("cat"))
    }

    @Test
    fun entriesMayCarryATranscriptionAndASubscriberTypesTheOwnCategory() {
        val uid = signInNewUser()
        // The subscription ends one day ahead: 86,400,000 ms is 24 hours.
        server.setSubscribed(uid, System.currentTimeMillis() + 86_400_000L)
        UserRepository.getInstance().userData.value = null
        // Clearing the user and running init on the main thread reloads the user, now with the
        // subscription, before the screen opens.
        onMain { UserRepository.getInstance().init() }
        openParse()

        // the second entry has no translation and the third no English word
        parse("wander - уондер - бродить; broken;  - пусто", " - ", "; ", "travel")

        val wander = parsedWords().currentList.single()
        assertEquals(listOf("wander", "уондер", "бродить"), listOf(wander.eng, wander.transcription, wander.rus))
        activity.screen().accept()
        waitUntil { word("wander") != null }
        // The typed category travel is stored with a leading ! as the word's tag and as the last
        // own category.
        assertEquals(listOf("!travel"), word("wander")!!.tags)
        assertEquals("!travel", PreferenceStore.instance.getLastOwnCategory(App.appContext))
    }

    @Test
    fun anUnsubscribedUserIsOfferedTheSubscriptionAndGetsNoOwnCategory() {
        signInNewUser()
        openParse()

        // Clicks the first row of the only RecyclerView on the parse screen; for a signed-in user
        // without a subscription, this gives the subscription_need toast.
        activity.screen().requireView().all(RecyclerView::class.java).single().getChildAt(0).performClick()
        idle()
        assertEquals(activity.getString(R.string.subscription_need), ShadowToast.getTextOfLatestToast())

        parse("cat - кот", " - ", "; ", "pets")
        // The typed category pets is not applied, so the parsed word has no tags.
        assertEquals(listOf<String>(), parsedWords().currentList.single().tags)
    }

    /** Opens the parse screen from the dictionary's menu; saving returns to the dictionary. */
    private fun openParse() {
        // Starting on the dictionary makes it the destination that a successful save returns to.
        controller = launch(R.id.fragmentDictionaryContainer)
        activity.screen().requireView().requireViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.item_menu_parse, 0)
        idle()
    }

    /** Fills the parse screen's fields and accepts; returns the screen's view. */
    private fun parse(text: String, inner: String, between: String, category: String = ""): View {
        val screen = activity.screen() as FragmentParse
        val view = screen.requireView()
        view.requireViewById<EditText>(R.id.text_parse_delimiter_inner).setText(inner)
        view.requireViewById<EditText>(R.id.text_parse_delimiter_words).setText(between)
        view.requireViewById<EditText>(R.id.text_parse_words).setText(text)
        // The category field is the only TextInputEditText with no view id; the default empty
        // category leaves it blank.
        view.all(TextInputEditText::class.java).single { it.id == View.NO_ID }.setText(category)
        // Accepting runs the parse. Invalid input keeps the parse screen and sets a field error,
        // which is why the view is returned.
        screen.accept()
        return view
    }

    /** The parsed words screen's list, once it shows the words. */
    private fun parsedWords(): ParsedWordsAdapter {
        val screen = activity.screen() as FragmentParsedWords
        val words = screen.requireView().requireViewById<RecyclerView>(R.id.recycler_view_parsed_words).adapter as ParsedWordsAdapter
        // Polls until the adapter has items, so callers see the parsed list rather than an empty
        // one.
        waitUntil { words.itemCount > 0 }
        return words
    }

    /**
     * Collects views of the given type depth first, each view before its descendants, with
     * children in index order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else listOf()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else listOf())
}
