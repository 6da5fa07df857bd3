/*
 * Keeps one location marker visibility setting in Compose state that every caller shares. Reads go
 * through fetch, fetchForRx or rememberIsVisible, and these call the GET endpoint only while the
 * cached value is null. A failed read counts as visible. updateVisibility sets the cache first and
 * then sends the PUT in the background, so readers see the new value before the server answers.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.GetPhotoDetailViewLocationMarker
import com.calnelin.roomclip.generated.api.PutPhotoLocationMarkerButton
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch
import rx.Single

object ItemLocationMarkerVisibilityApi {

    /**
     * Null means not loaded yet. Because this is Compose state, writing it recomposes any
     * rememberIsVisible callers.
     */
    private var isVisible: Boolean? by mutableStateOf(null)

    private fun getApi(context: Context): Single<GetPhotoDetailViewLocationMarker.Response> {
        val isLoggedIn = !UserDefault.getInstance().isGuestUser
        return GetPhotoDetailViewLocationMarker
            .Param { params ->
                ApiService.from(context, isLoggedIn)
                    .request(
                        "GET",
                        "/v1/1801/components/photo_detail_view/location_marker",
                        params
                    )
                    .map(
                        { Decodable.decode(GetPhotoDetailViewLocationMarker.Response.DECODE_INFO, it) })
            }
            .build()
    }

    private fun putApi(context: Context, isVisible: Boolean) {
        // Guest users never send the PUT, but updateVisibility still changes the cached value for
        // them.
        if (UserDefault.getInstance().isGuestUser) return
        backgroundScope.launch {
            // The token is built for the current user id and awaited before the request is sent.
            val token = ApiTokenUtils.createPutPhotoLocationMarkerButtonToken(UserDefault.getUserIdStr(context)).tryEncode(RcApplication.getFromContext(context)).await()
            PutPhotoLocationMarkerButton(context.api).request(isVisible, token)
        }
    }

    suspend fun fetch(context: Context) {
        fetchForRx(context).await()
    }

    @Deprecated("Use fetch instead.")
    fun fetchForRx(context: Context): Single<Boolean> {
        val visible = this.isVisible
        // Once the cache is set, it answers without a network call until updateVisibility replaces
        // it.
        if (visible != null) {
            return Single.just(visible)
        } else {
            return getApi(context)
                .map { response ->
                    this.isVisible = response.body.enabled
                    response.body.enabled
                }
                // Falls back to visible when the setting can't be fetched
                .onErrorReturn { true }
        }
    }


    @Composable
    fun rememberIsVisible(): Boolean? {
        // Keyed on isVisible, so a newly cached value replaces this local copy on the next
        // recomposition.
        var value by remember(isVisible) { mutableStateOf(isVisible) }

        if (value == null) {
            val context = LocalContext.current
            LaunchedEffect (context, isVisible) {
                // Another caller may have filled the cache since composition, so the request is
                // skipped.
                if (ItemLocationMarkerVisibilityApi.isVisible != null) return@LaunchedEffect
                try {
                    val response = getApi(context).await()
                    // Success writes only the shared cache, and the remember key change then
                    // updates value.
                    ItemLocationMarkerVisibilityApi.isVisible = response.body.enabled
                } catch (e: Throwable) {
                    // Failure sets only the local value and leaves the shared cache null.
                    value = true
                }
            }
        }
        // This is null while the first request is still in flight.
        return value
    }

    fun updateVisibility(context: Context, newIsVisible: Boolean) {
        this.isVisible = newIsVisible
        putApi(context, newIsVisible)
    }
}
