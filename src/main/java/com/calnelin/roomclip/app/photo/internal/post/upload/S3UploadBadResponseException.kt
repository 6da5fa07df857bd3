package com.calnelin.roomclip.app.photo.internal.post.upload

import V9.C_2

/**
 * Message combines the status code with the response body text, which may be null.
 */
class S3UploadBadResponseException(response: C_2) : Exception("${response.F()}: ${response.c()?.G()}")
