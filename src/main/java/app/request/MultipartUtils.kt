/*
 * Builds multipart form-data upload bodies. The parts come in a fixed order: one text part per
 * form entry, then the file as a binary part, then one text part per thumbnail size. All of them
 * are handed to MultipartRequestBody as matching header and body lists. resolveMimeType supplies
 * the file's content type, probing the file through a URL connection when no type is given.
 */
package app.request

import app.log.Logger
import app.upload.MultipartRequestBody
import app.upload.UploadProgressHandler
import app.util.encode
import com.sendbird.android.exception.SendbirdException
import java.io.File
import java.io.IOException
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun resolveMimeType(file: File, mimeType: String?): String {
    try {
        // A null or empty mimeType triggers the probe; the opened stream is closed right after
        // contentType is read.
        val type: String = if (mimeType.isNullOrEmpty()) {
            val conn = file.toURI().toURL().openConnection()
            val contentType = conn.contentType
            conn.getInputStream().close()
            contentType
        } else {
            mimeType
        }

        return type
    } catch (e: IOException) {
        throw SendbirdException(e, 800220)
    } catch (e: StringIndexOutOfBoundsException) {
        return "application/octet-stream"
    }
}

internal fun createMultipartBody(
    file: File,
    form: Map<String, String>,
    fieldFilename: String,
    thumbnailSizes: List<Pair<Int, Int>>? = emptyList(),
    fileMimeType: String? = null,
    progressHandler: UploadProgressHandler? = null
): RequestBody {
    // headers and requestBodyList are parallel, with entry i of each forming part i, so every add
    // to one needs a matching add to the other.
    val headers: MutableList<Headers> = ArrayList()
    val requestBodyList: MutableList<RequestBody> = ArrayList()
    // The file part's media type is always probed here; fileMimeType is only passed on to
    // MultipartRequestBody.
    val realFileMimeType = resolveMimeType(file, null)
    val textMediaType = "text/plain".toMediaType()
    val binaryMediaType = realFileMimeType.toMediaType()

    for (e: Map.Entry<String, String> in form.entries) {
        headers.add(headersOf("Content-Disposition", "form-data; name=\"${e.key}\""))
        requestBodyList.add(e.value.toRequestBody(textMediaType))
    }

    Logger.e("File: $file")
    Logger.e("Mime: $realFileMimeType")

    headers.add(
        headersOf(
            "Content-Disposition",
            "form-data; name=\"$fieldFilename\"; filename=\"${file.name.encode()}\"",
            "Content-Transfer-Encoding",
            "binary"
        )
    )
    requestBodyList.add(file.asRequestBody(binaryMediaType))

    thumbnailSizes?.let {
        // Thumbnail fields are numbered from 1, e.g. Pair(100, 200) at index 0 becomes field
        // thumbnail1 with text 100,200; a null or empty list adds no parts.
        for ((index, size) in it.withIndex()) {
            headers.add(headersOf("Content-Disposition", "form-data; name=\"thumbnail${index + 1}\""))
            requestBodyList.add("${size.first},${size.second}".toRequestBody(textMediaType))
        }
    }

    return MultipartRequestBody(headers, requestBodyList, fileMimeType, progressHandler)
}
