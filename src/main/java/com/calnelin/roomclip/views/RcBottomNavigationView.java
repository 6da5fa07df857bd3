/*
 * Shows a bottom tab bar inflated through data binding, with Home, News and MyPage tabs
 * highlighted one at a time plus a camera action. A tab click highlights that tab, sends an
 * analytics event and forwards to the registered listener. A camera click sends its event and
 * forwards without changing the highlight. The listener must be set before any click reaches these
 * handlers. setNewsScore shows or hides a compact count badge on the News tab.
 */
package com.calnelin.roomclip.views;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.databinding.RcBottomNavigationBinding;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.utils.GASendEvent;

public class RcBottomNavigationView extends FrameLayout {
    public enum BottomNavigationId {
        Home,
        News,
        MyPage,
        Post
    }

    private RcBottomNavigationBinding binding;
    private OnBottomNavigationClickListener listener;
    private Context context;

    public RcBottomNavigationView(Context context) {
        this(context, null);
    }

    public RcBottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RcBottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is kept for color lookups and analytics calls after construction.
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rc_bottom_navigation, this, true);
        // setButtonStatus also sends analytics, so constructing the view logs a HomeTapped event.
        setButtonStatus(RcBottomNavigationView.BottomNavigationId.Home);

        binding.setOnClickHome(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonStatus(RcBottomNavigationView.BottomNavigationId.Home);
                listener.onClickHome();
            }
        });

        binding.setOnClickNews(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonStatus(RcBottomNavigationView.BottomNavigationId.News);
                listener.onClickNews();
            }
        });

        binding.setOnClickMyPage(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonStatus(RcBottomNavigationView.BottomNavigationId.MyPage);
                listener.onClickMyPage();
            }
        });

        binding.setOnClickCamera(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Post is not passed to setButtonStatus, so the current highlight stays while the
                // PostTapped event is still sent.
                sendGaEvent(RcBottomNavigationView.BottomNavigationId.Post);
                listener.onClickCamera();
            }
        });
    }

    /**
     * Interface that receives the click event of RcBottomNavigationView
     */
    public interface OnBottomNavigationClickListener {
        void onClickHome();
        void onClickNews();
        void onClickMyPage();
        void onClickCamera();
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call sends an analytics event, then highlights exactly one tab. Home and Post both fall
     * into the default case, so calling this with Post highlights Home.
     */
    public void setButtonStatus(BottomNavigationId id) {
        sendGaEvent(id);

        boolean b[] = new boolean[3];
        switch (id) {
            case News:
                b[0] = false;
                b[1] = true;
                b[2] = false;
                break;
            case MyPage:
                b[0] = false;
                b[1] = false;
                b[2] = true;
                break;
            default:
                b[0] = true;
                b[1] = false;
                b[2] = false;
        }

        setButtonColor(binding.homeButton, b[0]);
        setButtonColor(binding.newsButton, b[1]);
        setButtonColor(binding.myPageButton, b[2]);
    }

    private void setButtonColor(Button btn, boolean isActive) {
        // The active tab gets the load_false color and inactive tabs get black_5C5955. The color
        // is applied to both the text and the compound drawables.
        int colorId = isActive ? R.color.load_false : R.color.black_5C5955;

        btn.setTextColor(ContextCompat.getColor(context, colorId));
        DrawableColorConverter.convertCompoundDrawables(context, btn, colorId);
    }

    public void setNewsScore(int score) {
        // Only an exact zero hides the badge. A negative score takes the else branch and shows a
        // visible "0".
        if (score == 0) {
            binding.newsScore.setVisibility(View.GONE);
            binding.newsScore.setNewsScore("0");
        } else {
            binding.newsScore.setVisibility(View.VISIBLE);
            binding.newsScore.setNewsScore(newsScoreToDisplay(score));
        }
    }

    /**
     * Examples: 999 gives "999", 1999 gives "1k" (integer division truncates), 99_999 gives "99k",
     * and anything from 100_000 up is capped at "99k".
     */
    private String newsScoreToDisplay(int score) {
        if (score <= 0) {
            return "0";
        } else if (score < 1_000) {
            return String.valueOf(score);
        } else if (score < 100_000) {
            score /= 1_000;
            return score + "k";
        } else {
            return "99k";
        }
    }

    private void sendGaEvent(RcBottomNavigationView.BottomNavigationId id) {
        String itemName = "";

        switch (id) {
            case Home:
                itemName = "HomeTapped";
                break;
            case News:
                itemName = "NewsTapped";
                break;
            case MyPage:
                itemName = "MyPageTapped";
                break;
            case Post:
                itemName = "PostTapped";
                break;
        }

        // Each tab id is sent as an item name under the BottomNavigation category, with an empty
        // final argument.
        GASendEvent.run(context, "BottomNavigation", itemName, "");
    }
}
