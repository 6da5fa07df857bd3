/*
 * All three keyword filters default to null, frozen and metadata inclusion both default to true,
 * and limit defaults to 20.
 */
package app.message.params

data class OpenChannelListQueryParams(

    var nameKeyword: String? = null,

    var urlKeyword: String? = null,

    var customTypeFilter: String? = null,

    var includeFrozen: Boolean = true,

    var includeMetadata: Boolean = true,

    var limit: Int = 20
)
