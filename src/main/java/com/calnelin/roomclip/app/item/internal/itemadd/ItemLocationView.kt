/*
 * Shows marker views over a picture at fractional positions and lets the user hide or show them
 * with a toggle whose on/off choice is stored through ItemLocationMarkerVisibilityApi.
 * createMarkers rebuilds the markers in markerContainer and then refreshes the toggle and the
 * marker visibility. onLayout places each LocationMarker from its own centre math and keeps the
 * container on top. The container starts INVISIBLE, so nothing appears until show() is called.
 * Marker visibility is applied asynchronously from the stored setting each time it is toggled, the
 * markers are rebuilt, or markerToggleButtonVisible is set.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemLocationMarkerVisibilityApi
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ItemLocationViewBinding
import com.calnelin.roomclip.infrastructure.apiref.IdValueLike

class ItemLocationView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private val binding = DataBindingUtil.inflate<ItemLocationViewBinding>(
        LayoutInflater.from(context),
        R.layout.item_location_view,
        this,
        true
    )
    private var toggleButtonTracker: AbstractActionTracker.ViewTracker? = null
    private var markersSection: AbstractActionTracker.Section? = null

    /**
     * When false, the toggle is hidden and every marker is forced visible whatever the stored
     * setting says.
     */
    var markerToggleButtonVisible: Boolean = true
        set(value) {
            field = value
            updateToggleButtonState()
            updateMarkerVisibility()
        }

    /**
     * Implemented by marker views; only children that are also Views get positioned, shown, hidden
     * or removed.
     */
    interface LocationMarker {
        fun calculateLeftPosition(parentWidth: Int): Int
        fun calculateTopPosition(parentHeight: Int): Int
        val viewName: String
    }

    class MarkerInfo(
        val markerType: MarkerType,
        val entityId: IdValueLike,
        val centerX: Double,
        val centerY: Double,
        val onClick: (() -> Unit)?
    )

    enum class MarkerType {
        ITEM,
        QUESTION,
    }

    init {
        binding.markerContainer.visibility = View.INVISIBLE
        // The checked state is read as the new choice and saved before updateMarkerVisibility
        // fetches the setting again.
        binding.markerToggleButton.setOnClickListener(View.OnClickListener { view ->
            toggleButtonTracker?.sendLog(view)
            val nextState = binding.markerToggleButton.isChecked
            ItemLocationMarkerVisibilityApi.updateVisibility(context, nextState)
            updateMarkerVisibility()
        })
    }

    /**
     * Removes only marker children and leaves any other views in the container.
     */
    private fun clearMarker() {
        (0 until binding.markerContainer.childCount)
            .map { binding.markerContainer.getChildAt(it) }
            .filterIsInstance<LocationMarker>()
            .filterIsInstance<View>()
            .forEach { binding.markerContainer.removeView(it) }
    }

    private fun createMarker(context: Context, info: MarkerInfo): View {
        return when (info.markerType) {
            MarkerType.QUESTION -> QuestionLocationMarker(context, info)
            MarkerType.ITEM -> ItemLocationMarker(context, info)
        }
    }

    private fun updateMarkerVisibility() {
        // The checked state is synced only while the toggle is in use; with the toggle hidden,
        // every marker is set VISIBLE whatever isOn is.
        ItemLocationMarkerVisibilityApi.fetchForRx(context)
            .doOnSuccess { isOn ->
                if (markerToggleButtonVisible) {
                    binding.markerToggleButton.isChecked = isOn
                }
                (0 until binding.markerContainer.childCount)
                    .map { binding.markerContainer.getChildAt(it) }
                    .filterIsInstance<LocationMarker>()
                    .filterIsInstance<View>()
                    .forEach { it.visibility = if (markerToggleButtonVisible) (if (isOn) View.VISIBLE else View.INVISIBLE) else View.VISIBLE }
            }
            .subscribe(RxSupport.backgroundSubscriber())
    }

    private fun updateToggleButtonState() {
        // The button appears only when at least one marker exists and the toggle is enabled; it
        // uses GONE otherwise, so it takes no space.
        val visibility = if (0.until(binding.markerContainer.childCount).any { binding.markerContainer.getChildAt(it) is LocationMarker } && markerToggleButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.markerToggleButton.visibility = visibility
    }

    fun createMarkers(markerInfo: List<MarkerInfo>) {
        clearMarker()

        val markerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A marker click runs its onClick first, then logs with the list index and entityId if a
        // markers section is set. All markers share one LayoutParams instance.
        markerInfo.forEachIndexed { index, info ->
            val marker = createMarker(context, info)
            marker.setOnClickListener {
                info.onClick?.invoke()
                markersSection?.let { section ->
                    val tracker = LocationMarkerActionTracker(section, index, info.entityId).view((marker as LocationMarker).viewName)
                    tracker.sendLog(it)
                }
            }
            binding.markerContainer.addView(marker, markerParams)
        }

        // Markers are added before these calls, so the toggle check sees them and the visibility
        // pass covers them.
        updateToggleButtonState()
        updateMarkerVisibility()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Positions use this view's width and height and each marker's current size, and they
        // override the layout the container gave the markers.
        super.onLayout(changed, left, top, right, bottom)
        (0 until binding.markerContainer.childCount)
            .map { binding.markerContainer.getChildAt(it) }
            .filterIsInstance<LocationMarker>()
            .forEach {
                it.calculateLeftPosition(width).let { left ->
                    it.calculateTopPosition(height).let { top ->
                        (it as? View)?.let { view ->
                            view.layout(left, top, left + view.width, top + view.height)
                        }
                    }
                }
            }

        // Moves the marker container to the end of the child order, so it is drawn above the other
        // children.
        bringChildToFront(binding.markerContainer)
    }

    fun show() {
        binding.markerContainer.visibility = View.VISIBLE
    }

    private class LocationMarkerActionTracker(section: AbstractActionTracker.Section, index: Int, entityId: IdValueLike) : AbstractActionTracker(section, index, entityId)
}
