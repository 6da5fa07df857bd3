/*
 * Describes an upload of a user thumbnail to Define.API_DOMAIN_URL. The Bitmap in userThumb is
 * tagged as the uploaded file under the name uploadFile, the token goes under the name token, and
 * userId builds the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import android.graphics.Bitmap;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UserThumbnailPostHttpRequestDto extends BaseHttpRequestDto {

    private Integer userId;

    @QueryParamName("uploadFile")
    @UploadFile
    private Bitmap userThumb;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // Unlike the delete request, this path ends in a slash; for example, userId 42 gives
        // "/users/42/image/". A null userId throws NullPointerException.
        return String.format("/users/%s/image/", userId.toString());
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param userThumb the userThumb to set
     */
    public void setUserThumb(Bitmap userThumb) {
        this.userThumb = userThumb;
    }
}
