/*
 * Turns the R.layout.activity_mock_test_paper_review layout into one object with a typed field for
 * each view the screen uses. inflate builds the view tree and hands its root to bind. bind looks
 * up nineteen child views by id, wraps the llProgressBar child in its own nested binding, and
 * passes everything to the private constructor. Callers then reach views only through the public
 * final fields, and the tree's root through getRoot. If any required id is absent, bind stops at
 * the first missing one and throws, so an instance never exists with a field left unset.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityMockTestPaperReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the same object in constraintLayoutMockReview, so
   * both refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnReportQuestion;

  @NonNull
  public final AppCompatImageView btnReview;

  /**
   * Not a child lookup: bind fills this with the root view itself rather than searching for a
   * descendant.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMockReview;

  @NonNull
  public final CustomTextViewSemiBold currentQuestion;

  @NonNull
  public final CustomTextViewSemiBold currentQuestionTimer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds a nested binding for the llProgressBar child rather than the child view itself, so the
   * views inside that child are reached through this object's own fields.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final CardView questionHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout showSection;

  @NonNull
  public final CustomTextViewSemiBold slash;

  @NonNull
  public final HorizontalScrollView svShowSection;

  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final CustomTextViewSemiBold totalQuestion;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and checks nothing.
   */
  private ActivityMockTestPaperReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull Button btnReportQuestion, @NonNull AppCompatImageView btnReview,
      @NonNull ConstraintLayout constraintLayoutMockReview,
      @NonNull CustomTextViewSemiBold currentQuestion,
      @NonNull CustomTextViewSemiBold currentQuestionTimer, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull ConstraintLayout footer,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull CardView questionHeader,
      @NonNull ScrollView scrollView, @NonNull LinearLayout showSection,
      @NonNull CustomTextViewSemiBold slash, @NonNull HorizontalScrollView svShowSection,
      @NonNull Toolbar toolbarTakeTestInprogress, @NonNull CustomTextViewSemiBold totalQuestion,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReportQuestion = btnReportQuestion;
    this.btnReview = btnReview;
    this.constraintLayoutMockReview = constraintLayoutMockReview;
    this.currentQuestion = currentQuestion;
    this.currentQuestionTimer = currentQuestionTimer;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.footer = footer;
    this.llProgressBar = llProgressBar;
    this.questionHeader = questionHeader;
    this.scrollView = scrollView;
    this.showSection = showSection;
    this.slash = slash;
    this.svShowSection = svShowSection;
    this.toolbarTakeTestInprogress = toolbarTakeTestInprogress;
    this.totalQuestion = totalQuestion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockTestPaperReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent-derived layout params and
    // is not in any hierarchy until the caller adds getRoot(), for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockTestPaperReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the new root, not the parent, comes back and can
    // be given to bind; passing the parent still gives the root LayoutParams of the parent's type.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_mock_test_paper_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockTestPaperReviewBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found, for use in the exception message.
    int id;
    // Every lookup either assigns its view or breaks out of this block; the return at the end of
    // the block is the only normal exit, so reaching the code after the block means a view was
    // missing.
    missingId: {
      id = R.id.btn_exit;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the result is cast to the declared type, so a view with the right id but an incompatible
      // class fails with ClassCastException instead of the missing-view error.
      AppCompatImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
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

      id = R.id.btn_report_question;
      Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      id = R.id.btn_review;
      AppCompatImageView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after the five button lookups have succeeded.
      ConstraintLayout constraintLayoutMockReview = (ConstraintLayout) rootView;

      id = R.id.currentQuestion;
      CustomTextViewSemiBold currentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestion == null) {
        break missingId;
      }

      id = R.id.currentQuestionTimer;
      CustomTextViewSemiBold currentQuestionTimer = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionTimer == null) {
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

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The child is wrapped only after it is confirmed non-null; the nested bind then resolves
      // the views inside that child.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.questionHeader;
      CardView questionHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar_take_test_inprogress;
      Toolbar toolbarTakeTestInprogress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeTestInprogress == null) {
        break missingId;
      }

      id = R.id.totalQuestion;
      CustomTextViewSemiBold totalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestion == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast again for the
      // rootView parameter and is the same object passed as constraintLayoutMockReview.
      return new ActivityMockTestPaperReviewBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnReportQuestion, btnReview, constraintLayoutMockReview, currentQuestion,
          currentQuestionTimer, divider, dividerBottom, footer, binding_llProgressBar,
          questionHeader, scrollView, showSection, slash, svShowSection, toolbarTakeTestInprogress,
          totalQuestion, webView);
    }
    // Lookups run in field order and stop at the first gap. If both btn_next and webView are
    // absent, id is still R.id.btn_next when the block ends, so only that name is reported.
    // getResourceName converts the integer id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at binding time means no field can be null later; the message is the fixed
    // prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
