/*
 * Result type for one page of a user list, which Gson fills from the body array and the is_last
 * flag.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class UserFilteredListHttpResultDto extends BaseHttpResultDto {

	/**
	 * Starts as an empty list before Gson fills it.
	 */
	@SerializedName(value = "body")
	private List<UserEntity> userList = new ArrayList<>();

	/**
	 * A Boolean rather than a boolean, so it is null when the response omits is_last, and callers
	 * that unbox it must check for null.
	 */
	@SerializedName(value = "is_last")
	private Boolean isLast;

	public Boolean getIsLast() {
		return isLast;
	}

	public List<UserEntity> getUserList() {
		return userList;
	}

}
