/*
 * Holds three display toggles for a template container, all on by default, and compares and hashes
 * them by value.
 */
package app.channel

@Suppress("MemberVisibilityCanBePrivate")
class TemplateContainerOptions(
        val profile: Boolean = true,
        val time: Boolean = true,
        val nickname: Boolean = true,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateContainerOptions) return false

        if (profile != other.profile) return false
        if (time != other.time) return false
        if (nickname != other.nickname) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag contributes 1 or 0 in base 31, e.g. all true gives 31*(31*1+1)+1 = 993, and
        // all false gives 0.
        var result = if (profile) 1 else 0
        result = 31 * result + (if (time) 1 else 0)
        result = 31 * result + (if (nickname) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TemplateContainerOptions(profile=$profile, time=$time, nickname=$nickname)"
    }


}
