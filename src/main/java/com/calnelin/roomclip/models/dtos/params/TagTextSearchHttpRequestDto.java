/*
 * Request parameters for a tag text search, sent to the tags path on the API domain. Each field
 * carries a QueryParamName naming its query key. Callers choose the match mode, query text and
 * filter through setters; the constants give the match and filter values defined here.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class TagTextSearchHttpRequestDto extends BaseHttpRequestDto {

    /**
     * Candidate values for match: prefix or partial.
     */
    public static final String MATCH_PREFIX = "prefix";
    public static final String MATCH_PARTIAL = "partial";

    /**
     * Candidate values for filter.
     */
    public static final String FILTER_ADDING_TAG = "adding_tag";
    public static final String FILTER_SEARCH_CANDIDATE = "search_candidate";

    @QueryParamName("match")
    private String match;
    /**
     * Only match, query and filter have setters in this class.
     */
    @QueryParamName("page_anchor")
    private Integer pageAnchor;
    @QueryParamName("limit")
    private Integer limit;
    @QueryParamName("scores")
    private Integer scores;
    @QueryParamName("query")
    private String query;
    @QueryParamName("filter")
    private String filter;

    /**
     * Any string is accepted; nothing here limits it to the constants above.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public String createPathString() {
        // The path is fixed, so no field changes the endpoint, only the query parameters.
        return "/tags/@all";
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

}
