/*
 * Gives typed access to the sixteen views of the fragment_mock_test_report_question layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind;
 * bind can also be handed a root inflated elsewhere. bind searches for fifteen children by id in a
 * fixed order and throws, naming the first one it can't find. It takes the remaining field,
 * clReportQuestion, from the root itself. Only when every view is present does it build the
 * instance through the private constructor, so no field is ever null.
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

public final class FragmentMockTestReportQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * This is the same object as rootView. It is taken from the root by a cast and never looked up,
   * so it can't be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout clReportQuestion;

  @NonNull
  public final CardView cvErrorType;

  @NonNull
  public final CardView cvSuggestion;

  @NonNull
  public final AppCompatImageButton dialogClose;

  /**
   * The four divider fields are typed as plain View, so bind accepts any view class under these
   * ids and callers get only View methods on them.
   */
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

  /**
   * This is a separate ConstraintLayout found by id under the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Spinner mySpinner;

  /**
   * The type is the androidx appcompat Toolbar, so the layout must use that class under this id.
   */
  @NonNull
  public final Toolbar toolbarQuizReview;

  @NonNull
  public final CustomTextViewSemiBold tvErrorType;

  @NonNull
  public final CustomTextViewSemiBold tvTitle;

  /**
   * Private, so every instance has passed all the checks in bind; the argument order must match
   * the order used in the call at the end of bind.
   */
  private FragmentMockTestReportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout clReportQuestion, @NonNull CardView cvErrorType,
      @NonNull CardView cvSuggestion, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerErrorType,
      @NonNull View dividerSuggestion, @NonNull AppCompatEditText edittextSuggestion,
      @NonNull ConstraintLayout footer, @NonNull Spinner mySpinner,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewSemiBold tvErrorType,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clReportQuestion = clReportQuestion;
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
  public static FragmentMockTestReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockTestReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent only supplies layout params, while addView below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mock_test_report_question, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, and the first null ends them. For example, if btn_submit
   * and footer are both missing, btn_cancel is found, then btn_submit fails, and the exception
   * names btn_submit; footer is never searched for.
   */
  @NonNull
  public static FragmentMockTestReportQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // This cast happens between lookups, so a root that isn't a ConstraintLayout throws
      // ClassCastException once both buttons have been found and before the remaining lookups run.
      ConstraintLayout clReportQuestion = (ConstraintLayout) rootView;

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

      // footer is found by id like the other children, unlike clReportQuestion, so a missing
      // footer is reported by name.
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

      // The root is cast again, so rootView and clReportQuestion hold the same view.
      return new FragmentMockTestReportQuestionBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, clReportQuestion, cvErrorType, cvSuggestion, dialogClose, divider,
          dividerBottom, dividerErrorType, dividerSuggestion, edittextSuggestion, footer, mySpinner,
          toolbarQuizReview, tvErrorType, tvTitle);
    }
    // getResourceName turns the id left by the break into its full resource name, so the message
    // says which of the fifteen looked-up views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
