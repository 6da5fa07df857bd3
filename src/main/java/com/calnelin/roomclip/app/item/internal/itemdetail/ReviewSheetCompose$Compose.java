/*
 * Holds one review and three callbacks, and draws that review inside RcTheme through
 * ItemReviewsCommonKt.ReviewItemComponent each time Content runs. setReview and getReview write
 * and read the review through the reviewState holder, so Content draws nothing until a non-null
 * review has been set. Each callback getter calls r.u with the property name when its field is
 * still null, so the callbacks should be set before a user action reaches them. The click handlers
 * built in Content look each callback up through its getter when the click happens rather than
 * keeping a copy, so a later setter call applies to later clicks.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.a_2;

import com.calnelin.roomclip.common.ui.RcThemeKt;
import com.calnelin.roomclip.generated.api.ItemReviewId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.UserId;

import g1.a2_2;
import g1.j1_2;
import g1.k_2;
import g1.m_2;
import g1.p1_2;
import g1.v0_2;

import gi.v_2;

import n1.c_2;

import r0.p0_2;

import r1.h_2;

import si.l_2;
import si.p_2;

import ti.i_2;
import ti.r;

public final class ReviewSheetCompose$Compose extends a_2 {
    public l_2<? super ItemReviewId, v_2> onPostReport;
    public l_2<? super UserId, v_2> onOpenUserPage;
    public l_2<? super PhotoId, v_2> onOpenPhotoDetail;
    /**
     * Read and written only through getReview and setReview; Content draws the review only while
     * the held value is non-null.
     */
    private final v0_2<ReviewItemComponentState> reviewState = a2_2.h(null, null, 2, null);

    /**
     * Applies defaults before delegating: bit 2 of defaultsMask replaces attributeSet with null
     * and bit 4 replaces defStyleAttr with 0, so a mask of 6 leads to the call (context, null, 0).
     */
    public ReviewSheetCompose$Compose(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, i_2 marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReviewSheetCompose$Compose(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        r.h(context, "context");
    }

    /**
     * Content reads the value back through getReview the next time it runs, so that run draws this
     * review.
     */
    public final void setReview(ReviewItemComponentState review) {
        this.reviewState.setValue(review);
    }

    public final ReviewItemComponentState getReview() {
        return this.reviewState.getValue();
    }

    /**
     * If no callback has been set, r.u is called with the property name and null is returned; set
     * it through setOnPostReport first.
     */
    public final l_2<? super ItemReviewId, v_2> getOnPostReport() {
        l_2<? super ItemReviewId, v_2> onPostReport = this.onPostReport;
        if (onPostReport == null) {
            r.u("onPostReport");
            onPostReport = null;
        }
        return onPostReport;
    }

    public final void setOnPostReport(l_2<? super ItemReviewId, v_2> onPostReport) {
        r.h(onPostReport, "<set-?>");
        this.onPostReport = onPostReport;
    }

    /**
     * Same unset handling as getOnPostReport: r.u with the name, then null.
     */
    public final l_2<? super UserId, v_2> getOnOpenUserPage() {
        l_2<? super UserId, v_2> onOpenUserPage = this.onOpenUserPage;
        if (onOpenUserPage == null) {
            r.u("onOpenUserPage");
            onOpenUserPage = null;
        }
        return onOpenUserPage;
    }

    public final void setOnOpenUserPage(l_2<? super UserId, v_2> onOpenUserPage) {
        r.h(onOpenUserPage, "<set-?>");
        this.onOpenUserPage = onOpenUserPage;
    }

    /**
     * Same unset handling as the other two getters.
     */
    public final l_2<? super PhotoId, v_2> getOnOpenPhotoDetail() {
        l_2<? super PhotoId, v_2> onOpenPhotoDetail = this.onOpenPhotoDetail;
        if (onOpenPhotoDetail == null) {
            r.u("onOpenPhotoDetail");
            onOpenPhotoDetail = null;
        }
        return onOpenPhotoDetail;
    }

    public final void setOnOpenPhotoDetail(l_2<? super PhotoId, v_2> onOpenPhotoDetail) {
        r.h(onOpenPhotoDetail, "<set-?>");
        this.onOpenPhotoDetail = onOpenPhotoDetail;
    }

    @Override
    public void Content(k_2 composer, final int changed) {
        // All drawing below goes through restartComposer, the value returned here, and not through
        // the incoming composer.
        k_2 restartComposer = composer.s(-1504897395);
        if (m_2.M()) {
            m_2.X(-1504897395, changed, -1, "com.calnelin.roomclip.app.item.internal.itemdetail.ReviewSheetCompose.Compose.Content (ItemDetailReviewsAdapter.kt:290)");
        }
        // With no review nothing is drawn, but the block at the end still hands scope a lambda
        // that calls Content again.
        if (getReview() != null) {
            RcThemeKt.RcTheme(c_2.b(restartComposer, 1430256709, true, new p_2<k_2, Integer, v_2>() {
                @Override
                public v_2 invoke(k_2 innerComposer, Integer innerChanged) {
                    invoke(innerComposer, innerChanged.intValue());
                    return v_2.a;
                }

                public final void invoke(k_2 innerComposer, int innerChanged) {
                    // Skip when nothing changed and the composer allows skipping
                    if ((innerChanged & 11) == 2 && innerComposer.v()) {
                        innerComposer.B();
                        return;
                    }
                    if (m_2.M()) {
                        m_2.X(1430256709, innerChanged, -1, "com.calnelin.roomclip.app.item.internal.itemdetail.ReviewSheetCompose.Compose.Content.<anonymous> (ItemDetailReviewsAdapter.kt:292)");
                    }
                    h_2.a_2 modifierCompanion = h_2.n;
                    h_2 padding = p0_2.m(modifierCompanion, e3.h_2.i(16), 0.0f, e3.h_2.i(16), e3.h_2.i(16), 2, null);
                    // Read again here instead of reusing the value checked in Content, so this
                    // block draws whatever review is held when it runs; r.e is applied because
                    // that outer check is separate from this read.
                    ReviewItemComponentState review = ReviewSheetCompose$Compose.this.getReview();
                    r.e(review);
                    // Each of the three handlers forwards its id to the matching getter at click
                    // time, so the callback most recently passed to the setter is the one invoked.
                    ItemReviewsCommonKt.ReviewItemComponent(padding, review, new l_2<ItemReviewId, v_2>() {
                        @Override
                        public v_2 invoke(ItemReviewId itemReviewId) {
                            postReport(itemReviewId);
                            return v_2.a;
                        }

                        public final void postReport(ItemReviewId reviewId) {
                            r.h(reviewId, "reviewId");
                            ReviewSheetCompose$Compose.this.getOnPostReport().invoke(reviewId);
                        }
                    }, new l_2<UserId, v_2>() {
                        @Override
                        public v_2 invoke(UserId userId) {
                            openUserPage(userId);
                            return v_2.a;
                        }

                        public final void openUserPage(UserId userId) {
                            r.h(userId, "userId");
                            ReviewSheetCompose$Compose.this.getOnOpenUserPage().invoke(userId);
                        }
                    }, new l_2<PhotoId, v_2>() {
                        @Override
                        public v_2 invoke(PhotoId photoId) {
                            openPhotoDetail(photoId);
                            return v_2.a;
                        }

                        public final void openPhotoDetail(PhotoId photoId) {
                            r.h(photoId, "photoId");
                            ReviewSheetCompose$Compose.this.getOnOpenPhotoDetail().invoke(photoId);
                        }
                    }, innerComposer, 70, 0);
                    if (m_2.M()) {
                        m_2.W();
                    }
                }
            }), restartComposer, 6);
        }
        if (m_2.M()) {
            m_2.W();
        }
        // When z() gives null, no restart lambda is registered and Content is not set up to run
        // again from here.
        p1_2 scope = restartComposer.z();
        if (scope != null) {
            // Re-runs Content when this scope is invalidated
            scope.a(new p_2<k_2, Integer, v_2>() {
                @Override
                public v_2 invoke(k_2 innerComposer, Integer innerChanged) {
                    invoke(innerComposer, innerChanged.intValue());
                    return v_2.a;
                }

                public final void invoke(k_2 innerComposer, int innerChanged) {
                    // Runs Content again with the original changed flags ORed with 1 and passed
                    // through j1_2.a; for example, changed 0 becomes j1_2.a(1).
                    ReviewSheetCompose$Compose.this.Content(innerComposer, j1_2.a(changed | 1));
                }
            });
        }
    }
}
