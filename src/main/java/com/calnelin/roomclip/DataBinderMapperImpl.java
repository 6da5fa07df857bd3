/*
 * Turns Android layout resource ids and view tags into generated data binding objects for this
 * module's layouts. The static INTERNAL_LAYOUT_ID_LOOKUP table changes each R.layout id into a
 * dense internal number from 1 to 244. getDataBinder divides that number into blocks of fifty and
 * hands it to one of five internalGetViewDataBinding methods. That method checks the view's tag
 * string and then constructs the binding. getLayoutId goes the other way, from a tag string back
 * to an R.layout id, and convertBrIdToString turns a BR id into its field name; both read
 * holder-class tables that are filled on first use.
 */
package com.calnelin.roomclip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.databinding.ActivityAccountDeactivationBindingImpl;
import com.calnelin.roomclip.databinding.ActivityAccountSettingBindingImpl;
import com.calnelin.roomclip.databinding.ActivityLandingBindingImpl;
import com.calnelin.roomclip.databinding.ActivityQuestionDetailBindingImpl;
import com.calnelin.roomclip.databinding.ActivityQuestionSendBindingImpl;
import com.calnelin.roomclip.databinding.ActivityRcWebViewBindingImpl;
import com.calnelin.roomclip.databinding.ActivityUserAcceptSettingsBindingImpl;
import com.calnelin.roomclip.databinding.ActivityUserListBindingImpl;
import com.calnelin.roomclip.databinding.AlreadyAskedQuestionMarkerBindingImpl;
import com.calnelin.roomclip.databinding.BadgeMagArticleListPrBindingImpl;
import com.calnelin.roomclip.databinding.BadgeNewsCountBindingImpl;
import com.calnelin.roomclip.databinding.BlockUserListActivityBindingImpl;
import com.calnelin.roomclip.databinding.BlockUserListItemBindingImpl;
import com.calnelin.roomclip.databinding.CameraActivityBindingImpl;
import com.calnelin.roomclip.databinding.CartActivityBindingImpl;
import com.calnelin.roomclip.databinding.CartButtonBindingImpl;
import com.calnelin.roomclip.databinding.CartEmptyBindingImpl;
import com.calnelin.roomclip.databinding.CartItemBindingImpl;
import com.calnelin.roomclip.databinding.CartTotalBindingImpl;
import com.calnelin.roomclip.databinding.EventAwardsAwardBindingImpl;
import com.calnelin.roomclip.databinding.EventAwardsAwardsRowBindingImpl;
import com.calnelin.roomclip.databinding.EventAwardsBindingImpl;
import com.calnelin.roomclip.databinding.EventAwardsEventBindingImpl;
import com.calnelin.roomclip.databinding.EventDetailActivityBindingImpl;
import com.calnelin.roomclip.databinding.EventDetailEntrySectionBindingImpl;
import com.calnelin.roomclip.databinding.EventDetailGiftRowBindingImpl;
import com.calnelin.roomclip.databinding.EventDetailPhotoCellBindingImpl;
import com.calnelin.roomclip.databinding.EventDetailWinnerRowBindingImpl;
import com.calnelin.roomclip.databinding.EventPhotosActivityBindingImpl;
import com.calnelin.roomclip.databinding.EventPhotosHeaderBindingImpl;
import com.calnelin.roomclip.databinding.EventTopActivityBindingImpl;
import com.calnelin.roomclip.databinding.EventTopAwardBindingImpl;
import com.calnelin.roomclip.databinding.EventTopAwardsRowBindingImpl;
import com.calnelin.roomclip.databinding.EventTopEventBindingImpl;
import com.calnelin.roomclip.databinding.EventTopViewMoreButtonBindingImpl;
import com.calnelin.roomclip.databinding.EventsActivityBindingImpl;
import com.calnelin.roomclip.databinding.EventsEventBindingImpl;
import com.calnelin.roomclip.databinding.FavoriteTagListBindingImpl;
import com.calnelin.roomclip.databinding.FavoriteTagListRowBindingImpl;
import com.calnelin.roomclip.databinding.FolderDetailActivityBindingImpl;
import com.calnelin.roomclip.databinding.FolderDialogActivityBindingImpl;
import com.calnelin.roomclip.databinding.FolderDialogGuidanceBindingImpl;
import com.calnelin.roomclip.databinding.FolderDialogListRowBindingImpl;
import com.calnelin.roomclip.databinding.FolderEditActivityBindingImpl;
import com.calnelin.roomclip.databinding.FolderListActivityBindingImpl;
import com.calnelin.roomclip.databinding.FolderListItemBindingImpl;
import com.calnelin.roomclip.databinding.FolderNofolderEditableBindingImpl;
import com.calnelin.roomclip.databinding.FullscreenVideoActivityBindingImpl;
import com.calnelin.roomclip.databinding.GoogleRcPasswordInputDialogBindingImpl;
import com.calnelin.roomclip.databinding.GridUserListActivityBindingImpl;
import com.calnelin.roomclip.databinding.GridUserListItemBindingImpl;
import com.calnelin.roomclip.databinding.HomeHomeTabFragmentBindingImpl;
import com.calnelin.roomclip.databinding.HomeMagTabSeeMoreBindingImpl;
import com.calnelin.roomclip.databinding.HomeMagTabTopArticleBindingImpl;
import com.calnelin.roomclip.databinding.HomeMonitorsTabListItemBindingImpl;
import com.calnelin.roomclip.databinding.HomeMonitorsTabListItemNoMonitorBindingImpl;
import com.calnelin.roomclip.databinding.HomeShopPagesTabCardBindingImpl;
import com.calnelin.roomclip.databinding.HomeShopPagesTabFragmentBindingImpl;
import com.calnelin.roomclip.databinding.HomeTabSimpleListFragmentBindingImpl;
import com.calnelin.roomclip.databinding.HomeTopBannerBindingImpl;
import com.calnelin.roomclip.databinding.HomeTopVideoControllerBindingImpl;
import com.calnelin.roomclip.databinding.HomeTopVideoViewBindingImpl;
import com.calnelin.roomclip.databinding.HomeViewBindingImpl;
import com.calnelin.roomclip.databinding.InfeedAdCol3BindingImpl;
import com.calnelin.roomclip.databinding.ItemAddActivityBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddConfirmationDialogBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddInfoDialogBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddMonitorItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddPhotoBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddSearchActivityBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddSearchItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailBottomSheetBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailCurrentShopBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailLargePostBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailPostButtonBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailPrefectureListItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailPrefecturesBottomSheetBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailSeeMoreBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailShopListOtherItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailShopListRcsItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailShopsButtonBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailVariantsColorBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailVariantsColorItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailVariantsListItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailVariantsListShopHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ItemGridMediumBindingImpl;
import com.calnelin.roomclip.databinding.ItemGridMediumRowBindingImpl;
import com.calnelin.roomclip.databinding.ItemGridSmallBindingImpl;
import com.calnelin.roomclip.databinding.ItemLocationMarkerBindingImpl;
import com.calnelin.roomclip.databinding.ItemLocationViewBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchFilterBottomSheetBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultListFilterBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultListLoadingBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultListMessageBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultListSuggestionItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchResultListSuggestionsBindingImpl;
import com.calnelin.roomclip.databinding.ItemSearchViewBindingImpl;
import com.calnelin.roomclip.databinding.ItemTagViewBindingImpl;
import com.calnelin.roomclip.databinding.MessageManagerBindingImpl;
import com.calnelin.roomclip.databinding.MonitorPhotoListActivityBindingImpl;
import com.calnelin.roomclip.databinding.MonitorPhotoListNoPhotoBindingImpl;
import com.calnelin.roomclip.databinding.MyRoomItemImageBindingImpl;
import com.calnelin.roomclip.databinding.MyRoomItemListBindingImpl;
import com.calnelin.roomclip.databinding.NewsFilteringViewBindingImpl;
import com.calnelin.roomclip.databinding.NewsNoticeViewImportantBindingImpl;
import com.calnelin.roomclip.databinding.NewsViewBannerBindingImpl;
import com.calnelin.roomclip.databinding.NewsViewBindingImpl;
import com.calnelin.roomclip.databinding.NewsViewLinkBindingImpl;
import com.calnelin.roomclip.databinding.NewsViewRightImageBindingImpl;
import com.calnelin.roomclip.databinding.OnboardingConfirmationFragmentBindingImpl;
import com.calnelin.roomclip.databinding.OnboardingKeywordRadioButtonBindingImpl;
import com.calnelin.roomclip.databinding.OnboardingKeywordSelectFragmentBindingImpl;
import com.calnelin.roomclip.databinding.OnboardingSearchBalloonBindingImpl;
import com.calnelin.roomclip.databinding.OnboardingTopFragmentBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailArticlesContentBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailBannerContentBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailBlockMessageBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailBottomItemListBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailCommentSummaryBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailMonitorsSectionBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailQuestionButtonBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailReactionsBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailSimpleGuidanceViewBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailTagsBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailTakerHeaderBindingImpl;
import com.calnelin.roomclip.databinding.PhotoReferenceListBindingImpl;
import com.calnelin.roomclip.databinding.PhotoReferenceSelectionListBindingImpl;
import com.calnelin.roomclip.databinding.PointAcquireItemsBottomSheetBindingImpl;
import com.calnelin.roomclip.databinding.PrefectureSelectionActivityBindingImpl;
import com.calnelin.roomclip.databinding.ProductCategoriesActivityBindingImpl;
import com.calnelin.roomclip.databinding.ProductCategoriesListItemBindingImpl;
import com.calnelin.roomclip.databinding.ProvisionalUserDialogFragmentBindingImpl;
import com.calnelin.roomclip.databinding.QuestionDetailOnePointAdviceBindingImpl;
import com.calnelin.roomclip.databinding.QuestionDetailReplyCommentViewBindingImpl;
import com.calnelin.roomclip.databinding.QuestionLocationMarkerBindingImpl;
import com.calnelin.roomclip.databinding.QuestionSendHistoryItemsBindingImpl;
import com.calnelin.roomclip.databinding.QuestionSendImageThumbnailBindingImpl;
import com.calnelin.roomclip.databinding.RcArticleViewBindingImpl;
import com.calnelin.roomclip.databinding.RcBorderBindingImpl;
import com.calnelin.roomclip.databinding.RcBottomNavigationBindingImpl;
import com.calnelin.roomclip.databinding.RcItemTagBindingImpl;
import com.calnelin.roomclip.databinding.RcsSelectionItemsActivityBindingImpl;
import com.calnelin.roomclip.databinding.RcsSelectionItemsItemBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopItemPhotoBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopItemsActivityBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopItemsHeaderBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopItemsItemBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopsActivityBindingImpl;
import com.calnelin.roomclip.databinding.RcsShopsPhoto2columnBindingImpl;
import com.calnelin.roomclip.databinding.SearchBoxBindingImpl;
import com.calnelin.roomclip.databinding.SearchCounterBindingImpl;
import com.calnelin.roomclip.databinding.SearchFormItemSearchBindingImpl;
import com.calnelin.roomclip.databinding.SearchFormPageBindingImpl;
import com.calnelin.roomclip.databinding.SearchResultArticleItemBindingImpl;
import com.calnelin.roomclip.databinding.SearchResultFragmentBindingImpl;
import com.calnelin.roomclip.databinding.SearchResultPhotosBindingImpl;
import com.calnelin.roomclip.databinding.SelectableItemTagBindingImpl;
import com.calnelin.roomclip.databinding.SettingContentsviewRowBindingImpl;
import com.calnelin.roomclip.databinding.ShopButtonBindingImpl;
import com.calnelin.roomclip.databinding.ShopHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ShopifyWebViewActivityBindingImpl;
import com.calnelin.roomclip.databinding.SignUpIntroductionDialogFragmentBindingImpl;
import com.calnelin.roomclip.databinding.TagDetailActivityBindingImpl;
import com.calnelin.roomclip.databinding.TagDetailHeaderBindingImpl;
import com.calnelin.roomclip.databinding.TagDetailItemBindingImpl;
import com.calnelin.roomclip.databinding.TagDetailRelatedItemsBindingImpl;
import com.calnelin.roomclip.databinding.UserListItemBindingImpl;
import com.calnelin.roomclip.databinding.UserListViewBindingImpl;
import com.calnelin.roomclip.databinding.UserPlacePhotoBindingImpl;
import com.calnelin.roomclip.databinding.UserPlacePhotoListBindingImpl;
import com.calnelin.roomclip.databinding.WantItemsActivityBindingImpl;
import com.calnelin.roomclip.databinding.WantItemsItemTagBindingImpl;
import com.calnelin.roomclip.databinding.WantItemsNoItemsBindingImpl;
import com.calnelin.roomclip.databinding.WantItemsSubHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ActivityCommentListBindingImpl;
import com.calnelin.roomclip.databinding.ActivityPushSettingBindingImpl;
import com.calnelin.roomclip.databinding.ActivitySearchResultBindingImpl;
import com.calnelin.roomclip.databinding.BannerAdViewBindingImpl;
import com.calnelin.roomclip.databinding.CommentListCommentViewBindingImpl;
import com.calnelin.roomclip.databinding.FragmentTopBindingImpl;
import com.calnelin.roomclip.databinding.FullScreenGuidanceViewBindingImpl;
import com.calnelin.roomclip.databinding.HomeMagTabNormalArticleBindingImpl;
import com.calnelin.roomclip.databinding.HomePopularTopicsBindingImpl;
import com.calnelin.roomclip.databinding.HomePopularTopicsItemBindingImpl;
import com.calnelin.roomclip.databinding.HomeSantaDialogBindingImpl;
import com.calnelin.roomclip.databinding.HomeTimelineListBindingImpl;
import com.calnelin.roomclip.databinding.HomeTimelineNewusersBindingImpl;
import com.calnelin.roomclip.databinding.HomeTimelinePhotoBindingImpl;
import com.calnelin.roomclip.databinding.HomeTimelineUserListBindingImpl;
import com.calnelin.roomclip.databinding.HomeUsersuggestCardBindingImpl;
import com.calnelin.roomclip.databinding.HomeUsersuggestHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddLocationFragmentBindingImpl;
import com.calnelin.roomclip.databinding.ItemAddLocationItemBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailActivityBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailBuyButtonBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailExpandableHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailExpandedRowBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailImageListBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailInfoBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailItemTagListBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailShippingCostBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailTopPhotosBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailTopPhotosPhotoBindingImpl;
import com.calnelin.roomclip.databinding.ItemDetailVariantsSizeBindingImpl;
import com.calnelin.roomclip.databinding.ItemHomePhotoBindingImpl;
import com.calnelin.roomclip.databinding.ItemHomePhoto3columnBindingImpl;
import com.calnelin.roomclip.databinding.ItemHomeSeeMoreBindingImpl;
import com.calnelin.roomclip.databinding.ItemHomeViewBindingImpl;
import com.calnelin.roomclip.databinding.LoginFragmentBindingImpl;
import com.calnelin.roomclip.databinding.MonitorCardBindingImpl;
import com.calnelin.roomclip.databinding.MonitorPhotoListCountHeaderBindingImpl;
import com.calnelin.roomclip.databinding.MonitorPhotoListInfoHeaderBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailItemHeaderBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailItemsActivityBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryItemBindingImpl;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummery3columnsBindingImpl;
import com.calnelin.roomclip.databinding.PhotoPickerActivityBindingImpl;
import com.calnelin.roomclip.databinding.PhotoPickerCameraBindingImpl;
import com.calnelin.roomclip.databinding.PhotoPickerRequestPermissionBindingImpl;
import com.calnelin.roomclip.databinding.PhotoTrimmingActivityBindingImpl;
import com.calnelin.roomclip.databinding.QuestionGuidanceDialogBindingImpl;
import com.calnelin.roomclip.databinding.ShareviewMonitorItemBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeBannerBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeCategoryBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeExtendedSubHeaderBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeProductCategory2columnBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeRanking2ColumnItemBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeRanking1ColumnBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeRanking2ColumnBindingImpl;
import com.calnelin.roomclip.databinding.ShoppingHomeViewBindingImpl;
import com.calnelin.roomclip.databinding.SignUpCompleteMessageFragmentBindingImpl;
import com.calnelin.roomclip.databinding.SignUpEmailInputFragmentBindingImpl;
import com.calnelin.roomclip.databinding.SignUpNameInputFragmentBindingImpl;
import com.calnelin.roomclip.databinding.SignUpSnsFriendsListFragmentBindingImpl;
import com.calnelin.roomclip.databinding.SignUpTopFragmentBindingImpl;
import com.calnelin.roomclip.databinding.StartupModalDialogBindingImpl;
import com.calnelin.roomclip.databinding.TagPhotoGridNoborderBindingImpl;
import com.calnelin.roomclip.databinding.TagPickupPhotosCarouselBindingImpl;
import com.calnelin.roomclip.databinding.TagPickupPhotosCarouselCardBindingImpl;
import com.calnelin.roomclip.databinding.UsersearchFacebookFriendsListActivityBindingImpl;
import com.calnelin.roomclip.databinding.UsersearchTwitterFriendsListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This maps the layout resource ids of this module to generated binding classes. A layout id
 * becomes a dense internal id (1 to 244), the internal id picks one of five grouped switch
 * methods, and the view's tag is checked against the expected "layout/<name>_0" string before the
 * binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as a layout this mapper does not own. Id 1 gives (1-1)/50 =
   * 0, so this layout is built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDEACTIVATION = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 2;

  private static final int LAYOUT_ACTIVITYLANDING = 3;

  /**
   * Id 4 gives (4-1)/50 = 0. The same number has to appear three times: as this constant, as the
   * value stored for R.layout.activity_question_detail in the static block, and as the case label
   * in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYQUESTIONSEND = 5;

  private static final int LAYOUT_ACTIVITYRCWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYUSERACCEPTSETTINGS = 7;

  /**
   * Id 8 gives 7/50 = 0. These constants are private compile-time ints, so the switch statements
   * below can use them as case labels; only the value matters there, never the name.
   */
  private static final int LAYOUT_ACTIVITYUSERLIST = 8;

  private static final int LAYOUT_ALREADYASKEDQUESTIONMARKER = 9;

  private static final int LAYOUT_BADGEMAGARTICLELISTPR = 10;

  private static final int LAYOUT_BADGENEWSCOUNT = 11;

  /**
   * Changing this value, 12, changes the case label that uses it, but it does not move that case
   * into a different grouped method. A value above 50 would send lookups to
   * internalGetViewDataBinding1, which has no such case and returns null.
   */
  private static final int LAYOUT_BLOCKUSERLISTACTIVITY = 12;

  private static final int LAYOUT_BLOCKUSERLISTITEM = 13;

  private static final int LAYOUT_CAMERAACTIVITY = 14;

  private static final int LAYOUT_CARTACTIVITY = 15;

  /**
   * Id 16 is the only internal id that also has a case in the View[] overload of getDataBinder. In
   * internalGetViewDataBinding0 its case wraps the single view in a one-element array, because the
   * CartButtonBindingImpl constructor called here takes an array of views.
   */
  private static final int LAYOUT_CARTBUTTON = 16;

  private static final int LAYOUT_CARTEMPTY = 17;

  private static final int LAYOUT_CARTITEM = 18;

  private static final int LAYOUT_CARTTOTAL = 19;

  /**
   * Id 20 gives 19/50 = 0. EVENTAWARDS is numbered before EVENTAWARDSAWARD because ids follow the
   * order the layout names are listed in. The R.layout values themselves are never compared with
   * one another.
   */
  private static final int LAYOUT_EVENTAWARDS = 20;

  private static final int LAYOUT_EVENTAWARDSAWARD = 21;

  private static final int LAYOUT_EVENTAWARDSAWARDSROW = 22;

  private static final int LAYOUT_EVENTAWARDSEVENT = 23;

  private static final int LAYOUT_EVENTDETAILACTIVITY = 24;

  private static final int LAYOUT_EVENTDETAILENTRYSECTION = 25;

  private static final int LAYOUT_EVENTDETAILGIFTROW = 26;

  private static final int LAYOUT_EVENTDETAILPHOTOCELL = 27;

  /**
   * Id 28 gives 27/50 = 0. The case for it in internalGetViewDataBinding0 accepts only the exact
   * tag string "layout/event_detail_winner_row_0" and throws for any other tag.
   */
  private static final int LAYOUT_EVENTDETAILWINNERROW = 28;

  private static final int LAYOUT_EVENTPHOTOSACTIVITY = 29;

  private static final int LAYOUT_EVENTPHOTOSHEADER = 30;

  private static final int LAYOUT_EVENTTOPACTIVITY = 31;

  private static final int LAYOUT_EVENTTOPAWARD = 32;

  private static final int LAYOUT_EVENTTOPAWARDSROW = 33;

  private static final int LAYOUT_EVENTTOPEVENT = 34;

  /**
   * Id 35 gives 34/50 = 0. Integer division drops the remainder, so every id from 1 to 50 gets
   * method index 0 no matter where it sits inside that range.
   */
  private static final int LAYOUT_EVENTTOPVIEWMOREBUTTON = 35;

  private static final int LAYOUT_EVENTSACTIVITY = 36;

  private static final int LAYOUT_EVENTSEVENT = 37;

  private static final int LAYOUT_FAVORITETAGLIST = 38;

  private static final int LAYOUT_FAVORITETAGLISTROW = 39;

  /**
   * Id 40 gives 39/50 = 0. Its R.layout pair is put into INTERNAL_LAYOUT_ID_LOOKUP in the static
   * block, and its case appears in internalGetViewDataBinding0 in the same position in the
   * numbering.
   */
  private static final int LAYOUT_FOLDERDETAILACTIVITY = 40;

  private static final int LAYOUT_FOLDERDIALOGACTIVITY = 41;

  private static final int LAYOUT_FOLDERDIALOGGUIDANCE = 42;

  private static final int LAYOUT_FOLDERDIALOGLISTROW = 43;

  private static final int LAYOUT_FOLDEREDITACTIVITY = 44;

  /**
   * Id 45 gives 44/50 = 0. FOLDERLISTACTIVITY and FOLDERLISTITEM sit next to each other here and
   * both resolve in the same grouped method.
   */
  private static final int LAYOUT_FOLDERLISTACTIVITY = 45;

  private static final int LAYOUT_FOLDERLISTITEM = 46;

  private static final int LAYOUT_FOLDERNOFOLDEREDITABLE = 47;

  /**
   * Id 48 gives 47/50 = 0, two places before the end of the first block of fifty.
   */
  private static final int LAYOUT_FULLSCREENVIDEOACTIVITY = 48;

  private static final int LAYOUT_GOOGLERCPASSWORDINPUTDIALOG = 49;

  /**
   * GRIDUSERLISTACTIVITY holds the last case of internalGetViewDataBinding0. GRIDUSERLISTITEM,
   * listed right after it, holds the first case of internalGetViewDataBinding1, so two layouts
   * that share a name prefix are handled in different methods.
   */
  private static final int LAYOUT_GRIDUSERLISTACTIVITY = 50;

  /**
   * Id 51 begins block 1. Inserting a layout between 50 and 51 would push every later id up by
   * one. MESSAGEMANAGER, now 100, would become 101, and its lookup would go to a method that has
   * no case for it.
   */
  private static final int LAYOUT_GRIDUSERLISTITEM = 51;

  /**
   * Id 52 gives 51/50 = 1, so HOMEHOMETABFRAGMENT resolves in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_HOMEHOMETABFRAGMENT = 52;

  private static final int LAYOUT_HOMEMAGTABSEEMORE = 53;

  private static final int LAYOUT_HOMEMAGTABTOPARTICLE = 54;

  private static final int LAYOUT_HOMEMONITORSTABLISTITEM = 55;

  private static final int LAYOUT_HOMEMONITORSTABLISTITEMNOMONITOR = 56;

  /**
   * Id 57 gives 56/50 = 1. Its tag string in the case is "layout/home_shop_pages_tab_card_0", the
   * same key stored under R.layout.home_shop_pages_tab_card in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_HOMESHOPPAGESTABCARD = 57;

  private static final int LAYOUT_HOMESHOPPAGESTABFRAGMENT = 58;

  private static final int LAYOUT_HOMETABSIMPLELISTFRAGMENT = 59;

  private static final int LAYOUT_HOMETOPBANNER = 60;

  private static final int LAYOUT_HOMETOPVIDEOCONTROLLER = 61;

  private static final int LAYOUT_HOMETOPVIDEOVIEW = 62;

  /**
   * Id 63 gives 62/50 = 1. A view tagged "layout/home_view_0" goes through getLayoutId to
   * R.layout.home_view. getDataBinder then maps that back to 63 and to
   * internalGetViewDataBinding1, whose case accepts the same tag.
   */
  private static final int LAYOUT_HOMEVIEW = 63;

  /**
   * Id 64 gives 63/50 = 1. Digits inside a layout name, like the 3 here, only form part of the
   * name; they have no part in the grouping.
   */
  private static final int LAYOUT_INFEEDADCOL3 = 64;

  private static final int LAYOUT_ITEMADDACTIVITY = 65;

  private static final int LAYOUT_ITEMADDCONFIRMATIONDIALOG = 66;

  private static final int LAYOUT_ITEMADDINFODIALOG = 67;

  private static final int LAYOUT_ITEMADDMONITORITEM = 68;

  private static final int LAYOUT_ITEMADDPHOTO = 69;

  private static final int LAYOUT_ITEMADDSEARCHACTIVITY = 70;

  private static final int LAYOUT_ITEMADDSEARCHITEM = 71;

  /**
   * Id 72 gives 71/50 = 1, in the middle of block 1, among the item detail layouts.
   */
  private static final int LAYOUT_ITEMDETAILBOTTOMSHEET = 72;

  private static final int LAYOUT_ITEMDETAILCURRENTSHOP = 73;

  private static final int LAYOUT_ITEMDETAILLARGEPOST = 74;

  private static final int LAYOUT_ITEMDETAILPOSTBUTTON = 75;

  private static final int LAYOUT_ITEMDETAILPREFECTURELISTITEM = 76;

  private static final int LAYOUT_ITEMDETAILPREFECTURESBOTTOMSHEET = 77;

  private static final int LAYOUT_ITEMDETAILSEEMORE = 78;

  private static final int LAYOUT_ITEMDETAILSHOPLISTOTHERITEM = 79;

  private static final int LAYOUT_ITEMDETAILSHOPLISTRCSITEM = 80;

  /**
   * Id 81 gives 80/50 = 1. Here the plural "shops" tells this layout apart from the shop list
   * layouts at 79 and 80; each has its own constant, case and tag string.
   */
  private static final int LAYOUT_ITEMDETAILSHOPSBUTTON = 81;

  private static final int LAYOUT_ITEMDETAILVARIANTSCOLOR = 82;

  private static final int LAYOUT_ITEMDETAILVARIANTSCOLORITEM = 83;

  private static final int LAYOUT_ITEMDETAILVARIANTSLISTITEM = 84;

  private static final int LAYOUT_ITEMDETAILVARIANTSLISTSHOPHEADER = 85;

  /**
   * Id 86 gives 85/50 = 1. ITEMGRIDMEDIUM and ITEMGRIDMEDIUMROW are separate entries, 86 and 87,
   * with separate tag strings that differ only by the row suffix.
   */
  private static final int LAYOUT_ITEMGRIDMEDIUM = 86;

  private static final int LAYOUT_ITEMGRIDMEDIUMROW = 87;

  private static final int LAYOUT_ITEMGRIDSMALL = 88;

  private static final int LAYOUT_ITEMLOCATIONMARKER = 89;

  private static final int LAYOUT_ITEMLOCATIONVIEW = 90;

  /**
   * Id 91 gives 90/50 = 1, so the filter bottom sheet is built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSEARCHFILTERBOTTOMSHEET = 91;

  private static final int LAYOUT_ITEMSEARCHRESULT = 92;

  private static final int LAYOUT_ITEMSEARCHRESULTLISTFILTER = 93;

  private static final int LAYOUT_ITEMSEARCHRESULTLISTLOADING = 94;

  private static final int LAYOUT_ITEMSEARCHRESULTLISTMESSAGE = 95;

  private static final int LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONITEM = 96;

  private static final int LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONS = 97;

  private static final int LAYOUT_ITEMSEARCHVIEW = 98;

  /**
   * Id 99 gives 98/50 = 1, one place before the end of block 1.
   */
  private static final int LAYOUT_ITEMTAGVIEW = 99;

  /**
   * Id 100 gives 99/50 = 1 and holds the last case of internalGetViewDataBinding1. Id 101 gives
   * 100/50 = 2, so MONITORPHOTOLISTACTIVITY starts the next method.
   */
  private static final int LAYOUT_MESSAGEMANAGER = 100;

  /**
   * Id 101 opens block 2, which covers ids 101 to 150 in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MONITORPHOTOLISTACTIVITY = 101;

  private static final int LAYOUT_MONITORPHOTOLISTNOPHOTO = 102;

  private static final int LAYOUT_MYROOMITEMIMAGE = 103;

  private static final int LAYOUT_MYROOMITEMLIST = 104;

  private static final int LAYOUT_NEWSFILTERINGVIEW = 105;

  private static final int LAYOUT_NEWSNOTICEVIEWIMPORTANT = 106;

  /**
   * Id 107 gives 106/50 = 2. NEWSVIEW comes after NEWSNOTICEVIEWIMPORTANT and before
   * NEWSVIEWBANNER in the numbering. Each of the three has its own tag string.
   */
  private static final int LAYOUT_NEWSVIEW = 107;

  private static final int LAYOUT_NEWSVIEWBANNER = 108;

  private static final int LAYOUT_NEWSVIEWLINK = 109;

  private static final int LAYOUT_NEWSVIEWRIGHTIMAGE = 110;

  private static final int LAYOUT_ONBOARDINGCONFIRMATIONFRAGMENT = 111;

  private static final int LAYOUT_ONBOARDINGKEYWORDRADIOBUTTON = 112;

  private static final int LAYOUT_ONBOARDINGKEYWORDSELECTFRAGMENT = 113;

  private static final int LAYOUT_ONBOARDINGSEARCHBALLOON = 114;

  private static final int LAYOUT_ONBOARDINGTOPFRAGMENT = 115;

  /**
   * Id 116 gives 115/50 = 2. The photo detail layouts are split across blocks: 116 to 126 fall in
   * block 2, while PHOTODETAIL itself and the items layouts, 214 to 219, fall in block 4.
   */
  private static final int LAYOUT_PHOTODETAILARTICLESCONTENT = 116;

  private static final int LAYOUT_PHOTODETAILBANNERCONTENT = 117;

  private static final int LAYOUT_PHOTODETAILBLOCKMESSAGE = 118;

  private static final int LAYOUT_PHOTODETAILBOTTOMITEMLIST = 119;

  private static final int LAYOUT_PHOTODETAILCOMMENTSUMMARY = 120;

  private static final int LAYOUT_PHOTODETAILMONITORSSECTION = 121;

  private static final int LAYOUT_PHOTODETAILQUESTIONBUTTON = 122;

  private static final int LAYOUT_PHOTODETAILREACTIONS = 123;

  private static final int LAYOUT_PHOTODETAILSIMPLEGUIDANCEVIEW = 124;

  private static final int LAYOUT_PHOTODETAILTAGS = 125;

  private static final int LAYOUT_PHOTODETAILTAKERHEADER = 126;

  /**
   * Id 127 gives 126/50 = 2, so the reference list binding is built in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PHOTOREFERENCELIST = 127;

  private static final int LAYOUT_PHOTOREFERENCESELECTIONLIST = 128;

  /**
   * Id 129 gives 128/50 = 2, in the same block as the photo reference layouts just before it.
   */
  private static final int LAYOUT_POINTACQUIREITEMSBOTTOMSHEET = 129;

  private static final int LAYOUT_PREFECTURESELECTIONACTIVITY = 130;

  private static final int LAYOUT_PRODUCTCATEGORIESACTIVITY = 131;

  private static final int LAYOUT_PRODUCTCATEGORIESLISTITEM = 132;

  private static final int LAYOUT_PROVISIONALUSERDIALOGFRAGMENT = 133;

  private static final int LAYOUT_QUESTIONDETAILONEPOINTADVICE = 134;

  private static final int LAYOUT_QUESTIONDETAILREPLYCOMMENTVIEW = 135;

  private static final int LAYOUT_QUESTIONLOCATIONMARKER = 136;

  private static final int LAYOUT_QUESTIONSENDHISTORYITEMS = 137;

  private static final int LAYOUT_QUESTIONSENDIMAGETHUMBNAIL = 138;

  /**
   * Id 139 gives 138/50 = 2. The RC constants from 139 to 142 and the RCS constants from 143 to
   * 150 all share method index 2.
   */
  private static final int LAYOUT_RCARTICLEVIEW = 139;

  private static final int LAYOUT_RCBORDER = 140;

  private static final int LAYOUT_RCBOTTOMNAVIGATION = 141;

  private static final int LAYOUT_RCITEMTAG = 142;

  /**
   * Id 143 gives 142/50 = 2. RCSSELECTIONITEMSACTIVITY and RCSSELECTIONITEMSITEM, 143 and 144, are
   * told apart only by the last word of their tag strings.
   */
  private static final int LAYOUT_RCSSELECTIONITEMSACTIVITY = 143;

  private static final int LAYOUT_RCSSELECTIONITEMSITEM = 144;

  private static final int LAYOUT_RCSSHOPITEMPHOTO = 145;

  private static final int LAYOUT_RCSSHOPITEMSACTIVITY = 146;

  private static final int LAYOUT_RCSSHOPITEMSHEADER = 147;

  private static final int LAYOUT_RCSSHOPITEMSITEM = 148;

  private static final int LAYOUT_RCSSHOPSACTIVITY = 149;

  /**
   * RCSSHOPSPHOTO2COLUMN holds the last case of internalGetViewDataBinding2. The layout name has
   * no underscore before "2column", and its tag string "layout/rcs_shops_photo_2column_0" keeps
   * that spelling exactly.
   */
  private static final int LAYOUT_RCSSHOPSPHOTO2COLUMN = 150;

  /**
   * Id 151 gives 150/50 = 3, so SEARCHBOX is the first case of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SEARCHBOX = 151;

  private static final int LAYOUT_SEARCHCOUNTER = 152;

  private static final int LAYOUT_SEARCHFORMITEMSEARCH = 153;

  private static final int LAYOUT_SEARCHFORMPAGE = 154;

  private static final int LAYOUT_SEARCHRESULTARTICLEITEM = 155;

  private static final int LAYOUT_SEARCHRESULTFRAGMENT = 156;

  private static final int LAYOUT_SEARCHRESULTPHOTOS = 157;

  private static final int LAYOUT_SELECTABLEITEMTAG = 158;

  private static final int LAYOUT_SETTINGCONTENTSVIEWROW = 159;

  /**
   * Id 160 gives 159/50 = 3. SHOPBUTTON and SHOPHEADER, 160 and 161, are separate from the cart
   * and item detail shop layouts elsewhere in the table.
   */
  private static final int LAYOUT_SHOPBUTTON = 160;

  private static final int LAYOUT_SHOPHEADER = 161;

  private static final int LAYOUT_SHOPIFYWEBVIEWACTIVITY = 162;

  private static final int LAYOUT_SIGNUPINTRODUCTIONDIALOGFRAGMENT = 163;

  private static final int LAYOUT_TAGDETAILACTIVITY = 164;

  private static final int LAYOUT_TAGDETAILHEADER = 165;

  private static final int LAYOUT_TAGDETAILITEM = 166;

  private static final int LAYOUT_TAGDETAILRELATEDITEMS = 167;

  /**
   * Id 168 gives 167/50 = 3. USERLISTITEM and USERLISTVIEW sit in block 3, while ACTIVITYUSERLIST
   * at 8 sits in block 0, although their names are close.
   */
  private static final int LAYOUT_USERLISTITEM = 168;

  private static final int LAYOUT_USERLISTVIEW = 169;

  private static final int LAYOUT_USERPLACEPHOTO = 170;

  private static final int LAYOUT_USERPLACEPHOTOLIST = 171;

  private static final int LAYOUT_WANTITEMSACTIVITY = 172;

  private static final int LAYOUT_WANTITEMSITEMTAG = 173;

  private static final int LAYOUT_WANTITEMSNOITEMS = 174;

  /**
   * Id 175 ends the first alphabetical run of names. The next constant, 176, starts again from the
   * letter A, so the numbering follows the order of this list, not a sort of all the names.
   */
  private static final int LAYOUT_WANTITEMSSUBHEADER = 175;

  /**
   * Id 176 gives 175/50 = 3. ACTIVITYCOMMENTLIST resolves in internalGetViewDataBinding3 even
   * though the other ACTIVITY layouts are in block 0.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 176;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 177;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 178;

  private static final int LAYOUT_BANNERADVIEW = 179;

  private static final int LAYOUT_COMMENTLISTCOMMENTVIEW = 180;

  /**
   * Id 181 gives 180/50 = 3. Its tag string is "layout/fragment_top_0", checked in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTTOP = 181;

  private static final int LAYOUT_FULLSCREENGUIDANCEVIEW = 182;

  private static final int LAYOUT_HOMEMAGTABNORMALARTICLE = 183;

  private static final int LAYOUT_HOMEPOPULARTOPICS = 184;

  private static final int LAYOUT_HOMEPOPULARTOPICSITEM = 185;

  private static final int LAYOUT_HOMESANTADIALOG = 186;

  private static final int LAYOUT_HOMETIMELINELIST = 187;

  private static final int LAYOUT_HOMETIMELINENEWUSERS = 188;

  private static final int LAYOUT_HOMETIMELINEPHOTO = 189;

  private static final int LAYOUT_HOMETIMELINEUSERLIST = 190;

  private static final int LAYOUT_HOMEUSERSUGGESTCARD = 191;

  private static final int LAYOUT_HOMEUSERSUGGESTHEADER = 192;

  private static final int LAYOUT_ITEMADDLOCATIONFRAGMENT = 193;

  /**
   * Id 194 gives 193/50 = 3. ITEMADDLOCATIONITEM is in block 3, while the other item-add layouts,
   * 65 to 71, are in block 1.
   */
  private static final int LAYOUT_ITEMADDLOCATIONITEM = 194;

  private static final int LAYOUT_ITEMDETAILACTIVITY = 195;

  private static final int LAYOUT_ITEMDETAILBUYBUTTON = 196;

  private static final int LAYOUT_ITEMDETAILEXPANDABLEHEADER = 197;

  private static final int LAYOUT_ITEMDETAILEXPANDEDROW = 198;

  private static final int LAYOUT_ITEMDETAILIMAGELIST = 199;

  /**
   * Id 200 gives 199/50 = 3, the last case of internalGetViewDataBinding3. ITEMDETAILINFO
   * therefore sits apart from ITEMDETAILITEMTAGLIST, which comes next in block 4.
   */
  private static final int LAYOUT_ITEMDETAILINFO = 200;

  /**
   * Id 201 gives 200/50 = 4 and opens the last grouped method, internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ITEMDETAILITEMTAGLIST = 201;

  private static final int LAYOUT_ITEMDETAILSHIPPINGCOST = 202;

  private static final int LAYOUT_ITEMDETAILTOPPHOTOS = 203;

  private static final int LAYOUT_ITEMDETAILTOPPHOTOSPHOTO = 204;

  private static final int LAYOUT_ITEMDETAILVARIANTSSIZE = 205;

  private static final int LAYOUT_ITEMHOMEPHOTO = 206;

  private static final int LAYOUT_ITEMHOMEPHOTO3COLUMN = 207;

  private static final int LAYOUT_ITEMHOMESEEMORE = 208;

  private static final int LAYOUT_ITEMHOMEVIEW = 209;

  private static final int LAYOUT_LOGINFRAGMENT = 210;

  private static final int LAYOUT_MONITORCARD = 211;

  private static final int LAYOUT_MONITORPHOTOLISTCOUNTHEADER = 212;

  private static final int LAYOUT_MONITORPHOTOLISTINFOHEADER = 213;

  /**
   * Id 214 gives 213/50 = 4. PHOTODETAIL is the one photo detail layout whose tag string has
   * nothing between the base name and the suffix: "layout/photo_detail_0".
   */
  private static final int LAYOUT_PHOTODETAIL = 214;

  private static final int LAYOUT_PHOTODETAILITEMHEADER = 215;

  private static final int LAYOUT_PHOTODETAILITEMSACTIVITY = 216;

  private static final int LAYOUT_PHOTODETAILITEMSSUMMARY = 217;

  private static final int LAYOUT_PHOTODETAILITEMSSUMMARYITEM = 218;

  /**
   * Id 219 gives 218/50 = 4. The spelling "summery" in the constant matches the layout name and
   * the tag string "layout/photo_detail_items_summery_3columns_0", so all three must stay the
   * same.
   */
  private static final int LAYOUT_PHOTODETAILITEMSSUMMERY3COLUMNS = 219;

  private static final int LAYOUT_PHOTOPICKERACTIVITY = 220;

  private static final int LAYOUT_PHOTOPICKERCAMERA = 221;

  private static final int LAYOUT_PHOTOPICKERREQUESTPERMISSION = 222;

  private static final int LAYOUT_PHOTOTRIMMINGACTIVITY = 223;

  private static final int LAYOUT_QUESTIONGUIDANCEDIALOG = 224;

  private static final int LAYOUT_SHAREVIEWMONITORITEM = 225;

  private static final int LAYOUT_SHOPPINGHOMEBANNER = 226;

  private static final int LAYOUT_SHOPPINGHOMECATEGORY = 227;

  private static final int LAYOUT_SHOPPINGHOMEEXTENDEDSUBHEADER = 228;

  /**
   * Id 229 gives 228/50 = 4, inside the run of shopping home layouts from 226 to 233.
   */
  private static final int LAYOUT_SHOPPINGHOMEPRODUCTCATEGORY2COLUMN = 229;

  /**
   * Id 230 gives 229/50 = 4. This ranking item is numbered before the 1-column and 2-column
   * ranking layouts at 231 and 232; the ids follow list order, not a sort by name.
   */
  private static final int LAYOUT_SHOPPINGHOMERANKING2COLUMNITEM = 230;

  private static final int LAYOUT_SHOPPINGHOMERANKING1COLUMN = 231;

  private static final int LAYOUT_SHOPPINGHOMERANKING2COLUMN = 232;

  /**
   * Id 233 gives 232/50 = 4, the last shopping home layout in the numbering.
   */
  private static final int LAYOUT_SHOPPINGHOMEVIEW = 233;

  private static final int LAYOUT_SIGNUPCOMPLETEMESSAGEFRAGMENT = 234;

  private static final int LAYOUT_SIGNUPEMAILINPUTFRAGMENT = 235;

  private static final int LAYOUT_SIGNUPNAMEINPUTFRAGMENT = 236;

  private static final int LAYOUT_SIGNUPSNSFRIENDSLISTFRAGMENT = 237;

  private static final int LAYOUT_SIGNUPTOPFRAGMENT = 238;

  private static final int LAYOUT_STARTUPMODALDIALOG = 239;

  /**
   * Id 240 comes before 241 and 242, but its sibling TAGPICKUPPHOTOSCAROUSEL is given 243. Two
   * layouts with related names can therefore sit far apart in the numbering, and each one still
   * keeps its own case.
   */
  private static final int LAYOUT_TAGPICKUPPHOTOSCAROUSELCARD = 240;

  /**
   * Id 241 gives 240/50 = 4. Its tag string is
   * "layout/usersearch_facebook_friends_list_activity_0", matched exactly in
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_USERSEARCHFACEBOOKFRIENDSLISTACTIVITY = 241;

  private static final int LAYOUT_USERSEARCHTWITTERFRIENDSLISTACTIVITY = 242;

  /**
   * Id 243 gives 242/50 = 4, two places after its card layout at 240.
   */
  private static final int LAYOUT_TAGPICKUPPHOTOSCAROUSEL = 243;

  /**
   * Id 244 is the highest internal id. It gives 243/50 = 4, so method index 4 is the largest that
   * getDataBinder can compute, and the fifth grouped method is the last one it needs.
   */
  private static final int LAYOUT_TAGPHOTOGRIDNOBORDER = 244;

  /**
   * The capacity of 244 equals the number of layouts put below. Adding a layout without raising it
   * only costs a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(244);

  static {
    // Each put stores the internal number under the R.layout id, so getDataBinder can go from a
    // resource id to a case label in one lookup. SparseIntArray keeps its keys sorted, so the
    // order of these puts does not change any lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_deactivation, LAYOUT_ACTIVITYACCOUNTDEACTIVATION);
    // If two puts used the same R.layout key, the later value would overwrite the earlier one.
    // Here each put names a different layout resource, so all 244 keys are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_send, LAYOUT_ACTIVITYQUESTIONSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rc_web_view, LAYOUT_ACTIVITYRCWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_accept_settings, LAYOUT_ACTIVITYUSERACCEPTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.already_asked_question_marker, LAYOUT_ALREADYASKEDQUESTIONMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_mag_article_list_pr, LAYOUT_BADGEMAGARTICLELISTPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.badge_news_count, LAYOUT_BADGENEWSCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user_list_activity, LAYOUT_BLOCKUSERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user_list_item, LAYOUT_BLOCKUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_activity, LAYOUT_CARTACTIVITY);
    // R.layout.cart_button maps to 16. Both getDataBinder overloads read this same entry, so the
    // View[] path and the single-view path agree on the internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_button, LAYOUT_CARTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_empty, LAYOUT_CARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item, LAYOUT_CARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_total, LAYOUT_CARTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_awards, LAYOUT_EVENTAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_awards_award, LAYOUT_EVENTAWARDSAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_awards_awards_row, LAYOUT_EVENTAWARDSAWARDSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_awards_event, LAYOUT_EVENTAWARDSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_activity, LAYOUT_EVENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_entry_section, LAYOUT_EVENTDETAILENTRYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_gift_row, LAYOUT_EVENTDETAILGIFTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_photo_cell, LAYOUT_EVENTDETAILPHOTOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_winner_row, LAYOUT_EVENTDETAILWINNERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_photos_activity, LAYOUT_EVENTPHOTOSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_photos_header, LAYOUT_EVENTPHOTOSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_activity, LAYOUT_EVENTTOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_award, LAYOUT_EVENTTOPAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_awards_row, LAYOUT_EVENTTOPAWARDSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_event, LAYOUT_EVENTTOPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_top_view_more_button, LAYOUT_EVENTTOPVIEWMOREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_activity, LAYOUT_EVENTSACTIVITY);
    // R.layout.events_event maps to 37, and (37-1)/50 = 0 sends it to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_event, LAYOUT_EVENTSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_tag_list, LAYOUT_FAVORITETAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_tag_list_row, LAYOUT_FAVORITETAGLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_detail_activity, LAYOUT_FOLDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_dialog_activity, LAYOUT_FOLDERDIALOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_dialog_guidance, LAYOUT_FOLDERDIALOGGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_dialog_list_row, LAYOUT_FOLDERDIALOGLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_edit_activity, LAYOUT_FOLDEREDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_list_activity, LAYOUT_FOLDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_list_item, LAYOUT_FOLDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_nofolder_editable, LAYOUT_FOLDERNOFOLDEREDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_video_activity, LAYOUT_FULLSCREENVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_rc_password_input_dialog, LAYOUT_GOOGLERCPASSWORDINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_user_list_activity, LAYOUT_GRIDUSERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_user_list_item, LAYOUT_GRIDUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_home_tab_fragment, LAYOUT_HOMEHOMETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_mag_tab_see_more, LAYOUT_HOMEMAGTABSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_mag_tab_top_article, LAYOUT_HOMEMAGTABTOPARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_monitors_tab_list_item, LAYOUT_HOMEMONITORSTABLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_monitors_tab_list_item_no_monitor, LAYOUT_HOMEMONITORSTABLISTITEMNOMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_shop_pages_tab_card, LAYOUT_HOMESHOPPAGESTABCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_shop_pages_tab_fragment, LAYOUT_HOMESHOPPAGESTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_simple_list_fragment, LAYOUT_HOMETABSIMPLELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_banner, LAYOUT_HOMETOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_video_controller, LAYOUT_HOMETOPVIDEOCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_video_view, LAYOUT_HOMETOPVIDEOVIEW);
    // R.layout.home_view maps to 63, and (63-1)/50 = 1 sends it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view, LAYOUT_HOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infeed_ad_col3, LAYOUT_INFEEDADCOL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_activity, LAYOUT_ITEMADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_confirmation_dialog, LAYOUT_ITEMADDCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_info_dialog, LAYOUT_ITEMADDINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_monitor_item, LAYOUT_ITEMADDMONITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_photo, LAYOUT_ITEMADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_search_activity, LAYOUT_ITEMADDSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_search_item, LAYOUT_ITEMADDSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_bottom_sheet, LAYOUT_ITEMDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_current_shop, LAYOUT_ITEMDETAILCURRENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_large_post, LAYOUT_ITEMDETAILLARGEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_post_button, LAYOUT_ITEMDETAILPOSTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_prefecture_list_item, LAYOUT_ITEMDETAILPREFECTURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_prefectures_bottom_sheet, LAYOUT_ITEMDETAILPREFECTURESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_see_more, LAYOUT_ITEMDETAILSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_shop_list_other_item, LAYOUT_ITEMDETAILSHOPLISTOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_shop_list_rcs_item, LAYOUT_ITEMDETAILSHOPLISTRCSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_shops_button, LAYOUT_ITEMDETAILSHOPSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_variants_color, LAYOUT_ITEMDETAILVARIANTSCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_variants_color_item, LAYOUT_ITEMDETAILVARIANTSCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_variants_list_item, LAYOUT_ITEMDETAILVARIANTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_variants_list_shop_header, LAYOUT_ITEMDETAILVARIANTSLISTSHOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_medium, LAYOUT_ITEMGRIDMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_medium_row, LAYOUT_ITEMGRIDMEDIUMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_small, LAYOUT_ITEMGRIDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_marker, LAYOUT_ITEMLOCATIONMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_view, LAYOUT_ITEMLOCATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_filter_bottom_sheet, LAYOUT_ITEMSEARCHFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list_filter, LAYOUT_ITEMSEARCHRESULTLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list_loading, LAYOUT_ITEMSEARCHRESULTLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list_message, LAYOUT_ITEMSEARCHRESULTLISTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list_suggestion_item, LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_list_suggestions, LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_view, LAYOUT_ITEMSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_view, LAYOUT_ITEMTAGVIEW);
    // R.layout.message_manager maps to 100, the last id whose method index is 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_manager, LAYOUT_MESSAGEMANAGER);
    // R.layout.monitor_photo_list_activity maps to 101, and (101-1)/50 = 2 sends it to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_photo_list_activity, LAYOUT_MONITORPHOTOLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_photo_list_no_photo, LAYOUT_MONITORPHOTOLISTNOPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_room_item_image, LAYOUT_MYROOMITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_room_item_list, LAYOUT_MYROOMITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_filtering_view, LAYOUT_NEWSFILTERINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_notice_view_important, LAYOUT_NEWSNOTICEVIEWIMPORTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_view, LAYOUT_NEWSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_view_banner, LAYOUT_NEWSVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_view_link, LAYOUT_NEWSVIEWLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_view_right_image, LAYOUT_NEWSVIEWRIGHTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_confirmation_fragment, LAYOUT_ONBOARDINGCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_keyword_radio_button, LAYOUT_ONBOARDINGKEYWORDRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_keyword_select_fragment, LAYOUT_ONBOARDINGKEYWORDSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_balloon, LAYOUT_ONBOARDINGSEARCHBALLOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_top_fragment, LAYOUT_ONBOARDINGTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_articles_content, LAYOUT_PHOTODETAILARTICLESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_banner_content, LAYOUT_PHOTODETAILBANNERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_block_message, LAYOUT_PHOTODETAILBLOCKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_bottom_item_list, LAYOUT_PHOTODETAILBOTTOMITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_comment_summary, LAYOUT_PHOTODETAILCOMMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_monitors_section, LAYOUT_PHOTODETAILMONITORSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_question_button, LAYOUT_PHOTODETAILQUESTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_reactions, LAYOUT_PHOTODETAILREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_simple_guidance_view, LAYOUT_PHOTODETAILSIMPLEGUIDANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_tags, LAYOUT_PHOTODETAILTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_taker_header, LAYOUT_PHOTODETAILTAKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_reference_list, LAYOUT_PHOTOREFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_reference_selection_list, LAYOUT_PHOTOREFERENCESELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_acquire_items_bottom_sheet, LAYOUT_POINTACQUIREITEMSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prefecture_selection_activity, LAYOUT_PREFECTURESELECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_categories_activity, LAYOUT_PRODUCTCATEGORIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_categories_list_item, LAYOUT_PRODUCTCATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisional_user_dialog_fragment, LAYOUT_PROVISIONALUSERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_detail_one_point_advice, LAYOUT_QUESTIONDETAILONEPOINTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_detail_reply_comment_view, LAYOUT_QUESTIONDETAILREPLYCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_location_marker, LAYOUT_QUESTIONLOCATIONMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_send_history_items, LAYOUT_QUESTIONSENDHISTORYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_send_image_thumbnail, LAYOUT_QUESTIONSENDIMAGETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_article_view, LAYOUT_RCARTICLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_border, LAYOUT_RCBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_bottom_navigation, LAYOUT_RCBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_tag, LAYOUT_RCITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_selection_items_activity, LAYOUT_RCSSELECTIONITEMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_selection_items_item, LAYOUT_RCSSELECTIONITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shop_item_photo, LAYOUT_RCSSHOPITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shop_items_activity, LAYOUT_RCSSHOPITEMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shop_items_header, LAYOUT_RCSSHOPITEMSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shop_items_item, LAYOUT_RCSSHOPITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shops_activity, LAYOUT_RCSSHOPSACTIVITY);
    // R.layout.rcs_shops_photo_2column maps to 150, the last id whose method index is 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcs_shops_photo_2column, LAYOUT_RCSSHOPSPHOTO2COLUMN);
    // R.layout.search_box maps to 151, and (151-1)/50 = 3 sends it to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_box, LAYOUT_SEARCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_counter, LAYOUT_SEARCHCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_form_item_search, LAYOUT_SEARCHFORMITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_form_page, LAYOUT_SEARCHFORMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_article_item, LAYOUT_SEARCHRESULTARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_fragment, LAYOUT_SEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_photos, LAYOUT_SEARCHRESULTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_item_tag, LAYOUT_SELECTABLEITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_contentsview_row, LAYOUT_SETTINGCONTENTSVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_button, LAYOUT_SHOPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_header, LAYOUT_SHOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopify_web_view_activity, LAYOUT_SHOPIFYWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_introduction_dialog_fragment, LAYOUT_SIGNUPINTRODUCTIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_detail_activity, LAYOUT_TAGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_detail_header, LAYOUT_TAGDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_detail_item, LAYOUT_TAGDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_detail_related_items, LAYOUT_TAGDETAILRELATEDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_list_item, LAYOUT_USERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_list_view, LAYOUT_USERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_place_photo, LAYOUT_USERPLACEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_place_photo_list, LAYOUT_USERPLACEPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.want_items_activity, LAYOUT_WANTITEMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.want_items_item_tag, LAYOUT_WANTITEMSITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.want_items_no_items, LAYOUT_WANTITEMSNOITEMS);
    // R.layout.want_items_sub_header maps to 175. The puts after it restart the alphabet,
    // following the order of the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.want_items_sub_header, LAYOUT_WANTITEMSSUBHEADER);
    // R.layout.activity_comment_list maps to 176, giving method index 3 even though it reads like
    // the activity layouts at the top of the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_view, LAYOUT_BANNERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_comment_view, LAYOUT_COMMENTLISTCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top, LAYOUT_FRAGMENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_guidance_view, LAYOUT_FULLSCREENGUIDANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_mag_tab_normal_article, LAYOUT_HOMEMAGTABNORMALARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_popular_topics, LAYOUT_HOMEPOPULARTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_popular_topics_item, LAYOUT_HOMEPOPULARTOPICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_santa_dialog, LAYOUT_HOMESANTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_timeline_list, LAYOUT_HOMETIMELINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_timeline_newusers, LAYOUT_HOMETIMELINENEWUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_timeline_photo, LAYOUT_HOMETIMELINEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_timeline_user_list, LAYOUT_HOMETIMELINEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_usersuggest_card, LAYOUT_HOMEUSERSUGGESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_usersuggest_header, LAYOUT_HOMEUSERSUGGESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_location_fragment, LAYOUT_ITEMADDLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_location_item, LAYOUT_ITEMADDLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_activity, LAYOUT_ITEMDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_buy_button, LAYOUT_ITEMDETAILBUYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_expandable_header, LAYOUT_ITEMDETAILEXPANDABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_expanded_row, LAYOUT_ITEMDETAILEXPANDEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_image_list, LAYOUT_ITEMDETAILIMAGELIST);
    // R.layout.item_detail_info maps to 200, the last id whose method index is 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_info, LAYOUT_ITEMDETAILINFO);
    // R.layout.item_detail_item_tag_list maps to 201, the first id whose method index is 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_item_tag_list, LAYOUT_ITEMDETAILITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_shipping_cost, LAYOUT_ITEMDETAILSHIPPINGCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_top_photos, LAYOUT_ITEMDETAILTOPPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_top_photos_photo, LAYOUT_ITEMDETAILTOPPHOTOSPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_variants_size, LAYOUT_ITEMDETAILVARIANTSSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_photo, LAYOUT_ITEMHOMEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_photo_3column, LAYOUT_ITEMHOMEPHOTO3COLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_see_more, LAYOUT_ITEMHOMESEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_view, LAYOUT_ITEMHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_card, LAYOUT_MONITORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_photo_list_count_header, LAYOUT_MONITORPHOTOLISTCOUNTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_photo_list_info_header, LAYOUT_MONITORPHOTOLISTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail, LAYOUT_PHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_item_header, LAYOUT_PHOTODETAILITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_items_activity, LAYOUT_PHOTODETAILITEMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_items_summary, LAYOUT_PHOTODETAILITEMSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_items_summary_item, LAYOUT_PHOTODETAILITEMSSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_items_summery_3columns, LAYOUT_PHOTODETAILITEMSSUMMERY3COLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_picker_activity, LAYOUT_PHOTOPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_picker_camera, LAYOUT_PHOTOPICKERCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_picker_request_permission, LAYOUT_PHOTOPICKERREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_trimming_activity, LAYOUT_PHOTOTRIMMINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_guidance_dialog, LAYOUT_QUESTIONGUIDANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shareview_monitor_item, LAYOUT_SHAREVIEWMONITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_banner, LAYOUT_SHOPPINGHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_category, LAYOUT_SHOPPINGHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_extended_sub_header, LAYOUT_SHOPPINGHOMEEXTENDEDSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_product_category_2column, LAYOUT_SHOPPINGHOMEPRODUCTCATEGORY2COLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_ranking_2_column_item, LAYOUT_SHOPPINGHOMERANKING2COLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_ranking_1_column, LAYOUT_SHOPPINGHOMERANKING1COLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_ranking_2_column, LAYOUT_SHOPPINGHOMERANKING2COLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_home_view, LAYOUT_SHOPPINGHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_complete_message_fragment, LAYOUT_SIGNUPCOMPLETEMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_email_input_fragment, LAYOUT_SIGNUPEMAILINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_name_input_fragment, LAYOUT_SIGNUPNAMEINPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_sns_friends_list_fragment, LAYOUT_SIGNUPSNSFRIENDSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_top_fragment, LAYOUT_SIGNUPTOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.startup_modal_dialog, LAYOUT_STARTUPMODALDIALOG);
    // R.layout.tag_pickup_photos_carousel_card maps to 240. The put for the related carousel
    // layout comes three lines later, with 243.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_pickup_photos_carousel_card, LAYOUT_TAGPICKUPPHOTOSCAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usersearch_facebook_friends_list_activity, LAYOUT_USERSEARCHFACEBOOKFRIENDSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usersearch_twitter_friends_list_activity, LAYOUT_USERSEARCHTWITTERFRIENDSLISTACTIVITY);
    // R.layout.tag_pickup_photos_carousel maps to 243, and 242/50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_pickup_photos_carousel, LAYOUT_TAGPICKUPPHOTOSCAROUSEL);
    // R.layout.tag_photo_grid_noborder maps to 244, the highest value stored, which makes 244
    // entries in all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_photo_grid_noborder, LAYOUT_TAGPHOTOGRIDNOBORDER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder calls it only after it has ruled
   * out a null tag. Each case either returns a new binding, when the tag string matches, or throws
   * IllegalArgumentException; null comes back only for an id with no case here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch runs on the internal id, never on the raw R.layout id, because the case labels
    // are the dense LAYOUT_ constants.
    switch(internalId) {
      // Id 1. The braces around each case body keep every case in its own block; each body ends in
      // return or throw, so no case falls through into the next.
      case  LAYOUT_ACTIVITYACCOUNTDEACTIVATION: {
        // The string literal is on the left of equals, so any tag object can be compared without a
        // NullPointerException. A non-String tag, or a String with different text, makes equals
        // false.
        if ("layout/activity_account_deactivation_0".equals(tag)) {
          // The component is passed through unchanged. It may be null when the caller has none;
          // this method does not check it.
          return new ActivityAccountDeactivationBindingImpl(component, view);
        }
        // String concatenation calls String.valueOf on the tag, so the message shows the tag's
        // toString even when the tag is not a String.
        throw new IllegalArgumentException("The tag for activity_account_deactivation is invalid. Received: " + tag);
      }
      // Id 2. Same pattern as id 1: only "layout/activity_account_setting_0" is accepted.
      case  LAYOUT_ACTIVITYACCOUNTSETTING: {
        if ("layout/activity_account_setting_0".equals(tag)) {
          return new ActivityAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANDING: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new ActivityLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
        if ("layout/activity_question_detail_0".equals(tag)) {
          return new ActivityQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONSEND: {
        if ("layout/activity_question_send_0".equals(tag)) {
          return new ActivityQuestionSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_send is invalid. Received: " + tag);
      }
      // Id 6. The tag has to match "layout/activity_rc_web_view_0" exactly; String.equals compares
      // case and every character.
      case  LAYOUT_ACTIVITYRCWEBVIEW: {
        if ("layout/activity_rc_web_view_0".equals(tag)) {
          return new ActivityRcWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rc_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERACCEPTSETTINGS: {
        if ("layout/activity_user_accept_settings_0".equals(tag)) {
          return new ActivityUserAcceptSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_accept_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLIST: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new ActivityUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ALREADYASKEDQUESTIONMARKER: {
        if ("layout/already_asked_question_marker_0".equals(tag)) {
          return new AlreadyAskedQuestionMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for already_asked_question_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEMAGARTICLELISTPR: {
        if ("layout/badge_mag_article_list_pr_0".equals(tag)) {
          return new BadgeMagArticleListPrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_mag_article_list_pr is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGENEWSCOUNT: {
        if ("layout/badge_news_count_0".equals(tag)) {
          return new BadgeNewsCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_news_count is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKUSERLISTACTIVITY: {
        if ("layout/block_user_list_activity_0".equals(tag)) {
          return new BlockUserListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_user_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKUSERLISTITEM: {
        if ("layout/block_user_list_item_0".equals(tag)) {
          return new BlockUserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAACTIVITY: {
        if ("layout/camera_activity_0".equals(tag)) {
          return new CameraActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTACTIVITY: {
        if ("layout/cart_activity_0".equals(tag)) {
          return new CartActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_activity is invalid. Received: " + tag);
      }
      // Id 16. This layout is checked here and, with the same tag string, in the View[] overload
      // of getDataBinder.
      case  LAYOUT_CARTBUTTON: {
        if ("layout/cart_button_0".equals(tag)) {
          // This single-view path wraps the one view in a new one-element array, because this
          // binding's constructor takes an array of views rather than a single view.
          return new CartButtonBindingImpl(component, new View[]{view});
        }
        // A wrong tag on a cart_button view fails the same way on both getDataBinder paths, with
        // an IllegalArgumentException naming cart_button.
        throw new IllegalArgumentException("The tag for cart_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTEMPTY: {
        if ("layout/cart_empty_0".equals(tag)) {
          return new CartEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTITEM: {
        if ("layout/cart_item_0".equals(tag)) {
          return new CartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTTOTAL: {
        if ("layout/cart_total_0".equals(tag)) {
          return new CartTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_total is invalid. Received: " + tag);
      }
      // Id 20. The tag "layout/event_awards_0" does not match "layout/event_awards_award_0",
      // because equals requires the whole string to be the same; a shared prefix is not enough.
      case  LAYOUT_EVENTAWARDS: {
        if ("layout/event_awards_0".equals(tag)) {
          return new EventAwardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_awards is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTAWARDSAWARD: {
        if ("layout/event_awards_award_0".equals(tag)) {
          return new EventAwardsAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_awards_award is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTAWARDSAWARDSROW: {
        if ("layout/event_awards_awards_row_0".equals(tag)) {
          return new EventAwardsAwardsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_awards_awards_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTAWARDSEVENT: {
        if ("layout/event_awards_event_0".equals(tag)) {
          return new EventAwardsEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_awards_event is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILACTIVITY: {
        if ("layout/event_detail_activity_0".equals(tag)) {
          return new EventDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILENTRYSECTION: {
        if ("layout/event_detail_entry_section_0".equals(tag)) {
          return new EventDetailEntrySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_entry_section is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILGIFTROW: {
        if ("layout/event_detail_gift_row_0".equals(tag)) {
          return new EventDetailGiftRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_gift_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILPHOTOCELL: {
        if ("layout/event_detail_photo_cell_0".equals(tag)) {
          return new EventDetailPhotoCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_photo_cell is invalid. Received: " + tag);
      }
      // Id 28 gives 27/50 = 0, so its case has to stay in this method.
      case  LAYOUT_EVENTDETAILWINNERROW: {
        if ("layout/event_detail_winner_row_0".equals(tag)) {
          return new EventDetailWinnerRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_winner_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTPHOTOSACTIVITY: {
        if ("layout/event_photos_activity_0".equals(tag)) {
          return new EventPhotosActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_photos_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTPHOTOSHEADER: {
        if ("layout/event_photos_header_0".equals(tag)) {
          return new EventPhotosHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_photos_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTOPACTIVITY: {
        if ("layout/event_top_activity_0".equals(tag)) {
          return new EventTopActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTOPAWARD: {
        if ("layout/event_top_award_0".equals(tag)) {
          return new EventTopAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_award is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTOPAWARDSROW: {
        if ("layout/event_top_awards_row_0".equals(tag)) {
          return new EventTopAwardsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_awards_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTOPEVENT: {
        if ("layout/event_top_event_0".equals(tag)) {
          return new EventTopEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_event is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTOPVIEWMOREBUTTON: {
        if ("layout/event_top_view_more_button_0".equals(tag)) {
          return new EventTopViewMoreButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_top_view_more_button is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSACTIVITY: {
        if ("layout/events_activity_0".equals(tag)) {
          return new EventsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSEVENT: {
        if ("layout/events_event_0".equals(tag)) {
          return new EventsEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITETAGLIST: {
        if ("layout/favorite_tag_list_0".equals(tag)) {
          return new FavoriteTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITETAGLISTROW: {
        if ("layout/favorite_tag_list_row_0".equals(tag)) {
          return new FavoriteTagListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_tag_list_row is invalid. Received: " + tag);
      }
      // Id 40. The folder layouts from 40 to 47 all have their cases here, in one run.
      case  LAYOUT_FOLDERDETAILACTIVITY: {
        if ("layout/folder_detail_activity_0".equals(tag)) {
          return new FolderDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERDIALOGACTIVITY: {
        if ("layout/folder_dialog_activity_0".equals(tag)) {
          return new FolderDialogActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_dialog_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERDIALOGGUIDANCE: {
        if ("layout/folder_dialog_guidance_0".equals(tag)) {
          return new FolderDialogGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_dialog_guidance is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERDIALOGLISTROW: {
        if ("layout/folder_dialog_list_row_0".equals(tag)) {
          return new FolderDialogListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_dialog_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDEREDITACTIVITY: {
        if ("layout/folder_edit_activity_0".equals(tag)) {
          return new FolderEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERLISTACTIVITY: {
        if ("layout/folder_list_activity_0".equals(tag)) {
          return new FolderListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERLISTITEM: {
        if ("layout/folder_list_item_0".equals(tag)) {
          return new FolderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERNOFOLDEREDITABLE: {
        if ("layout/folder_nofolder_editable_0".equals(tag)) {
          return new FolderNofolderEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_nofolder_editable is invalid. Received: " + tag);
      }
      // Id 48. Its tag string is "layout/fullscreen_video_activity_0", with "fullscreen" written
      // as one word.
      case  LAYOUT_FULLSCREENVIDEOACTIVITY: {
        if ("layout/fullscreen_video_activity_0".equals(tag)) {
          return new FullscreenVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fullscreen_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GOOGLERCPASSWORDINPUTDIALOG: {
        if ("layout/google_rc_password_input_dialog_0".equals(tag)) {
          return new GoogleRcPasswordInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for google_rc_password_input_dialog is invalid. Received: " + tag);
      }
      // Id 50, the last case of this method. A case for id 51 added here would never be reached,
      // because getDataBinder sends 51 to internalGetViewDataBinding1.
      case  LAYOUT_GRIDUSERLISTACTIVITY: {
        if ("layout/grid_user_list_activity_0".equals(tag)) {
          return new GridUserListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_user_list_activity is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this method. Through getDataBinder that cannot
    // happen for ids 1 to 50, since every one of them has a case above.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, GRIDUSERLISTITEM through MESSAGEMANAGER, with the
   * same match-or-throw rule as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids whose (id-1)/50 is 1 are routed here. Any other id falls through the switch to the
    // null at the end.
    switch(internalId) {
      // Id 51 gives 50/50 = 1. The first case of this method.
      case  LAYOUT_GRIDUSERLISTITEM: {
        // "layout/grid_user_list_item_0" must match in full. A view whose tag reads
        // "layout/grid_user_list_activity_0" fails here even though both names start the same way.
        if ("layout/grid_user_list_item_0".equals(tag)) {
          return new GridUserListItemBindingImpl(component, view);
        }
        // A mismatch throws instead of returning null. Since the layout id was found in this
        // mapper's table, a wrong tag means the view does not belong to the layout it was given
        // with.
        throw new IllegalArgumentException("The tag for grid_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHOMETABFRAGMENT: {
        if ("layout/home_home_tab_fragment_0".equals(tag)) {
          return new HomeHomeTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_home_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMAGTABSEEMORE: {
        if ("layout/home_mag_tab_see_more_0".equals(tag)) {
          return new HomeMagTabSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_mag_tab_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMAGTABTOPARTICLE: {
        if ("layout/home_mag_tab_top_article_0".equals(tag)) {
          return new HomeMagTabTopArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_mag_tab_top_article is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMONITORSTABLISTITEM: {
        if ("layout/home_monitors_tab_list_item_0".equals(tag)) {
          return new HomeMonitorsTabListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_monitors_tab_list_item is invalid. Received: " + tag);
      }
      // Id 56 gives 55/50 = 1. Its tag string carries the longest suffix in this block,
      // "no_monitor", before "_0".
      case  LAYOUT_HOMEMONITORSTABLISTITEMNOMONITOR: {
        if ("layout/home_monitors_tab_list_item_no_monitor_0".equals(tag)) {
          return new HomeMonitorsTabListItemNoMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_monitors_tab_list_item_no_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESHOPPAGESTABCARD: {
        if ("layout/home_shop_pages_tab_card_0".equals(tag)) {
          return new HomeShopPagesTabCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_shop_pages_tab_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESHOPPAGESTABFRAGMENT: {
        if ("layout/home_shop_pages_tab_fragment_0".equals(tag)) {
          return new HomeShopPagesTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_shop_pages_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABSIMPLELISTFRAGMENT: {
        if ("layout/home_tab_simple_list_fragment_0".equals(tag)) {
          return new HomeTabSimpleListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_simple_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOPBANNER: {
        if ("layout/home_top_banner_0".equals(tag)) {
          return new HomeTopBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOPVIDEOCONTROLLER: {
        if ("layout/home_top_video_controller_0".equals(tag)) {
          return new HomeTopVideoControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_video_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOPVIDEOVIEW: {
        if ("layout/home_top_video_view_0".equals(tag)) {
          return new HomeTopVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_video_view is invalid. Received: " + tag);
      }
      // Id 63. Traced from getLayoutId: the tag "layout/home_view_0" gives R.layout.home_view, the
      // table gives 63, the division gives 1, and this case accepts the same tag.
      case  LAYOUT_HOMEVIEW: {
        if ("layout/home_view_0".equals(tag)) {
          return new HomeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_view is invalid. Received: " + tag);
      }
      // Id 64 gives 63/50 = 1. The tag "layout/infeed_ad_col3_0" keeps the digit inside the name.
      case  LAYOUT_INFEEDADCOL3: {
        if ("layout/infeed_ad_col3_0".equals(tag)) {
          return new InfeedAdCol3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for infeed_ad_col3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDACTIVITY: {
        if ("layout/item_add_activity_0".equals(tag)) {
          return new ItemAddActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDCONFIRMATIONDIALOG: {
        if ("layout/item_add_confirmation_dialog_0".equals(tag)) {
          return new ItemAddConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDINFODIALOG: {
        if ("layout/item_add_info_dialog_0".equals(tag)) {
          return new ItemAddInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDMONITORITEM: {
        if ("layout/item_add_monitor_item_0".equals(tag)) {
          return new ItemAddMonitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_monitor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDPHOTO: {
        if ("layout/item_add_photo_0".equals(tag)) {
          return new ItemAddPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDSEARCHACTIVITY: {
        if ("layout/item_add_search_activity_0".equals(tag)) {
          return new ItemAddSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDSEARCHITEM: {
        if ("layout/item_add_search_item_0".equals(tag)) {
          return new ItemAddSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_search_item is invalid. Received: " + tag);
      }
      // Id 72 gives 71/50 = 1. Its case sits among the item detail layouts from 72 to 85, which
      // all build here.
      case  LAYOUT_ITEMDETAILBOTTOMSHEET: {
        if ("layout/item_detail_bottom_sheet_0".equals(tag)) {
          return new ItemDetailBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILCURRENTSHOP: {
        if ("layout/item_detail_current_shop_0".equals(tag)) {
          return new ItemDetailCurrentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_current_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILLARGEPOST: {
        if ("layout/item_detail_large_post_0".equals(tag)) {
          return new ItemDetailLargePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_large_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILPOSTBUTTON: {
        if ("layout/item_detail_post_button_0".equals(tag)) {
          return new ItemDetailPostButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_post_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILPREFECTURELISTITEM: {
        if ("layout/item_detail_prefecture_list_item_0".equals(tag)) {
          return new ItemDetailPrefectureListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_prefecture_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILPREFECTURESBOTTOMSHEET: {
        if ("layout/item_detail_prefectures_bottom_sheet_0".equals(tag)) {
          return new ItemDetailPrefecturesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_prefectures_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 78 gives 77/50 = 1. ItemDetailSeeMoreBindingImpl is built only when the tag is
      // "layout/item_detail_see_more_0".
      case  LAYOUT_ITEMDETAILSEEMORE: {
        if ("layout/item_detail_see_more_0".equals(tag)) {
          return new ItemDetailSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSHOPLISTOTHERITEM: {
        if ("layout/item_detail_shop_list_other_item_0".equals(tag)) {
          return new ItemDetailShopListOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_shop_list_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSHOPLISTRCSITEM: {
        if ("layout/item_detail_shop_list_rcs_item_0".equals(tag)) {
          return new ItemDetailShopListRcsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_shop_list_rcs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSHOPSBUTTON: {
        if ("layout/item_detail_shops_button_0".equals(tag)) {
          return new ItemDetailShopsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_shops_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVARIANTSCOLOR: {
        if ("layout/item_detail_variants_color_0".equals(tag)) {
          return new ItemDetailVariantsColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_variants_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVARIANTSCOLORITEM: {
        if ("layout/item_detail_variants_color_item_0".equals(tag)) {
          return new ItemDetailVariantsColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_variants_color_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVARIANTSLISTITEM: {
        if ("layout/item_detail_variants_list_item_0".equals(tag)) {
          return new ItemDetailVariantsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_variants_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVARIANTSLISTSHOPHEADER: {
        if ("layout/item_detail_variants_list_shop_header_0".equals(tag)) {
          return new ItemDetailVariantsListShopHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_variants_list_shop_header is invalid. Received: " + tag);
      }
      // Id 86. Each of the three item grid layouts, 86 to 88, has its own case and its own tag
      // string.
      case  LAYOUT_ITEMGRIDMEDIUM: {
        if ("layout/item_grid_medium_0".equals(tag)) {
          return new ItemGridMediumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_medium is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDMEDIUMROW: {
        if ("layout/item_grid_medium_row_0".equals(tag)) {
          return new ItemGridMediumRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_medium_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDSMALL: {
        if ("layout/item_grid_small_0".equals(tag)) {
          return new ItemGridSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONMARKER: {
        if ("layout/item_location_marker_0".equals(tag)) {
          return new ItemLocationMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONVIEW: {
        if ("layout/item_location_view_0".equals(tag)) {
          return new ItemLocationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILTERBOTTOMSHEET: {
        if ("layout/item_search_filter_bottom_sheet_0".equals(tag)) {
          return new ItemSearchFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_filter_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 92. The tag "layout/item_search_result_0" is a prefix of the tags for 93 to 97, but
      // equals still tells them apart, because it compares whole strings.
      case  LAYOUT_ITEMSEARCHRESULT: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new ItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLISTFILTER: {
        if ("layout/item_search_result_list_filter_0".equals(tag)) {
          return new ItemSearchResultListFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLISTLOADING: {
        if ("layout/item_search_result_list_loading_0".equals(tag)) {
          return new ItemSearchResultListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLISTMESSAGE: {
        if ("layout/item_search_result_list_message_0".equals(tag)) {
          return new ItemSearchResultListMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONITEM: {
        if ("layout/item_search_result_list_suggestion_item_0".equals(tag)) {
          return new ItemSearchResultListSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list_suggestion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTLISTSUGGESTIONS: {
        if ("layout/item_search_result_list_suggestions_0".equals(tag)) {
          return new ItemSearchResultListSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_list_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHVIEW: {
        if ("layout/item_search_view_0".equals(tag)) {
          return new ItemSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_view is invalid. Received: " + tag);
      }
      // Id 99 gives 98/50 = 1.
      case  LAYOUT_ITEMTAGVIEW: {
        if ("layout/item_tag_view_0".equals(tag)) {
          return new ItemTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_view is invalid. Received: " + tag);
      }
      // Id 100 gives 99/50 = 1, the last case in this method.
      case  LAYOUT_MESSAGEMANAGER: {
        if ("layout/message_manager_0".equals(tag)) {
          return new MessageManagerBindingImpl(component, view);
        }
        // Any tag but "layout/message_manager_0" on this layout ends here with an
        // IllegalArgumentException.
        throw new IllegalArgumentException("The tag for message_manager is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder's routing never passes to this
    // method.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, MONITORPHOTOLISTACTIVITY through
   * RCSSHOPSPHOTO2COLUMN, with a tag check before each constructor call.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids with method index 2 reach this switch; their cases are all listed below.
    switch(internalId) {
      // Id 101 gives 100/50 = 2. The first case of this method.
      case  LAYOUT_MONITORPHOTOLISTACTIVITY: {
        if ("layout/monitor_photo_list_activity_0".equals(tag)) {
          return new MonitorPhotoListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_photo_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORPHOTOLISTNOPHOTO: {
        if ("layout/monitor_photo_list_no_photo_0".equals(tag)) {
          return new MonitorPhotoListNoPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_photo_list_no_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_MYROOMITEMIMAGE: {
        if ("layout/my_room_item_image_0".equals(tag)) {
          return new MyRoomItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_room_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_MYROOMITEMLIST: {
        if ("layout/my_room_item_list_0".equals(tag)) {
          return new MyRoomItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_room_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFILTERINGVIEW: {
        if ("layout/news_filtering_view_0".equals(tag)) {
          return new NewsFilteringViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_filtering_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSNOTICEVIEWIMPORTANT: {
        if ("layout/news_notice_view_important_0".equals(tag)) {
          return new NewsNoticeViewImportantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_notice_view_important is invalid. Received: " + tag);
      }
      // Id 107 gives 106/50 = 2. Its tag string "layout/news_view_0" is the shortest of the news
      // layouts from 105 to 110.
      case  LAYOUT_NEWSVIEW: {
        if ("layout/news_view_0".equals(tag)) {
          return new NewsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIEWBANNER: {
        if ("layout/news_view_banner_0".equals(tag)) {
          return new NewsViewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_view_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIEWLINK: {
        if ("layout/news_view_link_0".equals(tag)) {
          return new NewsViewLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_view_link is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIEWRIGHTIMAGE: {
        if ("layout/news_view_right_image_0".equals(tag)) {
          return new NewsViewRightImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_view_right_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCONFIRMATIONFRAGMENT: {
        if ("layout/onboarding_confirmation_fragment_0".equals(tag)) {
          return new OnboardingConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_confirmation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGKEYWORDRADIOBUTTON: {
        if ("layout/onboarding_keyword_radio_button_0".equals(tag)) {
          return new OnboardingKeywordRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_keyword_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGKEYWORDSELECTFRAGMENT: {
        if ("layout/onboarding_keyword_select_fragment_0".equals(tag)) {
          return new OnboardingKeywordSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_keyword_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSEARCHBALLOON: {
        if ("layout/onboarding_search_balloon_0".equals(tag)) {
          return new OnboardingSearchBalloonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_search_balloon is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGTOPFRAGMENT: {
        if ("layout/onboarding_top_fragment_0".equals(tag)) {
          return new OnboardingTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_top_fragment is invalid. Received: " + tag);
      }
      // Id 116 gives 115/50 = 2. This is the first case of the photo detail run, 116 to 126, in
      // this method.
      case  LAYOUT_PHOTODETAILARTICLESCONTENT: {
        if ("layout/photo_detail_articles_content_0".equals(tag)) {
          return new PhotoDetailArticlesContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_articles_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILBANNERCONTENT: {
        if ("layout/photo_detail_banner_content_0".equals(tag)) {
          return new PhotoDetailBannerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_banner_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILBLOCKMESSAGE: {
        if ("layout/photo_detail_block_message_0".equals(tag)) {
          return new PhotoDetailBlockMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_block_message is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILBOTTOMITEMLIST: {
        if ("layout/photo_detail_bottom_item_list_0".equals(tag)) {
          return new PhotoDetailBottomItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_bottom_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILCOMMENTSUMMARY: {
        if ("layout/photo_detail_comment_summary_0".equals(tag)) {
          return new PhotoDetailCommentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_comment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILMONITORSSECTION: {
        if ("layout/photo_detail_monitors_section_0".equals(tag)) {
          return new PhotoDetailMonitorsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_monitors_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILQUESTIONBUTTON: {
        if ("layout/photo_detail_question_button_0".equals(tag)) {
          return new PhotoDetailQuestionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_question_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILREACTIONS: {
        if ("layout/photo_detail_reactions_0".equals(tag)) {
          return new PhotoDetailReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILSIMPLEGUIDANCEVIEW: {
        if ("layout/photo_detail_simple_guidance_view_0".equals(tag)) {
          return new PhotoDetailSimpleGuidanceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_simple_guidance_view is invalid. Received: " + tag);
      }
      // Id 125. The tag "layout/photo_detail_tags_0" differs from "layout/photo_detail_0" at id
      // 214, which is checked in internalGetViewDataBinding4.
      case  LAYOUT_PHOTODETAILTAGS: {
        if ("layout/photo_detail_tags_0".equals(tag)) {
          return new PhotoDetailTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILTAKERHEADER: {
        if ("layout/photo_detail_taker_header_0".equals(tag)) {
          return new PhotoDetailTakerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_taker_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOREFERENCELIST: {
        if ("layout/photo_reference_list_0".equals(tag)) {
          return new PhotoReferenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_reference_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOREFERENCESELECTIONLIST: {
        if ("layout/photo_reference_selection_list_0".equals(tag)) {
          return new PhotoReferenceSelectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_reference_selection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTACQUIREITEMSBOTTOMSHEET: {
        if ("layout/point_acquire_items_bottom_sheet_0".equals(tag)) {
          return new PointAcquireItemsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_acquire_items_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 130 gives 129/50 = 2. PrefectureSelectionActivityBindingImpl is built only when the tag
      // matches exactly.
      case  LAYOUT_PREFECTURESELECTIONACTIVITY: {
        if ("layout/prefecture_selection_activity_0".equals(tag)) {
          return new PrefectureSelectionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prefecture_selection_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCATEGORIESACTIVITY: {
        if ("layout/product_categories_activity_0".equals(tag)) {
          return new ProductCategoriesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_categories_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTCATEGORIESLISTITEM: {
        if ("layout/product_categories_list_item_0".equals(tag)) {
          return new ProductCategoriesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_categories_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVISIONALUSERDIALOGFRAGMENT: {
        if ("layout/provisional_user_dialog_fragment_0".equals(tag)) {
          return new ProvisionalUserDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provisional_user_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDETAILONEPOINTADVICE: {
        if ("layout/question_detail_one_point_advice_0".equals(tag)) {
          return new QuestionDetailOnePointAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_detail_one_point_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDETAILREPLYCOMMENTVIEW: {
        if ("layout/question_detail_reply_comment_view_0".equals(tag)) {
          return new QuestionDetailReplyCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_detail_reply_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONLOCATIONMARKER: {
        if ("layout/question_location_marker_0".equals(tag)) {
          return new QuestionLocationMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_location_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONSENDHISTORYITEMS: {
        if ("layout/question_send_history_items_0".equals(tag)) {
          return new QuestionSendHistoryItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_send_history_items is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONSENDIMAGETHUMBNAIL: {
        if ("layout/question_send_image_thumbnail_0".equals(tag)) {
          return new QuestionSendImageThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_send_image_thumbnail is invalid. Received: " + tag);
      }
      // Id 139 gives 138/50 = 2. This is the first of the four RC layouts, 139 to 142, all of
      // which build here.
      case  LAYOUT_RCARTICLEVIEW: {
        if ("layout/rc_article_view_0".equals(tag)) {
          return new RcArticleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_article_view is invalid. Received: " + tag);
      }
      // Id 140. Its tag string "layout/rc_border_0" is checked in full before RcBorderBindingImpl
      // is built.
      case  LAYOUT_RCBORDER: {
        if ("layout/rc_border_0".equals(tag)) {
          return new RcBorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_border is invalid. Received: " + tag);
      }
      case  LAYOUT_RCBOTTOMNAVIGATION: {
        if ("layout/rc_bottom_navigation_0".equals(tag)) {
          return new RcBottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMTAG: {
        if ("layout/rc_item_tag_0".equals(tag)) {
          return new RcItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_tag is invalid. Received: " + tag);
      }
      // Id 143 gives 142/50 = 2. This is the first case of the RCS run, which ends this method at
      // 150.
      case  LAYOUT_RCSSELECTIONITEMSACTIVITY: {
        if ("layout/rcs_selection_items_activity_0".equals(tag)) {
          return new RcsSelectionItemsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_selection_items_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSELECTIONITEMSITEM: {
        if ("layout/rcs_selection_items_item_0".equals(tag)) {
          return new RcsSelectionItemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_selection_items_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSHOPITEMPHOTO: {
        if ("layout/rcs_shop_item_photo_0".equals(tag)) {
          return new RcsShopItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_shop_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSHOPITEMSACTIVITY: {
        if ("layout/rcs_shop_items_activity_0".equals(tag)) {
          return new RcsShopItemsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_shop_items_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSHOPITEMSHEADER: {
        if ("layout/rcs_shop_items_header_0".equals(tag)) {
          return new RcsShopItemsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_shop_items_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSHOPITEMSITEM: {
        if ("layout/rcs_shop_items_item_0".equals(tag)) {
          return new RcsShopItemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_shop_items_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RCSSHOPSACTIVITY: {
        if ("layout/rcs_shops_activity_0".equals(tag)) {
          return new RcsShopsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcs_shops_activity is invalid. Received: " + tag);
      }
      // Id 150 gives 149/50 = 2, the last case of this method.
      case  LAYOUT_RCSSHOPSPHOTO2COLUMN: {
        if ("layout/rcs_shops_photo_2column_0".equals(tag)) {
          return new RcsShopsPhoto2columnBindingImpl(component, view);
        }
        // A mismatch on the last case throws just as the others do; no case in this method returns
        // null for a known id.
        throw new IllegalArgumentException("The tag for rcs_shops_photo_2column is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Layout cases for internal ids 151 to 200.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids with method index 3 reach this switch. Its cases run in two alphabetical sequences,
    // 151 to 175 and 176 to 200.
    switch(internalId) {
      // Id 151 gives 150/50 = 3. The first case of this method.
      case  LAYOUT_SEARCHBOX: {
        // The tag "layout/search_box_0" has to match in full before SearchBoxBindingImpl is
        // constructed.
        if ("layout/search_box_0".equals(tag)) {
          return new SearchBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_box is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOUNTER: {
        if ("layout/search_counter_0".equals(tag)) {
          return new SearchCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFORMITEMSEARCH: {
        if ("layout/search_form_item_search_0".equals(tag)) {
          return new SearchFormItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_form_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFORMPAGE: {
        if ("layout/search_form_page_0".equals(tag)) {
          return new SearchFormPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_form_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTARTICLEITEM: {
        if ("layout/search_result_article_item_0".equals(tag)) {
          return new SearchResultArticleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_article_item is invalid. Received: " + tag);
      }
      // Id 156 gives 155/50 = 3. SearchResultFragmentBindingImpl is built here, while
      // ACTIVITYSEARCHRESULT at 178 builds further down in the same method.
      case  LAYOUT_SEARCHRESULTFRAGMENT: {
        if ("layout/search_result_fragment_0".equals(tag)) {
          return new SearchResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTPHOTOS: {
        if ("layout/search_result_photos_0".equals(tag)) {
          return new SearchResultPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLEITEMTAG: {
        if ("layout/selectable_item_tag_0".equals(tag)) {
          return new SelectableItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selectable_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGCONTENTSVIEWROW: {
        if ("layout/setting_contentsview_row_0".equals(tag)) {
          return new SettingContentsviewRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_contentsview_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPBUTTON: {
        if ("layout/shop_button_0".equals(tag)) {
          return new ShopButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_button is invalid. Received: " + tag);
      }
      // Id 161. Its tag string "layout/shop_header_0" is checked exactly.
      case  LAYOUT_SHOPHEADER: {
        if ("layout/shop_header_0".equals(tag)) {
          return new ShopHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPIFYWEBVIEWACTIVITY: {
        if ("layout/shopify_web_view_activity_0".equals(tag)) {
          return new ShopifyWebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopify_web_view_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPINTRODUCTIONDIALOGFRAGMENT: {
        if ("layout/sign_up_introduction_dialog_fragment_0".equals(tag)) {
          return new SignUpIntroductionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_introduction_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGDETAILACTIVITY: {
        if ("layout/tag_detail_activity_0".equals(tag)) {
          return new TagDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGDETAILHEADER: {
        if ("layout/tag_detail_header_0".equals(tag)) {
          return new TagDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGDETAILITEM: {
        if ("layout/tag_detail_item_0".equals(tag)) {
          return new TagDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGDETAILRELATEDITEMS: {
        if ("layout/tag_detail_related_items_0".equals(tag)) {
          return new TagDetailRelatedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_detail_related_items is invalid. Received: " + tag);
      }
      // Id 168 gives 167/50 = 3. The user list item case is here, while ACTIVITYUSERLIST is in
      // internalGetViewDataBinding0.
      case  LAYOUT_USERLISTITEM: {
        if ("layout/user_list_item_0".equals(tag)) {
          return new UserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLISTVIEW: {
        if ("layout/user_list_view_0".equals(tag)) {
          return new UserListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPLACEPHOTO: {
        if ("layout/user_place_photo_0".equals(tag)) {
          return new UserPlacePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_place_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPLACEPHOTOLIST: {
        if ("layout/user_place_photo_list_0".equals(tag)) {
          return new UserPlacePhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_place_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_WANTITEMSACTIVITY: {
        if ("layout/want_items_activity_0".equals(tag)) {
          return new WantItemsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for want_items_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WANTITEMSITEMTAG: {
        if ("layout/want_items_item_tag_0".equals(tag)) {
          return new WantItemsItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for want_items_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_WANTITEMSNOITEMS: {
        if ("layout/want_items_no_items_0".equals(tag)) {
          return new WantItemsNoItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for want_items_no_items is invalid. Received: " + tag);
      }
      // Id 175 ends the first alphabetical run inside this method.
      case  LAYOUT_WANTITEMSSUBHEADER: {
        if ("layout/want_items_sub_header_0".equals(tag)) {
          return new WantItemsSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for want_items_sub_header is invalid. Received: " + tag);
      }
      // Id 176 gives 175/50 = 3. This case begins the second alphabetical run, which the numbering
      // places in this same method.
      case  LAYOUT_ACTIVITYCOMMENTLIST: {
        // The tag "layout/activity_comment_list_0" has to match in full; a close but different tag
        // on this layout throws.
        if ("layout/activity_comment_list_0".equals(tag)) {
          return new ActivityCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSETTING: {
        if ("layout/activity_push_setting_0".equals(tag)) {
          return new ActivityPushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERADVIEW: {
        if ("layout/banner_ad_view_0".equals(tag)) {
          return new BannerAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLISTCOMMENTVIEW: {
        if ("layout/comment_list_comment_view_0".equals(tag)) {
          return new CommentListCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list_comment_view is invalid. Received: " + tag);
      }
      // Id 181 gives 180/50 = 3. FragmentTopBindingImpl is built only for the tag
      // "layout/fragment_top_0".
      case  LAYOUT_FRAGMENTTOP: {
        if ("layout/fragment_top_0".equals(tag)) {
          return new FragmentTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSCREENGUIDANCEVIEW: {
        if ("layout/full_screen_guidance_view_0".equals(tag)) {
          return new FullScreenGuidanceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_guidance_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMAGTABNORMALARTICLE: {
        if ("layout/home_mag_tab_normal_article_0".equals(tag)) {
          return new HomeMagTabNormalArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_mag_tab_normal_article is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPOPULARTOPICS: {
        if ("layout/home_popular_topics_0".equals(tag)) {
          return new HomePopularTopicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_popular_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPOPULARTOPICSITEM: {
        if ("layout/home_popular_topics_item_0".equals(tag)) {
          return new HomePopularTopicsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_popular_topics_item is invalid. Received: " + tag);
      }
      // Id 186 gives 185/50 = 3, among the home layouts from 183 to 192.
      case  LAYOUT_HOMESANTADIALOG: {
        if ("layout/home_santa_dialog_0".equals(tag)) {
          return new HomeSantaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_santa_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETIMELINELIST: {
        if ("layout/home_timeline_list_0".equals(tag)) {
          return new HomeTimelineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_timeline_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETIMELINENEWUSERS: {
        if ("layout/home_timeline_newusers_0".equals(tag)) {
          return new HomeTimelineNewusersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_timeline_newusers is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETIMELINEPHOTO: {
        if ("layout/home_timeline_photo_0".equals(tag)) {
          return new HomeTimelinePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_timeline_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETIMELINEUSERLIST: {
        if ("layout/home_timeline_user_list_0".equals(tag)) {
          return new HomeTimelineUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_timeline_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEUSERSUGGESTCARD: {
        if ("layout/home_usersuggest_card_0".equals(tag)) {
          return new HomeUsersuggestCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_usersuggest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEUSERSUGGESTHEADER: {
        if ("layout/home_usersuggest_header_0".equals(tag)) {
          return new HomeUsersuggestHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_usersuggest_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDLOCATIONFRAGMENT: {
        if ("layout/item_add_location_fragment_0".equals(tag)) {
          return new ItemAddLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDLOCATIONITEM: {
        if ("layout/item_add_location_item_0".equals(tag)) {
          return new ItemAddLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_location_item is invalid. Received: " + tag);
      }
      // Id 195 gives 194/50 = 3. ITEMDETAILACTIVITY builds here, while most of the other item
      // detail layouts build in internalGetViewDataBinding1.
      case  LAYOUT_ITEMDETAILACTIVITY: {
        if ("layout/item_detail_activity_0".equals(tag)) {
          return new ItemDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILBUYBUTTON: {
        if ("layout/item_detail_buy_button_0".equals(tag)) {
          return new ItemDetailBuyButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_buy_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILEXPANDABLEHEADER: {
        if ("layout/item_detail_expandable_header_0".equals(tag)) {
          return new ItemDetailExpandableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_expandable_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILEXPANDEDROW: {
        if ("layout/item_detail_expanded_row_0".equals(tag)) {
          return new ItemDetailExpandedRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_expanded_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILIMAGELIST: {
        if ("layout/item_detail_image_list_0".equals(tag)) {
          return new ItemDetailImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_image_list is invalid. Received: " + tag);
      }
      // Id 200 gives 199/50 = 3, the last case of this method.
      case  LAYOUT_ITEMDETAILINFO: {
        if ("layout/item_detail_info_0".equals(tag)) {
          return new ItemDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_info is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 244. This is the only grouped method with fewer than
   * fifty cases, because 244 is the highest id.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids with method index 4 reach this switch. Ids 245 to 250 would also compute index 4,
    // but the lookup table never yields them.
    switch(internalId) {
      // Id 201 gives 200/50 = 4. The first case of this method.
      case  LAYOUT_ITEMDETAILITEMTAGLIST: {
        if ("layout/item_detail_item_tag_list_0".equals(tag)) {
          return new ItemDetailItemTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_item_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSHIPPINGCOST: {
        if ("layout/item_detail_shipping_cost_0".equals(tag)) {
          return new ItemDetailShippingCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_shipping_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILTOPPHOTOS: {
        if ("layout/item_detail_top_photos_0".equals(tag)) {
          return new ItemDetailTopPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_top_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILTOPPHOTOSPHOTO: {
        if ("layout/item_detail_top_photos_photo_0".equals(tag)) {
          return new ItemDetailTopPhotosPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_top_photos_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILVARIANTSSIZE: {
        if ("layout/item_detail_variants_size_0".equals(tag)) {
          return new ItemDetailVariantsSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_variants_size is invalid. Received: " + tag);
      }
      // Id 206 gives 205/50 = 4. ITEMHOMEPHOTO and ITEMHOMEPHOTO3COLUMN, 206 and 207, have
      // separate cases with different tag strings.
      case  LAYOUT_ITEMHOMEPHOTO: {
        if ("layout/item_home_photo_0".equals(tag)) {
          return new ItemHomePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPHOTO3COLUMN: {
        if ("layout/item_home_photo_3column_0".equals(tag)) {
          return new ItemHomePhoto3columnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_photo_3column is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESEEMORE: {
        if ("layout/item_home_see_more_0".equals(tag)) {
          return new ItemHomeSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVIEW: {
        if ("layout/item_home_view_0".equals(tag)) {
          return new ItemHomeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORCARD: {
        if ("layout/monitor_card_0".equals(tag)) {
          return new MonitorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORPHOTOLISTCOUNTHEADER: {
        if ("layout/monitor_photo_list_count_header_0".equals(tag)) {
          return new MonitorPhotoListCountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_photo_list_count_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORPHOTOLISTINFOHEADER: {
        if ("layout/monitor_photo_list_info_header_0".equals(tag)) {
          return new MonitorPhotoListInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_photo_list_info_header is invalid. Received: " + tag);
      }
      // Id 214 gives 213/50 = 4. Its tag "layout/photo_detail_0" is a prefix of many other photo
      // detail tags, but equals accepts only this exact string.
      case  LAYOUT_PHOTODETAIL: {
        if ("layout/photo_detail_0".equals(tag)) {
          return new PhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILITEMHEADER: {
        if ("layout/photo_detail_item_header_0".equals(tag)) {
          return new PhotoDetailItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILITEMSACTIVITY: {
        if ("layout/photo_detail_items_activity_0".equals(tag)) {
          return new PhotoDetailItemsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_items_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILITEMSSUMMARY: {
        if ("layout/photo_detail_items_summary_0".equals(tag)) {
          return new PhotoDetailItemsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_items_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTODETAILITEMSSUMMARYITEM: {
        if ("layout/photo_detail_items_summary_item_0".equals(tag)) {
          return new PhotoDetailItemsSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_items_summary_item is invalid. Received: " + tag);
      }
      // Id 219. The tag must keep the spelling "summery", since that is the text stored for this
      // layout in InnerLayoutIdLookup too.
      case  LAYOUT_PHOTODETAILITEMSSUMMERY3COLUMNS: {
        if ("layout/photo_detail_items_summery_3columns_0".equals(tag)) {
          return new PhotoDetailItemsSummery3columnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_detail_items_summery_3columns is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOPICKERACTIVITY: {
        if ("layout/photo_picker_activity_0".equals(tag)) {
          return new PhotoPickerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_picker_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOPICKERCAMERA: {
        if ("layout/photo_picker_camera_0".equals(tag)) {
          return new PhotoPickerCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_picker_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOPICKERREQUESTPERMISSION: {
        if ("layout/photo_picker_request_permission_0".equals(tag)) {
          return new PhotoPickerRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_picker_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOTRIMMINGACTIVITY: {
        if ("layout/photo_trimming_activity_0".equals(tag)) {
          return new PhotoTrimmingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_trimming_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONGUIDANCEDIALOG: {
        if ("layout/question_guidance_dialog_0".equals(tag)) {
          return new QuestionGuidanceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_guidance_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREVIEWMONITORITEM: {
        if ("layout/shareview_monitor_item_0".equals(tag)) {
          return new ShareviewMonitorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shareview_monitor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMEBANNER: {
        if ("layout/shopping_home_banner_0".equals(tag)) {
          return new ShoppingHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMECATEGORY: {
        if ("layout/shopping_home_category_0".equals(tag)) {
          return new ShoppingHomeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMEEXTENDEDSUBHEADER: {
        if ("layout/shopping_home_extended_sub_header_0".equals(tag)) {
          return new ShoppingHomeExtendedSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_extended_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMEPRODUCTCATEGORY2COLUMN: {
        if ("layout/shopping_home_product_category_2column_0".equals(tag)) {
          return new ShoppingHomeProductCategory2columnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_product_category_2column is invalid. Received: " + tag);
      }
      // Id 230 gives 229/50 = 4. Its tag has an underscore before "2" and before "column", unlike
      // the product category tag at 229.
      case  LAYOUT_SHOPPINGHOMERANKING2COLUMNITEM: {
        if ("layout/shopping_home_ranking_2_column_item_0".equals(tag)) {
          return new ShoppingHomeRanking2ColumnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_ranking_2_column_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMERANKING1COLUMN: {
        if ("layout/shopping_home_ranking_1_column_0".equals(tag)) {
          return new ShoppingHomeRanking1ColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_ranking_1_column is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMERANKING2COLUMN: {
        if ("layout/shopping_home_ranking_2_column_0".equals(tag)) {
          return new ShoppingHomeRanking2ColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_ranking_2_column is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGHOMEVIEW: {
        if ("layout/shopping_home_view_0".equals(tag)) {
          return new ShoppingHomeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_home_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPCOMPLETEMESSAGEFRAGMENT: {
        if ("layout/sign_up_complete_message_fragment_0".equals(tag)) {
          return new SignUpCompleteMessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_complete_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPEMAILINPUTFRAGMENT: {
        if ("layout/sign_up_email_input_fragment_0".equals(tag)) {
          return new SignUpEmailInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_email_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPNAMEINPUTFRAGMENT: {
        if ("layout/sign_up_name_input_fragment_0".equals(tag)) {
          return new SignUpNameInputFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_name_input_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPSNSFRIENDSLISTFRAGMENT: {
        if ("layout/sign_up_sns_friends_list_fragment_0".equals(tag)) {
          return new SignUpSnsFriendsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_sns_friends_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPTOPFRAGMENT: {
        if ("layout/sign_up_top_fragment_0".equals(tag)) {
          return new SignUpTopFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_top_fragment is invalid. Received: " + tag);
      }
      // Id 239 gives 238/50 = 4. StartupModalDialogBindingImpl is built only for the tag
      // "layout/startup_modal_dialog_0".
      case  LAYOUT_STARTUPMODALDIALOG: {
        if ("layout/startup_modal_dialog_0".equals(tag)) {
          return new StartupModalDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for startup_modal_dialog is invalid. Received: " + tag);
      }
      // Id 240. This case is listed before the two user search layouts because its number is
      // lower, not because of its name.
      case  LAYOUT_TAGPICKUPPHOTOSCAROUSELCARD: {
        if ("layout/tag_pickup_photos_carousel_card_0".equals(tag)) {
          return new TagPickupPhotosCarouselCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_pickup_photos_carousel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSEARCHFACEBOOKFRIENDSLISTACTIVITY: {
        if ("layout/usersearch_facebook_friends_list_activity_0".equals(tag)) {
          return new UsersearchFacebookFriendsListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usersearch_facebook_friends_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSEARCHTWITTERFRIENDSLISTACTIVITY: {
        if ("layout/usersearch_twitter_friends_list_activity_0".equals(tag)) {
          return new UsersearchTwitterFriendsListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for usersearch_twitter_friends_list_activity is invalid. Received: " + tag);
      }
      // Id 243 gives 242/50 = 4. The carousel layout is checked apart from its card layout at 240.
      case  LAYOUT_TAGPICKUPPHOTOSCAROUSEL: {
        if ("layout/tag_pickup_photos_carousel_0".equals(tag)) {
          return new TagPickupPhotosCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_pickup_photos_carousel is invalid. Received: " + tag);
      }
      // Id 244 gives 243/50 = 4, the last case in the last grouped method.
      case  LAYOUT_TAGPHOTOGRIDNOBORDER: {
        if ("layout/tag_photo_grid_noborder_0".equals(tag)) {
          return new TagPhotoGridNoborderBindingImpl(component, view);
        }
        // A wrong tag on the highest id fails in the same way as every other case.
        throw new IllegalArgumentException("The tag for tag_photo_grid_noborder is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 244.
    return null;
  }

  /**
   * The list returned here names one more mapper for the data binding library to consult next to
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one add below. Each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because the simple name DataBinderMapperImpl would refer
    // to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The returned list holds exactly one mapper.
    return result;
  }

  /**
   * Builds a binding for a single root view. It throws RuntimeException when the view has no tag
   * and IllegalArgumentException when the tag does not match the layout, and it returns null when
   * layoutId is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id from outside this
    // module becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 to 244 get past this check. Null is returned so the caller can try other
    // mappers, such as the one added in collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so the grouped method compares the same object that
      // was checked for null.
      final Object tag = view.getTag();
      // A missing tag is rejected before any dispatch, so the grouped methods never see a null
      // tag.
      if(tag == null) {
        // This is RuntimeException, not IllegalArgumentException, so a view with no tag at all
        // fails with a different exception type from a view with a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; internal ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example of the grouping: id 50 gives (50-1)/50 = 0 and goes to
      // internalGetViewDataBinding0. Id 51 gives 50/50 = 1. Id 150 gives 149/50 = 2. Id 244 gives
      // 243/50 = 4. This works only while the LAYOUT_ constants stay contiguous from 1 and each
      // grouped method holds exactly its block of 50. Renumbering one constant without moving its
      // case sends it to a method whose switch lacks it, and that method then returns null.
      switch(methodIndex) {
        // Index 0 covers ids 1 to 50, ACTIVITYACCOUNTDEACTIVATION through GRIDUSERLISTACTIVITY.
        case 0: {
          // The grouped method's result is returned as it is, including its null for an id it has
          // no case for.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Index 1 covers ids 51 to 100, GRIDUSERLISTITEM through MESSAGEMANAGER.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Index 2 covers ids 101 to 150, MONITORPHOTOLISTACTIVITY through RCSSHOPSPHOTO2COLUMN.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // This handles ids 151 to 200, SEARCHBOX through WANTITEMSSUBHEADER, then
          // ACTIVITYCOMMENTLIST through ITEMDETAILINFO.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // This handles ids 201 to 244, ITEMDETAILITEMTAGLIST through
          // TAGPHOTOGRIDNOBORDER. The block is only partly filled.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper does not own the layout. That covers an unknown layout id, and also
    // any index above 4, which cannot happen while the highest internal id is 244.
    return null;
  }

  /**
   * Builds a binding from an array of root views. Among this module's layouts, only cart_button is
   * handled on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, so nothing is thrown for either
    // case.
    if(views == null || views.length == 0) {
      // This null is the same "not handled here" answer that an unknown layout id gets.
      return null;
    }
    // The same table as the single-view overload, so cart_button resolves to 16 on both paths.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids that are not in the table give 0 and skip straight to the final null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any other views in the array are not
      // checked here.
      final Object tag = views[0].getTag();
      // As with a single view, a missing tag fails with RuntimeException before the layout case is
      // checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout other than cart_button falls out of this switch and returns null, even
      // though the single-view overload builds a binding for it.
      switch(localizedLayoutId) {
        // Id 16 is the only case here, matching the one layout whose binding constructor takes a
        // View array.
        case  LAYOUT_CARTBUTTON: {
          // The tag string is the same one checked for cart_button in internalGetViewDataBinding0.
          if ("layout/cart_button_0".equals(tag)) {
            // The whole array is passed to the binding, not just the first view whose tag was
            // checked.
            return new CartButtonBindingImpl(component, views);
          }
          // A first view with the wrong tag throws, just as on the single-view path.
          throw new IllegalArgumentException("The tag for cart_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id and for any known layout except cart_button.
    return null;
  }

  /**
   * Returns the BR field name for a BR id, or null when the id is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block. SparseArray.get returns null
    // for an id it does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned unchanged, so callers see null for an unknown id.
    return tmpVal;
  }

  /**
   * Maps a view tag string such as "layout/home_view_0" back to its R.layout id, or returns 0 when
   * the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before sKeys is read, so it does not cause InnerLayoutIdLookup to be
    // loaded.
    if (tag == null) {
      // 0 is returned for a null tag, the same answer as for an unknown one.
      return 0;
    }
    // The Integer can be null for a tag not in the map; HashMap.get returns null for a missing
    // key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. For "layout/cart_item_0" this returns R.layout.cart_item.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a holder class, its static block, and so its 244 map entries, runs only when getLayoutId
   * first needs it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that the grouped methods compare against, so a tag found
     * here always matches the case its layout id leads to. The constructor argument 244 is a
     * sizing hint; lookups work the same whatever it is.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(244);

    static {
      // Each key is "layout/", the layout name and "_0", and each value is that layout's R.layout
      // id. This is the reverse of the check made in each case.
      sKeys.put("layout/activity_account_deactivation_0", R.layout.activity_account_deactivation);
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_question_detail_0", R.layout.activity_question_detail);
      sKeys.put("layout/activity_question_send_0", R.layout.activity_question_send);
      sKeys.put("layout/activity_rc_web_view_0", R.layout.activity_rc_web_view);
      sKeys.put("layout/activity_user_accept_settings_0", R.layout.activity_user_accept_settings);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/already_asked_question_marker_0", R.layout.already_asked_question_marker);
      sKeys.put("layout/badge_mag_article_list_pr_0", R.layout.badge_mag_article_list_pr);
      sKeys.put("layout/badge_news_count_0", R.layout.badge_news_count);
      sKeys.put("layout/block_user_list_activity_0", R.layout.block_user_list_activity);
      sKeys.put("layout/block_user_list_item_0", R.layout.block_user_list_item);
      sKeys.put("layout/camera_activity_0", R.layout.camera_activity);
      sKeys.put("layout/cart_activity_0", R.layout.cart_activity);
      // "layout/cart_button_0" maps to R.layout.cart_button. Both getDataBinder overloads accept
      // this tag for that layout.
      sKeys.put("layout/cart_button_0", R.layout.cart_button);
      sKeys.put("layout/cart_empty_0", R.layout.cart_empty);
      sKeys.put("layout/cart_item_0", R.layout.cart_item);
      sKeys.put("layout/cart_total_0", R.layout.cart_total);
      sKeys.put("layout/event_awards_0", R.layout.event_awards);
      sKeys.put("layout/event_awards_award_0", R.layout.event_awards_award);
      sKeys.put("layout/event_awards_awards_row_0", R.layout.event_awards_awards_row);
      sKeys.put("layout/event_awards_event_0", R.layout.event_awards_event);
      sKeys.put("layout/event_detail_activity_0", R.layout.event_detail_activity);
      sKeys.put("layout/event_detail_entry_section_0", R.layout.event_detail_entry_section);
      sKeys.put("layout/event_detail_gift_row_0", R.layout.event_detail_gift_row);
      sKeys.put("layout/event_detail_photo_cell_0", R.layout.event_detail_photo_cell);
      sKeys.put("layout/event_detail_winner_row_0", R.layout.event_detail_winner_row);
      sKeys.put("layout/event_photos_activity_0", R.layout.event_photos_activity);
      sKeys.put("layout/event_photos_header_0", R.layout.event_photos_header);
      sKeys.put("layout/event_top_activity_0", R.layout.event_top_activity);
      sKeys.put("layout/event_top_award_0", R.layout.event_top_award);
      sKeys.put("layout/event_top_awards_row_0", R.layout.event_top_awards_row);
      sKeys.put("layout/event_top_event_0", R.layout.event_top_event);
      sKeys.put("layout/event_top_view_more_button_0", R.layout.event_top_view_more_button);
      sKeys.put("layout/events_activity_0", R.layout.events_activity);
      sKeys.put("layout/events_event_0", R.layout.events_event);
      sKeys.put("layout/favorite_tag_list_0", R.layout.favorite_tag_list);
      sKeys.put("layout/favorite_tag_list_row_0", R.layout.favorite_tag_list_row);
      sKeys.put("layout/folder_detail_activity_0", R.layout.folder_detail_activity);
      sKeys.put("layout/folder_dialog_activity_0", R.layout.folder_dialog_activity);
      sKeys.put("layout/folder_dialog_guidance_0", R.layout.folder_dialog_guidance);
      sKeys.put("layout/folder_dialog_list_row_0", R.layout.folder_dialog_list_row);
      sKeys.put("layout/folder_edit_activity_0", R.layout.folder_edit_activity);
      sKeys.put("layout/folder_list_activity_0", R.layout.folder_list_activity);
      sKeys.put("layout/folder_list_item_0", R.layout.folder_list_item);
      sKeys.put("layout/folder_nofolder_editable_0", R.layout.folder_nofolder_editable);
      sKeys.put("layout/fullscreen_video_activity_0", R.layout.fullscreen_video_activity);
      sKeys.put("layout/google_rc_password_input_dialog_0", R.layout.google_rc_password_input_dialog);
      sKeys.put("layout/grid_user_list_activity_0", R.layout.grid_user_list_activity);
      sKeys.put("layout/grid_user_list_item_0", R.layout.grid_user_list_item);
      sKeys.put("layout/home_home_tab_fragment_0", R.layout.home_home_tab_fragment);
      sKeys.put("layout/home_mag_tab_see_more_0", R.layout.home_mag_tab_see_more);
      sKeys.put("layout/home_mag_tab_top_article_0", R.layout.home_mag_tab_top_article);
      sKeys.put("layout/home_monitors_tab_list_item_0", R.layout.home_monitors_tab_list_item);
      sKeys.put("layout/home_monitors_tab_list_item_no_monitor_0", R.layout.home_monitors_tab_list_item_no_monitor);
      sKeys.put("layout/home_shop_pages_tab_card_0", R.layout.home_shop_pages_tab_card);
      sKeys.put("layout/home_shop_pages_tab_fragment_0", R.layout.home_shop_pages_tab_fragment);
      sKeys.put("layout/home_tab_simple_list_fragment_0", R.layout.home_tab_simple_list_fragment);
      sKeys.put("layout/home_top_banner_0", R.layout.home_top_banner);
      sKeys.put("layout/home_top_video_controller_0", R.layout.home_top_video_controller);
      sKeys.put("layout/home_top_video_view_0", R.layout.home_top_video_view);
      // "layout/home_view_0" maps to R.layout.home_view, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 63.
      sKeys.put("layout/home_view_0", R.layout.home_view);
      sKeys.put("layout/infeed_ad_col3_0", R.layout.infeed_ad_col3);
      sKeys.put("layout/item_add_activity_0", R.layout.item_add_activity);
      sKeys.put("layout/item_add_confirmation_dialog_0", R.layout.item_add_confirmation_dialog);
      sKeys.put("layout/item_add_info_dialog_0", R.layout.item_add_info_dialog);
      sKeys.put("layout/item_add_monitor_item_0", R.layout.item_add_monitor_item);
      sKeys.put("layout/item_add_photo_0", R.layout.item_add_photo);
      sKeys.put("layout/item_add_search_activity_0", R.layout.item_add_search_activity);
      sKeys.put("layout/item_add_search_item_0", R.layout.item_add_search_item);
      sKeys.put("layout/item_detail_bottom_sheet_0", R.layout.item_detail_bottom_sheet);
      sKeys.put("layout/item_detail_current_shop_0", R.layout.item_detail_current_shop);
      sKeys.put("layout/item_detail_large_post_0", R.layout.item_detail_large_post);
      sKeys.put("layout/item_detail_post_button_0", R.layout.item_detail_post_button);
      sKeys.put("layout/item_detail_prefecture_list_item_0", R.layout.item_detail_prefecture_list_item);
      sKeys.put("layout/item_detail_prefectures_bottom_sheet_0", R.layout.item_detail_prefectures_bottom_sheet);
      sKeys.put("layout/item_detail_see_more_0", R.layout.item_detail_see_more);
      sKeys.put("layout/item_detail_shop_list_other_item_0", R.layout.item_detail_shop_list_other_item);
      sKeys.put("layout/item_detail_shop_list_rcs_item_0", R.layout.item_detail_shop_list_rcs_item);
      sKeys.put("layout/item_detail_shops_button_0", R.layout.item_detail_shops_button);
      sKeys.put("layout/item_detail_variants_color_0", R.layout.item_detail_variants_color);
      sKeys.put("layout/item_detail_variants_color_item_0", R.layout.item_detail_variants_color_item);
      sKeys.put("layout/item_detail_variants_list_item_0", R.layout.item_detail_variants_list_item);
      sKeys.put("layout/item_detail_variants_list_shop_header_0", R.layout.item_detail_variants_list_shop_header);
      sKeys.put("layout/item_grid_medium_0", R.layout.item_grid_medium);
      sKeys.put("layout/item_grid_medium_row_0", R.layout.item_grid_medium_row);
      sKeys.put("layout/item_grid_small_0", R.layout.item_grid_small);
      sKeys.put("layout/item_location_marker_0", R.layout.item_location_marker);
      sKeys.put("layout/item_location_view_0", R.layout.item_location_view);
      sKeys.put("layout/item_search_filter_bottom_sheet_0", R.layout.item_search_filter_bottom_sheet);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_search_result_list_filter_0", R.layout.item_search_result_list_filter);
      sKeys.put("layout/item_search_result_list_loading_0", R.layout.item_search_result_list_loading);
      sKeys.put("layout/item_search_result_list_message_0", R.layout.item_search_result_list_message);
      sKeys.put("layout/item_search_result_list_suggestion_item_0", R.layout.item_search_result_list_suggestion_item);
      sKeys.put("layout/item_search_result_list_suggestions_0", R.layout.item_search_result_list_suggestions);
      sKeys.put("layout/item_search_view_0", R.layout.item_search_view);
      sKeys.put("layout/item_tag_view_0", R.layout.item_tag_view);
      // "layout/message_manager_0" maps to R.layout.message_manager, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 100.
      sKeys.put("layout/message_manager_0", R.layout.message_manager);
      sKeys.put("layout/monitor_photo_list_activity_0", R.layout.monitor_photo_list_activity);
      sKeys.put("layout/monitor_photo_list_no_photo_0", R.layout.monitor_photo_list_no_photo);
      sKeys.put("layout/my_room_item_image_0", R.layout.my_room_item_image);
      sKeys.put("layout/my_room_item_list_0", R.layout.my_room_item_list);
      sKeys.put("layout/news_filtering_view_0", R.layout.news_filtering_view);
      sKeys.put("layout/news_notice_view_important_0", R.layout.news_notice_view_important);
      sKeys.put("layout/news_view_0", R.layout.news_view);
      sKeys.put("layout/news_view_banner_0", R.layout.news_view_banner);
      sKeys.put("layout/news_view_link_0", R.layout.news_view_link);
      sKeys.put("layout/news_view_right_image_0", R.layout.news_view_right_image);
      sKeys.put("layout/onboarding_confirmation_fragment_0", R.layout.onboarding_confirmation_fragment);
      sKeys.put("layout/onboarding_keyword_radio_button_0", R.layout.onboarding_keyword_radio_button);
      sKeys.put("layout/onboarding_keyword_select_fragment_0", R.layout.onboarding_keyword_select_fragment);
      sKeys.put("layout/onboarding_search_balloon_0", R.layout.onboarding_search_balloon);
      sKeys.put("layout/onboarding_top_fragment_0", R.layout.onboarding_top_fragment);
      sKeys.put("layout/photo_detail_articles_content_0", R.layout.photo_detail_articles_content);
      sKeys.put("layout/photo_detail_banner_content_0", R.layout.photo_detail_banner_content);
      sKeys.put("layout/photo_detail_block_message_0", R.layout.photo_detail_block_message);
      sKeys.put("layout/photo_detail_bottom_item_list_0", R.layout.photo_detail_bottom_item_list);
      sKeys.put("layout/photo_detail_comment_summary_0", R.layout.photo_detail_comment_summary);
      sKeys.put("layout/photo_detail_monitors_section_0", R.layout.photo_detail_monitors_section);
      sKeys.put("layout/photo_detail_question_button_0", R.layout.photo_detail_question_button);
      sKeys.put("layout/photo_detail_reactions_0", R.layout.photo_detail_reactions);
      sKeys.put("layout/photo_detail_simple_guidance_view_0", R.layout.photo_detail_simple_guidance_view);
      sKeys.put("layout/photo_detail_tags_0", R.layout.photo_detail_tags);
      sKeys.put("layout/photo_detail_taker_header_0", R.layout.photo_detail_taker_header);
      sKeys.put("layout/photo_reference_list_0", R.layout.photo_reference_list);
      sKeys.put("layout/photo_reference_selection_list_0", R.layout.photo_reference_selection_list);
      sKeys.put("layout/point_acquire_items_bottom_sheet_0", R.layout.point_acquire_items_bottom_sheet);
      sKeys.put("layout/prefecture_selection_activity_0", R.layout.prefecture_selection_activity);
      sKeys.put("layout/product_categories_activity_0", R.layout.product_categories_activity);
      sKeys.put("layout/product_categories_list_item_0", R.layout.product_categories_list_item);
      sKeys.put("layout/provisional_user_dialog_fragment_0", R.layout.provisional_user_dialog_fragment);
      sKeys.put("layout/question_detail_one_point_advice_0", R.layout.question_detail_one_point_advice);
      sKeys.put("layout/question_detail_reply_comment_view_0", R.layout.question_detail_reply_comment_view);
      sKeys.put("layout/question_location_marker_0", R.layout.question_location_marker);
      sKeys.put("layout/question_send_history_items_0", R.layout.question_send_history_items);
      sKeys.put("layout/question_send_image_thumbnail_0", R.layout.question_send_image_thumbnail);
      sKeys.put("layout/rc_article_view_0", R.layout.rc_article_view);
      sKeys.put("layout/rc_border_0", R.layout.rc_border);
      sKeys.put("layout/rc_bottom_navigation_0", R.layout.rc_bottom_navigation);
      sKeys.put("layout/rc_item_tag_0", R.layout.rc_item_tag);
      sKeys.put("layout/rcs_selection_items_activity_0", R.layout.rcs_selection_items_activity);
      sKeys.put("layout/rcs_selection_items_item_0", R.layout.rcs_selection_items_item);
      sKeys.put("layout/rcs_shop_item_photo_0", R.layout.rcs_shop_item_photo);
      sKeys.put("layout/rcs_shop_items_activity_0", R.layout.rcs_shop_items_activity);
      sKeys.put("layout/rcs_shop_items_header_0", R.layout.rcs_shop_items_header);
      sKeys.put("layout/rcs_shop_items_item_0", R.layout.rcs_shop_items_item);
      sKeys.put("layout/rcs_shops_activity_0", R.layout.rcs_shops_activity);
      // "layout/rcs_shops_photo_2column_0" maps to R.layout.rcs_shops_photo_2column, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 150.
      sKeys.put("layout/rcs_shops_photo_2column_0", R.layout.rcs_shops_photo_2column);
      sKeys.put("layout/search_box_0", R.layout.search_box);
      sKeys.put("layout/search_counter_0", R.layout.search_counter);
      sKeys.put("layout/search_form_item_search_0", R.layout.search_form_item_search);
      sKeys.put("layout/search_form_page_0", R.layout.search_form_page);
      sKeys.put("layout/search_result_article_item_0", R.layout.search_result_article_item);
      sKeys.put("layout/search_result_fragment_0", R.layout.search_result_fragment);
      sKeys.put("layout/search_result_photos_0", R.layout.search_result_photos);
      sKeys.put("layout/selectable_item_tag_0", R.layout.selectable_item_tag);
      sKeys.put("layout/setting_contentsview_row_0", R.layout.setting_contentsview_row);
      sKeys.put("layout/shop_button_0", R.layout.shop_button);
      sKeys.put("layout/shop_header_0", R.layout.shop_header);
      sKeys.put("layout/shopify_web_view_activity_0", R.layout.shopify_web_view_activity);
      sKeys.put("layout/sign_up_introduction_dialog_fragment_0", R.layout.sign_up_introduction_dialog_fragment);
      sKeys.put("layout/tag_detail_activity_0", R.layout.tag_detail_activity);
      sKeys.put("layout/tag_detail_header_0", R.layout.tag_detail_header);
      sKeys.put("layout/tag_detail_item_0", R.layout.tag_detail_item);
      sKeys.put("layout/tag_detail_related_items_0", R.layout.tag_detail_related_items);
      sKeys.put("layout/user_list_item_0", R.layout.user_list_item);
      sKeys.put("layout/user_list_view_0", R.layout.user_list_view);
      sKeys.put("layout/user_place_photo_0", R.layout.user_place_photo);
      sKeys.put("layout/user_place_photo_list_0", R.layout.user_place_photo_list);
      sKeys.put("layout/want_items_activity_0", R.layout.want_items_activity);
      sKeys.put("layout/want_items_item_tag_0", R.layout.want_items_item_tag);
      sKeys.put("layout/want_items_no_items_0", R.layout.want_items_no_items);
      // The entries follow the same order as the LAYOUT_ constants. This is the last entry of the
      // first alphabetical run, matching id 175.
      sKeys.put("layout/want_items_sub_header_0", R.layout.want_items_sub_header);
      // This entry starts the second alphabetical run, matching id 176. HashMap lookups do not
      // depend on the order of the puts.
      sKeys.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
      sKeys.put("layout/activity_push_setting_0", R.layout.activity_push_setting);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/banner_ad_view_0", R.layout.banner_ad_view);
      sKeys.put("layout/comment_list_comment_view_0", R.layout.comment_list_comment_view);
      sKeys.put("layout/fragment_top_0", R.layout.fragment_top);
      sKeys.put("layout/full_screen_guidance_view_0", R.layout.full_screen_guidance_view);
      sKeys.put("layout/home_mag_tab_normal_article_0", R.layout.home_mag_tab_normal_article);
      sKeys.put("layout/home_popular_topics_0", R.layout.home_popular_topics);
      sKeys.put("layout/home_popular_topics_item_0", R.layout.home_popular_topics_item);
      sKeys.put("layout/home_santa_dialog_0", R.layout.home_santa_dialog);
      sKeys.put("layout/home_timeline_list_0", R.layout.home_timeline_list);
      sKeys.put("layout/home_timeline_newusers_0", R.layout.home_timeline_newusers);
      sKeys.put("layout/home_timeline_photo_0", R.layout.home_timeline_photo);
      sKeys.put("layout/home_timeline_user_list_0", R.layout.home_timeline_user_list);
      sKeys.put("layout/home_usersuggest_card_0", R.layout.home_usersuggest_card);
      sKeys.put("layout/home_usersuggest_header_0", R.layout.home_usersuggest_header);
      sKeys.put("layout/item_add_location_fragment_0", R.layout.item_add_location_fragment);
      sKeys.put("layout/item_add_location_item_0", R.layout.item_add_location_item);
      sKeys.put("layout/item_detail_activity_0", R.layout.item_detail_activity);
      sKeys.put("layout/item_detail_buy_button_0", R.layout.item_detail_buy_button);
      sKeys.put("layout/item_detail_expandable_header_0", R.layout.item_detail_expandable_header);
      sKeys.put("layout/item_detail_expanded_row_0", R.layout.item_detail_expanded_row);
      sKeys.put("layout/item_detail_image_list_0", R.layout.item_detail_image_list);
      // "layout/item_detail_info_0" maps to R.layout.item_detail_info, internal id 200.
      sKeys.put("layout/item_detail_info_0", R.layout.item_detail_info);
      sKeys.put("layout/item_detail_item_tag_list_0", R.layout.item_detail_item_tag_list);
      sKeys.put("layout/item_detail_shipping_cost_0", R.layout.item_detail_shipping_cost);
      sKeys.put("layout/item_detail_top_photos_0", R.layout.item_detail_top_photos);
      sKeys.put("layout/item_detail_top_photos_photo_0", R.layout.item_detail_top_photos_photo);
      sKeys.put("layout/item_detail_variants_size_0", R.layout.item_detail_variants_size);
      sKeys.put("layout/item_home_photo_0", R.layout.item_home_photo);
      sKeys.put("layout/item_home_photo_3column_0", R.layout.item_home_photo_3column);
      sKeys.put("layout/item_home_see_more_0", R.layout.item_home_see_more);
      sKeys.put("layout/item_home_view_0", R.layout.item_home_view);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/monitor_card_0", R.layout.monitor_card);
      sKeys.put("layout/monitor_photo_list_count_header_0", R.layout.monitor_photo_list_count_header);
      sKeys.put("layout/monitor_photo_list_info_header_0", R.layout.monitor_photo_list_info_header);
      sKeys.put("layout/photo_detail_0", R.layout.photo_detail);
      sKeys.put("layout/photo_detail_item_header_0", R.layout.photo_detail_item_header);
      sKeys.put("layout/photo_detail_items_activity_0", R.layout.photo_detail_items_activity);
      sKeys.put("layout/photo_detail_items_summary_0", R.layout.photo_detail_items_summary);
      sKeys.put("layout/photo_detail_items_summary_item_0", R.layout.photo_detail_items_summary_item);
      sKeys.put("layout/photo_detail_items_summery_3columns_0", R.layout.photo_detail_items_summery_3columns);
      sKeys.put("layout/photo_picker_activity_0", R.layout.photo_picker_activity);
      sKeys.put("layout/photo_picker_camera_0", R.layout.photo_picker_camera);
      sKeys.put("layout/photo_picker_request_permission_0", R.layout.photo_picker_request_permission);
      sKeys.put("layout/photo_trimming_activity_0", R.layout.photo_trimming_activity);
      sKeys.put("layout/question_guidance_dialog_0", R.layout.question_guidance_dialog);
      sKeys.put("layout/shareview_monitor_item_0", R.layout.shareview_monitor_item);
      sKeys.put("layout/shopping_home_banner_0", R.layout.shopping_home_banner);
      sKeys.put("layout/shopping_home_category_0", R.layout.shopping_home_category);
      sKeys.put("layout/shopping_home_extended_sub_header_0", R.layout.shopping_home_extended_sub_header);
      sKeys.put("layout/shopping_home_product_category_2column_0", R.layout.shopping_home_product_category_2column);
      sKeys.put("layout/shopping_home_ranking_2_column_item_0", R.layout.shopping_home_ranking_2_column_item);
      sKeys.put("layout/shopping_home_ranking_1_column_0", R.layout.shopping_home_ranking_1_column);
      sKeys.put("layout/shopping_home_ranking_2_column_0", R.layout.shopping_home_ranking_2_column);
      sKeys.put("layout/shopping_home_view_0", R.layout.shopping_home_view);
      sKeys.put("layout/sign_up_complete_message_fragment_0", R.layout.sign_up_complete_message_fragment);
      sKeys.put("layout/sign_up_email_input_fragment_0", R.layout.sign_up_email_input_fragment);
      sKeys.put("layout/sign_up_name_input_fragment_0", R.layout.sign_up_name_input_fragment);
      sKeys.put("layout/sign_up_sns_friends_list_fragment_0", R.layout.sign_up_sns_friends_list_fragment);
      sKeys.put("layout/sign_up_top_fragment_0", R.layout.sign_up_top_fragment);
      sKeys.put("layout/startup_modal_dialog_0", R.layout.startup_modal_dialog);
      // "layout/tag_pickup_photos_carousel_card_0" and the carousel tag three lines below are
      // separate keys, because HashMap compares whole strings.
      sKeys.put("layout/tag_pickup_photos_carousel_card_0", R.layout.tag_pickup_photos_carousel_card);
      sKeys.put("layout/usersearch_facebook_friends_list_activity_0", R.layout.usersearch_facebook_friends_list_activity);
      sKeys.put("layout/usersearch_twitter_friends_list_activity_0", R.layout.usersearch_twitter_friends_list_activity);
      // "layout/tag_pickup_photos_carousel_0" maps to R.layout.tag_pickup_photos_carousel,
      // internal id 243.
      sKeys.put("layout/tag_pickup_photos_carousel_0", R.layout.tag_pickup_photos_carousel);
      // The last of the 244 entries, matching internal id 244.
      sKeys.put("layout/tag_photo_grid_noborder_0", R.layout.tag_photo_grid_noborder);
    }
  }

  /**
   * A holder class: its static block, which fills the BR name table, runs only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values are the matching field names as strings. The constructor argument
     * is an initial size, and the array grows if it needs more room.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(249);

    static {
      // Each put pairs a BR constant with its own name. If two BR constants shared a value, the
      // later put would replace the earlier name.
      sKeys.put(BR._all, "_all");
      // Ids that are never put here make convertBrIdToString return null.
      sKeys.put(BR.actionTracker, "actionTracker");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.added, "added");
      sKeys.put(BR.awardAnnouncementDescription, "awardAnnouncementDescription");
      sKeys.put(BR.awardTitle, "awardTitle");
      sKeys.put(BR.badgeText, "badgeText");
      sKeys.put(BR.body, "body");
      sKeys.put(BR.borderColor, "borderColor");
      sKeys.put(BR.bottomPadding, "bottomPadding");
      sKeys.put(BR.brand, "brand");
      sKeys.put(BR.canAddToCart, "canAddToCart");
      sKeys.put(BR.caption, "caption");
      sKeys.put(BR.category, "category");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.clickHelp, "clickHelp");
      sKeys.put(BR.collectionName, "collectionName");
      sKeys.put(BR.comment, "comment");
      sKeys.put(BR.commentTag, "commentTag");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.cost, "cost");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.couponCard, "couponCard");
      sKeys.put(BR.couponText, "couponText");
      sKeys.put(BR.currentPage, "currentPage");
      sKeys.put(BR.dateText, "dateText");
      sKeys.put(BR.dateTextSpannable, "dateTextSpannable");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.detail, "detail");
      sKeys.put(BR.dialogText, "dialogText");
      sKeys.put(BR.dontShowAgain, "dontShowAgain");
      sKeys.put(BR.dummyAwardTitle, "dummyAwardTitle");
      sKeys.put(BR.editMode, "editMode");
      sKeys.put(BR.editable, "editable");
      sKeys.put(BR.elapsedTimeText, "elapsedTimeText");
      sKeys.put(BR.entryDescription, "entryDescription");
      sKeys.put(BR.eventDetailInfo, "eventDetailInfo");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.extraTopMargin, "extraTopMargin");
      sKeys.put(BR.folderName, "folderName");
      sKeys.put(BR.freeShipping, "freeShipping");
      sKeys.put(BR.hasAttachedItems, "hasAttachedItems");
      sKeys.put(BR.hasEnded, "hasEnded");
      sKeys.put(BR.hasFolder, "hasFolder");
      sKeys.put(BR.hasFollowed, "hasFollowed");
      sKeys.put(BR.hasItem, "hasItem");
      sKeys.put(BR.hasItems, "hasItems");
      sKeys.put(BR.hasLocation, "hasLocation");
      sKeys.put(BR.hasMonitorItem, "hasMonitorItem");
      sKeys.put(BR.hasPurchasedItems, "hasPurchasedItems");
      sKeys.put(BR.hasUser, "hasUser");
      sKeys.put(BR.headerTitle, "headerTitle");
      sKeys.put(BR.hintAnimationEnabled, "hintAnimationEnabled");
      sKeys.put(BR.image, "image");
      sKeys.put(BR.inventoryQuantityText, "inventoryQuantityText");
      sKeys.put(BR.isAutoComment, "isAutoComment");
      sKeys.put(BR.isBlocked, "isBlocked");
      sKeys.put(BR.isBold, "isBold");
      sKeys.put(BR.isChecked, "isChecked");
      sKeys.put(BR.isEditMode, "isEditMode");
      sKeys.put(BR.isEditing, "isEditing");
      sKeys.put(BR.isEnabled, "isEnabled");
      sKeys.put(BR.isExistingPhoto, "isExistingPhoto");
      sKeys.put(BR.isFavorite, "isFavorite");
      sKeys.put(BR.isForProfilePicture, "isForProfilePicture");
      sKeys.put(BR.isGrantedPermission, "isGrantedPermission");
      sKeys.put(BR.isHighLight, "isHighLight");
      sKeys.put(BR.isInStock, "isInStock");
      sKeys.put(BR.isMine, "isMine");
      sKeys.put(BR.isMyComment, "isMyComment");
      sKeys.put(BR.isMyFolder, "isMyFolder");
      sKeys.put(BR.isNeverShowAgain, "isNeverShowAgain");
      sKeys.put(BR.isOutOfStock, "isOutOfStock");
      sKeys.put(BR.isPlaying, "isPlaying");
      sKeys.put(BR.isPr, "isPr");
      sKeys.put(BR.isReplyView, "isReplyView");
      sKeys.put(BR.isSelected, "isSelected");
      sKeys.put(BR.isShippingCostHighlight, "isShippingCostHighlight");
      sKeys.put(BR.isShopPage, "isShopPage");
      sKeys.put(BR.isTopOfEndList, "isTopOfEndList");
      sKeys.put(BR.isVisible, "isVisible");
      sKeys.put(BR.isWanted, "isWanted");
      sKeys.put(BR.itemAreaErrorMessage, "itemAreaErrorMessage");
      sKeys.put(BR.itemName, "itemName");
      sKeys.put(BR.itemPrice, "itemPrice");
      sKeys.put(BR.itemsVisible, "itemsVisible");
      sKeys.put(BR.judgementDescription, "judgementDescription");
      sKeys.put(BR.key, "key");
      sKeys.put(BR.keyword, "keyword");
      sKeys.put(BR.labelText, "labelText");
      sKeys.put(BR.layout, "layout");
      sKeys.put(BR.left, "left");
      sKeys.put(BR.linkText, "linkText");
      sKeys.put(BR.maker, "maker");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.monitorMessage, "monitorMessage");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.needsShowNoCommentMessage, "needsShowNoCommentMessage");
      sKeys.put(BR.needsShowNoDataMessage, "needsShowNoDataMessage");
      sKeys.put(BR.newsScore, "newsScore");
      sKeys.put(BR.noContentsMessage, "noContentsMessage");
      sKeys.put(BR.noUserMessage, "noUserMessage");
      sKeys.put(BR.numberOfPhoto, "numberOfPhoto");
      sKeys.put(BR.onAddRemove, "onAddRemove");
      sKeys.put(BR.onBuyButtonClick, "onBuyButtonClick");
      sKeys.put(BR.onChange, "onChange");
      sKeys.put(BR.onCheckBoxChanged, "onCheckBoxChanged");
      // BR.onClick maps to "onClick". Names longer than this one, such as "onClickBanner", are
      // separate entries with their own BR ids.
      sKeys.put(BR.onClick, "onClick");
      sKeys.put(BR.onClickAboutPointButton, "onClickAboutPointButton");
      sKeys.put(BR.onClickBackground, "onClickBackground");
      sKeys.put(BR.onClickBanner, "onClickBanner");
      sKeys.put(BR.onClickBannerImage, "onClickBannerImage");
      sKeys.put(BR.onClickButton, "onClickButton");
      sKeys.put(BR.onClickCamera, "onClickCamera");
      sKeys.put(BR.onClickCancel, "onClickCancel");
      sKeys.put(BR.onClickCard, "onClickCard");
      sKeys.put(BR.onClickCategories, "onClickCategories");
      sKeys.put(BR.onClickClose, "onClickClose");
      sKeys.put(BR.onClickComment, "onClickComment");
      sKeys.put(BR.onClickCouponCopy, "onClickCouponCopy");
      sKeys.put(BR.onClickDeleteButton, "onClickDeleteButton");
      sKeys.put(BR.onClickDone, "onClickDone");
      sKeys.put(BR.onClickDontShowAgain, "onClickDontShowAgain");
      sKeys.put(BR.onClickEdit, "onClickEdit");
      sKeys.put(BR.onClickEditButton, "onClickEditButton");
      sKeys.put(BR.onClickEmail, "onClickEmail");
      sKeys.put(BR.onClickErrorMessage, "onClickErrorMessage");
      sKeys.put(BR.onClickFacebook, "onClickFacebook");
      sKeys.put(BR.onClickFavorite, "onClickFavorite");
      sKeys.put(BR.onClickFollowButton, "onClickFollowButton");
      sKeys.put(BR.onClickFreeShipping, "onClickFreeShipping");
      sKeys.put(BR.onClickHelpButton, "onClickHelpButton");
      sKeys.put(BR.onClickImportantButton, "onClickImportantButton");
      sKeys.put(BR.onClickIsInStock, "onClickIsInStock");
      sKeys.put(BR.onClickItem, "onClickItem");
      sKeys.put(BR.onClickItemTag, "onClickItemTag");
      sKeys.put(BR.onClickItemsLinkButton, "onClickItemsLinkButton");
      sKeys.put(BR.onClickLeft, "onClickLeft");
      sKeys.put(BR.onClickLikeButton, "onClickLikeButton");
      sKeys.put(BR.onClickLink, "onClickLink");
      sKeys.put(BR.onClickListener, "onClickListener");
      sKeys.put(BR.onClickLogin, "onClickLogin");
      sKeys.put(BR.onClickLowerPhotoListButton, "onClickLowerPhotoListButton");
      sKeys.put(BR.onClickMore, "onClickMore");
      sKeys.put(BR.onClickMoveToSearch, "onClickMoveToSearch");
      sKeys.put(BR.onClickNeverShowAgain, "onClickNeverShowAgain");
      sKeys.put(BR.onClickNext, "onClickNext");
      sKeys.put(BR.onClickOk, "onClickOk");
      sKeys.put(BR.onClickOkButton, "onClickOkButton");
      sKeys.put(BR.onClickPhoto, "onClickPhoto");
      sKeys.put(BR.onClickReturnPolicyButton, "onClickReturnPolicyButton");
      sKeys.put(BR.onClickReview, "onClickReview");
      sKeys.put(BR.onClickRight, "onClickRight");
      sKeys.put(BR.onClickRightImage, "onClickRightImage");
      sKeys.put(BR.onClickRotate, "onClickRotate");
      sKeys.put(BR.onClickSaveButton, "onClickSaveButton");
      sKeys.put(BR.onClickSearch, "onClickSearch");
      sKeys.put(BR.onClickSeeMore, "onClickSeeMore");
      sKeys.put(BR.onClickSeePhoto, "onClickSeePhoto");
      sKeys.put(BR.onClickSend, "onClickSend");
      sKeys.put(BR.onClickSetting, "onClickSetting");
      sKeys.put(BR.onClickShare, "onClickShare");
      sKeys.put(BR.onClickSharingText, "onClickSharingText");
      sKeys.put(BR.onClickShippingPlace, "onClickShippingPlace");
      sKeys.put(BR.onClickShop, "onClickShop");
      sKeys.put(BR.onClickSignUp, "onClickSignUp");
      sKeys.put(BR.onClickSkipSignUp, "onClickSkipSignUp");
      sKeys.put(BR.onClickSponsorLinkButton, "onClickSponsorLinkButton");
      sKeys.put(BR.onClickStartMessage, "onClickStartMessage");
      sKeys.put(BR.onClickTab, "onClickTab");
      sKeys.put(BR.onClickTagItem, "onClickTagItem");
      sKeys.put(BR.onClickTaker, "onClickTaker");
      sKeys.put(BR.onClickTwitter, "onClickTwitter");
      sKeys.put(BR.onClickUnblockButton, "onClickUnblockButton");
      sKeys.put(BR.onClickUpperPhotoListButton, "onClickUpperPhotoListButton");
      sKeys.put(BR.onClickUpperPhotoPostButton, "onClickUpperPhotoPostButton");
      sKeys.put(BR.onClickUser, "onClickUser");
      sKeys.put(BR.onClickUserInfo, "onClickUserInfo");
      sKeys.put(BR.onClose, "onClose");
      sKeys.put(BR.onDelete, "onDelete");
      sKeys.put(BR.onDeselect, "onDeselect");
      sKeys.put(BR.onFinish, "onFinish");
      sKeys.put(BR.onItemClick, "onItemClick");
      sKeys.put(BR.onOpenItemArea, "onOpenItemArea");
      sKeys.put(BR.onPhotoClick, "onPhotoClick");
      sKeys.put(BR.onSelect, "onSelect");
      sKeys.put(BR.onShopClick, "onShopClick");
      sKeys.put(BR.onSubmit, "onSubmit");
      sKeys.put(BR.onWantClick, "onWantClick");
      sKeys.put(BR.outOfStock, "outOfStock");
      sKeys.put(BR.photoCount, "photoCount");
      sKeys.put(BR.photoCountText, "photoCountText");
      sKeys.put(BR.pointBack, "pointBack");
      sKeys.put(BR.pointBackCard, "pointBackCard");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.price, "price");
      sKeys.put(BR.priceBeforeDiscount, "priceBeforeDiscount");
      sKeys.put(BR.pricePrefix, "pricePrefix");
      sKeys.put(BR.priceSupplementaryText, "priceSupplementaryText");
      sKeys.put(BR.questionText, "questionText");
      sKeys.put(BR.rank, "rank");
      sKeys.put(BR.reviewText, "reviewText");
      sKeys.put(BR.seeMoreVisiblity, "seeMoreVisiblity");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.sendingEditRequest, "sendingEditRequest");
      sKeys.put(BR.shippingCostText, "shippingCostText");
      sKeys.put(BR.shippingInformationText, "shippingInformationText");
      sKeys.put(BR.shippingPlace, "shippingPlace");
      sKeys.put(BR.shopName, "shopName");
      sKeys.put(BR.shopSubName, "shopSubName");
      sKeys.put(BR.shouldShowBalloon, "shouldShowBalloon");
      sKeys.put(BR.shouldShowRectangleLink, "shouldShowRectangleLink");
      sKeys.put(BR.shouldShowReturnPolicyLink, "shouldShowReturnPolicyLink");
      sKeys.put(BR.shouldShowTextLink, "shouldShowTextLink");
      sKeys.put(BR.showCameraGuidance, "showCameraGuidance");
      sKeys.put(BR.showEndMargin, "showEndMargin");
      sKeys.put(BR.showListView, "showListView");
      sKeys.put(BR.showMessageView, "showMessageView");
      sKeys.put(BR.showMore, "showMore");
      sKeys.put(BR.showMoreVariantsIcon, "showMoreVariantsIcon");
      sKeys.put(BR.showNoPhotoText, "showNoPhotoText");
      sKeys.put(BR.showVariantIcons, "showVariantIcons");
      sKeys.put(BR.showsGiftList, "showsGiftList");
      sKeys.put(BR.showsPhotoList, "showsPhotoList");
      sKeys.put(BR.showsWinnerList, "showsWinnerList");
      sKeys.put(BR.sponsor, "sponsor");
      sKeys.put(BR.storeName, "storeName");
      sKeys.put(BR.style, "style");
      sKeys.put(BR.subHeaderTitle, "subHeaderTitle");
      sKeys.put(BR.subText, "subText");
      sKeys.put(BR.subTitle, "subTitle");
      // "subtitle" and "subTitle" above are stored as two separate names, each under its own BR
      // field.
      sKeys.put(BR.subtitle, "subtitle");
      sKeys.put(BR.supposedItemsVisible, "supposedItemsVisible");
      sKeys.put(BR.tag, "tag");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.time, "time");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.titleText, "titleText");
      sKeys.put(BR.top, "top");
      sKeys.put(BR.topPadding, "topPadding");
      sKeys.put(BR.tracker, "tracker");
      sKeys.put(BR.trianglePosition, "trianglePosition");
      sKeys.put(BR.userName, "userName");
      sKeys.put(BR.userProfile, "userProfile");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.variantText, "variantText");
      sKeys.put(BR.visibility, "visibility");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.wantCount, "wantCount");
      // The last put. After this block runs once, sKeys is only read, by convertBrIdToString.
      sKeys.put(BR.wantEnabled, "wantEnabled");
    }
  }
}
