/*
 * Request that attaches an item to a photo: user id and token carry parameter names, while photoId
 * and the optional itemId only shape the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ItemAddHttpRequestDto extends BaseHttpRequestDto {
    private Integer photoId;
    private Integer itemId;

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("token")
    private String token;

    @Override
    public String createPathString() {
        // A set itemId picks the longer form: photo 5 with item 9 gives "/photos/5/items/9/", and
        // with no item it gives "/photos/5/items/". photoId must always be set.
        if (itemId != null) {
            return String.format("/photos/%s/items/%s/", photoId.toString(), itemId.toString());
        } else {
            return String.format("/photos/%s/items/", photoId.toString());
        }
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
