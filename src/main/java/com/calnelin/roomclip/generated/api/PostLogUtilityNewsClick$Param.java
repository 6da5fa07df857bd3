package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * News click log builder; the news ID is a String here, not a typed ID.
 */
public final class PostLogUtilityNewsClick$Param<R> extends AbstractBuilder<R> {

	/** お知らせのID */
	@Keep
	public static final Attribute<String> NEWS_ID =
		AttributeCompat.of(String.class, "news_id");

	/** 押されたUI要素の位置 */
	@Keep
	public static final Attribute<PostLogUtilityNewsClick$NewsClickLocation> LOCATION =
		AttributeCompat.of(PostLogUtilityNewsClick$NewsClickLocation.class, "location");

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

	public PostLogUtilityNewsClick$Param(Function<AttributeMap, R> callback) {
		super(callback);
	}

	/** お知らせのID */
	public PostLogUtilityNewsClick$Param<R> newsId(String newsId) {
		put(NEWS_ID, newsId);
		return this;
	}

	/** 押されたUI要素の位置 */
	public PostLogUtilityNewsClick$Param<R> location(PostLogUtilityNewsClick$NewsClickLocation location) {
		put(LOCATION, location);
		return this;
	}

	/** 表示されていたリンク */
	public PostLogUtilityNewsClick$Param<R> contentLink(String contentLink) {
		put(CONTENT_LINK, contentLink);
		return this;
	}

}
