/*
 * Wraps the card inflated from item_remove_class and keeps references to a LinearLayout and two
 * bold text views. inflate creates the view tree and hands it to bind. bind looks up
 * llChangeClass, tvClassValue and txtButton in that order and throws NullPointerException naming
 * the first that is absent. The fields are final and set once through the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;

import in.dravitra.TelneRio.R;

public final class ItemRemoveClassBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind requires the given view to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed LinearLayout, so the llChangeClass id must be on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llChangeClass;

  @NonNull
  public final CustomTextViewBold tvClassValue;

  @NonNull
  public final CustomTextViewBold txtButton;

  private ItemRemoveClassBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llChangeClass, @NonNull CustomTextViewBold tvClassValue,
      @NonNull CustomTextViewBold txtButton) {
    this.rootView = rootView;
    this.llChangeClass = llChangeClass;
    this.tvClassValue = tvClassValue;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the flag below decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.item_remove_class, parent, false);
    // parent must be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveClassBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Check order sets the reported id; if tvClassValue and txtButton are both absent,
    // tvClassValue is named.
    missingId: {
      id = R.id.llChangeClass;
      LinearLayout llChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (llChangeClass == null) {
        break missingId;
      }

      id = R.id.tvClassValue;
      CustomTextViewBold tvClassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassValue == null) {
        break missingId;
      }

      id = R.id.txtButton;
      CustomTextViewBold txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all three children were
      // found.
      return new ItemRemoveClassBinding((CardView) rootView, llChangeClass, tvClassValue, txtButton);
    }
    // id holds the first id whose lookup returned null; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
