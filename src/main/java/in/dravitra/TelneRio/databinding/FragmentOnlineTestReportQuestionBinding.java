/*
 * Wraps the inflated fragment_online_test_report_question layout in an object whose final fields
 * point straight at its views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and builds the
 * instance only when every one is present; otherwise it throws NullPointerException naming the
 * first missing id. The root itself must be a ConstraintLayout and is exposed twice, through
 * getRoot and clOnlineTestReport. The private constructor leaves bind as the only way to make an
 * instance, and no field reference changes after that.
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

public final class FragmentOnlineTestReportQuestionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; bind fills it with the view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clOnlineTestReport;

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
   * Private, so every instance comes from bind after all sixteen views were found non-null.
   * Arguments are positional, so adding a view means adding a field, a parameter here and a lookup
   * in bind, with the call at the end of bind in matching order.
   */
  private FragmentOnlineTestReportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull ConstraintLayout clOnlineTestReport, @NonNull CardView cvErrorType,
      @NonNull CardView cvSuggestion, @NonNull AppCompatImageButton dialogClose,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull View dividerErrorType,
      @NonNull View dividerSuggestion, @NonNull AppCompatEditText edittextSuggestion,
      @NonNull ConstraintLayout footer, @NonNull Spinner mySpinner,
      @NonNull Toolbar toolbarQuizReview, @NonNull CustomTextViewSemiBold tvErrorType,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clOnlineTestReport = clOnlineTestReport;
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
   * Shortcut with no parent and no attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentOnlineTestReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineTestReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so this call returns the
    // layout's own root rather than parent. parent is still passed so that its layout params are
    // applied to root.
    View root = inflater.inflate(R.layout.fragment_online_test_report_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineTestReportQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. For
      // example, with btn_cancel present and btn_submit absent, the block exits holding
      // R.id.btn_submit and nothing after it is searched.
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

      // The root is taken as this view without a search. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only after btn_cancel and btn_submit were found, since
      // a missing one of those breaks out first.
      ConstraintLayout clOnlineTestReport = (ConstraintLayout) rootView;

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

      // Reached only when all fifteen lookups returned non-null; the root is cast again for the
      // rootView field, the same object as clOnlineTestReport.
      return new FragmentOnlineTestReportQuestionBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, clOnlineTestReport, cvErrorType, cvSuggestion, dialogClose, divider,
          dividerBottom, dividerErrorType, dividerSuggestion, edittextSuggestion, footer, mySpinner,
          toolbarQuizReview, tvErrorType, tvTitle);
    }
    // id still holds the last id tried, the one that came back null. The message gives the full
    // resource name, e.g. "Missing required view with ID: in.dravitra.TelneRio:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
