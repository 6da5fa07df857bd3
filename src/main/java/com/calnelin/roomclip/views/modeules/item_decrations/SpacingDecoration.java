/*
 * Adds even spacing around each RecyclerView item by converting the dp spacings to pixels once and
 * giving every item edge half of them.
 */
package com.calnelin.roomclip.views.modeules.item_decrations;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.infrastructure.android.UnitUtils;

public class SpacingDecoration extends RecyclerView.ItemDecoration{
    private static final String TAG = "SpacingDecoration";
    private int horizontalSpacingPx;
    private int verticalSpacingPx;

    public SpacingDecoration(Context context, int horizontalSpacingDp, int verticalSpacingDp){
        // The cast truncates the converted float, so the pixel value is fixed when the decoration
        // is built.
        horizontalSpacingPx = (int)UnitUtils.convertDpToPx(horizontalSpacingDp, context);
        verticalSpacingPx = (int)UnitUtils.convertDpToPx(verticalSpacingDp, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        //横のスペースは前後に適用されるため、/2する。
        outRect.left = horizontalSpacingPx / 2;
        // With 10px spacing each item gets 5px here, so two neighbours sit 10px apart; an odd 11px
        // gives 5px per edge through integer division.
        outRect.top = verticalSpacingPx / 2;
        outRect.right = horizontalSpacingPx / 2;
        outRect.bottom = verticalSpacingPx / 2;
    }
}
