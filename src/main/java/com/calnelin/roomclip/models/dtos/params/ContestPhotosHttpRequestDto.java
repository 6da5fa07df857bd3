/*
 * Request for one contest's photos, paged by an anchor and capped by a limit. contestId carries
 * its own parameter name and also fills the path on the shared API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ContestPhotosHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("contest_id")
    private Integer contestId;

    @QueryParamName("page_anchor")
    private Integer pageAnchor;

    @QueryParamName("limit")
    private Integer limit;

    @Override
    public String createPathString() {
        // contestId must be set before this call; 3 gives "/contests/3/photos".
        return String.format("/contests/%d/photos", contestId.intValue());
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    public void setContestId(Integer contestId) {
        this.contestId = contestId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
