package com.calnelin.roomclip.app.photo.external;

/**
 * Requires implementers to supply SearchParams through a single getter.
 */
public interface SearchResultTabInfo {
    SearchParams getSearchParams();
}
