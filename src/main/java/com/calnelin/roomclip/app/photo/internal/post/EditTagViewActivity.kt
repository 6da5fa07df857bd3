/*
 * Edits a photo's tags, references and monitors on one screen, then saves them. open packs the
 * photo id, tag ids and reference photos into a bundle, and onCreate reads them back under the
 * same keys. onCreate then builds the trackers and controller and fetches the edit-screen body
 * through load. Once the body arrives, it initializes the controller's views and wires the save
 * button. onClickDone validates the input, sends the selections with PutPhotoForm, and on
 * completion broadcasts a tag-updated event and closes the activity.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.app.photo.external.PhotoTagUpdatedEvents
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonPageTracker
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonState
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagViewController
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.GetPhotoUpdateScreen
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutPhotoForm
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.tracking.EditTagPageTracker
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.views.loading.LoadingLayout
import rx.Single

internal class EditTagViewActivity: RcActivity() {
  companion object {
    /**
     * The keys "pid", "tags" and "references" must match the reads in onCreate and
     * onPostCompleted; the lists are turned into arrays so they can be stored as serializable
     * extras.
     */
    fun open(
        photoId: PhotoId,
        tags: List<TagId>,
        references: List<PhotoInfo>,
    ): OpenAction {
      return OpenAction.of(
          EditTagViewActivity::class.java,
          Bundle().apply {
            putString("pid", photoId.value.toString())
            putSerializable("tags", tags.toTypedArray())
            putSerializable("references", references.toTypedArray())
          },
      )
    }
  }

  private lateinit var controller: EditTagViewController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.edit_tagview)

    val scrollView: View = requireViewById(R.id.scrollView1)
    scrollView.safeDrawingViewPadding()

    // A missing or mistyped extra makes these casts throw while the activity is being created.
    val tagIds: List<TagId> = intent.getSerializableExtra("tags")
        .let { it as Array<*> }
        .map { it as TagId }

    val photoId = intent.getStringExtra("pid").let { PhotoId(it!!) }

    val referencePhotos =
      intent.getSerializableExtra("references")
          .let { it as Array<*> }
          .map { it as PhotoInfo }

    // The common tracker gets the page tracker's buttons plus function references to its indexed
    // entries, so the controller stays independent of this page's tracker type.
    val pageTracker = EditTagPageTracker(photoId, pageTypes.mainPage())
    val commonTracker = EditTagCommonPageTracker(
        newTagButton = pageTracker.newTagButton,
        newReferenceButton = pageTracker.newReferenceButton,
        placeTags = pageTracker.placeTags::at,
        otherTags = pageTracker.otherTags::at,
        references = pageTracker.references::at,
        monitors = pageTracker.monitors::at,
        appliedMonitors = pageTracker.appliedMonitors::at,
    )

    // controller must be assigned here, before the load callback below and before any click or
    // activity result reaches it.
    controller = EditTagViewController(this, commonTracker)

    val layout = requireViewById<LoadingLayout>(R.id.loading_layout)

    // View setup runs inside map, so the save button gets its listener only after the screen body
    // has loaded.
    load(this, photoId)
        .map { body ->
          val places = PlaceTags(this)
              .extractPlaceTags(tagIds, multipleTagsAllowed = true)

          val commonState = EditTagCommonState(
              body = body!!,
              selectedPlaceTags = places,
              references = referencePhotos,
          )

          controller.initViews(commonState, body)

          requireViewById<Button>(R.id.save_button)
              .setOnClickListener(
                  pageTracker.doneButton.onClick { onClickDone(it, photoId, commonState) },
              )
        }
        .initialLoad(layout!!)
        .subscribe()
  }

  private fun onClickDone(
      view: View,
      photoId: PhotoId,
      commonState: EditTagCommonState,
  ) {
    // Returning while a post is in progress keeps repeated taps from sending a second request.
    if (controller.progressMonitor.isInProgress()) {
      return
    }

    val validated = controller.validateForPosting(view)

    if (validated) {
      val x = rxSingle {
        // Null selections fall back to empty lists, so the request always receives lists.
        val response = PutPhotoForm(api)
            .request(
                id = photoId,
                tagIds = commonState.selectedTagIds ?: listOf(),
                refererPhotoIds = commonState.referencePhotos?.map { it.photoId } ?: listOf(),
                monitorIds = commonState.monitors.orEmpty(),
                appliedMonitorIds = commonState.appliedMonitors.orEmpty(),
            )

        return@rxSingle response
      }

      // The response is dropped by toCompletable; only successful completion matters, and that
      // triggers onPostCompleted, while errors go to subscriber().
      x.compose(controller.progressMonitor.progressSingle())
          .compose(controller.progressDialog())
          .toCompletable()
          .doOnCompleted { onPostCompleted() }
          .subscribe(subscriber())
    }
  }

  private fun onPostCompleted() {
    // The photo id is read again from the intent rather than passed in from onClickDone.
    val photoId = intent.getStringExtra("pid").let { PhotoId(it!!) }

    PhotoTagUpdatedEvents.post(
        broadcaster,
        photoId,
    )

    finish()
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Every result is also passed to the controller, which receives the same request and result
    // codes.
    controller.onActivityResult(requestCode, resultCode, data)
  }
}

/**
 * Yields the response body, which the caller in onCreate asserts non-null with body!!.
 */
private fun load(activity: Activity, photoId: PhotoId): Single<PhotoEditScreenBody> =
    rxSingle {
      val result = GetPhotoUpdateScreen(activity.api)
          .request(photoId)

      result.body
    }
