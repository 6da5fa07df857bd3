/*
 * Lists the notification kinds. Each kind pairs an optional type id string with a request code and
 * a notification id. Companion.convert turns an incoming type id string into its kind by checking
 * each constant in turn.
 */
package com.calnelin.roomclip.app.notification.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RcNotificationType {
    /**
     * Five constants have a null type id: LIKE, COMMENT, FOLLOW, AWS_PINPOINT and
     * SIMPLE_NOTIFICATION. convert can never return them.
     */
    LIKE(null, NotificationRequestCode.DEFAULT, NotificationId.DEFAULT),
    COMMENT(null, NotificationRequestCode.DEFAULT, NotificationId.DEFAULT),
    FOLLOW(null, NotificationRequestCode.DEFAULT, NotificationId.DEFAULT),
    FOLDER_SAVE("39", NotificationRequestCode.FOLDER_SAVE, NotificationId.FOLDER_SAVE),
    MAG_PUBLISHED("13", NotificationRequestCode.MAG_PUBLISHED, NotificationId.MAG_PUBLISHED),
    /**
     * Four kinds share the RECOMMENDED_BY_RC notification id.
     */
    FAVORITE_TAG("41", NotificationRequestCode.FAVORITE_TAG, NotificationId.RECOMMENDED_BY_RC),
    PICK_UP_USER("31", NotificationRequestCode.PICK_UP_USER, NotificationId.RECOMMENDED_BY_RC),
    FOLLOWING_POST("36", NotificationRequestCode.FOLLOWING_POST, NotificationId.RECOMMENDED_BY_RC),
    /**
     * Reuses FOLLOWING_POST's request code under its own type id.
     */
    FOLLOW_TIMELINE("43", NotificationRequestCode.FOLLOWING_POST, NotificationId.RECOMMENDED_BY_RC),
    AWS_PINPOINT(null, NotificationRequestCode.AWS_PINPOINT, NotificationId.AWS_PINPOINT),
    SIMPLE_NOTIFICATION(null, NotificationRequestCode.SIMPLE, NotificationId.SIMPLE);

    public static final Companion Companion = new Companion(null);

    @Nullable
    private final String typeId;
    @NonNull
    private final NotificationRequestCode requestCode;
    @NonNull
    private final NotificationId notificationId;

    RcNotificationType(@Nullable String typeId,
                       @NonNull NotificationRequestCode requestCode,
                       @NonNull NotificationId notificationId) {
        this.typeId = typeId;
        this.requestCode = requestCode;
        this.notificationId = notificationId;
    }

    public final NotificationId getNotificationId() {
        return notificationId;
    }

    public final NotificationRequestCode getRequestCode() {
        return requestCode;
    }

    public final String getTypeId() {
        return typeId;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor just calls the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first constant in declaration order whose type id equals the string, or null
         * when none matches, as for an unknown id. For example, "36" gives FOLLOWING_POST.
         */
        public final RcNotificationType convert(@NonNull String from) {
            Intrinsics.checkNotNullParameter(from, "from");
            for (RcNotificationType type : RcNotificationType.values()) {
                // areEqual handles null, so constants with a null type id never match.
                if (Intrinsics.areEqual(from, type.getTypeId())) {
                    return type;
                }
            }
            return null;
        }
    }
}
