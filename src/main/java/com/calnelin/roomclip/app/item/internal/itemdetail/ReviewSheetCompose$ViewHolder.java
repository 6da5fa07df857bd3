/*
 * Uses a ReviewSheetCompose$Compose as the row of a list, and in bind gives that view one review
 * and its three callbacks. bind sets the review first and then each callback through the view's
 * setters, so after bind the view's getters return exactly the values passed in.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.generated.api.ItemReviewId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.UserId;

import gi.v_2;

import si.l_2;

import ti.r;

public final class ReviewSheetCompose$ViewHolder extends RecyclerView.f0_2 {
    private final ReviewSheetCompose$Compose compose;

    public ReviewSheetCompose$ViewHolder(ReviewSheetCompose$Compose compose) {
        // The same instance handed to super is kept in compose so that bind can update it.
        super(compose);
        r.h(compose, "compose");
        this.compose = compose;
    }

    public final void bind(ReviewItemComponentState review, l_2<? super ItemReviewId, v_2> onPostReport, l_2<? super UserId, v_2> onOpenUserPage, l_2<? super PhotoId, v_2> onOpenPhotoDetail) {
        r.h(review, "review");
        r.h(onPostReport, "onPostReport");
        r.h(onOpenUserPage, "onOpenUserPage");
        r.h(onOpenPhotoDetail, "onOpenPhotoDetail");
        this.compose.setReview(review);
        this.compose.setOnPostReport(onPostReport);
        this.compose.setOnOpenUserPage(onOpenUserPage);
        this.compose.setOnOpenPhotoDetail(onOpenPhotoDetail);
    }
}
