/*
 * Binds the item_hw_ans_question card layout. It exposes a more button, a guideline, an inner
 * ConstraintLayout, three text views and a MathView. Both inflate overloads delegate to bind,
 * which checks seven child ids one after another and builds the instance only if all of them are
 * present. The first missing child stops binding with a NullPointerException that names it. The
 * binding only holds references and sets no content or listeners.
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

public final class ItemHwAnsQuestionBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to CardView, and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final TextView txtCategoryFullName;

  /**
   * The view under this id must be a MathView or a subclass of it. If the layout puts another type
   * there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MathView txtQuestionWebView;

  @NonNull
  public final TextView txtUpdatedAt;

  @NonNull
  public final TextView txtUserName;

  private ItemHwAnsQuestionBinding(@NonNull CardView rootView, @NonNull ImageButton btnMore,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutOrder,
      @NonNull TextView txtCategoryFullName, @NonNull MathView txtQuestionWebView,
      @NonNull TextView txtUpdatedAt, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.guideline = guideline;
    this.layoutOrder = layoutOrder;
    this.txtCategoryFullName = txtCategoryFullName;
    this.txtQuestionWebView = txtQuestionWebView;
    this.txtUpdatedAt = txtUpdatedAt;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHwAnsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHwAnsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hw_ans_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHwAnsQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The seven lookups run in field order. For example, if btnMore, guideline and layout_order
    // resolve but txtCategoryFullName does not, the message names txtCategoryFullName and the last
    // three ids are never searched.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is found like any other view, so it must carry this id inside the layout.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_order;
      ConstraintLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.txtCategoryFullName;
      TextView txtCategoryFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryFullName == null) {
        break missingId;
      }

      id = R.id.txtQuestionWebView;
      // A non-null result of the wrong view type fails here with ClassCastException rather than
      // with the missing-view exception.
      MathView txtQuestionWebView = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionWebView == null) {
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

      // Reached only when all seven lookups succeed, and the root cast throws ClassCastException
      // if the root is not a CardView.
      return new ItemHwAnsQuestionBinding((CardView) rootView, btnMore, guideline, layoutOrder,
          txtCategoryFullName, txtQuestionWebView, txtUpdatedAt, txtUserName);
    }
    // Only a break reaches this line, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
