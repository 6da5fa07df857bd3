/*
 * Base class for item detail bottom sheets that applies the shared sheet style and inflates a
 * layout chosen by the subclass.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnelin.roomclip.R

internal abstract class ItemDetailBottomSheetDialogFragment(@LayoutRes private val layoutId: Int) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog so that the dialog is built with the
        // ItemDetail bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ItemDetail_BottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layoutId of 0 returns null, so no layout is inflated.
        return if (layoutId != 0) {
            val rootView = inflater.inflate(layoutId, container, false)
            rootView
        } else {
            null
        }
    }
}
