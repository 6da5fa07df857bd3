/*
 * Wires the tag, reference and monitor sections of a photo-sharing screen to the activity's views
 * and collects the user's choices for posting. Construction binds the click listeners and
 * adapters. loadTags then seeds place tags and references at once, and fills normal tags and
 * monitor lists when the caller subscribes to the returned Single. The shared state is
 * allSelectedPlaces and selectedNormalTags: grid clicks, monitor callbacks and onActivityResult
 * update it, and the selectedTag, referencePhotos and monitor getters read it back. The hosting
 * activity must forward onActivityResult here, and validateForPosting blocks posting when no tag
 * is selected.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.UnscrollGridView
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.controllers.activities.AddTagViewActivity
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity
import com.calnelin.roomclip.generated.MonitorId
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.PhotoUploadScreenBody
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager
import rx.Single
import rx.functions.Action0

/**
 * The activity's layout must contain the add_tag, tag_grid, at_references, monitors_list and
 * applied_monitors_list views, because init looks each one up with requireViewById.
 */
class ShareViewController(internal val activity: BaseFragmentActivity, pageActionTracker: AbstractPageActionTracker) {

    private val allPlaceTags = PlaceTags(activity)
    /**
     * Holds at most one place tag after any button click or add-tag result, since both replace the
     * list with a single tag; only loadTags with bctag true can leave several here.
     */
    private var allSelectedPlaces: List<PlaceTag> = emptyList()

    /**
     * A Set, so adding the same id from both a monitor and the add-tag screen keeps one copy.
     */
    private var selectedNormalTags: Set<TagId> = emptySet()
    private val normalTagGridAdapter = TagGridArrayAdapter(activity, activity)

    val progressMonitor = ProgressMonitor()

    private val placeTagButtons = PlaceTagButtons(activity).apply {
        // Activating a button makes that tag the only selected place; deactivating removes it, so
        // [A] with A switched off becomes [].
        setOnClickPlaceTag { placeTag, active ->
            allSelectedPlaces = if (active) {
                listOf(placeTag)
            } else {
                allSelectedPlaces.filter { it != placeTag }
            }
        }
    }
    private val referencesAdapter = ShareViewReferenceListAdapter(activity, pageActionTracker.newReferenceButton, pageActionTracker.references)
    private val monitorsAdapter = ShareViewMonitorListAdapter(activity, pageActionTracker.monitors) { onMonitorSelected(it) }
    private val appliedMonitorsAdapter = ShareViewMonitorListAdapter(activity, pageActionTracker.appliedMonitors) { onMonitorSelected(it) }

    /**
     * Only the first place tag counts, followed by the normal tags: place [P] and normal {T1, T2}
     * give [P, T1, T2].
     */
    val selectedTagIds: List<TagId>
        get() = listOfNotNull(allSelectedPlaces.firstOrNull()?.tagId) +
                selectedNormalTags

    /**
     * Normal tag names come from the grid adapter rather than from selectedNormalTags, so this
     * list matches selectedTagIds only while the adapter's selection matches the set.
     */
    val selectedTagNames: List<String>
        get() = listOfNotNull(allSelectedPlaces.firstOrNull()?.name) + normalTagGridAdapter.selectedTagNames

    /**
     * An empty list is turned into null, so callers see no references as absent rather than as
     * empty.
     */
    val referencePhotos: List<PhotoId>?
        get() = referencesAdapter.photoIds.let { if (it.isEmpty()) null else it }

    /**
     * Only entries marked selected count: three entries with one selected give a one-item list,
     * and none selected gives null.
     */
    val monitors: List<MonitorId>?
        get() = monitorsAdapter.entries.filter { it.selected }.map { it.id }.let { if (it.isEmpty()) null else it }

    val appliedMonitors: List<MonitorId>?
        get() = appliedMonitorsAdapter.entries.filter { it.selected }.map { it.id }.let { if (it.isEmpty()) null else it }

    init {
        // The chosen tag comes back through onActivityResult under REQUEST_CODE_ADD_TAG.
        activity.requireViewById<Button>(R.id.add_tag).setOnClickListener {
            val intent = Intent(activity, AddTagViewActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_ADD_TAG)
        }

        val tagGridView = activity.requireViewById<UnscrollGridView>(R.id.tag_grid)
        tagGridView.adapter = normalTagGridAdapter
        // Grid taps are handled by position and toggle that tag's selection.
        tagGridView.setOnItemClickListener(object : UnscrollGridView.OnItemClickListener {
            override fun onItemClick(parent: View?, view: View?, position: Int) {
                onClickNormalTag(position)
            }
        })

        val referencesView = activity.requireViewById<RecyclerView>(R.id.at_references)
        referencesView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        referencesView.adapter = referencesAdapter
        referencesView.addItemDecoration(ShareViewReferenceListAdapter.ItemDecoration)

        val monitorsView = activity.requireViewById<RecyclerView>(R.id.monitors_list)
        monitorsView.layoutManager = ScrollDisabledLayoutManager.createGrid(activity, 1)
        // Change animations are turned off so that toggling an entry rebinds it in place without
        // the default cross-fade.
        monitorsView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        monitorsView.adapter = monitorsAdapter

        val appliedMonitorsView = activity.requireViewById<RecyclerView>(R.id.applied_monitors_list)
        appliedMonitorsView.layoutManager = ScrollDisabledLayoutManager.createGrid(activity, 1)
        appliedMonitorsView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        appliedMonitorsView.adapter = appliedMonitorsAdapter
    }

    /**
     * Place tags and references are applied before anything subscribes, but normal tags and
     * monitors are filled only when the loader succeeds, so the caller must subscribe to the
     * returned Single.
     */
    fun loadTags(loader: Single<PhotoUploadScreenBody>, selectedTags: List<TagId>, references: List<PhotoInfo>, bctag: Boolean): Single<*> {
        allSelectedPlaces = placeTags(selectedTags, bctag)
        placeTagButtons.initPlaceTag(allSelectedPlaces, allPlaceTags)
        referencesAdapter.setAllPhotos(references)

        return loader
                .doOnSuccess { body ->
                    selectedNormalTags = selectedNormalTags + body.normalTags.filter { it.isSelected }.map { it.tagId }
                    val tags = body.normalTags.map { TagSelectDto(it.tagId, it.name, it.isSelected) }
                    normalTagGridAdapter.setTags(tags)

                    val monitorsContainer = activity.requireViewById<View>(R.id.monitors_container)
                    // A null list hides the whole section, while an empty list shows the section
                    // with no entries.
                    if (body.participatedMonitors != null) {
                        monitorsContainer.visibility = View.VISIBLE
                        monitorsAdapter.setEntries(body.participatedMonitors.map { ShareViewMonitorListAdapter.Entry(it) })
                    } else monitorsContainer.visibility = View.GONE

                    val appliedMonitorsContainer = activity.requireViewById<View>(R.id.applied_monitors_container)
                    if (body.appliedMonitors != null) {
                        appliedMonitorsContainer.visibility = View.VISIBLE
                        appliedMonitorsAdapter.setEntries(body.appliedMonitors.map { ShareViewMonitorListAdapter.Entry(it) })
                    } else appliedMonitorsContainer.visibility = View.GONE
                }
    }

    /**
     * Ids that are not known place tags are dropped by mapNotNull.
     */
    private fun placeTags(tags: List<TagId>, isBcTagIncluded: Boolean): List<PlaceTag> {
        val selectedTags = tags.mapNotNull { allPlaceTags.findWithId(it) }
        // Two place tags with indexes 3 and 1 and bctag false log an exception and keep only the
        // tag with index 1; minBy cannot return null here because the list has at least two items.
        if (!isBcTagIncluded && selectedTags.size >= 2) {
            // Only one place tag may be selected here; report it and keep the one with the lowest index
            val names = selectedTags.map { it.name }
            CrashReporting.get().logException(IllegalStateException("場所タグが複数指定されています: $names"))
            return listOfNotNull(selectedTags.minBy { it.index })
        }
        return selectedTags
    }

    /**
     * Returns true when the request code belongs to this controller, so the activity knows the
     * result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        REQUEST_CODE_ADD_TAG -> { onAddTagViewActivityResult(resultCode, data); true }
        REQUEST_CODE_ADD_REFERENCE -> { onReferenceAddActivityResult(resultCode, data); true }
        else -> false
    }

    private fun onAddTagViewActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val tagId = AddTagViewActivity.tagId(data)
            val tagName = AddTagViewActivity.tagName(data)
            // A name that matches a known place tag activates its button and becomes the only
            // selected place; any other name is inserted into the normal grid as selected.
            val placeTag = allPlaceTags.findWithName(tagName)

            if (placeTag != null) {
                placeTagButtons.setActive(placeTag.index, true)
                allSelectedPlaces = listOf(placeTag)
            } else {
                normalTagGridAdapter.insertNewTag(tagId, tagName, true)
                selectedNormalTags += tagId
            }
        }
    }

    /**
     * Each tag carried by the chosen monitor is inserted into the grid as selected and added to
     * the set.
     */
    private fun onMonitorSelected(newTags: List<ShareViewMonitorListAdapter.TagInfo>) {
        newTags.forEach { (tagId, tagName) ->
            normalTagGridAdapter.insertNewTag(tagId, tagName, true)
            selectedNormalTags += tagId
        }
    }

    private fun onReferenceAddActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // userInfo picks the slot in the references adapter, and a missing value throws
            // IllegalStateException through error.
            val userInfo: Int = PhotoReferenceSelectionActivity.userInfo(data) ?: error("unexpected null")
            val photoId = PhotoReferenceSelectionActivity.photoId(data)
            val photoLoadInfo = PhotoReferenceSelectionActivity.photoImage(data)
            // If either the photo id or the image is absent, null is passed to the slot.
            val photoInfo = if (photoId != null && photoLoadInfo != null) PhotoInfo(photoId, photoLoadInfo) else null
            referencesAdapter.setPhoto(userInfo, photoInfo)
        }
    }

    private fun onClickNormalTag(index: Int) {
        // Reads the previous state first, then flips the adapter and updates the set to match.
        val tagInfo = normalTagGridAdapter.getItem(index)
        val removed = tagInfo.isSelected
        normalTagGridAdapter.setActive(index, !removed)
        if (removed) {
            // The grid item holds a raw id, so it is wrapped in TagId to match the set's element
            // type.
            selectedNormalTags -= TagId(tagInfo.tagId)
        } else {
            selectedNormalTags += TagId(tagInfo.tagId)
        }
    }

    fun validateForPosting(v: View): Boolean {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before any dialog is shown.
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        if (selectedTagIds.isEmpty()) {
            // Showing the dialog throws BadTokenException when the activity's window is no longer
            // valid; the exception is logged and the method still returns false.
            try {
                AlertDialog.Builder(activity)
                        .setMessage(R.string.message_at_least_one_tag_required)
                        .setPositiveButton("OK", null)
                        .show()
            } catch (e: WindowManager.BadTokenException) {
                CrashReporting.get().logException(e)
            }
            return false
        } else {
            return true
        }
    }

    /**
     * The first action creates and shows a non-cancelable dialog, and the second dismisses it;
     * each later dismissal on success or error checks for null and resets the field, so it never
     * dismisses the same dialog twice.
     */
    fun <T> progressDialog(): Single.Transformer<T, T> = Single.Transformer { single ->
        var progressDialog: ProgressDialog? = null
        RxSupport.using(
                single.toObservable(),
                Action0 {
                    progressDialog = ProgressDialog(activity).apply {
                        setMessage(activity.getString(R.string.loading))
                        setCancelable(false)
                    }
                    progressDialog?.show()
                },
                Action0 {
                    progressDialog?.dismiss()
                    progressDialog = null
                })
                .toSingle()
                .doOnSuccess { progressDialog?.dismiss(); progressDialog = null }
                .doOnError { progressDialog?.dismiss(); progressDialog = null }
    }

    companion object {
        private const val REQUEST_CODE_ADD_TAG = 1000
        private const val REQUEST_CODE_ADD_REFERENCE = 30738
    }

    /**
     * Each section and view defined here is passed to the adapters in the controller's constructor
     * to log actions under these names.
     */
    abstract class AbstractPageActionTracker(pageName: String, delegate: AbstractActionTracker.Delegate, screenType: ActionLog.Value?) : AbstractActionTracker(pageName, screenType, delegate) {
        val references = section("references")
        val monitors = section("monitors")
        val appliedMonitors = section("applied_monitors")
        val newReferenceButton = view("new_reference_button")
    }
}
