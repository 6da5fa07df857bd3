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

class PhotoSearchResultFragment : RcFragment(R.layout.search_result_photos) {
    // The view model is shared with the parent fragment
    private val vm by rcViewModels<PhotoSearchResultViewModel>({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchResultPhotosBinding.bind(view)
        // This fragment must be hosted by SearchResultFragment; any other parent throws
        // ClassCastException here.
        val parent = requireParentFragment() as SearchResultFragment
        // The onboarding flag is set before initParams, so the shared view model already has it
        // when the params arrive.
        vm.setFromOnBoarding(parent.fromOnBoarding)

        val params = SearchParams.Photo(
            parent.searchParams,
            requireContext(),
        )
        vm.initParams(params, actionTrackerFactory)

        val counterController = SearchCounterController(binding.counter)

        binding.list.setListContent(vm, params, requireActivity()) {
            counterController.setTop(it)
        }

        vm.initialLoad.observe(viewLifecycleOwner) {
            val photoCount = it.resultData.photoCount
            // The counter is hidden for zero results, though its message is still updated with the
            // count.
            counterController.setShouldShow(photoCount > 0)
            binding.counter.message = getString(R.string.SEARCH_RESULT_PHOTO_COUNT, photoCount)
        }
    }
}
