/*
 * Gives typed access to the activity_online_test_review layout. It holds navigation and report
 * buttons, question header and counter texts, a footer, a WebView and an included progress-bar
 * layout, all under a ConstraintLayout root. inflate produces the view tree and hands it to bind.
 * bind looks up every required child in declaration order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID. The root is exposed through getRoot and through coordinatorLayoutOnlineTestReview.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_online_test_review.
 */
public final class ActivityOnlineTestReviewBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnExitReview;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnReportQuestion;

  /**
   * The root view again, despite its name typed as ConstraintLayout; bind takes it from a cast,
   * not a lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayoutOnlineTestReview;

  @NonNull
  public final TextView currentQuestion;

  @NonNull
  public final TextView currentQuestionTimer;

  @NonNull
  public final LinearLayout footer;

  /**
   * Nested binding of the included progress-bar-with-text layout. Its inner views are reached
   * through this object rather than directly.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final LinearLayout questionHeader;

  @NonNull
  public final TextView totalQuestion;

  /**
   * The WebView found under the webView ID.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; instances come only from bind, which guarantees every argument was found before
   * construction.
   */
  private ActivityOnlineTestReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnExitReview, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Button btnReportQuestion,
      @NonNull ConstraintLayout coordinatorLayoutOnlineTestReview,
      @NonNull TextView currentQuestion, @NonNull TextView currentQuestionTimer,
      @NonNull LinearLayout footer, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull LinearLayout questionHeader, @NonNull TextView totalQuestion,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExitReview = btnExitReview;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReportQuestion = btnReportQuestion;
    this.coordinatorLayoutOnlineTestReview = coordinatorLayoutOnlineTestReview;
    this.currentQuestion = currentQuestion;
    this.currentQuestionTimer = currentQuestionTimer;
    this.footer = footer;
    this.llProgressBar = llProgressBar;
    this.questionHeader = questionHeader;
    this.totalQuestion = totalQuestion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes layout params. Attachment happens below when requested, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_online_test_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTestReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups breaks out of this block on null. id keeps the failing ID so the
    // single throw after the block can name it.
    missingId: {
      // Lookups run in a fixed order starting here. For example, if both btnNext and webView are
      // missing, the message names btnNext because it is checked first.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExitReview;
      Button btnExitReview = ViewBindings.findChildViewById(rootView, id);
      if (btnExitReview == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReportQuestion;
      Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      // The cast follows five button lookups, so a missing button is reported before a wrong root
      // type raises ClassCastException.
      ConstraintLayout coordinatorLayoutOnlineTestReview = (ConstraintLayout) rootView;

      id = R.id.currentQuestion;
      TextView currentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestion == null) {
        break missingId;
      }

      id = R.id.currentQuestionTimer;
      TextView currentQuestionTimer = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionTimer == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Found as a plain View because the included layout is bound separately just below.
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Binds the included progress-bar layout so its own views become fields of the nested
      // binding.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.questionHeader;
      LinearLayout questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }

      id = R.id.totalQuestion;
      TextView totalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestion == null) {
        break missingId;
      }

      // The last check; reaching the constructor means every required view was found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here; it is the same object as
      // coordinatorLayoutOnlineTestReview.
      return new ActivityOnlineTestReviewBinding((ConstraintLayout) rootView, btnBack,
          btnExitReview, btnNext, btnPrevious, btnReportQuestion, coordinatorLayoutOnlineTestReview,
          currentQuestion, currentQuestionTimer, footer, binding_llProgressBar, questionHeader,
          totalQuestion, webView);
    }
    // Turns the numeric ID into its full name, for example in.dravitra.TelneRio:id/webView, so the
    // failure points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
