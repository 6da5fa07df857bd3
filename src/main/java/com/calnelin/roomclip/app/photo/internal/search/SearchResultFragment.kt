/*
 * Shows search results as two swipeable tabs, photos and items, under one search box. onCreate
 * reads the SearchParams and onboarding flag from the arguments, picks the starting tab and
 * resolves that tab's view model. Each page change calls setSearchTab, which replaces
 * currentViewModel, and uiState then follows the selected tab's shared state. onViewCreated wires
 * the search box, pager and tab labels and observes uiState. The binding is stored last and
 * cleared in onDestroyView, so the balloon helpers do nothing while no view exists.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemSearchResultsFragment
import com.calnelin.roomclip.app.item.external.ItemSearchResultsViewModel
import com.calnelin.roomclip.app.photo.external.SearchFormParams
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.photo.external.SearchResultTabInfo
import com.calnelin.roomclip.app.photo.external.SearchResultTabViewModel
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.design.safeDrawingLayoutMargin
import com.calnelin.roomclip.common.design.safeDrawingTopSpacer
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.databinding.SearchResultFragmentBinding
import com.calnelin.roomclip.generated.api.SearchLocation
import com.calnelin.roomclip.utils.SharedPreferencesManager

/**
 * searchParams fulfils SearchResultTabInfo and is set from the arguments in onCreate.
 */
internal class SearchResultFragment : RcFragment(R.layout.search_result_fragment), SearchResultTabInfo {

    override lateinit var searchParams: SearchParams
    private var fromOnBoarding: Boolean = false
    private lateinit var viewModelProvider: ViewModelProvider
    private var searchTab: SearchTab = SearchTab.PHOTO
    /**
     * Both tab view models come from one provider scoped to this fragment, so switching back to a
     * tab returns the same instance.
     */
    private val currentViewModel: MutableLiveData<SearchResultTabViewModel> = MutableLiveData()
    private var binding: SearchResultFragmentBinding? = null

    /**
     * switchMap moves the subscription to the new view model's sharedUiState on each change of
     * currentViewModel, so observers only see the selected tab's state.
     */
    private val uiState: LiveData<SearchResultTabViewModel.SharedUiState> =
        currentViewModel.switchMap { it.sharedUiState }

    /**
     * Needs viewModelProvider to be set first. It runs from onCreate before a view exists, and
     * from the pager's page callback.
     */
    private fun setSearchTab(tab: SearchTab) {
        searchTab = tab
        currentViewModel.value = when (tab) {
            SearchTab.PHOTO -> viewModelProvider[PhotoSearchResultViewModel::class.java]
            SearchTab.ITEM -> viewModelProvider[ItemSearchResultsViewModel::class.java]
        }
    }

    /**
     * Runs on every resume. Both balloons are hidden first, so a balloon shown on an earlier
     * resume does not stay up. Only with fromOnBoarding is at most one shown, and the
     * recommended-photo balloon wins over the search-keyword one.
     */
    private fun showOnBoardingBalloonIfNeeded() {
        val binding = binding ?: return

        binding.onboardingBalloon.topMargin.safeDrawingTopSpacer()

        binding.setShouldShowBalloon(false)
        binding.onboardingBalloon.recommendedPhotoBalloon.setVisibility(View.GONE)
        binding.onboardingBalloon.searchKeywordBalloon.setVisibility(View.GONE)
        // Close and see-photo both use this handler, which hides both balloons whichever one is
        // open.
        val onClick = View.OnClickListener {
            binding.setShouldShowBalloon(false)
            binding.onboardingBalloon.recommendedPhotoBalloon.setVisibility(View.GONE)
            binding.onboardingBalloon.searchKeywordBalloon.setVisibility(View.GONE)
        }

        if (fromOnBoarding) {
            val sharedPrefs = SharedPreferencesManager(requireContext())
            if (sharedPrefs.shouldShowRecommendedPhotoBalloon()) {
                binding.setShouldShowBalloon(true)
                binding.onboardingBalloon.recommendedPhotoBalloon.setVisibility(View.VISIBLE)
                binding.onboardingBalloon.setOnClickClose(onClick)
                binding.onboardingBalloon.setOnClickSeePhoto(onClick)
                // The preference flag is cleared as soon as the balloon appears, not when it is
                // dismissed.
                sharedPrefs.setRecommendedPhotoBalloonFlag(false)
            } else if (sharedPrefs.shouldShowSearchKeywordBalloon()) {
                binding.setShouldShowBalloon(true)
                binding.onboardingBalloon.searchKeywordBalloon.setVisibility(View.VISIBLE)
                binding.onboardingBalloon.setOnClickClose(onClick)
                sharedPrefs.setSearchKeywordBalloonFlag(false)
            }
        }
    }

    /**
     * Returns true only when it actually hid a visible balloon. It returns false when there is no
     * view or nothing was showing.
     */
    fun closeOnBoardingBalloon(): Boolean {
        val binding = binding ?: return false
        return if (binding.onboardingBalloon.recommendedPhotoBalloon.visibility == View.VISIBLE
            || binding.onboardingBalloon.searchKeywordBalloon.visibility == View.VISIBLE
        ) {
            binding.setShouldShowBalloon(false)
            binding.onboardingBalloon.recommendedPhotoBalloon.setVisibility(View.GONE)
            binding.onboardingBalloon.searchKeywordBalloon.setVisibility(View.GONE)
            true
        } else {
            false
        }
    }

    fun getFromOnBoarding(): Boolean = fromOnBoarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The cast relies on KEY_PARAMS holding a SearchParams; bundle() in the companion always
        // puts one.
        searchParams = args.getSerializable(KEY_PARAMS) as SearchParams
        fromOnBoarding = args.getBoolean(FROM_ON_BOARDING)
        viewModelProvider = ViewModelProvider(this)
        // A saved tab index takes priority, and a missing key reads as 0, which is PHOTO. On a
        // fresh start, Photo params open the PHOTO tab and any other params open ITEM.
        setSearchTab(
            savedInstanceState?.run { SearchTab.entries[getInt(KEY_SEARCH_TAB, 0)] }
                ?: if (searchParams is SearchParams.Photo) SearchTab.PHOTO else SearchTab.ITEM
        )

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.search_fragment_fade)
            exitTransition = inflateTransition(R.transition.search_fragment_fade)
        }

        // A non-null keyword is written to tag search history on every onCreate, including
        // recreation after a config change.
        searchParams.keyword?.let { keyword ->
            SharedPreferencesManager(requireContext()).writeTagSearchHistory(keyword)
        }

        // Notification permission is requested only when arriving from onboarding, not yet granted
        // and never requested before, with request code 0.
        if (fromOnBoarding && !RcPermission.NOTIFICATION.isGranted(requireActivity()) && !RcPermission.NOTIFICATION.wasRequested) {
            RcPermission.NOTIFICATION.request(requireActivity(), 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes showOnBoardingBalloonIfNeeded and closeOnBoardingBalloon
        // return early until a new view is bound.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        showOnBoardingBalloonIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The ordinal is read back in onCreate by indexing SearchTab.entries, so reordering the
        // enum changes what saved state means.
        outState.putInt(KEY_SEARCH_TAB, searchTab.ordinal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SearchResultFragmentBinding.bind(view)
        binding.searchEdittext.root.safeDrawingLayoutMargin(bottom = false)
        // The third argument reads uiState.value!!, so it assumes a tab state has already been
        // emitted whenever the search box calls it.
        val controller = SearchBoxController(binding.searchEdittext).apply {
            initFromSearchResult(
                requireActivity(),
                when (searchTab) {
                    SearchTab.PHOTO -> SearchFormParams.Photo(searchParams.keywordToDisplay(requireContext()))
                    SearchTab.ITEM -> SearchFormParams.Item(searchParams.keywordToDisplay(requireContext()))
                },
                { uiState.value!!.params.toSearchFormParams() },
            )
            // The back icon finishes the whole activity with no exit animation.
            setInputLeftIconToBack(requireActivity()) { _ ->
                requireActivity().run {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }

        val pager = binding.viewPager
        // Pages follow SearchTab.entries order. The labels below hard-code position 0 as post and
        // 1 as item, so the enum order and the labels must agree.
        pager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
        ) {
            override fun getItemCount() = SearchTab.entries.size
            override fun createFragment(position: Int): RcFragment {
                return SearchTab.entries[position].let {
                    when (it) {
                        SearchTab.PHOTO -> PhotoSearchResultFragment()
                        SearchTab.ITEM -> ItemSearchResultsFragment()
                    }
                }.also { fragment ->
                    arguments?.run {
                        fragment.arguments = PageLocation.createParent(this)?.bundle
                    }
                }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swapping the view model here makes uiState, and with it the filter button and
                // page tracking, follow the visible tab.
                setSearchTab(SearchTab.entries[position])
            }
        })
        TabLayoutMediator(binding.slidingTabs, pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.SEARCH_TAB_POST)
                1 -> getString(R.string.SEARCH_TAB_ITEM)
                else -> error("意図しないpositionです: $position")
            }
        }.attach()

        // This fires on each tab switch as well as on state updates. It rebinds the right icon's
        // click handler and reports the tab's page for tracking.
        uiState.observe(viewLifecycleOwner) {
            controller.setOnClickRightIcon(it.onOpenFilterEvent)
            pageTrackingUnitOwner().selectPage(it.page)
        }

        // The binding is assigned only after all wiring, so the balloon helpers never see a
        // half-set-up view.
        this.binding = binding
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Moves the pager to the restored searchTab without animation once view state is back, so
        // the visible page matches the tab picked in onCreate.
        binding?.viewPager?.setCurrentItem(searchTab.ordinal, false)
    }

    companion object {

        private fun bundle(params: SearchParams, fromOnBoarding: Boolean) = Bundle().apply {
            putSerializable(KEY_PARAMS, params)
            putBoolean(FROM_ON_BOARDING, fromOnBoarding)
        }

        /**
         * The location's bundle is merged into the arguments, which is where createFragment later
         * reads the parent PageLocation.
         */
        fun newInstance(location: PageLocation?, params: SearchParams, fromOnBoarding: Boolean) =
            SearchResultFragment().apply {
                arguments = bundle(params, fromOnBoarding)
                    .apply { location?.run { putAll(bundle) } }
            }

        /**
         * This open action carries no location and always sets fromOnBoarding to false.
         */
        fun open(params: SearchParams) = FragmentOpenAction(
            SearchResultFragment::class.java,
            null,
            bundle(params, false),
        )

        /**
         * Related-keyword searches always start as photo searches tagged with their own search
         * location.
         */
        fun openFromRelatedKeyword(keyword: String) = open(
            SearchParams.Photo(
                keyword = keyword,
                searchLocation = SearchLocation.searchResultRelatedKw(),
            )
        )

    }

}

/**
 * KEY_PARAMS and FROM_ON_BOARDING are argument keys, while KEY_SEARCH_TAB is used only in saved
 * instance state.
 */
private const val KEY_PARAMS = "search_params"
private const val KEY_SEARCH_TAB = "search_tab"
private const val FROM_ON_BOARDING = "from_on_boarding"
