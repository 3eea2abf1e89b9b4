/*
 * Provides typed access to a switch, an image view and a custom text view inside a card layout
 * whose root is a CardView. Inflation through either inflate overload ends in bind. bind resolves
 * the three children by ID in the order switch, image, text, and constructs the holder only when
 * all three are present; otherwise it throws a NullPointerException with the missing ID's resource
 * name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemSwitchButtonTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemSwitchButtonTextBinding(@NonNull CardView rootView, @NonNull SwitchCompat btnSwitch,
      @NonNull AppCompatImageView logo, @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchButtonTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the switch is looked up first, it is the ID reported when the switch and other
      // children are all absent.
      id = R.id.btn_switch;
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSwitchButtonTextBinding((CardView) rootView, btnSwitch, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
