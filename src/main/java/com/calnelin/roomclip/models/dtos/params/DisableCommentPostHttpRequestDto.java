/*
 * Request to the fixed /disables/ path, with disabler, disabled and action ids plus a token as
 * named parameters. Its fields, names and path are identical to
 * DisableCommentDeleteHttpRequestDto, so only the class itself tells the two apart.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class DisableCommentPostHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("disabler_id")
    private Integer disablerId;

    @QueryParamName("disabled_id")
    private Integer disabledId;

    @QueryParamName("action_id")
    private Integer actionId;

    @QueryParamName("token")
    private String token;

    public void setDisablerId(Integer disablerId) {
        this.disablerId = disablerId;
    }

    public void setDisabledId(Integer disabledId) {
        this.disabledId = disabledId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // No field feeds the path, so the path never depends on which setters ran.
        return "/disables/";
    }
}
