/*
 * Holds a template key with its variables; two instances are equal when both the key and the
 * variable map are equal.
 */
package app.channel

@Suppress("MemberVisibilityCanBePrivate")
class SimpleTemplateData(
        val key: String,
        val variables: Map<String, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTemplateData) return false

        if (key != other.key) return false
        if (variables != other.variables) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, mixed with factor 31, so equal instances hash alike.
        var result = key.hashCode()
        result = 31 * result + variables.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleTemplateData(key=$key, variables=$variables)"
    }
}
