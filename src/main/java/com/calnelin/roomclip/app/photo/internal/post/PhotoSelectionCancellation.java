/*
 * Unchecked exception carrying a selection result's request code, result code and whether data was
 * returned.
 */
package com.calnelin.roomclip.app.photo.internal.post;

final class PhotoSelectionCancellation extends RuntimeException {
    public PhotoSelectionCancellation(int requestCode, int resultCode, boolean hasData) {
        super("requestCode: " + requestCode + ", resultCode: " + resultCode + ", hasData: " + hasData);
    }
}
