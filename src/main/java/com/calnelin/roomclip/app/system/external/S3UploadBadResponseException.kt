/*
 * Failed-upload error whose message is the status code and response body.
 */
package com.calnelin.roomclip.app.system.external

import okhttp3.Response

class S3UploadBadResponseException(response: Response) : Exception("${response.code}: ${response.body?.string()}")
