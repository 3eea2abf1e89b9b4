/*
 * Binds the teacher subject-addition screen: three spinners for course, module and subject, an add
 * button, an exit image, a divider and a toolbar, all inside a ConstraintLayout root. inflate
 * creates the root and passes it to bind. bind makes seven lookups in a fixed order and builds the
 * object only if all seven succeed. Otherwise it throws with the first missing id. No included
 * layouts are involved, so every field is a direct view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivityTeacherSubjectAdditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button found under btn_add_subject.
   */
  @NonNull
  public final Button btnAddSubject;

  /**
   * An ImageView, not a Button, even though its name starts with btn.
   */
  @NonNull
  public final ImageView btnExitResult;

  @NonNull
  public final Spinner course;

  /**
   * Typed only as View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Spinner module;

  @NonNull
  public final Spinner subject;

  /**
   * A plain AppCompat Toolbar found directly in this layout, not a nested binding like the
   * toolbars on the other screens.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after all seven lookups are non-null.
   */
  private ActivityTeacherSubjectAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSubject, @NonNull ImageView btnExitResult, @NonNull Spinner course,
      @NonNull View divider, @NonNull Spinner module, @NonNull Spinner subject,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddSubject = btnAddSubject;
    this.btnExitResult = btnExitResult;
    this.course = course;
    this.divider = divider;
    this.module = module;
    this.subject = subject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSubjectAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSubjectAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-based layout params. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_teacher_subject_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSubjectAdditionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one ends the block. So with both course
      // and module absent, only course is reported.
      id = R.id.btn_add_subject;
      Button btnAddSubject = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubject == null) {
        break missingId;
      }

      id = R.id.btn_exit_result;
      ImageView btnExitResult = ViewBindings.findChildViewById(rootView, id);
      if (btnExitResult == null) {
        break missingId;
      }

      id = R.id.course;
      Spinner course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.module;
      Spinner module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.subject;
      Spinner subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is assigned straight to the Toolbar type, with no nested bind, so nothing
      // inside the toolbar is checked.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ActivityTeacherSubjectAdditionBinding((ConstraintLayout) rootView, btnAddSubject,
          btnExitResult, course, divider, module, subject, toolbar);
    }
    // Reached only through a break. id holds the failed lookup, so a missing divider yields a name
    // ending in ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
