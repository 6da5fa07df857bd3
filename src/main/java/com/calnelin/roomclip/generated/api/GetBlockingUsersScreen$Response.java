package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * 自分がブロックリストに追加しているユーザの一覧
 */
public final class GetBlockingUsersScreen$Response extends AbstractComposite {
    public final GetBlockingUsersScreen$Body body;
    public final Integer nextCursorMark;

    @Keep
    public GetBlockingUsersScreen$Response(AttributeMap map) {
        super(map);
        this.body = map.get(BODY);
        // Null when the response has no cursor, which callers can take as the end of the
        // blocked-user list.
        this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
    }

    @Keep
    public static final Attribute<GetBlockingUsersScreen$Body> BODY = AttributeCompat.of(GetBlockingUsersScreen$Body.class, "body");
    @Keep
    public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false);

    @Keep
    public static final DecodeInfo<GetBlockingUsersScreen$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen$Response.class, AttributeMap.class);
}
