/*
 * Gives typed access to the views of the teacher subject-selection layout. Either inflate overload
 * builds the view tree and passes it to bind. bind finds the footer, the fragment container, the
 * continue button and the toolbar in that order, wraps the toolbar in its own ToolbarMainBinding,
 * and keeps them all in final fields. A missing id stops bind with a NullPointerException naming
 * that view, so renaming or removing one of these ids in the layout fails at bind time instead of
 * at first use.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivityTeacherSubjectSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Button subjectSelectionContinue;

  /**
   * Wraps the included toolbar; its inner views are reached through that binding, not through this
   * class.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityTeacherSubjectSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull FrameLayout fragment,
      @NonNull Button subjectSelectionContinue, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.fragment = fragment;
    this.subjectSelectionContinue = subjectSelectionContinue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated layout rather than
    // parent, and parent only supplies layout parameters. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_subject_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSubjectSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.subject_selection_continue;
      Button subjectSelectionContinue = ViewBindings.findChildViewById(rootView, id);
      if (subjectSelectionContinue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityTeacherSubjectSelectionBinding((ConstraintLayout) rootView, footer,
          fragment, subjectSelectionContinue, binding_toolbar);
    }
    // Turns the id that failed into its full resource name; if the continue button was missing,
    // the message ends with id/subject_selection_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
