/*
 * Holds the views of the item_toast_success layout, built either by inflating it or by binding an
 * existing tree. Inflating creates the tree, attaches it only on request, and then always goes
 * through bind. bind looks up the single required TextView and throws if it is absent.
 * customToastContainer and getRoot() return the same LinearLayout object.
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

public final class ItemToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView text;

  private ItemToastSuccessBinding(@NonNull LinearLayout rootView,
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
  public static ItemToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The parent must be non-null whenever attachToParent is true, or the
    // addView call below throws.
    View root = inflater.inflate(R.layout.item_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToastSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    LinearLayout customToastContainer = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks to the throw below, with id still set to the ID that was searched
    // for.
    missingId: {
      id = R.id.text;
      // The search covers only views under the root, so the root's own ID never matches.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemToastSuccessBinding((LinearLayout) rootView, customToastContainer, text);
    }
    // The numeric ID is turned into its resource name so the message is readable, for example
    // ending in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
