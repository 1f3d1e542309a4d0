package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.click.SwipeToDeleteCallback
import app.databinding.MediaCategoryBarBinding
import app.dialogs.UiState
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * What the seven recovered-media list screens share: the injected view model's rows (the deleted
 * items, newest first) shown in the list, or the empty text when there are none; the category bar;
 * the "delete all" menu item. All seven layouts have the views categories, recyclerView and empty.
 */
abstract class MediaListFragment<T, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {
    /** The dialog the "delete all" confirmation is shown in (some menu handlers make a new one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: B? = null

    /** The rows the list shows: its adapter's differ. */
    protected lateinit var differ: AsyncListDiffer<T>

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    /** Asks the view model to load the rows. */
    protected abstract fun loadRows()

    /** The view model's state of the rows. */
    protected abstract fun rows(): Flow<UiState<List<T>>>

    /** Tints this screen's tab and sets the click handlers that move to the other screens. */
    protected abstract fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity)

    /** Gives the list its adapter and layout manager; returns the adapter's differ. */
    protected abstract fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<T>

    /** The handler of the "delete all" menu item. */
    protected abstract fun deleteAllClick(): MenuItem.OnMenuItemClickListener

    /** Called after the list shows [count] rows. */
    protected open fun onRowsShown(count: Int) = Unit

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        loadRows()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        dialog = Dialog(activity)
        setUpTabs(MediaCategoryBarBinding.bind(ViewCompat.requireViewById(view, R.id.categories)), activity)
        differ = setUpList(ViewCompat.requireViewById(view, R.id.recyclerView), activity)

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            rows().collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(deleteAllClick())
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<T>>) {
        val root = binding?.root ?: return
        val list = ViewCompat.requireViewById<View>(root, R.id.recyclerView)
        val empty = ViewCompat.requireViewById<View>(root, R.id.empty)
        when (state) {
            is UiState.Success -> {
                differ.submitList(state.data)
                list.setVisible(true)
                empty.setVisible(false)
                onRowsShown(state.data.size)
            }
            is UiState.Error -> {
                differ.submitList(emptyList())
                list.setVisible(false)
                empty.setVisible(true)
            }
            UiState.Loading -> Unit
        }
    }

    /** A swipe to the left deletes the row through [delete]; the list follows the database. */
    protected fun deleteOnSwipe(list: RecyclerView, activity: FragmentActivity, delete: (T) -> Unit) {
        ItemTouchHelper(object : SwipeToDeleteCallback(activity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                delete(differ.currentList[viewHolder.bindingAdapterPosition])
            }
        }).attachToRecyclerView(list)
    }

    /** Opens [item] in the viewer, which reads it as JSON under [key]. */
    protected fun openInViewer(key: String, item: Any) {
        val args = Bundle()
        args.putString(key, Gson().toJson(item))
        NavHostFragment.findNavController(this).navigate(R.id.mediaViewFragment, args)
    }

    protected fun navigate(actionId: Int) {
        NavHostFragment.findNavController(this).navigate(actionId)
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
