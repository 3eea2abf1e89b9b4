/*
 * Gives typed access to the item_linear_indexed_text card: a chevron image and two custom regular
 * text views, logo and title. The inflate overloads build the tree and pass the root to bind. bind
 * looks each child up by id in order. It returns a binding with all three set or throws with the
 * resource name of the first id not found. The class stores view references and nothing else.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemLinearIndexedTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CustomTextViewRegular logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemLinearIndexedTextBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull CustomTextViewRegular logo, @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearIndexedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearIndexedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the card; attaching to parent, when
    // asked, is a separate addView call.
    View root = inflater.inflate(R.layout.item_linear_indexed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearIndexedTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is chevron, logo, title; when several are missing, the earliest in this order is
    // reported, since id holds the id of the lookup that failed.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.logo;
      CustomTextViewRegular logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires the layout root to be a CardView.
      return new ItemLinearIndexedTextBinding((CardView) rootView, chevron, logo, title);
    }
    // Only the failure path resolves the resource name, turning the numeric id into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
