/*
 * Holds one screen body of three lists (normal tags, participated monitors, applied monitors) as
 * an immutable value, with nested value types for each list element and for the tags inside a
 * monitor. Every type pairs private static Attribute descriptors, each naming a wire key, with
 * onEncode, which hands each field to the Encoder together with its descriptor, and with a
 * Companion whose onDecode reads the same descriptors back from a Decoder and calls the
 * constructor. getAttributeMap and toMap are handed to DefaultImpls with this. Fields described
 * with ofList or of are null-checked in constructors, while the three ofOptionalList fields may
 * hold null.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.BaseType.BooleanType;
import com.calnelin.roomclip.infrastructure.apiref.BaseType.StringType;
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoUploadScreenBody implements CompositeValue {
  public static final Companion Companion = new Companion(null);

  public static final int $stable = 8;

  /**
   * Built with ofOptionalList, so the decoded value can be null; the constructor accepts a null
   * list here, unlike normalTags.
   */
  private static final Attribute.NullSupported<Optional<List<ParticipatedMonitor>>, List<ParticipatedMonitor>> PARTICIPATED_MONITORS = Attribute.Companion.ofOptionalList(ParticipatedMonitor.Companion, "participated_monitors", true);

  private static final Attribute.NullSupported<Optional<List<AppliedMonitor>>, List<AppliedMonitor>> APPLIED_MONITORS = Attribute.Companion.ofOptionalList(AppliedMonitor.Companion, "applied_monitors", true);

  /**
   * Built with ofList rather than ofOptionalList, which matches the constructor rejecting a null
   * normalTags.
   */
  private static final Attribute.NullSupported<List<NormalTag>, List<NormalTag>> NORMAL_TAGS = Attribute.Companion.ofList(NormalTag.Companion, "normal_tags");

  /**
   * May be null: equals treats two nulls as equal through Intrinsics.areEqual, and hashCode adds 0
   * for null.
   */
  private final List<ParticipatedMonitor> participatedMonitors;

  private final List<AppliedMonitor> appliedMonitors;

  private final List<NormalTag> normalTags;

  /**
   * The parameter order (normalTags first) differs from the order onEncode writes and onDecode
   * reads, so onDecode reorders its locals when it calls this. Only normalTags is checked, so a
   * null there fails at construction, while both monitor lists may be null.
   */
  public PhotoUploadScreenBody(List<NormalTag> normalTags, List<ParticipatedMonitor> participatedMonitors,
      List<AppliedMonitor> appliedMonitors) {
    Intrinsics.checkNotNull(normalTags, "normalTags");
    this.normalTags = normalTags;
    this.participatedMonitors = participatedMonitors;
    this.appliedMonitors = appliedMonitors;
  }

  @Override
  public AttributeMap getAttributeMap() {
    return DefaultImpls.getAttributeMap(this);
  }

  @Override
  public Pair[] onEncode(Encoder encoder) {
    Intrinsics.checkNotNull(encoder, "encoder");
    // Gives one pair per descriptor, in the same order that Companion.onDecode reads them. A new
    // field needs an entry here and in onDecode, equals, hashCode and toString, or it is dropped
    // from the encoded form or from the comparison.
    return new Pair[] {encoder.invoke(PARTICIPATED_MONITORS, this.participatedMonitors), encoder.invoke(APPLIED_MONITORS, this.appliedMonitors), encoder.invoke(NORMAL_TAGS, this.normalTags)};
  }

  @Override
  public Map<String, Object> toMap() {
    return DefaultImpls.toMap(this);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof PhotoUploadScreenBody)) {
      return false;
    }
    PhotoUploadScreenBody other = (PhotoUploadScreenBody) that;
    // Intrinsics.areEqual is null-aware: two nulls compare equal, and null against a list compares
    // unequal, so no field needs its own null guard.
    if (!Intrinsics.areEqual(normalTags, other.normalTags)) {
      return false;
    }
    if (!Intrinsics.areEqual(participatedMonitors, other.participatedMonitors)) {
      return false;
    }
    return Intrinsics.areEqual(appliedMonitors, other.appliedMonitors);
  }

  @Override
  public int hashCode() {
    // normalTags can't be null, so it is hashed directly, while each nullable list adds 0.
    // Example: normalTags hashing to 7 and both monitor lists null give (7*31+0)*31+0 = 6727;
    // larger values wrap in int arithmetic.
    int result = normalTags.hashCode();
    result = result * 31 + (participatedMonitors == null ? 0 : participatedMonitors.hashCode());
    return result * 31 + (appliedMonitors == null ? 0 : appliedMonitors.hashCode());
  }

  @Override
  public String toString() {
    // The result names each field in constructor order, for example
    // PhotoUploadScreenBody(normalTags=[...], participatedMonitors=null, appliedMonitors=null).
    List<NormalTag> normalTags = this.normalTags;
    List<ParticipatedMonitor> participatedMonitors = this.participatedMonitors;
    List<AppliedMonitor> appliedMonitors = this.appliedMonitors;
    return "PhotoUploadScreenBody(normalTags=" + normalTags + ", participatedMonitors=" + participatedMonitors + ", appliedMonitors=" + appliedMonitors + ")";
  }

  @Keep
  public static final class Companion extends Description<PhotoUploadScreenBody> {
    /**
     * The marker argument is ignored. The static Companion field calls this with null to reach the
     * private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
      super(PhotoUploadScreenBody.class);
    }

    @Override
    public PhotoUploadScreenBody onDecode(Decoder decoder) {
      Intrinsics.checkNotNull(decoder, "decoder");
      // Reads the fields in the order onEncode writes them, then passes them in the constructor's
      // own order. A null decoded for normal_tags makes the constructor throw rather than yield a
      // body.
      List<ParticipatedMonitor> participatedMonitors = decoder.invoke(PARTICIPATED_MONITORS);
      List<AppliedMonitor> appliedMonitors = decoder.invoke(APPLIED_MONITORS);
      List<NormalTag> normalTags = decoder.invoke(NORMAL_TAGS);
      return new PhotoUploadScreenBody(normalTags, participatedMonitors, appliedMonitors);
    }
  }

  /**
   * One applied monitor entry. Unlike ParticipatedMonitor, every field here is required, including
   * the tag list, which is described with ofList.
   */
  public static final class AppliedMonitor implements CompositeValue {
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final Attribute.NullSupported<MonitorId, MonitorId> MONITOR_ID = Attribute.Companion.of(MonitorId.Companion, "monitor_id");

    private static final Attribute.NullSupported<String, String> TITLE = Attribute.Companion.of(StringType.INSTANCE, "title");

    private static final Attribute.NullSupported<String, String> PROVIDER = Attribute.Companion.of(StringType.INSTANCE, "provider");

    private static final Attribute.NullSupported<String, String> EYECATCH = Attribute.Companion.of(StringType.INSTANCE, "eyecatch");

    private static final Attribute.NullSupported<List<MonitorsTag>, List<MonitorsTag>> MONITORS_TAGS = Attribute.Companion.ofList(MonitorsTag.Companion, "monitors_tags");

    /**
     * The descriptor carries a boxed Boolean, while the field is a primitive. onEncode boxes the
     * value and onDecode unboxes it.
     */
    private static final Attribute.NullSupported<Boolean, Boolean> IS_SELECTED = Attribute.Companion.of(BooleanType.INSTANCE, "is_selected");

    private final MonitorId monitorId;

    private final String title;

    private final String provider;

    private final String eyecatch;

    private final List<MonitorsTag> monitorsTags;

    /**
     * Primitive, so it is never null, and it defaults to nothing: the caller or the decoded value
     * must supply it.
     */
    private final boolean isSelected;

    /**
     * All five reference arguments are checked, so a null for any of them throws here and never
     * reaches a field.
     */
    public AppliedMonitor(MonitorId monitorId, String title, String provider, String eyecatch,
        List<MonitorsTag> monitorsTags, boolean isSelected) {
      Intrinsics.checkNotNull(monitorId, "monitorId");
      Intrinsics.checkNotNull(title, "title");
      Intrinsics.checkNotNull(provider, "provider");
      Intrinsics.checkNotNull(eyecatch, "eyecatch");
      Intrinsics.checkNotNull(monitorsTags, "monitorsTags");
      this.monitorId = monitorId;
      this.title = title;
      this.provider = provider;
      this.eyecatch = eyecatch;
      this.monitorsTags = monitorsTags;
      this.isSelected = isSelected;
    }

    @Override
    public AttributeMap getAttributeMap() {
      return DefaultImpls.getAttributeMap(this);
    }

    @Override
    public Pair[] onEncode(Encoder encoder) {
      Intrinsics.checkNotNull(encoder, "encoder");
      // Writes six pairs with monitors_tags before is_selected, which is the same order that
      // onDecode reads.
      return new Pair[] {encoder.invoke(MONITOR_ID, this.monitorId), encoder.invoke(TITLE, this.title), encoder.invoke(PROVIDER, this.provider), encoder.invoke(EYECATCH, this.eyecatch), encoder.invoke(MONITORS_TAGS, this.monitorsTags), encoder.invoke(IS_SELECTED, this.isSelected)};
    }

    @Override
    public Map<String, Object> toMap() {
      return DefaultImpls.toMap(this);
    }

    @Override
    public boolean equals(Object that) {
      if (this == that) {
        return true;
      }
      if (!(that instanceof AppliedMonitor)) {
        return false;
      }
      AppliedMonitor other = (AppliedMonitor) that;
      if (!Intrinsics.areEqual(monitorId, other.monitorId)) {
        return false;
      }
      if (!Intrinsics.areEqual(title, other.title)) {
        return false;
      }
      if (!Intrinsics.areEqual(provider, other.provider)) {
        return false;
      }
      if (!Intrinsics.areEqual(eyecatch, other.eyecatch)) {
        return false;
      }
      if (!Intrinsics.areEqual(monitorsTags, other.monitorsTags)) {
        return false;
      }
      // Compared by value with ==, because the field is primitive.
      return isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
      // No null guards are needed, since the constructor rejects null for every reference field.
      // The flag adds 1 for true and 0 for false in the last step.
      int result = monitorId.hashCode();
      result = result * 31 + title.hashCode();
      result = result * 31 + provider.hashCode();
      result = result * 31 + eyecatch.hashCode();
      result = result * 31 + monitorsTags.hashCode();
      return result * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
      MonitorId monitorId = this.monitorId;
      String title = this.title;
      String provider = this.provider;
      String eyecatch = this.eyecatch;
      List<MonitorsTag> monitorsTags = this.monitorsTags;
      boolean isSelected = this.isSelected;
      return "AppliedMonitor(monitorId=" + monitorId + ", title=" + title + ", provider=" + provider + ", eyecatch=" + eyecatch + ", monitorsTags=" + monitorsTags + ", isSelected=" + isSelected + ")";
    }

    @Keep
    public static final class Companion extends Description<AppliedMonitor> {
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      private Companion() {
        super(AppliedMonitor.class);
      }

      @Override
      public AppliedMonitor onDecode(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        MonitorId monitorId = decoder.invoke(MONITOR_ID);
        String title = decoder.invoke(TITLE);
        String provider = decoder.invoke(PROVIDER);
        String eyecatch = decoder.invoke(EYECATCH);
        List<MonitorsTag> monitorsTags = decoder.invoke(MONITORS_TAGS);
        // If the decoder yields null for is_selected, booleanValue throws a NullPointerException,
        // so a missing flag fails the decode instead of becoming false.
        Boolean selected = decoder.invoke(IS_SELECTED);
        boolean isSelected = selected.booleanValue();
        return new AppliedMonitor(monitorId, title, provider, eyecatch, monitorsTags, isSelected);
      }
    }
  }

  /**
   * A selectable tag of the body's top-level list: tag id, display name and selection flag, all of
   * them required.
   */
  public static final class NormalTag implements CompositeValue {
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final Attribute.NullSupported<TagId, TagId> TAG_ID = Attribute.Companion.of(TagId.Companion, "tag_id");

    private static final Attribute.NullSupported<String, String> NAME = Attribute.Companion.of(StringType.INSTANCE, "name");

    /**
     * Each nested class declares its own IS_SELECTED constant, but all of them use the key
     * "is_selected".
     */
    private static final Attribute.NullSupported<Boolean, Boolean> IS_SELECTED = Attribute.Companion.of(BooleanType.INSTANCE, "is_selected");

    private final TagId tagId;

    private final String name;

    private final boolean isSelected;

    public NormalTag(TagId tagId, String name, boolean isSelected) {
      Intrinsics.checkNotNull(tagId, "tagId");
      Intrinsics.checkNotNull(name, "name");
      this.tagId = tagId;
      this.name = name;
      this.isSelected = isSelected;
    }

    @Override
    public AttributeMap getAttributeMap() {
      return DefaultImpls.getAttributeMap(this);
    }

    @Override
    public Pair[] onEncode(Encoder encoder) {
      Intrinsics.checkNotNull(encoder, "encoder");
      // Writes three pairs in the order tag_id, name, is_selected, which is the order onDecode
      // reads back.
      return new Pair[] {encoder.invoke(TAG_ID, this.tagId), encoder.invoke(NAME, this.name), encoder.invoke(IS_SELECTED, this.isSelected)};
    }

    @Override
    public Map<String, Object> toMap() {
      return DefaultImpls.toMap(this);
    }

    @Override
    public boolean equals(Object that) {
      if (this == that) {
        return true;
      }
      if (!(that instanceof NormalTag)) {
        return false;
      }
      NormalTag other = (NormalTag) that;
      if (!Intrinsics.areEqual(tagId, other.tagId)) {
        return false;
      }
      if (!Intrinsics.areEqual(name, other.name)) {
        return false;
      }
      return isSelected == other.isSelected;
    }

    @Override
    public int hashCode() {
      // Example: a tagId hashing to 5, name "a" (hash 97) and isSelected true give (5*31+97)*31+1
      // = 7813.
      int result = tagId.hashCode();
      result = result * 31 + name.hashCode();
      return result * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
      TagId tagId = this.tagId;
      String name = this.name;
      boolean isSelected = this.isSelected;
      return "NormalTag(tagId=" + tagId + ", name=" + name + ", isSelected=" + isSelected + ")";
    }

    @Keep
    public static final class Companion extends Description<NormalTag> {
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      private Companion() {
        super(NormalTag.class);
      }

      @Override
      public NormalTag onDecode(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        TagId tagId = decoder.invoke(TAG_ID);
        String name = decoder.invoke(NAME);
        // As in AppliedMonitor, a null flag from the decoder throws at unboxing instead of
        // defaulting.
        Boolean selected = decoder.invoke(IS_SELECTED);
        boolean isSelected = selected.booleanValue();
        return new NormalTag(tagId, name, isSelected);
      }
    }
  }

  /**
   * The tag entry inside a monitor, with only an id and a name. Both monitor classes reference
   * MonitorsTag.Companion in their monitors_tags descriptors, so it decodes the elements of those
   * lists.
   */
  public static final class MonitorsTag implements CompositeValue {
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final Attribute.NullSupported<TagId, TagId> TAG_ID = Attribute.Companion.of(TagId.Companion, "tag_id");

    private static final Attribute.NullSupported<String, String> NAME = Attribute.Companion.of(StringType.INSTANCE, "name");

    private final TagId tagId;

    private final String name;

    public MonitorsTag(TagId tagId, String name) {
      Intrinsics.checkNotNull(tagId, "tagId");
      Intrinsics.checkNotNull(name, "name");
      this.tagId = tagId;
      this.name = name;
    }

    @Override
    public AttributeMap getAttributeMap() {
      return DefaultImpls.getAttributeMap(this);
    }

    @Override
    public Pair[] onEncode(Encoder encoder) {
      Intrinsics.checkNotNull(encoder, "encoder");
      // Two pairs, tag_id then name, matching the read order in onDecode.
      return new Pair[] {encoder.invoke(TAG_ID, this.tagId), encoder.invoke(NAME, this.name)};
    }

    @Override
    public Map<String, Object> toMap() {
      return DefaultImpls.toMap(this);
    }

    @Override
    public boolean equals(Object that) {
      if (this == that) {
        return true;
      }
      if (!(that instanceof MonitorsTag)) {
        return false;
      }
      MonitorsTag other = (MonitorsTag) that;
      if (!Intrinsics.areEqual(tagId, other.tagId)) {
        return false;
      }
      return Intrinsics.areEqual(name, other.name);
    }

    @Override
    public int hashCode() {
      // Example: a tagId hashing to 2 and name "a" (hash 97) give 2*31+97 = 159.
      int result = tagId.hashCode();
      return result * 31 + name.hashCode();
    }

    @Override
    public String toString() {
      TagId tagId = this.tagId;
      String name = this.name;
      return "MonitorsTag(tagId=" + tagId + ", name=" + name + ")";
    }

    @Keep
    public static final class Companion extends Description<MonitorsTag> {
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      private Companion() {
        super(MonitorsTag.class);
      }

      @Override
      public MonitorsTag onDecode(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        TagId tagId = decoder.invoke(TAG_ID);
        String name = decoder.invoke(NAME);
        return new MonitorsTag(tagId, name);
      }
    }
  }

  /**
   * Carries the same keys as AppliedMonitor, but monitors_tags is optional here. Its field order
   * also differs: isSelected comes before monitorsTags in the constructor, equals, hashCode and
   * toString, while the encoded order still puts monitors_tags before is_selected.
   */
  public static final class ParticipatedMonitor implements CompositeValue {
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final Attribute.NullSupported<MonitorId, MonitorId> MONITOR_ID = Attribute.Companion.of(MonitorId.Companion, "monitor_id");

    private static final Attribute.NullSupported<String, String> TITLE = Attribute.Companion.of(StringType.INSTANCE, "title");

    private static final Attribute.NullSupported<String, String> PROVIDER = Attribute.Companion.of(StringType.INSTANCE, "provider");

    private static final Attribute.NullSupported<String, String> EYECATCH = Attribute.Companion.of(StringType.INSTANCE, "eyecatch");

    /**
     * ofOptionalList lets this list decode as null, unlike the ofList descriptor of the same key
     * in AppliedMonitor.
     */
    private static final Attribute.NullSupported<Optional<List<MonitorsTag>>, List<MonitorsTag>> MONITORS_TAGS = Attribute.Companion.ofOptionalList(MonitorsTag.Companion, "monitors_tags", true);

    private static final Attribute.NullSupported<Boolean, Boolean> IS_SELECTED = Attribute.Companion.of(BooleanType.INSTANCE, "is_selected");

    private final MonitorId monitorId;

    private final String title;

    private final String provider;

    private final String eyecatch;

    private final boolean isSelected;

    /**
     * Nullable. It is the only reference field the constructor leaves unchecked, and hashCode maps
     * null to 0.
     */
    private final List<MonitorsTag> monitorsTags;

    public ParticipatedMonitor(MonitorId monitorId, String title, String provider, String eyecatch,
        boolean isSelected, List<MonitorsTag> monitorsTags) {
      Intrinsics.checkNotNull(monitorId, "monitorId");
      Intrinsics.checkNotNull(title, "title");
      Intrinsics.checkNotNull(provider, "provider");
      Intrinsics.checkNotNull(eyecatch, "eyecatch");
      this.monitorId = monitorId;
      this.title = title;
      this.provider = provider;
      this.eyecatch = eyecatch;
      this.isSelected = isSelected;
      this.monitorsTags = monitorsTags;
    }

    @Override
    public AttributeMap getAttributeMap() {
      return DefaultImpls.getAttributeMap(this);
    }

    @Override
    public Pair[] onEncode(Encoder encoder) {
      Intrinsics.checkNotNull(encoder, "encoder");
      // The encoded order matches AppliedMonitor's, not this class's field order, so both monitor
      // types write their keys in the same sequence.
      return new Pair[] {encoder.invoke(MONITOR_ID, this.monitorId), encoder.invoke(TITLE, this.title), encoder.invoke(PROVIDER, this.provider), encoder.invoke(EYECATCH, this.eyecatch), encoder.invoke(MONITORS_TAGS, this.monitorsTags), encoder.invoke(IS_SELECTED, this.isSelected)};
    }

    @Override
    public Map<String, Object> toMap() {
      return DefaultImpls.toMap(this);
    }

    @Override
    public boolean equals(Object that) {
      if (this == that) {
        return true;
      }
      if (!(that instanceof ParticipatedMonitor)) {
        return false;
      }
      ParticipatedMonitor other = (ParticipatedMonitor) that;
      if (!Intrinsics.areEqual(monitorId, other.monitorId)) {
        return false;
      }
      if (!Intrinsics.areEqual(title, other.title)) {
        return false;
      }
      if (!Intrinsics.areEqual(provider, other.provider)) {
        return false;
      }
      if (!Intrinsics.areEqual(eyecatch, other.eyecatch)) {
        return false;
      }
      // The primitive flag is compared with == before the nullable list, which goes through
      // Intrinsics.areEqual.
      if (isSelected != other.isSelected) {
        return false;
      }
      return Intrinsics.areEqual(monitorsTags, other.monitorsTags);
    }

    @Override
    public int hashCode() {
      int result = monitorId.hashCode();
      result = result * 31 + title.hashCode();
      result = result * 31 + provider.hashCode();
      result = result * 31 + eyecatch.hashCode();
      result = result * 31 + (isSelected ? 1 : 0);
      // The flag contributes 1 or 0 before the list, whose null adds 0. Example: a partial result
      // of 10 and isSelected true with a null list give (10*31+1)*31+0 = 9641.
      return result * 31 + (monitorsTags == null ? 0 : monitorsTags.hashCode());
    }

    @Override
    public String toString() {
      MonitorId monitorId = this.monitorId;
      String title = this.title;
      String provider = this.provider;
      String eyecatch = this.eyecatch;
      boolean isSelected = this.isSelected;
      List<MonitorsTag> monitorsTags = this.monitorsTags;
      return "ParticipatedMonitor(monitorId=" + monitorId + ", title=" + title + ", provider=" + provider + ", eyecatch=" + eyecatch + ", isSelected=" + isSelected + ", monitorsTags=" + monitorsTags + ")";
    }

    @Keep
    public static final class Companion extends Description<ParticipatedMonitor> {
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      private Companion() {
        super(ParticipatedMonitor.class);
      }

      @Override
      public ParticipatedMonitor onDecode(Decoder decoder) {
        Intrinsics.checkNotNull(decoder, "decoder");
        MonitorId monitorId = decoder.invoke(MONITOR_ID);
        String title = decoder.invoke(TITLE);
        String provider = decoder.invoke(PROVIDER);
        String eyecatch = decoder.invoke(EYECATCH);
        // The tag list is read before the flag, to match onEncode. It may be null here without
        // failing construction.
        List<MonitorsTag> monitorsTags = decoder.invoke(MONITORS_TAGS);
        Boolean selected = decoder.invoke(IS_SELECTED);
        boolean isSelected = selected.booleanValue();
        // The constructor takes isSelected before monitorsTags. Swapping these two arguments would
        // not compile, because their types differ.
        return new ParticipatedMonitor(monitorId, title, provider, eyecatch, isSelected, monitorsTags);
      }
    }
  }
}
