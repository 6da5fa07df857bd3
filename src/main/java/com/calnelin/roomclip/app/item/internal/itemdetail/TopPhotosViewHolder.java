/*
 * Shows the item-detail top photo pager and the overlay that goes with the current page. bind
 * passes the screen data to one adapter that lives as long as this holder. On the first bind it
 * attaches that adapter and a page-change callback; later binds only scroll to the selected index.
 * updateDisplay runs after every bind and after each settled swipe. It rewrites the "n/total"
 * label, the left and right click handlers (wrapped by the section tracker for that page) and the
 * photo owner's avatar, name and layout. Left and right clicks hand the target index to the
 * onSelect callback, which decides the new selection.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.databinding.ItemDetailTopPhotosBinding;
import com.calnelin.roomclip.generated.api.GetItemDetailScreen;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker;
import com.calnelin.roomclip.utils.EventUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class TopPhotosViewHolder extends RecyclerView.ViewHolder {
    private final ItemDetailActivity activity;
    private final ItemDetailPageTracker.PagerPhotos section;
    private final ItemDetailTopPhotosBinding binding;
    private final TopPhotoListAdapter adapter;
    private final Function1<Integer, Unit> onSelectPhoto;

    public TopPhotosViewHolder(@NotNull ViewGroup parent,
                               @NotNull ItemDetailActivity activity,
                               @NotNull ItemDetailPageTracker.PagerPhotos section,
                               @NotNull Function1<Integer, Unit> onSelect) {
        // The binding has to exist before super() can take its root view, so it is inflated in a
        // static helper and passed to the private constructor.
        this(inflateBinding(parent, activity, section, onSelect), activity, section, onSelect);
    }

    private TopPhotosViewHolder(ItemDetailTopPhotosBinding binding,
                                @NotNull ItemDetailActivity activity,
                                @NotNull ItemDetailPageTracker.PagerPhotos section,
                                @NotNull Function1<Integer, Unit> onSelect) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        this.section = section;
        this.onSelectPhoto = onSelect;
        // One adapter is kept per holder. Each bind replaces its data, so the pager never needs a
        // new adapter.
        this.adapter = new TopPhotoListAdapter(activity, section);
    }

    private static ItemDetailTopPhotosBinding inflateBinding(@NotNull ViewGroup parent,
                                                             @NotNull ItemDetailActivity activity,
                                                             @NotNull ItemDetailPageTracker.PagerPhotos section,
                                                             @NotNull Function1<Integer, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        ItemDetailTopPhotosBinding viewBinding = ItemDetailTopPhotosBinding.inflate(activity.getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(activity.layoutInflater, p, false)");
        return viewBinding;
    }

    public final void bind(@NotNull ItemDetailTopPhotosAdapter.Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        adapter.setData(data);
        // The index sits in a mutable holder because the anonymous callback below writes to it and
        // captured locals must be effectively final.
        final Ref.IntRef photoIndex = new Ref.IntRef();
        final int selectedIndex = data.getSelectedIndex();
        photoIndex.element = selectedIndex;
        // Looked up before the adapter is attached, for the updateDisplay call at the end of bind.
        final PhotoId id = adapter.photoIdOfIndex(selectedIndex);
        // The adapter is null only on this holder's first bind. Attaching and registering only
        // here keeps rebinds from stacking duplicate page callbacks.
        if (binding.viewPager.getAdapter() == null) {
            binding.viewPager.setAdapter(adapter);
            // The first display jumps to the selected page without animation.
            binding.viewPager.setCurrentItem(photoIndex.element, false);
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    boolean zeroPositionOffset = positionOffset == 0f;
                    // Only a fully settled page counts; frames in the middle of a drag are
                    // ignored. Dragging from page 2 to 3 reports offsets such as 0.4; once the
                    // pager rests on page 3 it reports position 3 with offset 0 and 0 pixels, and
                    // the overlay updates for page 3.
                    if (zeroPositionOffset && positionOffsetPixels == 0) {
                        photoIndex.element = position;
                        updateDisplay(position, adapter.photoIdOfIndex(position));
                    }
                }
            });
        } else {
            // On a rebind the pager animates to the newly selected index.
            binding.viewPager.setCurrentItem(photoIndex.element, true);
        }
        updateDisplay(photoIndex.element, id);
        // Applies the data-binding variables now rather than on the next frame, so the label and
        // handlers match the page straight away.
        binding.executePendingBindings();
    }

    /**
     * Holds the index that adapter.prev gave when the handler was built and forwards it to
     * onSelectPhoto. It behaves the same as NextPageClickListener; only the tracker button that
     * wraps it differs.
     */
    final class PreviousPageClickListener extends Lambda implements Function1<View, Unit> {
        private final int index;

        PreviousPageClickListener(int index) {
            super(1);
            this.index = index;
        }

        @Override
        public Unit invoke(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onSelectPhoto.invoke(index);
            return Unit.INSTANCE;
        }
    }

    final class UserClickListener extends Lambda implements Function1<View, Unit> {
        final GetItemDetailScreen.User selectedUser;

        UserClickListener(GetItemDetailScreen.User user) {
            super(1);
            this.selectedUser = user;
        }

        @Override
        public Unit invoke(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // When this returns true the profile page is not opened.
            if (EventUtils.showLoginRequestDialog(activity)) {
                return Unit.INSTANCE;
            }
            MyPageActivity.open(selectedUser.getUserId()).execute(activity);
            return Unit.INSTANCE;
        }
    }

    final class NextPageClickListener extends Lambda implements Function1<View, Unit> {
        private final int index;

        NextPageClickListener(int index) {
            super(1);
            this.index = index;
        }

        @Override
        public Unit invoke(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onSelectPhoto.invoke(index);
            return Unit.INSTANCE;
        }
    }

    final void updateDisplay(int position, PhotoId photoId) {
        ItemDetailPageTracker.PagerPhotosSectionTracker tracker = section.at(position, photoId);
        // The label is one-based: position 0 of 5 entries shows "1/5".
        binding.setPosition((position + 1) + "/" + adapter.entriesCount());

        Integer next = adapter.next(position);
        Integer prev = adapter.prev(position);
        // A null from prev or next clears that side's handler.
        binding.setOnClickLeft(prev == null ? null :
                tracker.getPreviousPageButton().onClick(new PreviousPageClickListener(prev)));
        binding.setOnClickRight(next == null ? null :
                tracker.getNextPageButton().onClick(new NextPageClickListener(next)));

        GetItemDetailScreen.TopPhoto topPhoto = adapter.userPhotoOfIndex(position);
        GetItemDetailScreen.User user = topPhoto == null ? null : topPhoto.getUser();
        binding.setHasUser(user != null);
        // With no user only hasUser changes; the image, name, layout and user click from an
        // earlier page are left in the binding.
        if (user == null) return;
        // The avatar is requested at size 64.
        binding.userImage.setImage(ImageLoaderKt.getImageLoader(activity)
                .from(user.getImage(), 64));
        binding.setUserName(user.getName());
        binding.setLayout(user.getRoomLayout());
        binding.setOnClickUser(tracker.getUserButton().onClick(new UserClickListener(user)));
    }
}
