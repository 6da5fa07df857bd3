/*
 * Shows the layout and style the user picked during onboarding and, on tap, takes them on to
 * search with both as the query. If no user id is stored, it first registers a provisional user
 * inside rxSingle under a progress dialog, saves the new id and flags, and then calls moveToSearch
 * itself. moveToSearch adds both keywords as favorite tags, but only when the locale is "ja",
 * before handing the query to the activity. The three flags coordinate resumes, retries and
 * repeated taps. onAttach must run first, since the lateinit activity is read everywhere.
 */
package com.calnelin.roomclip.app.user.internal.onboarding

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.callFavoriteApi
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.user.external.ApplinkTrackingLogger
import com.calnelin.roomclip.app.user.external.PostAccessTimeApi
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.databinding.OnboardingConfirmationFragmentBinding
import com.calnelin.roomclip.generated.api.PostRegisterProvisionalUserButton
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.OnboardingConfirmationPageTracker
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.models.dtos.params.ObtainTagInfoHttpRequestDto
import com.calnelin.roomclip.models.logics.async.ObtainTagInfoHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.FixupProfile
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import rx.Completable

internal class OnboardingConfirmationFragment : RcFragment() {
    /**
     * Assigned only in onAttach. The listeners and helpers below all read it, so none may run
     * before attachment.
     */
    private lateinit var activity: OnboardingActivity
    private var progressDialog: ProgressDialog? = null

    // 仮ユーザー登録後に画面へ戻ってきた時に検索へ進むためのフラグ
    private var hasRegistered = false
    /**
     * Stays true until the first onResume ends, so the resume that follows creation never triggers
     * search, even if hasRegistered is already set.
     */
    private var hasJustCreatedActivity = true

    // 検索への遷移が二重に行われるのを防ぐためのフラグ
    private var hasStartedSearch = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<OnboardingConfirmationFragmentBinding>(
            inflater,
            R.layout.onboarding_confirmation_fragment,
            container,
            false
        ).also {
            it.root.safeDrawingViewPadding(top = false)
        }

        val tracker = OnboardingConfirmationPageTracker(mainPage)

        binding.rcToolbar.setOnFinishListener { activity.backToPreviousPage() }

        // ユーザー未登録なら仮ユーザー登録してから検索へ進む
        tracker.moveToSearchButton.onClick {
            // A null id means no user is stored locally. The registration path ends in its own
            // call to moveToSearch, so neither branch navigates twice.
            if (UserDefault.getUserIdNum(activity) == null) {
                registerUserWithProvisional()
            } else {
                moveToSearch()
            }
        }.let { binding.setOnClickMoveToSearch(it) }

        // The labels are localized from the English keywords that the activity holds.
        binding.setLayout(getSelectedLayout())
        binding.setStyle(getSelectedStyle())

        // Not cancelable, so the user cannot back out mid-request. The show and hide helpers use
        // !!, so the dialog must exist before any click handler runs.
        progressDialog = ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.PROGRESS_MSG_WAIT))
            setCancelable(false)
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnboardingActivity) {
            activity = context
        } else {
            // Fails fast when hosted by another activity, since every method here depends on
            // OnboardingActivity.
            throw ClassCastException("This context is not ${OnboardingActivity::class.java.simpleName}")
        }
    }

    override fun onResume() {
        super.onResume()

        // Once a provisional registration has succeeded, any later resume heads to search. The
        // hasStartedSearch guard turns this into a no-op if a search is already under way or has
        // completed.
        if (!hasJustCreatedActivity && hasRegistered) {
            moveToSearch()
            return
        }
        hasJustCreatedActivity = false
    }

    private fun getSelectedLayout(): String {
        return FixupProfile.layoutEnToLocaleLang(activity.selectedLayout.keyword)
    }

    private fun getSelectedStyle(): String {
        return FixupProfile.styleEnToLocaleLang(activity.selectedStyle.keyword)
    }

    private fun registerUserWithProvisional() {
        // Running inside rxSingle sends a request exception to subscriber(). The finally block
        // hides the dialog on both success and failure, using hide so the dialog can be shown
        // again.
        rxSingle {
            showProcessDialog()
            try {
                PostRegisterProvisionalUserButton(activity.api).request(true).let {
                    if (it.gaApplinkTrackingInfo != null) {
                        ApplinkTrackingLogger.log(requireActivity(), it.gaApplinkTrackingInfo)
                    }
                    // Set before the id is stored, so a later onResume retries search even if the
                    // first attempt is interrupted.
                    hasRegistered = true

                    val userId = it.userId.convertToIntegerValue()
                    UserDefault.setUserId(userId.toString(), activity)
                    UserDefault.setProvisionalUserFlag(true, activity)
                    SharedPreferencesManager(activity).timelineGuidanceFlag = true
                    // Fire-and-forget on a background subscriber; its result never affects
                    // navigation.
                    PostAccessTimeApi.postAfterProvisionalRegister(RcApplication.get(activity), UserId(userId))
                        .subscribe(RxSupport.backgroundSubscriber())

                    moveToSearch()
                }
            } finally {
                hideProgressDialog()
            }
        }.subscribe(subscriber())
    }

    private fun addFavoriteTag(favoriteTagList: List<String>): Completable {
        val userId = UserDefault.getUserIdNum(activity)
        return if (userId != null) {
            // 日本語の場合のみお気に入りタグを追加する
            if (NSLocale.lang() == "ja") {
                // defer builds the tag requests only on subscription. merge reads exactly indexes
                // 0 and 1, matching the [layout, style] list from moveToSearch. The result
                // completes when both finish and errors if either does.
                Completable.defer {
                    favoriteTagList
                        .map {
                            getFavoriteTagTask(userId, it)
                        }
                        .run {
                            Completable.merge(get(0), get(1))
                        }
                }
            } else {
                // Outside Japanese, search proceeds with no tags added.
                Completable.complete()
            }
        } else Completable.error(RuntimeException())
    }

    private fun moveToSearch() {
        // Reset only in the error handler below, so after a successful run every later call
        // returns here.
        if (hasStartedSearch) return

        hasStartedSearch = true

        val favoriteTagList = listOf(getSelectedLayout(), getSelectedStyle())

        // On success, the dialog is dismissed and the query becomes the two labels joined by one
        // space. On error, the flag is cleared so a new tap can retry, the dialog is hidden and a
        // connection toast is shown.
        addFavoriteTag(favoriteTagList)
            .doOnCompleted {
                dismissProcessDialog()
                activity.moveToSearch("${getSelectedLayout()} ${getSelectedStyle()}")
            }
            .subscribe(
                subscriber {
                    hasStartedSearch = false
                    hideProgressDialog()
                    EventUtils.showConnectionFailedToast(activity)
                }
            )
    }

    private fun showProcessDialog() {
        progressDialog!!.show()
    }

    private fun hideProgressDialog() {
        progressDialog!!.hide()
    }

    private fun dismissProcessDialog() {
        progressDialog?.dismiss()
    }

    private fun getFavoriteTagTask(
        userId: Int,
        tagName: String,
    ): Completable {
        // The three "other" labels have no matching tag, so they complete at once without any
        // request.
        val isOther = tagName == "其他" || tagName == "その他" || tagName == "Other"

        return if (isOther) {
            Completable.complete()
        } else {
            // タグをお気に入りに追加するAPIに使うトークンを生成する
            ApiTokenUtils.createTagAddToken(userId)
                .tryEncode(RcApplication.get(activity)).toObservable()
                .flatMap {
                    // The token from createTagAddToken goes with the user id and tag name into the
                    // tag lookup.
                    ObtainTagInfoHttpAsyncTask(activity).asObservable(
                        ObtainTagInfoHttpRequestDto().apply {
                            this.userId = userId
                            this.name = tagName
                            this.token = it
                        }
                    )
                }.flatMapCompletable {
                    // A failed lookup, or one with no entity, completes quietly, so one keyword
                    // cannot block search. A present entity is assumed to carry a tagId.
                    if (it.isSucceeded && it.tagEntity != null) {
                        TagId(it.tagEntity.tagId!!).callFavoriteApi(true, activity, UserId(userId))
                    } else {
                        Completable.complete()
                    }
                }.toCompletable()
        }
    }

    companion object {
        @JvmStatic
        fun create(): OnboardingConfirmationFragment {
            return OnboardingConfirmationFragment().apply {
                // Arguments stay empty because all state comes from the host activity.
                arguments = Bundle()
            }
        }
    }
}
