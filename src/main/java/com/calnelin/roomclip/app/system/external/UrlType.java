/*
 * Lists every destination kind that a URL can resolve to, each paired with a fixed screen-name
 * string. getUrlPrefix builds a link base from the main domain for two of the magazine kinds.
 */
package com.calnelin.roomclip.app.system.external;

import com.calnelin.roomclip.utils.Define;

/**
 * URLの種別と、それぞれのスクリーン名を列挙する
 */
public enum UrlType {
    EXTERNAL_WEBSITE("externalWebSite"),
    MAILER("Mailer"),
    LINE("LINE"),

    UNSUPPORTED_RC_URL("unsupportedRcUrl"),

    EVENT_TOP("EventTopView"),
    EVENT_AWARDS("EventAwardsView"),
    EVENT_ARCHIVE("EventArchiveView"),
    EVENT_DETAIL("EventDetailView"),
    EVENT_PHOTO("EventPhotosView"),

    MAG_TOP("MagTopView"),
    MAG_PAGING("MagTopViewPaging"),
    MAG_SEARCH("MagSearchView"),
    MAG_ARCHIVE("MagArchiveView"),
    MAG_AUTHOR("MagAuthorView"),
    MAG_CAMERA("MagCamera"),
    MAG_CATEGORY("MagCategoryView"),
    MAG_TAG("MagTagView"),
    MAG_LABEL("MagLabelView"),
    MAG_SERIAL("MagSerialView"),
    MAG_SPECIAL("MagSpecialView"),
    TAG_SEARCH("SearchFilteredPhotosView"),
    DAILY_RC("DailyView"),
    PHOTO_DETAIL("PhotoDetailView"),

    MY_ROOM("MyRoomView"),
    USER_SEARCH("UserSearchView"),
    NEWS("NewsView"),
    MY_ALL_PHOTO("UsersPhotosView"),

    TAG_DETAIL("TagDetailView"),
    TAG_X_TAG("TagxTagView"),
    ITEM_DETAIL("ItemDetailView"),

    RC_FORM("FormView"),
    RC_REDIRECT("RedirectView"),
    RC_CAMERA("CameraView"),
    ;

    UrlType(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Assigned once per constant through the constructor.
     */
    public final String screenName;

    /**
     * Starts from Define.MAIN_DOMAIN and appends "/mag/" for MAG_TOP or "/mag/archives/" for
     * MAG_ARCHIVE; every other type gets the bare domain, because the switch has no default case.
     */
    public static String getUrlPrefix(UrlType urlType) {
        String prefix = Define.MAIN_DOMAIN;

        switch (urlType) {
            case MAG_TOP:
                prefix += "/mag/";
                break;
            case MAG_ARCHIVE:
                prefix += "/mag/archives/";
                break;
        }

        return prefix;
    }


}
