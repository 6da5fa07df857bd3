/*
 * Builds a loading page that can run in an overlay mode: a vertical LinearLayout with an optional
 * header, a weighted FrameLayout body layering the content and footer sections, and a detail
 * section appended at the bottom. The Config subclass adds an overlay flag, restored from the
 * saved Bundle along with the base state. The flag decides three things in createView: the theme
 * (the overlay style replaces the configured one), the root background, and, when the detail view
 * is an OverlayView, its overlay setting. Unlike the other pages, loading requests go only to the
 * LoadingListener, with no default dialog.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources2.AttrRefs;
import app.resources2.StyleRefs;
import app.resources2.StringRefs;
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.widget.OverlayView;
import app.callback.LoadingListener;
import app.section.FooterSection;
import app.section.OverlayContentSection;
import app.section.OverlayDetailSection;
import app.section.OverlayHeaderSection;

public class OverlayPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private OverlayHeaderSection model;
    private OverlayContentSection store;
    /**
     * Holds the section inflated below the body, whose view may be an OverlayView that receives
     * the overlay flag.
     */
    private OverlayDetailSection dialogStore;
    private FooterSection tracker;

    public OverlayPageView(Context context) {
        this(context, new Config(context));
    }

    public OverlayPageView(Context context, Config config) {
        this.config = config;
        model = new OverlayHeaderSection();
        store = new OverlayContentSection();
        dialogStore = new OverlayDetailSection();
        tracker = new FooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        // Uses the overlay-aware restore, so both the base state and the overlay flag are applied
        // before either is read below.
        if (state != null) config.restoreOverlayState(context, state);

        // Overlay mode replaces the configured theme with its own style
        int themeResId = config.isOverlayEnabled() ? StyleRefs.overlayStyle : config.getThemeResId();
        final ContextThemeWrapper cx = new ContextThemeWrapper(context, themeResId);

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        // Only overlay mode sets a background; otherwise the root keeps none.
        if (config.isOverlayEnabled()) {
            mView.setBackgroundResource(StringRefs.overlayBackground);
        }

        TypedValue tv = new TypedValue();

        if (config.isHeaderEnabled()) {
            cx.getTheme().resolveAttribute(AttrRefs.headerAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        // The weight of 1 makes the body take the height left after the header and the detail
        // view, so the detail view stays visible at the bottom instead of being pushed off by a
        // MATCH_PARENT body.
        FrameLayout bodyLayout = new FrameLayout(context);
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        mView.addView(bodyLayout);

        cx.getTheme().resolveAttribute(AttrRefs.contentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        // Content and footer share bodyLayout and overlap, with the footer on top because it is
        // added last.
        bodyLayout.addView(store.createContent(contentCx, contentInflater, bodyLayout, state));

        cx.getTheme().resolveAttribute(AttrRefs.footerAttr, tv, true);
        Context footerCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater footerInflater = inflater.cloneInContext(footerCx);
        bodyLayout.addView(tracker.createFooter(footerCx, footerInflater, bodyLayout, state));

        cx.getTheme().resolveAttribute(AttrRefs.detailAttr, tv, true);
        Context detailCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater detailInflater = inflater.cloneInContext(detailCx);

        // The detail section is inflated against mView itself, while content and footer use
        // bodyLayout.
        View detailView = dialogStore.createBody(detailCx, detailInflater, mView, state);
        // The check is on the section's getView() rather than the returned detailView; if it is an
        // OverlayView, it mirrors the flag, for example false when the Bundle has no overlay key
        // and setOverlayEnabled was never called.
        if (dialogStore.getView() instanceof OverlayView) {
            OverlayView overlayView = ((OverlayView) dialogStore.getView());
            overlayView.setUseOverlay(config.isOverlayEnabled());
        }

        mView.addView(detailView);

        return mView;
    }

    public OverlayHeaderSection getModel() {
        return model;
    }

    public OverlayDetailSection getDialogStore() {
        return dialogStore;
    }

    public OverlayContentSection getStore() {
        return store;
    }

    public Config getConfig() {
        return config;
    }

    public FooterSection getTracker() {
        return tracker;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener, nothing is dismissed; this page has no LoadingUtil fallback.
     */
    public void dismissLoading() {
        if (listener != null) listener.shouldDismissLoadingDialog();
    }

    /**
     * Returns false when no listener is set; otherwise returns whatever shouldShowLoadingDialog
     * reports, and shows no dialog of its own.
     */
    public boolean isLoadingShown() {
        if (listener != null) return listener.shouldShowLoadingDialog();
        return false;
    }

    public static class Config extends BaseLoadingView.Config {

        /**
         * Defaults to off, so a fresh Config uses getThemeResId() and no background until overlay
         * mode is enabled or restored.
         */
        private boolean overlayEnabled = false;

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            super(context, themeConfig, AttrRefs.overlayTheme);
        }

        /**
         * The flag is overwritten only when the Bundle holds KEY_USE_OVERLAY_MODE; a Bundle
         * without it leaves the current value, so an earlier setOverlayEnabled(true) survives.
         */
        protected Config restoreOverlayState(Context context, Bundle state) {
            super.restoreState(context, state);

            if (state.containsKey("KEY_USE_OVERLAY_MODE")) {
                setOverlayEnabled(state.getBoolean("KEY_USE_OVERLAY_MODE"));
            }

            return this;
        }

        public void setOverlayEnabled(boolean enabled) {
            overlayEnabled = enabled;
        }

        public boolean isOverlayEnabled() {
            return overlayEnabled;
        }
    }

}
