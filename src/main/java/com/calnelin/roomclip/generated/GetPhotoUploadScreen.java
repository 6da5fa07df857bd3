/*
 * Defines the request and response for a screen call that takes three optional id filters.
 * TagIdsParam and MonitorIdsParam each wrap one String through AbstractStringValue and carry their
 * own DecodeInfo built from String. Param seeds all three filters with null and lets chained
 * setters replace them. Response reads a PhotoUploadScreenBody under the key body, the same type
 * that GetPhotoUpdateScreen returns.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class GetPhotoUploadScreen {

   /**
    * A typed String wrapper shared by INCLUDING_MONITOR_IDS and INCLUDING_APPLIED_MONITOR_IDS, so
    * those two filters take the same value type under different keys.
    */
   public static final class MonitorIdsParam extends AbstractStringValue {

      @Keep
      public static final DecodeInfo<MonitorIdsParam, String> DECODE_INFO = DecodeInfo.fromClass(MonitorIdsParam.class, String.class);

      @Keep
      public MonitorIdsParam(String wrappedValue) {
         super(wrappedValue);
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<PhotoUploadScreenBody> BODY = Attribute.of(PhotoUploadScreenBody.class, "body");
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final PhotoUploadScreenBody body;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         this.body = attributes.get(BODY);
      }
   }

   public static final class Param<R> extends AbstractBuilder<R> {

      @Keep
      public static final Attribute<Optional<TagIdsParam>> INCLUDING_TAG_IDS = Attribute.ofOptional(TagIdsParam.class, "including_tag_ids", false);
      @Keep
      public static final Attribute<Optional<MonitorIdsParam>> INCLUDING_MONITOR_IDS = Attribute.ofOptional(MonitorIdsParam.class, "including_monitor_ids", false);
      @Keep
      public static final Attribute<Optional<MonitorIdsParam>> INCLUDING_APPLIED_MONITOR_IDS = Attribute.ofOptional(MonitorIdsParam.class, "including_applied_monitor_ids", false);

      /**
       * Seeds the three optional filters with null in declaration order, before any setter can
       * run.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
         putOptional(INCLUDING_TAG_IDS, null);
         putOptional(INCLUDING_MONITOR_IDS, null);
         putOptional(INCLUDING_APPLIED_MONITOR_IDS, null);
      }

      /**
       * Takes a TagIdsParam, so the compiler rejects a MonitorIdsParam passed here.
       */
      public Param<R> includingTagIds(TagIdsParam value) {
         putOptional(INCLUDING_TAG_IDS, value);
         return this;
      }

      public Param<R> includingMonitorIds(MonitorIdsParam value) {
         putOptional(INCLUDING_MONITOR_IDS, value);
         return this;
      }

      /**
       * Shares its value type with includingMonitorIds, so the compiler will not catch a mix-up
       * between these two setters.
       */
      public Param<R> includingAppliedMonitorIds(MonitorIdsParam value) {
         putOptional(INCLUDING_APPLIED_MONITOR_IDS, value);
         return this;
      }
   }

   /**
    * Has the same shape as MonitorIdsParam but is a distinct type, which keeps tag id values and
    * monitor id values from being swapped at compile time.
    */
   public static final class TagIdsParam extends AbstractStringValue {

      @Keep
      public static final DecodeInfo<TagIdsParam, String> DECODE_INFO = DecodeInfo.fromClass(TagIdsParam.class, String.class);

      @Keep
      public TagIdsParam(String wrappedValue) {
         super(wrappedValue);
      }
   }
}
