/*
 * Binds the views of the fragment_previous_year_report_question layout to typed fields so callers
 * skip repeated ID lookups. A caller gets an instance either from inflate, which builds the layout
 * and then passes its root to bind, or by calling bind on an already inflated root. bind looks up
 * each required child by ID in a fixed order, and the private constructor only runs once every
 * lookup has found a view. If a child is missing, bind stops at the first gap and throws with that
 * view's resource name, so no instance with a null field is ever returned.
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

/**
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor, so a held instance keeps pointing at the same view objects for its whole life.
 */
public final class FragmentPreviousYearReportQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through that method
   * or through clPreviousYearReportQuestion, which bind sets to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Not a looked-up child: bind casts the root view itself into this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPreviousYearReportQuestion;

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
   * Private so that bind is the only way in, and bind calls this only after every lookup has
   * returned non-null.
   */
  private FragmentPreviousYearReportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout clPreviousYearReportQuestion, @NonNull CardView cvErrorType,
      @NonNull CardView cvSuggestion, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerErrorType,
      @NonNull View dividerSuggestion, @NonNull AppCompatEditText edittextSuggestion,
      @NonNull ConstraintLayout footer, @NonNull Spinner mySpinner,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewSemiBold tvErrorType,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clPreviousYearReportQuestion = clPreviousYearReportQuestion;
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
   * Passes a null parent, so the inflated root has no parent-derived layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPreviousYearReportQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousYearReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent, which is what bind needs to cast. Attaching is then done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous_year_report_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousYearReportQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Lookups run top to bottom, and the first null breaks out, so only the earliest missing view
    // is reported. For example, if both btn_submit and tv_title were absent, id would hold
    // R.id.btn_submit at the break and tv_title would never be searched.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the root's descendants for the ID, and the
      // result's declared type comes from the variable, so a view of another class under this ID
      // fails with a ClassCastException rather than a break.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout clPreviousYearReportQuestion = (ConstraintLayout) rootView;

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

      // Reached only when no lookup broke out, so every argument is non-null and the @NonNull
      // fields hold.
      return new FragmentPreviousYearReportQuestionBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, clPreviousYearReportQuestion, cvErrorType, cvSuggestion, dialogClose, divider,
          dividerBottom, dividerErrorType, dividerSuggestion, edittextSuggestion, footer, mySpinner,
          toolbarQuizReview, tvErrorType, tvTitle);
    }
    // Resources.getResourceName turns the int ID left by the failed lookup into its readable
    // package:id/entry name; the local variable reuses the label's name, which Java allows because
    // labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
