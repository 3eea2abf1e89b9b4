/*
 * Holds references to the views of the item_linear_double_text card: a title, a ConstraintLayout
 * named titleContainer and a description text view. The two inflate overloads create the tree and
 * call bind. bind can also wrap a root that was inflated elsewhere, as long as it contains all
 * three ids. It resolves them in order and builds the instance, or throws naming the first id it
 * could not find.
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

public final class ItemLinearDoubleTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final CustomTextViewRegular titleDesc;

  private ItemLinearDoubleTextBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewRegular title, @NonNull ConstraintLayout titleContainer,
      @NonNull CustomTextViewRegular titleDesc) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's root layout_ attributes are ignored and the caller must attach
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card; if attachToParent is set, the card
    // is then added to parent explicitly.
    View root = inflater.inflate(R.layout.item_linear_double_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearDoubleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is title, titleContainer, title_desc; the ids mix camelCase and snake_case, and
    // each field name is the id converted to camelCase, for example title_desc becomes titleDesc.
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

      id = R.id.title_desc;
      CustomTextViewRegular titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // All three views were found, so the returned binding has every field set; the root must be
      // a CardView for the cast to succeed.
      return new ItemLinearDoubleTextBinding((CardView) rootView, title, titleContainer, titleDesc);
    }
    // Converts the int id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
