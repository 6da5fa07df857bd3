/*
 * Shows one image in a full-screen dialog where it can be zoomed. open packs an ImageLoadInfo into
 * a DialogOpenAction under the "info" key. onCreateDialog reads it back, loads it into the
 * PhotoView and closes the dialog on a load error or a tap outside the photo.
 */
package com.calnelin.roomclip.app.photo.external

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.github.chrisbanes.photoview.PhotoView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.DialogOpenAction
import com.calnelin.roomclip.infrastructure.android.DeviceUtils

class ZoomDialogFragment: DialogFragment() {

    private var imageView: PhotoView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView =  activity?.layoutInflater?.inflate(R.layout.photo_detail_zoom_dialog, null)
        val result = Dialog(requireContext(), R.style.Rc_Theme_Dialog_Activity)
        imageView = rootView?.findViewById<PhotoView>(R.id.photo_view) as PhotoView
        // Requires an ImageLoadInfo stored under "info", as open supplies.
        val info = arguments?.getSerializable("info") as ImageLoadInfo
        // Element 0 of getScreenSize is passed to the loader as the requested width.
        val width = DeviceUtils.getScreenSize(context)[0]
        // On a failed request the user sees a connection-failed toast and the dialog closes.
        imageLoader.from(info, width).onRequestError {
            Toast.makeText(imageView?.context, R.string.CONNECTION_FAILED, Toast.LENGTH_SHORT)?.show()
            dismiss()
        }.into(imageView!!)
        imageView?.setOnOutsidePhotoTapListener {
            dismiss()
        }
        result.setContentView(rootView)
        // Applied after setContentView so the dialog window fills the whole screen.
        result.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return result
    }

    companion object {
        fun open(imageInfo: ImageLoadInfo) =
                DialogOpenAction(ZoomDialogFragment::class.java, Bundle().apply {
                    // The key must match the one onCreateDialog reads.
                    putSerializable("info", imageInfo)
                })
    }
}
