/*
 * Supplies further pages of pick-up photos to a photo detail pager. loadNext reads the stored user
 * id and fetches the page after the given cursor from GetHomeScreenApi. It then maps that page
 * with PickUpPhotoDetailMapper into PhotoDetailPagerInfo, returned as an Observable.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import android.content.Context;

import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader;
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo;
import com.calnelin.roomclip.utils.UserDefault;

import rx.Observable;
import rx.Single;

import si.l_2;

import ti.r;

public final class GetPickUpPhotoApi implements PhotoDetailPageLoader {
   private final Single<PhotoDetailPagerInfo> getPickUpPhotoForPhotoDetail(Context context, Integer num, String str) {
      Single singleError;
      // Without a user id no request is made: the Single fails at once with a
      // NullPointerException, which loadNext passes on as an erroring Observable.
      if (num == null) {
         singleError = Single.error(new NullPointerException("userId is null."));
         r.g(singleError, "error<PhotoDetailPagerIn…ption(\"userId is null.\"))");
      } else {
         Single nextContentsData = GetHomeScreenApi.INSTANCE.getNextContentsData(context, str, null);
         final l_2 l_2Var = PickUpPhotoDetailMapper.INSTANCE;
         singleError = nextContentsData.map(obj -> toPagerInfo(l_2Var, obj));
         r.g(singleError, "GetHomeScreenApi.getNext…orMark)\n                }");
      }
      return singleError;
   }

   /**
    * Adapter for map: it runs the mapper on each emitted item and casts the result, so the mapper
    * must return PhotoDetailPagerInfo.
    */
   private static final PhotoDetailPagerInfo toPagerInfo(l_2 l_2Var, Object obj) {
      r.h(l_2Var, "$tmp0");
      return (PhotoDetailPagerInfo) l_2Var.invoke(obj);
   }

   @Override // com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
   public Observable<PhotoDetailPagerInfo> loadNext(Context context, String str) {
      r.h(context, "context");
      r.h(str, "nextCursorMark");
      // The id is read from UserDefault each time loadNext runs rather than kept in a field.
      Observable<PhotoDetailPagerInfo> observable = getPickUpPhotoForPhotoDetail(context, UserDefault.getUserIdNum(context), str).toObservable();
      r.g(observable, "getPickUpPhotoForPhotoDe…          .toObservable()");
      return observable;
   }
}
