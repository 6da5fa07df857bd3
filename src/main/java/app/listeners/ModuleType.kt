package app.listeners

/**
 * Constructing the key and value separated by module type
 *
 * @param key module key, e.g. "core"
 * @param shortCut prefix prepended by [getValue].
 */
enum class ModuleType(private val key: String, private val shortCut: String) {
    /**
     * None has an empty prefix, so getValue returns its argument unchanged.
     */
    None("none", ""),
    Core("core", "c"),
    UIKit("sb_uikit", "u"),
    AIAgent("ai_agent", "a");

    /**
     * For example, Core.getValue("42") gives "c42".
     */
    fun getValue(value: String): String = "$shortCut$value"

    companion object {
        /**
         * Returns the module type with the given [key], or [None] if no match.
         *
         * @param key the module key, e.g. "core", "sb_uikit", "ai_agent", or "none"
         */
        fun fromKey(key: String): ModuleType =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: None
    }
}
