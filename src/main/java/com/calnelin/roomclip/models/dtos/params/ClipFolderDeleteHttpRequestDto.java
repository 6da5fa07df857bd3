/*
 * Request for deleting one clip folder: user id and token carry parameter names, while folderId
 * has none and only fills the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ClipFolderDeleteHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("token")
    private String token;

    private Integer folderId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    @Override
    public String createPathString() {
        // folderId 12 gives "/folders/12/"; if it was never set, %d prints the null as "null".
        return String.format("/folders/%d/", folderId);
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
