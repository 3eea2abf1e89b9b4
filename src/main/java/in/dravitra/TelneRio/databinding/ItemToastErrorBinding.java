/*
 * Wraps the item_toast_error layout so callers reach its views through fields rather than repeated
 * lookups. Callers either inflate the layout, which builds the view tree and passes it to bind, or
 * call bind on a tree they already hold. bind checks every required child and builds the holder,
 * or throws an exception naming the first missing ID. The root LinearLayout is exposed twice, as
 * getRoot() and as customToastContainer.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView text;

  private ItemToastErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // separately below. Because of that, attachToParent true with a null parent fails when addView
    // is called on null.
    View root = inflater.inflate(R.layout.item_toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastErrorBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    LinearLayout customToastContainer = (LinearLayout) rootView;

    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID of the
    // child that was not found.
    missingId: {
      id = R.id.text;
      // The lookup searches the root's descendants, not the root itself.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemToastErrorBinding((LinearLayout) rootView, customToastContainer, text);
    }
    // getResourceName gives a package:type/entry name, so the message here ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
