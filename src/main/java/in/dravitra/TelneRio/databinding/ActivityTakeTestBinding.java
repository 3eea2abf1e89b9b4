/*
 * Binds the take-test screen, whose root ConstraintLayout holds a single FrameLayout used as a
 * fragment host. inflate creates the layout and passes its root to bind. bind makes one lookup, so
 * the only missing-view error it can raise names the fragment id.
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

public final class ActivityTakeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from the root's own id, which a child search cannot reach,
   * so bind fills it by casting.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutOnlineTakeTest;

  @NonNull
  public final FrameLayout fragment;

  private ActivityTakeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayoutOnlineTakeTest, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.coordinatorLayoutOnlineTakeTest = coordinatorLayoutOnlineTakeTest;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The view is added
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout coordinatorLayoutOnlineTakeTest = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      return new ActivityTakeTestBinding((ConstraintLayout) rootView,
          coordinatorLayoutOnlineTakeTest, fragment);
    }
    // Reached only when the fragment host is absent, so the message always ends in ":id/fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
