/*
 * Result type for a logout call, whose JSON body field Gson maps into one user entity.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;

public class LogoutHttpResultDto extends BaseHttpResultDto {

	/**
	 * Package-private with no getter, so only code in this package reads it.
	 */
	@SerializedName(value = "body")
	UserEntity user;

}
