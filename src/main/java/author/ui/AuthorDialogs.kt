/*
 * Shows one author in a dialog whose single button flips the follow state. newInstance packs the
 * author and the current state into the fragment's arguments, and onCreateDialog reads them back.
 * A click passes the new state to AuthorUtil.setFollowResult on the parent fragment manager.
 */
package author.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.jaltevio.domain.model.Author

class AuthorDialogs : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val author = requireArguments().getSerializable("author") as Author
        val isSubscribed = requireArguments().getBoolean("isSubscribed")
        // The button offers the opposite of the current state and reports that new state.
        return AlertDialog.Builder(requireContext())
            .setTitle(author.name)
            .setPositiveButton(if (isSubscribed) "Unfollow" else "Follow") { _, _ ->
                AuthorUtil.setFollowResult(parentFragmentManager, !isSubscribed)
            }
            .create()
    }

    companion object {
        fun newInstance(author: Author, isSubscribed: Boolean) = AuthorDialogs().apply {
            // Values kept in arguments, unlike constructor values, are restored when the system
            // recreates the fragment.
            arguments = bundleOf("author" to author, "isSubscribed" to isSubscribed)
        }
    }
}
