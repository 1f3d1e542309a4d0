package app.click

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.dialogs.InterstitialDialogController

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker

/**
 * opCode 0 expects a StickerAdapter and a Sticker. Any other value expects a Dialog and an
 * InterstitialDialogController.
 */
class ActionClickListener2(
    val ownerA: Any,
    val ownerB: Any,
    val opCode: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(opCode) {
            0 -> {
                val adapter = ownerA as StickerAdapter
                val sticker = ownerB as Sticker
                adapter.onStickerClickListener?.invoke(sticker.path)
            }
            else -> {
                val dialog = ownerA as Dialog
                val controller = ownerB as InterstitialDialogController
                // The dialog is dismissed before the task's activities are finished.
                dialog.dismiss()
                (controller.context as AppCompatActivity).finishAffinity()
            }
        }
    }
}
