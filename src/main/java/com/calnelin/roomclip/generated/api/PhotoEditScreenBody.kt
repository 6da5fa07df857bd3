/*
 * Models the body of a photo edit screen as a tree of CompositeValue objects: a required list of
 * normal tags, optional lists of participated and applied monitors, and an optional event. Each
 * type's companion Description declares private Attribute keys for its fields. onEncode turns each
 * field into an encoder pair under its key, and onDecode reads the same keys back through the
 * decoder and calls the constructor. Nested types pass their own companion as the attribute's
 * type, so decoding descends from the body through Monitor down to MonitorsTag. Required fields
 * use Attribute.of or ofList, and nullable ones use ofOptional or ofOptionalList.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

data class PhotoEditScreenBody(val normalTags: kotlin.collections.List<PhotoEditScreenBody.NormalTag>, val participatedMonitors: kotlin.collections.List<PhotoEditScreenBody.Monitor>?, val appliedMonitors: kotlin.collections.List<PhotoEditScreenBody.Monitor>?, val event: PhotoEditScreenBody.Event?) : CompositeValue {
  /**
   * NormalTag is a plain class rather than a data class, so equals, hashCode and toString are
   * written out below and must be extended by hand whenever a field is added.
   */
  class NormalTag(val tagId: TagId, val name: kotlin.String, val isSelected: kotlin.Boolean) : CompositeValue {
    override val attributeMap: AttributeMap
      get() = super.attributeMap
    /**
     * Each field is paired with the attribute whose name string is declared in the companion, so
     * changing that string changes the encoded name while the Kotlin property keeps its own.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(TAG_ID, tagId), encoder(NAME, name), encoder(IS_SELECTED, isSelected))
    override fun toMap(): Map<kotlin.String, Any> = super.toMap()
    /**
     * The identity check returns early; otherwise all three fields must match, the same fields
     * that hashCode combines.
     */
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is NormalTag) return false
      if (tagId != other.tagId) return false
      if (name != other.name) return false
      if (isSelected != other.isSelected) return false
      return true
    }
    /**
     * Uses the usual 31-multiplier fold; with tagId hash 1, name hash 2 and isSelected true (hash
     * 1231) the result is (1*31+2)*31+1231 = 2254.
     */
    override fun hashCode(): kotlin.Int {
      var result = tagId.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + isSelected.hashCode()
      return result
    }
    override fun toString(): kotlin.String = "NormalTag(tagId=$tagId, name=$name, isSelected=$isSelected)"
    @Keep
    companion object : CompositeValue.Description<NormalTag>(NormalTag::class) {
      private val TAG_ID: Attribute.NullSupported<TagId, TagId> = Attribute.of(TagId, "tagId")

      private val NAME: Attribute.NullSupported<kotlin.String, kotlin.String> = Attribute.of(kotlin.String, "name")

      private val IS_SELECTED: Attribute.NullSupported<kotlin.Boolean, kotlin.Boolean> = Attribute.of(kotlin.Boolean, "isSelected")

      /**
       * Values are decoded in constructor parameter order, so each one lands in the matching
       * argument.
       */
      override fun onDecode(decoder: CompositeValue.Decoder): NormalTag = NormalTag(decoder(TAG_ID), decoder(NAME), decoder(IS_SELECTED))
    }
  }

  /**
   * As a data class, Monitor gets equals, hashCode and toString from its six constructor fields;
   * monitorsTags is the only nullable one.
   */
  data class Monitor(val monitorId: MonitorId, val title: kotlin.String, val provider: kotlin.String, val eyecatch: Image, val isSelected: kotlin.Boolean, val monitorsTags: kotlin.collections.List<MonitorsTag>?) : CompositeValue {
    override val attributeMap: AttributeMap
      get() = super.attributeMap
    /**
     * monitorsTags is encoded before isSelected, which differs from the constructor order;
     * onDecode reads the fields in this same order.
     */
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(MONITOR_ID, monitorId), encoder(TITLE, title), encoder(PROVIDER, provider), encoder(EYECATCH, eyecatch), encoder(MONITORS_TAGS, monitorsTags), encoder(IS_SELECTED, isSelected))
    override fun toMap(): Map<kotlin.String, Any> = super.toMap()
    @Keep
    companion object : CompositeValue.Description<Monitor>(Monitor::class) {
      private val MONITOR_ID: Attribute.NullSupported<MonitorId, MonitorId> = Attribute.of(MonitorId, "monitorId")

      private val TITLE: Attribute.NullSupported<kotlin.String, kotlin.String> = Attribute.of(kotlin.String, "title")

      private val PROVIDER: Attribute.NullSupported<kotlin.String, kotlin.String> = Attribute.of(kotlin.String, "provider")

      private val EYECATCH: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "eyecatch")

      // The attribute's first type is an Optional of a list while the field is a nullable list,
      // which is how the decoder yields the List<MonitorsTag>? that the constructor takes.
      private val MONITORS_TAGS: Attribute.NullSupported<Optional<kotlin.collections.List<MonitorsTag>>, kotlin.collections.List<MonitorsTag>> = Attribute.ofOptionalList(
        MonitorsTag,
        "monitorsTags",
        true
      )

      private val IS_SELECTED: Attribute.NullSupported<kotlin.Boolean, kotlin.Boolean> = Attribute.of(kotlin.Boolean, "isSelected")

      override fun onDecode(decoder: CompositeValue.Decoder): Monitor {
        val monitorId = decoder(MONITOR_ID)
        val title = decoder(TITLE)
        val provider = decoder(PROVIDER)
        val eyecatch = decoder(EYECATCH)
        val monitorsTags = decoder(MONITORS_TAGS)
        val isSelected = decoder(IS_SELECTED)
        // isSelected is passed before monitorsTags here to match the constructor, even though the
        // two were read in the opposite order.
        return Monitor(monitorId, title, provider, eyecatch, isSelected, monitorsTags)
      }
    }
  }

  /**
   * Unlike NormalTag, MonitorsTag has no selection flag, only an id and a name.
   */
  data class MonitorsTag(val tagId: TagId, val name: kotlin.String) : CompositeValue {
    override val attributeMap: AttributeMap
      get() = super.attributeMap
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(TAG_ID, tagId), encoder(NAME, name))
    override fun toMap(): Map<kotlin.String, Any> = super.toMap()
    @Keep
    companion object : CompositeValue.Description<MonitorsTag>(MonitorsTag::class) {
      private val TAG_ID: Attribute.NullSupported<TagId, TagId> = Attribute.of(TagId, "tagId")

      private val NAME: Attribute.NullSupported<kotlin.String, kotlin.String> = Attribute.of(kotlin.String, "name")

      override fun onDecode(decoder: CompositeValue.Decoder): MonitorsTag = MonitorsTag(decoder(TAG_ID), decoder(NAME))
    }
  }

  /**
   * Both fields are required, so Event uses plain Attribute.of keys.
   */
  data class Event(val title: kotlin.String, val eyecatch: Image) : CompositeValue {
    override val attributeMap: AttributeMap
      get() = super.attributeMap
    override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(TITLE, title), encoder(EYECATCH, eyecatch))
    override fun toMap(): Map<kotlin.String, Any> = super.toMap()
    @Keep
    companion object : CompositeValue.Description<Event>(Event::class) {
      private val TITLE: Attribute.NullSupported<kotlin.String, kotlin.String> = Attribute.of(kotlin.String, "title")

      private val EYECATCH: Attribute.NullSupported<Image, Image> = Attribute.of(Image, "eyecatch")

      override fun onDecode(decoder: CompositeValue.Decoder): Event = Event(decoder(TITLE), decoder(EYECATCH))
    }
  }

  /**
   * This override and the toMap override below only defer to CompositeValue's own implementations.
   */
  override val attributeMap: AttributeMap
    get() = super.attributeMap

  /**
   * Encoding goes monitors, then tags, then event, while the constructor takes normalTags first;
   * onDecode follows this encode order and reorders for the constructor.
   */
  override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> = arrayOf(encoder(PARTICIPATED_MONITORS, participatedMonitors), encoder(APPLIED_MONITORS, appliedMonitors), encoder(NORMAL_TAGS, normalTags), encoder(EVENT, event))

  override fun toMap(): Map<kotlin.String, Any> = super.toMap()

  @Keep
  companion object : CompositeValue.Description<PhotoEditScreenBody>(PhotoEditScreenBody::class) {
    private val PARTICIPATED_MONITORS: Attribute.NullSupported<Optional<kotlin.collections.List<Monitor>>, kotlin.collections.List<Monitor>> = Attribute.ofOptionalList(
      Monitor,
      "participatedMonitors",
      true
    )

    private val APPLIED_MONITORS: Attribute.NullSupported<Optional<kotlin.collections.List<Monitor>>, kotlin.collections.List<Monitor>> = Attribute.ofOptionalList(
      Monitor,
      "appliedMonitors",
      true
    )

    // normalTags is the only required list in the body, so it uses ofList with no Optional
    // wrapper.
    private val NORMAL_TAGS: Attribute.NullSupported<kotlin.collections.List<NormalTag>, kotlin.collections.List<NormalTag>> = Attribute.ofList(NormalTag, "normalTags")

    // The event attribute passes false where the monitor lists pass true; in both cases the
    // Optional wrapper backs a nullable field.
    private val EVENT: Attribute.NullSupported<Optional<Event>, Event> = Attribute.ofOptional(Event, "event", false)

    override fun onDecode(decoder: CompositeValue.Decoder): PhotoEditScreenBody {
      val participatedMonitors = decoder(PARTICIPATED_MONITORS)
      val appliedMonitors = decoder(APPLIED_MONITORS)
      val normalTags = decoder(NORMAL_TAGS)
      val event = decoder(EVENT)
      // normalTags is moved to the first argument, since it was decoded third.
      return PhotoEditScreenBody(normalTags, participatedMonitors, appliedMonitors, event)
    }
  }
}
