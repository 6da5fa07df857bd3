/*
 * Binds a ConstraintLayout-rooted voice message layout: five ImageButtons, a VoiceProgressView, an
 * ImageView and two TextViews, each kept in a public final field. inflate builds the tree from
 * LayoutRefs.voiceMessage and passes it to bind, which fills every field or throws. Callers
 * therefore never see a holder with a null view and read the controls straight from the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

final public class VoiceMessageBinding2 implements k4.a_2 {
    private final ConstraintLayout root;

    public final ImageButton pauseButton;

    public final ImageButton playButton;

    public final TextView titleText;

    public final TextView durationText;

    public final ImageButton rewindButton;

    public final ImageButton forwardButton;

    public final VoiceProgressView progressView;

    public final ImageView iconView;

    public final ImageButton moreButton;

    private VoiceMessageBinding2(ConstraintLayout root, TextView titleText, ImageButton playButton,
                                 ImageButton pauseButton, ImageButton forwardButton,
                                 ImageButton rewindButton, ImageButton moreButton,
                                 VoiceProgressView progressView, ImageView iconView,
                                 TextView durationText) {
        this.root = root;
        this.titleText = titleText;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.forwardButton = forwardButton;
        this.rewindButton = rewindButton;
        this.moreButton = moreButton;
        this.progressView = progressView;
        this.iconView = iconView;
        this.durationText = durationText;
    }

    /**
     * Nine lookups run in a fixed order: title, play, pause, forward, rewind, more, progress,
     * icon, duration. The icon comes from ViewIdRefs.voiceIcon. A null at any step breaks out with
     * id still holding that step's id. For instance, a layout lacking both moreButton and
     * durationText produces a message naming only moreButton's id.
     */
    public static VoiceMessageBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.titleText;
            TextView titleText = (TextView) k4.b_2.a(rootView, id);
            if (titleText == null) break missingId;

            id = ViewIdRefs.playButton;
            ImageButton playButton = (ImageButton) k4.b_2.a(rootView, id);
            if (playButton == null) break missingId;

            id = ViewIdRefs.pauseButton;
            ImageButton pauseButton = (ImageButton) k4.b_2.a(rootView, id);
            if (pauseButton == null) break missingId;

            id = ViewIdRefs.forwardButton;
            ImageButton forwardButton = (ImageButton) k4.b_2.a(rootView, id);
            if (forwardButton == null) break missingId;

            id = ViewIdRefs.rewindButton;
            ImageButton rewindButton = (ImageButton) k4.b_2.a(rootView, id);
            if (rewindButton == null) break missingId;

            id = ViewIdRefs.moreButton;
            ImageButton moreButton = (ImageButton) k4.b_2.a(rootView, id);
            if (moreButton == null) break missingId;

            id = ViewIdRefs.progressView;
            VoiceProgressView progressView = (VoiceProgressView) k4.b_2.a(rootView, id);
            if (progressView == null) break missingId;

            id = ViewIdRefs.voiceIcon;
            ImageView iconView = (ImageView) k4.b_2.a(rootView, id);
            if (iconView == null) break missingId;

            id = ViewIdRefs.durationText;
            TextView durationText = (TextView) k4.b_2.a(rootView, id);
            if (durationText == null) break missingId;

            // The root cast is done last, so a wrong root class surfaces only after every child
            // was found, as ClassCastException.
            return new VoiceMessageBinding2((ConstraintLayout) rootView, titleText, playButton,
                    pauseButton, forwardButton, rewindButton, moreButton, progressView, iconView,
                    durationText);
        }
        // Joins the fixed prefix with the resource name of id, so a missing more button yields the
        // prefix followed by the name the resources hold for ViewIdRefs.moreButton.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Passing parent with false keeps the root detached but gives it layout params for that
     * parent. addView attaches it on request and needs parent to be non-null.
     */
    public static VoiceMessageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.voiceMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {return root;}
}
