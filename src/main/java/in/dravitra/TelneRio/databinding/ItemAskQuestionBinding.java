/*
 * Wraps the item_ask_question layout, a CardView root holding an ImageButton and a semi-bold text
 * view. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * ask_button and then tv_title, and builds the binding only when both are found; a missing one
 * raises a NullPointerException naming its id.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemAskQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton askButton;

  @NonNull
  public final CustomTextViewSemiBold tvTitle;

  private ItemAskQuestionBinding(@NonNull CardView rootView, @NonNull ImageButton askButton,
      @NonNull CustomTextViewSemiBold tvTitle) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the card is what comes back. Attachment happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // ask_button is checked first, so if both views are absent the error names ask_button.
      id = R.id.ask_button;
      ImageButton askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewSemiBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAskQuestionBinding((CardView) rootView, askButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
