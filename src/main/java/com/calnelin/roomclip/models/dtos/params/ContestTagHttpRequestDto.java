/*
 * Request for one contest's tags with a limit; contestId carries the "contest_id" name and also
 * fills the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ContestTagHttpRequestDto extends BaseHttpRequestDto{

    @QueryParamName("contest_id")
    private Integer contestId;

    @QueryParamName("limit")
    private Integer limit;

    @Override
    public String createPathString() {
        // contestId 3 gives "/contests/3/tags"; because %d is used instead of intValue(), an unset
        // id is formatted as "null" instead of throwing.
        return String.format("/contests/%d/tags", contestId);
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

}
