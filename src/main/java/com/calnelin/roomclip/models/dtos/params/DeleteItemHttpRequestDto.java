/*
 * Request for deleting one item of a user; neither field carries a parameter name, so both ids are
 * used only in the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class DeleteItemHttpRequestDto extends BaseHttpRequestDto {
    private Integer userId;
    private Integer itemId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    @Override
    public String createPathString() {
        // Both ids must be set; user 4 and item 9 give "/users/4/items/9/".
        return String.format("/users/%d/items/%d/", userId.intValue(), itemId.intValue());
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
