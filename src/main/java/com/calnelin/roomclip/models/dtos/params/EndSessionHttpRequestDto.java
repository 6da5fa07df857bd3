/*
 * Request with no parameters of its own, aimed at the fixed /sess/search_action/ path on the
 * shared API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class EndSessionHttpRequestDto extends BaseHttpRequestDto {

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/sess/search_action/";
    }
}
