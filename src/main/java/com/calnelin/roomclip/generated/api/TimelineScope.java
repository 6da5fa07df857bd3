/*
 * Represents a timeline scope as a string-valued enum. Six constants each pair a raw string with a
 * name. The Object constructor that DECODE_INFO points to hands a decoded raw value plus all six
 * constants to AbstractEnum. Two factories build the following and itemTagged values directly.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class TimelineScope extends AbstractEnum {

    @Keep
    public static final Attribute<String> ALL = AttributeCompat.ofConstant("all", "all");

    @Keep
    public static final Attribute<String> EXCEPTRELIKE = AttributeCompat.ofConstant("except_relike", "exceptRelike");

    @Keep
    public static final Attribute<String> FOLLOWING = AttributeCompat.ofConstant("following", "following");

    @Keep
    public static final Attribute<String> FAVORITETAG = AttributeCompat.ofConstant("favorite_tag", "favoriteTag");

    @Keep
    public static final Attribute<String> POPULAR = AttributeCompat.ofConstant("popular", "popular");

    @Keep
    public static final Attribute<String> ITEMTAGGED = AttributeCompat.ofConstant("item_tagged", "itemTagged");

    @Keep
    public static final DecodeInfo<TimelineScope, Object> DECODE_INFO =
        DecodeInfo.fromClass(TimelineScope.class, Object.class);

    @Keep
    public TimelineScope(Object raw) {
        super(raw, ALL, EXCEPTRELIKE, FOLLOWING, FAVORITETAG, POPULAR, ITEMTAGGED);
    }

    public static TimelineScope following() {
        return new TimelineScope(FOLLOWING, "following");
    }

    public static TimelineScope itemTagged() {
        // The raw value is "item_tagged", which is ITEMTAGGED's first argument, not its camelCase
        // name "itemTagged".
        return new TimelineScope(ITEMTAGGED, "item_tagged");
    }

    public <T> TimelineScope(Attribute<T> attribute, T raw) {
        super(attribute, raw);
    }
}
