/*
 * Holds eleven public, final references to the views of the activity_hw_answer_question layout,
 * which is rooted at a CoordinatorLayout, with the progress bar include held as a nested binding
 * rather than a view. inflate builds the tree and passes its root to bind, which can also take a
 * tree inflated elsewhere. bind looks up each child by ID in field order and throws a
 * NullPointerException naming the first one missing, so a returned instance has no null field.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityHwAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edittextAnswer;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Nested binding over the included layout found under ID llProgressBar; its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  /**
   * Both send buttons are required: bind fails if either ID is absent from the layout.
   */
  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final FloatingActionButton sendButtonInactive;

  @NonNull
  public final Toolbar toolbarAnswer;

  @NonNull
  public final CustomTextViewSemiBold tvTitle;

  private ActivityHwAnswerQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnExit, @NonNull ConstraintLayout buttonsContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull EditText edittextAnswer, @NonNull FrameLayout fragment,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull FloatingActionButton sendButton, @NonNull FloatingActionButton sendButtonInactive,
      @NonNull Toolbar toolbarAnswer, @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.buttonsContainer = buttonsContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.edittextAnswer = edittextAnswer;
    this.fragment = fragment;
    this.llProgressBar = llProgressBar;
    this.sendButton = sendButton;
    this.sendButtonInactive = sendButtonInactive;
    this.toolbarAnswer = toolbarAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than parent, as bind requires;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hw_answer_question, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwAnswerQuestionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root is cast only here, after the btn_exit and buttons_container lookups. A missing
      // one of those is therefore reported as a NullPointerException even when the root is not a
      // CoordinatorLayout; otherwise a wrong root type ends in a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edittext_answer;
      EditText edittextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edittextAnswer == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // LayoutProgressBarWithTextBinding.bind takes the included view and binds that layout's own
      // children.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.send_button;
      FloatingActionButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_button_inactive;
      FloatingActionButton sendButtonInactive = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonInactive == null) {
        break missingId;
      }

      id = R.id.toolbar_answer;
      Toolbar toolbarAnswer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, as rootView and as
      // coordinatorLayout.
      return new ActivityHwAnswerQuestionBinding((CoordinatorLayout) rootView, btnExit,
          buttonsContainer, coordinatorLayout, divider, edittextAnswer, fragment,
          binding_llProgressBar, sendButton, sendButtonInactive, toolbarAnswer, tvTitle);
    }
    // With edittext_answer and tv_title both missing, the message ends in id/edittext_answer,
    // since the check for it runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
