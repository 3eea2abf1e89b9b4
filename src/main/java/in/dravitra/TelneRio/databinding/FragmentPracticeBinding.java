/*
 * Binds the fragment_practice layout. Both inflate overloads end in bind, which finds fourteen
 * required views below a ConstraintLayout root in a fixed order and stores them in final fields.
 * One child, llProgressBar, is an included layout, so bind hands it to
 * LayoutProgressBarWithTextBinding.bind, and the field holds that nested binding instead of a raw
 * view. If any lookup returns null, bind throws NullPointerException with the resource name of the
 * first missing id, and no instance is made.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentPracticeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the two report-question bindings, no public field also points
   * at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExitTest;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReportQuestion;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View divider;

  /**
   * A binding object, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final CardView lockCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarBottomInit;

  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final TextView tvLockMessage;

  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Argument order must
   * match the call at the end of bind, since several parameters share a type, such as the four
   * Button parameters and the two Toolbar parameters.
   */
  private FragmentPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExitTest, @NonNull Button btnNext, @NonNull Button btnReportQuestion,
      @NonNull Button btnSkip, @NonNull Button btnSubmit, @NonNull View divider,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull CardView lockCard,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbarBottomInit,
      @NonNull Toolbar toolbarTakeTestInprogress, @NonNull TextView tvLockMessage,
      @NonNull Chronometer tvTimer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnExitTest = btnExitTest;
    this.btnNext = btnNext;
    this.btnReportQuestion = btnReportQuestion;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.llProgressBar = llProgressBar;
    this.lockCard = lockCard;
    this.scrollView = scrollView;
    this.toolbarBottomInit = toolbarBottomInit;
    this.toolbarTakeTestInprogress = toolbarTakeTestInprogress;
    this.tvLockMessage = tvLockMessage;
    this.tvTimer = tvTimer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching is done below so that inflate hands back the layout's
    // root, not parent.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for which id is reported: if both btn_next and webView are missing, the
      // exception names btn_next, because the block breaks at the first null.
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

      id = R.id.btn_report_question;
      Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Fetched as a plain View because only the nested binding needs to work with its contents.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Runs the nested bind at once, before lock_card and later views are checked. Anything it
      // throws propagates from here rather than through this method's missing-id path.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.lock_card;
      CardView lockCard = ViewBindings.findChildViewById(rootView, id);
      if (lockCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_init;
      Toolbar toolbarBottomInit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomInit == null) {
        break missingId;
      }

      id = R.id.toolbar_take_test_inprogress;
      Toolbar toolbarTakeTestInprogress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeTestInprogress == null) {
        break missingId;
      }

      id = R.id.tv_lock_message;
      TextView tvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMessage == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      Chronometer tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child was found.
      return new FragmentPracticeBinding((ConstraintLayout) rootView, btnExitTest, btnNext,
          btnReportQuestion, btnSkip, btnSubmit, divider, binding_llProgressBar, lockCard,
          scrollView, toolbarBottomInit, toolbarTakeTestInprogress, tvLockMessage, tvTimer,
          webView);
    }
    // id is the last id tried, the one that was null, e.g. "Missing required view with ID:
    // in.dravitra.TelneRio:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees every field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
