/*
 * Contract for tabs that report the SearchParams behind their results.
 */
package com.calnelin.roomclip.app.photo.external

/**
 * Lets a search result tab expose the parameters it was built from. SearchResultTabInfo.java is its
 * decompiled form and stays out of the build.
 */
interface SearchResultTabInfo {
    val searchParams: SearchParams
}
