/*
 * Full-screen overlay inflated through data binding that can show a caller-supplied drawable. Its
 * close click runs the optional OnCloseListener and then sets the view to GONE, leaving it
 * attached to its parent.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.databinding.FullScreenGuidanceViewBinding;

public class FullScreenGuidanceView extends FrameLayout {

    public interface OnCloseListener{
        void onClose();
    }

    public FullScreenGuidanceView(Context context, @DrawableRes int contentResourseId, OnCloseListener onCloseListener) {
        super(context);
        init(context, contentResourseId, onCloseListener);
    }

    public FullScreenGuidanceView(Context context) {
        super(context);
        init(context, -1, null);
    }

    public FullScreenGuidanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, -1, null);
    }

    public FullScreenGuidanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, -1, null);
    }

    private void init(Context context, @DrawableRes int contentResourseId, OnCloseListener onCloseListener) {
        FullScreenGuidanceViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.full_screen_guidance_view, this, true);
        // -1 marks "no image", which every constructor except the first uses, so the layout's own
        // image content is left as is.
        if(contentResourseId != -1){
            binding.image.setImageResource(contentResourseId);
        }
        // The listener runs before the view hides itself, and a null listener just hides it.
        binding.setOnClickClose(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCloseListener != null){
                    onCloseListener.onClose();
                }
                setVisibility(View.GONE);
            }
        });
    }
}
