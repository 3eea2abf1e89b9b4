/*
 * Binds R.layout.activity_my_orders, rooted in a CoordinatorLayout, into fields for a FrameLayout
 * container, a TabLayout, a nested toolbar binding and a ViewPager. inflate creates the tree and
 * passes its root to bind. bind reuses the root as coordinatorLayoutMyOrders, then looks up
 * fragment, tabs, toolbar and viewpager in that order. It builds the binding only when all four
 * lookups succeed, and otherwise throws naming the first missing id.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.dravitra.TelneRio.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutMyOrders;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutMyOrders, @NonNull FrameLayout fragment,
      @NonNull TabLayout tabs, @NonNull ToolbarMainBinding toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.coordinatorLayoutMyOrders = coordinatorLayoutMyOrders;
    this.fragment = fragment;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root; the parent still
    // supplies LayoutParams, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Casting the root happens before any lookup, so a non-CoordinatorLayout root throws
      // ClassCastException before the missing-view check can run.
      CoordinatorLayout coordinatorLayoutMyOrders = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is wrapped in a nested binding; tabs and viewpager are stored as the
      // widgets themselves.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Checked last, so a missing viewpager is reported only when fragment, tabs and toolbar were
      // all found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, coordinatorLayoutMyOrders,
          fragment, tabs, binding_toolbar, viewpager);
    }
    // With tabs and viewpager both absent, the block exits at tabs, so the message names tabs, and
    // the toolbar binding is never created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
