/*
 * Binds the fragment_attempt_test_series_review layout to typed fields: a CoordinatorLayout root
 * with a FloatingActionButton, an AppCompatImageButton and a RecyclerView inside it. The two
 * inflate overloads create the view tree and hand its root to bind. bind resolves the three
 * children one after another, and a NullPointerException naming the first missing id replaces
 * construction if any is absent. Because construction only happens inside bind, no instance exists
 * with a null field.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of fragment_attempt_test_series_review.
 */
public final class FragmentAttemptTestSeriesReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnSubmitQuiz;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final RecyclerView list;

  private FragmentAttemptTestSeriesReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnSubmitQuiz, @NonNull AppCompatImageButton dialogClose,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnSubmitQuiz = btnSubmitQuiz;
    this.dialogClose = dialogClose;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttemptTestSeriesReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached, so the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttemptTestSeriesReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the manual addView then
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attempt_test_series_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttemptTestSeriesReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order btnSubmitQuiz, dialogClose, list; id is reassigned
      // before each lookup so the error path always reports the view that was not found.
      id = R.id.btnSubmitQuiz;
      FloatingActionButton btnSubmitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitQuiz == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.list;
      // A view found under this id but of another class fails with ClassCastException on
      // assignment, not with the missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must really be a CoordinatorLayout
      // or the cast throws.
      return new FragmentAttemptTestSeriesReviewBinding((CoordinatorLayout) rootView, btnSubmitQuiz,
          dialogClose, list);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
