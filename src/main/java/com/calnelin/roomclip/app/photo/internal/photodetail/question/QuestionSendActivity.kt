/*
 * Shows a photo's images so the user can mark an area on one and send a question about it.
 * onCreate reads the photo id from the intent extras that open puts there, wires the adapters and
 * listeners, then observes initialLoad, whose screen response fills the markers, main image,
 * thumbnails and history items. Picking a thumbnail redraws the markers and main image for that
 * image. questionItemLocation is written by the pointing view's listener and read by sendQuestion,
 * which posts the form, broadcasts the creation event and closes the screen.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.app.ProgressDialog
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoQuestionCreatedEvents
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityQuestionSendBinding
import com.calnelin.roomclip.generated.api.GetQuestionAskingScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostQuestionAskingForm
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.launch

class QuestionSendActivity : RcActivity() {
    private val scope by foregroundScopes()
    private lateinit var binding: ActivityQuestionSendBinding
    private lateinit var photoId: PhotoId
    private lateinit var historyItemsAdapter: HistoryItemsAdapter
    private lateinit var questionItemLocation: RectF
    /**
     * The lambda reads photoId, which is only assigned in onCreate, so the request must not run
     * before that assignment.
     */
    private val initialLoad = InitialLoad(scope) {
        GetQuestionAskingScreen(api).request(photoId)
    }

    /**
     * The dialog cannot be cancelled, so the user cannot act again while the post is running.
     */
    private fun sendQuestion(photoId: PhotoId, imageOrdinal: Int) {
        val sendingDialog = ProgressDialog(this@QuestionSendActivity, R.style.Rc_Theme_Dialog_Progress).also {
            it.setMessage(getString(R.string.SENDING))
            it.setCancelable(false)
            it.show()
        }
        scope.launch {
            try {
                // The RectF's right and bottom edges become a width and height, e.g. left 0.2 and
                // right 0.5 give width 0.3.
                PostQuestionAskingForm(api).request(
                        photoId = photoId,
                        locationArea = PostQuestionAskingForm.LocationArea(
                                left = questionItemLocation.left.toDouble(),
                                top = questionItemLocation.top.toDouble(),
                                width = questionItemLocation.width().toDouble(),
                                height = questionItemLocation.height().toDouble()
                        ),
                        commentText = getString(R.string.QUESTION_SEND_POST_COMMENT_FIXED_PHRASE),
                        ordinal = imageOrdinal
                )
            } finally {
                // The finally block dismisses the dialog even when the request throws, but the
                // exception still propagates, so the event post and finish below only run after a
                // successful request.
                sendingDialog.dismiss()
            }
            PhotoQuestionCreatedEvents.post(broadcaster, photoId)
            finish()
        }
    }

    private fun setHistoryItems(takerName: String, items: List<HistoryItem>) {

        // The subheader title is formatted with the taker's name from the screen response.
        binding.historyItems.subHeader.title = getString(R.string.QUESTION_SEND_HISTORY_ITEMS_TITLE, takerName)
        // An empty list switches the section to its no-items state.
        binding.historyItems.setHasItems(items.isNotEmpty())

        historyItemsAdapter.setItems(items)
        // The whole list is redrawn because setItems replaces every item.
        historyItemsAdapter.notifyDataSetChanged()
    }

    private fun setMainImage(image: Image) {
        // The first element of the screen size is used as the display width for loading the image.
        val displayWidth = DeviceUtils.getScreenSize(this)[0]
        binding.mainImage.setImage(imageLoader.from(image, displayWidth).onRequestSuccess {
            // The marker and pointing overlays only become visible once an image has loaded, so
            // they never float over an empty area.
            binding.alreadyAskedQuestionsView.visibility = View.VISIBLE
            binding.itemLocationPointingView.visibility = View.VISIBLE
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_send)
        // The cast throws if the extra is missing, so this screen has to be started through open.
        photoId = intent.getSerializableExtra(INTENT_PHOTO_ID) as PhotoId

        val tracker = QuestionSendActionTracker(photoId, pageTypes.mainPage())


        historyItemsAdapter = HistoryItemsAdapter(this, photoId, tracker.historyItems)

        // The starting selection is copied from the pointing view, so a send without any touch
        // still posts a valid area.
        questionItemLocation = RectF(
                binding.itemLocationPointingView.selectionLeft,
                binding.itemLocationPointingView.selectionTop,
                binding.itemLocationPointingView.selectionRight,
                binding.itemLocationPointingView.selectionBottom
        )

        binding.itemLocationPointingView.setOnSelectListener {
            questionItemLocation = it
        }
        binding.itemLocationPointingView.setTracker(tracker.pointingArea)

        // Runs for the chosen thumbnail; an image with null question coordinates maps to an empty
        // marker list.
        val imageThumbnailsAdapter = ImageThumbnailsAdapter(this, tracker.photoImages) { photoImage ->
            val coordinates: List<AlreadyAskedQuestionMarker.MarkerData> = photoImage.questionCoordinates
                    ?.map { coordinate ->
                        AlreadyAskedQuestionMarker.MarkerData(coordinate.centerX, coordinate.centerY)
                    }
                    ?: emptyList()
            binding.alreadyAskedQuestionsView.createMarkers(coordinates)

            setMainImage(photoImage.image)
        }
        with(binding.imageThumbnails) {
            // Change animations are turned off.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            layoutManager = LinearLayoutManager(this@QuestionSendActivity, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = imageThumbnailsAdapter
        }
        with(binding.historyItems.recyclerView) {
            // A four-column grid with scrolling disabled, since the list sits inside the outer
            // scroll view.
            layoutManager = ScrollDisabledLayoutManager.createGrid(this@QuestionSendActivity, 4)
            setHasFixedSize(true)
            adapter = historyItemsAdapter
            // Not focusable, so the grid does not take focus inside the scroll view.
            isFocusable = false
        }
        binding.setOnClickSend(tracker.sendButton.onClick {
            // The ordinal of the selected thumbnail tells the server which of the photo's images
            // the area belongs to.
            val selectedImage = imageThumbnailsAdapter.getSelectedImage()
            sendQuestion(photoId, selectedImage.ordinal)
        })

        // first() requires the response to contain at least one image; that first image is shown
        // and selected initially.
        initialLoad.observe(this) { response ->
            val mainImage = response.photoImages.first()

            binding.alreadyAskedQuestionsView.createMarkers(
                    mainImage.questionCoordinates
                            ?.map { coordinate ->
                                AlreadyAskedQuestionMarker.MarkerData(coordinate.centerX, coordinate.centerY)
                            }
                            ?: emptyList()
            )

            setMainImage(mainImage.image)

            // The main image is passed so the adapter starts with it selected.
            imageThumbnailsAdapter.setImages(response.photoImages, mainImage)

            // Null history items become an empty list, which shows the no-items state.
            setHistoryItems(
                    takerName = response.takerName,
                    items = response.historyItems
                            ?.map { itemHistoryItem ->
                                QuestionSendActivity.HistoryItem(
                                        itemHistoryItem.itemId,
                                        itemHistoryItem.image
                                )
                            }
                            ?: emptyList()
            )
        }
        // The loading layout follows initialLoad's progress on this screen.
        binding.loadingLayout.bind(initialLoad, this)

        // Safe drawing padding is applied to the scroll view on every side except the top.
        binding.scrollView.safeDrawingViewPadding(top = false)
    }

    /**
     * Each view and section named here is a tracking point under "QuestionSend" for this photo.
     */
    private class QuestionSendActionTracker(photoId: PhotoId, parent: AbstractActionTracker.Delegate): AbstractActionTracker("QuestionSend", photoId, parent) {
        val pointingArea = view("pointing_area")
        val sendButton = view("send_button")

        val historyItems = section("history_items")
        val photoImages = section("photo_images")
    }

    companion object {
        private const val INTENT_PHOTO_ID = "photo_id"

        /**
         * The photo id is stored under the same key that onCreate reads back.
         */
        fun open(photoId: PhotoId): OpenAction {
            val bundle = Bundle().apply {
                putSerializable(INTENT_PHOTO_ID, photoId)
            }
            return OpenAction.of(QuestionSendActivity::class.java, bundle)
        }
    }

    /**
     * Pairs an item id with its image for the history grid.
     */
    data class HistoryItem(
            val itemId: ItemId,
            val image: Image
    )

}
