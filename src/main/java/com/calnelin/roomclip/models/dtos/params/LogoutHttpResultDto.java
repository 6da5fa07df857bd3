package com.calnelin.roomclip.models.dtos.params;

import Y6.c_2;

import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.UserEntity;

public class LogoutHttpResultDto extends BaseHttpResultDto {

	/**
	 * The "body" key is mapped onto the user field.
	 */
	@c_2(value = "body")
	UserEntity user;

}
