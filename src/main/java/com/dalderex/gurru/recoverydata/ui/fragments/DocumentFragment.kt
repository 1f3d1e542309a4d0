/*
 * Fills in the shared media-list screen for documents. The base class calls loadRows in onCreate,
 * collects rows in onViewCreated and submits each list to the differ that setUpList returns. Here
 * the rows sit in a vertical list: a tap opens the file in a viewer app, the row's more button
 * opens a share/delete menu, and a left swipe deletes the row by id. Both the row menu and the
 * delete-all item show their confirmations through the interstitial dialog controller with the
 * document view model.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.DocumentAdapter
import app.click.NavStickersOrRepostClick
import app.click.DocumentTabClickListener
import app.click.DocumentToAudiosListener
import app.click.NavGifOrDeleteClick
import app.databinding.MediaListBinding
import app.databinding.MediaCategoryBarBinding
import app.dialogs.InterstitialDialogController
import app.ui.viewmodel.DocumentViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Document
import java.io.File

/** Documents screen: the recovered (deleted) documents, newest first, in a list. */
class DocumentFragment : MediaListFragment<Document, MediaListBinding>({ inflater, parent, attach ->
    MediaListBinding.inflate(inflater, R.layout.fragment_document, parent, attach)
}) {
    /** Set by the injector in onAttach. */
    lateinit var documentViewModel: DocumentViewModel

    override fun loadRows() = documentViewModel.load()

    override fun rows() = documentViewModel.result

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.documents, R.color.green, activity)
        bar.documents.setOnClickListener(DocumentTabClickListener(bar.documents, activity))
        bar.stickers.setOnClickListener(NavStickersOrRepostClick(this, 0))
        bar.audios.setOnClickListener(DocumentToAudiosListener(this))
        bar.gifs.setOnClickListener(NavGifOrDeleteClick(this, 0))
        bar.photos.setOnClickListener { navigate(R.id.action_documents_to_images) }
        bar.videos.setOnClickListener { navigate(R.id.action_documents_to_videos) }
        bar.voices.setOnClickListener { navigate(R.id.action_documents_to_voiceNoteFragment) }
    }

    // This runs in the base onViewCreated after setUpTabs, and the returned differ becomes the
    // base's differ.
    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Document> {
        val adapter = DocumentAdapter()
        adapter.onItemClickListener = { path -> openDocument(path) }
        adapter.onMoreClickListener = { anchor, document -> showItemMenu(anchor, document) }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // The swipe handler reads the base's differ only when a swipe happens, which is after this
        // method has returned and the differ is assigned.
        deleteOnSwipe(list, activity) { document -> documentViewModel.delete(document.id) }
        return adapter.differ
    }

    // Shows the confirmation in the dialog the base class creates in onViewCreated, passing the
    // document view model in its slot; returning true consumes the click.
    override fun deleteAllClick() = MenuItem.OnMenuItemClickListener {
        val activity = requireActivity()
        InterstitialDialogController(activity, layoutInflater).showDeleteAllDialog(
            dialog!!, "Document", null, null, null, null, documentViewModel, null, null, null
        )
        true
    }

    /**
     * Opens the document in an app that views its type or, with [share], sends it through the share
     * chooser with its type; either way through the app's FileProvider.
     */
    private fun openDocument(path: String, share: Boolean = false) {
        val context = requireContext()
        val file = File(path)
        val uri = FileProvider.getUriForFile(context, "com.dalderex.gurru.recoverydata.provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(if (share) Intent.ACTION_SEND else Intent.ACTION_VIEW)
        // A send intent carries the file as EXTRA_STREAM, while a view intent carries it as its
        // data.
        if (share) intent.setType(type).putExtra(Intent.EXTRA_STREAM, uri) else intent.setDataAndType(uri, type)
        // This flag lets the receiving app read the content URI without holding any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // An ACTION_VIEW intent with no matching app throws ActivityNotFoundException, and the
            // toast below is shown instead.
            startActivity(if (share) Intent.createChooser(intent, "Share File") else intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.media_no_app, Toast.LENGTH_SHORT).show()
        }
    }

    /** The row's menu: share the file, or delete it after a confirmation. */
    private fun showItemMenu(anchor: View, document: Document) {
        val activity = requireActivity()
        val popup = PopupMenu(activity, anchor)
        popup.inflate(R.menu.document_menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.share -> openDocument(document.path, share = true)
                // Deleting from the row menu goes through a new Dialog and the nav controller,
                // with the document's id naming the row to delete.
                R.id.delete -> InterstitialDialogController(activity, layoutInflater).showDeleteDetailDialog(
                    Dialog(activity), "Document", document.id, null, null, null, documentViewModel, null,
                    NavHostFragment.findNavController(this)
                )
            }
            // Every item click is consumed, whichever item it was.
            true
        }
        popup.show()
    }
}
