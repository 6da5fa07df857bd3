/*
 * Shows the user's monitors in three groups (open, reviewing, closed) by observing state from a
 * MonitorsViewModel scoped to the fragment. Each new state replaces the adapter's contents, resets
 * the pager with the state's next value and updates the empty message. Paging, pull-to-refresh and
 * the first load are each bound to their own load object in the view model, using the view's
 * lifecycle.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelin.roomclip.app.social.internal.home.monitors.MonitorsAdapter
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.bind
import com.calnelin.roomclip.databinding.HomeTabSimpleListFragmentBinding
import com.calnelin.roomclip.views.loading.bind

import com.calnelin.roomclip.R

class MonitorsFragment : RcFragment() {
    private val vm: MonitorsViewModel by rcViewModels()
    private lateinit var adapter: MonitorsAdapter
    private lateinit var binding: HomeTabSimpleListFragmentBinding
    /**
     * Holds a String paging value; it is reset from each emitted state's next field.
     */
    private val pager: Pager<String> = Pager()

    companion object {
        fun create(): MonitorsFragment {
            return MonitorsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireActivity()

        val binding = HomeTabSimpleListFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)

        val animator = DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = animator

        adapter = MonitorsAdapter(context)
        binding.recyclerView.adapter = adapter

        vm.uiState.observe(viewLifecycleOwner) { monitors ->
            adapter.replaceAll(monitors)
            pager.reset(monitors.next)

            // The infix or evaluates all three checks, so the message appears only when every
            // group is empty; with one open monitor it is null.
            binding.noContentsMessage = monitors.takeUnless {
                it.openMonitors.isNotEmpty() or
                        it.reviewingMonitors.isNotEmpty() or
                        it.closedMonitors.isNotEmpty()
            }?.let {
                getString(R.string.HOME_MONITORS_NO_MONITOR)
            }
        }

        // All three bindings use viewLifecycleOwner, so they stop when this view is destroyed even
        // if the fragment itself lives on.
        binding.recyclerView.bind(vm.pagingLoad, viewLifecycleOwner)
        binding.swipeRefreshView.bind(vm.refreshLoad, viewLifecycleOwner)
        binding.loadingLayout.bind(vm.initialLoad, viewLifecycleOwner)

        return binding.root
    }
}
