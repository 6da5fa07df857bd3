/*
 * Gson reply shape whose "body" holds one flag, read through the nested entity.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsersAuthGetHttpResultDto extends BaseHttpResultDto {
    @SerializedName("body") private UserAuthEntity userAuthEntity;

    public UserAuthEntity getUserAuthEntity() {
        return userAuthEntity;
    }

    public static class UserAuthEntity implements Serializable {
        /**
         * Primitive, so a body without "is_duplicated" reads as false.
         */
        @SerializedName("is_duplicated") private boolean isDuplicated;

        public boolean isDuplicated() {
            return isDuplicated;
        }
    }
}
