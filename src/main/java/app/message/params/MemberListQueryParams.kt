/*
 * Carries the sort order, operator, mute and member state filters, an optional nickname prefix and
 * a page limit used to set up a member list query.
 */
package app.message.params

import app.groupchannel.query.MemberListQuery
import app.groupchannel.query.MemberStateFilter
import app.groupchannel.query.MutedMemberFilter
import app.groupchannel.query.OperatorFilter

data class MemberListQueryParams(
    val order: MemberListQuery.MemberListOrder = MemberListQuery.MemberListOrder.MEMBER_NICKNAME_ALPHABETICAL,
    val operatorFilter: OperatorFilter = OperatorFilter.ALL,
    var mutedMemberFilter: MutedMemberFilter = MutedMemberFilter.ALL,
    val memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20
)
