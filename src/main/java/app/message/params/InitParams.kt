/*
 * Holds the configuration handed to SDK initialization and converts it into AuthInitParams.
 * isSameConnection decides whether new parameters need a different connection; when they do not,
 * updateParams moves the changeable values onto the existing instance.
 */
package app.message.params

import android.content.Context
import app.auth.AuthInitParams
import app.cache.LocalCacheConfig
import app.log.Logger
import app.prefs.AppLifecyclePrefs
import app.sdk.MainSdkInfo
import app.user.UserState
import sdk.chat.LogLevel

/**
 * The parameters for initialization.
 */
data class InitParams @JvmOverloads constructor(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    var logLevel: LogLevel = LogLevel.WARN,
    var isForeground: Boolean = false,
    var appVersion: String? = null,
    var localCacheConfig: LocalCacheConfig = LocalCacheConfig(),
    var useDnsFallback: Boolean = false,
) {
    /**
     * apiHost and userState are declared in the body, so the generated equals, hashCode and copy
     * ignore them. The overridden toString shows apiHost but not userState.
     */
    var apiHost: String? = null
    var userState: UserState = UserState()

    /**
     * Passes only the constructor values plus userState converted by toAuthState. logLevel,
     * isForeground, localCacheConfig and apiHost are not passed.
     */
    fun createSdkConfig(mainSdkInfo: MainSdkInfo): AuthInitParams = AuthInitParams(
        context,
        appId,
        appVersion,
        useCaching,
        useDnsFallback,
        mainSdkInfo,
        userState.toAuthState()
    )

    /**
     * Only these values decide the connection. A different logLevel, appVersion, isForeground,
     * apiHost or context still counts as the same connection.
     */
    fun isSameConnection(initParams: InitParams): Boolean =
        appId == initParams.appId
                && localCacheConfig == initParams.localCacheConfig
                && userState == initParams.userState
                && useDnsFallback == initParams.useDnsFallback
                && useCaching == initParams.useCaching

    /**
     * appId, useCaching and useDnsFallback are not updated because they are constructor values.
     * useCaching and useDnsFallback are compared in isSameConnection instead.
     */
    fun updateParams(initParams: InitParams) {
        Logger.debug("updateParams: $initParams, current: $this")
        logLevel = initParams.logLevel
        isForeground = initParams.isForeground
        appVersion = initParams.appVersion
        // Stores the result of copy() for the cache config, while userState is assigned as the
        // same object.
        localCacheConfig = initParams.localCacheConfig.copy()
        userState = initParams.userState
        // A null apiHost keeps the current host. A non-null one replaces it and is also saved
        // under "KEY_CURRENT_API_HOST" in AppLifecyclePrefs.
        initParams.apiHost?.let {
            apiHost = it
            AppLifecyclePrefs.instance.putString("KEY_CURRENT_API_HOST", it)
        }
    }

    override fun toString(): String =
        "InitParams(appId='$appId', context=$context, useCaching=$useCaching, logLevel=$logLevel" +
            ", isForeground=$isForeground, appVersion=$appVersion, localCacheConfig=$localCacheConfig" +
            ", useDnsFallback=$useDnsFallback, apiHost=$apiHost)"
}
