/*
 * Binds a room page's data to two inflated view trees: a grid of nine cover photo slots, and a
 * panel of counts, item thumbnails, profile rows and shop sections. The constructor looks up the
 * child views and attaches listeners once, and those listeners read the tracker, handler and
 * viewed user id only when tapped, so those setters can run later. setMyRoomInfo stores the
 * response body and passes it to the cover, item, score, profile and shop photo renderers;
 * setCoverPhotos and setProfile write their inputs back into that body. isSelf is read while
 * rendering, so setSelf and setImageLoaderFactory must run before setMyRoomInfo.
 */
package com.calnelin.roomclip.app.user.internal.mypage;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.item.external.ItemReferer;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.user.external.MyPageCountSet;
import com.calnelin.roomclip.common.design.image.ImageList;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.generated.tracking.MypagePageTracker;
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker;
import com.calnelin.roomclip.infrastructure.grid.GridMarginCalculation;
import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ScoreHttpResultDto;
import com.calnelin.roomclip.models.entities.ItemEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.entities.ShopPageProfileEntity;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.entities.UserProfileEntity;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.FixupPlace;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyPageContent {
    /**
     * Callbacks for taps on the page. Every method that takes viewedUserId gets the field's value
     * at tap time. The edit callbacks also get the row that was tapped, so the handler can work
     * with that row directly.
     */
    public interface MyRoomEventHandler {
        void onCameraButtonClick(final int viewedUserId, final TagEntity tag, final boolean updatePhoto);

        void onAllPhotoCountClick(final int viewedUserId);

        void onClipCountClick(final int viewedUserId);

        void onFollowingCountClick(final int viewedUserId);

        void onFollowedCountClick(final int viewedUserId);

        void onAllItemsClick(final int viewedUserId);

        void onShoppingRcPointClick();

        void onShoppingOrders();

        void onShoppingInquiry();

        void onLikeCountClick(final int viewedUserId);

        void onReviewsCountClick();

        void onWantCountClick(final int viewedUserId);

        void onFavoriteTagCountClick(final int viewedUserId);

        void onCountryEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onPrefectureEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView, final String country);

        void onLivingStyleEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onJobEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onGenderEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onBirthEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onRoomEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onWidthEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onWebsiteEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);

        void onDecriptionEditButtonClick(final int viewedUserId, final MyPageProfileRowView rowView);
    }

    /**
     * Root holding the nine cover photo slots; the constructor searches it by the my_room_* photo
     * ids.
     */
    private final View rowContentView;
    /**
     * Root holding the count containers, item thumbnails, profile rows, shopping buttons and shop
     * user photo rows; most lookups and listeners hang off this view.
     */
    private final View rowProfilesView;
    private final Context parentContext;

    /**
     * Read inside each listener lambda, so it can be set directly or through setEventHandler at
     * any time, and a null handler makes a tap do nothing beyond logging.
     */
    public MyRoomEventHandler eventHandler;
    /**
     * Names for the nine cover slots, in the same order as the photo ids in prepareFieldViews.
     * setCoverPhotoForGeneral uses index i both here and as angle tag id i + 1, so reordering one
     * list without the others gives a slot the wrong name or photo.
     */
    private final int[] placeTagNameIdArray = {
            R.string.OVERVIEW,
            R.string.ON_DESK,
            R.string.LIVING,
            R.string.AROUND_BED,
            R.string.SHELF,
            R.string.KITCHEN,
            R.string.WALL_CEILING,
            R.string.ENTRANCE,
            R.string.BATH
    };
    /**
     * Whether the viewed page is the signed-in user's own. It decides which rows are editable,
     * whether empty slots take taps, and which sections show. setSelf updates visibility at once,
     * but cover and profile rows only pick it up on the next render.
     */
    private boolean isSelf;
    private int viewedUserId;

    /**
     * Returns elapsed milliseconds from a timestamp string until now, reading the string as a GMT
     * wall-clock time. Date.parse reads the string in the device's zone. getTimezoneOffset gives
     * minutes that are positive west of GMT, and adding them shifts now by that same zone, so the
     * shifts cancel. At GMT+9 the offset is -540, and both values move back nine hours. Setting
     * the calendar's zone does not change the instant getTime returns. A null string fails at
     * replace, and a string Date.parse cannot read throws.
     */
    private static long calcurateTimeBetweenNowAnd(String changed_at) {
        // Dashes become slashes before parsing, so a form such as 2020-01-02 12:00:00 reaches
        // Date.parse as 2020/01/02 12:00:00.
        changed_at = changed_at.replace('-', '/');
        final long updated = Date.parse(changed_at);
        final Calendar calendar = Calendar.getInstance();
        final TimeZone timeZone = TimeZone.getTimeZone("Etc/GMT0");
        calendar.setTimeZone(timeZone);
        final Date date = calendar.getTime();

        // getTimezoneOffset is in minutes, so it is scaled by 60 * 1000 to milliseconds; the long
        // literals keep the product in long arithmetic.
        final long gmt = date.getTime() + date.getTimezoneOffset()*60L*1000L;
        return gmt - updated;
    }

    /**
     * Linear search for the first photo whose angle tag id equals the given id. It returns null
     * when none matches, which the caller treats as an empty slot. With duplicates, the earlier
     * list entry wins.
     */
    private PhotoBasicInfoEntity getPhotoCoverInfoAtId(final List<PhotoBasicInfoEntity> info, final int angleTagId) {
        for (final PhotoBasicInfoEntity photo : info) {
            if (photo.getAngleTagId().intValue() == angleTagId) {
                return photo;
            }
        }
        return null;
    }

    /**
     * Hides the nine editable profile rows on a shop page and shows them otherwise. The user id
     * and description rows are not touched here, so they stay visible in both cases.
     */
    private void showProfileView(final boolean isShopPage) {
        final int visibility = isShopPage? View.GONE: View.VISIBLE;
        countryProfileView.setVisibility(visibility);
        prefactureProfileView.setVisibility(visibility);
        livingStyleProfileView.setVisibility(visibility);
        jobProfileView.setVisibility(visibility);
        genderProfileView.setVisibility(visibility);
        birthProfileView.setVisibility(visibility);
        roomProfileView.setVisibility(visibility);
        widthProfileView.setVisibility(visibility);
        webProfileView.setVisibility(visibility);
    }

    /**
     * On a shop page the favorites container in the counts panel is hidden; on any other page it
     * is made visible again, so a reused view does not keep the shop state.
     */
    private void displayScoresViewOfShopPage(final boolean isShopPage) {
        int visibility = View.VISIBLE;
        if (isShopPage) {
            visibility = View.GONE;
        }
        rowProfilesView.findViewById(R.id.mypage_favorite_container).setVisibility(visibility);

    }

    private Context getContext() {
        return parentContext;
    }

    private Resources getResources() {
        return parentContext.getResources();
    }

    /**
     * Maps gender codes 1 to 3 to the male, female and other strings. Index 0 holds an empty
     * string. A code outside 0 to 3 throws on the array index, and the caller's null Integer fails
     * while unboxing.
     */
    private String getGenderString(final int gender) {
        final String genderJa[] = {"", getResources().getString(R.string.MALE), getResources().getString(R.string.FEMALE), getResources().getString(R.string.OTHER)};
        return genderJa[gender];
    }

    /**
     * Views of one cover slot. Apart from photoView, they are found by position among photoView's
     * siblings rather than by id.
     */
    private class CoverPhotoViews {
        private FrameLayout emptyIconView;
        private ImageView cameraMarkView;
        private ImageView shadowView;
        private TextView textView;
        private ImageLoadingView photoView;
    }

    /**
     * One entry per cover slot, filled in prepareFieldViews in the same order as
     * placeTagNameIdArray.
     */
    private final CoverPhotoViews[] coverPhotoViewsArray = new CoverPhotoViews[9];
    /**
     * Twelve item thumbnails in layout order, four per item line. Non-shop pages use only the
     * first four.
     */
    private ItemTagImageLoadingView itemImages[];
    private TextView allPhotoCountView;
    private TextView foldersCountView;
    private TextView followingCountView;
    private TextView followedCountView;
    private TextView likeCount;
    private TextView wantsCount;
    private TextView favoriteTagCount;
    private View favoriteTagListItem;

    private MyPageProfileRowView userIdProfileView;
    private MyPageProfileRowView countryProfileView;
    private MyPageProfileRowView prefactureProfileView;
    private MyPageProfileRowView livingStyleProfileView;
    private MyPageProfileRowView jobProfileView;
    private MyPageProfileRowView genderProfileView;
    private MyPageProfileRowView birthProfileView;
    private MyPageProfileRowView roomProfileView;
    private MyPageProfileRowView widthProfileView;
    private MyPageProfileRowView webProfileView;
    private MyPageProfileRowView decriptionProfileView;

    /**
     * Used for cover photos only; it must be set before setMyRoomInfo, or rendering a cover photo
     * dereferences null. Shop user photos use the context's loader instead.
     */
    private ImageLoader.Factory imageLoaderFactory;

    /**
     * Body from the last setMyRoomInfo call. setCoverPhotos, setProfile and setScores write their
     * arguments into it, so it tracks what is on screen. It is null until setMyRoomInfo runs.
     */
    private MyRoomHttpResultDto.MyRoomBody myRoomInfo;

    /**
     * Finds the views and then attaches listeners. This order matters, because setListeners calls
     * methods on fields that prepareFieldViews assigns.
     */
    public MyPageContent(final Context context, final View content, final View profiles) {
        rowContentView = content;
        rowProfilesView = profiles;
        parentContext = context;
        prepareFieldViews();
        setListeners();
    }

    /**
     * Optional; every logging call checks it for null, so pages without a tracker still work.
     */
    private MypagePageTracker pageTracker;

    public void setMyPageTracker(MypagePageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }

    /**
     * Looks up and caches the child views once. Each cover slot's siblings are taken by position
     * under the photo's parent: child 0 is the empty icon, 2 is the camera mark, 3 the shadow, 4
     * the label. Changing that layout order breaks these casts.
     */
    private void prepareFieldViews() {
        // cover photo
        final int photoIdArray[] = {
                R.id.my_room_whole_room_photo,
                R.id.my_room_desk_photo,
                R.id.my_room_living_room_photo,
                R.id.my_room_bed_photo,
                R.id.my_room_shelf_photo,
                R.id.my_room_kitchen_photo,
                R.id.my_room_wall_photo,
                R.id.my_room_entrance_photo,
                R.id.my_room_bus_toilet_photo};
        // arrayIndex always equals i here, so slot k in coverPhotoViewsArray belongs to
        // photoIdArray[k].
        for (int arrayIndex = 0, i = 0; i < 9; i++) {
            final int photoId = photoIdArray[i];
            final CoverPhotoViews coverPhotoViews = new CoverPhotoViews();
            coverPhotoViews.photoView = rowContentView.findViewById(photoId);
            final ViewGroup parent = (ViewGroup)coverPhotoViews.photoView.getParent();
            coverPhotoViews.emptyIconView = (FrameLayout)parent.getChildAt(0);
            coverPhotoViews.cameraMarkView = (ImageView)parent.getChildAt(2);
            coverPhotoViews.shadowView = (ImageView)parent.getChildAt(3);
            coverPhotoViews.textView = (TextView)parent.getChildAt(4);
            coverPhotoViewsArray[arrayIndex++] = coverPhotoViews;
        }

        allPhotoCountView = rowProfilesView.findViewById(R.id.mypage_all_photos_count);
        foldersCountView = rowProfilesView.findViewById(R.id.my_room_folders_count);
        followingCountView = rowProfilesView.findViewById(R.id.mypage_following_count);
        followedCountView = rowProfilesView.findViewById(R.id.mypage_followed_count);
        likeCount = rowProfilesView.findViewById(R.id.mypage_like_count);
        wantsCount = rowProfilesView.findViewById(R.id.mypage_wants_count);
        favoriteTagCount = rowProfilesView.findViewById(R.id.mypage_favorite_tag_count);
        favoriteTagListItem = rowProfilesView.findViewById(R.id.mypage_favorite_tag_container);

        // item photo
        itemImages = new ItemTagImageLoadingView[]{
                rowProfilesView.findViewById(R.id.mypage_item_1),
                rowProfilesView.findViewById(R.id.mypage_item_2),
                rowProfilesView.findViewById(R.id.mypage_item_3),
                rowProfilesView.findViewById(R.id.mypage_item_4),
                rowProfilesView.findViewById(R.id.mypage_item_5),
                rowProfilesView.findViewById(R.id.mypage_item_6),
                rowProfilesView.findViewById(R.id.mypage_item_7),
                rowProfilesView.findViewById(R.id.mypage_item_8),
                rowProfilesView.findViewById(R.id.mypage_item_9),
                rowProfilesView.findViewById(R.id.mypage_item_10),
                rowProfilesView.findViewById(R.id.mypage_item_11),
                rowProfilesView.findViewById(R.id.mypage_item_12),
        };

        //profile item settings
        userIdProfileView = rowProfilesView.findViewById(R.id.my_room_profile_id);
        // Rows in the order the profile is rendered; each row's edit listener passes the row
        // itself back to the handler.
        countryProfileView = rowProfilesView.findViewById(R.id.my_room_profile_country);
        prefactureProfileView = rowProfilesView.findViewById(R.id.my_room_profile_region);
        livingStyleProfileView = rowProfilesView.findViewById(R.id.my_room_profile_style);
        jobProfileView = rowProfilesView.findViewById(R.id.my_room_profile_job);
        genderProfileView = rowProfilesView.findViewById(R.id.my_room_profile_gender);
        birthProfileView = rowProfilesView.findViewById(R.id.my_room_profile_birth_year);
        roomProfileView = rowProfilesView.findViewById(R.id.my_room_profile_layout);
        widthProfileView = rowProfilesView.findViewById(R.id.my_room_profile_area);
        webProfileView = rowProfilesView.findViewById(R.id.my_room_profile_web_site);
        decriptionProfileView = rowProfilesView.findViewById(R.id.my_room_profile_introduction);
    }

    /**
     * Runs once from the constructor. Most count taps log first, then call
     * EventUtils.showLoginRequestDialog, and reach the handler only when it returns false. The
     * shopping, reviews, favorite tag and profile edit taps skip that check. The reviews tap sends
     * no log.
     */
    private void setListeners() {
        rowProfilesView.findViewById(R.id.mypage_all_photos_count_container).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getAllPhotosButton().sendLog((String) null);
            // The nested if ties the handler call to a false result from the login dialog check;
            // when the check returns true, the tap ends after logging.
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onAllPhotoCountClick(viewedUserId);
        });
        rowProfilesView.findViewById(R.id.mypage_folders).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getFoldersButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onClipCountClick(viewedUserId);
        });
        rowProfilesView.findViewById(R.id.mypage_following_count_container).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getFollowingsButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onFollowingCountClick(viewedUserId);
        });
        rowProfilesView.findViewById(R.id.mypage_followed_count_container).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getFollowersButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onFollowedCountClick(viewedUserId);
        });
        rowProfilesView.findViewById(R.id.mypage_all_items).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getAllItemsButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onAllItemsClick(viewedUserId);
        });

        // Shopping buttons skip the login check and pass no user id; their container is shown only
        // for the user's own page in setSelf.
        rowProfilesView.findViewById(R.id.mypage_shopping_rc_point).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getPointBalanceButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onShoppingRcPointClick();
        });

        rowProfilesView.findViewById(R.id.mypage_shopping_orders).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getOrderHistoriesButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onShoppingOrders();
        });

        rowProfilesView.findViewById(R.id.mypage_shopping_inquiry).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getProductInquiriesButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onShoppingInquiry();
        });

        rowProfilesView.findViewById(R.id.mypage_reviews).setOnClickListener(view -> {
            if (eventHandler != null) eventHandler.onReviewsCountClick();
        });
        rowProfilesView.findViewById(R.id.mypage_like).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getLikesButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onLikeCountClick(viewedUserId);
        });

        rowProfilesView.findViewById(R.id.mypage_wants).setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getWantsButton().sendLog((String) null);
            if (!EventUtils.showLoginRequestDialog(getContext()))
                if (eventHandler != null) eventHandler.onWantCountClick(viewedUserId);
        });

        // Favorite tags also skip the login check; this item is visible only when isSelf, per
        // refreshButtonsVisibility.
        favoriteTagListItem.setOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getFavoriteTagsButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onFavoriteTagCountClick(viewedUserId);
        });

        // Copies the text currently shown in the user id row, which setProfile fills with the room
        // number, to the system clipboard under the label roomNo.
        userIdProfileView.setCopyButtonOnClickListener(view -> {
            String roomNo = userIdProfileView.getValueText();
            ClipboardManager cm = (ClipboardManager) parentContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("roomNo", roomNo));
            // A confirmation toast is shown only up to API level S_V2 (32); on later versions this
            // code shows nothing after copying.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(getContext(), getResources().getString(R.string.MY_PAGE_ROOM_NO_COPIED_MESSAGE, roomNo), Toast.LENGTH_SHORT).show();
            }
        });

        countryProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getCountryEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onCountryEditButtonClick(viewedUserId, countryProfileView);
        });

        // The region editor receives the country row's current text so the handler can work out
        // the region list; setProfile makes this row editable only when a country is set.
        prefactureProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getRegionEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onPrefectureEditButtonClick(viewedUserId, prefactureProfileView, countryProfileView.getValueText());
        });

        livingStyleProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getStyleEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onLivingStyleEditButtonClick(viewedUserId, livingStyleProfileView);
        });

        genderProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getGenderEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onGenderEditButtonClick(viewedUserId, genderProfileView);
        });

        jobProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getJobEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onJobEditButtonClick(viewedUserId, jobProfileView);
        });

        birthProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getBirthEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onBirthEditButtonClick(viewedUserId, birthProfileView);
        });

        roomProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getLayoutEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onRoomEditButtonClick(viewedUserId, roomProfileView);
        });

        widthProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getAreaEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onWidthEditButtonClick(viewedUserId, widthProfileView);
        });

        webProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getWebsiteEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onWebsiteEditButtonClick(viewedUserId, webProfileView);
        });

        decriptionProfileView.setEditButtonOnClickListener(view -> {
            if (pageTracker != null) pageTracker.getDescriptionEditButton().sendLog((String) null);
            if (eventHandler != null) eventHandler.onDecriptionEditButtonClick(viewedUserId, decriptionProfileView);
        });


    }

    /**
     * Reads isSelf and the stored provisional flag each time, so it must run after isSelf changes.
     * The favorite tag item shows only on the user's own page. The user id row hides only when a
     * provisional user views their own page.
     */
    public void refreshButtonsVisibility() {
        final boolean isProvisionalUser = UserDefault.isProvisionalUser(getContext());
        favoriteTagListItem.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        final boolean isProvisionalSelfView = isSelf && isProvisionalUser;
        userIdProfileView.setVisibility(isProvisionalSelfView ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the nine slots by angle tag: slot i shows the first photo whose angle tag id is i + 1.
     * A slot with no match shows the empty icon. A match older than 21 days on the user's own page
     * also shows a camera mark to replace it. Every other match shows the photo alone. For
     * example, with photos tagged 1 and 5, only slots 0 and 4 show images.
     */
    private void setCoverPhotoForGeneral(final List<PhotoBasicInfoEntity> photos) {
        for (int i = 0; i < 9; i++) {
            final CoverPhotoViews coverPhotoViews = coverPhotoViewsArray[i];

            final int categoryTagId = i + 1;
            final PhotoBasicInfoEntity photoCover = getPhotoCoverInfoAtId(photos, categoryTagId);

            // The tracker is built per slot before the listeners so each lambda logs with its own
            // position and tag id.
            final MypagePageTracker.CoverPhotosSectionTracker sectionTracker;
            if (pageTracker != null) {
                sectionTracker = pageTracker.getCoverPhotos().at(i, new TagId(categoryTagId));
            } else {
                sectionTracker = null;
            }

            if (photoCover == null) {
                // [no photo]
                coverPhotoViews.cameraMarkView.setVisibility(View.GONE);
                coverPhotoViews.emptyIconView.setVisibility(View.VISIBLE);
                final int nameResId = placeTagNameIdArray[i];
                // The empty icon takes taps only on the user's own page. The callback gets a tag
                // built from the localized slot name and id i + 1, with updatePhoto false.
                if (isSelf) {
                    coverPhotoViews.emptyIconView.setOnClickListener(view -> {
                        if (sectionTracker != null) sectionTracker.getNoPhotoButton().sendLog((String) null);
                        if (eventHandler != null) {
                            final String nameString = getContext().getString(nameResId);
                            final TagEntity tag = new TagEntity();
                            tag.setTagName(nameString);
                            tag.setTagId(categoryTagId);
                            eventHandler.onCameraButtonClick(viewedUserId, tag, false);
                        }
                    });
                }
                coverPhotoViews.shadowView.setVisibility(View.INVISIBLE);
                coverPhotoViews.textView.setVisibility(View.VISIBLE);
                coverPhotoViews.photoView.setVisibility(View.INVISIBLE);
                coverPhotoViews.textView.setTextColor(getResources().getColor(R.color.base_06_black));

                continue;
            }

            // Copied into a final local so the click lambdas below can capture it.
            final PhotoBasicInfoEntity finalPhotoCover = photoCover;
            // 21 * 24 * 60 * 60 * 1000 = 1814400000, matching the comment. The camera mark appears
            // only when the photo is strictly older than this.
            final long days21 = 1814400000L; // 21 days
            long time = calcurateTimeBetweenNowAnd(finalPhotoCover.getCreatedTime());
            if (days21 < time && isSelf) {
                // [cover photo (terms of validity has expired)]
                coverPhotoViews.cameraMarkView.setOnClickListener(view -> {
                    if (sectionTracker != null) sectionTracker.getCameraButton().sendLog((String) null);
                    if (eventHandler != null) {
                        final String nameEn = finalPhotoCover.getAngleTagName();
                        // The angle tag name is used as English. For the ja language it is run
                        // through FixupPlace.enToJa first, so the tag given to the handler carries
                        // the displayed language.
                        final String nameString = NSLocale.lang().equals("ja") ? FixupPlace.enToJa(nameEn) : nameEn;
                        final TagEntity tag = new TagEntity();
                        tag.setTagName(nameString);
                        tag.setTagId(categoryTagId);
                        // updatePhoto is true here, unlike the empty slot tap, which tells the
                        // handler a photo already fills this slot.
                        eventHandler.onCameraButtonClick(viewedUserId, tag, true);
                    }
                });
                coverPhotoViews.cameraMarkView.setVisibility(View.VISIBLE);
            } else {
                // [cover photo (valid one)]
                coverPhotoViews.cameraMarkView.setOnClickListener(null);
                coverPhotoViews.cameraMarkView.setVisibility(View.GONE);
            }
            coverPhotoViews.emptyIconView.setVisibility(View.INVISIBLE);
            coverPhotoViews.shadowView.setVisibility(View.VISIBLE);
            coverPhotoViews.textView.setVisibility(View.VISIBLE);
            coverPhotoViews.photoView.setVisibility(View.VISIBLE);
            coverPhotoViews.textView.setTextColor(getResources().getColor(R.color.base_06_black));

            // 320 is passed as the load size for the cover image; the same value is used for shop
            // photos below.
            coverPhotoViews.photoView.setImage(imageLoaderFactory.from(photoCover.toImageLoadInfo(), 320));
            coverPhotoViews.photoView.setOnClickListener(view -> {
                if (sectionTracker != null) sectionTracker.getSectionItem().sendLog((String) null);
                // Logging happens before the login check, so a tap is counted even when it stops
                // at the login dialog.
                if (EventUtils.showLoginRequestDialog(getContext())) return;
                UserPlacePhotoListActivity.Companion.open(
                        getContext(),
                        new TagId(finalPhotoCover.getAngleTagId()),
                        new PhotoId(finalPhotoCover.getPhotoId()),
                        new UserId(viewedUserId)
                );
            });
            // Overrides the black set a few lines up, so filled slots end with white labels and
            // empty ones with black.
            coverPhotoViews.textView.setTextColor(getResources().getColor(R.color.base_00_white));
            coverPhotoViews.photoView.setOnImageShowedListener(new ImageLoadingView.OnImageShowedListener() {
                @Override
                public void onImageShowed(final ImageLoadingView view, final boolean isShown) {
                }
            });
        }
    }

    /**
     * Shop pages fill slots by list position, not by angle tag. The first nine photos go into
     * slots 0 to 8, and any beyond nine are not shown. Labels and camera marks stay hidden in
     * every slot, and slots past the list's end show the empty icon. With four photos, slots 4 to
     * 8 are empty.
     */
    private void setCoverPhotoForOfficial(final List<PhotoBasicInfoEntity> photos) {
        final int size = photos.size();
        for (int i = 0; i < 9; i++) {
            final CoverPhotoViews coverPhotoViews = coverPhotoViewsArray[i];
            coverPhotoViews.cameraMarkView.setVisibility(View.GONE);
            coverPhotoViews.textView.setVisibility(View.GONE);

            if (size <= i) {
                // [no photo]
                coverPhotoViews.emptyIconView.setVisibility(View.VISIBLE);
                coverPhotoViews.shadowView.setVisibility(View.INVISIBLE);
                coverPhotoViews.photoView.setVisibility(View.INVISIBLE);
                continue;
            }

            final PhotoBasicInfoEntity photo = photos.get(i);

            coverPhotoViews.emptyIconView.setVisibility(View.INVISIBLE);
            coverPhotoViews.shadowView.setVisibility(View.VISIBLE);
            coverPhotoViews.photoView.setVisibility(View.VISIBLE);
            coverPhotoViews.photoView.setImage(imageLoaderFactory.from(photo.toImageLoadInfo(), 320));

            final SimpleSectionTracker sectionTracker;
            if (pageTracker != null) {
                sectionTracker = pageTracker.getShowroomCoverPhotos().at(i, new PhotoId(photo.getPhotoId()));
            } else {
                sectionTracker = null;
            }

            coverPhotoViews.photoView.setOnClickListener(view -> {
                final Context context = getContext();
                if (sectionTracker != null) sectionTracker.getSectionItem().sendLog((String) null);
                if (EventUtils.showLoginRequestDialog(context)) return;
                // The photo detail screen is opened only from an Activity context; any other
                // context ends the tap after the login check.
                if (!(context instanceof Activity)) return;
                EventUtils.moveToSinglePhotoDetail(photo.getPhotoId(), (Activity)context);
            });
        }
    }

    /**
     * Shows shop user photos in rows of three, at most twelve, and hides the whole section when
     * this is not a shop page, the profile is null or it has no photos. The checks use
     * short-circuit order, so getUserPhotos is reached only for a non-null profile.
     */
    private void setShopPageUserPhotos(final boolean isShopPage, final ShopPageProfileEntity shopPageProfile) {
        if (!(isShopPage && shopPageProfile != null && shopPageProfile.getUserPhotos().length != 0)) {
            rowProfilesView.findViewById(R.id.showroom_user_photos_container).setVisibility(View.GONE);
            return;
        }
        final ShopPageProfileEntity.ShopPageUserPhotos[] shopPageUserPhotos = shopPageProfile.getUserPhotos();
        final int size = shopPageUserPhotos.length;
        int container2Visibility = View.GONE;
        int container3Visibility = View.GONE;
        int container4Visibility = View.GONE;
        // Row n is shown once the count passes 3 * (n - 1). With seven photos, rows 1 to 3 show
        // and row 4 stays hidden.
        if (size > 3) container2Visibility = View.VISIBLE;
        if (size > 6) container3Visibility = View.VISIBLE;
        if (size > 9) container4Visibility = View.VISIBLE;
        rowProfilesView.findViewById(R.id.showroom_user_photos_container).setVisibility(View.VISIBLE);
        rowProfilesView.findViewById(R.id.showroom_user_photos_container_2).setVisibility(container2Visibility);
        rowProfilesView.findViewById(R.id.showroom_user_photos_container_3).setVisibility(container3Visibility);
        rowProfilesView.findViewById(R.id.showroom_user_photos_container_4).setVisibility(container4Visibility);
        final ImageLoadingView[] imageLoadingViews = new ImageLoadingView[] {
                rowProfilesView.findViewById(R.id.showroom_user_photo_1),
                rowProfilesView.findViewById(R.id.showroom_user_photo_2),
                rowProfilesView.findViewById(R.id.showroom_user_photo_3),
                rowProfilesView.findViewById(R.id.showroom_user_photo_4),
                rowProfilesView.findViewById(R.id.showroom_user_photo_5),
                rowProfilesView.findViewById(R.id.showroom_user_photo_6),
                rowProfilesView.findViewById(R.id.showroom_user_photo_7),
                rowProfilesView.findViewById(R.id.showroom_user_photo_8),
                rowProfilesView.findViewById(R.id.showroom_user_photo_9),
                rowProfilesView.findViewById(R.id.showroom_user_photo_10),
                rowProfilesView.findViewById(R.id.showroom_user_photo_11),
                rowProfilesView.findViewById(R.id.showroom_user_photo_12),
        };
        // Margins are set on every one of the twelve views, even ones hidden below, so spacing
        // does not depend on the photo count.
        final GridMarginCalculation gridMarginCalculation = ImageList.INSTANCE.createPhotoGridCalculation(getContext());
        for (int i = 0; i < imageLoadingViews.length; i++) {
            final ImageLoadingView imageLoadingView = imageLoadingViews[i];
            // グリッドのマージン計算
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) imageLoadingView.getLayoutParams();
            // Shopページの1列目以外は上のマージン分のマージンをつける
            final int topMargin = i > 2 ? gridMarginCalculation.totalMargin : 0;
            marginParams.setMargins(gridMarginCalculation.leftMargin(i), topMargin, gridMarginCalculation.rightMargin(i), 0);
            imageLoadingView.setLayoutParams(marginParams);

            // Unused cells in a shown row become INVISIBLE, so they keep their space and the row's
            // other cells keep their widths.
            if (size <= i) {
                imageLoadingView.setVisibility(View.INVISIBLE);
                continue;
            }

            imageLoadingView.setVisibility(View.VISIBLE);
            final ShopPageProfileEntity.ShopPageUserPhotos photo = shopPageUserPhotos[i];

            final MypagePageTracker.ShowroomUserPhotosSectionTracker sectionTracker;
            if (pageTracker != null) {
                sectionTracker = pageTracker.getShowroomUserPhotos().at(i, new PhotoId(photo.getPhotoId()));
            } else {
                sectionTracker = null;
            }

            imageLoadingView.setImage(ImageLoaderKt.getImageLoader(getContext()).from(photo.getPhotoImage(), 320));
            imageLoadingView.setOnClickListener(view -> {
                final Context context = getContext();
                if (sectionTracker != null) sectionTracker.getSectionItem().sendLog((String) null);
                if (EventUtils.showLoginRequestDialog(context)) return;
                if (!(context instanceof Activity)) return;
                // Opens the photo's detail through the shared open action; like cover photos, this
                // requires an Activity context.
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(photo.getPhotoId()), 1)
                        .execute((Activity)context);
            });
        }
    }

    /**
     * Stores the list into myRoomInfo and then renders by page type, so myRoomInfo must already be
     * set.
     */
    private void setCoverPhotos(final List<PhotoBasicInfoEntity> photos, final boolean isShopPage) {
        myRoomInfo.setCoverPhotos(photos);
        if (isShopPage) {
            setCoverPhotoForOfficial(photos);
        } else {
            setCoverPhotoForGeneral(photos);
        }
    }

    /**
     * Writes the profile and shop profile into myRoomInfo first, so it needs setMyRoomInfo to have
     * run. A shop page with a shop profile shows only the user id and the shop's read-only
     * description. Other pages fill each row, making it editable when isSelf, and show empty for
     * missing values. On a shop page the other rows are hidden by showProfileView.
     */
    public void setProfile(final UserProfileEntity profile, final ShopPageProfileEntity shopPageProfile, final boolean isShopPage) {
        myRoomInfo.setProfiles(profile);
        myRoomInfo.setShopPageProfile(shopPageProfile);

        final String lang = NSLocale.lang();
        showProfileView(isShopPage);

        // The room number is shown for every page type, but it can be copied only on the user's
        // own page.
        userIdProfileView.setContentText(profile.getRoomNumber().toString());
        userIdProfileView.setCopyable(isSelf);

        // A shop page with a null shop profile skips this branch and fills the user rows, which
        // showProfileView has already hidden.
        if (isShopPage && shopPageProfile != null) {
            decriptionProfileView.setEditable(false);
            final String description = shopPageProfile.getDescription();
            if (description != null) {
                decriptionProfileView.setContentText(description);
            } else {
                decriptionProfileView.setTextEmpty();
            }
            return;
        }

        countryProfileView.setEditable(isSelf);
        final String country = profile.getCountry();

        if (!TextUtils.isEmpty(country)) {
            countryProfileView.setContentText(country);
        } else {
            countryProfileView.setTextEmpty();
        }

        // Region depends on country: with an empty country the region row is neither editable nor
        // filled, even when the profile has a region.
        prefactureProfileView.setEditable(isSelf && !TextUtils.isEmpty(country));
        final String region = profile.getRegion();
        if (region != null && !TextUtils.isEmpty(country)) {
            // For the ja language, region, style, job and layout values are mapped from English
            // through FixupProfile; other languages show the stored value as is.
            final String convertedRegion = lang.equals("ja") ? FixupProfile.regionEnToJa(region) : region;
            prefactureProfileView.setContentText(convertedRegion);
        } else {
            prefactureProfileView.setTextEmpty();
        }

        livingStyleProfileView.setEditable(isSelf);
        final String style = profile.getStyle();
        if (style != null) {
            final String convertedStyle = lang.equals("ja") ? FixupProfile.styleEnToJa(style) : style;
            livingStyleProfileView.setContentText(convertedStyle);
        } else {
            livingStyleProfileView.setTextEmpty();
        }

        jobProfileView.setEditable(isSelf);
        final String job = profile.getJob();
        if (job != null) {
            final String convertedJob = lang.equals("ja") ? FixupProfile.jobEnToJa(job) : job;
            jobProfileView.setContentText(convertedJob);
        } else {
            jobProfileView.setTextEmpty();
        }

        genderProfileView.setEditable(isSelf);
        final Integer gender = profile.getGender();
        // The profile's gender code goes straight to the array lookup, so it must be 0 to 3 and
        // not null.
        final String genderString = getGenderString(gender);
        if (genderString != null) {
            genderProfileView.setContentText(genderString);
        } else {
            genderProfileView.setTextEmpty();
        }

        birthProfileView.setEditable(isSelf);
        final String birthYear = profile.getBirthYear();
        // A null birth year and the value "0000" are both shown as empty.
        if (birthYear != null && !birthYear.equals("0000")) {
            birthProfileView.setContentText(birthYear);
        } else {
            birthProfileView.setTextEmpty();
        }

        roomProfileView.setEditable(isSelf);
        final String layout = profile.getLayout();
        if (layout != null) {
            final String convertedLayout = lang.equals("ja") ? FixupProfile.layoutEnToJa(layout) : layout;
            roomProfileView.setContentText(convertedLayout);
        } else {
            roomProfileView.setTextEmpty();
        }

        widthProfileView.setEditable(isSelf);
        final String area = profile.getArea();
        if (area != null) {
            widthProfileView.setContentText(area);
        } else {
            widthProfileView.setTextEmpty();
        }

        webProfileView.setEditable(isSelf);
        final String website = profile.getWebsite();
        if (website != null) {
            webProfileView.setContentText(website);
        } else {
            webProfileView.setTextEmpty();
        }

        decriptionProfileView.setEditable(isSelf);
        final String description = profile.getDescription();
        if (description != null) {
            decriptionProfileView.setContentText(description);
        } else {
            decriptionProfileView.setTextEmpty();
        }
    }
    private void setItemPhotos(final List<ItemEntity> items, final boolean isShopPage) {
        final int photoCount = items.size();
        if (photoCount == 0) {
            rowProfilesView.findViewById(R.id.no_items).setVisibility(View.VISIBLE);

            rowProfilesView.findViewById(R.id.item_line_1).setVisibility(View.GONE);
            rowProfilesView.findViewById(R.id.item_line_2).setVisibility(View.GONE);
            rowProfilesView.findViewById(R.id.item_line_3).setVisibility(View.GONE);
            return;
        }

        rowProfilesView.findViewById(R.id.no_items).setVisibility(View.GONE);

        rowProfilesView.findViewById(R.id.item_line_1).setVisibility(View.VISIBLE);

        int line2Visibility = View.GONE;
        int line3Visibility = View.GONE;
        if (isShopPage && photoCount > 4) line2Visibility = View.VISIBLE;
        if (isShopPage && photoCount > 8) line3Visibility = View.VISIBLE;
        rowProfilesView.findViewById(R.id.item_line_2).setVisibility(line2Visibility);
        rowProfilesView.findViewById(R.id.item_line_3).setVisibility(line3Visibility);

        final int profileItemSize = isShopPage ? 12 : 4;
        for (int i = 0; i < profileItemSize; i++) {
            final ItemTagImageLoadingView itemImage = itemImages[i];
            // Slots past the list's end turn INVISIBLE so the line keeps its layout.
            if (photoCount <= i) {
                itemImage.setVisibility(View.INVISIBLE);
                continue;
            }
            itemImage.setVisibility(View.VISIBLE);

            final ItemEntity item = items.get(i);

            final String imageUrl = item.getImageMedium();
            // An item with a null or empty medium image URL shows the view's no-image state
            // instead of loading.
            if (TextUtils.isEmpty(imageUrl)) {
                itemImage.setNoImage();
            } else {
                itemImage.setImageUrl(imageUrl);
            }

            final MypagePageTracker.ItemsSectionTracker sectionTracker;
            if (pageTracker != null) {
                sectionTracker = pageTracker.getItems().at(i, new ItemId(item.getItemId()));
            } else {
                sectionTracker = null;
            }
            itemImage.setOnClickListener(view -> {
                final Context context = getContext();
                if (sectionTracker != null) sectionTracker.getSectionItem().sendLog((String) null);
                if (EventUtils.showLoginRequestDialog(context)) return;
                if (!(context instanceof Activity)) return;
                ItemOpenActions.INSTANCE.openItemDetail(new ItemId(item.getItemId()))
                        .execute(
                                (Activity)context,
                                ItemReferer.Companion.myRoomView(new UserId(viewedUserId))
                        );
            });
        }
    }

    /**
     * Does nothing until setMyRoomInfo has stored a body, then writes these scores into it. Clip,
     * like, want and favorite tag counts use Locale.US grouping, so 12345 shows as 12,345. Photo,
     * follow and follower counts use toString, so 12345 stays 12345.
     */
    public void setScores(final ScoreHttpResultDto.ScoresEntity scores, final MyPageCountSet scoreEtc, final boolean isShopPage) {
        if (myRoomInfo == null) return;
        myRoomInfo.setScores(scores);
        allPhotoCountView.setText(scores.getPhotoCount().toString());
        foldersCountView.setText(String.format(Locale.US, "%,d", scores.getClipCount()));
        followingCountView.setText(scores.getFollowCount().toString());
        followedCountView.setText(scores.getFollowerCount().toString());
        likeCount.setText(String.format(Locale.US, "%,d", scoreEtc.getLikes()));
        wantsCount.setText(String.format(Locale.US, "%,d", scoreEtc.getWants()));
        final MyPageCountSet.PrivateSet privateSet = scoreEtc.getPrivateSet();
        // A missing private set shows a favorite tag count of 0 rather than failing.
        favoriteTagCount.setText(String.format(Locale.US, "%,d", privateSet == null ? 0 : privateSet.getFavoriteTags()));
        displayScoresViewOfShopPage(isShopPage);
    }

    public void setVisibility(final int visibility) {
        rowContentView.setVisibility(visibility);
        rowProfilesView.setVisibility(visibility);
    }

    /**
     * The body is stored first because setCoverPhotos and setProfile write into it and setScores
     * returns early without it. The scores shown come from this body, and the separate count set
     * supplies likes, wants and favorite tags. isSelf, the viewed user id and the image loader
     * factory should already be set, since rendering reads them.
     */
    public void setMyRoomInfo(final MyRoomHttpResultDto.MyRoomBody myRoomInfo, final MyPageCountSet scoreEtc) {
        this.myRoomInfo = myRoomInfo;

        final List<PhotoBasicInfoEntity> photos = myRoomInfo.getCoverPhotos();
        final boolean isShopPage = myRoomInfo.isShopPage();
        setCoverPhotos(photos, isShopPage);
        setItemPhotos(myRoomInfo.getItems(), isShopPage);
        setScores(myRoomInfo.getScores(), scoreEtc, isShopPage);
        final UserProfileEntity profile = myRoomInfo.getProfiles();
        final ShopPageProfileEntity shopPageProfile = myRoomInfo.getShopPageProfile();
        setProfile(profile, shopPageProfile, isShopPage);
        setShopPageUserPhotos(isShopPage, shopPageProfile);
    }

    public void setEventHandler(final MyRoomEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Shows the shopping container and applies isSelf to the favorite tag and user id visibility
     * at once. Cover slots and profile rows only pick up the change on the next setMyRoomInfo or
     * setProfile call.
     */
    public void setSelf(final boolean isSelf) {
        this.isSelf = isSelf;
        refreshButtonsVisibility();
        rowProfilesView.findViewById(R.id.mypage_shopping_container).setVisibility(isSelf? View.VISIBLE : View.GONE);
    }

    public void setImageLoaderFactory(final ImageLoader.Factory imageLoaderFactory) {
        this.imageLoaderFactory = imageLoaderFactory;
    }

    /**
     * Read by the listeners at tap time, so a change here affects later taps without rebuilding
     * listeners.
     */
    public void setViewedUserId(final int viewedUserId) {
        this.viewedUserId = viewedUserId;
    }
}
