/*
 * Supplies the platform's default locale list as wrapped locales, reusing a cached list while the
 * platform returns the same LocaleList instance, and parses language tags, logging when one
 * resolves to undetermined.
 */
package app.locale

import app.sync.SyncLock

import android.os.LocaleList
import android.util.Log

import java.util.ArrayList
import java.util.Locale

/** An implementation of [LocaleProvider] for android API 24+. */
class LocaleProviderImpl : LocaleProvider {

  private val lock = SyncLock()
  private var cachedPlatformList: LocaleList? = null
  private var cachedLocaleList: LocaleWrapperList? = null

  override fun getLocales(): LocaleWrapperList {
    val platformLocales = LocaleList.getDefault()
    return synchronized(lock) {
      var localeList = cachedLocaleList
      // If cached platform locale list is not the same then re-calculate.
      if (localeList == null || platformLocales !== cachedPlatformList) {
        val list = ArrayList<LocaleWrapper>(platformLocales.size())
        for (i in 0 until platformLocales.size()) {
          list.add(LocaleWrapper(platformLocales[i]))
        }
        localeList = LocaleWrapperList(list)
        // Both cache fields change together under the lock, keeping them paired.
        cachedLocaleList = localeList
        cachedPlatformList = platformLocales
      }
      localeList
    }
  }

  override fun parseLanguageTag(languageTag: String): Locale {
    val parsedLocale = Locale.forLanguageTag(languageTag)
    // Ill-formed input still returns the undetermined locale; only a log entry marks it.
    if (parsedLocale.toLanguageTag() == "und") {
      Log.e(
        localeLogTag(),
        "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined." +
          " Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
      )
    }
    return parsedLocale
  }
}
