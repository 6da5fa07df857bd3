/*
 * Request for a user's clip folders; userId both carries the "user_id" parameter name and fills
 * the path, so 42 gives "/users/42/folders".
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ClipUserFoldersHttpRequestDto extends BaseHttpRequestDto{

    @QueryParamName("user_id")
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String createPathString() {
        // userId must be set first, because intValue() on null throws.
        return String.format("/users/%d/folders", userId.intValue());
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
