package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * One news entry. The id, importance flag, body text and time are read as plain values; sender and
 * detail are optional and may be null.
 */
public final class GetNewsScreen$News extends AbstractComposite {
    @Keep
    public static final Attribute<String> NEWS_ID = AttributeCompat.of(String.class, "news_id");

    @Keep
    public static final Attribute<Boolean> IS_IMPORTANT = AttributeCompat.of(Boolean.class, "is_important");

    @Keep
    public static final Attribute<LinkedText> BODY_TEXT = AttributeCompat.of(LinkedText.class, "body_text");

    @Keep
    public static final Attribute<DateStr> NEWS_TIME = AttributeCompat.of(DateStr.class, "news_time");

    /**
     * Optional sender; entries without one leave senderInfo null.
     */
    @Keep
    public static final Attribute<Optional<GetNewsScreen$SenderInfo>> SENDER_INFO = AttributeCompat.ofOptional(GetNewsScreen$SenderInfo.class, "sender_info", false);

    @Keep
    public static final Attribute<Optional<GetNewsScreenDetailInfo>> DETAIL_INFO = AttributeCompat.ofOptional(GetNewsScreenDetailInfo.class, "detail_info", false);

    @Keep
    public static final DecodeInfo<GetNewsScreen$News, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$News.class, AttributeMap.class);

    public final String newsId;

    public final boolean isImportant;

    public final LinkedText bodyText;

    public final DateStr newsTime;

    public final GetNewsScreen$SenderInfo senderInfo;

    public final GetNewsScreenDetailInfo detailInfo;

    @Keep
    public GetNewsScreen$News(AttributeMap map) {
        super(map);
        this.newsId = map.get(NEWS_ID);
        // Unboxed into a primitive boolean, so a null value for is_important would throw here.
        this.isImportant = map.get(IS_IMPORTANT);
        this.bodyText = map.get(BODY_TEXT);
        this.newsTime = map.get(NEWS_TIME);
        // Both optional sub-objects collapse to null when absent, so readers must null-check
        // senderInfo and detailInfo.
        this.senderInfo = map.get(SENDER_INFO).orElse(null);
        this.detailInfo = map.get(DETAIL_INFO).orElse(null);
    }
}
