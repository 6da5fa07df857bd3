/*
 * Hosts a SearchResultFragment for a SearchParams passed in the intent extras under
 * "search_params". onCreate reads the params, flags searches whose location kind is ON_BOARDING,
 * and either picks up the fragment restored under its tag or adds a new one. onDestroy ends a
 * started search session, and a back press first goes to the fragment's closeOnBoardingBalloon.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.content.Intent
import android.os.Bundle

import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.generated.api.DeleteSessionSearchAction
import com.calnelin.roomclip.generated.api.SearchLocation
import com.calnelin.roomclip.utils.SharedPreferencesManager

import kotlinx.coroutines.launch

internal class SearchResultActivity : RcActivity(false) {
    companion object {
        private fun createBundle(params: SearchParams): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("search_params", params)
            return bundle
        }
        /**
         * Callers open the screen through this action; the bundle key must match the one the
         * searchParams extension reads, or onCreate fails on the cast.
         */
        fun open(searchParams: SearchParams): OpenAction.SimpleOpenAction {
            return OpenAction.of(SearchResultActivity::class.java, createBundle(searchParams))
        }
    }

    private lateinit var searchResultFragment: SearchResultFragment
    private lateinit var params: SearchParams
    private var fromOnBoarding: Boolean = false

    private val Intent.searchParams: SearchParams get() = getSerializableExtra("search_params") as SearchParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val location = PageLocation.createParent(intent)

        params = intent.searchParams
        val l = params.searchLocation
        if (l != null && l.kind == SearchLocation.ON_BOARDING) {
            fromOnBoarding = true
        }

        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the fragment, so adding a new one
            // would duplicate it; a missing fragment is treated as an error.
            val fragment = supportFragmentManager.findFragmentByTag("searchResultFragment") ?: throw IllegalStateException()
            searchResultFragment = fragment as SearchResultFragment
            return
        }

        searchResultFragment = SearchResultFragment.newInstance(location, params, fromOnBoarding)

        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, searchResultFragment, "searchResultFragment")
                .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        endSession()
    }

    private fun endSession() {
        val manager = SharedPreferencesManager(this)
        // The delete request is launched in the background without waiting, while the local
        // session is ended at once, so the local state is cleared whether or not the request
        // succeeds.
        if (manager.hasStartedSearch()) {
            backgroundScope.launch {
                DeleteSessionSearchAction.request(this@SearchResultActivity) {}
            }
            manager.endSearchSession()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A true result consumes the press; otherwise the normal back runs with the exit animation
        // turned off.
        if (!searchResultFragment.closeOnBoardingBalloon()) {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }
}
