/*
 * Configures one SearchBoxBinding in one of two modes and hosts the form fragment that the button
 * mode opens. As a button, the text field is made unfocusable, and both the field and the root
 * open SearchFormFragment. As a form, text edits and the keyboard's search or done action go to
 * callbacks. SearchFormFragment reads its params and mode from its arguments, and on a submitted
 * keyword it pops itself before opening either SearchResultActivity or SearchResultFragment.
 * measureHeight and animate let a caller move the box between measured heights.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.SearchFormParams
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.databinding.SearchBoxBinding
import com.calnelin.roomclip.databinding.SearchFormPageBinding

/**
 * Drives the search box: on the home tabs and on the search results it is a button that opens the
 * search form over the screen, and inside the form it is the text field itself.
 */
internal class SearchBoxController(val binding: SearchBoxBinding) {

    /** From home: the search runs in a new search result screen. */
    fun initFromHome(activity: FragmentActivity, params: SearchFormParams) {
        initAsButton(params.keyword) { openForm(activity, params, inResult = false) }
    }

    /** From a search result: the form starts from the current search and replaces the result. */
    fun initFromSearchResult(
        activity: FragmentActivity,
        params: SearchFormParams,
        currentParams: () -> SearchFormParams,
    ) {
        // currentParams is read at click time, so the form starts from whatever search is shown
        // then, not from the params given at setup.
        initAsButton(params.keyword) { openForm(activity, currentParams(), inResult = true) }
    }

    private fun initAsButton(keyword: String, onClick: () -> Unit) {
        binding.setShowListView(false)
        binding.searchInputTextarea.setText(keyword)
        // A non-focusable field does not take focus on a tap, so the tap reaches the click
        // listener that opens the form.
        binding.searchInputTextarea.isFocusable = false
        binding.searchInputTextarea.setOnClickListener { onClick() }
        // The root gets the same action so that taps around the field also open the form.
        binding.searchInputRoot.setOnClickListener { onClick() }
    }

    /** Inside the form: typed text and the keyboard's search action go to the callbacks. */
    fun initAsForm(
        params: SearchFormParams,
        adapter: RecyclerView.Adapter<*>,
        onKeywordChanged: (String) -> Unit,
        onSearchSubmitted: (String) -> Unit,
    ) {
        binding.searchInputListview.layoutManager = LinearLayoutManager(binding.root.context)
        binding.searchInputListview.adapter = adapter
        binding.setShowListView(false)
        binding.searchInputTextarea.setText(params.keyword)
        // Puts the cursor after the prefilled keyword; for example, "sofa" puts it at 4.
        binding.searchInputTextarea.setSelection(params.keyword.length)
        // Added after setText, so the prefilled keyword never reaches onKeywordChanged; only later
        // edits do.
        binding.searchInputTextarea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string.
                onKeywordChanged(s?.toString().orEmpty())
            }
        })
        // Returning true consumes the search or done action; any other action returns false and is
        // left to default handling.
        binding.searchInputTextarea.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                onSearchSubmitted(view.text.toString())
                true
            } else {
                false
            }
        }
    }

    fun setInputLeftIconToBack(activity: Activity, onClick: View.OnClickListener?) {
        binding.searchInputLeftIcon.setImageResource(R.drawable.system_arrow_back_vector)
        binding.searchInputLeftIcon.setOnClickListener(onClick)
    }

    /** A null listener hides the right icon. */
    fun setOnClickRightIcon(onClick: (() -> Unit)?) {
        // GONE rather than INVISIBLE, so the container also gives up its space.
        binding.searchInputRightButtonContainer.visibility = if (onClick == null) View.GONE else View.VISIBLE
        // Wraps the no-argument callback as a click listener; a null callback clears the listener.
        binding.searchInputRightIcon.setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    fun measureHeight(): Int {
        val root = binding.searchInputRoot
        val width = View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY)
        // Measures at the exact current width with unbounded height, so the result is the height
        // the content wants at that width, whatever height the layout params hold.
        root.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return root.measuredHeight
    }

    /** Animates the box from height h0 to h1, then lets it wrap its content again. */
    fun animate(h0: Int, h1: Int) {
        val root = binding.searchInputRoot
        ValueAnimator.ofInt(h0, h1).apply {
            addUpdateListener {
                // Each frame writes the animated height into the layout params and assigns them
                // back, and that assignment requests a new layout.
                root.layoutParams = root.layoutParams.apply { height = it.animatedValue as Int }
            }
            // Going back to WRAP_CONTENT at the end lets later content changes resize the box
            // instead of leaving it fixed at h1.
            doOnEnd { root.layoutParams = root.layoutParams.apply { height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT } }
        }.start()
    }

    private fun ValueAnimator.doOnEnd(block: () -> Unit) = addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) = block()
    })

    private fun openForm(activity: FragmentActivity, params: SearchFormParams, inResult: Boolean) {
        SearchFormFragment.open(params, inResult).execute(activity, tag = "searchFormFragment")
    }
}

/**
 * The search form shown over the screen that opened it. A completed keyword opens its result: in a
 * new search result screen, or, when opened from a result, in place of that result.
 */
internal class SearchFormFragment : RcFragment(R.layout.search_form_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are put there by open. A fragment created without them fails on
        // requireArguments or on the cast.
        val params = requireArguments().getSerializable(KEY_PARAMS) as SearchFormParams
        val inResult = requireArguments().getBoolean(KEY_IN_RESULT)
        // The keyword callback builds SearchParams from the form params with the chosen keyword
        // and location; the trailing callback only closes the form.
        SearchFormPageController(
            SearchFormPageBinding.bind(view),
            this,
            params,
            { keyword, location ->
                val activity = requireActivity()
                parentFragmentManager.popBackStack()
                val searchParams = params.searchParams(keyword, location)
                if (inResult) {
                    SearchResultFragment.open(searchParams).execute(activity)
                } else {
                    SearchResultActivity.open(searchParams).execute(activity)
                }
            },
        ) { parentFragmentManager.popBackStack() }
    }

    companion object {
        private const val KEY_PARAMS = "search_form_params"
        private const val KEY_IN_RESULT = "in_result"

        /**
         * The arguments are kept in a Bundle, so putSerializable needs SearchFormParams to be
         * Serializable.
         */
        fun open(params: SearchFormParams, inResult: Boolean) = FragmentOpenAction(
            SearchFormFragment::class.java,
            null,
            Bundle().apply {
                putSerializable(KEY_PARAMS, params)
                putBoolean(KEY_IN_RESULT, inResult)
            },
        )
    }
}
