/*
 * Gives typed access to the views of the mock-test result review layout, so callers do not repeat
 * id lookups. Both inflate methods inflate that layout and pass its root to bind, and bind is the
 * only place instances are created. bind searches for each required child in a fixed order and
 * throws on the first one it cannot find, so a returned binding never holds a null field. getRoot
 * returns the root that bind received.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class FragmentMockTestResultReviewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be one, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbarQuizReview;

  @NonNull
  public final CustomTextViewRegular tvCorrect;

  @NonNull
  public final CustomTextViewRegular tvIncorrect;

  @NonNull
  public final CustomTextViewBold tvLegends;

  @NonNull
  public final CustomTextViewRegular tvNotAttempted;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each argument.
   */
  private FragmentMockTestResultReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout details, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull RecyclerView list,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewRegular tvCorrect,
      @NonNull CustomTextViewRegular tvIncorrect, @NonNull CustomTextViewBold tvLegends,
      @NonNull CustomTextViewRegular tvNotAttempted) {
    this.rootView = rootView;
    this.details = details;
    this.dialogClose = dialogClose;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.list = list;
    this.toolbarQuizReview = toolbarQuizReview;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvLegends = tvLegends;
    this.tvNotAttempted = tvNotAttempted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMockTestResultReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes have no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockTestResultReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot is false so
    // that inflate returns the layout root rather than the parent, which is the view bind needs.
    // Attaching is then done explicitly.
    View root = inflater.inflate(R.layout.fragment_mock_test_result_review, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockTestResultReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // In this labeled block, any failed lookup breaks out past the return. That leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageButton dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_quiz_review;
      Toolbar toolbarQuizReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuizReview == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      CustomTextViewRegular tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      CustomTextViewRegular tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_legends;
      CustomTextViewBold tvLegends = ViewBindings.findChildViewById(rootView, id);
      if (tvLegends == null) {
        break missingId;
      }

      id = R.id.tv_not_attempted;
      CustomTextViewRegular tvNotAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAttempted == null) {
        break missingId;
      }

      // The arguments are positional, and several share a type. They must follow the constructor's
      // order, because swapping two View or ConstraintLayout arguments would still compile.
      return new FragmentMockTestResultReviewBinding((ConstraintLayout) rootView, details,
          dialogClose, divider, dividerBottom, list, toolbarQuizReview, tvCorrect, tvIncorrect,
          tvLegends, tvNotAttempted);
    }
    // This point is reached only through a break. Example: if details through divider_bottom are
    // found but list is not, id is R.id.list, the message ends with that id's full resource name,
    // and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
