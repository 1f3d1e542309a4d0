package app.click

import android.app.Dialog
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.dialogs.InterstitialDialogController

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker

/**
 * Type 0 expects a StickerAdapter owner and a Sticker payload. Any other type expects a Dialog
 * owner and an InterstitialDialogController payload.
 */
class StickerActionClickListener(
    val owner: Any,
    val payload: Any,
    val type: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val adapter = owner as StickerAdapter
                val sticker = payload as Sticker
                adapter.onStickerClickListener?.invoke(sticker.path)
            }
            else -> {
                val dialog = owner as Dialog
                val controller = payload as InterstitialDialogController
                // The dialog is dismissed before the task's activities are finished.
                dialog.dismiss()
                (controller.context as AppCompatActivity).finishAffinity()
            }
        }
    }
}
