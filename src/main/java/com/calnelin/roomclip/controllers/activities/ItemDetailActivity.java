/*
 * Shows one item's detail page. It reads the item id from the launching intent and the user id
 * from stored preferences, requests GET /items/{item_id}, and on success fills the data binding:
 * image pager, name, price, shop links, want count, and four lists (similar room items, same
 * seller items, attached photos, the user's want list). Toggling "want" flips the button and count
 * as soon as the request is subscribed, sends an add or delete request, broadcasts the result, and
 * reverts on error. A flag blocks further taps while a request is open. The want-changed and
 * item-photo-updated receivers are registered in onCreate and released in onDestroy; a photo
 * update reloads the whole page.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.internal.itemdetail.ImageListBindingSupport;
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemDetailImageInfo;
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemDetailImageInfoList;
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemTagListBindingSupport;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.system.external.AbTesting;
import com.calnelin.roomclip.app.system.external.AppsFlyerEvent;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.app.user.external.VerifiedBadge;
import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.design.ConfirmationDialog;
import com.calnelin.roomclip.common.design.image.CircleCropBitmapTransformation;
import com.calnelin.roomclip.common.design.image.FillingImageView;
import com.calnelin.roomclip.common.image.ImageLoadBuilderExt;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.databinding.ItemDetailActivityBinding;
import com.calnelin.roomclip.generated.ApiCode;
import com.calnelin.roomclip.generated.ApiId;
import com.calnelin.roomclip.generated.GetItem;
import com.calnelin.roomclip.generated.ItemId;
import com.calnelin.roomclip.generated.ItemUrl;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.generated.TagId;
import com.calnelin.roomclip.generated.UserId;
import com.calnelin.roomclip.generated.UserImage;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.models.dtos.params.WantDeleteHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.WantsAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.WantDeleteHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.WantsAddHttpResultDto;
import com.calnelin.roomclip.models.logics.async.WantDeleteHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.WantsAddHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.ItemTransitionLogger;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.ItemUpdatePhotoBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class ItemDetailActivity extends BaseActionBarActivity
        implements ItemUpdatePhotoBroadcastReceiver.OnItemUpdatePhotoListener, WantChangedBroadcastReceiver.OnWantChangedListener {

    /**
     * Intentオブジェクトを作成
     *
     * @param context    コンテキスト
     * @param targetItem 品物
     */
    @NonNull
    public static Intent open(int targetItem, Context context) {
        // Builds the same action as openItem and turns it into an Intent for the given context, so
        // both entry points carry identical extras.
        return openItemAction(targetItem, context).intent(context);
    }

    @NonNull
    public static OpenAction openItem(int itemId, Context context) {
        return openItemAction(itemId, context);
    }

    /**
     * The bundle holds "item_id", which onCreate reads back with getIntExtra, and "user_id" parsed
     * from the stored user string; Integer.parseInt throws NumberFormatException if that stored
     * value is not a decimal number.
     */
    @NonNull
    private static OpenAction.SimpleOpenAction openItemAction(int itemId, Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", itemId);
        bundle.putInt("user_id", Integer.parseInt(UserDefault.getUserId(context)));
        return OpenAction.Companion.of(ItemDetailActivity.class, bundle);
    }

    /**
     * Returns -1 both for a null bundle and for a bundle without "item_id", the same sentinel
     * onCreate uses when the extra is absent.
     */
    public static int getItemId(Bundle bundle) {
        if (bundle != null) {
            return bundle.getInt("item_id", -1);
        } else {
            return -1;
        }
    }

    /**
     * Passed as the screen name of every PageActionTracker built by this activity.
     */
    public static final ScreenName SCREEN_NAME = new ScreenName("ItemDetailView");

    private int userId;
    private int itemId;
    /**
     * Raw want count from the last call to setItemWantCount; setWanted adds or subtracts one from
     * it, while the binding only receives the abbreviated text from wantCountToDisplay.
     */
    private int wantCount = 0;
    private PageActionTracker tracker;
    private ItemDetailActivityBinding binding;
    private ItemTagListBindingSupport similarRoomItemListBinding;
    private ItemTagListBindingSupport sameSellerItemListBinding;
    private ImageListBindingSupport photoListBinding;
    private ItemTagListBindingSupport wantListBinding;
    /**
     * False from the moment a want request is subscribed until it unsubscribes; updateWant ignores
     * taps while it is false, so only one add or delete request runs at a time.
     */
    private boolean wantClickable = true;
    /**
     * Null until the first successful load, then replaced on every load; goToShopSite reports null
     * api code and id while it is null.
     */
    @Nullable private ApiInfo apiInfo;

    /**
     * Holds the item's api code and api id together so the shop-click analytics can send both.
     */
    private static class ApiInfo {
        @NonNull private final ApiCode apiCode;
        @NonNull private final ApiId apiId;

        ApiInfo(@NonNull ApiCode apiCode, @NonNull ApiId apiId) {
            this.apiCode = apiCode;
            this.apiId = apiId;
        }
    }

    /**
     * The steps run in a fixed order: the tracker must exist before the list helpers, which take
     * its sections; the binding must exist before loadData, which uses its loading layout;
     * receivers are registered before the first load so no change is missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Falls back to -1 when the extra is missing; that value is still sent in the request and
        // shows up in the analytics name.
        itemId = intent.getIntExtra("item_id", -1);
        userId = Integer.parseInt(UserDefault.getUserId(this));
        // The tracker is keyed by the item id, so a page opened without an id is tracked under -1.
        tracker = new PageActionTracker(new ItemId(itemId), getPageTypes().mainPage());

        binding = DataBindingUtil.setContentView(this, R.layout.item_detail_activity);
        similarRoomItemListBinding = new ItemTagListBindingSupport(binding.similarRoomItemList, tracker.similarRoomItemList);
        sameSellerItemListBinding = new ItemTagListBindingSupport(binding.sameSellerItemList, tracker.sameSellerItemList);
        photoListBinding = new ImageListBindingSupport(binding.itemAddedPhotoList, tracker.relatedPhotos);
        wantListBinding = new ItemTagListBindingSupport(binding.itemAddedMyPhotoList, tracker.wantList);
        binding.setTracker(tracker);

        DrawableColorConverter.convertImageDrawable(this, binding.itemDetailCameraButton, R.color.main_color);

        binding.itemRootFrame.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemDetailActivity.this.finish();
            }
        });

        // Each "more" listener is passed through the tracker's entry for that link before it is
        // set, so taps go through the tracker first.
        photoListBinding.setOnClickMore(tracker.relatedPhotosLink.onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemDetailActivity.this.moveToItemsPhotoList(itemId);
            }
        }));
        wantListBinding.setOnClickMore(tracker.wantListLink.onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemDetailActivity.this.moveToWantList();
            }
        }));

        // Requests the opposite of the wanted state currently in the binding; the tap has no
        // effect while a previous want request is still open.
        binding.setOnToggleWanted(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateWant(!binding.getWanted());
            }
        });

        // Both receivers are registered for this activity and released together in onDestroy
        // through unregisterReceivers(this).
        ApplicationBroadcastManager applicationBroadcastManager = ApplicationBroadcastManager.getInstance();
        applicationBroadcastManager.registerWantChangedReceiver(this);
        applicationBroadcastManager.registerItemUpdatePhotoBroadcastReceiver(this);

        loadData();
    }

    /**
     * Opens another instance of this activity for the clicked item, reusing the same bundle layout
     * as open and openItem.
     */
    private void goToItemDetail(Integer itemId) {
        openItem(itemId, this).execute(this);
    }

    /**
     * Sends the photo id with the current item id to analytics before opening the photo detail
     * screen.
     */
    private void goToRelatedPhoto(Integer photoId) {
        GAUtils.sendClickItemAttachedPhoto(this, photoId, itemId);
        PhotoDetailOpenAction.INSTANCE.single(new PhotoId(photoId)).execute(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
    }

    /**
     * Item 42 gives "ItemDetailView/42"; the -1 sentinel gives plain "ItemDetailView".
     */
    @Override
    protected String getGaTrackName() {
        if (itemId == -1) {
            return "ItemDetailView";
        } else {
            return "ItemDetailView/" + itemId;
        }
    }
    /**
     * Broadcasts for other items are ignored. If the broadcast sent by updateWant comes back here,
     * setWanted returns early because the binding already holds that state, so the count is not
     * changed twice.
     */
    @Override
    public void onWantChanged(int itemId, boolean isWant) {
        if (itemId != this.itemId) {
            return;
        }
        setWanted(isWant);
    }

    /**
     * Any photo update reloads the full detail, rebinding every view and list from the new
     * response.
     */
    @Override
    public void onItemUpdatePhoto() {
        loadData();
    }

    /**
     * The builder collects attributes into an AttributeMap; this function sends them through
     * ApiService as a GET with no body and decodes the raw result with
     * GetItem.Response.DECODE_INFO.
     */
    private GetItem.Param<Single<GetItem.Response>> param() {
        return new GetItem.Param<>(new Function<AttributeMap, Single<GetItem.Response>>() {
            @NonNull
            @Override
            public Single<GetItem.Response> apply(@NonNull AttributeMap attributeMap) {
                final String method = "GET";
                final String path = "/items/{item_id}";
                return ApiService.from(ItemDetailActivity.this).request(method, path, null, attributeMap).map(new Func1<Object, GetItem.Response>() {
                    @Override
                    public GetItem.Response call(Object o) {
                        return Decodable.decode(GetItem.Response.DECODE_INFO, o);
                    }
                });
            }
        });
    }

    /**
     * Sets the item and user ids, builds the Single, wraps it in the loading layout's initial-load
     * transformer, and fills the page in doOnSuccess before the shared subscriber sees the result.
     */
    private void loadData() {
        param().itemId(new ItemId(itemId)).userId(new UserId(userId)).build().
                compose(binding.itemDetailLoadingLayout.<GetItem.Response>initialLoad()).
                doOnSuccess(new Action1<GetItem.Response>() {
                    @Override
                    public void call(GetItem.Response response) {
                        updateItemDetail(response.body);
                    }
                }).subscribe(subscriber());
    }

    /**
     * A null unit counts as an empty string. Unit "$" with price "12" gives "$ 12", a null unit
     * gives " 12" with a leading space, and unit "-" gives just "-" without the price.
     */
    private static String priceText(GetItem.Item item) {
        String symbol = item.viewPriceUnit == null ? "" : item.viewPriceUnit;
        if (!symbol.equals("-")) {
            return String.format("%s %s", symbol, item.viewPrice);
        } else {
            return "-";
        }
    }

    /**
     * Turns both null and "" into null, so category and brand reach the binding with a single
     * empty value.
     */
    private static String nullIfEmpty(@Nullable String s) {
        if (s == null) {
            return null;
        }

        if (s.isEmpty()) {
            return null;
        }

        return s;
    }

    /**
     * Copies every part of the response into the binding and the list helpers and wires all click
     * handlers. It runs after each successful load, so each call replaces the listeners set by the
     * last one.
     */
    private void updateItemDetail(final GetItem.Body itemDetailBody) {
        final GetItem.Item item = itemDetailBody.item;
        final List<ItemDetailImageInfo> similarRoomItemList =
                ItemDetailImageInfoList.INSTANCE.createFromSimilarRoomItemList(itemDetailBody.similarRoomItemList);
        final List<ItemDetailImageInfo> sameSellerItemList =
                ItemDetailImageInfoList.INSTANCE.createFromSameSellerItemList(itemDetailBody.sameSellerItemList);
        final List<ItemDetailImageInfo> photoList =
                ItemDetailImageInfoList.INSTANCE.createFromPhotoList(itemDetailBody.photoList);
        final List<ItemDetailImageInfo> wantList =
                ItemDetailImageInfoList.INSTANCE.createFromWantList(itemDetailBody.myWantItemList);
        final int similarRoomItemCount = itemDetailBody.similarRoomItemCount;
        final int sameSellerItemCount = itemDetailBody.sameSellerItemCount;
        final Integer photoCount = itemDetailBody.photoCount;
        final int myWantItemCount = itemDetailBody.myWantNum;
        final String price = priceText(item);
        final ItemUrl url = item.url;

        // Refreshed before any shop listener is created, so shop clicks report the codes from the
        // latest response.
        apiInfo = new ApiInfo(item.apiCode, item.apiId);

        // Only the image slots that hold a URL are collected, in order, so the pager pages follow
        // the first, second and third images.
        List<String> assureImages = new ArrayList<>();
        if (item.assureImage != null && !TextUtils.isEmpty(item.assureImage.value)) {
            assureImages.add(item.assureImage.value);
        }
        if (item.assureImage2 != null && !TextUtils.isEmpty(item.assureImage2.value)) {
            assureImages.add(item.assureImage2.value);
        }
        if (item.assureImage3 != null && !TextUtils.isEmpty(item.assureImage3.value)) {
            assureImages.add(item.assureImage3.value);
        }
        // One formatted string serves as the confirmation dialog message and as the full-width
        // shop button text.
        final String shopButtonText = getString(R.string.item_detail_shop_button, item.shopName);
        // Tapping the main image asks for confirmation first; only the positive button opens the
        // shop site. The listener goes through the tracker's main_image entry.
        View.OnClickListener listener = tracker.mainImage.onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmationDialog.create("", shopButtonText, getString(R.string.shop))
                        .setOnPositiveClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goToShopSite(url.value);
                            }
                        }).show(ItemDetailActivity.this);
            }
        });

        // Without a valid link the pager receives a null listener, which hides the tap overlay on
        // every image page.
        setImages(assureImages, item.itemUrlValid ? listener : null);

        binding.setItemName(item.title);
        binding.setItemCategory(nullIfEmpty(item.category));
        binding.setItemBrand(nullIfEmpty(item.brand));
        binding.setItemPrice(price);

        binding.setIsLinkValid(item.itemUrlValid);

        binding.setOnClickShopButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShopSite(url.value);
            }
        });
        binding.setFullWidthShopButtonText(shopButtonText);

        // When shopPage is null none of these setters run, so after a reload any shop link values
        // from an earlier response stay in the binding.
        if (itemDetailBody.shopPage != null) {
            binding.setShopPageLink(getString(R.string.item_detail_shop_page_link, itemDetailBody.shopPage.linkName));
            final UserId shopPageUserId = itemDetailBody.shopPage.userId;
            // This local ItemId, taken from the response, shadows the int field and is what the
            // shop-page analytics event receives.
            final ItemId itemId = itemDetailBody.item.itemId;
            setUserImage(binding.itemDetailShopPageLink, itemDetailBody.shopPage.image);
            binding.setOnClickShopPageLink(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAUtils.sendClickShopPageLink(ItemDetailActivity.this, itemId);
                    MyPageActivity.open(shopPageUserId.convertToIntegerValue()).execute(ItemDetailActivity.this);
                }
            });
        }

        // Uses the server's want count and wanted flag as they are, calling the binding directly
        // rather than setWanted, which would add or subtract one.
        setItemWantCount(item.wantNum);
        binding.setWanted(item.isWanted);

        // Only SHOW and HIDE are handled; SHOW binds the description and HIDE clears it to null.
        switch (AbTesting.get(AbTesting.ItemDetailDescription.class, this)) {
            case SHOW:
                binding.setItemDescription(item.description);
                break;
            case HIDE:
                binding.setItemDescription(null);
                break;
        }

        binding.itemDetailWantButton.setAllCaps(false);

        // Each click logs the transition from the current item to the clicked one before opening
        // that item's detail.
        similarRoomItemListBinding.loadDataTagList(similarRoomItemList, similarRoomItemCount, new Action1<Integer>() {
            @Override
            public void call(Integer clickedItemId) {
                ItemTransitionLogger.sendLogItemDetailSimilarRoomItem(ItemDetailActivity.this, itemId, clickedItemId);
                goToItemDetail(clickedItemId);
            }
        });
        similarRoomItemListBinding.setTitle(getString(R.string.similar_room_item_list_title), similarRoomItemCount);

        sameSellerItemListBinding.loadDataTagList(sameSellerItemList, sameSellerItemCount, new Action1<Integer>() {
            @Override
            public void call(Integer clickedItemId) {
                ItemTransitionLogger.sendLogItemDetailSameSellerItem(ItemDetailActivity.this, itemId, clickedItemId);
                goToItemDetail(clickedItemId);
            }
        });
        sameSellerItemListBinding.setTitle(getString(R.string.same_seller_item_list_title), sameSellerItemCount);

        // The photo count is an Integer taken from the response and passed unchanged to both the
        // list and its title.
        photoListBinding.loadDataPhotoList(photoList, photoCount, new Action1<Integer>() {
            @Override
            public void call(Integer clickedPhotoId) {
                goToRelatedPhoto(clickedPhotoId);
            }
        });
        photoListBinding.setTitle(getString(R.string.item_detail_item_attached_photo_list_title), photoCount);

        // Want list clicks send two analytics events and then open the chosen item, the same way
        // the other item lists do.
        wantListBinding.loadDataTagList(wantList, myWantItemCount, new Action1<Integer>() {
            @Override
            public void call(Integer targetItemId) {
                GAUtils.sendClickWantListItem(ItemDetailActivity.this, targetItemId);
                ItemTransitionLogger.sendLogItemDetail(ItemDetailActivity.this, itemId, targetItemId);
                goToItemDetail(targetItemId);
            }
        });
        wantListBinding.setTitle(getString(R.string.item_detail_want_item_list_title), myWantItemCount);

        // Reads shopPage when the button is tapped. A shop tag id becomes a one-element array,
        // otherwise an empty array is passed, together with the current item id.
        binding.setOnClickCamera(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendItemCameraButtonPushed(ItemDetailActivity.this);
                @Nullable final TagId shopPageTagId = itemDetailBody.shopPage != null ? itemDetailBody.shopPage.tagId : null;
                CameraActivity
                        .openAction(shopPageTagId != null ? new int[]{shopPageTagId.convertToIntegerValue()} : new int[0], null, itemId)
                        .execute(ItemDetailActivity.this);
            }
        });
    }

    /**
     * The indicator and the adapter both size themselves with getItemImageCount, so there is
     * always at least one page even when no image URL exists.
     */
    private void setImages(final List<String> assureImages, @Nullable final View.OnClickListener imageClickListener) {
        binding.itemImagePageIndicator.setCount(getItemImageCount(assureImages));
        binding.itemImagePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getItemImageCount(assureImages);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View view = getLayoutInflater().inflate(R.layout.item_detail_image, container, false);
                final FillingImageView fillingImageView = (FillingImageView)view.findViewById(R.id.item_detail_image);
                container.addView(view);
                // With an empty list the adapter still reports one page, so position 0 arrives
                // here; the size check comes before get(position) and that page shows the
                // placeholder instead of throwing.
                if (assureImages.size() == 0 || TextUtils.isEmpty(assureImages.get(position))) {
                    fillingImageView.setImageResource(R.drawable.no_image_960);
                } else {
                    // The background under the image stays white while loading and turns
                    // transparent only when the image request succeeds.
                    view.findViewById(R.id.item_detail_progress_background)
                            .setBackgroundColor(ContextCompat.getColor(ItemDetailActivity.this, R.color.roomclip_white));

                    fillingImageView.setImage(ImageLoader.requestFromSingleUrl(assureImages.get(position), ItemDetailActivity.this)
                            .onRequestSuccess(new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    view.findViewById(R.id.item_detail_progress_background).setBackgroundColor(Color.TRANSPARENT);
                                    return Unit.INSTANCE;
                                }
                            }));
                }
                fillingImageView.setBackgroundDrawable(null);
                // Stores the page position under image_index so it can be read back from the view
                // later.
                fillingImageView.setTag(R.id.image_index, position);

                // The middle progress view is also the tap target for the shop confirmation; it is
                // hidden when no listener was given.
                View progress = view.findViewById(R.id.item_detail_middle_progress);
                progress.setVisibility(imageClickListener == null ? View.GONE : View.VISIBLE);
                progress.setOnClickListener(imageClickListener);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added; isViewFromObject works because
                // instantiateItem returns that same view as its key object.
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Only onPageSelected is used, to move the indicator to the visible page.
        binding.itemImagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.itemImagePageIndicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrolled(int positon, float a, int b) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Counts the non-empty URLs but never returns less than 1. For example, ["a", "b"] gives 2,
     * while an empty list or [""] gives 1 for the placeholder page.
     */
    private int getItemImageCount(List<String> assureImages) {
        int itemImageCount = 0;
        for (String itemImageUrl: assureImages) {
            if (!TextUtils.isEmpty(itemImageUrl)) {
                itemImageCount++;
            }
        }
        return itemImageCount == 0 ? 1 : itemImageCount;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it adjusts the stored count by one: 5
     * while not wanted becomes 6 after setWanted(true), and back to 5 after setWanted(false).
     */
    private void setWanted(boolean isWanted) {
        if (isWanted == binding.getWanted()) {
            return;
        }

        binding.setWanted(isWanted);
        setItemWantCount(isWanted ? wantCount + 1 : wantCount - 1);
    }

    private void setItemWantCount(int wantCount) {
        this.wantCount = wantCount;
        binding.setItemWantCount(wantCountToDisplay(wantCount));
    }

    /**
     * Zero and negative counts show "0", 999 shows "999", and 1500 shows "1k" because integer
     * division drops the remainder. 99999 shows "99k", and anything from 100000 up shows "100k".
     */
    @NonNull
    private static String wantCountToDisplay(int wantCount) {
        if (wantCount <= 0) {
            return "0";
        } else if (wantCount < 1000) {
            return String.valueOf(wantCount);
        } else if (wantCount < 100000) {
            return (wantCount / 1000) + "k";
        } else {
            return "100k";
        }
    }

    /**
     * A null URL returns before any event is sent. Otherwise both analytics events report the -1
     * sentinel item as null, the conversion log and the install-attribution event follow, and only
     * then is the browser opened.
     */
    private void goToShopSite(String url) {
        if (url == null) {
            return;
        }

        String apiCode = apiInfo != null ? apiInfo.apiCode.value : null;
        String apiId = apiInfo != null ? apiInfo.apiId.value : null;

        GAUtils.sendItemShopButtonClick(this, -1, itemId != -1 ? itemId : null, apiCode, apiId);
        ItemTransitionLogger.sendConversionLog(ItemDetailActivity.this, itemId);
        GAUtils.sendItemShopOpenBrowser(this, -1, itemId != -1 ? itemId : null, apiCode, apiId);
        AppsFlyerEvent.INSTANCE.viewCommerceSite(getApplication());
        EventUtils.openWebBrowser(url).execute(ItemDetailActivity.this);
    }

    /**
     * Opens the want-item photo list for the signed-in user taken from stored preferences, not for
     * the item.
     */
    private void moveToWantList() {
        GAUtils.sendClickWantList(this);
        PhotoListActivity.openWantItems(userId).execute(this);
    }

    /**
     * The UI changes in doOnSubscribe, before the server replies, and the toast already reports
     * success. doOnError later undoes the change if the request fails.
     */
    private void updateWant(final boolean want) {
        if (!wantClickable) {
            return;
        }

        GAUtils.sendItemWantButtonClick(this, -1, itemId, want);

        wantTask(want)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Sets the new state and blocks further taps before the request is sent;
                        // doOnUnsubscribe clears the block on completion, error or cancellation.
                        setWanted(want);
                        wantClickable = false;
                        final String resource = want ? getString(R.string.add_want_succeeded) : getString(R.string.delete_want_succeeded);

                        Toast toast = Toast.makeText(ItemDetailActivity.this, resource, Toast.LENGTH_SHORT);
                        if (DeviceUtils.isTablet(ItemDetailActivity.this)) {
                            // On tablets the toast sits at the bottom, raised 160 pixels by the y
                            // offset.
                            toast.setGravity(Gravity.BOTTOM, 0, 160);
                        }
                        toast.show();
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        wantClickable = true;
                    }
                })
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The provisional-user dialog is offered only when adding a want. The
                        // broadcast carries the item id returned by the server, which other
                        // screens use to update their own want state.
                        if (want) {
                            ProvisionalUserDialogs.want().showDialogIfNeeded(ItemDetailActivity.this);
                        }
                        BroadCastUtils.sendWantChangedBroadcats(integer, want, ItemDetailActivity.this);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reverting through setWanted also moves the count back by one, because
                        // the binding then differs from the requested state.
                        setWanted(!want);
                    }
                })
                .subscribe(subscriber());
    }

    /**
     * Both branches send the user id, the item id and a token built from those two ids. A result
     * that is not successful is turned into an IllegalStateException, so it reaches updateWant's
     * doOnError like a network failure. On success the stream emits the item id from the returned
     * want entity.
     */
    @NonNull
    private Observable<Integer> wantTask(boolean want) {
        if (want) {
            WantsAddHttpRequestDto requestDto = new WantsAddHttpRequestDto();

            requestDto.setUserId(userId);
            requestDto.setItemId(itemId);

            requestDto.setToken(ApiTokenUtils.createWantAddPostToken(userId, itemId).encode(this));

            return new WantsAddHttpAsyncTask(this)
                    .asObservable(requestDto)
                    .doOnNext(new Action1<WantsAddHttpResultDto>() {
                        @Override
                        public void call(WantsAddHttpResultDto resultDto) {
                            if (!resultDto.isSucceeded()) {
                                throw new IllegalStateException("not succeeded");
                            }
                        }
                    }).map(new Func1<WantsAddHttpResultDto, Integer>() {
                        @Override
                        public Integer call(WantsAddHttpResultDto resultDto) {
                            return resultDto.getWantEntity().getItemId();
                        }
                    });
        } else {
            WantDeleteHttpRequestDto requestDto = new WantDeleteHttpRequestDto();

            requestDto.setItemId(itemId);
            requestDto.setUserId(userId);
            requestDto.setToken(ApiTokenUtils.createWantDeleteToken(userId, itemId).encode(this));

            return new WantDeleteHttpAsyncTask(this)
                    .asObservable(requestDto)
                    .doOnNext(new Action1<WantDeleteHttpResultDto>() {
                        @Override
                        public void call(WantDeleteHttpResultDto resultDto) {
                            if (!resultDto.isSucceeded()) {
                                throw new IllegalStateException("not succeeded");
                            }
                        }
                    }).map(new Func1<WantDeleteHttpResultDto, Integer>() {
                        @Override
                        public Integer call(WantDeleteHttpResultDto resultDto) {
                            return resultDto.getWantEntity().getItemId();
                        }
                    });
        }
    }

    /**
     * Opens the photo list for the given item id with null as the second argument; both the "more"
     * link and any outside caller reach it this way.
     */
    public void moveToItemsPhotoList(int itemId) {
        GAUtils.sendClickItemAttachedPhotoList(this, itemId);
        PhotoListActivity.openItemAttachedPhotos(itemId, null).execute(this);
    }


    /**
     * Applies the shop badge style, then sets a 32dp square default drawable as the left icon
     * right away. If a user image exists, it loads that image in the background and replaces the
     * default when it arrives.
     */
    private static void setUserImage(Button button, UserImage userImage) {
        VerifiedBadge.INSTANCE.shopNormal(button);

        Context context = button.getContext();
        int size = (int) UnitUtils.convertDpToPx(32, context);

        ImageLoadBuilderExt<Bitmap, BitmapRequestBuilder<String, Bitmap>> image =
                userImage != null ? ImageLoader.requestOfUserImage(userImage, context) : null;

        Drawable defaultDrawable =
                context.getResources().getDrawable(R.drawable.item_detail_shop_image);
        defaultDrawable.setBounds(0, 0, size, size);
        setShopImage(button, defaultDrawable);
        if (image != null) {
            setCircleImage(button, image, size);
        }
    }

    /**
     * lift adds a circle-crop transform to the image request. When the bitmap is ready it is
     * wrapped in a drawable with the same square bounds and placed in the left slot.
     */
    private static void setCircleImage(
            final Button button, final ImageLoadBuilderExt<Bitmap, BitmapRequestBuilder<String, Bitmap>> image, final int size) {
        final Context context = button.getContext();
        final CircleCropBitmapTransformation transform = new CircleCropBitmapTransformation(context);
        image.lift(new Function1<BitmapRequestBuilder<String, Bitmap>, BitmapRequestBuilder<String, Bitmap>>() {
            @Override
            public BitmapRequestBuilder<String, Bitmap> invoke(BitmapRequestBuilder<String, Bitmap> builder) {
                return builder.transform(transform);
            }
        }).into(new ViewTarget<Button, Bitmap>(button) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                bitmapDrawable.setBounds(0, 0, size, size);
                setShopImage(button, bitmapDrawable);
            }
        });
    }

    private static void setShopImage(Button button, Drawable drawable) {
        Drawable[] drawables = button.getCompoundDrawables();
        // setCompoundDrawables draws each drawable within its existing bounds, which is why the
        // callers set bounds first. Only index 0, the left slot, is replaced; top, right and
        // bottom are kept.
        button.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Named view and section entries are created through the base class helpers and passed to the
     * bindings and list helpers. mainImage is private because only this activity's image listener
     * uses it. The tracker is built from the screen name, the item id and the page delegate.
     */
    public static class PageActionTracker extends AbstractActionTracker {

        public final ViewTracker wantButton = view("want_button");
        public final ViewTracker cameraButton = view("camera_button");
        public final ViewTracker relatedPhotosLink = view("related_photos_link");
        public final ViewTracker wantListLink = view("want_list_link");
        public final ViewTracker shopButton = view("shop_button");
        public final ViewTracker shopPageLink = view("shop_page_link");
        private final ViewTracker mainImage = view("main_image");

        public final Section similarRoomItemList = section("similar_room_item_list");
        public final Section sameSellerItemList = section("same_seller_item_list");
        public final Section wantList = section("want_list");
        public final Section relatedPhotos = section("related_photos");

        public PageActionTracker(ItemId itemId, Delegate delegate) {
            super(SCREEN_NAME.name, itemId, delegate);
        }
    }
}
