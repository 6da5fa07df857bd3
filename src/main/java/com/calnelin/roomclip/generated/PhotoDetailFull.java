/*
 * Models the decoded reply of a photo detail request made with offer "full", and builds that
 * request's parameters. Decoding runs top-down: Response holds a FullBody, whose fields are single
 * composites or lists of the nested classes, and some of those nest further, as Comments to
 * CommentReceivers, Items to PhotoLocationMarker, Questions to QuestionLocationMarker and
 * RelatedPhotos to AdBannerSize. Each composite pairs static Attribute keys carrying the wire
 * names with a DecodeInfo and a constructor that copies values out of an AttributeMap into public
 * final fields. Optional keys become null fields when absent. Param fills the request side for a
 * caller-supplied factory.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and every nested class is
 * static, so each one can be created without an outer instance.
 */
public final class PhotoDetailFull {
	/**
	 * Wraps a raw decoded value as one of three banner sizes, each an integer code paired with its
	 * wire name, for example code 2 with "large_banner".
	 */
	public static final class AdBannerSize extends AbstractEnum {
		@Keep public static final Attribute<Integer> MEDIUM_RECTANGLE =
			Attribute.ofConstant(1, "medium_rectangle");
		@Keep public static final Attribute<Integer> LARGE_BANNER =
			Attribute.ofConstant(2, "large_banner");
		@Keep public static final Attribute<Integer> SMART_BANNER =
			Attribute.ofConstant(3, "smart_banner");
		/**
		 * The raw input type is Object, while every composite class in this document declares
		 * AttributeMap as its DecodeInfo input type.
		 */
		@Keep public static final DecodeInfo<AdBannerSize, Object> DECODE_INFO =
			DecodeInfo.fromClass(AdBannerSize.class, Object.class);

		@Keep public AdBannerSize(Object value) {
			// All three constants are handed to the base class with the raw value, so adding a
			// size needs both a new constant and a new argument in this call.
			super(value, MEDIUM_RECTANGLE, LARGE_BANNER, SMART_BANNER);
		}
	}

	/**
	 * A point given by two coordinates read from "center_x" and "center_y"; Questions holds one of
	 * these per entry.
	 */
	public static final class QuestionLocationMarker extends AbstractComposite {
		/**
		 * The key is declared with boxed Double because Attribute is generic, while the fields
		 * below store primitive doubles.
		 */
		@Keep public static final Attribute<Double> CENTER_X = Attribute.of(Double.class, "center_x");
		@Keep public static final Attribute<Double> CENTER_Y = Attribute.of(Double.class, "center_y");
		@Keep public static final DecodeInfo<QuestionLocationMarker, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(QuestionLocationMarker.class, AttributeMap.class);

		public final double centerX;
		public final double centerY;

		/**
		 * Both values are unboxed into double fields, so if the map ever yields null for either
		 * key the assignment throws NullPointerException and the object is never built.
		 */
		@Keep public QuestionLocationMarker(AttributeMap map) {
			// Java requires this super call before any field assignment; the base class keeps the
			// map, which PhotoInfo.imageInfo later reads through the inherited map field.
			super(map);
			this.centerX = map.get(CENTER_X);
			this.centerY = map.get(CENTER_Y);
		}
	}

	/**
	 * The same coordinate pair as QuestionLocationMarker plus a required name. The two classes
	 * declare their own keys, so renaming a wire key in one does not change the other.
	 */
	public static final class PhotoLocationMarker extends AbstractComposite {
		@Keep public static final Attribute<Double> CENTER_X = Attribute.of(Double.class, "center_x");
		@Keep public static final Attribute<Double> CENTER_Y = Attribute.of(Double.class, "center_y");
		@Keep public static final Attribute<String> NAME = Attribute.of(String.class, "name");
		@Keep public static final DecodeInfo<PhotoLocationMarker, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(PhotoLocationMarker.class, AttributeMap.class);

		public final double centerX;
		public final double centerY;
		public final String name;

		/**
		 * centerX and centerY unbox exactly as in QuestionLocationMarker; name is a reference
		 * type, so no unboxing can fail on it.
		 */
		@Keep public PhotoLocationMarker(AttributeMap map) {
			super(map);
			this.centerX = map.get(CENTER_X);
			this.centerY = map.get(CENTER_Y);
			this.name = map.get(NAME);
		}
	}

	/**
	 * One entry of the related photos list. All three keys are optional, so any mix of photo id,
	 * image and banner size may be present, and the fields hold null for whatever is absent.
	 */
	public static final class RelatedPhotos extends AbstractComposite {
		@Keep public static final Attribute<Optional<PhotoId>> PHOTO_ID =
			Attribute.ofOptional(PhotoId.class, "photo_id", false);
		@Keep public static final Attribute<Optional<Image>> PHOTO_IMAGE =
			Attribute.ofOptional(Image.class, "photo_image", false);
		/**
		 * The only use of AdBannerSize in the response tree; its value is decoded into that enum
		 * class rather than kept as a raw string or number.
		 */
		@Keep public static final Attribute<Optional<AdBannerSize>> AD_BANNER_SIZE =
			Attribute.ofOptional(AdBannerSize.class, "ad_banner_size", false);
		@Keep public static final DecodeInfo<RelatedPhotos, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(RelatedPhotos.class, AttributeMap.class);

		public final PhotoId photoId;
		public final Image photoImage;
		public final AdBannerSize adBannerSize;

		/**
		 * Each optional key is unwrapped with orElse(null), the pattern used throughout this
		 * document: an absent value becomes a null field instead of an Optional, so readers test
		 * the field for null.
		 */
		@Keep public RelatedPhotos(AttributeMap map) {
			super(map);
			this.photoId = map.get(PHOTO_ID).orElse(null);
			this.photoImage = map.get(PHOTO_IMAGE).orElse(null);
			this.adBannerSize = map.get(AD_BANNER_SIZE).orElse(null);
		}
	}

	/**
	 * Links a question id to a QuestionLocationMarker. Both keys use Attribute.of, so neither
	 * field goes through an orElse(null) fallback.
	 */
	public static final class Questions extends AbstractComposite {
		@Keep public static final Attribute<QuestionId> QUESTION_ID = Attribute.of(QuestionId.class, "question_id");
		@Keep public static final Attribute<QuestionLocationMarker> QUESTION_LOCATION_MARKER =
			Attribute.of(QuestionLocationMarker.class, "question_location_marker");
		@Keep public static final DecodeInfo<Questions, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Questions.class, AttributeMap.class);

		public final QuestionId questionId;
		public final QuestionLocationMarker questionLocationMarker;

		@Keep public Questions(AttributeMap map) {
			super(map);
			this.questionId = map.get(QUESTION_ID);
			// The key's class argument types the value, so the nested marker arrives as a
			// QuestionLocationMarker object and is stored without further conversion.
			this.questionLocationMarker = map.get(QUESTION_LOCATION_MARKER);
		}
	}

	/**
	 * Pairs an item id with an ItemImage; both keys are declared with Attribute.of, so there is no
	 * null fallback for either field.
	 */
	public static final class RelatedItems extends AbstractComposite {
		@Keep public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
		@Keep public static final Attribute<ItemImage> IMAGE = Attribute.of(ItemImage.class, "image");
		@Keep public static final DecodeInfo<RelatedItems, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(RelatedItems.class, AttributeMap.class);

		public final ItemId itemId;
		public final ItemImage image;

		@Keep public RelatedItems(AttributeMap map) {
			super(map);
			this.itemId = map.get(ITEM_ID);
			this.image = map.get(IMAGE);
		}
	}

	/**
	 * An item id plus up to three optional image strings, the second and third marked by the _2
	 * and _3 suffixes on the wire; SupposedItems declares the same keys separately.
	 */
	public static final class SimilarRoomItems extends AbstractComposite {
		@Keep public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE =
			Attribute.ofOptional(String.class, "assure_image", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_2 =
			Attribute.ofOptional(String.class, "assure_image_2", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_3 =
			Attribute.ofOptional(String.class, "assure_image_3", true);
		@Keep public static final DecodeInfo<SimilarRoomItems, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(SimilarRoomItems.class, AttributeMap.class);

		public final ItemId itemId;
		public final String assureImage;
		public final String assureImage2;
		public final String assureImage3;

		/**
		 * Each of the three image fields is filled independently, so the second or third may be
		 * set while the first is null; code showing them should not assume they fill from the
		 * front.
		 */
		@Keep public SimilarRoomItems(AttributeMap map) {
			super(map);
			this.itemId = map.get(ITEM_ID);
			this.assureImage = map.get(ASSURE_IMAGE).orElse(null);
			this.assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
			this.assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
		}
	}

	/**
	 * Only the title is optional here; post_url and custom_eyecatch use Attribute.of, so those two
	 * fields are assigned directly with no orElse(null) step.
	 */
	public static final class PublishedArticles extends AbstractComposite {
		@Keep public static final Attribute<MagPostId> POST_ID = Attribute.of(MagPostId.class, "post_id");
		@Keep public static final Attribute<Optional<String>> POST_TITLE =
			Attribute.ofOptional(String.class, "post_title", true);
		@Keep public static final Attribute<String> POST_URL = Attribute.of(String.class, "post_url");
		@Keep public static final Attribute<String> CUSTOM_EYECATCH =
			Attribute.of(String.class, "custom_eyecatch");
		@Keep public static final DecodeInfo<PublishedArticles, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(PublishedArticles.class, AttributeMap.class);

		public final MagPostId postId;
		public final String postTitle;
		public final String postUrl;
		public final String customEyecatch;

		@Keep public PublishedArticles(AttributeMap map) {
			super(map);
			this.postId = map.get(POST_ID);
			// An absent post_title leaves postTitle null even though postUrl and customEyecatch
			// are read as required values.
			this.postTitle = map.get(POST_TITLE).orElse(null);
			this.postUrl = map.get(POST_URL);
			this.customEyecatch = map.get(CUSTOM_EYECATCH);
		}
	}

	/**
	 * Pairs a DisabledActionId with a DisabledActionValue; FullBody keeps an optional list of
	 * these entries.
	 */
	public static final class DisabledActions extends AbstractComposite {
		@Keep public static final Attribute<DisabledActionId> ID = Attribute.of(DisabledActionId.class, "id");
		@Keep public static final Attribute<DisabledActionValue> VALUE =
			Attribute.of(DisabledActionValue.class, "value");
		@Keep public static final DecodeInfo<DisabledActions, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(DisabledActions.class, AttributeMap.class);

		public final DisabledActionId id;
		public final DisabledActionValue value;

		@Keep public DisabledActions(AttributeMap map) {
			super(map);
			this.id = map.get(ID);
			this.value = map.get(VALUE);
		}
	}

	/**
	 * liker_id is the one required key; name and image may be absent and then read as null, so a
	 * reliker can have an id but no displayable name.
	 */
	public static final class Relikers extends AbstractComposite {
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final Attribute<Optional<String>> IMAGE =
			Attribute.ofOptional(String.class, "image", true);
		@Keep public static final Attribute<UserId> LIKER_ID = Attribute.of(UserId.class, "liker_id");
		@Keep public static final DecodeInfo<Relikers, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Relikers.class, AttributeMap.class);

		public final String name;
		public final String image;
		public final UserId likerId;

		@Keep public Relikers(AttributeMap map) {
			super(map);
			this.name = map.get(NAME).orElse(null);
			this.image = map.get(IMAGE).orElse(null);
			this.likerId = map.get(LIKER_ID);
		}
	}

	/**
	 * Same keys and field layout as Folders but a separate class; FullBody exposes the two as
	 * distinct lists read from "cliped_folders" and "folders".
	 */
	public static final class ClipedFolders extends AbstractComposite {
		@Keep public static final Attribute<FolderId> FOLDER_ID = Attribute.of(FolderId.class, "folder_id");
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final DecodeInfo<ClipedFolders, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(ClipedFolders.class, AttributeMap.class);

		public final FolderId folderId;
		public final String name;

		@Keep public ClipedFolders(AttributeMap map) {
			super(map);
			this.folderId = map.get(FOLDER_ID);
			this.name = map.get(NAME).orElse(null);
		}
	}

	/**
	 * The photo's own record: poster id, reply links, filter, share and goods links, dates,
	 * count-like values, a file name and up to seven image URLs. Many values that look numeric or
	 * boolean are declared as String and stored unconverted.
	 */
	public static final class PhotoInfo extends AbstractComposite {
		@Keep public static final Attribute<UserId> TAKER_ID = Attribute.of(UserId.class, "taker_id");
		/**
		 * Both reply keys are optional strings, so a photo that answers nothing leaves
		 * replyToMoreId and replyToRequestId null.
		 */
		@Keep public static final Attribute<Optional<String>> REPLY_TO_MORE_ID =
			Attribute.ofOptional(String.class, "reply_to_more_id", false);
		@Keep public static final Attribute<Optional<String>> REPLY_TO_REQUEST_ID =
			Attribute.ofOptional(String.class, "reply_to_request_id", false);
		/**
		 * Decoded into a PhotoFilter object rather than a string; when the key is absent the
		 * filter field is null.
		 */
		@Keep public static final Attribute<Optional<PhotoFilter>> FILTER =
			Attribute.ofOptional(PhotoFilter.class, "filter", true);
		@Keep public static final Attribute<String> SNS_SHARE = Attribute.of(String.class, "sns_share");
		@Keep public static final Attribute<Optional<String>> GOODS_LINK =
			Attribute.ofOptional(String.class, "goods_link", true);
		@Keep public static final Attribute<Optional<String>> GOODS_LINK_WEB =
			Attribute.ofOptional(String.class, "goods_link_web", true);
		/**
		 * alert_level and max_pixels are required strings and are stored as received, with no
		 * parsing in this class.
		 */
		@Keep public static final Attribute<String> ALERT_LEVEL = Attribute.of(String.class, "alert_level");
		@Keep public static final Attribute<String> MAX_PIXELS = Attribute.of(String.class, "max_pixels");
		/**
		 * created and modified are required DateStr values here, unlike Items, where created is
		 * optional.
		 */
		@Keep public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<String> WEB_UPLOAD = Attribute.of(String.class, "web_upload");
		/**
		 * view_count, like_count, cached_flg and is_resizing stay String, while Scores declares
		 * its counts as Integer; code needing arithmetic or a boolean test on these must parse
		 * them itself.
		 */
		@Keep public static final Attribute<String> VIEW_COUNT = Attribute.of(String.class, "view_count");
		@Keep public static final Attribute<String> LIKE_COUNT = Attribute.of(String.class, "like_count");
		@Keep public static final Attribute<String> CACHED_FLG = Attribute.of(String.class, "cached_flg");
		@Keep public static final Attribute<String> IS_RESIZING = Attribute.of(String.class, "is_resizing");
		/**
		 * Declared with Attribute.of rather than ofOptional, so photoId is assigned directly with
		 * no null fallback.
		 */
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		/**
		 * The file name and the seven URL keys below are read twice: once into fields by the
		 * constructor, and again by imageInfo, which rebuilds them from the stored map.
		 */
		@Keep public static final Attribute<Optional<String>> FILENAME =
			Attribute.ofOptional(String.class, "filename", true);
		/**
		 * The numeric suffix fixes each URL's slot in imageInfo's list: img_urlN lands at index
		 * N-1, so img_url1 is index 0 and img_url7 is index 6.
		 */
		@Keep public static final Attribute<Optional<String>> IMG_URL1 =
			Attribute.ofOptional(String.class, "img_url1", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL2 =
			Attribute.ofOptional(String.class, "img_url2", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL3 =
			Attribute.ofOptional(String.class, "img_url3", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL4 =
			Attribute.ofOptional(String.class, "img_url4", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL5 =
			Attribute.ofOptional(String.class, "img_url5", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL6 =
			Attribute.ofOptional(String.class, "img_url6", true);
		@Keep public static final Attribute<Optional<String>> IMG_URL7 =
			Attribute.ofOptional(String.class, "img_url7", true);
		@Keep public static final DecodeInfo<PhotoInfo, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(PhotoInfo.class, AttributeMap.class);

		public final UserId takerId;
		public final String replyToMoreId;
		public final String replyToRequestId;
		public final PhotoFilter filter;
		public final String snsShare;
		public final String goodsLink;
		public final String goodsLinkWeb;
		public final String alertLevel;
		public final String maxPixels;
		public final DateStr created;
		public final DateStr modified;
		public final String webUpload;
		public final String viewCount;
		public final String likeCount;
		public final String cachedFlg;
		public final String isResizing;
		public final PhotoId photoId;
		public final String filename;
		public final String imgUrl1;
		public final String imgUrl2;
		public final String imgUrl3;
		public final String imgUrl4;
		public final String imgUrl5;
		public final String imgUrl6;
		public final String imgUrl7;

		/**
		 * Fields are assigned in key declaration order; required strings and dates are copied as
		 * returned, while each optional key unwraps to null when absent.
		 */
		@Keep public PhotoInfo(AttributeMap map) {
			super(map);
			this.takerId = map.get(TAKER_ID);
			this.replyToMoreId = map.get(REPLY_TO_MORE_ID).orElse(null);
			this.replyToRequestId = map.get(REPLY_TO_REQUEST_ID).orElse(null);
			// filter is a PhotoFilter reference, so an absent key simply leaves it null rather
			// than failing.
			this.filter = map.get(FILTER).orElse(null);
			this.snsShare = map.get(SNS_SHARE);
			this.goodsLink = map.get(GOODS_LINK).orElse(null);
			this.goodsLinkWeb = map.get(GOODS_LINK_WEB).orElse(null);
			this.alertLevel = map.get(ALERT_LEVEL);
			this.maxPixels = map.get(MAX_PIXELS);
			this.created = map.get(CREATED);
			this.modified = map.get(MODIFIED);
			this.webUpload = map.get(WEB_UPLOAD);
			this.viewCount = map.get(VIEW_COUNT);
			this.likeCount = map.get(LIKE_COUNT);
			this.cachedFlg = map.get(CACHED_FLG);
			this.isResizing = map.get(IS_RESIZING);
			this.photoId = map.get(PHOTO_ID);
			this.filename = map.get(FILENAME).orElse(null);
			this.imgUrl1 = map.get(IMG_URL1).orElse(null);
			this.imgUrl2 = map.get(IMG_URL2).orElse(null);
			this.imgUrl3 = map.get(IMG_URL3).orElse(null);
			this.imgUrl4 = map.get(IMG_URL4).orElse(null);
			this.imgUrl5 = map.get(IMG_URL5).orElse(null);
			this.imgUrl6 = map.get(IMG_URL6).orElse(null);
			this.imgUrl7 = map.get(IMG_URL7).orElse(null);
		}

		/**
		 * Builds a new ConventionalImageInfo on each call from the map kept by the base class, not
		 * from the fields above, and allocates a new list every time. The list always has exactly
		 * seven entries, with null in each slot whose URL is absent; for example, with only
		 * img_url1 and img_url3 present it becomes [u1, null, u3, null, null, null, null], so
		 * every position keeps its meaning.
		 */
		public com.calnelin.roomclip.common.apiref.ConventionalImageInfo imageInfo() {
			String filename = map.get(FILENAME).orElse(null);
			// Initial capacity 7 matches the seven adds below, so the list never needs to grow.
			java.util.List<String> imageUrls = new java.util.ArrayList<>(7);
			// Adding null instead of skipping keeps index i tied to img_url(i+1); skipping absent
			// URLs would shift later ones into earlier slots.
			imageUrls.add(map.get(IMG_URL1).orElse(null));
			imageUrls.add(map.get(IMG_URL2).orElse(null));
			imageUrls.add(map.get(IMG_URL3).orElse(null));
			imageUrls.add(map.get(IMG_URL4).orElse(null));
			imageUrls.add(map.get(IMG_URL5).orElse(null));
			imageUrls.add(map.get(IMG_URL6).orElse(null));
			imageUrls.add(map.get(IMG_URL7).orElse(null));
			return new com.calnelin.roomclip.common.apiref.ConventionalImageInfo(filename, imageUrls);
		}
	}

	/**
	 * Describes the poster of the photo; only name and image are optional, and image is decoded as
	 * a UserImage rather than a plain string.
	 */
	public static final class TakerInfo extends AbstractComposite {
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final Attribute<Optional<UserImage>> IMAGE =
			Attribute.ofOptional(UserImage.class, "image", true);
		@Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
		@Keep public static final Attribute<String> ALERT_LEVEL = Attribute.of(String.class, "alert_level");
		/**
		 * A boxed Boolean key feeding a primitive boolean field; a null from the map would throw
		 * NullPointerException on unboxing, so the key must be present.
		 */
		@Keep public static final Attribute<Boolean> IS_SHOP_PAGE = Attribute.of(Boolean.class, "is_shop_page");
		@Keep public static final DecodeInfo<TakerInfo, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(TakerInfo.class, AttributeMap.class);

		public final String name;
		public final UserImage image;
		public final UserId userId;
		public final String alertLevel;
		public final boolean isShopPage;

		/**
		 * name and image may come out null, while userId, alertLevel and isShopPage are read from
		 * required keys.
		 */
		@Keep public TakerInfo(AttributeMap map) {
			super(map);
			this.name = map.get(NAME).orElse(null);
			this.image = map.get(IMAGE).orElse(null);
			this.userId = map.get(USER_ID);
			this.alertLevel = map.get(ALERT_LEVEL);
			this.isShopPage = map.get(IS_SHOP_PAGE);
		}
	}

	/**
	 * A folder entry with a required FolderId and an optional name; when the name key is absent
	 * the name field is null.
	 */
	public static final class Folders extends AbstractComposite {
		@Keep public static final Attribute<FolderId> FOLDER_ID = Attribute.of(FolderId.class, "folder_id");
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final DecodeInfo<Folders, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Folders.class, AttributeMap.class);

		public final FolderId folderId;
		public final String name;

		@Keep public Folders(AttributeMap map) {
			super(map);
			this.folderId = map.get(FOLDER_ID);
			this.name = map.get(NAME).orElse(null);
		}
	}

	/**
	 * The same three-image layout as SimilarRoomItems with its own key declarations; FullBody
	 * reads these from "supposed_items".
	 */
	public static final class SupposedItems extends AbstractComposite {
		@Keep public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE =
			Attribute.ofOptional(String.class, "assure_image", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_2 =
			Attribute.ofOptional(String.class, "assure_image_2", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_3 =
			Attribute.ofOptional(String.class, "assure_image_3", true);
		@Keep public static final DecodeInfo<SupposedItems, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(SupposedItems.class, AttributeMap.class);

		public final ItemId itemId;
		public final String assureImage;
		public final String assureImage2;
		public final String assureImage3;

		/**
		 * As in SimilarRoomItems, each image field is independent, so any of the three may be null
		 * regardless of the others.
		 */
		@Keep public SupposedItems(AttributeMap map) {
			super(map);
			this.itemId = map.get(ITEM_ID);
			this.assureImage = map.get(ASSURE_IMAGE).orElse(null);
			this.assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
			this.assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
		}
	}

	/**
	 * One item attached to the photo, with an optional PhotoLocationMarker, ids, text, prices,
	 * sizes and nine image URLs. Only photo_id, item_id, modified, id, api_id, api_code, title and
	 * status use Attribute.of; every other key is optional and may leave its field null.
	 */
	public static final class Items extends AbstractComposite {
		@Keep public static final Attribute<Optional<PhotoLocationMarker>> PHOTO_LOCATION_MARKER =
			Attribute.ofOptional(PhotoLocationMarker.class, "photo_location_marker", false);
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
		/**
		 * Optional here, though user_id is required in Clips, Likes and Comments, so userId on an
		 * item can be null.
		 */
		@Keep public static final Attribute<Optional<UserId>> USER_ID =
			Attribute.ofOptional(UserId.class, "user_id", false);
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<Optional<DateStr>> RELATED_CREATED =
			Attribute.ofOptional(DateStr.class, "related_created", false);
		/**
		 * A second ItemId key besides item_id; both are read into separate fields, and nothing in
		 * this class checks that the two agree.
		 */
		@Keep public static final Attribute<ItemId> ID = Attribute.of(ItemId.class, "id");
		@Keep public static final Attribute<String> API_ID = Attribute.of(String.class, "api_id");
		@Keep public static final Attribute<String> API_CODE = Attribute.of(String.class, "api_code");
		@Keep public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
		@Keep public static final Attribute<Optional<String>> DESCRIPTION =
			Attribute.ofOptional(String.class, "description", true);
		@Keep public static final Attribute<Optional<String>> BRAND =
			Attribute.ofOptional(String.class, "brand", true);
		@Keep public static final Attribute<Optional<String>> CATEGORY =
			Attribute.ofOptional(String.class, "category", true);
		@Keep public static final Attribute<Optional<String>> URL =
			Attribute.ofOptional(String.class, "url", false);
		@Keep public static final Attribute<Optional<String>> TRACKING_CODE =
			Attribute.ofOptional(String.class, "tracking_code", true);
		/**
		 * Prices, units, sizes and weight all arrive as optional strings; this class does no
		 * number parsing, so an absent price is null rather than zero.
		 */
		@Keep public static final Attribute<Optional<String>> PRICE_FORMAL =
			Attribute.ofOptional(String.class, "price_formal", false);
		@Keep public static final Attribute<Optional<String>> PRICE_OFFER =
			Attribute.ofOptional(String.class, "price_offer", false);
		@Keep public static final Attribute<Optional<String>> PRICE_UNIT =
			Attribute.ofOptional(String.class, "price_unit", true);
		/**
		 * Three image sets, the unsuffixed one then _2 and _3, each with small, medium and large
		 * variants, make nine keys, each independently optional.
		 */
		@Keep public static final Attribute<Optional<String>> IMAGE_SMALL =
			Attribute.ofOptional(String.class, "image_small", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_MEDIUM =
			Attribute.ofOptional(String.class, "image_medium", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_LARGE =
			Attribute.ofOptional(String.class, "image_large", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_SMALL_2 =
			Attribute.ofOptional(String.class, "image_small_2", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_MEDIUM_2 =
			Attribute.ofOptional(String.class, "image_medium_2", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_LARGE_2 =
			Attribute.ofOptional(String.class, "image_large_2", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_SMALL_3 =
			Attribute.ofOptional(String.class, "image_small_3", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_MEDIUM_3 =
			Attribute.ofOptional(String.class, "image_medium_3", true);
		@Keep public static final Attribute<Optional<String>> IMAGE_LARGE_3 =
			Attribute.ofOptional(String.class, "image_large_3", true);
		@Keep public static final Attribute<Optional<String>> SIZE_HEIGHT =
			Attribute.ofOptional(String.class, "size_height", true);
		@Keep public static final Attribute<Optional<String>> SIZE_WIDTH =
			Attribute.ofOptional(String.class, "size_width", true);
		@Keep public static final Attribute<Optional<String>> SIZE_LENGTH =
			Attribute.ofOptional(String.class, "size_length", true);
		@Keep public static final Attribute<Optional<String>> SIZE_UNIT =
			Attribute.ofOptional(String.class, "size_unit", true);
		@Keep public static final Attribute<Optional<String>> WEIGHT =
			Attribute.ofOptional(String.class, "weight", true);
		@Keep public static final Attribute<Optional<String>> WEIGHT_UNIT =
			Attribute.ofOptional(String.class, "weight_unit", true);
		@Keep public static final Attribute<String> STATUS = Attribute.of(String.class, "status");
		/**
		 * Optional here though required in PhotoInfo, Clips, Likes, Comments and Tags, so code
		 * reading created from an Items entry must handle null.
		 */
		@Keep public static final Attribute<Optional<DateStr>> CREATED =
			Attribute.ofOptional(DateStr.class, "created", false);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE =
			Attribute.ofOptional(String.class, "assure_image", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_2 =
			Attribute.ofOptional(String.class, "assure_image_2", true);
		@Keep public static final Attribute<Optional<String>> ASSURE_IMAGE_3 =
			Attribute.ofOptional(String.class, "assure_image_3", true);
		@Keep public static final DecodeInfo<Items, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Items.class, AttributeMap.class);

		public final PhotoLocationMarker photoLocationMarker;
		public final PhotoId photoId;
		public final ItemId itemId;
		public final UserId userId;
		public final DateStr modified;
		public final DateStr relatedCreated;
		public final ItemId id;
		public final String apiId;
		public final String apiCode;
		public final String title;
		public final String description;
		public final String brand;
		public final String category;
		public final String url;
		public final String trackingCode;
		public final String priceFormal;
		public final String priceOffer;
		public final String priceUnit;
		public final String imageSmall;
		public final String imageMedium;
		public final String imageLarge;
		public final String imageSmall2;
		public final String imageMedium2;
		public final String imageLarge2;
		public final String imageSmall3;
		public final String imageMedium3;
		public final String imageLarge3;
		public final String sizeHeight;
		public final String sizeWidth;
		public final String sizeLength;
		public final String sizeUnit;
		public final String weight;
		public final String weightUnit;
		public final String status;
		public final DateStr created;
		public final String assureImage;
		public final String assureImage2;
		public final String assureImage3;

		/**
		 * Fields are filled in key declaration order, which makes it easy to check this long list
		 * against the keys above when one is added or removed.
		 */
		@Keep public Items(AttributeMap map) {
			super(map);
			// An absent marker leaves photoLocationMarker null, so an item may carry no
			// PhotoLocationMarker at all.
			this.photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
			this.photoId = map.get(PHOTO_ID);
			this.itemId = map.get(ITEM_ID);
			this.userId = map.get(USER_ID).orElse(null);
			this.modified = map.get(MODIFIED);
			this.relatedCreated = map.get(RELATED_CREATED).orElse(null);
			this.id = map.get(ID);
			this.apiId = map.get(API_ID);
			this.apiCode = map.get(API_CODE);
			this.title = map.get(TITLE);
			this.description = map.get(DESCRIPTION).orElse(null);
			this.brand = map.get(BRAND).orElse(null);
			this.category = map.get(CATEGORY).orElse(null);
			this.url = map.get(URL).orElse(null);
			this.trackingCode = map.get(TRACKING_CODE).orElse(null);
			this.priceFormal = map.get(PRICE_FORMAL).orElse(null);
			this.priceOffer = map.get(PRICE_OFFER).orElse(null);
			this.priceUnit = map.get(PRICE_UNIT).orElse(null);
			this.imageSmall = map.get(IMAGE_SMALL).orElse(null);
			this.imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
			this.imageLarge = map.get(IMAGE_LARGE).orElse(null);
			this.imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
			this.imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
			this.imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
			this.imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
			this.imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
			this.imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
			this.sizeHeight = map.get(SIZE_HEIGHT).orElse(null);
			this.sizeWidth = map.get(SIZE_WIDTH).orElse(null);
			this.sizeLength = map.get(SIZE_LENGTH).orElse(null);
			this.sizeUnit = map.get(SIZE_UNIT).orElse(null);
			this.weight = map.get(WEIGHT).orElse(null);
			this.weightUnit = map.get(WEIGHT_UNIT).orElse(null);
			this.status = map.get(STATUS);
			this.created = map.get(CREATED).orElse(null);
			this.assureImage = map.get(ASSURE_IMAGE).orElse(null);
			this.assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
			this.assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
		}
	}

	/**
	 * All four keys use Attribute.of, so every field is assigned directly with no orElse(null)
	 * step.
	 */
	public static final class ParticipatedMonitor extends AbstractComposite {
		@Keep public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");
		@Keep public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
		@Keep public static final Attribute<String> PROVIDER = Attribute.of(String.class, "provider");
		@Keep public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");
		@Keep public static final DecodeInfo<ParticipatedMonitor, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(ParticipatedMonitor.class, AttributeMap.class);

		public final MonitorId monitorId;
		public final String title;
		public final String provider;
		public final String eyecatch;

		@Keep public ParticipatedMonitor(AttributeMap map) {
			super(map);
			this.monitorId = map.get(MONITOR_ID);
			this.title = map.get(TITLE);
			this.provider = map.get(PROVIDER);
			this.eyecatch = map.get(EYECATCH);
		}
	}

	/**
	 * One clip of the photo; app_client, name and image are optional and may be null, while id,
	 * user_id, photo_id, created and modified are required.
	 */
	public static final class Clips extends AbstractComposite {
		@Keep public static final Attribute<ClipId> ID = Attribute.of(ClipId.class, "id");
		@Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<Optional<String>> APP_CLIENT =
			Attribute.ofOptional(String.class, "app_client", false);
		@Keep public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final Attribute<Optional<String>> IMAGE =
			Attribute.ofOptional(String.class, "image", true);
		@Keep public static final DecodeInfo<Clips, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Clips.class, AttributeMap.class);

		public final ClipId id;
		public final UserId userId;
		public final PhotoId photoId;
		public final String appClient;
		public final DateStr created;
		public final DateStr modified;
		public final String name;
		public final String image;

		@Keep public Clips(AttributeMap map) {
			super(map);
			this.id = map.get(ID);
			this.userId = map.get(USER_ID);
			this.photoId = map.get(PHOTO_ID);
			this.appClient = map.get(APP_CLIENT).orElse(null);
			this.created = map.get(CREATED);
			this.modified = map.get(MODIFIED);
			this.name = map.get(NAME).orElse(null);
			this.image = map.get(IMAGE).orElse(null);
		}
	}

	/**
	 * The same shape as Clips plus comment_id and sns_share; comment_id is declared required, so
	 * its field is assigned directly as a CommentId.
	 */
	public static final class Likes extends AbstractComposite {
		@Keep public static final Attribute<LikeId> ID = Attribute.of(LikeId.class, "id");
		@Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<CommentId> COMMENT_ID = Attribute.of(CommentId.class, "comment_id");
		@Keep public static final Attribute<String> SNS_SHARE = Attribute.of(String.class, "sns_share");
		@Keep public static final Attribute<Optional<String>> APP_CLIENT =
			Attribute.ofOptional(String.class, "app_client", false);
		@Keep public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final Attribute<Optional<String>> IMAGE =
			Attribute.ofOptional(String.class, "image", true);
		@Keep public static final DecodeInfo<Likes, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Likes.class, AttributeMap.class);

		public final LikeId id;
		public final UserId userId;
		public final PhotoId photoId;
		public final CommentId commentId;
		public final String snsShare;
		public final String appClient;
		public final DateStr created;
		public final DateStr modified;
		public final String name;
		public final String image;

		/**
		 * Only appClient, name and image go through orElse(null); the other seven fields take the
		 * map's value directly.
		 */
		@Keep public Likes(AttributeMap map) {
			super(map);
			this.id = map.get(ID);
			this.userId = map.get(USER_ID);
			this.photoId = map.get(PHOTO_ID);
			this.commentId = map.get(COMMENT_ID);
			this.snsShare = map.get(SNS_SHARE);
			this.appClient = map.get(APP_CLIENT).orElse(null);
			this.created = map.get(CREATED);
			this.modified = map.get(MODIFIED);
			this.name = map.get(NAME).orElse(null);
			this.image = map.get(IMAGE).orElse(null);
		}
	}

	/**
	 * One addressee of a comment: receiver_id and explicit_flag are required, receiver_name
	 * optional, and explicit_flag is kept as the raw string.
	 */
	public static final class CommentReceivers extends AbstractComposite {
		@Keep public static final Attribute<UserId> RECEIVER_ID = Attribute.of(UserId.class, "receiver_id");
		@Keep public static final Attribute<Optional<String>> RECEIVER_NAME =
			Attribute.ofOptional(String.class, "receiver_name", true);
		@Keep public static final Attribute<String> EXPLICIT_FLAG = Attribute.of(String.class, "explicit_flag");
		@Keep public static final DecodeInfo<CommentReceivers, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(CommentReceivers.class, AttributeMap.class);

		public final UserId receiverId;
		public final String receiverName;
		public final String explicitFlag;

		@Keep public CommentReceivers(AttributeMap map) {
			super(map);
			this.receiverId = map.get(RECEIVER_ID);
			this.receiverName = map.get(RECEIVER_NAME).orElse(null);
			this.explicitFlag = map.get(EXPLICIT_FLAG);
		}
	}

	/**
	 * Both keys are required, unlike RelatedPhotos, where photo_id and photo_image are both
	 * optional.
	 */
	public static final class ReferringPhotos extends AbstractComposite {
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
		@Keep public static final DecodeInfo<ReferringPhotos, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(ReferringPhotos.class, AttributeMap.class);

		public final PhotoId photoId;
		public final Image photoImage;

		@Keep public ReferringPhotos(AttributeMap map) {
			super(map);
			this.photoId = map.get(PHOTO_ID);
			this.photoImage = map.get(PHOTO_IMAGE);
		}
	}

	/**
	 * A comment with its author, an optional linked item, an optional list of receivers and an
	 * optional question id; is_more is a required raw string.
	 */
	public static final class Comments extends AbstractComposite {
		@Keep public static final Attribute<Optional<String>> COMMENT =
			Attribute.ofOptional(String.class, "comment", true);
		@Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<String> IS_MORE = Attribute.of(String.class, "is_more");
		@Keep public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<CommentId> COMMENT_ID =
			Attribute.of(CommentId.class, "comment_id");
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		/**
		 * The author image is decoded as UserImage, while item_image below is a plain string, so
		 * the two image fields need different handling.
		 */
		@Keep public static final Attribute<Optional<UserImage>> IMAGE =
			Attribute.ofOptional(UserImage.class, "image", true);
		@Keep public static final Attribute<Optional<ItemId>> ITEM_ID =
			Attribute.ofOptional(ItemId.class, "item_id", true);
		@Keep public static final Attribute<Optional<String>> ITEM_IMAGE =
			Attribute.ofOptional(String.class, "item_image", true);
		@Keep public static final Attribute<Optional<String>> ITEM_DESCRIPTION =
			Attribute.ofOptional(String.class, "item_description", true);
		/**
		 * ofOptionalList yields an Optional around the whole list, so a missing key gives a null
		 * receivers field, which is not the same as an empty list; guard for null before
		 * iterating.
		 */
		@Keep public static final Attribute<Optional<java.util.List<CommentReceivers>>> RECEIVERS =
			Attribute.ofOptionalList(CommentReceivers.class, "receivers", true);
		@Keep public static final Attribute<Optional<QuestionId>> QUESTION_ID =
			Attribute.ofOptional(QuestionId.class, "question_id", false);
		@Keep public static final Attribute<Boolean> IS_SHOP_PAGE = Attribute.of(Boolean.class, "is_shop_page");
		@Keep public static final DecodeInfo<Comments, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Comments.class, AttributeMap.class);

		public final String comment;
		public final UserId userId;
		public final PhotoId photoId;
		public final String isMore;
		public final DateStr created;
		public final DateStr modified;
		public final CommentId commentId;
		public final String name;
		public final UserImage image;
		public final ItemId itemId;
		public final String itemImage;
		public final String itemDescription;
		public final java.util.List<CommentReceivers> receivers;
		public final QuestionId questionId;
		public final boolean isShopPage;

		/**
		 * Eleven fields may come out null through orElse(null); isShopPage is unboxed and needs
		 * its key present.
		 */
		@Keep public Comments(AttributeMap map) {
			super(map);
			this.comment = map.get(COMMENT).orElse(null);
			this.userId = map.get(USER_ID);
			this.photoId = map.get(PHOTO_ID);
			this.isMore = map.get(IS_MORE);
			this.created = map.get(CREATED);
			this.modified = map.get(MODIFIED);
			this.commentId = map.get(COMMENT_ID);
			this.name = map.get(NAME).orElse(null);
			this.image = map.get(IMAGE).orElse(null);
			this.itemId = map.get(ITEM_ID).orElse(null);
			this.itemImage = map.get(ITEM_IMAGE).orElse(null);
			this.itemDescription = map.get(ITEM_DESCRIPTION).orElse(null);
			this.receivers = map.get(RECEIVERS).orElse(null);
			this.questionId = map.get(QUESTION_ID).orElse(null);
			this.isShopPage = map.get(IS_SHOP_PAGE);
		}
	}

	/**
	 * Nine counts, each declared required and unboxed into an int. Unlike PhotoInfo, whose
	 * count-like values stay strings, these need no parsing.
	 */
	public static final class Scores extends AbstractComposite {
		@Keep public static final Attribute<Integer> LIKES = Attribute.of(Integer.class, "likes");
		@Keep public static final Attribute<Integer> COMMENTS = Attribute.of(Integer.class, "comments");
		@Keep public static final Attribute<Integer> ITEMS = Attribute.of(Integer.class, "items");
		@Keep public static final Attribute<Integer> SUPPOSED_ITEMS =
			Attribute.of(Integer.class, "supposed_items");
		@Keep public static final Attribute<Integer> FOLDERS = Attribute.of(Integer.class, "folders");
		@Keep public static final Attribute<Integer> SIMILAR_ROOM_ITEMS =
			Attribute.of(Integer.class, "similar_room_items");
		@Keep public static final Attribute<Integer> RELATED_ITEMS =
			Attribute.of(Integer.class, "related_items");
		@Keep public static final Attribute<Integer> REFERRING_PHOTOS =
			Attribute.of(Integer.class, "referring_photos");
		@Keep public static final Attribute<Integer> REFERRED_PHOTOS =
			Attribute.of(Integer.class, "referred_photos");
		@Keep public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Scores.class, AttributeMap.class);

		public final int likes;
		public final int comments;
		public final int items;
		public final int supposedItems;
		public final int folders;
		public final int similarRoomItems;
		public final int relatedItems;
		public final int referringPhotos;
		public final int referredPhotos;

		/**
		 * Each assignment unboxes an Integer; a null from the map for any key throws
		 * NullPointerException and aborts the whole Scores. A zero count is an ordinary int, and
		 * an int field has no way to express an absent count.
		 */
		@Keep public Scores(AttributeMap map) {
			super(map);
			this.likes = map.get(LIKES);
			this.comments = map.get(COMMENTS);
			this.items = map.get(ITEMS);
			this.supposedItems = map.get(SUPPOSED_ITEMS);
			this.folders = map.get(FOLDERS);
			this.similarRoomItems = map.get(SIMILAR_ROOM_ITEMS);
			this.relatedItems = map.get(RELATED_ITEMS);
			this.referringPhotos = map.get(REFERRING_PHOTOS);
			this.referredPhotos = map.get(REFERRED_PHOTOS);
		}
	}

	/**
	 * A tag attached to a photo; covered_updated and name are optional, the ids and dates are
	 * required.
	 */
	public static final class Tags extends AbstractComposite {
		@Keep public static final Attribute<TagId> TAG_ID = Attribute.of(TagId.class, "tag_id");
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		@Keep public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
		@Keep public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
		@Keep public static final Attribute<Optional<String>> COVERED_UPDATED =
			Attribute.ofOptional(String.class, "covered_updated", false);
		@Keep public static final Attribute<Optional<String>> NAME =
			Attribute.ofOptional(String.class, "name", true);
		@Keep public static final DecodeInfo<Tags, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Tags.class, AttributeMap.class);

		public final TagId tagId;
		public final PhotoId photoId;
		public final DateStr created;
		public final DateStr modified;
		public final String coveredUpdated;
		public final String name;

		@Keep public Tags(AttributeMap map) {
			super(map);
			this.tagId = map.get(TAG_ID);
			this.photoId = map.get(PHOTO_ID);
			this.created = map.get(CREATED);
			this.modified = map.get(MODIFIED);
			this.coveredUpdated = map.get(COVERED_UPDATED).orElse(null);
			this.name = map.get(NAME).orElse(null);
		}
	}

	/**
	 * The body of the reply. Most collections use ofOptionalList and become null when absent,
	 * while scores, taker_info and photo_info are required. The four has_* flags are required
	 * Booleans stored as primitives.
	 */
	public static final class FullBody extends AbstractComposite {
		@Keep public static final Attribute<Optional<java.util.List<Tags>>> TAGS =
			Attribute.ofOptionalList(Tags.class, "tags", true);
		@Keep public static final Attribute<Scores> SCORES = Attribute.of(Scores.class, "scores");
		@Keep public static final Attribute<Optional<java.util.List<Comments>>> COMMENTS =
			Attribute.ofOptionalList(Comments.class, "comments", true);
		@Keep public static final Attribute<Optional<java.util.List<ReferringPhotos>>> REFERRING_PHOTOS =
			Attribute.ofOptionalList(ReferringPhotos.class, "referring_photos", true);
		@Keep public static final Attribute<Optional<java.util.List<Likes>>> LIKES =
			Attribute.ofOptionalList(Likes.class, "likes", true);
		@Keep public static final Attribute<Optional<java.util.List<Clips>>> CLIPS =
			Attribute.ofOptionalList(Clips.class, "clips", true);
		@Keep public static final Attribute<Optional<java.util.List<ParticipatedMonitor>>>
			PARTICIPATED_MONITORS =
			Attribute.ofOptionalList(ParticipatedMonitor.class, "participated_monitors", true);
		@Keep public static final Attribute<Optional<java.util.List<Items>>> ITEMS =
			Attribute.ofOptionalList(Items.class, "items", true);
		@Keep public static final Attribute<Optional<java.util.List<SupposedItems>>> SUPPOSED_ITEMS =
			Attribute.ofOptionalList(SupposedItems.class, "supposed_items", true);
		@Keep public static final Attribute<Optional<java.util.List<Folders>>> FOLDERS =
			Attribute.ofOptionalList(Folders.class, "folders", true);
		@Keep public static final Attribute<TakerInfo> TAKER_INFO = Attribute.of(TakerInfo.class, "taker_info");
		/**
		 * The only list in FullBody read through ofList rather than ofOptionalList, so photoInfo
		 * is assigned directly instead of through orElse(null).
		 */
		@Keep public static final Attribute<java.util.List<PhotoInfo>> PHOTO_INFO =
			Attribute.ofList(PhotoInfo.class, "photo_info");
		@Keep public static final Attribute<Optional<java.util.List<ClipedFolders>>> CLIPED_FOLDERS =
			Attribute.ofOptionalList(ClipedFolders.class, "cliped_folders", true);
		/**
		 * has_liked, has_cliped, has_foldered and has_muted unbox into primitive booleans; a null
		 * from the map for any of them would throw NullPointerException.
		 */
		@Keep public static final Attribute<Boolean> HAS_LIKED = Attribute.of(Boolean.class, "has_liked");
		@Keep public static final Attribute<Boolean> HAS_CLIPED = Attribute.of(Boolean.class, "has_cliped");
		@Keep public static final Attribute<Boolean> HAS_FOLDERED = Attribute.of(Boolean.class, "has_foldered");
		@Keep public static final Attribute<Optional<java.util.List<Relikers>>> RELIKERS =
			Attribute.ofOptionalList(Relikers.class, "relikers", true);
		@Keep public static final Attribute<Boolean> HAS_MUTED = Attribute.of(Boolean.class, "has_muted");
		@Keep public static final Attribute<Optional<java.util.List<DisabledActions>>> DISABLED_ACTIONS =
			Attribute.ofOptionalList(DisabledActions.class, "disabled_actions", true);
		@Keep public static final Attribute<Optional<java.util.List<PublishedArticles>>> PUBLISHED_ARTICLES =
			Attribute.ofOptionalList(PublishedArticles.class, "published_articles", true);
		@Keep public static final Attribute<Optional<java.util.List<SimilarRoomItems>>> SIMILAR_ROOM_ITEMS =
			Attribute.ofOptionalList(SimilarRoomItems.class, "similar_room_items", true);
		@Keep public static final Attribute<Optional<java.util.List<RelatedItems>>> RELATED_ITEMS =
			Attribute.ofOptionalList(RelatedItems.class, "related_items", true);
		@Keep public static final Attribute<Optional<java.util.List<Questions>>> QUESTIONS =
			Attribute.ofOptionalList(Questions.class, "questions", true);
		@Keep public static final Attribute<Optional<java.util.List<RelatedPhotos>>> RELATED_PHOTOS =
			Attribute.ofOptionalList(RelatedPhotos.class, "related_photos", true);
		@Keep public static final DecodeInfo<FullBody, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(FullBody.class, AttributeMap.class);

		public final java.util.List<Tags> tags;
		public final Scores scores;
		public final java.util.List<Comments> comments;
		public final java.util.List<ReferringPhotos> referringPhotos;
		public final java.util.List<Likes> likes;
		public final java.util.List<Clips> clips;
		public final java.util.List<ParticipatedMonitor> participatedMonitors;
		public final java.util.List<Items> items;
		public final java.util.List<SupposedItems> supposedItems;
		public final java.util.List<Folders> folders;
		public final TakerInfo takerInfo;
		public final java.util.List<PhotoInfo> photoInfo;
		public final java.util.List<ClipedFolders> clipedFolders;
		public final boolean hasLiked;
		public final boolean hasCliped;
		public final boolean hasFoldered;
		public final java.util.List<Relikers> relikers;
		public final boolean hasMuted;
		public final java.util.List<DisabledActions> disabledActions;
		public final java.util.List<PublishedArticles> publishedArticles;
		public final java.util.List<SimilarRoomItems> similarRoomItems;
		public final java.util.List<RelatedItems> relatedItems;
		public final java.util.List<Questions> questions;
		public final java.util.List<RelatedPhotos> relatedPhotos;

		/**
		 * Assigns in key declaration order. A missing optional list yields null rather than an
		 * empty list; for example, when the "tags" key is absent, tags is null and must be checked
		 * before iteration.
		 */
		@Keep public FullBody(AttributeMap map) {
			super(map);
			this.tags = map.get(TAGS).orElse(null);
			// scores and takerInfo are single nested objects decoded from their own keys, not
			// lists.
			this.scores = map.get(SCORES);
			this.comments = map.get(COMMENTS).orElse(null);
			this.referringPhotos = map.get(REFERRING_PHOTOS).orElse(null);
			this.likes = map.get(LIKES).orElse(null);
			this.clips = map.get(CLIPS).orElse(null);
			this.participatedMonitors = map.get(PARTICIPATED_MONITORS).orElse(null);
			this.items = map.get(ITEMS).orElse(null);
			this.supposedItems = map.get(SUPPOSED_ITEMS).orElse(null);
			this.folders = map.get(FOLDERS).orElse(null);
			this.takerInfo = map.get(TAKER_INFO);
			this.photoInfo = map.get(PHOTO_INFO);
			this.clipedFolders = map.get(CLIPED_FOLDERS).orElse(null);
			this.hasLiked = map.get(HAS_LIKED);
			this.hasCliped = map.get(HAS_CLIPED);
			this.hasFoldered = map.get(HAS_FOLDERED);
			this.relikers = map.get(RELIKERS).orElse(null);
			this.hasMuted = map.get(HAS_MUTED);
			this.disabledActions = map.get(DISABLED_ACTIONS).orElse(null);
			this.publishedArticles = map.get(PUBLISHED_ARTICLES).orElse(null);
			this.similarRoomItems = map.get(SIMILAR_ROOM_ITEMS).orElse(null);
			this.relatedItems = map.get(RELATED_ITEMS).orElse(null);
			this.questions = map.get(QUESTIONS).orElse(null);
			this.relatedPhotos = map.get(RELATED_PHOTOS).orElse(null);
		}
	}

	/**
	 * The top of the decoded tree: a single required "body" key holding the FullBody.
	 */
	public static final class Response extends AbstractComposite {
		@Keep public static final Attribute<FullBody> BODY = Attribute.of(FullBody.class, "body");
		@Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
			DecodeInfo.fromClass(Response.class, AttributeMap.class);

		public final FullBody body;

		@Keep public Response(AttributeMap map) {
			super(map);
			// body is assigned directly, so every response field is reached through this one
			// object.
			this.body = map.get(BODY);
		}
	}

	/**
	 * Collects request attributes for a photo detail call; requestFactory, a Function from
	 * AttributeMap to R, goes to the AbstractBuilder base, and R is chosen by the caller.
	 */
	public static final class Param<R> extends AbstractBuilder<R> {
		@Keep public static final Attribute<Optional<UserId>> USER_ID =
			Attribute.ofOptional(UserId.class, "user_id", false);
		@Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
		/**
		 * A constant attribute fixed to "full"; the constructor also puts "full" explicitly, so
		 * both places must change together.
		 */
		@Keep public static final Attribute<String> OFFER = Attribute.ofConstant("full", "offer");
		/**
		 * No setter for this key is defined in this class, so it keeps the null put by the
		 * constructor unless the base class offers another way to set it.
		 */
		@Keep public static final Attribute<Optional<Integer>> SEARCH_LOGGING =
			Attribute.ofOptional(Integer.class, "search_logging", false);

		/**
		 * Seeds the fixed offer value and puts null for both optional keys up front; photo_id is
		 * not put here, so it stays unset until photoId is called.
		 */
		public Param(Function<AttributeMap, R> requestFactory) {
			super(requestFactory);
			this.put(OFFER, "full");
			this.putOptional(USER_ID, null);
			this.putOptional(SEARCH_LOGGING, null);
		}

		/**
		 * Returns this for chaining; passing null goes through putOptional the same way as the
		 * constructor's default.
		 */
		public Param<R> userId(UserId v) { this.putOptional(USER_ID, v); return this; }

		/**
		 * photo_id is the one required key with no default in the constructor, so this method is
		 * the only place in this class that sets it.
		 */
		public Param<R> photoId(PhotoId v) { this.put(PHOTO_ID, v); return this; }
	}
}
