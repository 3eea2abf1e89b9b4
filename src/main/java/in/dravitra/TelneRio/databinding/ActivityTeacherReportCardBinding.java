/*
 * Binds the teacher report-card screen, a CoordinatorLayout root with a fragment host and an
 * included toolbar. inflate creates the root and passes it to bind. bind finds fragment, then
 * toolbar, and wraps the toolbar in its own binding. Unlike the other screens, this binding keeps
 * no separate field for the root, which is available only through getRoot.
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

public final class ActivityTeacherReportCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * FrameLayout found under the fragment id among the root's children.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Nested binding, so a toolbar layout lacking its own views fails when it is bound.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityTeacherReportCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_teacher_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherReportCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No cast happens before the lookups, so missing views are reported before any root-type
      // problem.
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

      // The root is cast only here, after both lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new ActivityTeacherReportCardBinding((CoordinatorLayout) rootView, fragment,
          binding_toolbar);
    }
    // The failed id is converted to its resource name. If the fragment host is absent, it is named
    // first even when the toolbar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
