/*
 * Holds typed references to the leaderboard screen's views: a footer with name, ranking, score and
 * time taken, a footer with a single text, a footer_down container, a fragment frame, and an
 * included toolbar wrapped in its own binding. Both inflate overloads funnel into bind, which
 * checks ten ids in a fixed order and throws on the first one absent. Only when every check passes
 * does it call the private constructor. All fields are final and public, so callers read views
 * straight off the instance.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup, so it can
   * never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout footerAttempt;

  @NonNull
  public final CustomTextViewRegular footerAttemptName;

  @NonNull
  public final CustomTextViewRegular footerAttemptRanking;

  @NonNull
  public final TextView footerAttemptScore;

  @NonNull
  public final TextView footerAttemptTimeTaken;

  @NonNull
  public final ConstraintLayout footerDown;

  @NonNull
  public final ConstraintLayout footerNoAttempt;

  @NonNull
  public final AppCompatTextView footerNoAttemptText;

  @NonNull
  public final FrameLayout fragment;

  /**
   * A nested binding rather than a View; the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout footerAttempt,
      @NonNull CustomTextViewRegular footerAttemptName,
      @NonNull CustomTextViewRegular footerAttemptRanking, @NonNull TextView footerAttemptScore,
      @NonNull TextView footerAttemptTimeTaken, @NonNull ConstraintLayout footerDown,
      @NonNull ConstraintLayout footerNoAttempt, @NonNull AppCompatTextView footerNoAttemptText,
      @NonNull FrameLayout fragment, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.footerAttempt = footerAttempt;
    this.footerAttemptName = footerAttemptName;
    this.footerAttemptRanking = footerAttemptRanking;
    this.footerAttemptScore = footerAttemptScore;
    this.footerAttemptTimeTaken = footerAttemptTimeTaken;
    this.footerDown = footerDown;
    this.footerNoAttempt = footerNoAttempt;
    this.footerNoAttemptText = footerNoAttemptText;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root and not the parent;
    // the manual addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before any id is checked, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.footer_attempt;
      ConstraintLayout footerAttempt = ViewBindings.findChildViewById(rootView, id);
      if (footerAttempt == null) {
        break missingId;
      }

      id = R.id.footer_attempt_name;
      CustomTextViewRegular footerAttemptName = ViewBindings.findChildViewById(rootView, id);
      if (footerAttemptName == null) {
        break missingId;
      }

      id = R.id.footer_attempt_ranking;
      CustomTextViewRegular footerAttemptRanking = ViewBindings.findChildViewById(rootView, id);
      if (footerAttemptRanking == null) {
        break missingId;
      }

      id = R.id.footer_attempt_score;
      TextView footerAttemptScore = ViewBindings.findChildViewById(rootView, id);
      if (footerAttemptScore == null) {
        break missingId;
      }

      id = R.id.footer_attempt_time_taken;
      TextView footerAttemptTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (footerAttemptTimeTaken == null) {
        break missingId;
      }

      id = R.id.footer_down;
      ConstraintLayout footerDown = ViewBindings.findChildViewById(rootView, id);
      if (footerDown == null) {
        break missingId;
      }

      id = R.id.footer_no_attempt;
      ConstraintLayout footerNoAttempt = ViewBindings.findChildViewById(rootView, id);
      if (footerNoAttempt == null) {
        break missingId;
      }

      id = R.id.footer_no_attempt_text;
      AppCompatTextView footerNoAttemptText = ViewBindings.findChildViewById(rootView, id);
      if (footerNoAttemptText == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then handed to ToolbarMainBinding.bind, which binds the
      // included layout's children; nothing thrown by that call is caught here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityLeaderBoardBinding((ConstraintLayout) rootView, constraintLayout,
          footerAttempt, footerAttemptName, footerAttemptRanking, footerAttemptScore,
          footerAttemptTimeTaken, footerDown, footerNoAttempt, footerNoAttemptText, fragment,
          binding_toolbar);
    }
    // Reached only through a break, when id still holds the id that was just searched for and not
    // found. For example, if footer_attempt_score is absent, the name and ranking checks pass, id
    // is R.id.footer_attempt_score, and the message names that resource; fragment and toolbar are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
