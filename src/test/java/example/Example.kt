/*
 * Shows the host app's side in a sample run. It listens for the author follow result, opens a list
 * of two authors, picks Bob Ray and presses his button. It then builds the YouTube store and
 * prints its state.
 */
package example

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import author.ui.AuthorUtil
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.jaltevio.domain.model.Author
import com.jaltevio.video.youtube.YoutubeExecutor
import com.jaltevio.video.youtube.YoutubeStoreFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The host app's part, run under Robolectric: mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // The listener is registered before any dialog so the click's result is caught; it prints
        // false here, because a picked author opens as followed.
        fm.setFragmentResultListener("author_request", activity) { _, result ->
            println("follow result: " + result.getBoolean("author_result"))
        }
        fun dialog(tag: String): AlertDialog {
            // Drains pending fragment transactions so that the dialog exists before the lookup.
            shadowOf(Looper.getMainLooper()).idle()
            return (fm.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        }

        AuthorUtil.showAuthors(fm, listOf(Author("1", "Ann Lee"), Author("2", "Bob Ray")))
        // Position 1 picks Bob Ray, whose dialog is then shown under the authorDialog tag.
        shadowOf(dialog("authorsListDialog")).clickOnItem(1)
        val authorDialog = dialog("authorDialog")
        println("author dialog: " + shadowOf(authorDialog).title)
        authorDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val url = "https://www.youtube.com/watch?v=example"
        val store = YoutubeStoreFactory(DefaultStoreFactory(), YoutubeExecutor(url)).createStore()
        // Lets the startup work on the main dispatcher run, so the printed state is Loaded with
        // this url.
        shadowOf(Looper.getMainLooper()).idle()
        println("store state: " + store.state)
    }
}
