/*
 * Gives typed access to the three text views of the item_lead_result card: an index label, a name
 * in a semibold custom text view and a score. The inflate overloads build the tree from the layout
 * and pass the root to bind. bind resolves each child by id and either returns a fully populated
 * binding or throws with the missing id's resource name. The object only holds view references.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemLeadResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final CustomTextViewSemiBold textViewName;

  @NonNull
  public final TextView tvScore;

  private ItemLeadResultBinding(@NonNull CardView rootView, @NonNull TextView index,
      @NonNull CustomTextViewSemiBold textViewName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.index = index;
    this.textViewName = textViewName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent provide layout params; the
    // card is attached by addView, so bind receives the card and not the parent.
    View root = inflater.inflate(R.layout.item_lead_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order index, text_view_name, tv_score; when several are missing, the
    // first one in this order is reported, because id is overwritten just before each check.
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      CustomTextViewSemiBold textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded, so no field of the returned binding
      // is null.
      return new ItemLeadResultBinding((CardView) rootView, index, textViewName, tvScore);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
