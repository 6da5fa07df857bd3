/*
 * A news feed screen built as a FrameLayout: it shows paged news in a RecyclerView under a row of
 * radio buttons that filter the feed. initView must run first, because every lateinit field is set
 * there. All loads go through getData, which builds one request from the shared category and
 * isImportant fields plus an optional cursor. loadView, refresh and filteringData replace the
 * adapter contents and reset the Pager cursor, while nextPage appends a page. refresh and nextPage
 * drop their result if the checked filter changed while the request was running. The activity's
 * resume, pause and bottom-navigation hooks forward events to NewsScoreEventReceiver, and some
 * loads post a news score afterwards.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.NewsScoreEventReceiver
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.design.RcDividerItemDecoration
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.NewsViewBinding
import com.calnelin.roomclip.generated.api.GetNewsScreen
import com.calnelin.roomclip.generated.api.Language
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault

import rx.Single

/**
 * The view is its own click listener for the filter buttons, so every filter tap ends in onClick,
 * wrapped by the tracker's per-button listener.
 */
class NewsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * This delegates to the lateinit actionTracker, so reading page before initView throws
     * UninitializedPropertyAccessException.
     */
    val page: ActionLog.Page
        get() = actionTracker.page

    private lateinit var activity: LandingActivity
    private lateinit var binding: NewsViewBinding
    private lateinit var adapter: NewsViewAdapter
    private lateinit var actionTracker: NewsActionTracker
    /**
     * category and isImportant together form the active filter and are read by every request,
     * including refresh and paging; onClick sets at most one of them, and with both cleared the
     * feed is unfiltered.
     */
    private var category: GetNewsScreen.NewsCategory? = null
    private var isImportant: Boolean = false
    /**
     * The pager holds the next-page cursor; each full load resets it with the response's next
     * value.
     */
    private val pager = Pager<String>()

    fun initView(context: LandingActivity) {
        activity = context
        actionTracker = NewsActionTracker(activity.pageTypes.subPage())
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.news_view, this, true)
        adapter = NewsViewAdapter(activity, actionTracker)
        binding.recyclerView.adapter = adapter

        initRecyclerView()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list has moved off its top; the app bar
                // is then raised by 2dp and the top border hidden, and at the top the bar is
                // flattened and the border shown again.
                if (recyclerView.canScrollVertically(-1)) {
                    binding.filteringView.appBarLayout.elevation = UnitUtils.convertDpToPx(2f, activity)
                    binding.filteringView.topBorder.visibility = GONE
                } else {
                    binding.filteringView.appBarLayout.elevation = 0f
                    binding.filteringView.topBorder.visibility = VISIBLE
                }
            }
        })

        // The cursor from the pager is passed to nextPage, which only builds the Single and does
        // not subscribe to it itself.
        binding.recyclerView.addOnScrollListener(pager) { nextCursorMark ->
            nextPage(nextCursorMark)
        }

        // completion is tied to unsubscription of the refresh Single rather than only to success,
        // and the list jumps to the first row only when the refresh succeeds.
        binding.swipeRefreshView.setOnRefresh { completion ->
            refresh().doOnUnsubscribe(completion)
                .doOnSuccess {
                    binding.recyclerView.scrollToPosition(0)
                    NewsScoreEventReceiver.onNewsRefreshedExplicitly(activity)
                }
                .subscribe(activity.subscriber())
        }

        // The index given to actionTracker.view follows the order of filteringButtons, so
        // reordering that list changes which index each button is tracked under.
        filteringButtons.forEachIndexed { index, appCompatRadioButton ->
            appCompatRadioButton.setOnClickListener(actionTracker.view(index).onClick(this))
            DrawableColorConverter.convertCompoundDrawables(appCompatRadioButton, ContextCompat.getColorStateList(activity, R.color.news_filtering_radio_button_color))
        }
        updateFilteringButtons(binding.filteringView.filteringAll)

        // Tapping the notice switches to index 1 of filteringButtons, which must stay
        // filteringImportant for this to select the Important filter.
        activity.initNewsNoticeView {
            updateFilteringButtons(filteringButtons[1])
            category = null
            isImportant = true
            filteringData(filteringButtons[1].id).subscribe(activity.subscriber())
            activity.setNewsNoticeViewVisibility(View.GONE)
        }
    }

    override fun onClick(v: View) {
        // Only radio buttons change the filter; any other view is ignored.
        if (v !is AppCompatRadioButton) return
        updateFilteringButtons(v)

        // Both fields are cleared before the when, so filteringAll, which matches no branch,
        // leaves the request unfiltered.
        category = null
        isImportant = false

        when (v) {
            binding.filteringView.filteringImportant -> isImportant = true
            binding.filteringView.filteringFromAdmin -> category = GetNewsScreen.NewsCategory.fromAdmin()
            binding.filteringView.filteringLike -> category = GetNewsScreen.NewsCategory.like()
            binding.filteringView.filteringComment -> category = GetNewsScreen.NewsCategory.comment()
            binding.filteringView.filteringFollow -> category = GetNewsScreen.NewsCategory.follow()
            binding.filteringView.filteringSave -> category = GetNewsScreen.NewsCategory.save()
        }

        // The button id is passed so filteringData can discard the result if another button was
        // checked before it arrived.
        filteringData(v.id).subscribe(activity.subscriber())
    }

    fun onClickBottomNavigationButton(isClickedSamePage: Boolean) {
        if (isClickedSamePage) {
            scrollToTop()
        }
        NewsScoreEventReceiver.onClickBottomNavigationButton(activity)

        loadView().doOnSuccess {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val isRedCircleBadgeVisible = binding.filteringView.redCircleBadge.visibility == VISIBLE
            // Besides a repeat tap on the same tab, the list also jumps to the top when the first
            // row is visible and the red badge is showing, for example on a tap that comes from
            // another tab.
            if (isClickedSamePage || (firstVisibleItemPosition == 0 && isRedCircleBadgeVisible)) {
                scrollToTop()
            }

            PostNewsReadtimeApi.updateNewsScore(activity, UserDefault.getUserIdNum(activity))
        }.subscribe(activity.subscriber())
    }

    fun onResumeActivity(isSamePage: Boolean, shouldSendPageView: Boolean, isPageFromTop: Boolean) {
        NewsScoreEventReceiver.onLandingActivityResumed(activity)

        // This reads as (!isSamePage && shouldSendPageView) || adapter.isEmpty, so an empty list
        // always triggers a load whatever the flags say.
        if (!isSamePage && shouldSendPageView || adapter.isEmpty) {
            loadView().doOnSuccess {
                if (shouldSendPageView) {
                    PostNewsReadtimeApi.updateNewsScore(activity, UserDefault.getUserIdNum(activity))
                }
                if (isPageFromTop) {
                    scrollToTop()
                }
            }.subscribe(activity.subscriber())
        }
    }

    fun onPauseView(isCurrentPage: Boolean) {
        if (isCurrentPage) {
            NewsScoreEventReceiver.onNewsViewPaused(activity)
        }
    }

    fun showRedCircleBadge(show: Boolean) {
        binding.filteringView.redCircleBadge.visibility = if (show) VISIBLE else GONE
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The predicate is true only for the final row of a non-empty list whose adapter reports
        // isLast; with itemCount 10 that is position 9.
        binding.recyclerView.addItemDecoration(RcDividerItemDecoration(activity) { position ->
            !adapter.isEmpty && adapter.isLast && position == adapter.itemCount - 1
        })
        // Change animations are turned off, so rebinding a changed item does not run the default
        // item animator's change animation.
        val itemAnimator = DefaultItemAnimator().also { it.supportsChangeAnimations = false }
        binding.recyclerView.itemAnimator = itemAnimator
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun loadView(): Single<NewsViewData> {
        // An empty list loads through initialLoad with the loading layout; a non-empty list
        // refreshes in place through refresh.
        if (adapter.isEmpty) {
            return getData().initialLoad(binding.loadingLayout)
                .doOnSuccess {
                    adapter.replaceAll(it)
                    pager.reset(it.next)
                    binding.filteringView.filteringImportant.visibility = if (it.hasImportantContents) VISIBLE else GONE

                    if (!isImportant && it.hasUnreadImportant) {
                        activity.setNewsNoticeViewVisibility(View.VISIBLE)
                        binding.filteringView.scrollView.smoothScrollTo(0, 0)
                    } else {
                        startFilteringGuide()
                    }
                }
        }

        return refresh()
    }

    private fun refresh(): Single<NewsViewData> {
        // maintained selected filter button id after refresh the list
        val oldSelectedButtonId = checkedButton()?.id ?: -1
        return getData().doOnSuccess {
            val selectedButtonId = checkedButton()?.id
            if (selectedButtonId != null && selectedButtonId == oldSelectedButtonId) {
                adapter.replaceAll(it)
                pager.reset(it.next)

                binding.filteringView.filteringImportant.visibility = if (it.hasImportantContents) VISIBLE else GONE

                if (!isImportant && it.hasUnreadImportant) {
                    activity.setNewsNoticeViewVisibility(View.VISIBLE)
                    binding.filteringView.scrollView.smoothScrollTo(0, 0)
                    binding.filteringView.appBarLayout.setExpanded(true)
                } else {
                    startFilteringGuide()
                }
            }
        }
    }

    /**
     * Appending goes through the same check as refresh, so a page fetched under an old filter is
     * never added to a new one.
     */
    private fun nextPage(cursor: String): Single<NewsViewData> {
        // maintained selected filter button id after load next page
        // not overwritten if user selected another filter while loading
        val oldSelectedButtonId = checkedButton()?.id ?: -1
        return getData(cursor).doOnSuccess {
            val selectedButtonId = checkedButton()?.id
            if (selectedButtonId != null && selectedButtonId == oldSelectedButtonId) {
                adapter.addAll(it)
            }
        }
    }

    private fun filteringData(buttonId: Int): Single<NewsViewData> {
        // The list is emptied before the request, and the stale-result check below looks for any
        // other checked button instead of comparing with checkedButton.
        adapter.showEmptyView()
        return getData().initialLoad(binding.loadingLayout).doOnSuccess {
            // if another filter is selected while loading, do nothing
            if (filteringButtons.any { it.isChecked && it.id != buttonId }) return@doOnSuccess

            adapter.replaceAll(it)
            pager.reset(it.next)

            binding.filteringView.filteringImportant.visibility = if (it.hasImportantContents) VISIBLE else GONE

            if (!isImportant && it.hasUnreadImportant) {
                activity.setNewsNoticeViewVisibility(View.VISIBLE)
                binding.filteringView.scrollView.smoothScrollTo(0, 0)
                binding.filteringView.appBarLayout.setExpanded(true)
            }

            // The score is posted only when the result was applied, because the early return above
            // skips this line.
            PostNewsReadtimeApi.updateNewsScore(activity, UserDefault.getUserIdNum(activity))
        }
    }

    /**
     * A null cursor requests the first page; any other value requests the page after it.
     */
    private fun getData(cursor: String? = null): Single<NewsViewData> {
        return GetNewsScreen.Param { map: AttributeMap ->
            ApiService.from(activity).request("GET", "/v1/1710/screens/news_screen/", map)
                .map { Decodable.decode(GetNewsScreen.Response.DECODE_INFO, it, true) }
        }
            .category(category)
            .isImportant(if (isImportant) true else null)
            .nextCursorMark(cursor)
            .language(Language(DeviceUtils.getLocale()))
            .build()
            .map {
                // A response without news becomes an empty list with next set to null, even if it
                // carried a cursor.
                if (it.body.news == null) {
                    NewsViewData(news = emptyList(),
                            next = null,
                            hasImportantContents = it.body.hasImportantContents,
                            hasUnreadImportant = it.body.hasUnreadImportant)
                } else {
                    NewsViewData(news = it.body.news,
                            next = it.nextCursorMark,
                            hasImportantContents = it.body.hasImportantContents,
                            hasUnreadImportant = it.body.hasUnreadImportant)
                }
            }
    }

    private fun scrollToTop() {
        binding.filteringView.appBarLayout.setExpanded(true)
        // The list is scrolled only when it has items; the app bar is expanded either way.
        if (!adapter.isEmpty) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun updateFilteringButtons(selectedButton: CompoundButton) {
        // Buttons are handled one by one, so single selection is kept by hand: check the tapped
        // button, then uncheck every other button by id.
        selectedButton.isChecked = true
        filteringButtons.filter { it.id != selectedButton.id }.forEach { it.isChecked = false }
    }

    private fun checkedButton(): AppCompatRadioButton? {
        return filteringButtons.singleOrNull { it.isChecked }
    }

    /**
     * A getter, so each access builds a new list from the binding and fails before initView; index
     * 1 is relied on as the Important button.
     */
    private val filteringButtons: List<AppCompatRadioButton>
        get() = listOf(
                binding.filteringView.filteringAll,
                binding.filteringView.filteringImportant,
                binding.filteringView.filteringFromAdmin,
                binding.filteringView.filteringLike,
                binding.filteringView.filteringComment,
                binding.filteringView.filteringFollow,
                binding.filteringView.filteringSave
        )

    private fun startFilteringGuide() {
        // The guide runs only while this view is visible, the notice is hidden and the stored
        // preference still allows it.
        if (visibility != View.VISIBLE) return
        if (activity.getNewsNoticeViewVisibility() == View.VISIBLE) return

        val sharedPreferenceManager = SharedPreferencesManager(activity)
        if (!sharedPreferenceManager.shouldStartNewsFilteringGuide()) return

        // After a 500ms delay the filter row scrolls 88dp to the right over 800ms, then back to 0
        // over 250ms.
        val translationX = UnitUtils.convertDpToPx(88f, activity)
        val animatorToRight = ObjectAnimator.ofInt(binding.filteringView.scrollView, "scrollX", translationX.toInt()).apply {
            interpolator = DecelerateInterpolator()
            duration = 800L
        }
        val animatorToLeft = ObjectAnimator.ofInt(binding.filteringView.scrollView, "scrollX", 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 250L
        }
        AnimatorSet().run {
            play(animatorToRight).before(animatorToLeft)
            startDelay = 500
            start()
        }

        // The guide is marked finished as soon as the animation starts, not when it ends.
        sharedPreferenceManager.finishNewsFilteringGuide()
    }
}
