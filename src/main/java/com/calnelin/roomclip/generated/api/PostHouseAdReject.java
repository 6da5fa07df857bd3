/*
 * Describes the request and reply shapes for rejecting a house ad creative. A caller builds Param
 * with a function that turns the finished attribute map into R and sets the creative ID. The reply
 * is decoded into Response through DECODE_INFO.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PostHouseAdReject {

    /**
     * Request builder holding only the creative ID, stored under "creative_id".
     */
    public static final class Param<R> extends AbstractBuilder<R> {

    	/**
    	 * "creative_id" is the key the value is stored under in the attribute map, so changing the
    	 * string changes what the request carries.
    	 */
    	@Keep
    	public static final Attribute<HouseAdCreativeId> CREATIVE_ID =
    		AttributeCompat.of(HouseAdCreativeId.class, "creative_id");

    	/**
    	 * The callback goes straight to the base builder, and this constructor puts nothing, so
    	 * the creative ID comes only from the setter below.
    	 */
    	public Param(Function<AttributeMap, R> callback) {
    		super(callback);
    	}

    	/**
    	 * Stores the creative ID; a repeat call replaces the earlier value.
    	 */
    	public PostHouseAdReject.Param<R> creativeId(HouseAdCreativeId creativeId) {
    		put(CREATIVE_ID, creativeId);
    		return this;
    	}

    }

    /**
     * Reply that declares no fields; decoding only passes the map to the base class.
     */
    public static final class Response extends AbstractComposite {

    	/**
    	 * DECODE_INFO names AttributeMap as the raw input type, which matches the constructor
    	 * below.
    	 */
    	@Keep
    	public static final DecodeInfo<PostHouseAdReject.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostHouseAdReject.Response.class, AttributeMap.class);

    	/**
    	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
    	 */
    	@Keep
    	public Response(AttributeMap attribute_map) {
    		super(attribute_map);
    	}

    }
}
