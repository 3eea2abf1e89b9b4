/*
 * Holds final references to the views of the activity_extra_subject_selection layout, which is
 * rooted at a CoordinatorLayout, with the progress bar and toolbar includes held as their own
 * nested bindings. inflate builds the tree and hands its root to bind, and bind can also take a
 * tree inflated elsewhere. bind resolves five child IDs in a fixed order and throws a
 * NullPointerException on the first absent one, so any instance it returns has every field set.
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

public final class ActivityExtraSubjectSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root in both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutExtraSubject;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Nested binding built from the view found under ID llProgressBar, giving access to that
   * included layout's children.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ListView subjectSelectionContainer;

  @NonNull
  public final Button subjectSelectionSubmit;

  @NonNull
  public final ToolbarMainBinding toolbarProfile;

  private ActivityExtraSubjectSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutExtraSubject, @NonNull ConstraintLayout footer,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ListView subjectSelectionContainer, @NonNull Button subjectSelectionSubmit,
      @NonNull ToolbarMainBinding toolbarProfile) {
    this.rootView = rootView;
    this.coordinatorLayoutExtraSubject = coordinatorLayoutExtraSubject;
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
  public static ActivityExtraSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than parent, which bind
    // requires; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_extra_subject_selection, parent, false);
    // Needs a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraSubjectSelectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // A root of any other type fails this cast with a ClassCastException before any lookup runs.
      CoordinatorLayout coordinatorLayoutExtraSubject = (CoordinatorLayout) rootView;

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The include is first found as a plain View, then LayoutProgressBarWithTextBinding.bind
      // binds its inner views; the toolbar include below follows the same two steps.
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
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

      return new ActivityExtraSubjectSelectionBinding((CoordinatorLayout) rootView,
          coordinatorLayoutExtraSubject, footer, binding_llProgressBar, subjectSelectionContainer,
          subjectSelectionSubmit, binding_toolbarProfile);
    }
    // getResourceName gives the full package:id/name form, so a missing footer yields a message
    // ending in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
