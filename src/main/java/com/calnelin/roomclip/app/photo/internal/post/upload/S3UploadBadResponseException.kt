/*
 * Builds its message from the response status code and the body text.
 */
package com.calnelin.roomclip.app.photo.internal.post.upload

import okhttp3.Response

class S3UploadBadResponseException(response: Response) : Exception("${response.code}: ${response.body?.string()}")
