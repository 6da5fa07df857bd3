/*
 * Lets the user pick a filter for a photo in the current post session and then moves on to the
 * share screen. open packs the photo processor and optional tagging info into a bundle, which
 * onCreate reads back before drawing the session's bitmap. Each EffectMode value labels one
 * button; thumbnails are rendered in the background a little later, and tapping a button renders a
 * full preview and records it as currentEffect. The share button opens ShareViewActivity with
 * request code 998 and this screen finishes when the result reports "photo_uploaded". If there is
 * no current post session, the activity finishes at once.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.internal.post.ShareViewActivity;
import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.PhotoFilter;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.PhotoProcessor;
import com.calnelin.roomclip.utils.PostSession;
import com.calnelin.roomclip.utils.img_filter.EffectUtil;
import com.calnelin.roomclip.utils.img_filter.ToneCurveParamManager;
import com.calnelin.roomclip.views.MyRoomRoofView;

/**
 * Handles its own share-button clicks through onClick; other buttons use anonymous listeners.
 */
public class EditViewActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "EditViewActivity";
    private ImageView photoImage;
    private ShareViewActivity.TaggingInfo taggingInfo;
    private PhotoProcessor source;
    /**
     * Updated only after a preview finishes rendering, so sharing always uses the filter the user
     * last saw applied.
     */
    private EffectMode currentEffect = EffectMode.ORIGINAL;
    private PostSession session;

    /**
     * The bundle keys "source" and "tagging_info" must match the extras read in onCreate;
     * taggingInfo may be null.
     */
    public static OpenAction open(PhotoProcessor photo, @Nullable ShareViewActivity.TaggingInfo taggingInfo, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("source", photo);
        bundle.putSerializable("tagging_info", taggingInfo);
        return OpenAction.Companion.of(EditViewActivity.class, bundle, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_view);

        PageActionTracker tracker = new PageActionTracker(this.getPageTypes().mainPage());

        try {
            // Without a current session no bitmap can be looked up, so the activity finishes
            // before any view is set up.
            session = LocalServices.get(this).getPostSessionManager().currentSession();
        } catch (PostSession.SessionNotFoundException e) {
            finish();
            return;
        }

        taggingInfo = (ShareViewActivity.TaggingInfo) getIntent().getSerializableExtra("tagging_info");
        source = getIntent().getParcelableExtra("source");
        // The session supplies the bitmap for this processor; the same session renders every
        // filtered version later.
        Bitmap bitmap = session.get(source);
        photoImage = (ImageView) findViewById(R.id.photoImageView);
        photoImage.setImageBitmap(bitmap);

        Button okButton = (Button) findViewById(R.id.shareButton);
        // The tracker wraps this activity as the click listener, so the tap is both tracked and
        // routed to onClick.
        okButton.setOnClickListener(tracker.useButton.onClick(this));

        findViewById(R.id.retakeButton).setOnClickListener(tracker.retakeButton.onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations makes going back for a retake switch with no
                // transition.
                overridePendingTransition(0, 0);
            }
        }));

        ((MyRoomRoofView)findViewById(R.id.myRoomRoofView)).setOnCancelButtonClickListener(new MyRoomRoofView.OnCancelButtonClickListener() {
            @Override
            public void onCancelButtonClick(View btnCancel) {
                // Returns the result code 65501 to the caller before finishing.
                setResult(65501);
                finish();
            }
        });

        initEffectButtons(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the main image and every button thumbnail so the views no longer hold their
        // bitmaps after destruction.
        if (photoImage != null) {
            photoImage.setImageDrawable(null);
        }
        for (EffectMode effectMode : EffectMode.values()) {
            View view = findViewById(effectMode.getButtonId());
            ImageView buttonImage = (ImageView) view.findViewById(R.id.buttonImage);
            buttonImage.setImageDrawable(null);
        }
    }

    private void initEffectButtons(final Bitmap bitmap) {
        for (final EffectMode effectMode : EffectMode.values()) {
            View view = findViewById(effectMode.getButtonId());
            ((TextView) view.findViewById(R.id.text)).setText(effectMode.filterName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    affectBitmap(effectMode);
                }
            });
        }

        // ボタンのbitmap設定
        Handler handler = new Handler();
        // Labels and listeners are set at once, but thumbnails start 100 ms later through a
        // main-thread Handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadButtonsBitmap(bitmap);
            }
        }, 100);
    }

    private void loadButtonsBitmap(final Bitmap bitmap) {
        for (final EffectMode effectMode : EffectMode.values()) {
            final View view = findViewById(effectMode.getButtonId());
            ImageView buttonImage = (ImageView) view.findViewById(R.id.buttonImage);
            // Starts one AsyncTask per mode, nine in all; each swaps its own spinner for its
            // thumbnail when done, in completion order.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return setBitmapForButton(buttonImage, effectMode.getEffectType(), bitmap);
                }

                @Override
                protected void onPostExecute(Bitmap button) {
                    buttonImage.setImageBitmap(button);
                    buttonImage.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.button_progress).setVisibility(View.GONE);
                }
            }.execute();
        }
    }

    /**
     * Scales the source to a square 60 dp on each side. ORIGINAL has a null effect type and gets
     * the plain scaled copy; any other mode gets a copy with its tone effect applied, after which
     * the scaled intermediate is recycled so only the result is kept.
     */
    private static Bitmap setBitmapForButton(ImageView buttonImage, Integer effectType, Bitmap bitmap) {
        int width = (int) (UnitUtils.convertDpToPx(60F, buttonImage.getContext()));
        int height = width;
        Bitmap btmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (effectType == null) {
            return btmp;
        } else {
            Bitmap imgEffect = Bitmap.createBitmap(btmp);
            EffectUtil.applyEffectTo(btmp, imgEffect, effectType);
            btmp.recycle();
            return imgEffect;
        }
    }

    private void affectBitmap(final EffectMode effectMode) {
        final View progressBar = findViewById(R.id.compressProgress);
        progressBar.setVisibility(View.VISIBLE);
        // Taps that come quickly start tasks that run at the same time; whichever finishes last
        // sets both the preview and currentEffect.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return session.get(source.effect(effectMode));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                progressBar.setVisibility(View.GONE);
                photoImage.setImageBitmap(bitmap);
                currentEffect = effectMode;
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 998 is the request code that onClick uses for the share screen; only an OK result with
        // text "photo_uploaded" closes this screen.
        if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
            // 投稿画面からの戻り
            Bundle extra = data.getExtras();
            if (extra != null) {
                String bundleString = extra.getString("text");
                if ("photo_uploaded".equals(bundleString)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.shareButton) {
            GAUtils.sendPhotoPostingViewAppeared(this);
            // Passes the processor with the effect applied together with the chosen mode, so the
            // share screen gets both the image and the filter identity.
            ShareViewActivity.Companion.open(source.effect(currentEffect), taggingInfo, currentEffect, 998)
                    .execute(this);
        }
    }

    @Override
    protected String getGaTrackName() {
		return "PhotoEditingView";
	}

    public static class PageActionTracker extends AbstractActionTracker {
        public final ViewTracker useButton = view("use_button");
        public final ViewTracker retakeButton = view("retake_button");

        public PageActionTracker(Delegate tracker) {
            super("PhotoEditingView", tracker);
        }
    }

    public static final String FILTER_NAME_KEY = "34vxbylhS@FgV;6ua";

    /**
     * Each mode ties a tone-curve type, a button id and a PhotoFilter together; the button label
     * is the filter kind's name, and declaration order sets the order of the thumbnail tasks.
     */
    public enum EffectMode {
        ORIGINAL(null, R.id.button1, PhotoFilter.normal()),
        RISE_EDIT(ToneCurveParamManager.TYPE_RISE_EDIT, R.id.button2, PhotoFilter.cafe()),
        HUDSON_EDIT(ToneCurveParamManager.TYPE_HUDSON_EDIT, R.id.button3, PhotoFilter.factory()),
        VALENCIA_EDIT(ToneCurveParamManager.TYPE_VALENCIA_EDIT, R.id.button4, PhotoFilter.library()),
        HEFE_EDIT(ToneCurveParamManager.TYPE_HEFE_EDIT, R.id.button5, PhotoFilter.museum()),
        LOFI(ToneCurveParamManager.TYPE_LOFI, R.id.button6, PhotoFilter.theater()),
        DELICIOUS(ToneCurveParamManager.TYPE_DELICIOUS, R.id.button7, PhotoFilter.bakery()),
        TOKYO(ToneCurveParamManager.TYPE_TOKYO, R.id.button8, PhotoFilter.airport()),
        COME3(ToneCurveParamManager.TYPE_COME3, R.id.button9, PhotoFilter.salon());

        private int buttonId;
        public String filterName;
        public Integer effectType;
        public final PhotoFilter filter;

        EffectMode(Integer effectType, int buttonId, PhotoFilter filter) {
            this.effectType = effectType;
            this.buttonId = buttonId;
            this.filter = filter;
            this.filterName = filter.kind.name;
        }

        public int getButtonId() {
            return buttonId;
        }

        public Integer getEffectType() {
            return effectType;
        }

        /**
         * Reverse lookup from a filter name: null or an unknown name gives null, and the first
         * mode in declaration order whose name matches wins.
         */
        public static PhotoFilter toPhotoFilter(String filterName) {
            if (filterName == null) return null;
            for (EffectMode mode : EffectMode.values()) {
                if (mode.filterName.equals(filterName)) return mode.filter;
            }
            return null;
        }
    }

}
