/*
 * Builds the parameter object for the tag detail action log endpoint. Its request function makes a
 * token from the user id captured at creation and from the tag id and content id read from the
 * attributes. It then POSTs the attributes to /logs/@all/tag_detail_action, exposed as a
 * Completable.
 */
package com.calnelin.roomclip.app.photo.internal.tag;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiServiceCompatibilityExtensionsKt;
import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.generated.TagDetailAction;
import com.calnelin.roomclip.generated.TagId;
import com.calnelin.roomclip.utils.ApiTokenUtils;

import rx.Completable;

public class TagDetailActionApi {

    /**
     * userId is fixed when the param is built, so every request made through it is tokenized for
     * that user.
     */
    public static TagDetailAction.Param<Completable> param(Context context, String userId) {
        return new TagDetailAction.Param<>(attr -> {
            TagId tagId = attr.get(TagDetailAction.Param.TAG_ID);
            Integer contentId = attr.get(TagDetailAction.Param.CONTENT_ID);
            // contentId is passed to the token helper as the boxed Integer read from the
            // attributes, without conversion.
            ApiToken token = ApiTokenUtils.createTagDetailActionToken(
                    userId, tagId.value.toString(), contentId);

            return Completable.fromSingle(ApiServiceCompatibilityExtensionsKt.request(
                    ApiService.from(context),
                    "POST",
                    "/logs/@all/tag_detail_action",
                    token,
                    attr));
        });
    }
}
