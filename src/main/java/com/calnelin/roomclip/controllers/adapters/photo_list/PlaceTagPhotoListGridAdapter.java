/*
 * Grid adapter for a place tag's photos that marks one cover photo and lets edit mode change it.
 * The first bound row whose photo id equals the covered id seeds selectedItemPosition. After that
 * the selection lives only in that field, and every bind reads it. In edit mode, a tap on an
 * unselected photo sends a covered-photo PUT and rebinds the old and new rows, which moves the
 * mask and circle check. Outside edit mode the selected photo shows a frame and check, and any tap
 * opens photo detail.
 */
package com.calnelin.roomclip.controllers.adapters.photo_list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.controllers.adapters.view_holders.PhotoListImageViewHolder;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.controllers.adapters.view_holders.PlacePhotoListImageViewHolder;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.MyRoomCoveredPhotoPutHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.MyRoomCoveredPhotoPutHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.MyRoomCoveredPhotoPutHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.util.ArrayList;
import java.util.List;

public class PlaceTagPhotoListGridAdapter extends PhotoGridAdapter<PhotoBasicInfoEntity> {
    private static final String TAG = PlaceTagPhotoListGridAdapter.class.getSimpleName();
    /**
     * True until the covered photo has been bound once; after that the covered id is no longer
     * compared.
     */
    private boolean isInitial = true;
    private Integer mCoveredPhotoId;
    private Integer mTagId;
    /**
     * Adapter position of the selected photo; null until the covered photo is bound or a photo is
     * tapped in edit mode.
     */
    private Integer selectedItemPosition;

    /**
     * coveredPhotoId is unboxed on each bind while isInitial is true, so it must be non-null until
     * the covered photo is seen.
     */
    public PlaceTagPhotoListGridAdapter(Context context, Integer coveredPhotoId, Integer tagId) {
        super(context);
        mCoveredPhotoId = coveredPhotoId;
        mTagId = tagId;
    }

    @Override
    public PhotoListImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is the footer
        if (viewType == 1) {
            return new PlacePhotoListImageViewHolder(footerView, viewType);
        } else {
            View v = mInflater.inflate(R.layout.place_photo_grid_list_layout, null);
            PlacePhotoListImageViewHolder vh = new PlacePhotoListImageViewHolder(v, viewType);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(final PhotoListImageViewHolder placeHolder, int position) {
        // onCreateViewHolder only returns PlacePhotoListImageViewHolder, so this check keeps the
        // cast below from failing.
        if (!(placeHolder instanceof PlacePhotoListImageViewHolder)) {
            return;
        }

        if (isFooter(position)) {
            return;
        }

        final PlacePhotoListImageViewHolder holder = (PlacePhotoListImageViewHolder) placeHolder;

        final PhotoBasicInfoEntity item = getItem(position);

        // Example: with the covered photo at row 3, the first bind of row 3 stores 3 and clears
        // isInitial. From then on a row is selected only when its position equals the stored
        // value.
        if (isInitial && item.getPhotoId().intValue() == mCoveredPhotoId.intValue()) {
            selectedItemPosition = holder.getAdapterPosition();
            holder.itemView.setSelected(true);
            isInitial = false;
        } else if (selectedItemPosition != null && selectedItemPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        // Both overlays are reset on every bind so a recycled holder starts clean; only the
        // branches below turn them back on.
        holder.placePhotoMasking.setVisibility(View.GONE);
        holder.placePhotoGridImageFrame.setVisibility(View.GONE);

        if (mIsEditMode) {
            holder.placePhotoCheck.setVisibility(View.GONE);

            if (holder.itemView.isSelected()) {
                holder.placePhotoMasking.setVisibility(View.VISIBLE);
                holder.placePhotoCircleCheck.setVisibility(View.VISIBLE);
                // The selected photo takes no taps in edit mode, so tapping the current cover
                // sends no request.
                holder.placePhotoImage.setOnClickListener(null);
            } else {
                holder.placePhotoCircleCheck.setVisibility(View.GONE);
                holder.placePhotoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder that is being removed reports NO_POSITION, and the tap is then
                        // ignored.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        coverPhotoChangeTaskLaunch(holder.getAdapterPosition());

                        // Example: cover at row 2, tap row 5. Row 2 is notified, the field becomes
                        // 5, and row 5 is notified. When both rows rebind, row 2 loses its mask
                        // and row 5 gains it and drops its listener.
                        if (selectedItemPosition != null) {
                            notifyItemChanged(selectedItemPosition);
                        }
                        selectedItemPosition = holder.getAdapterPosition();
                        notifyItemChanged(selectedItemPosition);
                    }
                });
            }
        } else {
            holder.placePhotoCircleCheck.setVisibility(View.GONE);

            if (holder.itemView.isSelected()) {
                holder.placePhotoGridImageFrame.setVisibility(View.VISIBLE);
                holder.placePhotoCheck.setVisibility(View.VISIBLE);
            } else {
                holder.placePhotoCheck.setVisibility(View.GONE);
            }

            // Outside edit mode every photo, selected or not, opens its detail page.
            holder.placePhotoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    photoDetailPageLaunch(holder.getAdapterPosition());
                }
            });
        }

        String imgUrl = item.getPhotoFileName();
        String thumbUrl = item.getImg320();
        CdnSwitch.setImage(holder.placePhotoImage, imgUrl, thumbUrl, 320, false);
    }

    /**
     * Left empty; this adapter does its binding in its own onBindViewHolder.
     */
    @Override
    public void onBindVh(PhotoListImageViewHolder vh, int position) {
    }

    /**
     * Left empty; taps are wired on each holder in onBindViewHolder instead.
     */
    @Override
    protected void onImageClick(int position) {
    }

    private void photoDetailPageLaunch(int position) {
        // Opening needs an Activity; with any other context the tap does nothing.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            PhotoDetailOpenAction.INSTANCE
                    .single(new PhotoId(getItem(position).getPhotoId()))
                    .execute(act);
        }
    }

    private void coverPhotoChangeTaskLaunch(int position) {
        MyRoomCoveredPhotoPutHttpAsyncTask task = new MyRoomCoveredPhotoPutHttpAsyncTask(context);

        MyRoomCoveredPhotoPutHttpRequestDto dto = new MyRoomCoveredPhotoPutHttpRequestDto();
        // The stored user id is parsed as an int; a non-numeric value throws NumberFormatException
        // before any request is built.
        Integer userId = Integer.parseInt(UserDefault.getUserId(context));
        Integer photoId = getItem(position).getPhotoId();
        dto.setUserId(userId);
        dto.setPhotoId(photoId);
        dto.setTagId(mTagId);
        dto.setCovered(1);
        // The token is built from the same user, photo and tag ids that are set on the body.
        dto.setToken(ApiTokenUtils.createMyRoomCoveredPhotoPutToken(userId, photoId, mTagId).encode(context));

        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<MyRoomCoveredPhotoPutHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<MyRoomCoveredPhotoPutHttpResultDto> container) {
                // The broadcast goes out without reading the container, so receivers are told of a
                // change whatever result the task hands over.
                BroadCastUtils.sendPlacePhotoCoveredChangedBroadcast(context);
            }
        });

        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exList) {
            }
        });

        task.executeAA(dto);
    }

    /**
     * Collects photo ids in mDataList order; duplicates are kept, and an empty list gives an empty
     * result.
     */
    private ArrayList<Integer> createPhotoIdList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (PhotoBasicInfoEntity entity : mDataList) {
            list.add(entity.getPhotoId());
        }
        return list;
    }

}
