/*
 * Binds the views of the fragment_test_series_result_review layout to ten typed public fields,
 * following the same flow as the take-test binding. The inflate overloads inflate the layout and
 * delegate to bind, and bind resolves each child by ID before calling the private constructor.
 * Lookup is all-or-nothing: either every field is filled, or a NullPointerException names the
 * first ID, in lookup order, that was absent. Instances hold only references to views inside the
 * supplied hierarchy.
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

public final class FragmentTestSeriesResultReviewBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its type matches the cast that bind applies to the root
   * view.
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
   * Only bind calls this, after checking that every argument is non-null, so the constructor just
   * stores the references with no further validation.
   */
  private FragmentTestSeriesResultReviewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTestSeriesResultReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSeriesResultReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from it, while attaching happens through addView. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_series_result_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestSeriesResultReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, and a null result breaks out of this block, skipping the
    // return so the code below sees the failing ID. For example, if details and dialog_close are
    // found but divider is not, the message names divider, and list through tv_not_attempted are
    // never searched.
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

      // All ten children were found. The cast requires the layout's root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new FragmentTestSeriesResultReviewBinding((ConstraintLayout) rootView, details,
          dialogClose, divider, dividerBottom, list, toolbarQuizReview, tvCorrect, tvIncorrect,
          tvLegends, tvNotAttempted);
    }
    // Converts the numeric ID into its readable package:type/entry resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
