/*
 * Lists each user notification setting, push or mail, and pairs it with the string resource shown
 * for it and the PutUserAcceptSettingsSettingType value sent to the API. Screens read the label
 * through getStringRes and the request value through getPutType.
 */
package com.calnelin.roomclip.app.user.internal.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.generated.api.PutUserAcceptSettingsSettingType;

public enum UserAcceptSettingType {
    /**
     * The label and the API value come from separate names. PUSH_LIKE shows MORE_PUSH, and
     * PUSH_ADMIN_INFO sends PushRoomclipRecommendation.
     */
    PUSH_LIKE(R.string.MORE_PUSH, PutUserAcceptSettingsSettingType.PushLike),
    PUSH_COMMENT(R.string.COMMENT, PutUserAcceptSettingsSettingType.PushComment),
    PUSH_FOLLOW(R.string.FOLLOW_PUSH, PutUserAcceptSettingsSettingType.PushFollow),
    PUSH_FOLDER_SAVE(R.string.SAVE_PUSH, PutUserAcceptSettingsSettingType.PushFolderSave),
    PUSH_MAG_PUBLISHED(R.string.MAG_PUBLISHED_PUSH, PutUserAcceptSettingsSettingType.PushMagPublished),
    PUSH_ADMIN_INFO(R.string.ADMIN_INFO_PUSH, PutUserAcceptSettingsSettingType.PushRoomclipRecommendation),
    MAIL_SHOPPING_INFO(R.string.MAIL_SHOPPING_INFO, PutUserAcceptSettingsSettingType.MailInfoShopping),
    MAIL_RC_INFO(R.string.MAIL_ROOMCLIP_INFO, PutUserAcceptSettingsSettingType.MailInfoFromRoomclip);

    /**
     * $ENTRIES wraps values() as an EnumEntries list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final PutUserAcceptSettingsSettingType putType;
    private final int stringRes;

    UserAcceptSettingType(int stringRes, PutUserAcceptSettingsSettingType putType) {
        this.stringRes = stringRes;
        this.putType = putType;
    }

    public final PutUserAcceptSettingsSettingType getPutType() {
        return putType;
    }

    public final int getStringRes() {
        return stringRes;
    }
}
