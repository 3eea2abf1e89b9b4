/*
 * Binds R.layout.activity_mock_test_result into typed fields. inflate creates the tree and passes
 * its root to bind. bind finds six children by id: an exit ImageView, a divider, a FrameLayout
 * container, a RecyclerView, a Toolbar and a title text view. It also reuses the root as
 * coordinatorLayoutMockTestResult. The object is built only when every lookup succeeds; otherwise
 * bind throws, naming the first id it could not find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityMockTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExitResult;

  /**
   * Filled with the root view itself rather than a looked-up descendant, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutMockTestResult;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar testResultToolbar;

  @NonNull
  public final CustomTextViewSemiBold titleResult;

  private ActivityMockTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExitResult,
      @NonNull ConstraintLayout coordinatorLayoutMockTestResult, @NonNull View divider,
      @NonNull FrameLayout fragment, @NonNull RecyclerView list, @NonNull Toolbar testResultToolbar,
      @NonNull CustomTextViewSemiBold titleResult) {
    this.rootView = rootView;
    this.btnExitResult = btnExitResult;
    this.coordinatorLayoutMockTestResult = coordinatorLayoutMockTestResult;
    this.divider = divider;
    this.fragment = fragment;
    this.list = list;
    this.testResultToolbar = testResultToolbar;
    this.titleResult = titleResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that bind always receives the layout's own root;
    // the parent still supplies matching LayoutParams. If attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mock_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockTestResultBinding bind(@NonNull View rootView) {

    int id;
    // A null lookup breaks out of this block with id set to the failing id; only the return at the
    // end leaves it normally.
    missingId: {
      id = R.id.btn_exit_result;
      ImageView btnExitResult = ViewBindings.findChildViewById(rootView, id);
      if (btnExitResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // after btn_exit_result is found but before the remaining lookups.
      ConstraintLayout coordinatorLayoutMockTestResult = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.test_result_toolbar;
      Toolbar testResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (testResultToolbar == null) {
        break missingId;
      }

      id = R.id.title_result;
      CustomTextViewSemiBold titleResult = ViewBindings.findChildViewById(rootView, id);
      if (titleResult == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null; rootView and
      // coordinatorLayoutMockTestResult receive the same object.
      return new ActivityMockTestResultBinding((ConstraintLayout) rootView, btnExitResult,
          coordinatorLayoutMockTestResult, divider, fragment, list, testResultToolbar, titleResult);
    }
    // Order decides the message: with both divider and list absent, id is R.id.divider when the
    // block is left, so only divider is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
