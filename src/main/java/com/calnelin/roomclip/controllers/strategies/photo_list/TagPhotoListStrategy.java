/*
 * Configures the photo list screen for all photos under one tag, fetched through the tag detail
 * request. The tag id and optional name come from the launching intent, and when no name came, the
 * first response supplies it and sets the screen header. Each request asks for url, photos and
 * scores, adds the viewer's id unless they are a guest, and pages by the last shown photo's id.
 * The result array also carries the tag entity for the screen.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoListGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.TagDetailInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.TagDetailInfoHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.TagDetailInfoHttpAsyncTask;
import com.calnelin.roomclip.utils.DeepLinkManager;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.ArrayList;
import java.util.List;

public class TagPhotoListStrategy extends StrategyPhotoList<PhotoBasicInfoEntity> {
    private Integer tagId;
    private String tagName;

    public TagPhotoListStrategy() {
        super(PhotoListActivity.PhotoListType.TAG);
    }

    @Override
    public void saveArguments(Intent intent) {
        tagId = intent.getIntExtra("tag_id", -1);
        tagName = intent.getStringExtra("tag_name");
    }

    @Override
    public BaseHttpAsyncTask prepareLoadingAsyncTask(Context activity) {
        return new TagDetailInfoHttpAsyncTask(activity);
    }

    @Override
    public BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<PhotoBasicInfoEntity> photoGridAdapter, boolean initUseAnchor) {
        TagDetailInfoHttpRequestDto param = new TagDetailInfoHttpRequestDto();
        param.setTagId(tagId);
        // Guests send no end user id; other users send their stored id parsed to an Integer.
        if (!UserDefault.getInstance().isGuestUser()) {
            param.setEndUserId(Integer.valueOf(UserDefault.getUserId(context)));
        }

        // when the app is launched by a deep link, record this action
        if (DeepLinkManager.getDeepLinkType() == DeepLinkManager.DeepLinkType.TagDetail) {
            // Switching the type away from TagDetail makes the two screen transitions below record
            // once per deep link, not on every page load.
            DeepLinkManager.setDeepLinkType(DeepLinkManager.DeepLinkType.reported);
            GAUtils.recordScreenTransition(context, GAUtils.PhotoReactionsPrefKey.CATEGORY, "DeepLinkPhotoReactions");
            GAUtils.recordScreenTransition(context, GAUtils.PhotoReactionsPrefKey.ACTION, "Tag");
        }
        param.setUrl(BaseHttpRequestDto.TRUE);
        param.setPhotos(BaseHttpRequestDto.TRUE);
        param.setScores(BaseHttpRequestDto.TRUE);
        // A first load or an empty grid leaves the anchor unset. Later pages anchor on the last
        // shown photo's id.
        if (false == initUseAnchor && false == photoGridAdapter.isEmpty()) {
            PhotoBasicInfoEntity lastItem = photoGridAdapter.getLastItem();
            param.setPageAnchor(lastItem.getPhotoId());
        }
        return param;
    }

    @Override
    public Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> resultContainer, PhotoListActivity activity) {
        // Three slots: photos, the last-page flag and the TagEntity. On failure slot 2 stays null.
        Object[] arrayWithItems = new Object[3];
        TagDetailInfoHttpResultDto result = (TagDetailInfoHttpResultDto) resultContainer.getResultDto();
        // Runs before the success check and reads the response's tag entity. Once tagName is set,
        // later pages skip this step.
        if (TextUtils.isEmpty(tagName)) {
            tagName = result.getTagEntity().getTagName();
            activity.setHeaderText(tagName);
        }

        if (result.isSucceeded()) {
            List<PhotoBasicInfoEntity> photoList = result.getTagEntity().getPhotos();
            boolean isLastPage = result.getIsLast();
            TagEntity tagEntity = result.getTagEntity();
            arrayWithItems[0] = photoList;
            arrayWithItems[1] = isLastPage;
            arrayWithItems[2] = tagEntity;
        } else {
            // error!
            arrayWithItems[0] = new ArrayList<PhotoBasicInfoEntity>();
            arrayWithItems[1] = true;
        }
        return arrayWithItems;
    }

    @Override
    public void addInfoToMoveIntent(Intent nextIntent, List<PhotoBasicInfoEntity> photoInfoItemEntities) {
        nextIntent.putExtra("tag_id", tagId);
        // By this point tagName may be the name filled in from a response rather than the one from
        // the intent.
        nextIntent.putExtra("tag_name", tagName);
    }

    public String getTagName() {
        return tagName;
    }

    public Integer getTagId() {
        return tagId;
    }

    @Override
    public PhotoGridAdapter<PhotoBasicInfoEntity> prepareRecyclerAdapter(Activity activity) {
        return new PhotoListGridAdapter(activity);
    }

    public boolean showsCamera(Context context) {
        // Any user who is not a guest sees the camera, whatever the tag.
        return !UserDefault.getInstance().isGuestUser();
    }
}
