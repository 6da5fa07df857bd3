/*
 * Shows the filtered photo from the current post session, loads tag suggestions for the upload
 * screen, and posts the photo with its caption, tags, monitors and Twitter choice. A successful
 * post broadcasts the new photo id, can tweet it, deletes the local image file, records a count
 * and the upload time, and opens the item-add screen. When that screen returns, the user is sent
 * to the timeline. Twitter authorization is a two-step OAuth exchange: startTwitterAuthorize
 * stores a request token and opens the browser, and onNewIntent later trades the callback verifier
 * for an access token using that stored token. The Twitter button's tag (1 or 0) is the shared
 * on/off state read by the click handler, postPhoto and snsShare.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.generated.GetPhotoUploadScreen
import com.calnelin.roomclip.generated.MonitorId
import com.calnelin.roomclip.generated.PhotoUploadScreenBody
import com.calnelin.roomclip.generated.TagId
import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.infrastructure.apiref.Function
import rx.Single
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import com.facebook.appevents.AppEventsLogger
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.system.external.AppsFlyerEvent
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.UserActionSharedPreferences
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.apiref.Content
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.external.FuncUtils
import com.calnelin.roomclip.common.external.TwitterAccountManager
import com.calnelin.roomclip.common.external.TwitterUtils
import com.calnelin.roomclip.common.image.ImageDestination
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.CrashReporting
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.BaseFragmentActivity
import com.calnelin.roomclip.controllers.activities.EditViewActivity
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.EventId
import com.calnelin.roomclip.generated.ItemId
import com.calnelin.roomclip.generated.PhotoFilter
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.generated.PostPhotoUploadForm
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.utils.GAUtils
import com.calnelin.roomclip.utils.PhotoProcessor
import com.calnelin.roomclip.utils.PostSession
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.StringUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils
import com.calnelin.roomclip.views.RcRootFrameLayout
import com.calnelin.roomclip.views.loading.LoadingLayout
import java.io.File
import java.io.Serializable
import twitter4j.Twitter
import twitter4j.TwitterException
import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken

/**
 * Each id list is sent as a bracketed integer string, so tag ids 5 and 7 become "[5, 7]" and an
 * empty list becomes "[]".
 */
internal fun load(tagIds : List<TagId>, appliedPlaceIds : List<MonitorId>, monitorIds : List<MonitorId>, activity : Activity) : Single<PhotoUploadScreenBody> {
    // Formats ids as "[1, 2, 3]"
    fun toList(v : List<AbstractIdValue>) = "[" + v.joinToString { it.convertToIntegerValue().toString() } + "]"

    // The built Param calls this function with the collected attributes, and it decodes the raw
    // GET response with the screen's DECODE_INFO.
    val sendParam = GetPhotoUploadScreen.Param(object : Function<AttributeMap, Single<GetPhotoUploadScreen.Response>> {
        override fun apply(param: AttributeMap): Single<GetPhotoUploadScreen.Response> {
            return ApiService.from(activity).request("GET", "/v1/1810/screens/photo_upload_screen", param).map { response ->
                Decodable.decode(GetPhotoUploadScreen.Response.DECODE_INFO, response)
            }
        }
    }).includingTagIds(GetPhotoUploadScreen.TagIdsParam(toList(tagIds)))
            .includingAppliedMonitorIds(GetPhotoUploadScreen.MonitorIdsParam(toList(appliedPlaceIds)))
            .includingMonitorIds(GetPhotoUploadScreen.MonitorIdsParam(toList(monitorIds)))

    // The request starts only when the returned Single is subscribed to, and only the response
    // body reaches the caller.
    return sendParam.build().map { it.body }
}

class ShareViewActivity : BaseFragmentActivity(), DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

    /**
     * Read from the post session in onCreate, used by postPhoto for the JPEG, and cleared in
     * onDestroy.
     */
    private var bmp: Bitmap? = null
    private lateinit var filterName: PhotoFilter
    private lateinit var editText: EditText
    /**
     * Written by startTwitterAuthorize's background task and read by onNewIntent. The verifier
     * exchange only works after a request token was stored in this same instance.
     */
    private var mRequestToken: RequestToken? = null
    private lateinit var mTwitter: Twitter
    private lateinit var twitterButton: ImageButton
    private lateinit var taggingInfo: TaggingInfo
    private lateinit var controller: ShareViewController

    /**
     * Serializable so it can travel as an intent extra. Every field is optional.
     */
    class TaggingInfo(
            val tagIds: IntArray? = null,
            val eventId: Int? = null,
            val itemId: Int? = null,
            val appliedMonitorId: MonitorId? = null,
            val monitorId: MonitorId? = null) : Serializable

    /**
     * Used both as the OAuth callback and as the prefix onNewIntent matches to recognize the
     * redirect.
     */
    private lateinit var mCallbackURL: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_share_view)

        val tracker = PageActionTracker(pageTypes.mainPage())
        controller = ShareViewController(this, tracker)

        try {
            // If the session has no bitmap for this source, the activity finishes before any other
            // field or view is set up.
            bmp = LocalServices.get(this)
                    .postSessionManager
                    .currentSession()
                    .get(intent.getParcelableExtra<PhotoProcessor>(SOURCE))
        } catch (e: PostSession.SessionNotFoundException) {
            finish()
            return
        }

        taggingInfo = intent.getSerializableExtra(TAGGING_INFO) as TaggingInfo

        (requireViewById<ImageView>(R.id.input_image)).setImageBitmap(bmp)
        editText = requireViewById(R.id.caption_edittext)

        mCallbackURL = "https://app.photoshare.example/twitter/" + TwitterAccountManager.ActionType.POST.uriPathName
        mTwitter = TwitterUtils.getTwitterInstance(this)

        // mTwitter is used only for the request/access token exchange, so it starts with no access
        // token. Tweets go through a fresh instance in snsShare.
        mTwitter.oAuthAccessToken = null

        val sp = SharedPreferencesManager(this)

        twitterButton = requireViewById(R.id.twitter_button) as ImageButton
        // The button starts on only if a token is stored and the saved preference is on.
        setTwitterPostButtonState(TwitterUtils.hasAccessToken(this) && sp.isTwitterPostOn)
        twitterButton.setOnClickListener(View.OnClickListener {
            // On with a token turns it off, and off with a token turns it on. With no token it
            // starts authorization, and the button stays off until successOAuth turns it on.
            if (twitterButton.tag == 1 && TwitterUtils.hasAccessToken(this)) {
                setTwitterPostButtonState(false)
            } else if (TwitterUtils.hasAccessToken(this)) {
                setTwitterPostButtonState(true)
            } else {
                startTwitterAuthorize()
            }
        })

        // Provisional users get no share options until onDefinitiveSignUpCompleted shows them
        // again.
        if (UserDefault.isProvisionalUser(this)) {
            @Suppress("DEPRECATION")
            requireViewById<View>(R.id.share_container).visibility = View.INVISIBLE
        }

        filterName = EditViewActivity.EffectMode.toPhotoFilter(intent.getStringExtra(EDIT_MODE))
        (requireViewById<RcRootFrameLayout>(R.id.root_layout)).setOnDoneListener(tracker.doneButton.onClick(View.OnClickListener { v -> postPhoto(v) }))

        // All tags go to the controller, but tags that PlaceTags includes are left out of the load
        // request. For example, ids [3, 40] with 40 a place tag send [3] to the server.
        val tags = taggingInfo.tagIds?.map { TagId(it) } ?: emptyList()
        val appliedTags = tags.filter { !PlaceTags.Companion.include(it) }
        val appliedMonitors = listOfNotNull(taggingInfo.appliedMonitorId)
        val act = load(appliedTags, appliedMonitors, listOfNotNull(taggingInfo.monitorId), this)

        val loadingLayout = requireViewById<LoadingLayout>(R.id.load_progress_layout)
        // The loading layout shows progress while the first tag load runs.
        controller.loadTags(act, tags, emptyList(), false)
                .compose(loadingLayout.initialLoad<Boolean>())
                .subscribe(subscriber<Boolean>())

        // Paired with unregisterReceivers in onDestroy.
        ApplicationBroadcastManager.getInstance().registerDefinitiveSignUpCompletedBroadcastReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        bmp = null
        val imageView = requireViewById<ImageView>(R.id.input_image)
        imageView?.setImageDrawable(null)
    }

    /**
     * The guards run in order: the provisional-user dialog, an in-progress post (which stops
     * repeated done taps from double posting), then controller validation.
     */
    private fun postPhoto(view: View) {
        if (ProvisionalUserDialogs.camera().showDialogIfNeeded(this)) {
            return
        }
        if (controller.progressMonitor.isInProgress) {
            return
        }
        if (!controller.validateForPosting(view)) {
            return
        }

        val app = RcApplication.get(this)
        // With no stored user id, nothing is posted and no message is shown.
        val userIdStr = UserDefault.getUserIdStr(this) ?: return
        val userId = UserId(userIdStr)
        val itemId = taggingInfo.itemId
        itemId?.let { GAUtils.sendPostedImageFromItem(app, it) }

        val form = PhotoPostForm.create()
        .comment(editText.text.toString())
                .eventId(taggingInfo.eventId?.let { EventId(it) })
                .filter(filterName)
                .share(PostPhotoUploadForm.SnsShare().twitterShare(twitterButton.tag == 1).facebookShare(false))
        .tagIds(controller.selectedTagIds)
        .refererPhotoIds(controller.referencePhotos)
        .monitorIds(controller.monitors)
        .appliedMonitorIds(controller.appliedMonitors)

        // Non-null here because onCreate finishes early when the session lookup fails, and bmp is
        // only cleared in onDestroy.
        val photoBitmap = bmp!!
        val content = Content.jpeg(photoBitmap)
        val byteCount = content.bytes.size

        // One start time serves both the reported upload time and the failure log's duration.
        val start = System.currentTimeMillis()
        form.post(this, userId, content, itemId?.let { ItemId(it) })
                .compose(controller.progressMonitor.progressSingle())
        .compose(controller.progressDialog())
                .doOnSuccess { res ->
                    onSuccessPostingPhoto(res)
                    postCountUp()
                    // Passes the elapsed milliseconds between the start of the request and its
                    // success.
                    postUploadTime(res.photoId, System.currentTimeMillis() - start)
                }
        .subscribe(subscriber<PhotoPostForm.Response> { e ->
                    SingleOptionAlertDialog(this, getString(R.string.alert_error), getString(R.string.alart_error_post_photo)).showAlertDialog()
                    if (RxSupport.isConnectionError(e)) {
                        val duration = System.currentTimeMillis() - start
                        val message = "Upload Failed: duration(ms)=$duration, imageSize=$byteCount"
                        val tag = ShareViewActivity::class.java.simpleName
                        CrashReporting.get().log(Log.ERROR, tag, message)
                        CrashReporting.get().logException(e)
                    } else {
                        RxSupport.catchUnhandledException(e)
                    }
                })
    }

    /**
     * The tag value (1 for on, 0 for off) is what every other check reads, so the icon and the tag
     * must change together.
     */
    private fun setTwitterPostButtonState(isOn: Boolean) {
        if (isOn) {
            twitterButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_twitter_ON))
            twitterButton.tag = 1
        } else {
            twitterButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_twitter_OFF))
            twitterButton.tag = 0
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The controller handles its own request codes first. Anything else falls through to the
        // item-add check.
        if (controller.onActivityResult(requestCode, resultCode, data)) return

        if (requestCode == request_code_item_add) {
            moveToTimeline()
        }
    }

    /**
     * photoId is the hashed id used in the public photo URL.
     */
    private fun snsShare(photoId: String) {

        val isPostToTwitter = twitterButton.tag == 1 && TwitterUtils.hasAccessToken(this)

        // The button state is saved even when no token exists, and the next onCreate restores it
        // only together with a token.
        SharedPreferencesManager(applicationContext).isTwitterPostOn = twitterButton.tag == 1

        if (isPostToTwitter) {
            val tagNamesStr = controller.selectedTagNames.joinToString(", ")
            var postText = editText.text.toString()
            // These are caption length limits in characters, chosen by language: 72 for ja, 78 for
            // tw, and 62 otherwise.
            val maxPostLength = when (NSLocale.lang()) {
                "ja" -> 72
                "tw" -> 78
                else -> 62
            }

            // The caption is dropped when tag names alone reach the limit. For example, with limit
            // 62, 20 characters of tag names and a 50-character caption give 70 > 62, so the
            // caption is cut to substring(0, 41) plus "…", which makes 42 + 20 = 62.
            if (postText.isEmpty()) {
                postText = ""
            } else if (tagNamesStr.length >= maxPostLength) {
                postText = ""
            } else if (tagNamesStr.length + postText.length > maxPostLength) {
                postText = postText.substring(0, maxPostLength - 1 - tagNamesStr.length) + "…"
            }

            var formattedPostText = ""
            // Only a non-empty caption gets the bracket format, so an empty caption adds nothing.
            if (!postText.isEmpty()) {
                formattedPostText = String.format(getString(R.string.BRACKET_ANDROID), postText)
            }
            val photoUrl = String.format("https://photoshare.example/Photo/%s", photoId)
            val twitText = String.format(getString(R.string.TWITTER_SHARE_CAPTION_ANDROID), tagNamesStr) + formattedPostText + photoUrl

            // The success result is not used, and a failed tweet is only printed to the stack
            // trace.
            val twitterTask = object : AsyncTask<String, Void, Boolean>() {
                override fun doInBackground(vararg args: String): Boolean {
                    var success = true
                    try {
                        val twitter = TwitterUtils.getTwitterInstance(this@ShareViewActivity)
                        twitter.updateStatus(args[0])
                    } catch (e: TwitterException) {
                        success = false
                        e.printStackTrace()
                    }

                    return success
                }
            }
            twitterTask.execute(twitText)
        }
    }

    private fun onSuccessPostingPhoto(res: PhotoPostForm.Response) {
        // The integer id is broadcast, and its hash is what snsShare puts in the tweet URL.
        val photoId = res.photoId.convertToIntegerValue()

        BroadCastUtils.sendPhotoUploadedBroadcast(photoId, this)

        val photoIdHash = StringUtils.encodeToTomHash(photoId)
        snsShare(photoIdHash)

        val imageFile = ImageDestination.path().absolutePath
        val isDeleted = File(imageFile).delete()
        AppsFlyerEvent.postPhoto(application)

        AppEventsLogger.newLogger(this).logEvent("photo_posted")

        // The request code brings the result back to onActivityResult, which then calls
        // moveToTimeline.
        ItemOpenActions.openItemAddActivityForNewPhoto(
                PhotoId(photoId),
                res.image,
                request_code_item_add,
                taggingInfo.itemId != null)
        .execute(this)
    }

    private fun moveToTimeline() {
        // CLEAR_TOP drops the activities above an existing MainActivity, and the extra tells it a
        // photo was just taken.
        val i = Intent(this, MainActivity::class.java)
        i.putExtra("has_just_taken_photo_flag", true)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    //--------------------------------------------- For Twitter manager ----------------------------------------------------

    private fun startTwitterAuthorize() {
        // The request token fetch runs only when no access token is stored yet.
        var isAuthorized = true
        if (TwitterUtils.hasAccessToken(this)) {
            isAuthorized = false
        }

        if (isAuthorized) {
            // The request token is fetched off the main thread. onPostExecute then opens the
            // authorization URL in a browser, or shows a toast if fetching failed.
            object : AsyncTask<Void, Void, String?>() {
                override fun doInBackground(vararg params: Void): String? {
                    var twitterUrl: String? = null
                    try {
                        mRequestToken = mTwitter.getOAuthRequestToken(mCallbackURL)
                        val requestToken = mRequestToken
                        if (requestToken != null) {
                            twitterUrl = requestToken.authorizationURL
                        }
                    } catch (e: TwitterException) {
                        e.printStackTrace()
                    }

                    return twitterUrl
                }
                override fun onPostExecute(twitterUrl: String?) {
                    if (twitterUrl != null) {
                        // Intent等で、表示
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl))
                        startActivity(intent)
                    } else {
                        // エラーメッセージを表示する
                        Toast.makeText(this@ShareViewActivity, getString(R.string.twitter_auth_fail), Toast.LENGTH_SHORT).show()
                    }
                }
            }.execute()
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        if (intent == null) return

        val uri = intent.data
        // Only redirects to mCallbackURL are handled. Other intents are ignored.
        if (uri != null && uri.toString().startsWith(mCallbackURL)) {

            val token = uri.getQueryParameter("oauth_verifier")

            // The verifier is exchanged for an access token in the background using the request
            // token stored earlier.
            object : AsyncTask<String, Void, AccessToken?>() {
                override fun doInBackground(vararg params: String): AccessToken? {
                    var accessToken : AccessToken? = null
                    try {
                        accessToken = mTwitter.getOAuthAccessToken(mRequestToken, params[0])

                    } catch (e: TwitterException) {
                        e.printStackTrace()
                    }

                    return accessToken
                }

                override fun onPostExecute(accessToken: AccessToken?) {
                    // If the exchange fails, nothing happens and the button stays off.
                    if (accessToken != null) {
                        successOAuth(accessToken)
                    }
                }
            }.execute(token)
        }
    }

    /**
     * Stores the token and Twitter user id locally, sends the id to the server through FuncUtils,
     * then turns posting on.
     */
    private fun successOAuth(accessToken: AccessToken) {
        TwitterUtils.storeAccessToken(this, accessToken)

        val user_id = accessToken.userId
        val sp = SharedPreferencesManager(this)
        sp.twitterUserId = user_id
        FuncUtils.putTwIdToRemoteDb(this)
        setTwitterPostButtonState(true)
    }

    override val gaTrackName: String
        get() = "PhotoPostingView"

    /**
     * Shows the share options hidden for provisional users and restores the saved Twitter state.
     */
    override fun onDefinitiveSignUpCompleted() {
        @Suppress("DEPRECATION")
        requireViewById<View>(R.id.share_container).visibility = View.VISIBLE
        val sp = SharedPreferencesManager(this)
        setTwitterPostButtonState(TwitterUtils.hasAccessToken(this) && sp.isTwitterPostOn)
    }

    //--------------------------------------------- For posting photo info ----------------------------------------------------

    private fun postCountUp() {
        val preference = UserActionSharedPreferences(this)
        // The count defaults to 0, so the first post stores 1.
        val photoPostCount = preference.getIntValue(UserActionSharedPreferences.Key.PHOTO_POST_COUNT, 0)
        preference.setIntValue(UserActionSharedPreferences.Key.PHOTO_POST_COUNT, photoPostCount + 1)
    }

    /**
     * start holds the elapsed milliseconds passed in from postPhoto, and toInt narrows it to Int.
     */
    private fun postUploadTime(photoId: PhotoId, start: Long) {
        PhotoUploadTimeApi
                .param(this)
                .photoId(photoId).userId(UserId(UserDefault.getUserId(this)))
                .postTime(start.toInt())
                .build()
        .subscribe(subscriber<Unit> {})
    }

    //--------------------------------------------- For Action Tracker ----------------------------------------------------

    class PageActionTracker(delegate: AbstractActionTracker.Delegate)
        : ShareViewController.AbstractPageActionTracker("PhotoPostingView", delegate) {

        /**
         * Wraps the done listener set in onCreate so that taps are tracked.
         */
        val doneButton: AbstractActionTracker.ViewTracker = view("done_button")
    }

    companion object {

        /**
         * Extra keys written by open and read back in onCreate.
         */
        private val TAGGING_INFO = "tagging_info"
        private val EDIT_MODE = "34vxbylhS@FgV;6ua"
        private val SOURCE = "source"
        /**
         * Matched in onActivityResult to recognize the return from the item-add screen.
         */
        private const val request_code_item_add = 6324

        /**
         * Packs the session source, tagging info and effect name into extras for onCreate.
         */
        fun open(source: PhotoProcessor, info: TaggingInfo?, currentEffect: EditViewActivity.EffectMode, requestCode: Int): OpenAction {
            val extras = Bundle()
            extras.putSerializable(TAGGING_INFO, info)
            extras.putParcelable(SOURCE, source)
            extras.putString(EDIT_MODE, currentEffect.filterName)
            return OpenAction.of(ShareViewActivity::class.java, extras, requestCode)
        }
    }

}
