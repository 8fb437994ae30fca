/*
 * Drives AuthorUtil's dialogs on a Robolectric activity and reads them back through that
 * activity's fragment manager. Dialogs are found by their tags, authorDialog and
 * authorsListDialog. The follow result is read through the author_request listener and its
 * author_result boolean.
 */
package author.ui

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jaltevio.domain.model.Author
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthorUtilTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager
    private val ann = Author("1", "Ann")
    private val bob = Author("2", "Bob")

    private fun dialog(tag: String): AlertDialog {
        // Fragment transactions commit on the main looper, so the looper is drained first;
        // otherwise the fragment would not exist yet at lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return (fm.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    private fun authorButton() = dialog("authorDialog").getButton(AlertDialog.BUTTON_POSITIVE)

    @Test
    fun showAuthorsShowsNothingOneAuthorOrAList() {
        // No authors means no dialog at all; one author goes straight to authorDialog, and several
        // authors go to the list first.
        AuthorUtil.showAuthors(fm, emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.fragments.isEmpty())

        AuthorUtil.showAuthors(fm, listOf(ann))
        assertEquals("Ann", shadowOf(dialog("authorDialog")).title)
        // A lone author is shown as already followed, so the button reads Unfollow.
        assertEquals("Unfollow", authorButton().text)
        // Dismissing removes Ann's fragment, so the next authorDialog lookup finds Bob's dialog.
        dialog("authorDialog").dismiss()

        AuthorUtil.showAuthors(fm, listOf(ann, bob))
        val list = shadowOf(dialog("authorsListDialog"))
        assertEquals(listOf("Ann", "Bob"), list.items.map { it.toString() })
        // Position 1 is Bob, and his dialog also opens as followed.
        list.clickOnItem(1)
        assertEquals("Bob", shadowOf(dialog("authorDialog")).title)
        assertEquals("Unfollow", authorButton().text)
    }

    @Test
    fun nullAuthorThrowsAndShowsNothing() {
        // A null author must throw and leave no fragment behind, even after the looper is drained.
        assertThrows(NullPointerException::class.java) { AuthorUtil.showAuthorDialog(fm, null, true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("authorDialog"))
    }

    @Test
    fun followReportsTrueAndUnfollowFalse() {
        var result: Boolean? = null
        fm.setFragmentResultListener("author_request", activity) { _, bundle ->
            result = bundle.getBoolean("author_result")
        }
        // false shows Follow and reports true; true shows Unfollow and reports false.
        for (isSubscribed in listOf(false, true)) {
            AuthorUtil.showAuthorDialog(fm, ann, isSubscribed)
            val button = authorButton()
            assertEquals(if (isSubscribed) "Unfollow" else "Follow", button.text)
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(!isSubscribed, result)
        }
    }
}
