package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.DocumentAdapter
import app.click.SwipeToDeleteCallback
import app.click2.DocumentOrMediaClickListener
import app.click2.DocumentTabClickListener
import app.click2.DocumentToAudiosListener
import app.click2.MediaViewDialogListener
import app.databinding.FragmentDocumentBinding
import app.dialogs.FileShareHelper
import app.dialogs.InterstitialDialogController
import app.dialogs.UiState
import app.ui.viewmodel.DocumentViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Document
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/** Documents screen: the recovered (deleted) documents, newest first, in a list. */
class DocumentFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var documentViewModel: DocumentViewModel

    /** The dialog the "delete all" confirmation is shown in. */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: FragmentDocumentBinding? = null

    private lateinit var adapter: DocumentAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        documentViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDocumentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val activity = requireActivity()
        dialog = Dialog(activity)

        // The category bar: this screen's tab is tinted, the others move to their screens.
        val bar = binding.categories
        highlight(bar.documents, R.color.green, activity)
        bar.documents.setOnClickListener(DocumentTabClickListener(bar.documents, activity))
        bar.stickers.setOnClickListener(DocumentOrMediaClickListener(this, 0))
        bar.audios.setOnClickListener(DocumentToAudiosListener(this))
        bar.gifs.setOnClickListener(MediaViewDialogListener(this, 0))
        bar.photos.setOnClickListener { navigate(R.id.action_documents_to_images) }
        bar.videos.setOnClickListener { navigate(R.id.action_documents_to_videos) }
        bar.voices.setOnClickListener { navigate(R.id.action_documents_to_voiceNoteFragment) }

        adapter = DocumentAdapter()
        adapter.onItemClickListener = { path -> openDocument(path) }
        adapter.onMoreClickListener = { anchor, document -> showItemMenu(anchor, document) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // A swipe to the left deletes the document; the list follows the database.
        ItemTouchHelper(object : SwipeToDeleteCallback(activity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                documentViewModel.delete(adapter.differ.currentList[viewHolder.bindingAdapterPosition].id)
            }
        }).attachToRecyclerView(binding.recyclerView)

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            documentViewModel.result.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener {
            val activity = requireActivity()
            InterstitialDialogController(activity, layoutInflater).showDeleteAllDialog(
                dialog!!, "Document", null, null, null, null, documentViewModel, null, null, null
            )
            true
        }
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<Document>>) {
        val binding = binding ?: return
        when (state) {
            is UiState.Success -> {
                adapter.differ.submitList(state.data)
                binding.recyclerView.setVisible(true)
                binding.empty.setVisible(false)
            }
            is UiState.Error -> {
                adapter.differ.submitList(emptyList())
                binding.recyclerView.setVisible(false)
                binding.empty.setVisible(true)
            }
            UiState.Loading -> Unit
        }
    }

    private fun navigate(actionId: Int) {
        NavHostFragment.findNavController(this).navigate(actionId)
    }

    /** Opens the document in an app that views its type, through the app's FileProvider. */
    private fun openDocument(path: String) {
        val context = requireContext()
        val file = File(path)
        val uri = FileProvider.getUriForFile(context, "com.dalderex.gurru.recoverydata.provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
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
                R.id.share -> FileShareHelper.shareFile(document.path, "document", activity)
                R.id.delete -> InterstitialDialogController(activity, layoutInflater).showDeleteDetailDialog(
                    Dialog(activity), "Document", document.id, null, null, null, documentViewModel, null,
                    NavHostFragment.findNavController(this)
                )
            }
            true
        }
        popup.show()
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
