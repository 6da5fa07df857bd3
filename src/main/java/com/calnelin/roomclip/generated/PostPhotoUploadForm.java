/*
 * Describes a photo upload request and its reply. Param holds the file as Content, the meta data
 * as a String and a token. MetaData and SnsShare are AbstractBuilders of AttributeMap for that
 * meta data, with SnsShare nested inside MetaData under the share key. Because Param.metaData
 * takes a String, the caller must turn the meta data into text before attaching it. On the reply
 * side, Response reads BODY, typed as Body, which in turn reads the photo id and image into final
 * fields.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PostPhotoUploadForm {

  public static final class Body extends AbstractComposite {

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

    /**
     * Both fields are final and filled once from the map in the constructor.
     */
    public final PhotoId photoId;
    public final Image photoImage;

    @Keep
    public Body(AttributeMap attributes) {
      super(attributes);
      // These reads come after super(attributes), since Java requires the superclass constructor
      // call first.
      this.photoId = attributes.get(PHOTO_ID);
      this.photoImage = attributes.get(PHOTO_IMAGE);
    }

  }

  public static final class MetaData extends AbstractBuilder<AttributeMap> {

    /**
     * The optional keys here pass true as their third argument, except EVENT_ID, which passes
     * false and is also the only key seeded in the constructor.
     */
    @Keep
    public static final Attribute<Optional<String>> COMMENT = Attribute.ofOptional(String.class, "comment", true);
    /**
     * TAG_IDS, FILTER and SHARE are plain keys with no Optional wrapper, so their setters use put
     * rather than putOptional.
     */
    @Keep
    public static final Attribute<List<TagId>> TAG_IDS = Attribute.ofList(TagId.class, "tag_ids");
    @Keep
    public static final Attribute<Optional<List<PhotoId>>> REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId.class, "referer_photo_ids", true);
    @Keep
    public static final Attribute<PhotoFilter> FILTER = Attribute.of(PhotoFilter.class, "filter");
    @Keep
    public static final Attribute<SnsShare> SHARE = Attribute.of(SnsShare.class, "share");
    @Keep
    public static final Attribute<Optional<EventId>> EVENT_ID = Attribute.ofOptional(EventId.class, "event_id", false);
    @Keep
    public static final Attribute<Optional<List<MonitorId>>> MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "monitor_ids", true);
    @Keep
    public static final Attribute<Optional<List<MonitorId>>> APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "applied_monitor_ids", true);

    public MetaData() {
      super(Functions.identity());
      // Writes EVENT_ID once through putOptional with null, so it has been set even when eventId
      // is never called; the other optional keys are written only by their setters.
      putOptional(EVENT_ID, null);
    }

    public MetaData comment(String value) {
      putOptional(COMMENT, value);
      return this;
    }
    public MetaData tagIds(List<TagId> value) {
      put(TAG_IDS, value);
      return this;
    }
    public MetaData refererPhotoIds(List<PhotoId> value) {
      putOptional(REFERER_PHOTO_IDS, value);
      return this;
    }
    public MetaData filter(PhotoFilter value) {
      put(FILTER, value);
      return this;
    }
    /**
     * Takes an SnsShare builder, so the share flags become a nested entry under the share key.
     */
    public MetaData share(SnsShare value) {
      put(SHARE, value);
      return this;
    }
    public MetaData eventId(EventId eventId) {
      putOptional(EVENT_ID, eventId);
      return this;
    }
    public MetaData monitorIds(List<MonitorId> monitorIds) {
      putOptional(MONITOR_IDS, monitorIds);
      return this;
    }
    public MetaData appliedMonitorIds(List<MonitorId> appliedMonitorIds) {
      putOptional(APPLIED_MONITOR_IDS, appliedMonitorIds);
      return this;
    }

  }

  public static final class Param<R> extends AbstractBuilder<R> {

    /**
     * None of the three setters below checks its argument before storing it.
     */
    @Keep
    public static final Attribute<Content> UPLOAD_FILE = Attribute.of(Content.class, "upload_file");
    @Keep
    public static final Attribute<String> META_DATA = Attribute.of(String.class, "meta_data");
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    public Param<R> uploadFile(Content value) {
      put(UPLOAD_FILE, value);
      return this;
    }
    /**
     * Takes meta data that is already text, not a MetaData builder.
     */
    public Param<R> metaData(String value) {
      put(META_DATA, value);
      return this;
    }
    public Param<R> token(String value) {
      put(TOKEN, value);
      return this;
    }

  }

  public static final class Response extends AbstractComposite {

    @Keep
    public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    /**
     * The reply's body, read from BODY when the Response is constructed.
     */
    public final Body body;

    @Keep
    public Response(AttributeMap attributes) {
      super(attributes);
      this.body = attributes.get(BODY);
    }

  }

  /**
   * Builds the share flags that MetaData nests under SHARE; both setters take a primitive boolean,
   * autoboxed to Boolean, and return this for chaining.
   */
  public static final class SnsShare extends AbstractBuilder<AttributeMap> {

    @Keep
    public static final Attribute<Boolean> FACEBOOK_SHARE = Attribute.of(Boolean.class, "facebook_share");
    @Keep
    public static final Attribute<Boolean> TWITTER_SHARE = Attribute.of(Boolean.class, "twitter_share");

    public SnsShare() {
      super(Functions.identity());
    }

    public SnsShare facebookShare(boolean value) {
      put(FACEBOOK_SHARE, value);
      return this;
    }
    public SnsShare twitterShare(boolean value) {
      put(TWITTER_SHARE, value);
      return this;
    }

  }

}
