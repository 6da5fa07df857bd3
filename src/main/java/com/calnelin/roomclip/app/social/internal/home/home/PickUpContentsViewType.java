/*
 * Names the row kinds shown in the home pick-up contents list.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

public enum PickUpContentsViewType {

    noContents,
    nextPage,
    PopularTopicsSubHeader,
    PopularTopics,
    PhotosTopSpacer,
    Photo,
    InfeedAd,
    TopBanner
}
