/*
 * Holds typed references to the mock test paper list screen: a CoordinatorLayout root, a fragment
 * frame, and an included toolbar wrapped in its own binding. bind casts the root, then looks up
 * fragment and toolbar in that order, throwing with the resource name of the first one absent.
 * Both inflate overloads end in bind.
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

import in.dravitra.TelneRio.R;

public final class ActivityMockTestPaperListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, set through the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutMockTPList;

  @NonNull
  public final FrameLayout fragment;

  /**
   * A nested binding; the toolbar's child views are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityMockTestPaperListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutMockTPList, @NonNull FrameLayout fragment,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayoutMockTPList = coordinatorLayoutMockTPList;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockTestPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockTestPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mock_test_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockTestPaperListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails before either id is checked.
      CoordinatorLayout coordinatorLayoutMockTPList = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarMainBinding.bind resolves the included layout's children; a failure there
      // propagates out of this method.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityMockTestPaperListBinding((CoordinatorLayout) rootView,
          coordinatorLayoutMockTPList, fragment, binding_toolbar);
    }
    // id holds whichever lookup failed first; if both views are missing, only fragment is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
