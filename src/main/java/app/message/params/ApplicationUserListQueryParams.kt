package app.message.params

/**
 * A data class of [ApplicationUserListQuery] parameters to filter out the list of results.
 *
 * @property userIdsFilter              Whether to include only users whose user ID is in userIdsFilter.
 * @property nicknameStartsWithFilter   Whether to include only users whose nicknames start with nicknameStartsWithFilter.
 * @property metaDataFilter             A query value for meta data of the users.
 * @property limit                      Maximum numbers of results per page.
 */
internal data class ApplicationUserListQueryParams(
    val userIdsFilter: List<String>? = null,
    val nicknameStartsWithFilter: String? = null,
    val metaDataFilter: Pair<Collection<String>?, Boolean>? = null,
    var limit: Int = 20
)
