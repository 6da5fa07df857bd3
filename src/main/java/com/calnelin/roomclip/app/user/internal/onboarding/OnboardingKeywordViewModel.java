/*
 * Holds immutable row state for the keyword grid: the id, the keyword text from the API (converted
 * only when bound) and whether the row is checked. The two factories turn layout or style
 * responses into unchecked rows in response order. The adapter replaces rows instead of changing
 * them when the selection moves.
 */
package com.calnelin.roomclip.app.user.internal.onboarding;

import com.calnelin.roomclip.generated.api.GetLayouts;
import com.calnelin.roomclip.generated.api.GetStyles;
import com.calnelin.roomclip.generated.api.LayoutType;
import com.calnelin.roomclip.generated.api.StyleType;

import java.util.ArrayList;
import java.util.List;

class OnboardingKeywordViewModel {
    public final int id;
    public final String keyword;
    public final boolean isChecked;

    OnboardingKeywordViewModel(int newId, final String newKeyword, boolean newIsChecked) {
        id = newId;
        keyword = newKeyword;
        isChecked = newIsChecked;
    }

    static List<OnboardingKeywordViewModel> createByLayouts(GetLayouts.Response response) {
        List<OnboardingKeywordViewModel> keywordList = new ArrayList<>();
        for (GetLayouts.Body item : response.getBody()) {
            keywordList.add(new OnboardingKeywordViewModel(item.getLayoutId(), getLayoutText(item.getValue()), false));
        }
        return keywordList;
    }

    static List<OnboardingKeywordViewModel> createByStyles(GetStyles.Response response) {
        List<OnboardingKeywordViewModel> keywordList = new ArrayList<>();
        for (GetStyles.Body item : response.getBody()) {
            keywordList.add(new OnboardingKeywordViewModel(item.getStyleId(), getStyleText(item.getValue()), false));
        }
        return keywordList;
    }

    private static String getLayoutText(LayoutType value) {
        return value.getValue();
    }

    /**
     * StyleType.None maps to an empty keyword; any other style uses its string value.
     */
    private static String getStyleText(StyleType styleType) {
        return styleType == StyleType.None ? "" : styleType.getValue();
    }
}
