/*
 * Wraps the subject-selection screen's view tree in one object with typed fields for its footer,
 * list, submit button and two included sub-layouts. Callers either call inflate, which creates the
 * layout and passes its root to bind, or pass an already inflated root to bind directly. bind
 * looks up each required child in a fixed order. It then either builds the object through the
 * private constructor or throws an error naming the first id it could not find. getRoot returns
 * the same CoordinatorLayout that the coordinatorLayout field holds, because bind passes the cast
 * root for both.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivitySubjectSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds a nested binding for the included progress layout rather than a raw view, so the
   * progress layout's children are reached through it.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ListView subjectSelectionContainer;

  @NonNull
  public final Button subjectSelectionSubmit;

  /**
   * Nested binding for the included toolbar layout, built from the view found under
   * toolbar_profile.
   */
  @NonNull
  public final ToolbarMainBinding toolbarProfile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySubjectSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout footer,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ListView subjectSelectionContainer, @NonNull Button subjectSelectionSubmit,
      @NonNull ToolbarMainBinding toolbarProfile) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.footer = footer;
    this.llProgressBar = llProgressBar;
    this.subjectSelectionContainer = subjectSelectionContainer;
    this.subjectSelectionSubmit = subjectSelectionSubmit;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is done just below instead, so bind always receives the inflated
    // root itself. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_subject_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // the root's children. A root that is not a CoordinatorLayout throws ClassCastException
      // here, before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Binding the include right after its lookup means a view missing inside the progress layout
      // is reported by that nested bind, before the later ids here are checked.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.subject_selection_container;
      ListView subjectSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectSelectionContainer == null) {
        break missingId;
      }

      id = R.id.subject_selection_submit;
      Button subjectSelectionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (subjectSelectionSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarProfile = ToolbarMainBinding.bind(toolbarProfile);

      return new ActivitySubjectSelectionBinding((CoordinatorLayout) rootView, coordinatorLayout,
          footer, binding_llProgressBar, subjectSelectionContainer, subjectSelectionSubmit,
          binding_toolbarProfile);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing submit button gives a message ending in ":id/subject_selection_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
