/*
 * Holds a comment's receiver as a Gson-mapped bean, filling its three fields from the JSON keys
 * receiver_id, receiver_name and explicit_flag, and can be passed through Java serialization.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentReceiverEntity implements Serializable {

    @SerializedName("receiver_id")
    private Integer userId;

    @SerializedName("receiver_name")
    private String userName;

    /**
     * Boxed, so an absent explicit_flag key leaves it null rather than 0; check before unboxing.
     */
    @SerializedName("explicit_flag")
    private Integer explicitFlag;


    public Integer getExplicitFlag() {
        return explicitFlag;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setExplicitFlag(Integer explicitFlag) {
        this.explicitFlag = explicitFlag;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
