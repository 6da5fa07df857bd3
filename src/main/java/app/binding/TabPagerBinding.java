/*
 * Holds a TabLayout, a content frame and a ViewPager2 found under a LinearLayout root, so callers
 * can wire up tabs and pages without their own lookups. inflate creates the layout detached,
 * attaches it on request, and passes it to bind. bind resolves all three children or throws,
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import U8.f_2;
import U8.g_2;
import k4.a_2;
import k4.b_2;

public final class TabPagerBinding implements a_2 {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final FrameLayout contentFrame;

  public final ViewPager2 viewPager;

  private TabPagerBinding(LinearLayout rootView, TabLayout tabLayout, FrameLayout contentFrame,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With the frame absent, for instance, the tab lookup succeeds, the second lookup returns null,
   * and the message names the resource for f_2.u2. The ViewPager2 is then never looked up.
   */
  public static TabPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = f_2.t2;
      TabLayout tabLayout = b_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = f_2.u2;
      FrameLayout contentFrame = b_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = f_2.Y3;
      ViewPager2 viewPager = b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, tabLayout, contentFrame, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(g_2.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
