/*
 * Wraps a connection failure raised during an upload, keeping it as the cause.
 */
package com.calnelin.roomclip.app.system.external

class UploadConnectionError(cause: Throwable) : Exception("アップロード時に接続エラーが発生しました", cause)
