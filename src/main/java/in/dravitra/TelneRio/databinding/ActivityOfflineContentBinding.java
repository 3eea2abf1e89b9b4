/*
 * Provides typed views for the activity_offline_content layout: a breadcrumb RecyclerView, a
 * FrameLayout container and an included toolbar inside a CoordinatorLayout root. Both inflate
 * overloads hand the inflated root to bind. bind checks children in the order
 * breadcrumbRecyclerView, container, toolbar and throws a NullPointerException naming the first
 * one missing. The root is exposed through getRoot and through coordinatorLayout.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_offline_content.
 */
public final class ActivityOfflineContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView breadcrumbRecyclerView;

  /**
   * Named container here, while the similar layouts call it fragment; callers must use this name
   * for this layout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The root view itself, assigned by a cast in bind, not found by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityOfflineContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView breadcrumbRecyclerView, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.breadcrumbRecyclerView = breadcrumbRecyclerView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach step below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup leaves id naming the missing view for the throw
    // below.
    missingId: {
      // The breadcrumb list is checked first, so its absence is reported even if the container and
      // toolbar are also missing.
      id = R.id.breadcrumbRecyclerView;
      RecyclerView breadcrumbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbRecyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Unlike most sibling bindings, the cast comes after two lookups, so missing children are
      // reported before a wrong root type raises ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding before construction.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityOfflineContentBinding((CoordinatorLayout) rootView, breadcrumbRecyclerView,
          container, coordinatorLayout, binding_toolbar);
    }
    // Gives a readable ID such as in.dravitra.TelneRio:id/container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
