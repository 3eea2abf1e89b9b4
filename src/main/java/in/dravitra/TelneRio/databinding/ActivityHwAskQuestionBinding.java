/*
 * Holds twelve public, final references to the views of the activity_hw_ask_question layout, which
 * is rooted at a CoordinatorLayout. Among them are a Spinner, a RecyclerView and an included
 * progress bar kept as a nested binding. inflate builds the tree from that layout and hands its
 * root to bind, which may also be given a tree inflated elsewhere. bind resolves each child by ID
 * in field order and throws a NullPointerException naming the first missing one, so no field of a
 * returned instance is null.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityHwAskQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText edittextAnswer;

  /**
   * Nested binding over the include found under ID llProgressBar, not the view itself.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final RecyclerView recyclerviewQuestionSheet;

  @NonNull
  public final CustomTextViewRegular selectTitle;

  /**
   * Both send buttons are required; bind fails if either ID is missing.
   */
  @NonNull
  public final FloatingActionButton sendButton;

  @NonNull
  public final FloatingActionButton sendButtonInactive;

  @NonNull
  public final Toolbar toolbarTakeTestInprogress;

  @NonNull
  public final CustomTextViewSemiBold tvTitle;

  private ActivityHwAskQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnExit, @NonNull ConstraintLayout buttonsContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText edittextAnswer,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull Spinner mySpinner,
      @NonNull RecyclerView recyclerviewQuestionSheet, @NonNull CustomTextViewRegular selectTitle,
      @NonNull FloatingActionButton sendButton, @NonNull FloatingActionButton sendButtonInactive,
      @NonNull Toolbar toolbarTakeTestInprogress, @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.buttonsContainer = buttonsContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.edittextAnswer = edittextAnswer;
    this.llProgressBar = llProgressBar;
    this.mySpinner = mySpinner;
    this.recyclerviewQuestionSheet = recyclerviewQuestionSheet;
    this.selectTitle = selectTitle;
    this.sendButton = sendButton;
    this.sendButtonInactive = sendButtonInactive;
    this.toolbarTakeTestInprogress = toolbarTakeTestInprogress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than parent, as bind requires;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hw_ask_question, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwAskQuestionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so with mySpinner and tvTitle both missing the message names
      // mySpinner.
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

      // Cast only after the btn_exit and buttons_container lookups, so a missing one of those
      // surfaces as a NullPointerException even when the root is of the wrong type; otherwise a
      // root that is not a CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edittext_answer;
      EditText edittextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edittextAnswer == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The include is found as a plain View and LayoutProgressBarWithTextBinding.bind binds that
      // layout's own children.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.recyclerview_question_sheet;
      // The lookup result is assigned to a RecyclerView variable, so a different widget type under
      // this ID fails the assignment with a ClassCastException rather than the missing-view
      // exception.
      RecyclerView recyclerviewQuestionSheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewQuestionSheet == null) {
        break missingId;
      }

      id = R.id.select_title;
      CustomTextViewRegular selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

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

      id = R.id.toolbar_take_test_inprogress;
      Toolbar toolbarTakeTestInprogress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeTestInprogress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is passed both as the root and as
      // coordinatorLayout.
      return new ActivityHwAskQuestionBinding((CoordinatorLayout) rootView, btnExit, buttonsContainer,
          coordinatorLayout, edittextAnswer, binding_llProgressBar, mySpinner,
          recyclerviewQuestionSheet, selectTitle, sendButton, sendButtonInactive,
          toolbarTakeTestInprogress, tvTitle);
    }
    // getResourceName yields the package:id/name form, so a missing Spinner gives a message ending
    // in id/mySpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
