/*
 * Maps four top-level keys beside the shared envelope fields rather than under body: a follower
 * count, a group name, a member-change flag and a list of member names.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestResultDto extends BaseHttpResultDto {

    @SerializedName("followers_count")
    private Integer followerCount;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("have_member_change")
    private Boolean haveMemberChange;
    @SerializedName("members")
    private List<String> members;

}
