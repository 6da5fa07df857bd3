/*
 * Declares the view references and two bindable values for a search-result screen. The views are a
 * loading layout, photo-count frames, a recycler view, a swipe-refresh view and two nested
 * bindings for the search box and the onboarding balloon. The nested bindings are registered as
 * contained bindings of this one. Setters are abstract so the subclass can flag changes and
 * schedule a rebind, while getters return the stored fields directly.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final OnboardingSearchBalloonBinding onboardingBalloon;
    @NonNull
    public final FrameLayout photoCountFrame;
    @NonNull
    public final FrameLayout photoCountRegion;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchBoxBinding searchEdittext;
    @NonNull
    public final RcSwipeRefreshLayout swipeRefreshView;
    /**
     * Both values may be null; the subclass treats a null shouldShowBalloon as false through
     * safeUnbox.
     */
    protected Boolean mShouldShowBalloon;
    protected String mPhotoCount;

    protected ActivitySearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LoadingLayout loadingLayout, OnboardingSearchBalloonBinding onboardingBalloon, FrameLayout photoCountFrame, FrameLayout photoCountRegion, RecyclerView recyclerView, SearchBoxBinding searchEdittext, RcSwipeRefreshLayout swipeRefreshView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.onboardingBalloon = onboardingBalloon;
        setContainedBinding(this.onboardingBalloon);
        this.photoCountFrame = photoCountFrame;
        this.photoCountRegion = photoCountRegion;
        this.recyclerView = recyclerView;
        this.searchEdittext = searchEdittext;
        setContainedBinding(this.searchEdittext);
        this.swipeRefreshView = swipeRefreshView;
    }
    public abstract void setShouldShowBalloon(@Nullable Boolean shouldShowBalloon);

    @Nullable
    public Boolean getShouldShowBalloon() {
        return mShouldShowBalloon;
    }
    public abstract void setPhotoCount(@Nullable String photoCount);

    @Nullable
    public String getPhotoCount() {
        return mPhotoCount;
    }

}
