/*
 * Binds a tab screen whose ConstraintLayout root holds an image, a TabLayout and a ViewPager2, and
 * exposes all three as final fields. There is no inflate method, so calling bind on an already
 * inflated root is the only way to get an instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding3 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imageView;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  private TabPagerBinding3(ConstraintLayout root, ImageView imageView, TabLayout tabLayout,
      ViewPager2 pager) {
    this.root = root;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TabPagerBinding3 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.tabPagerImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.tabPagerTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is looked up last. If both tabLayout and pager are missing, the message names
      // tabPagerTabLayout, because the block exits at the second check.
      id = ResourceIds.tabPagerPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new TabPagerBinding3((ConstraintLayout) rootView, imageView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
