/*
 * Request for creating a clip folder: folder name, user id and token carry parameter names, and
 * the path is the fixed /folders/ on the shared API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ClipFolderCreateHttpRequestDto extends BaseHttpRequestDto {
    @QueryParamName("folder_name")
    private String folderName;

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("token")
    private String token;

    /**
     * The path takes no field values, so nothing needs setting before it is built.
     */
    @Override
    public String createPathString() {
        return "/folders/";
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
