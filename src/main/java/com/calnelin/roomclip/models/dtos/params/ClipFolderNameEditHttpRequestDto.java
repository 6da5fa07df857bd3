/*
 * Request for renaming a clip folder: user id, the new name under "name" and the token carry
 * parameter names, while folderId has none and only fills the path on the shared API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ClipFolderNameEditHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("name")
    private String folderName;
    @QueryParamName("token")
    private String token;

    private Integer folderId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    @Override
    public String createPathString() {
        // folderId 7 gives "/folders/7/"; an unset folderId is formatted as "null".
        return String.format("/folders/%d/", folderId);
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
