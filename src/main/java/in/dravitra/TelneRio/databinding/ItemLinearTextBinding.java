/*
 * Holds typed references for the item_linear_text card: a title text view and the ConstraintLayout
 * named titleContainer. The inflate overloads create the views and pass the root to bind. bind
 * checks both ids in order and returns the binding, or throws naming the one it could not find.
 * The object itself only keeps these references.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemLinearTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private ItemLinearTextBinding(@NonNull CardView rootView, @NonNull CustomTextViewRegular title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the returned view; addView attaches it
    // afterwards if attachToParent is true.
    View root = inflater.inflate(R.layout.item_linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // title is looked up first, so a layout missing both title and titleContainer reports title.
    missingId: {
      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast assumes the layout root is a CardView.
      return new ItemLinearTextBinding((CardView) rootView, title, titleContainer);
    }
    // The resource name of the failed id is built only here, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
