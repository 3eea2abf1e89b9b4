/*
 * Holds typed references to the activity_online_test_result layout: an exit button, a fragment
 * container and a RecyclerView list under a ConstraintLayout root. This layout has no included
 * toolbar. inflate creates the view tree and passes it to bind, which looks up btnExitResult,
 * fragment and list in that order. If any is missing, bind throws a NullPointerException naming
 * the first one not found. The root is also exposed as coordinatorLayoutOnlineTestResult.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_online_test_result.
 */
public final class ActivityOnlineTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitResult;

  /**
   * Refers to the root, not a child; it is typed ConstraintLayout and comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutOnlineTestResult;

  @NonNull
  public final FrameLayout fragment;

  /**
   * The RecyclerView found under the list ID.
   */
  @NonNull
  public final RecyclerView list;

  private ActivityOnlineTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitResult, @NonNull ConstraintLayout coordinatorLayoutOnlineTestResult,
      @NonNull FrameLayout fragment, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnExitResult = btnExitResult;
    this.coordinatorLayoutOnlineTestResult = coordinatorLayoutOnlineTestResult;
    this.fragment = fragment;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here. The addView below attaches only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTestResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaks from this block carry id to the throw, naming the ID whose lookup returned null.
    missingId: {
      // Checked first, so a missing exit button is reported ahead of a missing fragment or list.
      id = R.id.btnExitResult;
      Button btnExitResult = ViewBindings.findChildViewById(rootView, id);
      if (btnExitResult == null) {
        break missingId;
      }

      // Cast after the button lookup. A missing button therefore surfaces as a
      // NullPointerException even when the root type is also wrong, and a wrong type otherwise
      // raises ClassCastException here.
      ConstraintLayout coordinatorLayoutOnlineTestResult = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityOnlineTestResultBinding((ConstraintLayout) rootView, btnExitResult,
          coordinatorLayoutOnlineTestResult, fragment, list);
    }
    // Produces a name such as in.dravitra.TelneRio:id/list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
