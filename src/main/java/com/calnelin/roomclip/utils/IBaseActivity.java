/*
 * Interface that adds a PageTrackingManager getter to PageLocation.Provider and re-declares its
 * getPageLocation method.
 */
package com.calnelin.roomclip.utils;

import com.calnelin.roomclip.common.tracking.firebase.PageLocation;
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager;

public interface IBaseActivity extends PageLocation.Provider {

    PageTrackingManager getPageTypes();

    @Override
    PageLocation getPageLocation();


}
