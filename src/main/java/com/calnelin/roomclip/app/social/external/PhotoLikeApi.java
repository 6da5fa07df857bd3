/*
 * Turns the suspending like request into an rx Completable, so Rx callers can send the flag z10
 * for a photo without handling continuations themselves.
 */
package com.calnelin.roomclip.app.social.external;

import android.content.Context;

import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.misc.CoroutineRxBridgingKt;

import rx.Completable;

import ti.r;

public final class PhotoLikeApi {
   public static final PhotoLikeApi INSTANCE = new PhotoLikeApi();

   private PhotoLikeApi() {
   }

   public static final Completable setLike(boolean z10, PhotoId photoId, Context context, UserId userId) {
      r.h(photoId, "photo");
      r.h(context, "context");
      r.h(userId, "user");
      // callLikeApi takes photo, flag and context in that order, plus the continuation supplied by
      // rxCompletable.
      return CoroutineRxBridgingKt.rxCompletable(continuation -> PhotoLikeApiKt.callLikeApi(photoId, z10, context, continuation));
   }
}
