/*
 * Builds a scrolling loading page: a vertical LinearLayout with a day or night background and an
 * optional fixed header. Below the header, a ScrollView wraps a vertical column that holds the
 * content section followed by the footer section. The header stays outside the ScrollView, so only
 * content and footer scroll, and they scroll together. Each section inflates through a
 * ContextThemeWrapper made from a scroll-specific theme attribute on Config's theme. The loading
 * methods use a LoadingListener when set, otherwise LoadingUtil.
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
import android.widget.ScrollView;

import app.resources2.AttrRefs;
import app.resources2.StringRefs;
import app.resources2.ThemeHelper;
import androidx.appcompat.view.ContextThemeWrapper;
import app.callback.LoadingListener;
import app.util.LoadingUtil;
import app.section.ScrollContentSection;
import app.section.ScrollFooterSection;
import app.section.ScrollHeaderSection;

public class ScrollPageView extends BaseLoadingView {

    private final Config config;
    private LoadingListener listener;

    private ScrollHeaderSection model;
    private ScrollContentSection store;
    private ScrollFooterSection tracker;

    public ScrollPageView(Context context) {
        this(context, new Config(context));
    }

    public ScrollPageView(Context context, Config config) {
        this.config = config;
        model = new ScrollHeaderSection();
        store = new ScrollContentSection();
        tracker = new ScrollFooterSection();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, Bundle state) {
        if (state != null) config.restoreState(context, state);

        // Built after the restore above, so a theme changed by the saved Bundle is the one applied
        // here.
        final ContextThemeWrapper cx = new ContextThemeWrapper(context, config.getThemeResId());

        final LinearLayout mView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(lp);
        mView.setOrientation(LinearLayout.VERTICAL);

        // Dark mode is read once per build; the background does not follow a mode change until
        // createView runs again.
        mView.setBackgroundResource(ThemeHelper.isDarkMode() ? StringRefs.darkBackground : StringRefs.lightBackground);

        TypedValue tv = new TypedValue();
        if (config.isHeaderEnabled()) {
            // The header is themed with the titled-header attribute instead of the plain header
            // attribute.
            cx.getTheme().resolveAttribute(AttrRefs.titledHeaderAttr, tv, true);
            Context headerCx = new ContextThemeWrapper(cx, tv.resourceId);
            LayoutInflater headerInflater = inflater.cloneInContext(headerCx);
            mView.addView(model.createHeader(headerCx, headerInflater, mView, state));
        }

        final ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With fillViewport on, the inner column is stretched to the viewport height when content
        // and footer are shorter than the screen; when they are taller, it scrolls.
        scrollView.setFillViewport(true);

        final LinearLayout scrollContainer = new LinearLayout(context);
        // WRAP_CONTENT height lets the column grow with its children, which is what gives the
        // ScrollView something to scroll.
        scrollContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollContainer.setOrientation(LinearLayout.VERTICAL);

        cx.getTheme().resolveAttribute(AttrRefs.scrollContentAttr, tv, true);
        Context contentCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater contentInflater = inflater.cloneInContext(contentCx);
        // Content and footer are added in this order to a vertical column, so the footer sits
        // below the content rather than over it as in the FrameLayout pages.
        scrollContainer.addView(store.createContent(contentCx, contentInflater, scrollContainer, state));

        cx.getTheme().resolveAttribute(AttrRefs.scrollFooterAttr, tv, true);
        Context footerCx = new ContextThemeWrapper(cx, tv.resourceId);
        LayoutInflater footerInflater = inflater.cloneInContext(footerCx);
        scrollContainer.addView(tracker.createFooter(footerCx, footerInflater, scrollContainer, state));

        // A ScrollView takes only one direct child, so both sections are placed in scrollContainer
        // first.
        scrollView.addView(scrollContainer);

        mView.addView(scrollView);

        return mView;
    }

    public ScrollHeaderSection getModel() {
        return model;
    }

    public ScrollContentSection getStore() {
        return store;
    }

    public ScrollFooterSection getTracker() {
        return tracker;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    // Without a listener the default loading dialog is used
    public void dismissLoading() {
        if (listener != null) listener.shouldDismissLoadingDialog();
        else LoadingUtil.dismissDialog();
    }

    /**
     * The listener replaces the default dialog only when shouldShowLoadingDialog returns true;
     * otherwise LoadingUtil shows it, and the result is true in both cases.
     */
    public boolean showLoading(Context context) {
        if (listener == null || !listener.shouldShowLoadingDialog()) {
            LoadingUtil.showDialog(context);
        }
        return true;
    }

    public static class Config extends BaseLoadingView.Config {

        public Config(Context context) {
            this(context, ThemeHelper.defaultTheme());
        }

        public Config(Context context, ThemeHelper.ThemeConfig themeConfig) {
            // Passes AttrRefs.scrollTheme to the base Config, defaulting to
            // ThemeHelper.defaultTheme().
            super(context, themeConfig, AttrRefs.scrollTheme);
        }

    }
}
