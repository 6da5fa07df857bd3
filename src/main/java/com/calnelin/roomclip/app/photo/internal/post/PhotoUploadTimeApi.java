/*
 * Builds the parameter object for the photos upload time log endpoint. Its request function
 * derives an API token from the photo id and user id held in the attributes, then POSTs those
 * attributes to /logs/@all/photos_upload_time. The single returned by request is wrapped as a
 * Completable, so callers see only completion or an error.
 */
package com.calnelin.roomclip.app.photo.internal.post;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.generated.PhotosUploadTime;
import com.calnelin.roomclip.utils.ApiTokenUtils;

import rx.Completable;

public class PhotoUploadTimeApi {

    public static PhotosUploadTime.Param<Completable> param(Context context) {
        return new PhotosUploadTime.Param<>(attr -> {
            // The token is computed at request time from the toString of both attribute values, so
            // it matches the ids actually being sent.
            ApiToken token = ApiTokenUtils.createPostUploadTimeLog(
                    attr.get(PhotosUploadTime.Param.PHOTO_ID).value.toString(),
                    attr.get(PhotosUploadTime.Param.USER_ID).value.toString());

            return Completable.fromSingle(ApiServiceCompatibilityExtensionsKt.request(
                    ApiService.from(context),
                    "POST",
                    "/logs/@all/photos_upload_time",
                    token,
                    attr));
        });
    }
}
