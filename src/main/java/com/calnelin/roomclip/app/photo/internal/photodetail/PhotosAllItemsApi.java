/*
 * Builds the request parameter for the photo all-items API. Given an attribute map, it sends a GET
 * to the photo_id path template through the ApiService for the given context, then decodes the raw
 * result into a PhotosAllItems.Response.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.generated.api.PhotosAllItems;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import rx.Single;
import rx.functions.Func1;

public abstract class PhotosAllItemsApi {
    public static PhotosAllItems.Param<Single<PhotosAllItems.Response>> param(final Context context) {
        // The context is captured, and the ApiService is looked up each time apply runs.
        return new PhotosAllItems.Param<>(new Function<AttributeMap, Single<PhotosAllItems.Response>>() {
            @Override
            public Single<PhotosAllItems.Response> apply(AttributeMap map) {
                return ApiServiceCompatibilityExtensionsKt.request(ApiService.from(context), "GET", "/photos/{photo_id}/all_items", map).map(new Func1<Object, PhotosAllItems.Response>() {
                    @Override
                    public PhotosAllItems.Response call(Object o) {
                        // DECODE_INFO describes how the untyped response object becomes the typed
                        // Response.
                        return Decodable.decode(PhotosAllItems.Response.DECODE_INFO, o);
                    }
                });
            }
        });
    }
}
