/*
 * Drives the photo posting screen for a saved draft. It loads the draft and screen data, then
 * shows a stack of the draft's photos, a comment box and the tag editor, keeps the draft updated
 * during edits, and uploads when the post button is pressed. Loading runs through InitialLoad,
 * whose result is picked up by a snapshot flow that builds one EditTagCommonState and calls
 * initViews. That state is shared by the tag controller, the draft-sync jobs and postPhoto. After
 * a successful upload the draft is deleted and the item-add screen opens with request code 6324;
 * its result sends the user to MainActivity.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.DraftData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonPageTracker
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagCommonState
import com.calnelin.roomclip.app.photo.internal.post.edittag.EditTagViewController
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.RcPreferences
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.generated.api.DraftId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostPhotoForm
import com.calnelin.roomclip.generated.api.PostPhotoUploadScreen
import com.calnelin.roomclip.generated.tracking.PhotoPostPageTracker
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.LoadingLayout
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Draws the photos overlapping, iterating in reverse so the first photo is emitted last. Each step
 * back moves the image down 8dp, makes it 16dp narrower and gives it a darker overlay.
 */
@Composable
private fun StackedImages(
    photos: List<DraftData.Photo>,
    loadBitmap: suspend (DraftData.Photo, maxSize: Int) -> ImageBitmap?,
) {
    photos.reversed().forEachIndexed { index2, photo ->
        /**
         * UIで使う順番
         * 全体が1-indexedなので1引き
         */
        val position = photos.size - index2
        // Example with three photos: index2 0 is the third photo, with position 3 and
        // invertedIndex 2, so it sits at start 0, top 16dp, width 48dp, with alpha 0.3. The first
        // photo gets invertedIndex 0, start 16dp, top 0, the full 80dp width and no overlay.
        val invertedIndex = position - 1
        // ぼかしのopacity, 最後の1枚はぼかしなし
        val whiteBlurAlpha = when (invertedIndex) {
            // An invertedIndex of 4 or more falls to else and gets alpha 0.
            1 -> 0.2f
            2 -> 0.3f
            3 -> 0.4f
            else -> 0f
        }
        val photoIndexDescription = stringResource(R.string.CD_PHOTO_POST_THUMBNAIL, position)
        val photoSize = 80.dp
        val shift = 8.dp
        Box(
            modifier = Modifier
                .padding(start = shift * index2, top = shift * invertedIndex)
                .width(photoSize - 16.dp * invertedIndex)
        ) {
            LazyLoadImage(
                null,
                photoIndexDescription,
                { maxSize: Int -> loadBitmap(photo, maxSize) },
                Modifier.fillMaxSize()
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = whiteBlurAlpha))
            )
        }
    }
}

internal class PostViewActivity : RcActivity(),
	DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

	companion object {
		/**
		 * Both ids travel as serializable extras, and itemId may be null; onCreate reads them back
		 * with the same keys.
		 */
		fun open(draftId: DraftId, itemId: ItemId?) = OpenAction.of(
			PostViewActivity::class.java,
			bundleOf("draft_id" to draftId, "item_id" to itemId)
		)
	}

	private val foregroundScope by foregroundScopes()
	/**
	 * Assigned early in onCreate; initViews, postPhoto and onActivityResult all rely on it.
	 */
	private lateinit var controller: EditTagViewController

	internal val draftManager = DraftManager(this)

	/**
	 * Set from the intent in onCreate before the initial load starts, so the draft-sync jobs can
	 * read it.
	 */
	internal lateinit var draftId: DraftId
	internal var itemId: ItemId? = null

	/**
	 * Forwarded to MainActivity in moveToTimeline, and null if it was never set.
	 */
	var afterPhotoPostModalData: PostPhotoForm.AfterPhotoPostModal? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Keeps the keyboard hidden when the screen opens, even though the screen contains a
		// comment field.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		setContentView(R.layout.postview_activity)
		requireViewById<View>(R.id.scrollView1).safeDrawingViewPadding(top = false)

		val tracker = PhotoPostPageTracker(pageTypes.mainPage())

		// The controller's tracker maps each tag section to the matching element of the page
		// tracker, using at for indexed items.
		controller = EditTagViewController(
			this, EditTagCommonPageTracker(
				newTagButton = tracker.newTagButton,
				newReferenceButton = tracker.newReferenceButton,
				placeTags = tracker.placeTags::at,
				otherTags = tracker.otherTags::at,
				references = tracker.references::at,
				monitors = tracker.monitors::at,
				appliedMonitors = tracker.appliedMonitors::at
			)
		)

		// The cast fails if the draft id extra is missing. item_id uses as?, so a missing value
		// becomes null.
		draftId = intent.getSerializableExtra("draft_id") as DraftId
		itemId = intent.getSerializableExtra("item_id") as? ItemId

		// 下書きと [PostPhotoUploadScreen] からデータを取得して画面を表示する。
		val initialLoad = InitialLoad(foregroundScope) {
			val draft = draftManager.getDraft(draftId)

			// 配置情報の tag ID はここで除外。
			val tagIds = draft.tagIds.orEmpty()
			// Place tag ids are left out of this request. They are rebuilt locally by PlaceTags
			// from the draft's full tag list, which keeps at most one of them.
			val placeTagIds = PostPhotoUploadScreen(api)
				.request(
					tagIds.filterNot { PlaceTags.include(it) },
					draft.monitorIds.orEmpty(),
					draft.appliedMonitorIds.orEmpty(),
					draft.eventId
				).body
			(placeTagIds to draft)
		}

		// Runs once the load produces a value, since filterNotNull skips the empty state. The
		// state built here is the single instance shared by the views and postPhoto.
		snapshotFlow { initialLoad.valueOfInitialLoad }
			.filterNotNull()
			.onEach { (placeTagIds, draft) ->
				val initialState = EditTagCommonState(
					placeTagIds,
					PlaceTags(this@PostViewActivity)
						.extractPlaceTags(draft.tagIds ?: listOf(), false),
					draft.refererPhotos
						?.map(DraftData.RefererPhoto::toPhotoInfo).orEmpty()
				)
				// initViews suspends while its draft-sync jobs run, so this handler does not
				// return while those collectors are active.
				initViews(draft, placeTagIds, initialState, tracker)
			}
			.launchIn(foregroundScope)

		val loadingLayout = requireViewById<LoadingLayout>(R.id.loading_layout)
		loadingLayout.bind(initialLoad, this)

		// Registered here and removed in onDestroy.
		ApplicationBroadcastManager.getInstance()
			.registerDefinitiveSignUpCompletedBroadcastReceiver(this)
	}

	override fun onDefinitiveSignUpCompleted() {
	}

	private suspend fun initViews(
		draft: DraftData,
		placeTagIds: PhotoEditScreenBody,
		initialState: EditTagCommonState,
		tracker: PhotoPostPageTracker
	) {
		// coroutineScope waits for the sync jobs launched inside it, and those jobs collect
		// snapshot flows that never finish on their own.
		coroutineScope {
			initPhotos(draftManager, draft)
			initEditTagView(this, placeTagIds, initialState)

			// The returned state is read at click time, so the post uses the latest text even if
			// the debounced draft write has not happened yet.
			val commentState = initCommentInput(this, draft)

			val postButton = requireViewById<Button>(R.id.post_button)
			postButton.setOnClickListener(tracker.doneButton.onClick { v ->
				val comment = commentState.value
				postPhoto(v, comment, initialState)
			})
		}
	}

	/**
	 * CLEAR_TOP brings an existing MainActivity forward and closes the activities stacked above
	 * it; the extras tell it that a photo was just posted.
	 */
	private fun moveToTimeline() {
		val intent = Intent(this@PostViewActivity, MainActivity::class.java).apply {
			putExtra("has_just_taken_photo_flag", true)
			putExtra("after_photo_post_modal_data", afterPhotoPostModalData)
			flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		}
		startActivity(intent)
	}

	private fun onSuccessPostingPhoto(
		photoId: PhotoId,
		comment: String,
		tagNames: List<String>
	) {
		// 6324 is the request code that onActivityResult matches to move on to the timeline. The
		// boolean tells the item screen whether an item id came with the intent.
		ItemOpenActions.openItemAddActivityForNewPhoto(
			photoId, 6324, itemId != null
		).execute(this)
	}

	private fun postCountUp() {
		val preferences: RcPreferences = UserActionPreferences(this)
		// A missing count reads as 0, so the first post stores 1.
		val newPostCount = preferences.get(UserActionPreferences.Key.PHOTO_POST_COUNT, 0) + 1
		preferences.set(UserActionPreferences.Key.PHOTO_POST_COUNT, newPostCount)
	}

	private fun postPhoto(v: View, comment: String?, state: EditTagCommonState) {
		// Ignores taps while an upload is running, then lets the controller validate the
		// selection; a null selectedTagIds also stops the post.
		if (controller.progressMonitor.isInProgress) return

		if (!controller.validateForPosting(v)) return

		val tagIds = state.selectedTagIds ?: return
		val draftManger = DraftManager(this)
		val customEventLogger = LocalServices.get(this).customEventLogger
		// rxSingle wraps the suspend upload so the controller's progress monitor and dialog can
		// attach to it. If await throws, the lines after it do not run and the draft is kept.
		foregroundScope.launch {
			val upload = rxSingle {
				upload(
					customEventLogger, draftManger, state, tagIds, comment
				)
			}
			val photoId = upload.compose(controller.progressMonitor.progressSingle())
				.compose(controller.progressDialog())
				.await()

			// The draft is removed only after the upload has succeeded.
			draftManger.delete(draftId)

			onSuccessPostingPhoto(photoId, comment ?: "", state.selectedTagNames)
			postCountUp()
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The tag controller gets the first chance at every result. After that, the item-add
		// result with request code 6324 leads to the timeline whatever its result code.
		if (controller.onActivityResult(requestCode, resultCode, data)) {
			return
		}
		if (requestCode == 6324) {
			moveToTimeline()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
	}

	private suspend fun initPhotos(
		draftManger: DraftManager,
		draft: DraftData
	) {
		coroutineScope {
			val photosView = requireViewById<ComposeView>(R.id.photos)

			photosView.setContent {
				// remember keeps one loader per DraftManager across recompositions, and each
				// request asks for a square of maxSize by maxSize.
				StackedImages(draft.photos, remember(draftManger) {
					{ photo, size -> readBitmap(draftManger, photo, IntSize(size, size)) }
				})
			}
		}
	}

	private fun initCommentInput(
		scope: CoroutineScope,
		draft: DraftData
	): State<String> {
		val commentEditText = requireViewById<EditText>(R.id.caption_edittext)
		val commentState = mutableStateOf("")

		// The listener is attached before setText, so the draft's saved comment also fills the
		// state.
		commentEditText.doOnTextChanged { text, _, _, _ ->
			commentState.value = text.toString()
		}
		commentEditText.setText(draft.comment)

		// Edits reach the draft once typing has paused for 1s, and an empty comment is stored as
		// null. The initial text is also written back once.
		scope.launchDraftSync(
			snapshotFlow { commentState.value }.debounce(1000),
			{ comment ->
				copy(comment = comment.ifEmpty { null })
			})

		return commentState
	}

	private fun initEditTagView(
		scope: CoroutineScope,
		placeTagIds: PhotoEditScreenBody,
		initialState: EditTagCommonState
	) {
		// Each snapshot flow below emits the current value first and then again whenever that
		// field of the shared state changes, writing it into the matching draft field.
		controller.initViews(initialState, placeTagIds)

		scope.launchDraftSync(snapshotFlow { initialState.selectedTagIds }) { tagIds ->
			copy(tagIds = tagIds)
		}
		scope.launchDraftSync(snapshotFlow { initialState.appliedMonitors }) { monitorIds ->
			copy(appliedMonitorIds = monitorIds)
		}
		scope.launchDraftSync(snapshotFlow { initialState.monitors }) { monitorIds ->
			copy(monitorIds = monitorIds)
		}
		scope.launchDraftSync(snapshotFlow { initialState.referencePhotos }) { referencePhotoInfo ->
			copy(refererPhotos = referencePhotoInfo?.map { it.toRefererPhoto() })
		}
	}

	/** Writes each value of the flow into the draft being edited, through updateDraft. */
	private suspend fun <T> Flow<T>.syncDraft(activity: PostViewActivity, updateDraft: DraftData.(T) -> DraftData) =
		collect { value -> DraftManager(activity).updateDraftInfo(activity.draftId) { it.updateDraft(value) } }

	/**
	 * Each call starts one collector in the given scope, so it lives as long as that scope. For
	 * every value, a fresh DraftManager updates the draft at draftId.
	 */
	private fun <T> CoroutineScope.launchDraftSync(
		flow: Flow<T>,
		updateDraft: DraftData.(T) -> DraftData
	) {
		launch {
			flow.syncDraft(this@PostViewActivity, updateDraft)
		}
	}
}
