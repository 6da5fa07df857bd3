/*
 * Turns the server's friend lookup result into UserListData.User rows for the list screen. One
 * stateless shared instance serves as the map step in fetchFacebookUsers. Each UserEntity in
 * fbFriendList becomes one row, in the same order.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.models.dtos.results.FbFriendListHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class FacebookFriendsList$fetchFacebookUsers$2 extends Lambda implements Function1<FbFriendListHttpResultDto, List<? extends UserListData.User>> {
    public static final FacebookFriendsList$fetchFacebookUsers$2 INSTANCE = new FacebookFriendsList$fetchFacebookUsers$2();

    FacebookFriendsList$fetchFacebookUsers$2() {
        super(1);
    }

    public final List<UserListData.User> invoke(FbFriendListHttpResultDto dto) {
        Iterable fbFriendList = dto.getFbFriendList();
        Intrinsics.checkNotNullExpressionValue(fbFriendList, "result.fbFriendList");
        Iterable<UserEntity> iterable = fbFriendList;
        // The starting capacity is the collection's size when fbFriendList is a Collection,
        // otherwise 10.
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserEntity userEntity : iterable) {
            Object companion = UserId.Companion;
            Number userId = userEntity.getUserId();
            // userId and userName must be non-null, or these checks throw NullPointerException and
            // the Single fails. The thumbnail file name is passed on even when it is null.
            Intrinsics.checkNotNullExpressionValue(userId, "it.userId");
            UserId companion2 = new UserId(userId.intValue());
            String userName = userEntity.getUserName();
            Intrinsics.checkNotNullExpressionValue(userName, "it.userName");
            String userThumbnailFileName = userEntity.getUserThumbnailFileName();
            Integer hasFollowed = userEntity.getHasFollowed();
            // The follow flag is true only when hasFollowed is exactly 1; null, 0 or any other
            // value gives false. The fourth constructor argument is false for every row.
            list.add(new UserListData.User(companion2, userName, userThumbnailFileName, false, hasFollowed != null && hasFollowed.intValue() == 1));
        }
        return (List) list;
    }
}
