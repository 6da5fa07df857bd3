/*
 * Base fragment that sends a screen view each time it resumes and hands out Rx subscribers
 * registered in one CompositeSubscription. All subscriptions collected while the view exists are
 * cancelled in onDestroyView, and a fresh composite replaces the old one so a recreated view can
 * subscribe again.
 */
package com.calnelin.roomclip.controllers.activities;

import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.utils.GASendEvent;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    protected void trackPageView() {
        // The screen name defaults to the class name; subclasses override getScreenViewName to
        // report another.
        GASendEvent.sendScreenView(getScreenViewName(), getActivity());
    }

    protected String getScreenViewName() {
        return this.getClass().getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        subscriptions.unsubscribe();
        // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so a
        // new one is needed for the next view.
        subscriptions = new CompositeSubscription();
    }

    public Subscriber<Object> subscriber() {
        return subscriber(null);
    }

    public Subscriber<Object> subscriber(@Nullable Action1<Throwable> errorAction) {
        // A null errorAction is passed straight to RxSupport, which decides the default error
        // handling.
        return RxSupport.subscriber(getActivity(), subscriptions, errorAction);
    }

    /**
     * Not added to subscriptions, so onDestroyView does not cancel it.
     */
    public Subscriber<Object> backgroundSubscriber() {
        return RxSupport.backgroundSubscriber();
    }
}
