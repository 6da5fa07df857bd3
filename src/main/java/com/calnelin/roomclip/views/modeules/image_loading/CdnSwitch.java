/*
 * Loads an image URL into an ImageLoadingView and falls back to other URLs when loading fails.
 * With no default CDN URL, it loads an S3 URL built from the asset id and width. Otherwise it
 * loads the default URL, and a listener handles a failed load. If the memory-cache flag is set,
 * the listener reports the failure, asks for GC after 1500 ms and retries the sub URL after 5000
 * ms; if not, it switches to the S3 URL.
 */
package com.calnelin.roomclip.views.modeules.image_loading;

import android.os.Handler;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

public class CdnSwitch {

    /**
     * This short form passes no sub URL and sets the memory-cache and retry flags to false, so a
     * failure on the default URL goes straight to the S3 URL.
     */
    public static void setImage(ImageLoadingView _view, final String _photoAssetId, final String _cdnDefaultUrl, final Integer _imageWidth, final boolean _setGiveUpFlag) {
        setImage(_view, _photoAssetId, _cdnDefaultUrl, _imageWidth, _setGiveUpFlag, null, false, false);
    }

    public static void setImage(ImageLoadingView _view, final String _photoAssetId, final String _cdnDefaultUrl, final Integer _imageWidth, final boolean _setGiveUpFlag, final String _cdnSubUrl, final boolean _setMemoryCacheKey, final boolean _isRetry) {
        // A null default URL selects the S3 path, and the sub URL and both flags are then ignored.
        if (_cdnDefaultUrl == null) {
            setImageAmazonCDN(_view, _photoAssetId, _imageWidth, _setGiveUpFlag);
        } else {
            setImageSakuraCDN(_view, _photoAssetId, _cdnDefaultUrl, _imageWidth, _setGiveUpFlag, _cdnSubUrl, _setMemoryCacheKey, _isRetry);
        }
    }


    private static void setImageAmazonCDN(final ImageLoadingView _view, final String _photoAssetId, final Integer _imageWidth, final boolean _setGiveUpFlag) {
        // S3 CDN URL
        final String _url = getAmazonCdnUrl(_photoAssetId, _imageWidth);

        _view.setOnImageShowedListener(new ImageLoadingView.OnImageShowedListener() {
            @Override
            public void onImageShowed(ImageLoadingView _view,boolean _didSuccess) {
                // The give-up flag is set only on a failed load, and only when the caller asked
                // for it; a successful load leaves the view as it is.
                if (!(_didSuccess) && (_setGiveUpFlag)) {
                    _view.setGiveUpFlag(_setGiveUpFlag);
                }
            }
        });

        _view.setImageUrl(_url);
    }

    public static String getAmazonCdnUrl(String _photoAssetId, Integer _imageWidth) {
        // The width must be non-null because intValue() is called on it. For example, asset id
        // "abc" with width 300 gives ".../sample-bucket/img_300/abc".
        return String.format("%s/%s/%s", "https://s3-ap-northeast-1.amazonaws.com/sample-bucket", String.format("img_%d", _imageWidth.intValue()), _photoAssetId);
    }

    private static void setImageSakuraCDN(final ImageLoadingView _view, final String _photoAssetId, final String _cdnDefaultUrl, final Integer _imageWidth, final boolean _setGiveUpFlag, final String _cdnSubUrl, final boolean _setMemoryCacheKey, final boolean _isRetry) {
        _view.setImageUrl(_cdnDefaultUrl);

        _view.setOnImageShowedListener(new ImageLoadingView.OnImageShowedListener() {
            @Override
            public void onImageShowed(final ImageLoadingView _view, boolean _didSuccess) {
                if (!(_didSuccess)) {
                    if (_setMemoryCacheKey) {
                            // アイドルのCDNと切り替え
                            BroadCastUtils.sendCauseOutOfMemoryErrorBroadcasr(_view.getContext());
                            GAUtils.sendOutOfMemoryCausedEvent(_view.getContext(), _cdnDefaultUrl, _isRetry);

                            // SakuraCDN以外のURLへ移行
                            final Handler errorHandler = new Handler();
                            errorHandler.postDelayed(new Runnable() {
                                public void run() {
                                    // The retry passes the memory-cache flag as false and the
                                    // retry flag as true, so a second failure falls back to the S3
                                    // URL instead of re-entering this branch.
                                    setImageSakuraCDN(_view, _photoAssetId, _cdnSubUrl, _imageWidth, _setGiveUpFlag, null, false, true);
                                }
                            }, 5000L);

                            // 少し待ってからGCを要求
                            final Handler idleHandler = new Handler();
                            // Each Handler is bound to the looper of the thread running the
                            // callback, so GC is requested 1500 ms after the failure, before the
                            // 5000 ms retry runs.
                            idleHandler.postDelayed(new Runnable() {
                                public void run() {
                                    System.gc();
                                }
                            }, 1500L);
                            // Returning here skips the immediate S3 fallback below, because the
                            // delayed retry handles this failure.
                            return;
                    }

                    // AmazonへURL切替
                    setImageAmazonCDN(_view, _photoAssetId, _imageWidth, _setGiveUpFlag);
                }
            }
        });
    }
}
