/*
 * Binds the views of the fragment_take_test layout to typed final fields, so callers reach each
 * view without repeated lookups. Callers either use an inflate overload, and both overloads end in
 * bind, or pass an already-inflated root straight to bind. bind looks up every required child by
 * ID in a fixed order. It then either builds an instance with all references filled or throws,
 * naming the first ID it could not find. The nested progress-bar view is wrapped in its own
 * binding class, so callers also get a typed object for that part of the layout.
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

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class FragmentTakeTestBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExitTest;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomTextViewSemiBold currentQuestion;

  @NonNull
  public final Chronometer currentQuestionTimer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  /**
   * Holds a binding, not a View. bind finds the view under R.id.llProgressBar and wraps it with
   * LayoutProgressBarWithTextBinding.bind before storing it here.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final CardView questionHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextViewSemiBold slash;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout toolbarBottomInit;

  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final CustomTextViewSemiBold totalQuestion;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * non-null. The constructor itself only stores references and checks nothing.
   */
  private FragmentTakeTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExitTest,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnStartTest,
      @NonNull Button btnSubmit, @NonNull CustomTextViewSemiBold currentQuestion,
      @NonNull Chronometer currentQuestionTimer, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull CardView questionHeader, @NonNull ScrollView scrollView,
      @NonNull CustomTextViewSemiBold slash, @NonNull TextView textView4,
      @NonNull ConstraintLayout toolbarBottomInit, @NonNull Toolbar toolbarTakeTestInprogress,
      @NonNull CustomTextViewSemiBold totalQuestion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnExitTest = btnExitTest;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnStartTest = btnStartTest;
    this.btnSubmit = btnSubmit;
    this.currentQuestion = currentQuestion;
    this.currentQuestionTimer = currentQuestionTimer;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.llProgressBar = llProgressBar;
    this.questionHeader = questionHeader;
    this.scrollView = scrollView;
    this.slash = slash;
    this.textView4 = textView4;
    this.toolbarBottomInit = toolbarBottomInit;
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
  public static FragmentTakeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while the attaching is done separately by addView. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_take_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this labelled block, it still
    // holds the ID that failed. For example, if btn_exit_test and btn_next exist but btn_previous
    // does not, id equals R.id.btn_previous, and none of the later lookups run.
    missingId: {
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

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind call propagates directly, instead of
      // producing the missing-ID message at the end of this method.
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

      id = R.id.slash;
      CustomTextViewSemiBold slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_init;
      ConstraintLayout toolbarBottomInit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomInit == null) {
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

      // Reached only when all eighteen lookups returned non-null views. The cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentTakeTestBinding((ConstraintLayout) rootView, btnExitTest, btnNext,
          btnPrevious, btnStartTest, btnSubmit, currentQuestion, currentQuestionTimer, divider,
          dividerBottom, binding_llProgressBar, questionHeader, scrollView, slash, textView4,
          toolbarBottomInit, toolbarTakeTestInprogress, totalQuestion, webView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // This local String is separate from the block label of the same name, because Java keeps
    // labels and variables in different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
