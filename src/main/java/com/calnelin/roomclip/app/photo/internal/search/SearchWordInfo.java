/*
 * Immutable holder for a search keyword with an optional search location and algorithm, using -1
 * to mean absent in both directions. create turns a -1 int into a null field, and
 * getSearchLocationValue turns a null or unrecognized location back into -1.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import android.support.annotation.Nullable;

import com.calnelin.roomclip.generated.SearchAlgorithm;
import com.calnelin.roomclip.generated.SearchLocation;

public class SearchWordInfo {
    public final String keyword;
    @Nullable public final SearchLocation searchLocation;
    @Nullable public final SearchAlgorithm searchAlgorithm;

    private SearchWordInfo(String k, @Nullable SearchLocation sl, @Nullable SearchAlgorithm sa) {
        keyword = k;
        searchLocation = sl;
        searchAlgorithm = sa;
    }

    public static SearchWordInfo create(String keyword, int searchLocationValue, int searchAlgo) {
        // For example, create("sofa", -1, 2) yields a null searchLocation and a SearchAlgorithm
        // built from 2.
        SearchAlgorithm searchAlgorithm = searchAlgo != -1 ? new SearchAlgorithm(searchAlgo) : null;
        SearchLocation searchLocation = searchLocationValue != -1 ? new SearchLocation(searchLocationValue) : null;
        return new SearchWordInfo(keyword, searchLocation, searchAlgorithm);
    }

    /**
     * Returns the int stored under the location's own kind for the five kinds checked below; a
     * null location or any other kind gives -1, so the result can be passed back to create.
     */
    static int getSearchLocationValue(@Nullable SearchLocation sl) {
        if (sl == null) {
            return -1;
        }
        if (sl.kind.equals(SearchLocation.HOME_PICKUP_LINK)) {
            return sl.get(SearchLocation.HOME_PICKUP_LINK);
        } else if (sl.kind.equals(SearchLocation.SEARCH_BUTTON)) {
            return sl.get(SearchLocation.SEARCH_BUTTON);
        } else if (sl.kind.equals(SearchLocation.SEARCH_FORM_DROPDOWN)) {
            return sl.get(SearchLocation.SEARCH_FORM_DROPDOWN);
        } else if (sl.kind.equals(SearchLocation.SEARCH_RESULT_RELATED_KW)) {
            return sl.get(SearchLocation.SEARCH_RESULT_RELATED_KW);
        } else if (sl.kind.equals(SearchLocation.ON_BOARDING)) {
            return sl.get(SearchLocation.ON_BOARDING);
        } else {
            return -1;
        }
    }
}
