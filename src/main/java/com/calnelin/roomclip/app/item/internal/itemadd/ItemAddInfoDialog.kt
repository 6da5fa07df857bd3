/*
 * Shows details of one shopping item and lets the user toggle whether it is added. The caller
 * packs an `Info` into the fragment arguments via `open`, which first checks that the activity
 * implements `ParentActivity`. `onCreateDialog` reads that `Info` back, fills the binding and
 * wires the toggle. Each toggle click sends a changed copy of the `Info` to the activity. The
 * dialog does not dismiss itself on a toggle, so the user can flip the state several times before
 * closing it.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.databinding.ItemAddInfoDialogBinding
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.ItemAddInfoDialogPageTracker
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.utils.IBaseActivity

import java.io.Serializable

class ItemAddInfoDialog : DialogFragment() {
    /**
     * A plain `Serializable` class rather than a `data` class, so it can be stored in a `Bundle`.
     * The hand-written `copy` covers only the two fields that change after creation.
     */
    class Info(
        val aspItemId: AspItemId,
        val rcItemId: ItemId?,
        val title: String,
        val image: String?, // image url
        val brand: String?,
        val category: String?,
        val price: String?,
        val added: Boolean,
        val source: ItemsTaggingForm.Source,
        val apiCodeShopName: String?,
    ) : Serializable {
        /**
         * Every other field is passed through unchanged, so a copy keeps the same item identity as
         * the original.
         */
        fun copy(added: Boolean = this.added, source: ItemsTaggingForm.Source = this.source): Info {
            return Info(aspItemId, rcItemId, title, image, brand, category, price, added, source, apiCodeShopName)
        }
    }

    interface ParentActivity {
        fun onItemStateChanged(info: Info)
    }

    private val parentActivity: ParentActivity
        get() = activity as ParentActivity

    private lateinit var binding: ItemAddInfoDialogBinding
    private lateinit var tracker: ItemAddInfoDialogPageTracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val context = requireContext()
        // Missing arguments throw `IllegalStateException`. An absent or wrongly typed `Info`
        // throws `IllegalArgumentException`. Either way the dialog is never built without data.
        val args = arguments ?: throw IllegalStateException()
        val info = args[ARG_INFO] as? Info ?: throw IllegalArgumentException()

        val dialog = object : Dialog(activity, R.style.Rc_Theme_Dialog_R8) {
            override fun onBackPressed() {
                super.onBackPressed()
                (activity as IBaseActivity).pageTypes.onBackPressed()
            }
        }

        // The tracker is keyed by the ASP item id, so tracked toggle taps are attributed to that
        // item.
        tracker = ItemAddInfoDialogPageTracker(info.aspItemId, mainPage)

        val root = FrameLayout(context)
        binding = ItemAddInfoDialogBinding.inflate(LayoutInflater.from(context), root, true)
        dialog.setContentView(root)

        binding.setTitle(info.title)
        // A null URL shows the no-image placeholder instead of loading anything.
        if (info.image != null) {
            binding.itemAddInfoImage.setImage(imageLoader.fromUrl(info.image))
        } else {
            binding.itemAddInfoImage.setNoImage()
        }
        binding.itemAddInfoImage.setBackgroundDrawable(null)
        binding.setBrand(info.brand)
        binding.setCategory(info.category)
        // Falls back to "-" when no price is known.
        binding.setPrice(info.price ?: "-")
        binding.setAdded(info.added)
        // The copy is made from the `Info` captured at creation, changing only `added`. Repeated
        // toggles each report the current checked state rather than accumulating changes.
        binding.setOnAddRemove(tracker.addRemoveButton.onClick {
            val isChecked = (it as CompoundButton).isChecked
            parentActivity.onItemStateChanged(info.copy(added = isChecked))
        })

        // Tints the toggle's compound drawables with the toggle border color state list, so the
        // icon colors follow the button state.
        val colorStateList = ContextCompat.getColorStateList(context, R.color.rc_toggle_button_border_color)
        DrawableColorConverter.convertCompoundDrawables(binding.toggleButton, colorStateList)

        return dialog
    }

    companion object {
        private const val ARG_INFO = "info"

        fun open(activity: FragmentActivity, info: Info): DialogOpenAction {
            // Checking here makes a wrong host fail when the dialog is requested. Otherwise it
            // would fail only when the user first taps the toggle.
            if (activity !is ParentActivity) {
                throw IllegalArgumentException("アクティビティが ParentActivity ではありません: $activity")
            }
            return DialogOpenAction(
                ItemAddInfoDialog::class.java,
                Bundle().apply {
                    putSerializable(ARG_INFO, info)
                }
            )
        }
    }
}
