/*
 * Gives typed access to the views of the fragment_text_book_report_question layout, whose root is
 * a ConstraintLayout. Either inflate overload inflates that layout and passes its root to bind,
 * and bind can also be called directly on a tree already inflated from it. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so an instance never holds a null field. The first child not found ends the lookup
 * with a NullPointerException that names its id.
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

public final class FragmentTextBookReportQuestionBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object as clTextBookReportQuestion, since bind fills both from the
   * root. It is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clTextBookReportQuestion;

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
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentTextBookReportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout clTextBookReportQuestion, @NonNull CardView cvErrorType,
      @NonNull CardView cvSuggestion, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerErrorType,
      @NonNull View dividerSuggestion, @NonNull AppCompatEditText edittextSuggestion,
      @NonNull ConstraintLayout footer, @NonNull Spinner mySpinner,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewSemiBold tvErrorType,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clTextBookReportQuestion = clTextBookReportQuestion;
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

  @NonNull
  public static FragmentTextBookReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBookReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params.
    // attachToRoot is always false, so the call returns the layout root rather than the parent,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_text_book_report_question, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBookReportQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookups run in the order written, and that order picks the name in the error: with
    // btn_cancel and tv_title both absent, only btn_cancel is reported.
    missingId: {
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

      // The root is this layout itself, so it is cast instead of searched for. A root of another
      // type throws ClassCastException here, after the first two lookups but before the rest.
      ConstraintLayout clTextBookReportQuestion = (ConstraintLayout) rootView;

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

      // Reached only after all fifteen lookups found a view. The root is cast again for the
      // private rootView field, giving the same object as clTextBookReportQuestion.
      return new FragmentTextBookReportQuestionBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, clTextBookReportQuestion, cvErrorType, cvSuggestion, dialogClose, divider,
          dividerBottom, dividerErrorType, dividerSuggestion, edittextSuggestion, footer, mySpinner,
          toolbarQuizReview, tvErrorType, tvTitle);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so a
    // missing cancel button gives a message ending in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any tree lacking a required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
