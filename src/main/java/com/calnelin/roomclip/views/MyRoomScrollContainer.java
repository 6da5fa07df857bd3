/*
 * Fills a pull-to-refresh profile screen: a header grid of nine cover photos and a body of score
 * counts, item thumbnails, profile rows and shop-page user photos. Construction adds a menu bar
 * decoration, caches the views from the header and body layouts supplied by prepareHeaderView and
 * prepareBodyView, and wires click listeners that forward taps to a MyRoomEventHandler with the
 * current viewedUserId. setMyRoomInfo stores the result and fans it out to cover photos, items,
 * scores, profile and shop photos, each choosing a shop-page or a general layout from isShopPage.
 * setSelf should come before setMyRoomInfo, because the self flag is read when cover camera
 * buttons and editable rows are built. The single-count setters write through the stored result,
 * so they need setMyRoomInfo to have run first.
 */
package com.calnelin.roomclip.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.common.design.SubHeaderView;
import com.calnelin.roomclip.common.design.image.GridList;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.generated.PhotoId;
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
import com.calnelin.roomclip.utils.GASendEvent;
import com.calnelin.roomclip.utils.ItemTransitionLogger;
import com.calnelin.roomclip.utils.RefreshableListView;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyRoomScrollContainer extends RefreshablePushingScrollContainer {
	/**
	 * Receives every tap the container forwards; each callback gets the id last given to
	 * setViewedUserId, and each edit callback also gets its profile row so the handler can write
	 * the chosen value back into it.
	 */
	public interface MyRoomEventHandler {
		/**
		 * tagIdInfo carries the slot number 1 to 9 and a display name; isAngle is false when the
		 * tap came from an empty slot and true when it came from the camera mark on a filled slot.
		 */
		void onCameraButtonClick(int viewedUserId, TagEntity tagIdInfo, boolean isAngle);
		void onAllPhotoCountClick(int viewedUserId);
		void onClipCountClick(int viewedUserId);
		void onFollowingCountClick(int viewedUserId);
		void onFollowedCountClick(int viewedUserId);
		void onItemCountClick(int viewedUserId);
		void onWantCountClick(int viewedUserId);
		void onLikeCountClick(int viewedUserId);
		void onFavoriteTagCountClick(int viewedUserId);
		
		void onCountryEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		/**
		 * CountryName receives the country row's current value text, so the prefecture choice can
		 * depend on the chosen country.
		 */
		void onPrefectureEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView, String CountryName);
		void onLivingStyleEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onJobEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onGenderEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onBirthEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onRoomEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onWidthEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onWebsiteEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
		void onDecriptionEditButtonClick(int viewedUserId, MyRoomProfileRowView profileRowView);
	}
	private final static String TAG = "MyRoomScrollContainer";

	/**
	 * Last result given to setMyRoomInfo; null until then, and the setters below update it
	 * alongside the text views so model and screen stay in step.
	 */
	private MyRoomHttpResultDto.MyRoomBody myRoomInfo;
	/**
	 * Read when a tap happens rather than when the listener is made, so changing it later
	 * redirects listeners that are already installed.
	 */
	private int viewedUserId;
	/**
	 * Read by setCoverPhotoForGeneral and setProfile while they run, and by
	 * refreshButtonsVisibility.
	 */
	private boolean isSelf;
	/**
	 * May stay null; every listener checks it before calling, so taps are then ignored apart from
	 * the login prompt.
	 */
	public MyRoomEventHandler eventHandler;

	public void setEventHandler(MyRoomEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	/**
	 * Views of one cover slot; all except photoView are taken by child position from the photo's
	 * parent container.
	 */
	private static class CoverPhotoViews {
		private FrameLayout emptyIconView;
		private ImageView cameraMarkView;
		private ImageView shadowView;
		private TextView textView;
		private ImageLoadingView photoView;
	}

	/**
	 * Nine slots: in the general layout slot i shows the cover whose angle tag id is i + 1, while
	 * on a shop page slot i shows the list entry at position i.
	 */
	private final CoverPhotoViews coverPhotoViewsArray[] = new CoverPhotoViews[9];
	private TextView allPhotoCountView;		// 全ての写真数
	private TextView clipCountView;		    // クリップ写真数
	private TextView followingCountView;	// フォロー中
	private TextView followedCountView;		// フォローされている
	private TextView itemCountView;		    // アイテム数
	private TextView wantCountView;		    // ウォント数
	private TextView likeCountView;		    // いいね数
	private TextView favoriteTagCountView;	// お気に入りタグ数
	private View favoriteTagScoreContainer;
	private ImageLoadingView[] itemImages;
	private MyRoomProfileRowView userIdProfileView;	    // room_number
	private MyRoomProfileRowView countryProfileView;	// Country
	private MyRoomProfileRowView prefactureProfileView;	// 都道府県
	private MyRoomProfileRowView livingStyleProfileView;// スタイル
	private MyRoomProfileRowView jobProfileView;		// 職業
	private MyRoomProfileRowView genderProfileView;		// 性別
	private MyRoomProfileRowView birthProfileView;		// 生年月日
	private MyRoomProfileRowView roomProfileView;		// レイアウト
	private MyRoomProfileRowView widthProfileView;		// 部屋の広さ
	private MyRoomProfileRowView webProfileView;		// ウェブサイト
	private MyRoomProfileRowView decriptionProfileView;	// 説明

	// タグ名
	private final int placeTagNameIdArray[] = {
			R.string.OVERVIEW,
			R.string.ON_DESK,
			R.string.LIVING,
			R.string.AROUND_BED,
			R.string.SHELF,
			R.string.KITCHEN,
			R.string.WALL_CEILING,
			R.string.ENTRANCE,
			R.string.BATH,

	};


	/**
	 * Layout-inflation constructor; initialize runs after the superclass constructor, so the
	 * scroll view and its containers already exist.
	 */
	public MyRoomScrollContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initialize(context);
	}

	public void setViewedUserId(int viewedUserId) {
		this.viewedUserId = viewedUserId;
	}

	/**
	 * setListeners dereferences the row and container fields, so prepareFieldViews must run before
	 * it.
	 */
	private void initialize(Context context) {
		scrollView.setDivider(null);
		scrollView.setDividerHeight(0);

		// The menu bar is inflated without a parent and given match-parent width and wrap-content
		// height before it is registered as a decoration view.
		View menuBar = inflate(context, R.layout.my_room_menu_bar, null);
		menuBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		addDecorationView(new RefreshablePushingScrollContainer.DecorationViewInfo(menuBar, false, 0));

		prepareFieldViews();
		setListeners();
	}

	/**
	 * Caches every view the fill methods use; nothing here depends on the room data, so it runs
	 * only once.
	 */
	private void prepareFieldViews() {
		FrameLayout htFirstContainer = scrollView.getHeaderContainer();
		int coverPhotoIds[] = {
				R.id.my_room_cover_photo_1,
				R.id.my_room_cover_photo_2,
				R.id.my_room_cover_photo_3,
				R.id.my_room_cover_photo_4,
				R.id.my_room_cover_photo_5,
				R.id.my_room_cover_photo_6,
				R.id.my_room_cover_photo_7,
				R.id.my_room_cover_photo_8,
				R.id.my_room_cover_photo_9,
		};
		int i = 0;
		// The loop writes into a fixed nine-element array, so coverPhotoIds must have the same
		// nine entries.
		for (int coverPhotoId : coverPhotoIds) {
			CoverPhotoViews cpViews = new CoverPhotoViews();
			cpViews.photoView = (ImageLoadingView)htFirstContainer.findViewById(coverPhotoId);
			// Relies on the fixed child order of the slot container: 0 empty icon, 2 camera mark,
			// 3 shadow, 4 label; reordering that layout breaks these casts.
			ViewGroup photoContainer = (ViewGroup)cpViews.photoView.getParent();
			cpViews.emptyIconView = (FrameLayout)photoContainer.getChildAt(0);
			cpViews.cameraMarkView = (ImageView)photoContainer.getChildAt(2);
			cpViews.shadowView = (ImageView)photoContainer.getChildAt(3);
			cpViews.textView = (TextView)photoContainer.getChildAt(4);
			this.coverPhotoViewsArray[i++] = cpViews;
		}

		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		allPhotoCountView = (TextView)htSecondContainer.findViewById(R.id.photo_count);
		clipCountView = (TextView)htSecondContainer.findViewById(R.id.clip_count);
		followingCountView = (TextView)htSecondContainer.findViewById(R.id.following_count);
		followedCountView = (TextView)htSecondContainer.findViewById(R.id.followed_count);
		itemCountView = (TextView)htSecondContainer.findViewById(R.id.item_count);
		wantCountView = (TextView)htSecondContainer.findViewById(R.id.want_count);
		likeCountView = (TextView)htSecondContainer.findViewById(R.id.like_count);
		favoriteTagCountView = (TextView)htSecondContainer.findViewById(R.id.favorite_tag_count);
		favoriteTagScoreContainer = htSecondContainer.findViewById(R.id.my_room_header_favorite_tag_score_contaier);

		// Twelve thumbnails in rows of four; setItemPhotos uses the first four for a user and all
		// twelve for a shop page.
		itemImages = new ImageLoadingView[] {
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_1),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_2),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_3),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_4),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_5),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_6),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_7),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_8),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_9),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_10),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_11),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.item_12),
		};

		// Eleven profile rows; the room-number row is never editable here, and only the
		// description row stays visible on a shop page besides it.
		userIdProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_roomid);
		countryProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_country);
		prefactureProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_prefecture);
		livingStyleProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_two);
		jobProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_job);
		genderProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_gender);
		birthProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_birthday);
		roomProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_room);
		widthProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_two_wide);
		webProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_web);
		decriptionProfileView = (MyRoomProfileRowView)htSecondContainer.findViewById(R.id.my_setting_self_introduction);
	}

	/**
	 * Each score counter first asks EventUtils whether to show a login prompt and drops the tap
	 * when it returns true; the favorite-tag counter and the profile edit buttons skip that check.
	 */
	private void setListeners() {
		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		htSecondContainer.findViewById(R.id.photo_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onAllPhotoCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.clip_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onClipCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.following_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onFollowingCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.followed_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onFollowedCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.item_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onItemCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.want_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onWantCountClick(viewedUserId);
				}
			}
		});
		htSecondContainer.findViewById(R.id.like_count_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EventUtils.showLoginRequestDialog(getContext())) {
					return;
				}
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onLikeCountClick(viewedUserId);
				}
			}
		});
		// Shown only to the owner (see refreshButtonsVisibility), so it carries no login check.
		favoriteTagScoreContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onFavoriteTagCountClick(viewedUserId);
				}
			}
		});

		// Profile設定の場所エディットボタン
		this.countryProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onCountryEditButtonClick(viewedUserId, countryProfileView);
				}
			}
		});

		// Profile設定の場所エディットボタン
		this.prefactureProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					// Passes the country row's displayed text, read at tap time, so a country just
					// edited is used.
					MyRoomScrollContainer.this.eventHandler.onPrefectureEditButtonClick(viewedUserId, prefactureProfileView, countryProfileView.getValueText());
				}
			}
		});

		// Profile設定のスタイルエディットボタン
		this.livingStyleProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onLivingStyleEditButtonClick(viewedUserId, livingStyleProfileView);
				}
			}
		});

		// Profile設定の性別エディットボタン
		this.genderProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onGenderEditButtonClick(viewedUserId, genderProfileView);
				}
			}
		});

		// Profile設定の職業エディットボタン
		this.jobProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onJobEditButtonClick(viewedUserId, jobProfileView);
				}
			}
		});

		// Profile設定の誕生年エディットボタン
		this.birthProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onBirthEditButtonClick(viewedUserId, birthProfileView);
				}
			}
		});

		// Profile設定のレイアウトエディットボタン
		this.roomProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onRoomEditButtonClick(viewedUserId, roomProfileView);
				}
			}
		});

		// Profile設定の広さエディットボタン
		this.widthProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onWidthEditButtonClick(viewedUserId, widthProfileView);
				}
			}
		});

		// Profile設定のサイトエディットボタン
		this.webProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onWebsiteEditButtonClick(viewedUserId, webProfileView);
				}
			}
		});

		// Profile設定の自己紹介エディットボタン
		this.decriptionProfileView.setEditButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyRoomScrollContainer.this.eventHandler != null) {
					MyRoomScrollContainer.this.eventHandler.onDecriptionEditButtonClick(viewedUserId, decriptionProfileView);
				}
			}
		});
	}

	/**
	 * The empty click listener makes the body clickable so it takes taps on its blank areas, and
	 * disabling duplicate-parent state keeps the list's pressed state from tinting it.
	 */
	@Override
	public View prepareBodyView(Context context, LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.my_room_details, null, false);
		v.setDuplicateParentStateEnabled(false);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {}
		});
		return v;
	}

	@Override
	public View prepareHeaderView(Context context, LayoutInflater inflater) {
		// Same treatment as the body, applied to the cover-photo header layout.
		View v = inflater.inflate(R.layout.my_room_cover_photos, null, false);
		v.setDuplicateParentStateEnabled(false);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {}
		});
		return v;
	}

	/**
	 * The result is stored before the helpers run because setCoverPhotos, setScores and setProfile
	 * write back into it; a null argument fails on the first getter. isShopPage is read once and
	 * passed to every helper.
	 */
	public void setMyRoomInfo(MyRoomHttpResultDto.MyRoomBody myRoomInfo) {
		this.myRoomInfo = myRoomInfo;

		// カバー写真の設定
		List<PhotoBasicInfoEntity> coverPhotos = myRoomInfo.getCoverPhotos();
		boolean isOfficial = myRoomInfo.isShopPage();
		setCoverPhotos(coverPhotos, isOfficial);

		// 写真アイテム
		List<ItemEntity> items = myRoomInfo.getItems();
		setItemPhotos(items, isOfficial);

		// Score数
		ScoreHttpResultDto.ScoresEntity scores = myRoomInfo.getScores();
		setScores(scores, isOfficial);

		// プロフィール情報
		UserProfileEntity profiles = myRoomInfo.getProfiles();
		ShopPageProfileEntity shopPageProfile = myRoomInfo.getShopPageProfile();
		setProfile(profiles, shopPageProfile, isOfficial);

		// ショップページ情報
		setShopPageUserPhotos(isOfficial, shopPageProfile);
	}

	/**
	 * Hides the whole item section when the list is empty. Example: a shop page with 10 items
	 * shows rows two and three, fills slots 0 to 9 and hides slots 10 and 11; a user with 10 items
	 * keeps one row and fills only 4 slots.
	 */
	private void setItemPhotos(List<ItemEntity> items, boolean isOfficial) {
		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		final int itemCount = items.size();
		if (itemCount == 0) {
			htSecondContainer.findViewById(R.id.item_container).setVisibility(View.GONE);
			return;
		}
		htSecondContainer.findViewById(R.id.item_container).setVisibility(View.VISIBLE);
		// Rows hold four thumbnails, so row two needs more than 4 items and row three more than 8;
		// for a user both stay hidden whatever the count.
		int secondRowVisibilty = isOfficial && 4 < itemCount ? View.VISIBLE : View.GONE;
		int thirdRowVisibilty = isOfficial && 8 < itemCount ? View.VISIBLE : View.GONE;

		View secondRow = htSecondContainer.findViewById(R.id.second_row);
		View thirdRow = htSecondContainer.findViewById(R.id.third_row);
		secondRow.setVisibility(secondRowVisibilty);
		thirdRow.setVisibility(thirdRowVisibilty);

		// Slots past the row count are not touched, so a user page leaves the hidden-row
		// thumbnails as they were.
		int displayedItemCount = isOfficial ? 12 : 4;
		for (int i = 0; i < displayedItemCount; i++) {
			ImageLoadingView imageView = itemImages[i];

			// INVISIBLE rather than GONE keeps empty slots taking their place, so filled
			// thumbnails keep their grid positions.
			if (itemCount <= i) {
				imageView.setVisibility(View.INVISIBLE);
				continue;
			}
			imageView.setVisibility(View.VISIBLE);
			final ItemEntity itemEntity = items.get(i);

			String mediumImageUrl = itemEntity.getImageMedium();
			// An item without a medium image URL gets the no-image drawable on the image
			// background color instead of a load.
			if (TextUtils.isEmpty(mediumImageUrl)) {
				imageView.setBlankImageResourse(R.drawable.no_image_320_size, R.color.rc_image_background, 0);
			} else {
				imageView.setImageUrl(mediumImageUrl);
			}
			// A new listener is set on every call, capturing this item; the transition log and the
			// analytics event are sent before navigation.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (EventUtils.showLoginRequestDialog(getContext())) {
						return;
					}
					ItemTransitionLogger.sendLogMyRoom(getContext(), viewedUserId, itemEntity.getItemId());
					if (isOfficial) {
						GASendEvent.run(getContext(), "ShopPage", "ItemImageTapped", "");
					}
					EventUtils.moveToItemDetailNative(itemEntity.getItemId(), getContext());
				}
			});
		}

		// 公式ページとして表示時のみタイトル変更
		if (isOfficial) {
			// Only a shop page changes the section title; a user page keeps whatever title the
			// layout provides.
			String title = getResources().getString(R.string.SHOP_PAGE_ITEMS_TITLE);
			SubHeaderView itemTitleView = (SubHeaderView)htSecondContainer.findViewById(R.id.item_title_view);
			itemTitleView.setTitle(title);
		}
	}

	/**
	 * Does nothing until setMyRoomInfo has stored a result; otherwise stores the scores and writes
	 * each count as text, so every count getter must return a non-null value.
	 */
	public void setScores(ScoreHttpResultDto.ScoresEntity scores, boolean isOfficial) {
		if (this.myRoomInfo != null) {
			this.myRoomInfo.setScores(scores);

			this.allPhotoCountView.setText(scores.getPhotoCount().toString());
			this.clipCountView.setText(scores.getClipCount().toString());
			this.followingCountView.setText(scores.getFollowCount().toString());
			this.followedCountView.setText(scores.getFollowerCount().toString());
			this.itemCountView.setText(scores.getItemCount().toString());
			this.wantCountView.setText(scores.getWantCount().toString());
			this.likeCountView.setText(scores.getLikeCount().toString());
			this.favoriteTagCountView.setText(scores.getFavoriteCount().toString());
			displayScoresViewOfShopPage(isOfficial);
		}
	}

	/**
	 * A shop page hides the want counter and the score_more view; a user page shows them again,
	 * which matters when the same container is reused.
	 */
	private void displayScoresViewOfShopPage(boolean isOfficial) {
		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		if (isOfficial) {
			htSecondContainer.findViewById(R.id.want_count_container).setVisibility(View.GONE);
			htSecondContainer.findViewById(R.id.score_more).setVisibility(View.GONE);
		} else {
			htSecondContainer.findViewById(R.id.want_count_container).setVisibility(View.VISIBLE);
			htSecondContainer.findViewById(R.id.score_more).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * These single-count setters update the stored scores and the label together; they need
	 * setMyRoomInfo to have run with non-null scores.
	 */
	public void setAllPhotoCount(int allPhotoCount) {
		this.myRoomInfo.getScores().setPhotoCount(allPhotoCount);
		this.allPhotoCountView.setText(String.valueOf(allPhotoCount));
	}

	public void setClipCount(int clipPhotoCount) {
		this.myRoomInfo.getScores().setClipCount(clipPhotoCount);
		this.clipCountView.setText(String.valueOf(clipPhotoCount));
	}

	public void setFollowingCount(int followingCount) {
		this.myRoomInfo.getScores().setFollowCount(followingCount);
		this.followingCountView.setText(String.valueOf(followingCount));
	}

	public void setFollowedCount(int followedCount) {
		this.myRoomInfo.getScores().setFollowerCount(followedCount);
		this.followedCountView.setText(String.valueOf(followedCount));
	}

	public void setItemCount(int itemCount) {
		this.myRoomInfo.getScores().setItemCount(itemCount);
		this.itemCountView.setText(String.valueOf(itemCount));
	}

	public void setWantCount(int wantCount) {
		this.myRoomInfo.getScores().setWantCount(wantCount);
		this.wantCountView.setText(String.valueOf(wantCount));
	}

	public void setLikeCount(int likeCount) {
		this.myRoomInfo.getScores().setLikeCount(likeCount);
		this.likeCountView.setText(String.valueOf(likeCount));
	}

	/**
	 * A shop page with a shop profile shows only its description, read-only. In every other case
	 * each row becomes editable when isSelf is set and gets its value, translated for "ja" and
	 * "tw" where a FixupProfile mapping exists. A shop page without a shop profile also takes that
	 * branch, but showProfileView has already hidden those rows.
	 */
	public void setProfile(UserProfileEntity userProfile, ShopPageProfileEntity shopPageProfile, boolean isOfficial) {
		this.myRoomInfo.setProfiles(userProfile);
		this.myRoomInfo.setShopPageProfile(shopPageProfile);
		final String nowLanguage = NSLocale.lang();
		showProfileView(isOfficial);

		// room_number
		Integer roomNumber = userProfile.getRoomNumber();
		// The room number must be non-null; toString is called on it directly.
		this.userIdProfileView.setContentText(roomNumber.toString());

		if (isOfficial && shopPageProfile != null) {
			decriptionProfileView.setEditable(false);
			String shopPageProfileDesc = shopPageProfile.getDescription();
			if (shopPageProfileDesc != null) {
				this.decriptionProfileView.setContentText(shopPageProfileDesc);
			} else {
				this.decriptionProfileView.setTextEmpty();
			}
		} else {
			// 国籍
			countryProfileView.setEditable(isSelf);
			String country = userProfile.getCountry();
			if (!TextUtils.isEmpty(country)) {
				this.countryProfileView.setContentText(country);
			} else {
				this.countryProfileView.setTextEmpty();
			}

			// 都道府県
			prefactureProfileView.setEditable(isSelf && !TextUtils.isEmpty(country));
			String region = userProfile.getRegion();
			if (region == null || TextUtils.isEmpty(country)) {
				this.prefactureProfileView.setTextEmpty();
			} else {
				// Only Japanese translates the region; "tw" and every other language show the
				// stored value.
				this.prefactureProfileView.setContentText(nowLanguage.equals("ja") ? FixupProfile.regionEnToJa(region) : region);
			}

			// スタイル
			livingStyleProfileView.setEditable(isSelf);
			String style = userProfile.getStyle();
			if (style != null) {
				// Style, job and layout share one pattern: "ja" maps to Japanese, "tw" to the tw
				// form, and any other language shows the stored English value.
				this.livingStyleProfileView.setContentText(nowLanguage.equals("ja") ? FixupProfile.styleEnToJa(style) : (nowLanguage.equals("tw") ? FixupProfile.styleEnToTw(style) : style));
			} else {
				this.livingStyleProfileView.setTextEmpty();
			}

			// 職業
			jobProfileView.setEditable(isSelf);
			String job = userProfile.getJob();
			if (job != null) {
				this.jobProfileView.setContentText(nowLanguage.equals("ja") ? FixupProfile.jobEnToJa(job) : (nowLanguage.equals("tw") ? FixupProfile.jobEnToTw(job) : job));
			} else {
				this.jobProfileView.setTextEmpty();
			}

			// 性別
			genderProfileView.setEditable(isSelf);
			// getGenderString returns "" for gender 0, which is non-null, so that row is set to
			// empty text rather than passing through setTextEmpty.
			String gender = getGenderString(userProfile.getGender());
			if (gender != null) {
				this.genderProfileView.setContentText(gender);
			} else {
				this.genderProfileView.setTextEmpty();
			}

			// 誕生年
			birthProfileView.setEditable(isSelf);
			String birthYear = userProfile.getBirthYear();
			// A birth year of "0000" counts as unset, the same as null.
			if (birthYear == null || birthYear.equals("0000")) {
				this.birthProfileView.setTextEmpty();
			} else {
				this.birthProfileView.setContentText(birthYear);
			}

			// レイアウト
			roomProfileView.setEditable(isSelf);
			String layout = userProfile.getLayout();
			if (layout != null) {
				this.roomProfileView.setContentText(nowLanguage.equals("ja") ? FixupProfile.layoutEnToJa(layout) : (nowLanguage.equals("tw") ? FixupProfile.layoutEnToTw(layout) : layout));
			} else {
				this.roomProfileView.setTextEmpty();
			}

			// 広さ
			widthProfileView.setEditable(isSelf);
			String area = userProfile.getArea();
			if (area != null) {
				this.widthProfileView.setContentText(area);
			} else {
				this.widthProfileView.setTextEmpty();
			}

			// サイト
			webProfileView.setEditable(isSelf);
			String website = userProfile.getWebsite();
			if (website != null) {
				this.webProfileView.setContentText(website);
			} else {
				this.webProfileView.setTextEmpty();
			}

			// 自己紹介
			decriptionProfileView.setEditable(isSelf);
			String desc = userProfile.getDescription();
			if (desc != null) {
				this.decriptionProfileView.setContentText(desc);
			} else {
				this.decriptionProfileView.setTextEmpty();
			}
		}
	}

	/**
	 * Toggles the country through website rows and their borders; the room-number and description
	 * rows are not touched, so they stay visible on a shop page.
	 */
	private void showProfileView(boolean isOfficial) {
		int visibility = isOfficial ? View.GONE : View.VISIBLE;
		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		this.countryProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_country_border).setVisibility(visibility);
		this.prefactureProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_prefecture_border).setVisibility(visibility);
		this.livingStyleProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_two_border).setVisibility(visibility);
		this.jobProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_job_border).setVisibility(visibility);
		this.genderProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_gender_border).setVisibility(visibility);
		this.birthProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_birthday_border).setVisibility(visibility);
		this.roomProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_room_border).setVisibility(visibility);
		this.widthProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_two_wide_border).setVisibility(visibility);
		this.webProfileView.setVisibility(visibility);
		htSecondContainer.findViewById(R.id.my_setting_web_border).setVisibility(visibility);
	}
	
	/**
	 * Maps 0 to "", 1 to male, 2 to female and 3 to other from string resources; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private String getGenderString(int i) {
		String genderString[] = {"", getResources().getString(R.string.MALE), getResources().getString(R.string.FEMALE), getResources().getString(R.string.OTHER)};
		return genderString[i];
	}
	
	/**
	 * The list is stored in the result before either layout is drawn.
	 */
	private void setCoverPhotos(List<PhotoBasicInfoEntity> coverPhotos, boolean isOfficial) {
		this.myRoomInfo.setCoverPhotos(coverPhotos);
		if (isOfficial) {
			setCoverPhotoForOfficial(coverPhotos);
		} else {
			setCoverPhotoForGeneral(coverPhotos);
		}
	}

	/**
	 * Fills slots in list order and ignores entries after the ninth. Example: 4 photos fill slots
	 * 0 to 3, and slots 4 to 8 show the empty icon. The camera mark and label stay hidden for
	 * every slot.
	 */
	private void setCoverPhotoForOfficial(List<PhotoBasicInfoEntity> coverPhotos) {
		final int coverPhotoCount = coverPhotos.size();
		for (int i = 0; i < 9; i++) {
			CoverPhotoViews cpViews = this.coverPhotoViewsArray[i];
			cpViews.cameraMarkView.setVisibility(View.GONE);
			cpViews.textView.setVisibility(View.GONE);
			if (coverPhotoCount <= i) {
				cpViews.emptyIconView.setVisibility(View.VISIBLE);
				cpViews.shadowView.setVisibility(View.INVISIBLE);
				cpViews.photoView.setVisibility(View.INVISIBLE);
				continue;
			}
			final PhotoBasicInfoEntity coverPoto = coverPhotos.get(i);
			cpViews.emptyIconView.setVisibility(View.INVISIBLE);
			cpViews.shadowView.setVisibility(View.VISIBLE);
			cpViews.photoView.setVisibility(View.VISIBLE);

			String photoFileName = coverPoto.getPhotoFileName();
			String img320 = coverPoto.getImg320();
			// Both CDN switch and direct URL are passed at 320 px, leaving the choice of source to
			// CdnSwitch.
			CdnSwitch.setImage(cpViews.photoView, photoFileName, img320, 320, false);
			cpViews.photoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context context = getContext();
					if (EventUtils.showLoginRequestDialog(context)) {
						return;
					}
					// Opening the photo detail needs an Activity; from any other context the tap
					// does nothing after the login check.
					if (context instanceof Activity) {
						GASendEvent.run(context, "ShopPage", "FrontPagePhotoTapped", "");
						EventUtils.moveToSinglePhotoDetail(coverPoto.getPhotoId(), (Activity)context);
					}
				}
			});
		}
	}

	/**
	 * Each slot looks up the cover whose angle tag id equals the slot number, so list order does
	 * not matter, and a tag with no cover leaves its slot empty. The camera button is offered only
	 * to the owner.
	 */
	private void setCoverPhotoForGeneral(List<PhotoBasicInfoEntity> coverPhotos) {
		final boolean shouldDisplayCameraButton = isSelf;
		for (int i = 0; i < 9; i++) {
			CoverPhotoViews cpViews = this.coverPhotoViewsArray[i];
			// Slots are numbered from 1 while the arrays are indexed from 0, so slot i uses tag i
			// + 1 and place name i.
			final int tagId = i + 1;	// tagIdは1-9の値
			PhotoBasicInfoEntity photoCoverInfo = getPhotoCoverInfoAtId(coverPhotos, tagId);
			if (photoCoverInfo == null) {
				cpViews.cameraMarkView.setVisibility(View.GONE);
				cpViews.emptyIconView.setVisibility(View.VISIBLE);

				// For an empty slot the tag name comes from the fixed place-name list in the
				// current locale, not from photo data.
				final int placeTagNameRes = this.placeTagNameIdArray[i];
				if (shouldDisplayCameraButton) {
					cpViews.emptyIconView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (MyRoomScrollContainer.this.eventHandler != null) {
								String tagName = getContext().getString(placeTagNameRes);
								TagEntity tagIdInfo = new TagEntity();
								tagIdInfo.setTagName(tagName);
								tagIdInfo.setTagId(tagId);
								MyRoomScrollContainer.this.eventHandler.onCameraButtonClick(viewedUserId, tagIdInfo, false);
							}
						}});
				}
				cpViews.shadowView.setVisibility(View.INVISIBLE);
				cpViews.textView.setVisibility(View.VISIBLE);
				cpViews.photoView.setVisibility(View.INVISIBLE);
				cpViews.textView.setTextColor(getResources().getColor(R.color.base_06_black));
				continue;
			}
			
			// 3週間経っているかを判断
			long diff = calcurateTimeBetweenNowAnd(photoCoverInfo.getCreatedTime());
			// 1814400000 ms is 21 days × 86,400,000 ms, so a cover can be replaced only once it is
			// strictly older than three weeks. Example: a diff of 1,900,000,000 ms shows the
			// camera mark.
			boolean canChangeCoverPhoto = 1814400000L < diff;
			if (canChangeCoverPhoto && shouldDisplayCameraButton) {
				final PhotoBasicInfoEntity coverPoto = photoCoverInfo;
                cpViews.cameraMarkView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (MyRoomScrollContainer.this.eventHandler != null) {
							// The angle tag name is localized with FixupPlace for "ja" and "tw";
							// other languages send it unchanged.
							String tagName = coverPoto.getAngleTagName();
							if (NSLocale.lang().equals("ja")) {
								tagName = FixupPlace.enToJa(tagName);
							} else if (NSLocale.lang().equals("tw")) {
								tagName = FixupPlace.enToTw(tagName);
							}
							TagEntity tagIdInfo = new TagEntity();
							tagIdInfo.setTagName(tagName);
							tagIdInfo.setTagId(tagId);
							MyRoomScrollContainer.this.eventHandler.onCameraButtonClick(viewedUserId, tagIdInfo, true);
						}
					}
				});
				cpViews.cameraMarkView.setVisibility(View.VISIBLE);
			} else {
				// Clearing the listener stops a mark hidden on this pass from keeping a handler
				// from an earlier fill.
				cpViews.cameraMarkView.setOnClickListener(null);
				cpViews.cameraMarkView.setVisibility(View.GONE);
			}

			cpViews.emptyIconView.setVisibility(View.INVISIBLE);
			cpViews.shadowView.setVisibility(View.VISIBLE);
			cpViews.textView.setVisibility(View.VISIBLE);
			cpViews.photoView.setVisibility(View.VISIBLE);
			// The white color set below, after the image request, is the one left on filled slots.
			cpViews.textView.setTextColor(getResources().getColor(R.color.base_06_black));

			final PhotoBasicInfoEntity coverPoto = photoCoverInfo;
			String photoFileName = coverPoto.getPhotoFileName();
			String img320 = coverPoto.getImg320();
			CdnSwitch.setImage(cpViews.photoView, photoFileName, img320, 320, false);
			cpViews.photoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (EventUtils.showLoginRequestDialog(getContext())) {
						return;
					}
					// Opens the user's photo list for this one tag, marking which photo is the
					// current cover.
					Intent intent = new Intent(getContext(), PhotoListActivity.class);
					intent.putExtra("user_id", viewedUserId);
					intent.putExtra("type_id", PhotoListActivity.PhotoListType.ONE_USER_ONE_TAG.getId());
					intent.putExtra("tag_id", coverPoto.getAngleTagId().intValue());
					intent.putExtra("cover_photo_id", coverPoto.getPhotoId().intValue());
					getContext().startActivity(intent);
				}
			});

			cpViews.textView.setTextColor(getResources().getColor(R.color.base_00_white));
			cpViews.photoView.setOnImageShowedListener(new ImageLoadingView.OnImageShowedListener() {
				@Override
				public void onImageShowed(ImageLoadingView view, boolean success) {}
			});
		}
	}

	// tagIdに該当するPhotoCoverInfoを取得
	// @return 該当のPhotoCoverInfo。無いなら、null。
	private PhotoBasicInfoEntity getPhotoCoverInfoAtId(List<PhotoBasicInfoEntity> coverPhotos, int tagId) {
		// Linear scan that returns the first entry with a matching angle tag id; an empty list or
		// no match gives null, and an entry with a null tag id throws.
		for (PhotoBasicInfoEntity photoCoverInfo: coverPhotos) {
			if (photoCoverInfo.getAngleTagId().intValue() == tagId) {
				return photoCoverInfo;
			}
		}
		return null;
	}

	private void setShopPageUserPhotos(boolean isShopPage, ShopPageProfileEntity shopPageProfile) {
		FrameLayout htSecondContainer = scrollView.getBodyContainer();
		// The section shows only on a shop page whose profile has at least one user photo;
		// getUserPhotos must return a non-null array when a profile is present.
		if (!isShopPage || shopPageProfile == null || shopPageProfile.getUserPhotos().length == 0) {
			htSecondContainer.findViewById(R.id.user_photos_container).setVisibility(View.GONE);
			return;
		}
		ShopPageProfileEntity.ShopPageUserPhotos[] userPhotos = shopPageProfile.getUserPhotos();
		final int photoCount = userPhotos.length;
		// Rows hold three photos, and each border above a row appears with it. Example: 7 photos
		// show borders 1 and 2, hide border 3, and leave views 7 to 11 invisible; photos after the
		// twelfth are ignored.
		int secondRowVisibilty = 3 < photoCount ? View.VISIBLE : View.GONE;
		int thirdRowVisibilty = 6 < photoCount ? View.VISIBLE : View.GONE;
		int forthRowVisibilty = 9 < photoCount ? View.VISIBLE : View.GONE;
		htSecondContainer.findViewById(R.id.user_photos_container).setVisibility(View.VISIBLE);
		htSecondContainer.findViewById(R.id.user_photos_border_1).setVisibility(secondRowVisibilty);
		htSecondContainer.findViewById(R.id.user_photos_border_2).setVisibility(thirdRowVisibilty);
		htSecondContainer.findViewById(R.id.user_photos_border_3).setVisibility(forthRowVisibilty);
		
		// 表示写真
		ImageLoadingView[] photoViews = new ImageLoadingView[] {
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_1),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_2),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_3),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_4),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_5),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_6),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_7),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_8),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_9),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_10),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_11),
				(ImageLoadingView)htSecondContainer.findViewById(R.id.user_photo_12)
		};

		// Margin計算
		GridMarginCalculation photoGridMargin = GridList.INSTANCE.createPhotoGridCalculation(getContext());
		for (int i = 0; i < 12; i++) {
			ImageLoadingView photoView = photoViews[i];
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)photoView.getLayoutParams();
			int topMargin = 2 < i ? photoGridMargin.totalMargin : 0;
			// Left and right margins come from the column position computed for index i by the
			// grid calculation.
			layoutParams.setMargins(photoGridMargin.leftMargin(i), topMargin, photoGridMargin.rightMargin(i), 0);
			photoView.setLayoutParams(layoutParams);

			if (photoCount <= i) {
				photoView.setVisibility(View.INVISIBLE);
				continue;
			}
			photoView.setVisibility(View.VISIBLE);
			final ShopPageProfileEntity.ShopPageUserPhotos userPhoto = userPhotos[i];
			photoView.setImage(ImageLoader.request(userPhoto.getPhotoImage(), 320, getContext()));
			photoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Context context = getContext();
					if (EventUtils.showLoginRequestDialog(context)) {
						return;
					}
					// PhotoDetailOpenAction needs an Activity; from any other context the tap does
					// nothing after the login check.
					if (context instanceof Activity) {
						GASendEvent.run(context, "ShopPage", "UserPhotoTapped", "");
						PhotoDetailOpenAction.INSTANCE
								.single(new PhotoId(userPhoto.getPhotoId()))
								.execute((Activity)context);
					}
				}
			});
		}
	}

	/**
	 * Updates the favorite-tag counter and the room-number row at once, but cover camera buttons
	 * and editable rows change only on the next setMyRoomInfo or setProfile.
	 */
	public void setSelf(boolean isSelf) {
		this.isSelf = isSelf;
		this.refreshButtonsVisibility();
	}

	/**
	 * The listener goes to the inner list view, which runs the pull-to-refresh gesture;
	 * completeRefreshing ends it there.
	 */
	public void setOnRefreshListener(RefreshableListView.OnRefreshListener onRefreshListener) {
		this.scrollView.setOnRefreshListener(onRefreshListener);
	}

	public void completeRefreshing() {
		this.scrollView.completeRefreshing();
	}

	// 現時刻とtimeの差を計算
	// @timeGMT: 日時文字列
	// @return timeと現時刻の時間差[ミリ秒]
	private static long calcurateTimeBetweenNowAnd(final String timeGMT) {
		// テキストを数値へ
		long uploaded = Time.parse(timeGMT.replace('-', '/'));

		// タイムゾーン
		String timezoneID = "Etc/GMT0";
		// Both values are shifted by the device offset, so their difference is the true age in
		// milliseconds.
		TimeZone timezone = TimeZone.getTimeZone(timezoneID);

		// 現時刻
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(timezone);
		Date currentDate = calendar.getTime();
		// getTimezoneOffset gives UTC minus local time in minutes, so at UTC+9 it is -540 and now
		// moves back 32,400,000 ms. That matches the parsed time, which read the UTC string as
		// local time.
		long now = currentDate.getTime() + currentDate.getTimezoneOffset() * 60 * 1000;
		return now - uploaded;
	}

	/**
	 * The favorite-tag counter is shown only to the owner. The room-number row and its border are
	 * hidden only when the owner is a provisional user, and stay visible on every other profile.
	 */
	public void refreshButtonsVisibility() {
		boolean isProvisionalUser = UserDefault.isProvisionalUser(getContext());
		this.favoriteTagScoreContainer.setVisibility(this.isSelf ? View.VISIBLE : View.GONE);

		boolean shouldHideUserId = this.isSelf && isProvisionalUser;
		View userIdBorder = scrollView.getBodyContainer().findViewById(R.id.my_setting_roomid_border);
		this.userIdProfileView.setVisibility(shouldHideUserId ? View.GONE : View.VISIBLE);
		userIdBorder.setVisibility(shouldHideUserId ? View.GONE : View.VISIBLE);
	}
}
