/*
 * Callbacks for clip, like and follow taps on a timeline photo, each given a state flag, position
 * and item.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

public interface TimelineEventHandler {
    public boolean onClipButtonClick(boolean isClip, int position, TimelineItemInfo.Photo item);
    public boolean onLikeButtonClick(boolean isLike, int position, TimelineItemInfo.Photo item);
    public void onFollowButtonClick(boolean isFollow, int position, TimelineItemInfo.Photo item);
}
