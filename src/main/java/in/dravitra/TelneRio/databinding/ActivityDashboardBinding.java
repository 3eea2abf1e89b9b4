/*
 * Gives typed, final references to the views of the activity_dashboard layout, which is rooted at
 * a ConstraintLayout. inflate builds the tree from that layout and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds the fragment container and the
 * toolbar include by ID and wraps the toolbar in a ToolbarMainBinding, returning only when every
 * view is found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutDashboard;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayoutDashboard, @NonNull FrameLayout fragment,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayoutDashboard = coordinatorLayoutDashboard;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of parent, which is
    // what bind needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      ConstraintLayout coordinatorLayoutDashboard = (ConstraintLayout) rootView;

      // If fragment and toolbar are both absent, the exception names fragment, because checking
      // stops at the first miss.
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
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityDashboardBinding((ConstraintLayout) rootView,
          coordinatorLayoutDashboard, fragment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
