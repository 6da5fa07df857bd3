/*
 * Converts one page of pick-up contents into PhotoDetailPagerInfo, holding the photo ids as
 * integers in list order plus the page's next cursor mark. INSTANCE is the shared function used by
 * GetPickUpPhotoApi's map step.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInfo;
import com.calnelin.roomclip.generated.api.PhotoId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import si.l_2;

import ti.s_2;

final class PickUpPhotoDetailMapper extends s_2 implements l_2 {
   public static final PickUpPhotoDetailMapper INSTANCE = new PickUpPhotoDetailMapper();

   PickUpPhotoDetailMapper() {
      super(1);
   }

   @Override // si.l_2
   public Object invoke(Object obj) {
      // Generic entry: the cast means any argument other than NextPageContentsData throws
      // ClassCastException.
      return invoke((PickUpContentsViewModel.NextPageContentsData) obj);
   }

   public final PhotoDetailPagerInfo invoke(PickUpContentsViewModel.NextPageContentsData nextPageContentsData) {
      // The first pass drops entries whose getPhotoId() is null. For example, three photos with
      // the middle id missing yield two integers.
      List<PickUpPhotoViewModel> pickUpPhotoList = nextPageContentsData.getPickUpPhotoList();
      ArrayList arrayList = new ArrayList();
      Iterator<PickUpPhotoViewModel> it = pickUpPhotoList.iterator();
      while (it.hasNext()) {
         PhotoId photoId = it.next().getPhotoId();
         if (photoId != null) {
            arrayList.add(photoId);
         }
      }
      // The second pass converts each remaining PhotoId with convertToIntegerValue, keeping the
      // order of the first pass.
      ArrayList<Integer> arrayList2 = new ArrayList<>(hi.s_2.v(arrayList, 10));
      Iterator it2 = arrayList.iterator();
      while (it2.hasNext()) {
         arrayList2.add(((PhotoId) it2.next()).convertToIntegerValue());
      }
      // An empty or all-null list still yields a pager info, with an empty id list and the page's
      // cursor.
      return new PhotoDetailPagerInfo(arrayList2, nextPageContentsData.getNextCursorMark());
   }
}
