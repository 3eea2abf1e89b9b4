/*
 * Maps the test-paper review layout onto typed final fields: exit, next, previous and review
 * controls, the question counter and timer texts, a section strip, the progress bar, a toolbar and
 * a WebView. inflate builds the tree and defers to bind. bind looks up eighteen ids in the same
 * order as the fields, wraps the llProgressBar include in a LayoutProgressBarWithTextBinding, and
 * stops at the first id it cannot find with a NullPointerException naming it. The private
 * constructor runs only after every lookup succeeds, so each field of an instance is non-null.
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

public final class ActivityTestPaperReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final AppCompatImageView btnReview;

  /**
   * Alias of rootView: bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextViewSemiBold currentQuestion;

  /**
   * currentQuestion, slash and totalQuestion are three separate text views, each required under
   * its own id, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final CustomTextViewSemiBold currentQuestionTimer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Binding of the included progress-bar layout; its root is reached as llProgressBar.getRoot(),
   * and its inner views through that binding's own fields.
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

  /**
   * A plain appcompat Toolbar found by id, unlike the dashboard, result, series-list and textbook
   * bindings, which wrap an included toolbar in ToolbarMainBinding.
   */
  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final CustomTextViewSemiBold totalQuestion;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller, and bind passes the arguments only after all lookups have
   * passed.
   */
  private ActivityTestPaperReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnExit, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull AppCompatImageView btnReview, @NonNull ConstraintLayout constraintLayout,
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
    this.btnReview = btnReview;
    this.constraintLayout = constraintLayout;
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
  public static ActivityTestPaperReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPaperReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated layout, not parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test_paper_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_exit;
      // findChildViewById hands back its match typed as the variable, so a layout that puts a
      // different widget class at btn_exit throws ClassCastException here instead of reaching the
      // missing-view message.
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

      id = R.id.btn_review;
      AppCompatImageView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      // Taken from the root itself, between lookups. Because the cast follows the btn_review
      // check, a missing button is reported before a root of the wrong type is.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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
      // divider and dividerBottom are bound as plain Views, so any widget type at those ids is
      // accepted.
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
      // Kept as a plain View because LayoutProgressBarWithTextBinding.bind binds its children in
      // the next step.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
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
      // The last lookup: reaching the constructor below means all eighteen ids were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This root cast repeats the one that produced constraintLayout, so both fields refer to one
      // object.
      return new ActivityTestPaperReviewBinding((ConstraintLayout) rootView, btnExit, btnNext,
          btnPrevious, btnReview, constraintLayout, currentQuestion, currentQuestionTimer, divider,
          dividerBottom, footer, binding_llProgressBar, questionHeader, scrollView, showSection,
          slash, svShowSection, toolbarTakeTestInprogress, totalQuestion, webView);
    }
    // If only webView were missing, seventeen lookups would succeed, id would end as R.id.webView,
    // and the message would end with id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
