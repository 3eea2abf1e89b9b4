/*
 * Gives typed access to the item_cart_wallet layout: a LinearLayout root with a CheckBox and a
 * TextView. The inflate overloads build the view tree and hand the root to bind. bind finds
 * chkUseWallet and then tvWalletBalance, and either constructs the binding with both or throws a
 * NullPointerException naming the first one that is missing.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_cart_wallet.
 */
public final class ItemCartWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkUseWallet;

  @NonNull
  public final TextView tvWalletBalance;

  private ItemCartWalletBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkUseWallet,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.chkUseWallet = chkUseWallet;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the return value; the manual attach needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing only chkUseWallet is named.
      id = R.id.chkUseWallet;
      // A view with this id that is not a CheckBox throws ClassCastException here.
      CheckBox chkUseWallet = ViewBindings.findChildViewById(rootView, id);
      if (chkUseWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemCartWalletBinding((LinearLayout) rootView, chkUseWallet, tvWalletBalance);
    }
    // Only reached through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
