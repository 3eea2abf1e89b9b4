/*
 * Holds typed references to the activity_content_view layout: a fragment container, a TabLayout, a
 * ViewPager and an included toolbar under a CoordinatorLayout root. Both inflate overloads inflate
 * the layout and hand the root to bind. bind finds each required child in turn and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * ID it could not find.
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

/**
 * Typed references to the views of activity_content_view.
 */
public final class ActivityContentViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root view again, under its layout name; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding produced from the included toolbar view rather than the raw view.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityContentViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragment,
      @NonNull TabLayout tabs, @NonNull ToolbarMainBinding toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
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
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the layout params. The root is added below only when
    // requested, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentViewBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block acts as a single exit for all failed lookups. Breaking out keeps id set
    // to the ID that was not found.
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // Checked after fragment and before toolbar and viewpager. With both tabs and viewpager
      // missing, the reported ID is tabs.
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
      // The toolbar must be found before it can be wrapped; the wrapper supplies the nested
      // binding stored in the field.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityContentViewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragment, tabs, binding_toolbar, viewpager);
    }
    // Builds the message from the full resource name, for example
    // in.dravitra.TelneRio:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
