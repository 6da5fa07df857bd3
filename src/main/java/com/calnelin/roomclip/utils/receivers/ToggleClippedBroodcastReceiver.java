/*
 * Receives the "toggle_clipped" broadcast, unpacks a photo id, a clipped flag and a clip folder
 * from the intent extras, and passes them to the listener given at construction.
 */
package com.calnelin.roomclip.utils.receivers;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.models.entities.ClipFolderEntity;

/**
 * Category: Utilities
 * Class Name: ToggleClippedBroodcastReceiver.java
 */
public class ToggleClippedBroodcastReceiver extends BaseBroadcastReceiver {

	private OnClipToggleListener listener;

	public ToggleClippedBroodcastReceiver(OnClipToggleListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Missing extras give photo id -1 and not clipped, and a null folder; the listener is
		// called in every case.
		int photoId = intent.getIntExtra("photo_id", -1);
		boolean isClipped = intent.getBooleanExtra("is_clipped", false);
		ClipFolderEntity clipFolderEntity = (ClipFolderEntity) intent.getSerializableExtra("clip_folder_entity");
		// The listener is called with no null check, so it must be non-null.
		listener.onClipToggle(photoId, isClipped, clipFolderEntity);
	}

	@Override
	public String getActionName() {
		return "toggle_clipped";
	}

	public interface OnClipToggleListener {
		void onClipToggle(int photoId, boolean isClipped, ClipFolderEntity clipFolderEntity);
	}
}
