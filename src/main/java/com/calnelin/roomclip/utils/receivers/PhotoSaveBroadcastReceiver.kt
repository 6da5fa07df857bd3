/*
 * Forwards photo-folder broadcasts to a listener. The action name comes from
 * PhotoFolderUpdatedEvents, and each intent is decoded into a photo id, a folder id and a flag,
 * which are passed on unchanged.
 */
package com.calnelin.roomclip.utils.receivers

import android.content.Context
import android.content.Intent
import com.calnelin.roomclip.app.user.external.PhotoFolderUpdatedEvents
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId

class PhotoSaveBroadcastReceiver(private val listener: OnPhotoSaveListener) : BaseBroadcastReceiver() {

	override fun getActionName(): String {
		return PhotoFolderUpdatedEvents.name
	}

	override fun onReceive(context: Context, intent: Intent) {
		// The third decoded value, isSelected, is passed to the listener as isSaved.
		val (photoId, folderId, isSelected)  = PhotoFolderUpdatedEvents.fromIntent(intent)
		listener.onPhotoSave(photoId, folderId, isSelected)
	}

	interface OnPhotoSaveListener {
		fun onPhotoSave(photoId: PhotoId, folderId: FolderId, isSaved: Boolean)
	}
}
