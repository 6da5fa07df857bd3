/*
 * Pairs a numeric action id with a string value. It is built either by Gson from the id and value
 * keys or by one of the two factories, the second of which fills in the comment pair. Equality and
 * hashing look only at the id.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserActionEntity implements Serializable {

    @SerializedName("id")
    private Integer actionId;   // 2: comment

    @SerializedName("value")
    private String actionValue;

    private static final int COMMENT_USER_ACTION_ID = 2;
    private static final String COMMENT_USER_ACTION_VALUE = "comment";

    public static UserActionEntity create(Integer actionId, String value) {
        UserActionEntity entity = new UserActionEntity();
        entity.setActionId(actionId);
        entity.setActionValue(value);

        return entity;
    }

    public static UserActionEntity createCommentActionEntity() {
        UserActionEntity entity = new UserActionEntity();
        entity.setActionId(COMMENT_USER_ACTION_ID);
        entity.setActionValue(COMMENT_USER_ACTION_VALUE);

        return entity;
    }



    /**
     * actionValue is ignored, so create(2, "x") equals createCommentActionEntity(). Two null ids
     * are equal, and a null id against a non-null one falls through to return false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserActionEntity that = (UserActionEntity) o;
        if (actionId == null) {
            if (that.actionId == null) return true;
        } else {
            return (actionId.equals(that.actionId));
        }
        return false;
    }

    public Integer getActionId() {
        return actionId;
    }

    @Override
    public int hashCode() {
        // Uses only actionId, matching equals, and gives 0 for a null id.
        return actionId != null ? actionId.hashCode() : 0;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }
}
