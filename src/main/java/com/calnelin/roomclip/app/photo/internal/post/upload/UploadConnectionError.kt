/*
 * Wraps a failure to connect during upload and keeps the original throwable as its cause.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

class UploadConnectionError(cause: Throwable) : Exception("アップロード時に接続エラーが発生しました", cause)
