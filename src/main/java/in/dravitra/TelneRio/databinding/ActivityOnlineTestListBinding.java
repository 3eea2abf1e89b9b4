/*
 * Inflates or binds activity_online_test_list and holds typed references to its fragment
 * container, included toolbar and CoordinatorLayout root. Each inflate path finishes in bind. bind
 * resolves the fragment, then the toolbar, and throws a NullPointerException with the resource
 * name of whichever is missing first. The root is returned by getRoot and also held as
 * coordinatorLayoutOTList.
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

/**
 * Typed references to the views of activity_online_test_list.
 */
public final class ActivityOnlineTestListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, filled from the cast of the bound view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutOTList;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Nested binding of the included toolbar, not the toolbar view.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityOnlineTestListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutOTList, @NonNull FrameLayout fragment,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayoutOTList = coordinatorLayoutOTList;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params. Attaching is done below, and a null parent
    // there throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_online_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTestListBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block funnels every failed lookup to the same throw, with id set to the failing
    // ID.
    missingId: {
      // A root that is not a CoordinatorLayout fails this cast with ClassCastException before
      // children are checked.
      CoordinatorLayout coordinatorLayoutOTList = (CoordinatorLayout) rootView;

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
      // Turns the raw toolbar view into its binding so callers reach toolbar widgets through it.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityOnlineTestListBinding((CoordinatorLayout) rootView,
          coordinatorLayoutOTList, fragment, binding_toolbar);
    }
    // Yields a name such as in.dravitra.TelneRio:id/fragment for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
