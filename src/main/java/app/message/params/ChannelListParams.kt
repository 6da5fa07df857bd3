/*
 * Holds every option of a channel list query and converts it to and from a Gson JsonObject.
 * Constructor properties cover ordering, paging and simple filters. Body properties hold the
 * member filter (filterMode with queryValues and queryType), the search, the metadata filter,
 * creation-time bounds and the AI agent and desk filters. Several of them have private setters, so
 * within this class only copy and fromJson assign them. Both copy and fromJson build through the
 * constructor and then set every body property in an also block, so a new body property must be
 * added there and in toJson, or a copy or JSON round trip will lose it.
 */
package app.message.params

import app.channel.AiAgentChannelFilter
import app.channel.DeskChannelFilter
import app.channel.SuperChannelFilter
import app.groupchannel.query.ChannelListOrder
import app.groupchannel.query.GroupChannelListQuery.FilterMode
import app.groupchannel.query.HiddenChannelFilter
import app.groupchannel.query.MemberStateFilter
import app.groupchannel.query.PublicChannelFilter
import app.groupchannel.query.QueryType
import app.groupchannel.query.SearchField
import app.groupchannel.query.UnreadChannelFilter
import app.utils.getBoolean
import app.utils.getInt
import app.utils.getList
import app.utils.getListOrDefault
import app.utils.getLong
import app.utils.getString
import app.utils.put
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The constructor defaults match the fallbacks fromJson uses for missing keys: limit 20,
 * includeEmpty false, includeFrozen true and includeMetadata true.
 */
class ChannelListParams(
    var order: ChannelListOrder = ChannelListOrder.LATEST_LAST_MESSAGE,

    var includeEmpty: Boolean = false,

    var includeFrozen: Boolean = true,

    var includeMetadata: Boolean = true,

    var superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,

    var publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,

    var unreadChannelFilter: UnreadChannelFilter = UnreadChannelFilter.ALL,

    var hiddenChannelFilter: HiddenChannelFilter = HiddenChannelFilter.UNHIDDEN,

    var myMemberStateFilter: MemberStateFilter = MemberStateFilter.ALL,

    var metaDataOrderKey: String? = null,

    var customTypeStartsWith: String? = null,

    var channelUrls: MutableList<String>? = null,

    var nameContains: String? = null,

    var customTypes: MutableList<String>? = null,

    var limit: Int = 20,
) {
    /**
     * Holds the raw values for the member filter selected by filterMode and is sent as "filter".
     * Unlike searchFields and metadataValues, it is neither copied on read nor on write, so
     * callers share this list with the object.
     */
    var queryValues: MutableList<String>? = null

    /**
     * Sent as "search_query". Its setter is private, so only copy and fromJson assign it.
     */
    var searchQuery: String? = null
        private set

    // Stored and returned as copies.
    var searchFields: List<SearchField>? = null
        get() = field?.toMutableList()
        /**
         * The setter also copies, so the object never keeps a list that copy or fromJson passed
         * in.
         */
        private set(value) {
            field = value?.toMutableList()
        }

    /**
     * toJson sends the key only together with non-empty metadataValues or a non-empty
     * metadataValueStartsWith. A key set on its own produces no metadata fields.
     */
    var metadataKey: String? = null
        private set

    // Stored and returned as copies.
    var metadataValues: MutableList<String>? = null
        get() = field?.toMutableList()
        /**
         * Because both the getter and the setter copy, a list read from this property can be
         * changed without affecting the stored filter.
         */
        private set(value) {
            field = value?.toMutableList()
        }

    /**
     * Takes effect only when metadataValues is null or empty. fromJson leaves it null whenever
     * values are present.
     */
    var metadataValueStartsWith: String? = null
        private set

    /**
     * This is not a constructor parameter, so copy and fromJson set it after construction.
     */
    var includeChatNotification: Boolean = false

    /**
     * createdBefore and createdAfter are nullable and sent as "created_before" and
     * "created_after". They are not constructor parameters and are set after construction.
     */
    var createdBefore: Long? = null

    var createdAfter: Long? = null

    /**
     * Decides which of the derived nickname and user-id getters below returns a value. Each getter
     * tests a different mode, so at most one of the five is non-null at a time.
     */
    var filterMode: FilterMode = FilterMode.ALL

    /**
     * Sent as "query_type", even when it keeps the default AND. The setter is private, so it
     * changes only through copy or fromJson.
     */
    var queryType: QueryType = QueryType.AND
        private set

    /**
     * Filter mode for AI agent channels.
     * Default: [AiAgentChannelFilter.EXCLUDE].
     */
    var aiAgentChannelFilter: AiAgentChannelFilter = AiAgentChannelFilter.EXCLUDE

    /**
     * Filter mode for desk channels.
     * Default: [DeskChannelFilter.EXCLUDE].
     */
    var deskChannelFilter: DeskChannelFilter = DeskChannelFilter.EXCLUDE

    /**
     * Returns only the first query value, and only in MEMBERS_NICKNAME_CONTAINS mode. For example,
     * that mode with queryValues ["ann", "bo"] gives "ann". Any other mode gives null, even when
     * queryValues is set.
     */
    val nicknameContains: String?
        get() = if (FilterMode.MEMBERS_NICKNAME_CONTAINS != filterMode) {
            null
        } else {
            queryValues?.first()
        }

    /**
     * Follows the same rule as nicknameContains, but for MEMBERS_NICKNAME_EXACT_MATCH.
     */
    val nicknameExactMatch: String?
        get() = if (FilterMode.MEMBERS_NICKNAME_EXACT_MATCH != filterMode) {
            null
        } else {
            queryValues?.first()
        }

    /**
     * Follows the same rule as nicknameContains, but for MEMBERS_NICKNAME_STARTS_WITH.
     */
    val nicknameStartsWith: String?
        get() = if (FilterMode.MEMBERS_NICKNAME_STARTS_WITH != filterMode) {
            null
        } else {
            queryValues?.first()
        }

    /**
     * In MEMBERS_ID_EXACTLY_IN mode it returns a copy of the whole list. It is null in any other
     * mode or when queryValues is null.
     */
    val userIdsExactlyIn: MutableList<String>?
        get() = if (FilterMode.MEMBERS_ID_EXACTLY_IN != filterMode) {
            null
        } else {
            queryValues?.toMutableList()
        }

    /**
     * Follows the same rule as userIdsExactlyIn, but for MEMBERS_ID_INCLUDE_IN.
     */
    val userIdsIncludeIn: MutableList<String>?
        get() = if (FilterMode.MEMBERS_ID_INCLUDE_IN != filterMode) {
            null
        } else {
            queryValues?.toMutableList()
        }

    /**
     * Returns an independent instance: list arguments go through toMutableList, so neither object
     * shares a list with the other. Only the listed parameters can be overridden. filterMode,
     * queryValues, queryType, the search and metadata fields, and the AI agent and desk filters
     * always come from this instance.
     */
    fun copy(
        order: ChannelListOrder = this.order,
        includeEmpty: Boolean = this.includeEmpty,
        includeFrozen: Boolean = this.includeFrozen,
        includeMetadata: Boolean = this.includeMetadata,
        superChannelFilter: SuperChannelFilter = this.superChannelFilter,
        publicChannelFilter: PublicChannelFilter = this.publicChannelFilter,
        unreadChannelFilter: UnreadChannelFilter = this.unreadChannelFilter,
        hiddenChannelFilter: HiddenChannelFilter = this.hiddenChannelFilter,
        memberStateFilter: MemberStateFilter = this.myMemberStateFilter,
        metaDataOrderKey: String? = this.metaDataOrderKey,
        customTypeStartsWith: String? = this.customTypeStartsWith,
        channelUrls: List<String>? = this.channelUrls,
        nameContains: String? = this.nameContains,
        customTypes: List<String>? = this.customTypes,
        limit: Int = this.limit,
        includeChatNotification: Boolean = this.includeChatNotification,
        createdBefore: Long? = this.createdBefore,
        createdAfter: Long? = this.createdAfter,
    ): ChannelListParams = ChannelListParams(
        order,
        includeEmpty,
        includeFrozen,
        includeMetadata,
        superChannelFilter,
        publicChannelFilter,
        unreadChannelFilter,
        hiddenChannelFilter,
        memberStateFilter,
        metaDataOrderKey,
        customTypeStartsWith,
        channelUrls?.toMutableList(),
        nameContains,
        customTypes?.toMutableList(),
        limit
    ).also {
        // Inside also, an unqualified name refers to copy's parameter where one exists
        // (includeChatNotification, createdBefore, createdAfter) and otherwise to this instance's
        // property. it is the new object.
        it.filterMode = filterMode
        // Copied here because the queryValues getter does not copy.
        it.queryValues = queryValues?.toMutableList()
        it.queryType = queryType
        it.searchQuery = searchQuery
        it.searchFields = searchFields?.toMutableList()
        it.metadataKey = metadataKey
        it.metadataValueStartsWith = metadataValueStartsWith
        it.metadataValues = metadataValues?.toMutableList()
        it.includeChatNotification = includeChatNotification
        it.createdBefore = createdBefore
        it.createdAfter = createdAfter
        it.aiAgentChannelFilter = aiAgentChannelFilter
        it.deskChannelFilter = deskChannelFilter
    }

    /**
     * Enum properties and non-null primitives are written with addProperty. Nullable strings,
     * lists and longs go through the put extension. The keys are the same ones fromJson reads
     * back.
     */
    fun toJson(): JsonElement = JsonObject().apply {
        addProperty("limit", limit)
        addProperty("include_empty", includeEmpty)
        addProperty("include_frozen", includeFrozen)
        addProperty("include_metadata", includeMetadata)
        addProperty("include_chat_notification", includeChatNotification)

        addProperty("order", order.value)
        put("meta_data_order_key", metaDataOrderKey)

        // filter_mode and query_type are always sent, including the defaults ALL and AND.
        addProperty("filter_mode", filterMode.value)
        addProperty("query_type", queryType.value)
        put("filter", queryValues)

        put("search_query", searchQuery)
        // Search fields are sent as their value strings, and fromJson maps them back through
        // SearchField.fromValue.
        val searchFieldValues: List<String>? = searchFields?.map { it.value }
        put("search_fields", searchFieldValues)

        put("custom_type_starts_with", customTypeStartsWith)

        addProperty("member_state", myMemberStateFilter.value)

        put("channel_urls", channelUrls)
        put("name_contains", nameContains)
        put("custom_types", customTypes)

        addProperty("super_channel_filter", superChannelFilter.value)
        addProperty("public_channel_filter", publicChannelFilter.value)
        addProperty("unread_channel_filter", unreadChannelFilter.value)
        addProperty("hidden_channel_filter", hiddenChannelFilter.value)
        addProperty("ai_agent_channel_filter", aiAgentChannelFilter.value)
        addProperty("desk_channel_filter", deskChannelFilter.value)

        // Values take precedence over the prefix. With metadataKey "tier", metadataValues ["gold"]
        // and metadataValueStartsWith "g", only metadata_key and metadata_values are written. With
        // null or empty values and a non-empty prefix, metadata_value_startswith and metadata_key
        // are written. With neither, no metadata key is sent.
        if (metadataKey != null && metadataValues?.isNotEmpty() == true) {
            addProperty("metadata_key", metadataKey)
            put("metadata_values", metadataValues)
        } else if (metadataKey != null && metadataValueStartsWith?.isNotEmpty() == true) {
            addProperty("metadata_value_startswith", metadataValueStartsWith)
            addProperty("metadata_key", metadataKey)
        }

        put("created_before", createdBefore)
        put("created_after", createdAfter)
    }

    companion object {
        /**
         * Missing limit and include flags fall back to the same defaults as the constructor. Each
         * enum field is resolved from its raw string by that type's fromValue.
         */
        fun fromJson(obj: JsonObject): ChannelListParams {
            val limit = obj.getInt("limit", 20)
            val includeEmpty = obj.getBoolean("include_empty", false)
            val includeFrozen = obj.getBoolean("include_frozen", true)
            val includeMetadata = obj.getBoolean("include_metadata", true)
            val includeChatNotification =
                obj.getBoolean("include_chat_notification", false)

            val order = ChannelListOrder.fromValue(obj.getString("order"))
            val metaDataOrderKey = obj.getString("meta_data_order_key")

            val filterMode =
                FilterMode.fromValue(obj.getString("filter_mode"))
            val queryType = QueryType.fromValue(obj.getString("query_type"))
            val queryValues = obj.getList("filter")
            val customTypeStartsWith = obj.getString("custom_type_starts_with")
            val memberStateFilter = MemberStateFilter.fromValue(obj.getString("member_state"))
            val channelUrls = obj.getList("channel_urls")
            val nameContains = obj.getString("name_contains")

            val searchQuery = obj.getString("search_query")
            val rawSearchFields =
                obj.getListOrDefault("search_fields", mutableListOf<String>())
            // Strings for which SearchField.fromValue returns null are dropped, so unrecognised
            // names shorten the list rather than failing. The read is given an empty list as its
            // fallback.
            val searchFields = rawSearchFields.mapNotNull { SearchField.fromValue(it) }

            val customTypes = obj.getList("custom_types")
            val superChannelFilter = SuperChannelFilter.fromValue(obj.getString("super_channel_filter"))
            val publicChannelFilter = PublicChannelFilter.fromValue(obj.getString("public_channel_filter"))
            val unreadChannelFilter = UnreadChannelFilter.fromValue(obj.getString("unread_channel_filter"))
            val hiddenChannelFilter = HiddenChannelFilter.fromValue(obj.getString("hidden_channel_filter"))
            val aiAgentChannelFilter = AiAgentChannelFilter.fromValue(obj.getString("ai_agent_channel_filter"))
            val deskChannelFilter = DeskChannelFilter.fromValue(obj.getString("desk_channel_filter"))

            // Normalizes the metadata filter to the same precedence toJson uses. When values are
            // present, the prefix is ignored. When values are null or empty, a non-empty prefix is
            // kept. When both are missing, the key is cleared. For example,
            // {"metadata_key":"tier","metadata_value_startswith":"g"} yields key "tier", values
            // null and prefix "g".
            var metadataKey: String? = obj.getString("metadata_key")
            var metadataValues: MutableList<String>? = null
            var metadataValueStartsWith: String? = null
            if (metadataKey != null) {
                metadataValues = obj.getList("metadata_values")?.toMutableList()
                val prefix = obj.getString("metadata_value_startswith")
                if (metadataValues.isNullOrEmpty()) {
                    if (prefix?.isNotEmpty() == true) {
                        // An empty values list is replaced with null, leaving the prefix as the
                        // only active form.
                        metadataValues = null
                        metadataValueStartsWith = prefix
                    } else {
                        metadataKey = null
                        metadataValues = null
                    }
                }
            }

            val createdBefore = obj.getLong("created_before")
            val createdAfter = obj.getLong("created_after")

            // The companion object can use the private setters, so the body properties are
            // assigned in also exactly as copy does.
            return ChannelListParams(
                order = order,
                includeEmpty = includeEmpty,
                includeFrozen = includeFrozen,
                includeMetadata = includeMetadata,
                superChannelFilter = superChannelFilter,
                publicChannelFilter = publicChannelFilter,
                unreadChannelFilter = unreadChannelFilter,
                hiddenChannelFilter = hiddenChannelFilter,
                myMemberStateFilter = memberStateFilter,
                metaDataOrderKey = metaDataOrderKey,
                customTypeStartsWith = customTypeStartsWith,
                channelUrls = channelUrls,
                nameContains = nameContains,
                customTypes = customTypes,
                limit = limit
            ).also {
                it.filterMode = filterMode
                it.queryValues = queryValues
                it.queryType = queryType
                it.searchQuery = searchQuery
                it.searchFields = searchFields
                it.metadataKey = metadataKey
                it.metadataValueStartsWith = metadataValueStartsWith
                it.metadataValues = metadataValues
                it.includeChatNotification = includeChatNotification
                it.createdBefore = createdBefore
                it.createdAfter = createdAfter
                it.aiAgentChannelFilter = aiAgentChannelFilter
                it.deskChannelFilter = deskChannelFilter
            }
        }
    }
}
