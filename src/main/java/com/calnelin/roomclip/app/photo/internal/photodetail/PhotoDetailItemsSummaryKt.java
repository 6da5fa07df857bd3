/*
 * Binds the photo-detail items summary onto its data-binding object. bind creates a
 * PhotoDetailItemsSummary, attaches a help-button listener, then fills the item tiles and headers.
 * When clicked, the help listener opens a guidance dialog straight away and fills its title and
 * detail once the supplied help Single succeeds.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryBinding;
import com.calnelin.roomclip.generated.api.GetHelpDetail;
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public abstract class PhotoDetailItemsSummaryKt {
    public static final void bind(PhotoDetailItemsSummaryBinding binding, FragmentActivity activity, PhotoId photoId, List<GetPhotoDetailScreen.Item> items, int itemCount, List<GetPhotoDetailScreen.Item> supposedItems, int supposedItemCount, PhotoDetailPageTracker tracker, Single<GetHelpDetail.Response> helpLoader) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(supposedItems, "supposedItems");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(helpLoader, "helpLoader");
        // The summary object is not kept here; only the listeners it registers on the binding hold
        // on to it.
        PhotoDetailItemsSummary photoDetailItemsSummary = new PhotoDetailItemsSummary(activity, binding, photoId);
        // The help listener is set before the tiles are filled, and outside the Japanese locale
        // the value passed is null.
        binding.setOnClickHelpButton(createOnClickHelpButtonListener(activity, helpLoader));
        photoDetailItemsSummary.initItemViews(tracker, items, supposedItems, itemCount, supposedItemCount);
    }

    private static final View.OnClickListener createOnClickHelpButtonListener(final FragmentActivity activity, final Single<GetHelpDetail.Response> helpLoader) {
        // The help button is only offered for the Japanese locale
        if (!Intrinsics.areEqual(NSLocale.lang(), "ja")) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoDetailItemsSummaryKt.showHelpGuidance(helpLoader, activity, view);
            }
        };
    }

    /**
     * Each click builds a new dialog and subscribes to helpLoader again.
     */
    private static final void showHelpGuidance(Single helpLoader, FragmentActivity activity, View view) {
        Intrinsics.checkNotNullParameter(helpLoader, "$helpLoader");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        final SimpleGuidanceDialogFragment simpleGuidanceDialogFragment = new SimpleGuidanceDialogFragment();
        // The image is fixed, while the title and detail are set later from the response.
        simpleGuidanceDialogFragment.setImage(R.drawable.item_base06_40x40);
        // Reads categoryName and description from the response body and copies them into the
        // dialog.
        final Function1<GetHelpDetail.Response, Unit> showHelpDetail = new Function1<GetHelpDetail.Response, Unit>() {
            @Override
            public Unit invoke(GetHelpDetail.Response responseHelpDetail) {
                simpleGuidanceDialogFragment.setTitle(responseHelpDetail.body.categoryName);
                simpleGuidanceDialogFragment.setDetail(responseHelpDetail.body.description);
                return Unit.INSTANCE;
            }
        };
        // doOnSuccess runs the callback only when the Single emits; an error leaves the dialog
        // without a title or detail. Subscribing with RxSupport.backgroundSubscriber is what makes
        // the callback run.
        helpLoader.doOnSuccess(o -> PhotoDetailItemsSummaryKt.invokeCallback(showHelpDetail, o))
                .subscribe(RxSupport.backgroundSubscriber());
        // The dialog is shown without waiting for the response, so the text may appear after it is
        // already open.
        simpleGuidanceDialogFragment.show(activity.getSupportFragmentManager(), "guidance");
    }

    /**
     * Passes the emitted value to the Function1 so a Kotlin-style callback can serve as the
     * doOnSuccess action.
     */
    private static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
