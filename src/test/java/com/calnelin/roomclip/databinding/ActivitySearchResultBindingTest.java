/*
 * Inflates activity_search_result through data binding under the app theme and checks its
 * generated binding. The two included layouts must hang directly from the root, and the tagged
 * views must be bound. Setting the photo count and the balloon flag must reach the views once
 * executePendingBindings runs. countView finds the count as the first TextView child of the root.
 */
package com.calnelin.roomclip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search result screen's binding: two included layouts named by number, views found by
 * numeric ids, and a binding_N text view, all driven by its variables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivitySearchResultBindingTest {

    @Test
    public void includesAndTaggedViewsFollowTheVariables() {
        // Wrapping the application with AppTheme gives the inflater the app's theme, as an
        // activity of the app would have.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With no parent and attachToParent false, the layout's own root is the binding's root.
        ActivitySearchResultBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.activity_search_result, null, false);

        assertSame(binding.getRoot(), binding.searchEdittext.getRoot().getParent());
        assertSame(binding.getRoot(), binding.onboardingBalloon.getRoot().getParent());
        assertNotNull(binding.loadingLayout);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.swipeRefreshView);
        assertNotNull(binding.photoCountRegion);

        binding.setPhotoCount("1,234");
        binding.setShouldShowBalloon(false);
        // Variable changes reach the views only when pending bindings run; without this call the
        // text and visibility would still be the old ones.
        binding.executePendingBindings();
        assertEquals("1,234", countView(binding).getText().toString());
        assertEquals(View.GONE, binding.onboardingBalloon.getRoot().getVisibility());

        // Setting the flag back to true checks that visibility follows the variable in both
        // directions.
        binding.setShouldShowBalloon(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.onboardingBalloon.getRoot().getVisibility());
    }

    /** The count is the one text view placed directly in the root. */
    private static TextView countView(ActivitySearchResultBinding binding) {
        ViewGroup root = (ViewGroup) binding.getRoot();
        // Only direct children are searched and the first TextView wins, so another TextView
        // placed earlier in the root would be returned instead.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView) {
                return (TextView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no count view");
    }
}
