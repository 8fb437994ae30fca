/*
 * Lists several authors by name and opens the single-author dialog for the one picked. The list
 * travels in the fragment's arguments. The picked position indexes that same list, so each name
 * stays matched to its author.
 */
package author.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.jaltevio.domain.model.Author

class AuthorsListDialogs : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val authors = requireArguments().getSerializable("authors") as List<Author>
        // A picked author opens marked subscribed, as a single author does in showAuthors.
        return AlertDialog.Builder(requireContext())
            .setItems(authors.map { it.name }.toTypedArray()) { _, which ->
                AuthorUtil.showAuthorDialog(parentFragmentManager, authors[which], isSubscribed = true)
            }
            .create()
    }

    companion object {
        fun newInstance(authors: List<Author>) = AuthorsListDialogs().apply {
            // The list is copied into an ArrayList so that the bundle holds a Serializable value.
            arguments = bundleOf("authors" to ArrayList(authors))
        }
    }
}
