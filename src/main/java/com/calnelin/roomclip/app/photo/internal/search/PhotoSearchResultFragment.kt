/*
 * Shows the photo tab of a search result. The fragment reads the onboarding flag and search
 * parameters from its parent SearchResultFragment and sets them on the view model it shares with
 * that parent. It then installs the Compose grid and wires a result counter. The grid's
 * top-of-list callback feeds the counter controller, and each initial-load result updates the
 * counter's visibility and message.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.os.Bundle
import android.view.View
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.SearchCounterController
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.tracking.firebase.actionTrackerFactory
import com.calnelin.roomclip.databinding.SearchResultPhotosBinding
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.common.ui.RcTheme

class PhotoSearchResultFragment : RcFragment(R.layout.search_result_photos) {
    // The view model is shared with the parent fragment
    private val vm by rcViewModels<PhotoSearchResultViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchResultPhotosBinding.bind(view)
        // The cast throws if this fragment is placed under any other parent fragment.
        val parent = requireParentFragment() as SearchResultFragment
        // This is copied from the parent on every view creation, so a recreated view picks up the
        // parent's current value.
        vm.fromOnBoarding = parent.getFromOnBoarding()

        val params = SearchParams.Photo(
            parent.searchParams,
            requireContext(),
        )
        // The same params object is passed to both the view model and the grid, so both work from
        // one keyword and location.
        vm.initParams(params, actionTrackerFactory)

        val counterController = SearchCounterController(binding.counter)

        binding.list.setListContent(vm, params, requireActivity()) {
            counterController.setTop(it)
        }

        vm.initialLoad.observe(viewLifecycleOwner) {
            val photoCount = it.resultData.photoCount
            // The counter is shown only when at least one photo is found. A count of zero hides
            // it, but the message below is still formatted, for example with 0, and set.
            counterController.setShouldShow(photoCount > 0)
            binding.counter.setMessage(getString(R.string.SEARCH_RESULT_PHOTO_COUNT, photoCount))
        }
    }
}

/**
 * Installs the photo search result grid as this view's Compose content; onClick receives whether
 * the grid is scrolled to its top.
 */
internal fun ComposeView.setListContent(
    model: PhotoSearchResultViewModel,
    params: SearchParams.Photo,
    fragmentManager: FragmentActivity,
    onClick: (Boolean) -> Unit
) {
    // The model's initialLoad and pageActionTracker are read when this content runs, so they come
    // from whatever initParams set up before this call.
    setContent {
        RcTheme {
            // Padding taken from the window insets, limited to the given sides
            val contentPadding = WindowInsets.systemBars
                .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                .asPaddingValues()
            PhotoSearchResult(
                params,
                model.initialLoad,
                model.pageActionTracker,
                fragmentManager,
                contentPadding,
                onClick
            )
        }
    }
}
