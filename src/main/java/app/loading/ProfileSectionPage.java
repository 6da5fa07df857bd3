/*
 * Builds a profile screen for a single message as a vertical column: an optional header, a
 * weighted frame holding the content with an overlay over it, and a footer. The content section
 * goes to the superclass in the constructor, and the overlay and footer are also read back through
 * inherited getters. The header is kept here with its secondary action hidden. The message is
 * wrapped in a MessageSource and handed over with setSource. onCreateView restores options from a
 * saved bundle, then gives every section a theme resolved from the page theme.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.message2.BaseMessage;
import app.resources2.AttrRefs;
import app.resources2.ThemeConfig;

import app.components.ProfileHeader;
import app.components.ProfileSectionContent;
import app.components.MessageSource;

public class ProfileSectionPage extends BaseSectionPage {
    /**
     * Held here and returned by getOptions, so the base type sees these profile options.
     */
    private final ProfileSectionOptions options;
    private ProfileHeader firstSection;


    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        if (bundle != null) {
            // Restored before getThemeResId and isHeaderVisible are read, so a recreated view
            // matches its saved state.
            options.restoreState(context, bundle);
        }
        Context contextWrapper = new ContextThemeWrapper(context, options.getThemeResId());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        TypedValue typedValue = new TypedValue();
        if (options.isHeaderVisible()) {
            // The TypedValue is reused for all four theme lookups. resolveRefs true makes
            // resourceId the final style.
            contextWrapper.getTheme().resolveAttribute(AttrRefs.headerTheme, typedValue, true);
            ContextThemeWrapper headerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
            // Goes through getFirstSection, which returns the header created in the constructor.
            linearLayout.addView(getFirstSection().createView(headerContext, layoutInflater.cloneInContext(headerContext), linearLayout, bundle));
        }
        FrameLayout frameLayout = new FrameLayout(context);
        // Weight 1 lets the frame take the leftover height after the header and footer are
        // measured, so the footer added below still gets space.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
        linearLayout.addView(frameLayout);
        contextWrapper.getTheme().resolveAttribute(AttrRefs.contentTheme, typedValue, true);
        ContextThemeWrapper contentContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // The cast matches the ProfileSectionContent this class passes to super in its
        // constructor.
        frameLayout.addView(((ProfileSectionContent) getSecondSection()).createView(contentContext, layoutInflater.cloneInContext(contentContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.overlayTheme, typedValue, true);
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // Added after the content, so the FrameLayout draws the overlay on top.
        frameLayout.addView(getThirdSection().createView(overlayContext, layoutInflater.cloneInContext(overlayContext), frameLayout, bundle));
        contextWrapper.getTheme().resolveAttribute(AttrRefs.footerTheme, typedValue, true);
        ContextThemeWrapper footerContext = new ContextThemeWrapper(contextWrapper, typedValue.resourceId);
        // The footer goes into the column, not the frame, so it sits below the weighted frame.
        linearLayout.addView(getFooterSection().createView(footerContext, layoutInflater.cloneInContext(footerContext), linearLayout, bundle));
        return linearLayout;
    }

    public static class ProfileSectionOptions extends BaseLoadingView.Config {
        public ProfileSectionOptions(Context context) {
            this(context, ThemeConfig.getCurrentTheme());
        }

        public ProfileSectionOptions(Context context, ThemeConfig.Theme theme) {
            super(context, theme, AttrRefs.profileSectionPageStyle);
        }
    }

    public ProfileSectionPage(Context context, BaseMessage message) {
        this(context, message, new ProfileSectionOptions(context));
    }

    public ProfileHeader getFirstSection() {
        return firstSection;
    }

    @Override
    public ProfileSectionOptions getOptions() {
        return options;
    }

    public ProfileSectionPage(Context context, BaseMessage message, ProfileSectionOptions config) {
        // The content section must reach the superclass here, because onCreateView reads it back
        // through getSecondSection.
        super(context, new ProfileSectionContent());
        options = config;
        firstSection = new ProfileHeader();
        firstSection.getConfig().setSecondaryActionVisible(false);
        // The given message is wrapped as the page's source. A null message is passed on
        // unchanged.
        setSource(new MessageSource(message));
    }
}
