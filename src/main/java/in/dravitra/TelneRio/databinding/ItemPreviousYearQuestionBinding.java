/*
 * Binds the item_previous_year_question layout, a CardView with a report button, an included
 * progress bar layout and a MathView. inflate builds the tree and hands the root to bind, which
 * finds the button, then the included layout, then the MathView by id. The included layout is not
 * kept as a bare view. bind passes it to LayoutProgressBarWithTextBinding.bind, and callers reach
 * its own children through the nested binding held in llProgressBar.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemPreviousYearQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReportQuestion;

  /**
   * Holds the nested binding for the included layout rather than the included view itself; the
   * binding is built from the view found under R.id.llProgressBar.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final MathView webView;

  private ItemPreviousYearQuestionBinding(@NonNull CardView rootView,
      @NonNull Button btnReportQuestion, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull MathView webView) {
    this.rootView = rootView;
    this.btnReportQuestion = btnReportQuestion;
    this.llProgressBar = llProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousYearQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousYearQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the addView below attaches only on
    // request.
    View root = inflater.inflate(R.layout.item_previous_year_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousYearQuestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_report_question;
      Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnReportQuestion == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Kept as a plain View here; only the nested binding below works with its children.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // A failure inside this nested bind propagates from LayoutProgressBarWithTextBinding itself
      // rather than through the missingId block, so it is not reported by the error below.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      // The MathView is checked after the nested binding is built, so a layout missing it still
      // runs the nested bind before failing.
      id = R.id.webView;
      MathView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CardView, else this cast throws ClassCastException.
      return new ItemPreviousYearQuestionBinding((CardView) rootView, btnReportQuestion,
          binding_llProgressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
