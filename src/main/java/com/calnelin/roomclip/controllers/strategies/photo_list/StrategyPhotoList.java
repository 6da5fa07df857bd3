/*
 * Defines the per-list-type hooks behind the photo list screen, generic in the item type T held by
 * its adapter. A subclass fixes its PhotoListType at construction and reads launch arguments. It
 * builds each page's request and the async task that sends it. It turns the response into an
 * Object[] of item list and Boolean last flag, and creates the grid adapter. Editing, deletion and
 * move-intent extras default to doing nothing.
 */
package com.calnelin.roomclip.controllers.strategies.photo_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;

import java.util.List;

public abstract class StrategyPhotoList<T> {
    /**
     * Set once by the constructor; no setter exists, so a strategy's type never changes.
     */
    private PhotoListActivity.PhotoListType type;

    public StrategyPhotoList(PhotoListActivity.PhotoListType type) {
        this.type = type;
    }

    public PhotoListActivity.PhotoListType getType() {
        return type;
    }

    /**
     * Neither AllPhotoListStrategy nor LikePhotoListStrategy overrides this, so both stay
     * read-only.
     */
    public boolean isEditable(Context context) {
        return false;
    }

    /**
     * 削除ボタンを押したときに実行される
     * @param context Context
     * @param position 削除したitemのposition
     * @param adapter adapter
     */
    @SuppressWarnings("unused")
    public void onDeleteClick(Context context, int position, final PhotoGridAdapter<?> adapter) {}

    /**
     * このアクティビティを起動するIntentに引数として情報を追加しておき、
     * saveArgumentsで利用したい
     *
     * @param i Intent holding the arguments.
     */
    public abstract void saveArguments(Intent i);

    /**
     * サーバに画像一覧HTTPリクエストを投げるときに必要情報をbuildして返す
     *
     *
     * @param context Context
     * @param adapter adapter
     * @param isFirst これが最初のリクエストかどうか
     * @return HTTPリクエストのBaseHttpRequestDto
     */
    public abstract BaseHttpRequestDto prepareRequestParam(Context context, PhotoGridAdapter<T> adapter, boolean isFirst);

    /**
     * The task type has to suit the request dto from prepareRequestParam, because subclasses cast
     * the result dto to a specific type in extractResultObject and would fail with
     * ClassCastException on a mismatch.
     */
    public abstract BaseHttpAsyncTask prepareLoadingAsyncTask(Context context);

    /**
     * Takes PhotoBasicInfoEntity items rather than T. The default adds nothing to the intent.
     */
    @SuppressWarnings("unused")
    public void addInfoToMoveIntent(Intent i, List<PhotoBasicInfoEntity> datas) {}

    /**
     * 画像一覧HTTPリクエストのレスポンスを変換する
     *
     *
     * @param result Http Response
     * @param activity PhotoListActivity
     * @return Object[loading画像一覧, isLastFlag]
     */
    public abstract Object[] extractResultObject(HttpResultContainer<BaseHttpResultDto> result, PhotoListActivity activity);

    /**
     * Both shown subclasses return a PhotoListGridAdapter, whose last item feeds the page anchor
     * in prepareRequestParam.
     */
    public abstract PhotoGridAdapter<T> prepareRecyclerAdapter(Activity activity);
}
