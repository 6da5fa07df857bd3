package com.calnelin.roomclip.common.api

/**
 * A file sent as one part of a multipart/form-data request.
 */
class MultipartFile(val mimeType: String, val bytes: ByteArray)
