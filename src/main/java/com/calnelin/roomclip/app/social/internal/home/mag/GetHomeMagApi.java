/*
 * Fetches home magazine articles and turns them into view models. param ties the generated
 * GetHomeMag parameter builder to ApiService. It sends the builder's attribute map as a GET to
 * "/home/{user_id}" and decodes the raw reply with the response's decode info. getArticleData
 * fills in the user id, the mag scope and a null pickup limit, builds the request and maps the
 * decoded response through PickUpArticlesViewModel.create.
 */
package com.calnelin.roomclip.app.social.internal.home.mag;

import android.content.Context;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.generated.GetHomeMag;
import com.calnelin.roomclip.generated.HomeScope;
import com.calnelin.roomclip.generated.UserId;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

public class GetHomeMagApi {

  /**
   * The Function passed here is what build() calls with the collected attributes, so each built
   * request goes through ApiService with the given context.
   */
  private static GetHomeMag.Param<Single<GetHomeMag.Response>> param(final Context context) {
    return new GetHomeMag.Param<>(new Function<AttributeMap, Single<GetHomeMag.Response>>() {
      @Override
      public Single<GetHomeMag.Response> apply(AttributeMap attributeMap) {
        return ApiService.from(context).request("GET", "/home/{user_id}", null, attributeMap)
                .map(new Func1<Object, GetHomeMag.Response>() {
                  @Override
                  public GetHomeMag.Response call(Object response) {
                    // Decoding runs inside map, so a decode exception reaches subscribers as an
                    // error of the Single.
                    return Decodable.decode(GetHomeMag.Response.DECODE_INFO, response);
                  }
                });
      }
    });
  }

  public static Single<List<PickUpArticlesViewModel>> getArticleData(
          Context context,
          UserId userId
  ) {
    return param(context).userId(userId)
        .scope(HomeScope.mag())
        .pickupLimit(null)
        .build()
        .map(new Func1<GetHomeMag.Response, List<PickUpArticlesViewModel>>() {
            @Override
            public List<PickUpArticlesViewModel> call(GetHomeMag.Response response) {
                return PickUpArticlesViewModel.create(response);
            }
        });
  }

}
