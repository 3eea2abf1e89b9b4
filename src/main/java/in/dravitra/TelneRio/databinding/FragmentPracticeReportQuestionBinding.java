/*
 * Wraps the inflated fragment_practice_report_question layout so its views are reached through
 * final fields instead of repeated findViewById calls. inflate creates the view tree, optionally
 * adds it to a parent, then passes it to bind. bind searches for fifteen children by id in a fixed
 * order, uses the root itself for the sixteenth field, and builds the object only when none is
 * missing. On the first missing child it throws NullPointerException with that child's resource
 * name. The root must be a ConstraintLayout and is reachable both from getRoot and from
 * clPracticeReportQuestion.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class FragmentPracticeReportQuestionBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Filled with the root view itself rather than a searched child, so it is the same object as the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPracticeReportQuestion;

  @NonNull
  public final CardView cvErrorType;

  @NonNull
  public final CardView cvSuggestion;

  @NonNull
  public final AppCompatImageButton dialogClose;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerErrorType;

  @NonNull
  public final View dividerSuggestion;

  @NonNull
  public final AppCompatEditText edittextSuggestion;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final Toolbar toolbarQuizReview;

  @NonNull
  public final CustomTextViewSemiBold tvErrorType;

  @NonNull
  public final CustomTextViewSemiBold tvTitle;

  /**
   * Private, so the only route to an instance is bind, which has confirmed each argument is
   * non-null. Parameters are positional, so the call at the end of bind must list views in this
   * same order.
   */
  private FragmentPracticeReportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout clPracticeReportQuestion, @NonNull CardView cvErrorType,
      @NonNull CardView cvSuggestion, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerErrorType,
      @NonNull View dividerSuggestion, @NonNull AppCompatEditText edittextSuggestion,
      @NonNull ConstraintLayout footer, @NonNull Spinner mySpinner,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewSemiBold tvErrorType,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clPracticeReportQuestion = clPracticeReportQuestion;
    this.cvErrorType = cvErrorType;
    this.cvSuggestion = cvSuggestion;
    this.dialogClose = dialogClose;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dividerErrorType = dividerErrorType;
    this.dividerSuggestion = dividerSuggestion;
    this.edittextSuggestion = edittextSuggestion;
    this.footer = footer;
    this.mySpinner = mySpinner;
    this.toolbarQuizReview = toolbarQuizReview;
    this.tvErrorType = tvErrorType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller is left to place the root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentPracticeReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false regardless of attachToParent, so the call returns the layout's own
    // root; parent is supplied so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_practice_report_question, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeReportQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the view that was not found. For
      // instance, if cv_suggestion is absent, the block exits with id equal to R.id.cv_suggestion,
      // and dialog_close and later views are never searched.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No search here: the root becomes this field. If the root is not a ConstraintLayout, a
      // ClassCastException is raised at this point, yet only once btn_cancel and btn_submit were
      // found, since either missing one breaks out before this line.
      ConstraintLayout clPracticeReportQuestion = (ConstraintLayout) rootView;

      id = R.id.cv_error_type;
      CardView cvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorType == null) {
        break missingId;
      }

      id = R.id.cv_suggestion;
      CardView cvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cvSuggestion == null) {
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

      id = R.id.divider_error_type;
      View dividerErrorType = ViewBindings.findChildViewById(rootView, id);
      if (dividerErrorType == null) {
        break missingId;
      }

      id = R.id.divider_suggestion;
      View dividerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (dividerSuggestion == null) {
        break missingId;
      }

      id = R.id.edittext_suggestion;
      AppCompatEditText edittextSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (edittextSuggestion == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_quiz_review;
      Toolbar toolbarQuizReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuizReview == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      CustomTextViewSemiBold tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups found their view; the root is cast again to fill
      // rootView, the same object as clPracticeReportQuestion.
      return new FragmentPracticeReportQuestionBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, clPracticeReportQuestion, cvErrorType, cvSuggestion, dialogClose, divider,
          dividerBottom, dividerErrorType, dividerSuggestion, edittextSuggestion, footer, mySpinner,
          toolbarQuizReview, tvErrorType, tvTitle);
    }
    // id is left at the lookup that returned null. The message names the full resource, e.g.
    // "Missing required view with ID: in.dravitra.TelneRio:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps every field of a returned binding set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
