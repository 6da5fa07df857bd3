/*
 * Describes the request for logging a click on a news item. NewsClickLocation is a closed enum of
 * six click spots, each pairing a number from 1 to 6 with a name. Param gathers the news ID, the
 * location and the shown link into an attribute map for the callback that produces R. A location
 * is made by one of the factories and passed to Param.location. It is decoded back from a raw
 * value through DECODE_INFO.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PostLogUtilityNewsClick {

    /**
     * Closed set of click locations numbered 1 to 6; the numbers are the values passed by the factory
     * methods below.
     */
    public static final class NewsClickLocation extends AbstractEnum {

    	/** テキストのリンク先 */
    	@Keep
    	public static final Attribute<Integer> TEXT_LINK =
    		AttributeCompat.ofConstant(1, "text_link");

    	/** 右の写真 */
    	@Keep
    	public static final Attribute<Integer> RIGHT_IMAGE =
    		AttributeCompat.ofConstant(2, "right_image");

    	/** 四角ボタン */
    	@Keep
    	public static final Attribute<Integer> RECTANGLE_BUTTON =
    		AttributeCompat.ofConstant(3, "rectangle_button");

    	/** バナー */
    	@Keep
    	public static final Attribute<Integer> BANNER =
    		AttributeCompat.ofConstant(4, "banner");

    	/** 埋め込み */
    	@Keep
    	public static final Attribute<Integer> EMBEDDED_LINK =
    		AttributeCompat.ofConstant(5, "embedded_link");

    	/** お知らせ送信者の画像 */
    	@Keep
    	public static final Attribute<Integer> SENDER_IMAGE =
    		AttributeCompat.ofConstant(6, "sender_image");

    	/**
    	 * The raw type is Object, so a location is decoded from an untyped value, not from an
    	 * AttributeMap.
    	 */
    	@Keep
    	public static final DecodeInfo<PostLogUtilityNewsClick.NewsClickLocation, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogUtilityNewsClick.NewsClickLocation.class, Object.class);

    	/**
    	 * Decoding constructor; the base class gets all six constants to match the incoming value.
    	 */
    	@Keep
    	public NewsClickLocation(Object bridge) {
    		// The constants run in number order, so BANNER, which holds 4, is the one an incoming
    		// 4 corresponds to.
    		super(bridge, TEXT_LINK, RIGHT_IMAGE, RECTANGLE_BUTTON, BANNER, EMBEDDED_LINK, SENDER_IMAGE);
    	}

    	/**
    	 * Used by the factories; the value must equal the constant of the attribute passed with it.
    	 */
    	public <T> NewsClickLocation(Attribute<T> attribute, T value) {
    		// T binds the value to the attribute's type; every constant here is Integer, so
    		// factories pass an Integer.
    		super(attribute, value);
    	}

    	/** テキストのリンク先 */
    	public static PostLogUtilityNewsClick.NewsClickLocation textLink() {
    		// Each factory passes the same number as its constant, here 1 for TEXT_LINK; keep the two
    		// in step when changing either.
    		return new PostLogUtilityNewsClick.NewsClickLocation(TEXT_LINK, 1);
    	}

    	/** 右の写真 */
    	public static PostLogUtilityNewsClick.NewsClickLocation rightImage() {
    		// 2 matches the constant in RIGHT_IMAGE.
    		return new PostLogUtilityNewsClick.NewsClickLocation(RIGHT_IMAGE, 2);
    	}

    	/** 四角ボタン */
    	public static PostLogUtilityNewsClick.NewsClickLocation rectangleButton() {
    		// 3 matches the constant in RECTANGLE_BUTTON.
    		return new PostLogUtilityNewsClick.NewsClickLocation(RECTANGLE_BUTTON, 3);
    	}

    	/** バナー */
    	public static PostLogUtilityNewsClick.NewsClickLocation banner() {
    		// 4 matches the constant in BANNER.
    		return new PostLogUtilityNewsClick.NewsClickLocation(BANNER, 4);
    	}

    	/** 埋め込み */
    	public static PostLogUtilityNewsClick.NewsClickLocation embeddedLink() {
    		// 5 matches the constant in EMBEDDED_LINK.
    		return new PostLogUtilityNewsClick.NewsClickLocation(EMBEDDED_LINK, 5);
    	}

    	/** お知らせ送信者の画像 */
    	public static PostLogUtilityNewsClick.NewsClickLocation senderImage() {
    		// 6 matches the constant in SENDER_IMAGE.
    		return new PostLogUtilityNewsClick.NewsClickLocation(SENDER_IMAGE, 6);
    	}

    }

    /**
     * News click log builder; the news ID is a String here, not a typed ID.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

    	/** お知らせのID */
    	@Keep
    	public static final Attribute<String> NEWS_ID =
    		AttributeCompat.of(String.class, "news_id");

    	/** 押されたUI要素の位置 */
    	@Keep
    	public static final Attribute<PostLogUtilityNewsClick.NewsClickLocation> LOCATION =
    		AttributeCompat.of(PostLogUtilityNewsClick.NewsClickLocation.class, "location");

    	/** 表示されていたリンク */
    	@Keep
    	public static final Attribute<String> CONTENT_LINK =
    		AttributeCompat.of(String.class, "content_link");

    	/**
    	 * Token attribute; this builder declares no setter for it.
    	 */
    	@Keep
    	public static final Attribute<String> TOKEN =
    		AttributeCompat.of(String.class, "token");

    	/**
    	 * No defaults are put, unlike the house ad reports, which write an empty user ID in their
    	 * constructors.
    	 */
    	public Param(Function<AttributeMap, R> callback) {
    		super(callback);
    	}

    	/** お知らせのID */
    	public PostLogUtilityNewsClick.Param<R> newsId(String newsId) {
    		// newsId is a plain String, so no typed ID wrapper stands between the caller and the
    		// "news_id" key.
    		put(NEWS_ID, newsId);
    		return this;
    	}

    	/** 押されたUI要素の位置 */
    	public PostLogUtilityNewsClick.Param<R> location(PostLogUtilityNewsClick.NewsClickLocation location) {
    		// For example, location(NewsClickLocation.banner()) stores the location built with
    		// constant 4 under "location".
    		put(LOCATION, location);
    		return this;
    	}

    	/** 表示されていたリンク */
    	public PostLogUtilityNewsClick.Param<R> contentLink(String contentLink) {
    		// contentLink is also a plain String, stored as given under "content_link".
    		put(CONTENT_LINK, contentLink);
    		// Every setter returns this, so newsId, location and contentLink can be chained in any
    		// order.
    		return this;
    	}

    }

    /**
     * Reply for the news click log, which declares no fields of its own.
     */
    public static final class Response extends AbstractComposite {

    	/**
    	 * DECODE_INFO takes AttributeMap as its raw type, matching the constructor below.
    	 */
    	@Keep
    	public static final DecodeInfo<PostLogUtilityNewsClick.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogUtilityNewsClick.Response.class, AttributeMap.class);

    	/**
    	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
    	 */
    	@Keep
    	public Response(AttributeMap attribute_map) {
    		// The map is handed on unchanged, since this class reads no keys from it.
    		super(attribute_map);
    	}

    }
}
