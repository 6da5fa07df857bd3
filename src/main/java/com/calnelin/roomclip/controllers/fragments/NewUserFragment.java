/*
 * Shows a grid of newly joined users, each paired with one photo, and lets the viewer like or
 * unlike that photo, follow the user, or open the user's room or the photo detail. The list
 * arrives from one request built by prepareHttpRequest and prepareHttpAsyncTask, and
 * onErrorMessageTap reruns that request, routing its result to onSuccessHttp, onFailHttp or
 * onConnectionError. Those three callbacks switch between the progress bar, the grid and the error
 * message, all shared with the base class. A like tap flips the heart at once, sends an add or
 * remove request, and on completion broadcasts the new state. The fragment listens for that
 * broadcast in onLikeToggle, which updates the adapter entry and any visible cell.
 */
package com.calnelin.roomclip.controllers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.AppsFlyerEvent;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.controllers.adapters.view_holders.VisitUserViewHolder;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.LikeAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.LikeRemoveHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.NewVisitUserListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LikeAddHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.LikeRemoveHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.NewVistUserListHttpResultDto;
import com.calnelin.roomclip.models.entities.NewcomerEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.entities.VisitUserEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LikeAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LikeRemoveHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.NewVistUserListHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.ToggleLikedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.FragmentBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.modeules.image_loading.CdnSwitch;

import java.util.ArrayList;
import java.util.List;

public class NewUserFragment extends BaseVisitUserFragment
    implements ToggleLikedBroadcastReceiver.OnLikeToggleListener {

	/**
	 * Hides the spinner and grid and shows the error message, the reverse of the visibility state
	 * that onSuccessHttp sets.
	 */
	@Override
	protected void onConnectionError(List<Exception> e) {

		progressBar.setVisibility(View.GONE);
		errorMessage.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}

	/**
	 * A server-reported failure gets the same screen state as a connection error, so the user sees
	 * no difference between the two.
	 */
	@Override
	protected void onFailHttp(HttpResultContainer<BaseHttpResultDto> resultContainer) {

		progressBar.setVisibility(View.GONE);
		errorMessage.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		// Registers this fragment so that onLikeToggle receives like-state broadcasts, including
		// the ones this fragment sends after its own like requests finish.
		FragmentBroadcastManager.getInstance().registerToggleLikedReceiver(this);

		return v;
	}

	@Override
	protected BaseHttpRequestDto prepareHttpRequest() {

		NewVisitUserListHttpRequestDto requestDto = new NewVisitUserListHttpRequestDto();
		// The only parameter of the list request is the viewer's numeric user id.
		requestDto.setUserId(UserDefault.getUserIdNum(getActivity()));

		return requestDto;

	}

	@Override
	protected BaseHttpAsyncTask prepareHttpAsyncTask() {

		NewVistUserListHttpAsyncTask task = new NewVistUserListHttpAsyncTask(getActivity());
		task.setToShowDialogUnderMaintainance(true);

		return task;
	}

	@Override
	protected void onSuccessHttp(HttpResultContainer<BaseHttpResultDto> resultContainer) {

		// The cast assumes the result came from the NewVistUserListHttpAsyncTask built in
		// prepareHttpAsyncTask; a result of another type would throw ClassCastException here.
		@SuppressWarnings("unchecked")
		NewVistUserListHttpResultDto responseResult = (NewVistUserListHttpResultDto) resultContainer.getResultDto();

		List<NewcomerEntity> visitUserList = responseResult.getVisitUserList();
		List<VisitUserEntity> visitUserListWrapped = covertEntityType(visitUserList);

		// Entries are appended and the adapter is not cleared here, so a reload must clear it
		// first, as onErrorMessageTap does.
		for (VisitUserEntity entity : visitUserListWrapped) {
			// add each VisitUser entity to the adapter
			adapter.add(entity);
		}

		progressBar.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
		errorMessage.setVisibility(View.GONE);

	}

	/**
	 * Maps each newcomer to a VisitUserEntity whose photo list holds exactly one entry, keeping
	 * the input order; an empty input gives an empty list.
	 */
	private List<VisitUserEntity> covertEntityType(List<NewcomerEntity> visitUserList) {

		List<VisitUserEntity> visitUserEntityList = new ArrayList<VisitUserEntity>();

		for (NewcomerEntity visitUser : visitUserList) {

			VisitUserEntity visitUserEntity = new VisitUserEntity();
			visitUserEntity.setUserId(visitUser.getUserId());
			visitUserEntity.setFollowState(visitUser.getHasFolloewd());
			visitUserEntity.setUserImageFileName(visitUser.getUserPhotoImageName());
			visitUserEntity.setUserName(visitUser.getUserName());
			boolean hasLiked;
			// Only the value 1 counts as liked; 0 or any other number gives false.
			if (visitUser.getHasLiked() == 1) {
				hasLiked = true;
			} else {
				hasLiked = false;
			}
			visitUserEntity.setHasLikedPhoto(hasLiked);

			List<PhotoBasicInfoEntity> photoBasicInfoEntityList = new ArrayList<PhotoBasicInfoEntity>();
			PhotoBasicInfoEntity photoBasicInfoEntity = new PhotoBasicInfoEntity();
			photoBasicInfoEntity.setPhotoFileName(visitUser.getPhotoFileName());
			photoBasicInfoEntity.setPhotoId(visitUser.getPhotoId());
			photoBasicInfoEntity.setImg180(visitUser.getImg180());
			photoBasicInfoEntity.setImg320(visitUser.getImg320());
			// Each user gets a single photo, and later code reads it with get(0) relying on this.
			photoBasicInfoEntityList.add(photoBasicInfoEntity);

			visitUserEntity.setPhotoList(photoBasicInfoEntityList);
			visitUserEntityList.add(visitUserEntity);
		}

		return visitUserEntityList;
	}

	// Called by the like button inside this fragment when like button tap occured
	protected void togglePhotoLikeState(final ImageView likeButton, final VisitUserEntity userEntity) {
		// The button is flipped before the request is sent, but userEntity's own like flag is not
		// changed here; it changes only when the broadcast reaches onLikeToggle. For example, with
		// hasLikedPhoto true the heart turns to list_heart at once and a remove request is sent.
		final Context context = getActivity();
		// Callers reach this only after checking that the photo list is non-empty and the photo id
		// is non-null.
		final PhotoBasicInfoEntity photoInfo = userEntity.getPhotoList().get(0);
		final boolean hasLikedPhoto = userEntity.hasLikedPhoto(); // indicates current state of the LikeButton
		setLikeButtonState(likeButton, !hasLikedPhoto);

		// async task -->
		BaseHttpAsyncTask.ConnectionErrorHandler connectionErrorHandler =  new BaseHttpAsyncTask.ConnectionErrorHandler() {

			@Override
			public void onError(List<Exception> errors) {
				Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
				setLikeButtonState(likeButton, hasLikedPhoto);
			}
		};

		Integer userId = UserDefault.getUserIdNum(context);

		// GA
		GAUtils.sendClickedLike(context, "NewUser", !hasLikedPhoto);
		// 直前のlikeボタンの状態をもとに like-add/delete api を実行します.
		if (hasLikedPhoto) {

			// The remove branch broadcasts false whatever the response says, so the list always
			// ends up showing the photo as unliked.
			LikeRemoveHttpAsyncTask task = new LikeRemoveHttpAsyncTask(context);
			task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LikeRemoveHttpResultDto>() {

				@Override
				public void onFinish(HttpResultContainer<LikeRemoveHttpResultDto> resultContainer) {
					// discard response

					BroadCastUtils.sendLikeToggledBroadCast(userEntity.getPhotoList().get(0).getPhotoId(), false, context);
				}
			});
			task.setConnectionErrorHandler(connectionErrorHandler);

			LikeRemoveHttpRequestDto requestDto = new LikeRemoveHttpRequestDto();
			requestDto.setUserId(userId);
			requestDto.setPhotoId(photoInfo.getPhotoId());
			// The request token is derived from the same photo id and user id that the request
			// carries.
			requestDto.setToken(ApiTokenUtils.createLikeDeleteToken(photoInfo.getPhotoId(), userId).encode(context));

			task.executeAA(requestDto);

		} else {

			// AppsFlyer
			AppsFlyerEvent.INSTANCE.postLike(getActivity().getApplication());

			// The add branch, unlike the remove branch, checks the response before it broadcasts.
			LikeAddHttpAsyncTask task = new LikeAddHttpAsyncTask(context);
			task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LikeAddHttpResultDto>() {

				@Override
				public void onFinish(HttpResultContainer<LikeAddHttpResultDto> resultContainer) {

					// On success, broadcasting true makes onLikeToggle store the liked flag in the
					// adapter entry.
					if (resultContainer.getResultDto().isSucceeded()) {

						BroadCastUtils.sendLikeToggledBroadCast(userEntity.getPhotoList().get(0).getPhotoId(), true, context);

					} else {

						// A duplicate-data error means the like already exists on the server, so
						// it is treated as a success.
						if ("Data duplicate.".equals(resultContainer.getResultDto().getError().getMessage())) {

							// Already liked on the server. Toggle state anyway
							BroadCastUtils.sendLikeToggledBroadCast(userEntity.getPhotoList().get(0).getPhotoId(), true, context);

						} else {
							// Any other error only reverts the heart; no broadcast is sent, so the
							// entity keeps its old flag.
							setLikeButtonState(likeButton, hasLikedPhoto);
						}
					}
				}

			});
			task.setConnectionErrorHandler(connectionErrorHandler);

			LikeAddHttpRequestDto requestDto = new LikeAddHttpRequestDto();
			requestDto.setUserId(userId);
			requestDto.setPhotoId(photoInfo.getPhotoId());
			requestDto.setToken(ApiTokenUtils.createLikeAddToken(photoInfo.getPhotoId(), userId).encode(context));

			task.executeAA(requestDto);
		}
		// ------ <async task
	}

	@Override
	protected void onErrorMessageTap() {

		// Cleared first because onSuccessHttp appends to whatever the adapter already holds.
		adapter.clear();

		BaseHttpAsyncTask asyncTask = prepareHttpAsyncTask();
		BaseHttpRequestDto requestDto  = prepareHttpRequest();
		// isSucceeded decides between the success and failure handlers; connection errors go
		// through the separate handler below.
		asyncTask.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<BaseHttpResultDto>() {

			@Override
			public void onFinish(HttpResultContainer<BaseHttpResultDto> resultContainer) {

				if (resultContainer.getResultDto().isSucceeded()) {

					onSuccessHttp(resultContainer);

				} else {

					onFailHttp(resultContainer);
				}
			}
		});

		asyncTask.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {

			@Override
			public void onError(List<Exception> errors) {

				onConnectionError(errors);
			}
		});

		asyncTask.executeAA(requestDto);
	}

	@Override
	public void onLikeToggle(int photoId, boolean hasLikedPhoto) {

		// -1 means the photo is not in this list or the lookup failed; broadcasts for photos
		// elsewhere are ignored.
		int position = getPosition(photoId);
		if (position == -1) {
			return;
		}

		// The data is updated before any view work, so a cell bound later shows the new state even
		// when no holder is on screen now.
		adapter.getItem(position).setHasLikedPhoto(hasLikedPhoto);

		int headViewCount = 0;
		// No child at index 0 means the grid has not been laid out yet; the data is already
		// updated, so only the view refresh is skipped.
		if (gridView.getChildAt(headViewCount) == null) {
			// head view がまだレイアウトされていない状態
			return;
		}

		// The holder is null when that position has no cell on screen; the next bind reads the
		// updated entity instead.
		VisitUserViewHolder holder = (VisitUserViewHolder) gridView.findViewHolderForPosition(position);
		if (holder != null) {
			setLikeButtonState(holder.photoLikeButton, hasLikedPhoto);
		}
	}

	private void setLikeButtonState(ImageView likeButton, boolean isLikeOn) {
		// Pink heart for liked, list heart for not liked; every like-button redraw in this
		// fragment goes through here.
		likeButton.setImageResource(isLikeOn ? R.drawable.heart_pink_2x : R.drawable.list_heart);
	}

	/**
	 * Linear scan returning the first position whose first photo has the given id. A null user,
	 * null or empty photo list, or null photo id (unboxed for the == test) throws, and the catch
	 * reports the cause.
	 */
	private int getPosition(int photoId) {
		final int len = adapter.getItemCount();
		for (int i = 0; i < len; i++) {
			final VisitUserEntity user = adapter.getItem(i);
			try {
				if (user.getPhotoList().get(0).getPhotoId() == photoId) {
					return i;
				}
			} catch (Throwable e) {
				if (user == null) {
					GAUtils.sendWarningMessage(getActivity(), getClass(), "getPosition() error: user is null");
					// A null user stops the scan with -1, while the other failures fall through
					// and the scan continues with the next item.
					return -1;
				} else {
					List<PhotoBasicInfoEntity> photoList = user.getPhotoList();
					if (photoList == null) {
						GAUtils.sendWarningMessage(getActivity(), getClass(), "getPosition() error: photoList is null");
					} else {
						if (photoList.get(0).getPhotoId() == null) {
							GAUtils.sendWarningMessage(getActivity(), getClass(), "getPosition() error: photoId is null");
						} else {
							// Fallback report that carries the exception's own message.
							GAUtils.sendWarningMessage(getActivity(), getClass(), "getPosition() error: " + e.getMessage());
						}
					}
				}
			}
		}
		return -1;
	}

	@Override
	protected void adapterEntotyToCellView(final VisitUserViewHolder vh, final int position, final VisitUserEntity userEntity) {

		// ユーザ画像本体
		String userImageFileName = userEntity.getUserImageFileName();
		String userName = userEntity.getUserName();
		final Integer userId = userEntity.getUserId();

		// A null or empty file name shows the bundled profile placeholder instead.
		if(!TextUtils.isEmpty(userImageFileName)) {
			vh.userImage.setImage(ImageLoader.Companion.requestOfUserImage(userImageFileName, requireActivity()));
		} else {
			vh.userImage.setBlankImageResourse(R.drawable.profileimage80, 0);
		}

		// Both the avatar and the name open the same user's room.
		vh.userImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				EventUtils.moveToUserMyRoom(userId, getActivity());
			}
		});

		vh.userNameText.setText(userName);
		vh.userNameText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				EventUtils.moveToUserMyRoom(userId, getActivity());
			}
		});

		// like button
		final List<PhotoBasicInfoEntity> photoList = userEntity.getPhotoList();
		// A user without photos gets an invisible, not gone, photo and like button, so the cell
		// keeps its size.
		if (photoList != null && photoList.size() != 0) {

			vh.photoLikeButton.setVisibility(View.VISIBLE);

			final boolean hasLikedPhoto = userEntity.hasLikedPhoto();
			final PhotoBasicInfoEntity photoInfo = photoList.get(0);

			setLikeButtonState(vh.photoLikeButton, hasLikedPhoto);

			vh.photoLikeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// When the provisional-user dialog is shown, the tap is dropped and no like is
					// sent.
					if (ProvisionalUserDialogs.like().showDialogIfNeeded(getActivity())) { return; }

					Integer photoId = photoInfo.getPhotoId();

					if (photoId != null) {

						// The last argument is true when followState is not 1.
						GAUtils.sendNewcomerPhotoLikeClicked(getActivity(), userId, photoInfo.getPhotoId(), userEntity.getFollowState() != 1);

						// The tapped view itself is passed in as the button to redraw.
						togglePhotoLikeState((ImageView) v, userEntity);

					} else {

						Toast.makeText(getActivity(), "Sorry, this photo is unavailable...", Toast.LENGTH_SHORT).show();
					}
				}
			});

			// photo image
			vh.mainImageContainer.setHeightRatio(1.0F);
			String photoFileName = photoInfo.getPhotoFileName();
			String img320 = photoInfo.getImg320();
			// Loads the photo from its file name and the img320 value, passing 320 as a size.
			CdnSwitch.setImage(vh.photoImage, photoFileName, img320, 320, false);
			vh.photoImage.setVisibility(View.VISIBLE);
			vh.photoImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The photo id is read again at tap time, and a null id gives a toast instead
					// of navigation.
					if (photoInfo.getPhotoId() != null) {

						EventUtils.moveToSinglePhotoDetail(photoInfo.getPhotoId(), getActivity());

					} else {

						Toast.makeText(getActivity(), "Sorry, this photo is unavailable...", Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			vh.photoImage.setVisibility(View.INVISIBLE);
			vh.photoLikeButton.setVisibility(View.INVISIBLE);
		}

		// Sub-images are always hidden because each newcomer carries only one photo.
		vh.subImageContainer.setVisibility(View.GONE);

		// follow button
		int followState = userEntity.getFollowState();
		// The follow button is drawn from the int follow state, and the tap hands the button view
		// and entity to toggleFollowState.
		setFollowedButtonView(vh.followButton, followState);
		vh.followButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				toggleFollowState((LinearLayout) v, userEntity);
			}
		});
	}

}
