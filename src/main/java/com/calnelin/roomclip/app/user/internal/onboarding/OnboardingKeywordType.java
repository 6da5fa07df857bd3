/*
 * Settings for each keyword question: question text resource, displayed page number, grid column
 * count and a page name; layout choices show three per row and style choices one per row.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import com.calnelin.roomclip.R;

enum OnboardingKeywordType {
    LAYOUT(R.string.ONBOARDING_LAYOUT_TEXT, "2", 3, "OnboardingLayoutSelect"),
    STYLE(R.string.ONBOARDING_STYLE_TEXT, "3", 1, "OnboardingStyleSelect");

    public final int questionTextId;
    public final String pageNo;
    public final int spanCount;
    public final String pageName;

    OnboardingKeywordType(int newQuestionTextId, String newPageNo,
                          int newSpanCount, String newPageName) {
        questionTextId = newQuestionTextId;
        pageNo = newPageNo;
        spanCount = newSpanCount;
        pageName = newPageName;
    }
}
