/*
 * Shows one keyword question page, for either layouts or styles as chosen by the type in its
 * arguments. Building the view picks the tracker for that type, sets up a grid whose columns and
 * spacing come from the type, clears the activity's stored choice for the type and loads the
 * keywords through OnboardingApi into the adapter. The adapter then writes the user's pick back
 * into the activity and advances the flow.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.common.design.EdgeToEdgeViewSupportKt;
import com.calnelin.roomclip.common.tracking.firebase.FragmentPageTrackingManagerKt;
import com.calnelin.roomclip.databinding.OnboardingKeywordSelectFragmentBinding;
import com.calnelin.roomclip.generated.tracking.OnboardingLayoutSelectPageTracker;
import com.calnelin.roomclip.generated.tracking.OnboardingStyleSelectPageTracker;
import com.calnelin.roomclip.infrastructure.grid.GridMarginCalculation;

import java.util.Objects;

public class OnboardingKeywordSelectFragment extends RcFragment {
    private OnboardingActivity activity;

    private void clearSelectedKeyword(OnboardingKeywordType type) {
        if (type == OnboardingKeywordType.STYLE) {
            activity.setSelectedStyle(new OnboardingActivity.SelectedKeyword(-1, ""));
        } else {
            activity.setSelectedLayout(new OnboardingActivity.SelectedKeyword(-1, ""));
        }
    }

    /**
     * The type is passed as its enum ordinal and onCreateView maps it back with values(), so the
     * page can be rebuilt from its arguments alone.
     */
    static OnboardingKeywordSelectFragment create(final OnboardingKeywordType keywordType) {
        OnboardingKeywordSelectFragment fragment = new OnboardingKeywordSelectFragment();
        Bundle args = new Bundle();
        args.putInt("keyword_type", keywordType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The margin is 8dp in pixels, for example 16px at density 2.0; GridMarginCalculation derives
     * each item's offsets from that margin and the type's column count.
     */
    private RecyclerView.ItemDecoration getItemDecoration(OnboardingKeywordType keywordType) {
        Resources currentResources = activity.getResources();
        float currentMargin = 8 * currentResources.getDisplayMetrics().density;
        final GridMarginCalculation calc = new GridMarginCalculation(currentMargin, keywordType.spanCount);

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int index = parent.getChildAdapterPosition(view);

                calc.setRect(outRect, index);

                // Items below the first row get an extra top margin
                if (index >= keywordType.spanCount) {
                    outRect.top += calc.totalMargin;
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingActivity) {
            activity = (OnboardingActivity) context;
        } else {
            throw new ClassCastException("This context is not " + OnboardingActivity.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        OnboardingKeywordSelectFragmentBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_keyword_select_fragment,
                container,
                false
        );
        EdgeToEdgeViewSupportKt.safeDrawingViewPadding(binding.getRoot(), true, false, true, true);

        // Toolbar close goes through the activity's back handling, which keeps currentPage in
        // step.
        binding.rcToolbar.setOnFinishListener(() -> {
            activity.backToPreviousPage();
        });

        // With no argument the page falls back to LAYOUT.
        int keywordTypeInt = getArguments().getInt("keyword_type", OnboardingKeywordType.LAYOUT.ordinal());
        OnboardingKeywordType keywordType = OnboardingKeywordType.values()[keywordTypeInt];
        Function2 makeSection;
        // Both branches build a function of the same shape from their page's tracker. The keywords
        // group must be non-null because every row's section is made from it. The untyped index
        // and keyword arguments are cast to Integer and String.
        switch (keywordType) {
            case STYLE: {
                OnboardingStyleSelectPageTracker.Keywords keywords = new OnboardingStyleSelectPageTracker(
                        FragmentPageTrackingManagerKt.getFragmentPage(this)
                ).getKeywords();
                Objects.requireNonNull(keywords);
                makeSection = (index, keyword) -> keywords.at((Integer) index, (String) keyword);
                break;
            }
            case LAYOUT: {
                OnboardingLayoutSelectPageTracker.Keywords keywords = new OnboardingLayoutSelectPageTracker(
                        FragmentPageTrackingManagerKt.getFragmentPage(this)
                ).getKeywords();
                Objects.requireNonNull(keywords);
                makeSection = (index, keyword) -> keywords.at((Integer) index, (String) keyword);
                break;
            }
            default:
                throw new IllegalStateException("意図しない値です: " + keywordType);
        }

        // pageNo is a display string ("2" for LAYOUT, "3" for STYLE); questionTextId is a string
        // resource.
        binding.setCurrentPage(keywordType.pageNo);
        binding.setQuestionText(activity.getString(keywordType.questionTextId));

        // With change animations off, a row redraws in place when the adapter notifies it, with no
        // cross-fade.
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        binding.keywordList.setItemAnimator(animator);
        binding.keywordList.addItemDecoration(getItemDecoration(keywordType));
        binding.keywordList.setLayoutManager(
                new GridLayoutManager(activity, keywordType.spanCount)
        );
        binding.keywordList.setHasFixedSize(true);

        OnboardingKeywordListAdapter adapter = new OnboardingKeywordListAdapter(
                activity,
                keywordType,
                makeSection
        );
        binding.keywordList.setAdapter(adapter);
        // replace destroys this view when the next page opens, so popping back runs this again:
        // the earlier choice for this type is cleared and the list reloads with every entry
        // unchecked.
        clearSelectedKeyword(keywordType);
        // The loading layout's initialLoad transformer wraps the request. On success the adapter
        // gets the list and a full refresh, and the activity's subscriber receives the result.
        OnboardingApi.getKeywordData(activity, keywordType)
            .compose(binding.loadingLayout.initialLoad())
            .doOnSuccess(list -> {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            })
            .subscribe(activity.subscriber());
        return binding.getRoot();
    }
}
