/*
 * Holds a top banner's image and link URLs, copied from the home-screen API's banner info by a
 * package-only constructor.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import com.calnelin.roomclip.generated.GetHomeScreen;

public class TopBannerViewModel {
    public final String imageUrl;
    public final String linkUrl;

    TopBannerViewModel(GetHomeScreen.TopBannerInfo topBannerInfo) {
        this.imageUrl = topBannerInfo.imagePath;
        this.linkUrl = topBannerInfo.linkUrl;
    }
}
