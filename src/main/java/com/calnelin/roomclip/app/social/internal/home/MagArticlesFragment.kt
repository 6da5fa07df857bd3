/*
 * Shows a vertical list of home articles for the stored user: they load once when the view is
 * created, under the loading layout's initial-load handling, and again on pull-to-refresh.
 * onCreateView builds the page tracker from the "page_location" argument that create stores, sets
 * up the list and adapter, and then starts showArticles. Both load paths go through loadData, hand
 * the result to the adapter and set the empty-list message.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.mag.MagArticlesAdapter
import com.calnelin.roomclip.app.social.internal.home.mag.PickUpArticlesViewModel
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.HomeTabSimpleListFragmentBinding
import com.calnelin.roomclip.generated.api.GetHomeArticlesScreen
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout

import rx.Single

class MagArticlesFragment : RcFragment() {
    private lateinit var binding: HomeTabSimpleListFragmentBinding
    private lateinit var activity: LandingActivity
    private lateinit var pageTracker: HomeArticlesPageActionTracker

    private var userId: Int? = null
    private lateinit var adapter: MagArticlesAdapter

    companion object {
        /**
         * The argument key must match the one onCreateView reads back through requireArguments,
         * which throws if the fragment was built without arguments.
         */
        fun create(pageLocation: PageLocation): MagArticlesFragment {
            return MagArticlesFragment().apply {
                val args = Bundle()
                args.putString("page_location", pageLocation.encoded)
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // LandingActivity.
        activity = requireActivity() as LandingActivity
        // The id is read once per view creation, and loadData relies on it.
        userId = UserDefault.getUserIdNum(activity)
        pageTracker = HomeArticlesPageActionTracker(
            activity.pageTypes.subPage(PageLocation(requireArguments().getString("page_location"))),
        )

        binding =
            DataBindingUtil.inflate(inflater, R.layout.home_tab_simple_list_fragment, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The swipe callback passes its completion through so the refresh indicator can be ended
        // once the request stream is unsubscribed.
        binding.recyclerView.setHasFixedSize(true)

        val animator = DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = animator

        adapter = MagArticlesAdapter(activity, pageTracker.articlesSection)
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshView.setOnRefresh { completion ->
            refreshArticles(completion)
        }

        // Runs the first load right away, before the view has been returned.
        showArticles()

        return binding.root
    }

    private fun loadData(): Single<List<PickUpArticlesViewModel>> {
        // With no stored user the Single fails at once and no request is sent.
        if (userId == null) return Single.error(NullPointerException("userId is null."))

        return rxSingle {
            val id = UserId(userId!!)
            val api = activity.api
            val screen = GetHomeArticlesScreen(api)
            val response = screen.request(id)
            response.body.run {
                // A null articles field gives an empty list, which the callers turn into the
                // no-articles message instead of an error.
                articles.orEmpty().map { PickUpArticlesViewModel(it) }
            }
        }
    }

    private fun refreshArticles(completion: RcSwipeRefreshLayout.Completion) {
        // The completion is hooked to unsubscription, so it also runs when the load fails.
        loadData().doOnUnsubscribe(completion)
            .doOnSuccess { adapter.setData(it) }
            .doOnSuccess {
                // The message is set only for an empty list and is cleared to null otherwise: 0
                // articles shows the text, and 3 articles shows none.
                binding.noContentsMessage = it.takeIf { it.isEmpty() }
                    ?.let { getString(R.string.PICKUP_MAG_ARTICLES_NO_ARTICLE) }
            }
            .subscribe(subscriber())
    }

    private fun showArticles() {
        loadData().compose(binding.loadingLayout.initialLoad())
            .doOnSuccess {
                adapter.setData(it)
            }
            .doOnSuccess {
                binding.noContentsMessage = it.takeIf { it.isEmpty() }
                    ?.let { getString(R.string.PICKUP_MAG_ARTICLES_NO_ARTICLE) }
            }
            .subscribe(subscriber())
    }
}
