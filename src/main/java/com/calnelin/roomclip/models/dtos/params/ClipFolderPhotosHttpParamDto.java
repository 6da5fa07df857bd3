/*
 * Request for the photos of one clip folder, paged by an anchor. The viewer id and two flags carry
 * parameter names, and folderId only shapes the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ClipFolderPhotosHttpParamDto extends BaseHttpRequestDto {

    private Integer folderId;

    @QueryParamName("enduser_id")
    Integer enduserId;

    @QueryParamName("scores")
    Integer scores;

    @QueryParamName("photos")
    Integer photos;

    @QueryParamName("page_anchor")
    Integer pageAnchor;

    @Override
    public String createPathString() {
        // folderId is a precondition: building the path without it throws, with a message naming
        // the field.
        if (folderId == null) {
            throw new NullPointerException("folderId is not set");
        }
        return "/folders/" + folderId + "/";
    }

    /**
     * Stores into enduserId, so the value carries the "enduser_id" name rather than "user_id".
     */
    public void setUserId(Integer userId) {
        this.enduserId = userId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setScores(boolean scores) {
        // true becomes 1 and false becomes 0; a flag that was never set stays null.
        this.scores = scores ? 1 : 0;
    }

    public void setPhotos(boolean photos) {
        this.photos = photos ? 1 : 0;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

}
