/*
 * Holds typed references to the mock-attempt screen: a CoordinatorLayout root and the fragment
 * frame inside it. bind casts the root and then looks up the single child id, throwing with that
 * id's resource name if it is absent.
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

public final class ActivityMockAttemptTestPaperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutMockAttempt;

  @NonNull
  public final FrameLayout fragment;

  private ActivityMockAttemptTestPaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutMockAttempt, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.coordinatorLayoutMockAttempt = coordinatorLayoutMockAttempt;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockAttemptTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockAttemptTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mock_attempt_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockAttemptTestPaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before the
      // fragment lookup.
      CoordinatorLayout coordinatorLayoutMockAttempt = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      return new ActivityMockAttemptTestPaperBinding((CoordinatorLayout) rootView,
          coordinatorLayoutMockAttempt, fragment);
    }
    // Reached only when R.id.fragment is not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
