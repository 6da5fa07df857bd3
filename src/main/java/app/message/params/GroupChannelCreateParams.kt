/*
 * Holds the options for creating a group channel and produces adjusted copies of them. Plain flags
 * and strings are public properties, while the cover, the member list and the operator list each
 * live in one private Either field. That field holds either the Left form (a URL or string IDs) or
 * the Right form (a File or ChipData), and a setter for one form replaces the other. build starts
 * from the current values, lets callers override any of them, and returns a new instance through
 * the same setters.
 */
package app.message.params

import model.ChipData
import util.Either
import util.ParamsMerger
import java.io.File

class GroupChannelCreateParams {
    /**
     * 슈퍼그룹 채널 여부
     */
    var isSuper: Boolean? = null

    /**
     * 브로드캐스트 채널 여부
     */
    var isBroadcast: Boolean? = null

    /**
     * Exclusive 채널 여부
     */
    var isExclusive: Boolean? = null

    /**
     * 채널 Public 여부를 설정
     */
    var isPublic: Boolean? = null

    /**
     * Ephemeral 채널 여부
     */
    var isEphemeral: Boolean? = null

    /**
     * Distinct 채널 여부
     */
    var isDistinct: Boolean? = null

    /**
     * 채널 검색 허용 여부
     */
    var isDiscoverable: Boolean? = null

    /**
     * 채널 URL
     */
    var channelUrl: String? = null

    /**
     * 채널 이름
     */
    var name: String? = null

    /**
     * 추가정보
     */
    var data: String? = null

    /**
     * 데이터 분류
     */
    var customType: String? = null

    /**
     * 접근코드
     */
    var accessCode: String? = null

    var strict: Boolean? = null

    /**
     * 메시지 유지 시간(초)
     */
    var messageSurvivalSeconds: Int? = null

    /**
     * 사용자 ID 목록(Left) 또는 사용자 목록(Right)
     */
    private var userPair: Either<List<String>, List<ChipData>>? = null

    /**
     * 빈 ID는 제외됨
     */
    fun setOperatorUserIds(operatorUserIds: List<String>?) {
        // A null argument clears operatorPair. A list left empty by the filter is still stored as
        // Left.
        operatorPair = operatorUserIds?.filter { it.isNotEmpty() }?.let { Either.Left(it) }
    }

    /**
     * 텍스트가 빈 항목은 제외됨
     */
    fun setOperatorUsers(operators: List<ChipData>?) {
        // Shares operatorPair with setOperatorUserIds, so calling either setter discards the
        // other's list.
        operatorPair = operators?.filter { it.text.isNotEmpty() }
            ?.let { Either.Right(it) }
    }

    fun setUserIds(userIds: List<String>) {
        // Always overwrites userPair, even with an empty list. There is no null path here, unlike
        // the operator setters.
        userPair =   Either.Left(userIds.filter { it.isNotEmpty() })
    }

    fun setUsers(users: List<ChipData>) {
        userPair = Either.Right(users.filter { it.text.isNotEmpty() })
    }

    fun getUserIds(): List<String> {
        // If the Left side yields null, the IDs come from the Right chips' text. For example,
        // Right [chip "a", chip "b"] returns ["a", "b"], and no pair at all returns an empty list.
        return userPair?.left ?: userPair?.right?.map { it.text } ?: emptyList()
    }

    fun getUsers(): List<ChipData> {
        // Returns an empty list when IDs were stored as Left, so callers cannot tell "none" from
        // "given as IDs".
        return userPair?.right ?: emptyList()
    }

    fun setCoverImage(coverImage: File?) {
        // Shares coverPair with setCoverUrl. Passing null clears whichever cover was set before.
        coverPair = coverImage?.let { Either.Right(it) }
    }

    fun setCoverUrl(coverUrl: String?) {
        coverPair = coverUrl?.let { Either.Left(it) }
    }

    fun getCoverUrl(): String? {
        return coverPair?.left
    }

    fun getCoverImage(): File? {
        return coverPair?.right
    }

    private var operatorPair: Either<List<String>, List<ChipData>>? = null
    private var coverPair: Either<String, File>? = null

    fun getCoverPairValue(): Either<String, File>? {
        return coverPair
    }

    fun getUserPairValue(): Either<List<String>, List<ChipData>>? {
        return userPair
    }

    fun getOperatorPairValue(): Either<List<String>, List<ChipData>>? {
        return operatorPair
    }

    fun getOperatorUserIds(): List<String>? {
        return operatorPair?.left
    }

    fun getOperatorUsers(): List<ChipData>? {
        return operatorPair?.right
    }

    /**
     * Each default is read from this instance, so build() with no arguments copies the current
     * state. The result is a new object, and this instance is not changed.
     */
    fun build(
        coverUrl: String? = getCoverUrl(),
        coverImage: File? = getCoverImage(),
        userIds: List<String> = getUserIds(),
        users: List<ChipData> = getUsers(),
        operatorUserIds: List<String>? = getOperatorUserIds(),
        operatorUsers: List<ChipData>? = getOperatorUsers(),
        isSuper: Boolean? = this.isSuper,
        isBroadcast: Boolean? = this.isBroadcast,
        isExclusive: Boolean? = this.isExclusive,
        isPublic: Boolean? = this.isPublic,
        isEphemeral: Boolean? = this.isEphemeral,
        isDistinct: Boolean? = this.isDistinct,
        isDiscoverable: Boolean? = this.isDiscoverable,
        channelUrl: String? = this.channelUrl,
        name: String? = this.name,
        data: String? = this.data,
        customType: String? = this.customType,
        accessCode: String? = this.accessCode,
        strict: Boolean? = this.strict,
        messageSurvivalSeconds: Int? = this.messageSurvivalSeconds
    ): GroupChannelCreateParams {
        val params = GroupChannelCreateParams()

        params.isSuper = isSuper
        params.isBroadcast = isBroadcast
        params.isExclusive = isExclusive
        params.isPublic = isPublic
        params.isEphemeral = isEphemeral
        params.isDistinct = isDistinct
        params.isDiscoverable = isDiscoverable
        params.channelUrl = channelUrl
        params.name = name
        params.data = data
        params.customType = customType
        params.accessCode = accessCode
        params.strict = strict
        params.messageSurvivalSeconds = messageSurvivalSeconds

        // CoverImage와 CoverUrl 처리
        val (coverImage, coverUrl) = ParamsMerger.merge(
            getCoverImage(), coverImage, getCoverUrl(), coverUrl
        )
        // The image is set first and the URL second, and both write coverPair. If the merge
        // returns both, the URL replaces the image.
        if (coverImage != null) params.setCoverImage(coverImage)
        if (coverUrl != null) params.setCoverUrl(coverUrl)

        // Users와 UserIds 처리
        val (mergedUsers, mergedUserIds) = ParamsMerger.merge(
            getUsers().takeIf { it.isNotEmpty() },
            if (users.isNotEmpty()) users else null,
            getUserIds().takeIf { it.isNotEmpty() },
            if (userIds.isNotEmpty()) userIds else null
        )

        // Empty lists were turned into null before merging, so an empty list counts as absent. If
        // both results are non-null, setUserIds runs last and its IDs win.
        if (mergedUsers != null) params.setUsers(mergedUsers.toList())
        if (mergedUserIds != null) params.setUserIds(mergedUserIds.toList())

        // OperatorUsers와 OperatorUserIds 처리
        val (mergedOperatorUsers, mergedOperatorUserIds) = ParamsMerger.merge(
            getOperatorUsers(), operatorUsers,
            getOperatorUserIds(), operatorUserIds
        )

        // These inputs go to the merge as they are, without turning empty lists into null. Because
        // setOperatorUserIds runs last, IDs win over chips here too.
        if (mergedOperatorUsers != null) params.setOperatorUsers(mergedOperatorUsers.toList())
        if (mergedOperatorUserIds != null) params.setOperatorUserIds(mergedOperatorUserIds.toList())

        return params
    }

    override fun toString(): String {
        // User and operator entries come from the getters, so userIds shows chip texts when
        // members were given as ChipData.
        return "GroupChannelCreateParams(coverUrl=${getCoverUrl()}, coverImage=${getCoverImage()}, userIds=${getUserIds()}, users=${getUsers()}, operatorUserIds=${getOperatorUserIds()}, operatorUsers=${getOperatorUsers()}, isSuper=$isSuper, isBroadcast=$isBroadcast, isExclusive=$isExclusive, isPublic=$isPublic, isEphemeral=$isEphemeral, isDistinct=$isDistinct, isDiscoverable=$isDiscoverable, channelUrl=$channelUrl, name=$name, data=$data, customType=$customType, accessCode=$accessCode, strict=$strict, messageSurvivalSeconds=$messageSurvivalSeconds)"
    }
}
