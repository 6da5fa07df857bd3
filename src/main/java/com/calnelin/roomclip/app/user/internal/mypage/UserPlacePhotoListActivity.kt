/*
 * Shows one user's photos under a place tag as a paged grid. The owner can pick the tag's cover
 * photo in edit mode, and a camera button hides on downward scroll and returns on upward scroll.
 * onCreate reads the extras and builds the Adapter. Scrolling feeds loadPage, which appends
 * through addPhotos. Refresh and the first load go through reloadPage, which replaces the list
 * through updatePhotos and resets the pager. Every Adapter state change rebuilds the entry list
 * and diffs it. A cover pick sends a PUT request and marks the photo selected locally at once.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calnelin.roomclip.app.user.external.CoverPhotoOfTagUpdatedEvents
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.MyRoomCoveredPhotoPutHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.MyRoomCoveredPhotoPutHttpResultDto
import com.calnelin.roomclip.models.logics.async.MyRoomCoveredPhotoPutHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import rx.Single
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.GetUserPagePlaceTagPhotosApi
import com.calnelin.roomclip.common.design.NoContentsViewHolder
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.design.image.initAsImageList
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.design.loading.resetPage
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.databinding.UserPlacePhotoBinding
import com.calnelin.roomclip.databinding.UserPlacePhotoListBinding
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.grid.PositionConversion
import com.calnelin.roomclip.models.dtos.params.PlaceTagPhotoListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.PlaceTagPhotoListHttpResultDto
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity
import com.calnelin.roomclip.models.logics.async.PlaceTagPhotoListHttpAsyncTask
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import java.io.Serializable

/**
 * Slides the container in from below or out downward over 200 ms. When hiding, the GONE change is
 * posted at 300 ms, which lands after the 200 ms slide has finished.
 */
private fun animateCameraButtonContainer(container: LinearLayout, showing: Boolean) {
  if (!showing) {
    // そろそろ消えるな、というタイミングで GONE にする
    Handler().postDelayed({ container.visibility = View.GONE }, 300)
  }

  // Set before animating so the slide-in is visible, and so a hiding container stays drawn until
  // the delayed GONE runs.
  container.visibility = View.VISIBLE

  // Y values are multiples of the container's own height. Showing moves it from 4 heights below up
  // to its place, and hiding moves it from its place to 2 heights below.
  val animation = if (showing) TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 4f,
    Animation.RELATIVE_TO_SELF, 0f
  ) else TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 2f
  )

  animation.duration = 200
  animation.interpolator = AccelerateInterpolator()
  animation.setAnimationListener(
    object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        // The cast requires the container's layout params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException.
        val layoutParams = container.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0
        container.layoutParams = layoutParams
      }

      override fun onAnimationEnd(animation: Animation) {
        // 特に何もしない
      }

      override fun onAnimationRepeat(animation: Animation) {
        // 特に何もしない
      }
    }
  )
  // Keeps the end position after the animation, so a hidden container stays off-screen until GONE
  // is applied.
  animation.fillAfter = true

  container.startAnimation(animation)
}

/**
 * Encodes a token from the three integer ids, then sends the cover PUT with covered set to 1. Each
 * result the task emits posts CoverPhotoOfTagUpdatedEvents.
 */
private fun changeCoverPhotoOfTag(tagId: TagId, photoId: PhotoId, context: Activity, userId: UserId): Single<MyRoomCoveredPhotoPutHttpResultDto> {
  val userIdInt = userId.convertToIntegerValue()
  val photoIdInt = photoId.convertToIntegerValue()
  val tagIdInt = tagId.convertToIntegerValue()

  // The request is built inside flatMap because it needs the encoded token; a failed encode means
  // no request is sent.
  return ApiTokenUtils.createMyRoomCoveredPhotoPutToken(userIdInt, photoIdInt, tagIdInt).tryEncode(RcApplication.get(context)).flatMap {
    val params = MyRoomCoveredPhotoPutHttpRequestDto().apply {
      this.setUserId(userIdInt)
      this.setPhotoId(photoIdInt)
      this.setTagId(tagIdInt)
      this.setCovered(1)
      this.setToken(it)
    }
    val async = MyRoomCoveredPhotoPutHttpAsyncTask(context)
    // The event is posted only when the task emits a result, so a failed request posts nothing.
    return@flatMap async.asObservable(params).doOnNext { CoverPhotoOfTagUpdatedEvents.post(context.broadcaster, Unit) }.toSingle()
  }
}

class UserPlacePhotoListActivity : RcActivity(true) {
    /**
     * Whether the camera button is currently shown. openCamera ignores taps while this is false.
     */
    private var showCamera: Boolean = true

    /**
     * Activity-side copy of the edit flag; toggleEditMode flips it and passes it to the adapter.
     */
    private var isEditMode: Boolean = false

    private lateinit var tagId: TagId
    private lateinit var userId: UserId
    /**
     * The signed-in user. It is compared with userId to enable owner-only controls and is sent as
     * the user in cover changes.
     */
    private lateinit var loginUserId: UserId
    private lateinit var binding: UserPlacePhotoListBinding

    private lateinit var adapter: Adapter

    /**
     * A null anchor fetches the first page. Otherwise the anchor is the last photo id from the
     * previous page, as produced by readDto.
     */
    private fun loadData(pageAnchor: Int?): Single<PlaceTagPhotoListHttpResultDto> {
        val params: PlaceTagPhotoListHttpRequestDto = PlaceTagPhotoListHttpRequestDto()
        params.setTagId(tagId.convertToIntegerValue())
        params.userId = userId.convertToIntegerValue()
        params.setPageAnchor(pageAnchor)

        return PlaceTagPhotoListHttpAsyncTask(this)
            .asObservable(params)
            .map {
                validateResult(it)
            }.toSingle()
    }

    private fun validateResult(
        result: PlaceTagPhotoListHttpResultDto,
    ): PlaceTagPhotoListHttpResultDto {
        if (result.isSucceeded) {
            return result
        }
        // An unsuccessful result is thrown inside map, so it reaches subscribers as an error
        // instead of as data.
        val message = if (result.error == null) "" else result.error.message
        throw RuntimeException("Unexpected result : $message")
    }

    /**
     * Holds the next page key as a String; reloadPage resets it from the first page's result.
     */
    private val pager = Pager<String>()

    /**
     * The page key is a photo id in text form and is parsed back to Int. The Page returned by
     * addPhotos gives the pager its next key.
     */
    private fun loadPage(page: String) = loadData(page.toInt()).map { adapter.addPhotos(it) }

    private sealed class Entry : RecyclerViewItem {

        class Photo(
            val photoImage: PhotoImage,
            val isSelected: Boolean,
            val isEditMode: Boolean,
        ) : Entry() {
            /**
             * The photo id is the identity, while itemState also includes selection and edit mode
             * for the diff in setEntries.
             */
            override val itemIdentifier: Any get() = photoImage.photoId

            override val itemState: Any get() =
                listOf(photoImage.photoId, isSelected, isEditMode)
        }

        /**
         * Single objects for the "more" row and the empty placeholder.
         */
        object Next : Entry(), RecyclerViewItem.Unique

        object NoPhoto : Entry(), RecyclerViewItem.Unique
    }

    class PhotoImage(
        val photoId: PhotoId,
        val image: ImageLoadInfo,
    ) {
        constructor(entity: PhotoBasicInfoEntity) : this(
            PhotoId(entity.photoId.toInt()),
            entity.toImageLoadInfo()
        )
    }

    /**
     * Builds rows from photos, hasNext, coveredPhotoId and isEditMode; every change to these goes
     * through updateEntries.
     */
    private inner class Adapter(
        private val activity: Activity,
        private var coveredPhotoId: PhotoId
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var entries: List<Entry> = emptyList()

        private var photos: List<PhotoImage> = emptyList()

        private var hasNext = false

        private var isEditMode = false

        /**
         * The next key is the last photo's id unless the result is last or empty. For example, ids
         * 10, 9, 8 with isLast false give the key "8".
         */
        private fun readDto(dto: PlaceTagPhotoListHttpResultDto)
                : Pair<List<PhotoImage>, Page<String>> {
            val entities = dto.photoEntityList
            val photos = entities.map { PhotoImage(it) }
            val lastPhoto = photos.lastOrNull()
            val page = Page.of(
                if (dto.isLast || lastPhoto == null) {
                    // nullの場合は「もっとみる」も表示されなくなる（無限ロードにはならないようにされる）
                    null
                } else {
                    lastPhoto.photoId.value.toString()
                }
            )
            return Pair(photos, page)
        }

        private fun setCoveredPhotoId(coveredPhotoId: PhotoId) {
            // Skips the rebuild when the cover is unchanged.
            if (this.coveredPhotoId == coveredPhotoId) {
                return
            }
            this.coveredPhotoId = coveredPhotoId
            updateEntries()
        }

        private fun setEntries(newEntries: List<Entry>) {
            val oldEntries = entries
            // The field is replaced before doUpdate so adapter callbacks made during the update
            // read the new list.
            entries = newEntries
            RecyclerViewItem.doUpdate(this, oldEntries, newEntries)
        }

        /**
         * No photos yields only NoPhoto, with no Next row even when hasNext is set. Otherwise
         * there is one Photo row per photo, plus Next at the end. For example, 3 photos with
         * hasNext give 4 rows.
         */
        private fun updateEntries() {
            setEntries(
                if (photos.isEmpty()) {
                    listOf(Entry.NoPhoto)
                } else {
                    photos.map {
                        Entry.Photo(
                            it,
                            it.photoId == coveredPhotoId,
                            isEditMode
                        )
                    } + (if (hasNext) listOf(Entry.Next) else emptyList())

                }
            )
        }

        fun addPhotos(resultDto: PlaceTagPhotoListHttpResultDto)
                : Page<String> {
            val (photos, page) = readDto(resultDto)
            // Appends the page as is; ids already loaded are not filtered out.
            this.photos += photos
            this.hasNext = page.next != null
            updateEntries()
            return page
        }

        fun updatePhotos(resultDto: PlaceTagPhotoListHttpResultDto)
                : Page<String> {
            val (photos, page) = readDto(resultDto)
            // Replaces all loaded photos; used by reloadPage.
            this.photos = photos.toList()
            this.hasNext = page.next != null
            updateEntries()
            return page
        }

        override fun getItemCount(): Int = this.entries.size

        /**
         * These type numbers must match the branches in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val entry = this.entries[position]
            return when (entry) {
                is Entry.Photo -> 0
                is Entry.Next -> 1
                is Entry.NoPhoto -> 2
            }
        }

        /**
         * Photo rows map to their own position and other rows map to null. Photos always come
         * first, so a row's position equals its index in photos.
         */
        fun getPositionConversion() = PositionConversion {
            val entry = this.entries[it]
            when (entry) {
                is Entry.Next -> null
                is Entry.Photo -> it
                is Entry.NoPhoto -> null
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : RecyclerView.ViewHolder = when (viewType) {
            0 -> UserPlacePhotoBinding.inflate(layoutInflater, parent, false)
                .let(BindingViewHolder.Companion::of)
            1 -> PagingViewHolder.create(activity)
            2 -> NoContentsViewHolder.create(activity, R.string.NO_PICS)
            else -> throw kotlin.IllegalStateException()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = this.entries[position]
            val binding = BindingViewHolder.binding(holder)
            // Only photo rows are bound here; Next and NoPhoto holders get no per-position data.
            if (binding is UserPlacePhotoBinding && entry is Entry.Photo) {
                val photoId = entry.photoImage.photoId
                val image = entry.photoImage.image
                val isSelected = entry.isSelected
                val isEditMode = entry.isEditMode
                holder.itemView.isSelected = isSelected
                binding.setSelected(isSelected)
                binding.setEditMode(isEditMode)


                // In normal mode a tap opens the detail view with every loaded photo. In edit mode
                // a tap on an unselected photo makes it the cover. The current cover gets no
                // listener.
                val onClickListener: View.OnClickListener? =
                    if (isEditMode == false) {
                        View.OnClickListener { openPhoto(photoId, this.photos) }
                    } else if (isSelected == false) {
                        View.OnClickListener {
                            changeCoverPhotoOfTag(tagId, photoId, activity, loginUserId)
                                .subscribe(subscriber())
                            // Selection moves immediately without waiting for the request; the
                            // request's outcome goes to subscriber() and does not change selection
                            // here.
                            this.setCoveredPhotoId(photoId)
                        }
                    } else {
                        null
                    }
                binding.setOnClick(onClickListener)

                activity.imageLoader
                    .from(image, 320)
                    .run {
                        binding.placePhotoGridImage.setImage(this)
                    }

            }
        }

        fun setEditMode(isEditMode: Boolean) {
            // Skips the rebuild when the mode is unchanged.
            if (this.isEditMode == isEditMode) return
            this.isEditMode = isEditMode
            updateEntries()
        }
    }

    /**
     * Passes the ids of all loaded photos, the pager's current next key, and an API built from
     * this user and tag to the detail screen.
     */
    private fun openPhoto(photoId: PhotoId, list: List<PhotoImage>) {
        val photos = list.map { it.photoId.convertToIntegerValue() }
        val nextParameterOfThisAction = pager.next

        PhotoDetailOpenAction.createOpenAction(
            photoId,
            ArrayList(photos),
            nextParameterOfThisAction,
            GetUserPagePlaceTagPhotosApi(userId, tagId)
        )
            .execute(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras must be present; a missing one fails the cast and stops creation. tagId and
        // userId must be set before any loadData call.
        this.tagId = intent.getSerializableExtra("tag_id") as TagId
        this.userId = intent.getSerializableExtra("user_id") as UserId
        val coverPhotoId = intent.getSerializableExtra("cover_photo_id") as PhotoId
        loginUserId = UserId(UserDefault.getUserId(this))

        // Gates the edit button, the camera button, scroll hiding and the guidance flag.
        val isMyPlace = userId == loginUserId

        binding = DataBindingUtil.setContentView(this, R.layout.user_place_photo_list)

        adapter = Adapter(this, coverPhotoId)
        val positionConversion = adapter.getPositionConversion()
        binding.photoList.initAsImageList(positionConversion)
        binding.photoList.adapter = adapter
        binding.photoList.safeDrawingViewPadding(top = false)

        // 下にスクロールするとカメラボタンを隠し、上にスクロールすると再表示する
        binding.photoList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Visitors have no camera button, so scrolling does nothing for them.
                    if (isMyPlace.not()) {
                        return
                    }

                    // A downward step above 30 px hides the button and an upward step below -10 px
                    // shows it. Values in between, such as dy = 20, change nothing.
                    val down = dy > 30
                    if (down) {
                        setShowCamera(false)
                        return
                    }

                    val up = dy < -10
                    if (up) {
                        setShowCamera(true)
                        return
                    }
                }
            }
        )
        // Hands loadPage to the pager's scroll hook so later pages are fetched by key.
        binding.photoList.addOnScrollListener(
            pager,
            ::loadPage
        )

        // done is tied to the reload's unsubscription, so the refresh indicator is released
        // through that path.
        binding.refreshView.setOnRefresh { done ->
            reloadPage()
                .doOnUnsubscribe(done)
                .subscribe(subscriber())
        }

        binding.appBarTextButton.isVisible = isMyPlace
        binding.appBarTextButton.setOnClickListener {
            toggleEditMode()
        }

        binding.cameraButtonContainer.isVisible = isMyPlace
        binding.cameraButtonContainer.safeDrawingViewPadding(top = false)
        binding.setOnClickCamera {
            openCamera()
        }
        // The guidance flag is read from preferences only for the owner.
        if (isMyPlace) {
            val state = SharedPreferencesManager(this)
            binding.setShowCameraGuidance(state.showPlaceTagCameraGuidanceFlag)
        }

        // The first page load goes through initialLoad with the loading layout.
        reloadPage().initialLoad(binding.loadingLayout)
            .subscribe(subscriber())
    }

    private fun toggleEditMode() {
        isEditMode = isEditMode == false
        if (isEditMode) {
            binding.appBarTextButton.setText(R.string.DONE)
            binding.photoList.setBackgroundResource(R.color.edit_mode_back)
        } else {
            binding.appBarTextButton.setText(R.string.EDIT)
            // Resource 0 clears the edit-mode background.
            binding.photoList.setBackgroundResource(0)
        }
        adapter.setEditMode(isEditMode)
    }

    private fun openCamera() {
        // Ignores taps while the button is hidden or sliding out.
        if (showCamera == false) return
        val state = SharedPreferencesManager(this)
        val action = PhotoPickerOpenAction.open(listOf(tagId))
        action.execute(this)

        // Opening the camera once turns the guidance off in preferences, so it stays off on later
        // visits.
        state.showPlaceTagCameraGuidanceFlag = false
        binding.setShowCameraGuidance(false)
    }

    /**
     * Fetches the first page with a null anchor, replaces the photos, and resets the pager with
     * the returned Page, exposed as a Completable.
     */
    private fun reloadPage() =
        loadData(null).map { adapter.updatePhotos(it) }.resetPage(
        pager
    ).toCompletable()

    private fun setShowCamera(showCamera: Boolean) {
        // The guard stops every scroll event from restarting the animation.
        if (this.showCamera == showCamera) {
            return
        }
        this.showCamera = showCamera
        animateCameraButtonContainer(binding.cameraButtonContainer, showCamera)
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate; the ids are put through the
         * Serializable overload.
         */
        fun open(context: Context, tagId: TagId, coverPhotoId: PhotoId, viewedUserId: UserId) {
            val intent = Intent(context, UserPlacePhotoListActivity::class.java).apply {

                putExtra("user_id", viewedUserId)
                putExtra("tag_id", tagId)
                putExtra("cover_photo_id", coverPhotoId)

            }
            context.startActivity(intent)
        }
    }
}
