/*
 * Gives typed access to the views of the take-test layout, using the same path as the
 * result-review binding. Either inflate method inflates the layout and hands its root to bind.
 * bind searches for every required child in a fixed order and throws on the first absent one,
 * naming its id. The progress-bar child is wrapped in its own LayoutProgressBarWithTextBinding
 * instead of being stored as a plain view, so its inner views are reached through that nested
 * object. The private constructor only stores what bind found, so every field of a returned
 * instance is non-null.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class FragmentMockTestTakeTestBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseTest;

  @NonNull
  public final ImageView btnExitTest;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * This field is an AppCompatImageView, unlike the Button fields beside it. Its declared type
   * must match the element in the layout, or the typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView btnReview;

  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clCloseTest;

  @NonNull
  public final ConstraintLayout clQuestionNavigation;

  @NonNull
  public final ConstraintLayout clStartTest;

  @NonNull
  public final ConstraintLayout clTestHeader;

  @NonNull
  public final CustomTextViewSemiBold currentQuestion;

  /**
   * The field type is the platform Chronometer widget, which shows elapsed time only after its own
   * start method is called. Nothing in this class starts it.
   */
  @NonNull
  public final Chronometer currentQuestionTimer;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final View dividerMessageBottom;

  @NonNull
  public final View dividerMessageTop;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout layoutAttempt;

  @NonNull
  public final ConstraintLayout layoutAttemptMessage;

  /**
   * This field holds a nested binding, not a View. bind looks up the view at R.id.llProgressBar,
   * passes it to LayoutProgressBarWithTextBinding.bind, and stores the result here.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ConstraintLayout questionHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout showSection;

  @NonNull
  public final CustomTextViewSemiBold slash;

  @NonNull
  public final HorizontalScrollView svShowSection;

  @NonNull
  public final ConstraintLayout toolbarBottomInit;

  @NonNull
  public final Toolbar toolbarTakeTestInit;

  @NonNull
  public final CustomTextViewSemiBold totalQuestion;

  @NonNull
  public final CustomTextViewRegular tvAlertMessage;

  @NonNull
  public final CustomTextViewRegular tvMessage;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so bind is the only caller. Each argument reaching it has already
   * passed a null check, and llProgressBar arrives already wrapped in its nested binding.
   */
  private FragmentMockTestTakeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseTest, @NonNull ImageView btnExitTest, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull AppCompatImageView btnReview,
      @NonNull Button btnStartTest, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clCloseTest, @NonNull ConstraintLayout clQuestionNavigation,
      @NonNull ConstraintLayout clStartTest, @NonNull ConstraintLayout clTestHeader,
      @NonNull CustomTextViewSemiBold currentQuestion,
      @NonNull Chronometer currentQuestionTimer, @NonNull View dividerFooter,
      @NonNull View dividerMessageBottom, @NonNull View dividerMessageTop,
      @NonNull View dividerTop, @NonNull ConstraintLayout layoutAttempt,
      @NonNull ConstraintLayout layoutAttemptMessage,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ConstraintLayout questionHeader, @NonNull ScrollView scrollView,
      @NonNull LinearLayout showSection, @NonNull CustomTextViewSemiBold slash,
      @NonNull HorizontalScrollView svShowSection, @NonNull ConstraintLayout toolbarBottomInit,
      @NonNull Toolbar toolbarTakeTestInit, @NonNull CustomTextViewSemiBold totalQuestion,
      @NonNull CustomTextViewRegular tvAlertMessage, @NonNull CustomTextViewRegular tvMessage,
      @NonNull TextView txtDuration, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCloseTest = btnCloseTest;
    this.btnExitTest = btnExitTest;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReview = btnReview;
    this.btnStartTest = btnStartTest;
    this.btnSubmit = btnSubmit;
    this.clCloseTest = clCloseTest;
    this.clQuestionNavigation = clQuestionNavigation;
    this.clStartTest = clStartTest;
    this.clTestHeader = clTestHeader;
    this.currentQuestion = currentQuestion;
    this.currentQuestionTimer = currentQuestionTimer;
    this.dividerFooter = dividerFooter;
    this.dividerMessageBottom = dividerMessageBottom;
    this.dividerMessageTop = dividerMessageTop;
    this.dividerTop = dividerTop;
    this.layoutAttempt = layoutAttempt;
    this.layoutAttemptMessage = layoutAttemptMessage;
    this.llProgressBar = llProgressBar;
    this.questionHeader = questionHeader;
    this.scrollView = scrollView;
    this.showSection = showSection;
    this.slash = slash;
    this.svShowSection = svShowSection;
    this.toolbarBottomInit = toolbarBottomInit;
    this.toolbarTakeTestInit = toolbarTakeTestInit;
    this.totalQuestion = totalQuestion;
    this.tvAlertMessage = tvAlertMessage;
    this.tvMessage = tvMessage;
    this.txtDuration = txtDuration;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMockTestTakeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate builds no layout params for the root. The root's layout_ attributes
    // only take effect once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockTestTakeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so that inflate returns the
    // layout's own root. That is the view bind must receive; when the parent is used, inflate
    // returns the parent itself instead.
    View root = inflater.inflate(R.layout.fragment_mock_test_take_test, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockTestTakeTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // In this labeled block, each break skips the final return and lands at the throw, with id
    // still set to the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported. findChildViewById's result is cast to the local's type on assignment, so a
      // layout element of a different class fails with a ClassCastException rather than the
      // missing-view message.
      id = R.id.btn_close_test;
      ImageView btnCloseTest = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTest == null) {
        break missingId;
      }

      id = R.id.btn_exit_test;
      ImageView btnExitTest = ViewBindings.findChildViewById(rootView, id);
      if (btnExitTest == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_review;
      AppCompatImageView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_start_test;
      Button btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_close_test;
      ConstraintLayout clCloseTest = ViewBindings.findChildViewById(rootView, id);
      if (clCloseTest == null) {
        break missingId;
      }

      id = R.id.cl_question_navigation;
      ConstraintLayout clQuestionNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionNavigation == null) {
        break missingId;
      }

      id = R.id.cl_start_test;
      ConstraintLayout clStartTest = ViewBindings.findChildViewById(rootView, id);
      if (clStartTest == null) {
        break missingId;
      }

      id = R.id.cl_test_header;
      ConstraintLayout clTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTestHeader == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case as they are written in the layout, while field names
      // are always camelCase. For example, sv_showSection becomes svShowSection and showSection
      // keeps its name, so search the layout by the id, not the field name.
      id = R.id.currentQuestion;
      CustomTextViewSemiBold currentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestion == null) {
        break missingId;
      }

      id = R.id.currentQuestionTimer;
      Chronometer currentQuestionTimer = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionTimer == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      id = R.id.divider_message_bottom;
      View dividerMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerMessageBottom == null) {
        break missingId;
      }

      id = R.id.divider_message_top;
      View dividerMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerMessageTop == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layout_attempt;
      ConstraintLayout layoutAttempt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttempt == null) {
        break missingId;
      }

      id = R.id.layout_attempt_message;
      ConstraintLayout layoutAttemptMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttemptMessage == null) {
        break missingId;
      }

      // This lookup is typed as a plain View because its only use is as the root handed to the
      // nested binding below.
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining outer views are searched. If a later
      // outer lookup fails, this object is discarded along with everything else found so far.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.questionHeader;
      ConstraintLayout questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showSection;
      LinearLayout showSection = ViewBindings.findChildViewById(rootView, id);
      if (showSection == null) {
        break missingId;
      }

      id = R.id.slash;
      CustomTextViewSemiBold slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.sv_showSection;
      HorizontalScrollView svShowSection = ViewBindings.findChildViewById(rootView, id);
      if (svShowSection == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_init;
      ConstraintLayout toolbarBottomInit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomInit == null) {
        break missingId;
      }

      id = R.id.toolbar_take_test_init;
      Toolbar toolbarTakeTestInit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeTestInit == null) {
        break missingId;
      }

      id = R.id.totalQuestion;
      CustomTextViewSemiBold totalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestion == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      CustomTextViewRegular tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewRegular tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means every required view exists, and the
      // nested binding has been created.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The arguments are positional, and several share a type: many ConstraintLayout arguments,
      // four plain View arguments, and several CustomTextViewSemiBold arguments. Their order must
      // match the constructor exactly, because a swap among same-typed arguments compiles but
      // binds the wrong view to a field.
      return new FragmentMockTestTakeTestBinding((ConstraintLayout) rootView, btnCloseTest,
          btnExitTest, btnNext, btnPrevious, btnReview, btnStartTest, btnSubmit, clCloseTest,
          clQuestionNavigation, clStartTest, clTestHeader, currentQuestion, currentQuestionTimer,
          dividerFooter, dividerMessageBottom, dividerMessageTop, dividerTop, layoutAttempt,
          layoutAttemptMessage, binding_llProgressBar, questionHeader, scrollView, showSection,
          slash, svShowSection, toolbarBottomInit, toolbarTakeTestInit, totalQuestion,
          tvAlertMessage, tvMessage, txtDuration, webView);
    }
    // This point is reached only through a break. Example: if every view through
    // layout_attempt_message is found but llProgressBar is not, id is R.id.llProgressBar, no
    // nested binding is created, and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
