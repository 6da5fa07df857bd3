/*
 * Runs the onboarding flow in one activity: a top page, then a layout keyword page, a style
 * keyword page and a confirmation page, each shown as a fragment over the content view. Pages call
 * back into the activity to advance, go back, go home or start a search. currentPage counts the
 * pages above the top page, so forward and back navigation stay in step with the fragment back
 * stack. The chosen layout and style are held here for later pages to read.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.SearchOpenAction;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

public class OnboardingActivity extends RcActivity {
    /**
     * Pairs a keyword id with its text; both selections start as id -1 with an empty keyword, and
     * the keyword page resets them to that same value.
     */
    static class SelectedKeyword {
        public final int id;
        public final String keyword;

        SelectedKeyword(int newId, String newKeyword) {
            id = newId;
            keyword = newKeyword;
        }
    }

    /**
     * Pages pushed above the top page: 0 on the top page, 1 for layout, 2 for style and 3 for
     * confirmation.
     */
    private int currentPage = 0;
    private SelectedKeyword selectedLayout = new SelectedKeyword(-1, "");
    private SelectedKeyword selectedStyle = new SelectedKeyword(-1, "");

    public OnboardingActivity() {
        super(true);
    }

    /**
     * Pushes the new page on the back stack under its tag, so back pops to the previous page with
     * the reverse slide animation.
     */
    private void replaceFragment(Fragment newFragment, String tag) {
        // Fragment transactions are only committed while the activity is resumed
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(
                R.anim.rc_fragment_open_enter_slide_in_right,
                R.anim.rc_fragment_open_exit_slide_out_left,
                R.anim.rc_fragment_close_enter_slide_in_left,
                R.anim.rc_fragment_close_exit_slide_out_right
        );

        transaction
                .replace(android.R.id.content, newFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Goes through onBackPressed so toolbar back and system back share the currentPage
     * bookkeeping.
     */
    public void backToPreviousPage() {
        onBackPressed();
    }

    public SelectedKeyword getSelectedLayout() {
        return new SelectedKeyword(selectedLayout.id, selectedLayout.keyword);
    }

    public SelectedKeyword getSelectedStyle() {
        return new SelectedKeyword(selectedStyle.id, selectedStyle.keyword);
    }

    /**
     * Finishing after starting the main screen keeps onboarding off the back stack behind home.
     */
    public void moveToHome() {
        Intent intent = MainActivity.getOpenIntent(this);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the page after currentPage: from 0 the layout page, from 1 the style page, from 2 the
     * confirmation page; from 3 or higher nothing happens. Both keyword pages use the same tag.
     */
    public void moveToNextPage() {
        switch (currentPage + 1) {
            case 1: {
                Fragment nextFragment = OnboardingKeywordSelectFragment.create(OnboardingKeywordType.LAYOUT);
                replaceFragment(nextFragment, OnboardingKeywordSelectFragment.class.getSimpleName());
                currentPage++;
                break;
            }
            case 2: {
                Fragment nextFragment = OnboardingKeywordSelectFragment.create(OnboardingKeywordType.STYLE);
                replaceFragment(nextFragment, OnboardingKeywordSelectFragment.class.getSimpleName());
                currentPage++;
                break;
            }
            case 3: {
                Fragment nextFragment = OnboardingConfirmationFragment.create();
                replaceFragment(nextFragment, OnboardingConfirmationFragment.class.getSimpleName());
                currentPage++;
                break;
            }
            default:
                break;
        }
    }

    /**
     * The main screen is started first, then the user is marked as not a guest, two balloon flags
     * are set and the search action runs with this activity before it finishes.
     */
    public void moveToSearch(String keywords) {
        startActivity(MainActivity.getOpenIntent(this));
        UserDefault.getInstance().setIsGuestUser(false);
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(this);
        sharedPreferencesManager.setRecommendedPhotoBalloonFlag(true);
        sharedPreferencesManager.setSearchKeywordBalloonFlag(true);
        SearchOpenAction.openFromOnboarding(keywords).execute(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // On the top page a user with a stored id is sent home; otherwise one page is popped, or
        // the activity closes when the back stack is empty, and currentPage drops by one.
        if (currentPage == 0 && UserDefault.getUserIdNum(this) != null) {
            moveToHome();
        } else {
            super.onBackPressed();
            currentPage--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager has restored the pages; each page after the top one has a
            // back-stack entry.
            currentPage = getSupportFragmentManager().getBackStackEntryCount();
            return;
        }
        // On a fresh start the top page is added without a back-stack entry, so back cannot pop it
        // and currentPage 0 matches an empty stack.
        Fragment nextFragment = OnboardingTopFragment.create();
        getSupportFragmentManager()
            .beginTransaction()
            .add(
                    android.R.id.content,
                    nextFragment,
                    OnboardingTopFragment.class.getSimpleName()
            )
            .commit();
    }

    public void setSelectedLayout(SelectedKeyword selectedLayout) {
        this.selectedLayout = selectedLayout;
    }

    public void setSelectedStyle(SelectedKeyword selectedStyle) {
        this.selectedStyle = selectedStyle;
    }
}
