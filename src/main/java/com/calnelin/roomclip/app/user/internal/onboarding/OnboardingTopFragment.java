/*
 * Shows the first page of the flow. Its next button, wrapped by the top-page tracker, opens the
 * layout question. The toolbar close action depends on whether a user id is stored: with an id it
 * shows a tinted clear icon and sends the user home, and without one the press goes through the
 * activity's back handling.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.common.design.EdgeToEdgeViewSupportKt;
import com.calnelin.roomclip.common.tracking.firebase.FragmentPageTrackingManagerKt;
import com.calnelin.roomclip.databinding.OnboardingTopFragmentBinding;
import com.calnelin.roomclip.generated.tracking.OnboardingTopPageTracker;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.utils.UserDefault;

public class OnboardingTopFragment extends RcFragment {
    private OnboardingActivity activity;

    /**
     * An empty arguments bundle is attached; nothing here reads from it.
     */
    static OnboardingTopFragment create() {
        OnboardingTopFragment fragment = new OnboardingTopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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
        OnboardingTopPageTracker tracker = new OnboardingTopPageTracker(
                FragmentPageTrackingManagerKt.getFragmentPage(this)
        );
        OnboardingTopFragmentBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_top_fragment,
                container,
                false
        );
        EdgeToEdgeViewSupportKt.safeDrawingViewPadding(binding.getRoot(), true, false, true, true);

        // With a stored user id, the navigation icon becomes a clear icon tinted main_a by
        // DrawableColorConverter.
        if (UserDefault.getUserIdNum(activity) != null) {
                Drawable xIcon =
                    activity.getResources().getDrawable(R.drawable.common_simple_clear_5);
                    xIcon =
                    DrawableColorConverter.convert(
                        activity,
                        xIcon,
                        R.color.main_a
                    );
            binding.rcToolbar.setNavigationIcon(xIcon);
        }

        binding.rcToolbar.setOnFinishListener(() -> {
            // Uses the same stored-id test as the icon, so the icon and the action match. With no
            // id the activity's back handling runs, and with no page below the top page that
            // closes the activity.
            if (UserDefault.getUserIdNum(activity) == null) {
                activity.backToPreviousPage();
            } else {
                activity.moveToHome();
            }
        });

        // The tracker's next-button wrapper returns the listener given to the binding, so the tap
        // is recorded before the flow moves on.
        binding.setOnClickNext(tracker.getNextButton().onClick((View view) -> {
            activity.moveToNextPage();
        }));
        EdgeToEdgeViewSupportKt.safeDrawingViewPadding(
                binding.edgeToEdgeSupportTop,
                true,
                true,
                true,
                false
        );
        return binding.getRoot();
    }
}
