/*
 * Binds the views of the fragment_revision_cards layout to typed fields, including a WebView, a
 * RecyclerView and a nested binding for an included progress-bar layout. inflate builds the layout
 * and passes its root to bind, and bind resolves each required child by ID in a fixed order before
 * the private constructor stores them. The first ID not found stops the lookups, and its resource
 * name goes into the thrown exception. The included layout is found as a plain view and then bound
 * by LayoutProgressBarWithTextBinding, so this binding holds that object rather than the raw view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;

import in.dravitra.TelneRio.R;

/**
 * Instances come only from bind through the private constructor, and each field is final, so it
 * keeps referring to the views that existed when bind ran.
 */
public final class FragmentRevisionCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnExit;

  @NonNull
  public final AppCompatImageButton btnMode;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnShowAnswer;

  @NonNull
  public final Button btnShowQuestion;

  /**
   * The root itself, cast by bind rather than found by ID, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomTextViewBold currentQuestion;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds the binding object built from the included layout's root, not the view itself, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final RecyclerView recyclerViewFlashCards;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextViewBold slash;

  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final CustomTextViewBold totalQuestion;

  @NonNull
  public final WebView webView;

  private FragmentRevisionCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnExit, @NonNull AppCompatImageButton btnMode,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull Button btnShowAnswer,
      @NonNull Button btnShowQuestion, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomTextViewBold currentQuestion, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull ConstraintLayout footer,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull RecyclerView recyclerViewFlashCards, @NonNull ScrollView scrollView,
      @NonNull CustomTextViewBold slash, @NonNull Toolbar toolbarTakeTestInprogress,
      @NonNull CustomTextViewBold totalQuestion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnMode = btnMode;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnShowAnswer = btnShowAnswer;
    this.btnShowQuestion = btnShowQuestion;
    this.constraintLayout = constraintLayout;
    this.currentQuestion = currentQuestion;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.footer = footer;
    this.llProgressBar = llProgressBar;
    this.recyclerViewFlashCards = recyclerViewFlashCards;
    this.scrollView = scrollView;
    this.slash = slash;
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
  public static FragmentRevisionCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevisionCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind casts;
    // attaching is done by hand afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revision_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevisionCardsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it names the lookup that failed and
    // the code after the block can report it.
    int id;
    // Each lookup sets id first and breaks on null, so the reported view is the earliest missing
    // one in this order. For example, with btn_next and webView both absent, the break happens at
    // btn_next and webView is never searched.
    missingId: {
      id = R.id.btn_exit;
      AppCompatImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_mode;
      AppCompatImageButton btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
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

      id = R.id.btn_show_answer;
      Button btnShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAnswer == null) {
        break missingId;
      }

      id = R.id.btn_show_question;
      Button btnShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQuestion == null) {
        break missingId;
      }

      // Cast from the root without a lookup; a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.currentQuestion;
      CustomTextViewBold currentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestion == null) {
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
      // The included layout is first found as a plain View, so a missing include is reported under
      // llProgressBar like any other child.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // Any failure while binding the included layout's own children is raised inside
      // LayoutProgressBarWithTextBinding.bind, not by this block's break, so this method's id
      // plays no part in that error.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.recyclerViewFlashCards;
      RecyclerView recyclerViewFlashCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFlashCards == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slash;
      CustomTextViewBold slash = ViewBindings.findChildViewById(rootView, id);
      if (slash == null) {
        break missingId;
      }

      id = R.id.toolbar_take_test_inprogress;
      Toolbar toolbarTakeTestInprogress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeTestInprogress == null) {
        break missingId;
      }

      id = R.id.totalQuestion;
      CustomTextViewBold totalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestion == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the constructor, so it
      // is the same object as constraintLayout.
      return new FragmentRevisionCardsBinding((ConstraintLayout) rootView, btnExit, btnMode,
          btnNext, btnPrevious, btnShowAnswer, btnShowQuestion, constraintLayout, currentQuestion,
          divider, dividerBottom, footer, binding_llProgressBar, recyclerViewFlashCards, scrollView,
          slash, toolbarTakeTestInprogress, totalQuestion, webView);
    }
    // Resources.getResourceName maps the failed ID back to its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
