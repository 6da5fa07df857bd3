/*
 * Base fragment that sets up page tracking in onCreate and keeps a CompositeSubscription for Rx
 * subscribers tied to its view. Page tracking draws on the hosting activity's tracking manager and
 * on the shared LocalServices. The tracking owner exists only after onCreate. The subscription
 * group is replaced each time the view is destroyed.
 */
package com.calnelin.roomclip.app.system.external

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingUnit
import com.calnelin.roomclip.utils.IBaseActivity
import rx.Subscriber
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Fragment for RoomClip.
 */
open class RcFragment : Fragment, PageTrackingUnit {
    constructor() : super() {}
    constructor(contentLayoutId: Int) : super(contentLayoutId) {}

    /**
     * Stays null until onCreate, so pageTrackingUnitOwner() throws IllegalArgumentException if it
     * is called earlier.
     */
    private var pageTrackingUnitOwner: PageTrackingUnit.Owner? = null
    private var subscriptions = CompositeSubscription()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val services = LocalServices.get(requireActivity())
        pageTrackingUnitOwner = PageTrackingUnit.Owner(
            fragment = this,
            bundle = savedInstanceState,
            initPageTrackingManager = { (requireActivity() as IBaseActivity).pageTypes },
            initPageLocationGenerator = services::pageLocationGenerator,
            initActionLogger = services::actionLogger
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
        // In RxJava 1 an unsubscribed CompositeSubscription unsubscribes anything added later
        // straight away, so a fresh one is needed for the next view.
        subscriptions = CompositeSubscription()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageTrackingUnitOwner?.onSaveInstanceState(outState)
    }

    /**
     * Returns a Subscriber bound to this fragment's view.
     * Automatically unsubscribed when the view is destroyed.
     */
    fun subscriber(onError: Action1<Throwable>? = null): Subscriber<Any?> {
        // Subscribers join the current view's group, so they end in onDestroyView rather than when
        // the fragment is destroyed.
        return RxSupport.subscriber(requireActivity(), subscriptions, onError)
    }

    fun subscriber(onError: (Throwable) -> Unit): Subscriber<Any?> {
        return RxSupport.subscriber(requireActivity(), subscriptions) { onError(it) }
    }

    override fun pageTrackingUnitOwner(): PageTrackingUnit.Owner {
        return requireNotNull(pageTrackingUnitOwner)
    }
}
