/*
 * Binds one home-timeline photo entry to an inflated row layout and routes its taps to photo,
 * item, tag, comment and user screens. create inflates the layout, and the constructor builds a
 * single ActionButtonList that the folder, like and comment button helpers share, then attaches
 * the tag adapter once. Each call to bind runs the section helpers in turn, replacing the
 * listeners and content left by the previous photo when a row is reused. Like and clip taps go to
 * the caller's TimelineEventHandler with the row position and photo, while other taps open screens
 * directly through the given Activity.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.item.external.ItemReferer;
import com.calnelin.roomclip.app.photo.external.CommentListOpenAction;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.external.PhotoImageState;
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction;
import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.app.user.external.VerifiedBadge;
import com.calnelin.roomclip.common.image.ImageLoadInfo;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.common.misc.RcDateFormatKt;
import com.calnelin.roomclip.common.tracking.CrashReporting;
import com.calnelin.roomclip.databinding.HomeTimelinePhotoBinding;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.PhotoComponent$CommentBox;
import com.calnelin.roomclip.generated.api.PhotoComponent$TagChip;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.QuestionId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton;
import com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;
import com.calnelin.roomclip.views.LineBreakingListView;

import java.util.ArrayList;
import java.util.List;

import ti.w_2;

import x0.a0_2;

/**
 * Holds the layout binding and three button helpers that all wrap the same action row; the fields
 * are fixed at construction and only their content changes on each bind.
 */
class PhotoViewHolder extends RecyclerView.f0_2 {

    private final HomeTimelinePhotoBinding binding;
    private final FolderButtonBinding folderButtonBinding;
    private final LikeButtonBinding likeButtonBinding;
    private final CommentButtonBinding commentButtonBinding;

    /**
     * Private, so rows are built through create, which supplies an inflated binding.
     */
    private PhotoViewHolder(HomeTimelinePhotoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        View view = binding.getRoot();
        // One ActionButtonList is built from the root and handed to all three helpers, so folder,
        // like and comment state live in the same view group.
        final ActionButtonList actionButtonList = ActionButtonList.create(view);
        folderButtonBinding = new FolderButtonBinding(actionButtonList);
        likeButtonBinding = new LikeButtonBinding(actionButtonList);
        commentButtonBinding = new CommentButtonBinding(actionButtonList);

        // The tag adapter is attached only here; bindTags swaps just the data list on each bind.
        binding.timelineTagList.setAdapter(TimelineTagsAdapter.create(view.getContext()));
    }

    /**
     * position and heartClickEventHandler are captured by the like and folder listeners at bind
     * time, so they keep these values until the row is bound again.
     */
    public void bind(int position,
                     TimelineItemInfo.Photo photo,
                     a0_2 lifecycleOwner,
                     TimelineAdapter.TimelineEventHandler heartClickEventHandler,
                     Activity activity
    ) {
        final PhotoId photoId = photo.getPhotoId();

        String rawUserId = UserDefault.getUserIdStr(activity);
        // isMyPhoto is false when no user id is stored; otherwise the stored id, wrapped in
        // UserId, is compared with the taker's id, and the result is passed to both comment-list
        // openers.
        boolean isMyPhoto = rawUserId != null && new UserId(rawUserId).equals(photo.getTaker().getUserId());

        bindSharingUserLabel(activity, photo.getSharingUserInfo());
        bindTakerLabel(activity, photo.getTaker());

        binding.setTime(RcDateFormatKt.formatRC(photo.getCreatedTime(), activity));

        bindImage(activity, photoId, photo.getImages(), lifecycleOwner, photo.getElementType());
        bindItems(photo, activity, photo.getItems());
        bindTags(activity, photo.getTags());
        bindComment(activity, photoId, isMyPhoto, photo.getFirstComment());

        likeButtonBinding.bind(photo.getReactions().getLikeCount(), photo.getReactions().getHasLiked(), heartClickEventHandler, position, photo);
        folderButtonBinding.bind(heartClickEventHandler, position, photo);
        commentButtonBinding.bind(photo.getReactions().getCommentCount(), activity, photoId, isMyPhoto);
    }

    private void bindComment(@NonNull final Activity activity, @NonNull final PhotoId photoId, final boolean isMyPhoto, @Nullable final PhotoComponent$CommentBox firstComment) {
        // firstComment may be null and is handed to the layout binding as-is.
        binding.setComment(firstComment);
        binding.setCommentTag(photoId.getValue().toString());
        binding.setOnClickComment(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentListOpenAction.INSTANCE.open(photoId, isMyPhoto)
                        .execute(activity);
            }
        });
        // The name drawables are only touched when a comment exists, so with a null comment the
        // name view keeps whatever drawables an earlier bind left on it.
        if (firstComment != null) {
            if (firstComment.isShopPage()) {
                VerifiedBadge.INSTANCE.shopSmall(binding.commentUserName);
            } else {
                // Clearing the padding and drawables removes a shop badge left by a previous
                // shop-page comment when this row is reused.
                binding.commentUserName.setCompoundDrawablePadding(0);
                binding.commentUserName.setCompoundDrawables(null, null, null, null);
            }
        }
    }


    private void bindImage(@NonNull final Activity activity, @NonNull final PhotoId photoId, @NonNull List<PhotoImageState> imageStateList, a0_2 lifecycleOwner, @Nullable final String elementType) {
        // setState takes four callbacks: image tap, item-marker tap, question-marker tap and a
        // visibility change, which is ignored here.
        binding.photoImagePager.setState(
                imageStateList,
                lifecycleOwner,
                imageLoadInfo -> {
                    PhotoDetailOpenAction.INSTANCE.single(photoId).execute(activity);
                    return w_2.a;
                },
                (index, itemId) -> {
                    if (elementType != null) {
                        // The item referer is chosen by elementType: "2" selects
                        // timelineViewLocationMarker, and any other non-null value selects
                        // timelineViewItemLocationMarker.
                        if (elementType.equals("2")) {
                            ///アイテムviewLocationMarkerを同封
                            ItemOpenActions.INSTANCE.openItemDetail(itemId)
                                    .execute(activity, ItemReferer.Companion.timelineViewLocationMarker(photoId));
                        } else {
                            ///アイテムviewItemLocationMarkerを同封
                            ItemOpenActions.INSTANCE.openItemDetail(itemId)
                                    .execute(activity, ItemReferer.Companion.timelineViewItemLocationMarker(photoId));
                        }
                    } else {
                        ///elementTypeがnullの場合、ログを残してviewLocationMarkerで開く
                        CrashReporting.INSTANCE.recordException(new IllegalStateException("elementType が null です"));
                        // A null elementType is recorded through CrashReporting and then takes the
                        // same referer as "2", so the tap still opens the item.
                        ItemOpenActions.INSTANCE.openItemDetail(itemId)
                                .execute(activity, ItemReferer.Companion.timelineViewLocationMarker(photoId));
                    }
                    return null;
                },
                (index, questionId) -> {
                    // Question markers are not expected on timeline images; a tap on one throws
                    // IllegalStateException with the question id in the message.
                    throw new IllegalStateException("表示されないはずの教えてアイテムがクリックされました: " + questionId);
                },
                (visible) -> w_2.a
        );
    }

    private void bindItems(@NonNull final TimelineItemInfo.Photo photo, @NonNull final Activity activity, @Nullable final List<ItemIconInfo> items) {
        // A null list hides the whole strip, while an empty list keeps it visible with all five
        // slots invisible.
        if (items == null) {
            binding.timelineItemImageContainer.setVisibility(View.GONE);

        } else {
            final ItemTagImageLoadingView[] views = {
                    binding.timelineItemImage1,
                    binding.timelineItemImage2,
                    binding.timelineItemImage3,
                    binding.timelineItemImage4,
                    binding.timelineItemImage5,
            };
            binding.timelineItemImageContainer.setVisibility(View.VISIBLE);
            int itemsSize = items.size();

            // Slots past the item count become INVISIBLE rather than GONE, so they keep their
            // space, and items past the fifth are never shown; with 3 items, slots 0 to 2 are
            // filled and slots 3 and 4 are hidden.
            for (int index = 0; index < views.length; index++) {
                ItemTagImageLoadingView view = views[index];
                if (index >= itemsSize) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    final ItemIconInfo itemEntity = items.get(index);

                    final ImageLoadInfo imageLoadInfo = itemEntity.getImage();
                    // Without an image the slot shows its no-image state; otherwise the activity's
                    // image loader builds the image from the ImageLoadInfo.
                    if (imageLoadInfo == null) {
                        view.setNoImage();
                    } else {
                        view.setImage(ImageLoaderKt.getImageLoader(activity)
                                .from(imageLoadInfo, 240));
                    }

                    // Each listener captures its own slot's item, so every slot opens its own item
                    // detail with the timelineView referer for this photo.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItemOpenActions.INSTANCE.openItemDetail(itemEntity.getItemId())
                                    .execute(activity, ItemReferer.Companion.timelineView(photo.getPhotoId()));
                        }
                    });
                }
            }
        }
    }

    /**
     * Wires the clip button: the click goes to the event handler, and the highlight reflects the
     * photo's saved folders.
     */
    private static class FolderButtonBinding {
        final ActionButtonList actionButtonList;

        FolderButtonBinding(ActionButtonList actionButtonList) {
            this.actionButtonList = actionButtonList;
        }

        public void bind(final TimelineAdapter.TimelineEventHandler handler, final int position, final TimelineItemInfo.Photo entity) {
            actionButtonList.setOnClickFolder(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ActionStateButton folderImage = actionButtonList.getClipImage();
                    // The requested state is the inverse of the clip button's current on state,
                    // and the button itself is handed to the handler, which is left to change it.
                    handler.onClipButtonClick(!folderImage.isOn(), actionButtonList.getClipImage(), position, entity);
                }
            });
            // Only a non-null savedFolderIds is checked, so an empty list still highlights the
            // button.
            actionButtonList.setFolderHighlighted(entity.getReactions().getSavedFolderIds() != null);
        }
    }

    private static class LikeButtonBinding {
        final ActionButtonList actionButtonList;

        LikeButtonBinding(ActionButtonList actionButtonList) {
            this.actionButtonList = actionButtonList;
        }

        public void bind(int likeCount, boolean hasLiked, final TimelineAdapter.TimelineEventHandler handler, final int position, final TimelineItemInfo.Photo entity) {
            actionButtonList.setLikeCount(likeCount);

            actionButtonList.setOnClickLike(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AnimatedActionStateButton likeImage = actionButtonList.getLikeImage();
                    // The handler receives the toggled state, but its return value decides the
                    // final state, so the button shows whatever the handler reports.
                    boolean like = handler.onLikeButtonClick(!likeImage.isOn(), likeImage, position, entity);
                    likeImage.setOn(like, true);
                }
            });
            // The initial highlight comes from hasLiked as passed to bind, not from the button's
            // previous state.
            actionButtonList.setLikeHighlighted(hasLiked);
        }
    }

    private static class CommentButtonBinding {
        private final ActionButtonList actionButtonList;

        CommentButtonBinding(ActionButtonList actionButtonList) {
            this.actionButtonList = actionButtonList;
        }

        public void bind(int commentCount, final Activity activity, final PhotoId photoId, final boolean isMyPhoto) {
            actionButtonList.setCommentCount(commentCount);
            // The tag is the same photo id string that bindComment sets on the comment area.
            actionButtonList.setCommentButtonTag(photoId.getValue().toString());

            actionButtonList.setOnClickComment(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentListOpenAction.INSTANCE.open(photoId, isMyPhoto)
                            .execute(activity);
                }
            });
        }
    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the row itself.
     */
    public static PhotoViewHolder create(ViewGroup parent, LayoutInflater inflater) {
        final HomeTimelinePhotoBinding binding = HomeTimelinePhotoBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding);
    }

    private void bindSharingUserLabel(Activity activity, SharingUserInfo sharingUser) {
        // A null sharingUser hides the sharing label; otherwise the label shows the formatted text
        // and opens that user's page on tap.
        if (sharingUser == null) {
            binding.sharingTextContainer.setVisibility(View.GONE);
        } else {
            binding.sharingTextContainer.setVisibility(View.VISIBLE);
            binding.sharingText.setText(generateSharingText(activity, sharingUser.getName()));
            binding.setOnClickSharingText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPageActivity.open(sharingUser.getUserId().convertToIntegerValue()).execute(activity);
                }
            });
        }
    }

    private void bindTakerLabel(Activity activity, UserIconInfo taker) {

        binding.setOnClickTaker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The taker's id is converted with convertToIntegerValue before opening their
                // page.
                MyPageActivity.open(taker.getUserId().convertToIntegerValue()).execute(activity);
            }
        });

        ImageLoader.Factory factory = ImageLoaderKt.getImageLoader(activity);
        // A taker without an image falls back to the rc_user_noimage drawable; otherwise the image
        // is loaded through the activity's loader.
        if (taker.getImage() == null) {
            binding.userImageButton.setBlankImageResourse(R.drawable.rc_user_noimage, 0);
        } else {
            binding.userImageButton.setImage(factory.from(taker.getImage(), 80));
        }
        binding.takerName.setText(taker.getName());
        // Non-shop takers get their drawables cleared, so a reused row does not keep a badge from
        // an earlier shop-page taker.
        if (taker.isShopPage()) {
            VerifiedBadge.INSTANCE.shopNormal(binding.takerName);
        } else {
            binding.takerName.setCompoundDrawablePadding(0);
            binding.takerName.setCompoundDrawables(null, null, null, null);
        }
    }

    private Spannable generateSharingText(Context context, String name) {
        String text = context.getString(R.string.HOME_TIMELINE_SHARING_TEXT, name);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The bold span covers the first name.length() characters, so it lines up with the name
        // only when the localized format places the name at the start; for example, the name "Ann"
        // bolds characters 0 to 2.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void bindTags(Activity activity, List<PhotoComponent$TagChip> tags) {
        final List<LineBreakingListView.LbvData> datas = new ArrayList<>();
        // tags must be non-null; each chip becomes LbvData of its name and TagId, and
        // TimelineTagsAdapter stores that TagId as the view tag.
        for (PhotoComponent$TagChip tag : tags) {
            datas.add(new LineBreakingListView.LbvData(tag.getName(), tag.getTagId()));
        }
        binding.timelineTagList.setDatas(datas);
        binding.setOnClickTagItem(new LineBreakingListView.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, LineBreakingListView lbv, int position) {
                // Reads back the TagId stored as the view tag in prepareView and the text shown on
                // the button, and uses both to open the tag detail.
                TagDetailOpenAction.INSTANCE.open((TagId) v.getTag(), ((TextView) v).getText().toString())
                        .execute(activity);
            }
        });
    }

}
