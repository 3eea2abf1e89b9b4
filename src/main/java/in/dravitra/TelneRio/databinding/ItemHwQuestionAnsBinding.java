/*
 * Binds the item_hw_question_ans card layout. It exposes a more button, a guideline, an inner
 * ConstraintLayout, a MathView and three text views, one of them txtThanks. Inflation through
 * either overload hands the new view to bind. bind resolves seven child ids in a fixed order and
 * constructs the instance only when every one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent child.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemHwQuestionAnsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView, and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutOrder;

  /**
   * Typed as MathView, so the layout must place a MathView or a subclass under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MathView txtQuestionWebView;

  @NonNull
  public final TextView txtThanks;

  @NonNull
  public final TextView txtUpdatedAt;

  @NonNull
  public final TextView txtUserName;

  private ItemHwQuestionAnsBinding(@NonNull CardView rootView, @NonNull ImageButton btnMore,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutOrder,
      @NonNull MathView txtQuestionWebView, @NonNull TextView txtThanks,
      @NonNull TextView txtUpdatedAt, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.guideline = guideline;
    this.layoutOrder = layoutOrder;
    this.txtQuestionWebView = txtQuestionWebView;
    this.txtThanks = txtThanks;
    this.txtUpdatedAt = txtUpdatedAt;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHwQuestionAnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHwQuestionAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, and the addView below assumes a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hw_question_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHwQuestionAnsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. For example, if every
    // view up to txtThanks resolves but txtUpdatedAt does not, the exception names txtUpdatedAt
    // and txtUserName is never checked.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is required like the other children, so removing it from the layout makes
      // bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_order;
      ConstraintLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.txtQuestionWebView;
      MathView txtQuestionWebView = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionWebView == null) {
        break missingId;
      }

      id = R.id.txtThanks;
      TextView txtThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtThanks == null) {
        break missingId;
      }

      id = R.id.txtUpdatedAt;
      TextView txtUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatedAt == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Casting the root throws ClassCastException
      // unless it is a CardView.
      return new ItemHwQuestionAnsBinding((CardView) rootView, btnMore, guideline, layoutOrder,
          txtQuestionWebView, txtThanks, txtUpdatedAt, txtUserName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
