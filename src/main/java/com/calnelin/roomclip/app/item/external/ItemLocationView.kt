/*
 * Displays tappable location markers over its content, with a toggle that switches them on and
 * off. Callers pass MarkerInfo entries to createMarkers. It builds item or question markers, adds
 * them to the marker container, then sets the toggle and marker visibility from the preference
 * fetched through ItemLocationMarkerVisibilityApi. onLayout places each marker using that marker's
 * own calculation from this view's size. Tapping the toggle saves the new value and broadcasts it,
 * and views registered through enableVisibilityBroadcastReceiver animate their markers when the
 * broadcast reaches onChangedMarkerVisibility.
 */
package com.calnelin.roomclip.app.item.external

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import androidx.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.internal.itemLocation.ItemLocationMarker
import com.calnelin.roomclip.app.photo.external.QuestionLocationMarker
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.databinding.ItemLocationViewBinding
import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue
import com.calnelin.roomclip.utils.receivers.ChangedItemLocationMarkerVisibilityBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils

class ItemLocationView(context: Context, attr: AttributeSet) : FrameLayout(context, attr), ChangedItemLocationMarkerVisibilityBroadcastReceiver.OnChangedItemLocationMarkerVisibilityListener {

    /**
     * Set through setTracker; while it is null, toggle clicks are not logged.
     */
    private var toggleButtonTracker: AbstractActionTracker.ViewTracker? = null

    internal var markersSection: AbstractActionTracker.Section? = null

    private val binding: ItemLocationViewBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_location_view, this, true)
        with(binding) {
            // The container starts hidden, so markers stay off screen until show() is called, even
            // after createMarkers.
            markerContainer.visibility = View.INVISIBLE
            markerToggleButton.setOnClickListener { view ->
                toggleButtonTracker?.sendLog(view)
                // isChecked already holds the post-click state here, so visible is the value the
                // user just picked.
                val visible = markerToggleButton.isChecked
                // The value is saved before it is broadcast; this handler does not animate markers
                // itself, that is left to onChangedMarkerVisibility.
                ItemLocationMarkerVisibilityApi.updateVisibility(context, visible)
                BroadCastUtils.sendItemLocationMarkerVisibilityChanged(context, visible)
            }
        }
    }

    /**
     * Setting this re-evaluates the toggle and every marker; with false the toggle is gone and
     * markers are forced visible.
     */
    var markerToggleButtonVisible: Boolean = true
        set(newVisible) {
            field = newVisible
            updateToggleButtonState()
            updateMarkerVisibility()
        }

    fun setTracker(markerToggleButtonTracker: AbstractActionTracker.ViewTracker, markersSection: AbstractActionTracker.Section) {
        toggleButtonTracker = markerToggleButtonTracker
        this.markersSection = markersSection
    }

    fun show() {
        binding.markerContainer.visibility = View.VISIBLE
    }

    fun hide() {
        binding.markerContainer.visibility = View.INVISIBLE
    }

    enum class MarkerType {
        ITEM,
        QUESTION
    }

    class MarkerInfo(val markerType: MarkerType,
                     val entityId: AbstractIdValue,
                     val centerX: Double,
                     val centerY: Double,
                     val onClick: (() -> Unit)?)

    fun createMarkers(markerInfo: List<MarkerInfo>) {
        /**
         * Old markers are removed first, so repeated calls replace the set instead of stacking
         * duplicates.
         */
        clearMarker()
        /**
         * One WRAP_CONTENT params object is shared by every marker, because actual placement comes
         * from onLayout.
         */
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        markerInfo.forEachIndexed { index, info ->
            val marker = createMarker(context, info)
            marker.setOnClickListener { view ->
                info.onClick?.invoke() ?: Unit
                // Taps run onClick even when no section is set; the log, when sent, carries the
                // marker's index in markerInfo and its entityId.
                markersSection?.let { section ->
                    LocationMarkerActionTracker(section, index, info.entityId).view((marker as LocationMarker).viewName).sendLog(view)
                }
            }
            binding.markerContainer.addView(marker, params)
        }
        /**
         * Both updates run after all markers are added, since they inspect the container's current
         * children.
         */
        updateToggleButtonState()
        updateMarkerVisibility()
    }

    private fun createMarker(context: Context, info: MarkerInfo): View {
        return when (info.markerType) {
            MarkerType.ITEM -> ItemLocationMarker(context, info)
            MarkerType.QUESTION -> QuestionLocationMarker(context, info)
        }
    }

    /**
     * Only LocationMarker children are removed; any other child of the container stays.
     */
    private fun clearMarker() {
        (0 until binding.markerContainer.childCount).map { binding.markerContainer.getChildAt(it) }.filterIsInstance<LocationMarker>().filterIsInstance<View>().forEach { binding.markerContainer.removeView(it) }
    }

    /**
     * Markers are placed by hand after the normal FrameLayout pass, so each child's measured width
     * and height are added to the computed offset.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        (0 until binding.markerContainer.childCount).map { binding.markerContainer.getChildAt(it) }.filterIsInstance<LocationMarker>().forEach { marker ->
            val markerLeft = marker.calculateLeftPosition(width)
            val markerTop = marker.calculateTopPosition(height)
            (marker as? View)?.let { view -> view.layout(markerLeft, markerTop, markerLeft + view.measuredWidth, markerTop + view.measuredHeight) }
        }
        // Keeps the marker container drawn above this view's other children.
        bringChildToFront(binding.markerContainer)
    }

    private fun updateMarkerVisibility() {
        // The preference is read asynchronously, so visibility changes only when the result
        // arrives, after the caller has returned.
        ItemLocationMarkerVisibilityApi.fetchForRx(context).doOnSuccess { visible ->
            if (markerToggleButtonVisible) {
                binding.markerToggleButton.isChecked = visible
            }
            (0 until binding.markerContainer.childCount).map { binding.markerContainer.getChildAt(it) }.filterIsInstance<LocationMarker>().filterIsInstance<View>().forEach {
                // For example, with the toggle shown and a stored false, every marker becomes
                // INVISIBLE. With the toggle hidden, the stored value is ignored and all markers
                // are VISIBLE.
                if (markerToggleButtonVisible) {
                    it.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }.subscribe(RxSupport.backgroundSubscriber())
    }

    fun startMarkerAnimation(showLocationMarker: Boolean) {
        // Without a toggle, markers always stay shown, so show and hide animations are skipped.
        if (!markerToggleButtonVisible) return
        binding.markerToggleButton.isChecked = showLocationMarker
        (0 until binding.markerContainer.childCount).map { binding.markerContainer.getChildAt(it) }.filterIsInstance<LocationMarker>().forEach { marker ->
            val animatorSet = marker.createAnimatorSet(showLocationMarker)
            (marker as? View)?.let { view ->
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // INVISIBLE is applied only when the animation ends, so the hide animation
                        // can be seen while it runs; a cancelled animation leaves visibility
                        // unchanged.
                        if (!showLocationMarker) {
                            view.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The marker becomes visible at the start so the show animation can be
                        // seen.
                        if (showLocationMarker) {
                            view.visibility = View.VISIBLE
                        }
                    }
                })
                animatorSet.start()
            }
        }
    }

    private fun updateToggleButtonState() {
        val hasMarker = with(binding.markerContainer) {
            (0 until childCount).any { getChildAt(it).let { child -> child is LocationMarker } }
        }
        // For example, after createMarkers with an empty list no marker child exists, so the
        // toggle is GONE whatever markerToggleButtonVisible says.
        binding.markerToggleButton.visibility = if (hasMarker && markerToggleButtonVisible) View.VISIBLE else View.GONE
    }

    fun enableVisibilityBroadcastReceiver() {
        // Registration needs an Activity; with any other context nothing is registered, and
        // broadcasts never trigger animations here.
        val activity = context as? Activity
        if (activity != null) {
            ApplicationBroadcastManager.getInstance().registerChangedItemLocationMarkerVisibilityBroadcastReceiver(activity, this)
        }
    }

    override fun onChangedMarkerVisibility(showLocationMarker: Boolean) {
        startMarkerAnimation(showLocationMarker)
    }

    internal class LocationMarkerActionTracker(section: AbstractActionTracker.Section, index: Int, entityId: AbstractIdValue) : AbstractActionTracker(section, index, entityId)

    /**
     * Only implementations that are also Views get positioned, shown, hidden or removed by the
     * enclosing view.
     */
    interface LocationMarker {
        fun createAnimatorSet(showLocationMarker: Boolean): AnimatorSet
        fun calculateLeftPosition(parentWidth: Int): Int
        fun calculateTopPosition(parentHeight: Int): Int
        val viewName: String
    }
}
