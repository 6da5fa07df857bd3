/*
 * Groups a template message's type, key, optional fallback text, two variable maps and container
 * options. Instances compare and hash by all six fields, with nested container options compared by
 * their own value equality.
 */
package app.channel

@Suppress("MemberVisibilityCanBePrivate")
class TemplateMessageData(
        val type: String,
        val key: String,
        val fallbackMessage: String?,
        val variables: Map<String, Any?>,
        val viewVariables: Map<String, Any?>,
        val containerOptions: TemplateContainerOptions
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateMessageData) return false

        if (type != other.type) return false
        if (key != other.key) return false
        // fallbackMessage may be null, and two nulls count as equal.
        if (fallbackMessage != other.fallbackMessage) return false
        if (variables != other.variables) return false
        if (viewVariables != other.viewVariables) return false
        if (containerOptions != other.containerOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + key.hashCode()
        // A null fallback contributes 0 instead of throwing.
        result = 31 * result + (fallbackMessage?.hashCode() ?: 0)
        result = 31 * result + variables.hashCode()
        result = 31 * result + viewVariables.hashCode()
        // Relies on TemplateContainerOptions hashing by value, which keeps the hash consistent
        // with the equals check above.
        result = 31 * result + containerOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemplateMessageData(type=$type, key=$key, fallbackMessage=$fallbackMessage, variables=$variables, viewVariables=$viewVariables, containerOptions=$containerOptions)"
    }


}
