/*
 * Buffers photo-list view events and sends them in batches. Each Item stamps its own view time and
 * fixed load-view and display-format values when it is created. doFlush needs a stored user id; it
 * maps the buffered items to view infos and adds a send time. Calling build on the request param
 * runs the apiParam callback, which collects the photo ids again for the token and posts the batch
 * to the photo list view count endpoint.
 */
package com.calnelin.roomclip.app.photo.external;

import android.app.Application;
import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.common.tracking.AbstractBufferedLogger;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.PostLogsPhotoListViewCount$Param;
import com.calnelin.roomclip.generated.api.PostLogsPhotoListViewCount$PhotoListDisplayFormat;
import com.calnelin.roomclip.generated.api.PostLogsPhotoListViewCount$PhotoListLoadView;
import com.calnelin.roomclip.generated.api.PostLogsPhotoListViewCount$PhotoListViewInfo;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import rx.Completable;

/**
 *  写真一覧閲覧数ログ
 */
public final class PhotoListViewLogger extends AbstractBufferedLogger<PhotoListViewLogger.Item> {

    /**
     * Every item is recorded with the home load view and the three-column display format.
     */
    public static final class Item {

        public Item(PhotoId photoId, boolean visible) {
            this.photoId = photoId;
            this.visible = visible;
            this.loadView = PostLogsPhotoListViewCount$PhotoListLoadView.home();
            // The view time is taken when the item is created, not when the batch is flushed.
            this.viewDate = TimeMillis.Companion.now();
            this.displayFormat = PostLogsPhotoListViewCount$PhotoListDisplayFormat.column3();
        }

        public boolean getVisible() {
            return visible;
        }

        public PhotoId getPhotoId() {
            return photoId;
        }

        public PostLogsPhotoListViewCount$PhotoListLoadView getLoadView() {
            return loadView;
        }

        /**
         * Builds a new view-info object on each call from the fields fixed at construction.
         */
        public PostLogsPhotoListViewCount$PhotoListViewInfo getParam() {
            return new PostLogsPhotoListViewCount$PhotoListViewInfo()
                    .displayFormat(displayFormat)
                    .photoId(photoId)
                    .viewDate(viewDate)
                    .loadView(loadView)
                    .visible(visible);
        }

        private final boolean visible;
        private final PhotoId photoId;
        private final PostLogsPhotoListViewCount$PhotoListLoadView loadView;
        private final TimeMillis viewDate;
        private final PostLogsPhotoListViewCount$PhotoListDisplayFormat displayFormat;
    }

    public PhotoListViewLogger(@NotNull Application context) {
        super(1000);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final Application context;

    @Override
    public Completable doFlush(List<Item> items) {
        Intrinsics.checkNotNullParameter(items, "items");

        // With no stored user id the batch is not sent, and an already completed Completable is
        // returned.
        Number userNumber = UserDefault.getUserIdNum(context);
        if (userNumber == null) {
            return Completable.complete();
        }

        // intValue narrows the stored number to int before it is wrapped as a UserId.
        int userId = userNumber.intValue();
        // The send time is taken at flush, separate from each item's own view time.
        PostLogsPhotoListViewCount$Param<Completable> param = apiParam(context, new UserId(userId))
                .sendDate(TimeMillis.Companion.now());

        // build() runs the callback defined in apiParam, and the Completable it returns is the
        // result of this flush.
        return param.photos(CollectionsKt.map(items, PhotoListViewLogger.Item::getParam)).build();
    }

    @Override
    public String debugText(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");

        String sign = item.getVisible() ? "+" : "-";
        // A null photo id is printed as "null". A hidden item with id 42 shows as "-42:" followed
        // by the load-view kind name.
        Object photoId = item.getPhotoId() == null ? null : item.getPhotoId().getValue();
        String loadView = item.getLoadView().kind.name;
        return sign + photoId + ":" + loadView;
    }

    private PostLogsPhotoListViewCount$Param<Completable> apiParam(Context context, UserId userId) {
        // The callback receives the filled param and reads the photos list back from it, because
        // the token is built from the user id and every photo id in the batch.
        return new PostLogsPhotoListViewCount$Param<>(param -> {

            Attribute<List<PostLogsPhotoListViewCount$PhotoListViewInfo>> attribute = PostLogsPhotoListViewCount$Param.PHOTOS;
            Intrinsics.checkNotNullExpressionValue(attribute, "PHOTOS");
            List<String> photoIds = CollectionsKt.map((Iterable<PostLogsPhotoListViewCount$PhotoListViewInfo>) param.get(attribute), it -> {
                Attribute<Optional<PhotoId>> attribute2 = PostLogsPhotoListViewCount$PhotoListViewInfo.PHOTO_ID;
                Intrinsics.checkNotNullExpressionValue(attribute2, "PHOTO_ID");
                Optional<PhotoId> optional = it.build().get(attribute2);
                PhotoId photoIdValue = optional.orElse(null);
                // An entry without a photo id adds null to the list, so the list stays as long as
                // the batch.
                if (photoIdValue == null) {
                    return null;
                }
                Object value = photoIdValue.getValue();
                return value == null ? null : value.toString();
            });
            ApiToken token = ApiTokenUtils.createPhotoListViewCountLog(userId.getValue().toString(), photoIds);
            // A new ApiService is created on every flush.
            ApiService api = ApiService.Companion.createWithoutLoggingFrom(context, true);
            Intrinsics.checkNotNullExpressionValue(token, "token");
            Intrinsics.checkNotNullExpressionValue(param, "param");
            return api.request("POST", "/logs/@all/photo_list_view_count", token, param).toCompletable();
        });
    }
}
