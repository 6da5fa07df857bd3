package app.locale

import java.util.Locale

/**
 * A wrapper class around [Locale] that provides a helper property to fetch string representation
 * of the locale.
 */
internal class LocaleWrapper {

  val locale: Locale

  /**
   * Creates a wrapper for [locale].
   *
   * <p>A helper property [languageTag] is added to the locale.
   *
   * @param locale locale to wrap.
   */
  constructor(locale: Locale) {
    this.locale = locale
  }

  /** Creates a wrapper from a language tag string. */
  constructor(localeString: String) : this(localeProvider().parseLanguageTag(localeString))

  val languageTag: String
    get() = languageTagOf(locale)

  /**
   * Two wrappers are equal when their language tags match, even if the wrapped Locale objects
   * differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) {
      return false
    }

    if (other !is LocaleWrapper) {
      return false
    }

    if (this === other) {
      return true
    }

    // Locales are considered to be equal if their language tags are equal.
    return this.languageTag == other.languageTag
  }

  /**
   * This hashes the same tag that equals compares, keeping hashing consistent with equality.
   */
  override fun hashCode(): Int {
    return languageTag.hashCode()
  }

  override fun toString(): String {
    return languageTag
  }

  companion object {
    /**
     * Returns the first [LocaleWrapper] in the provider's locale list.
     */
    val firstLocale: LocaleWrapper
      get() = localeProvider().getLocales().get(0)
  }
}
