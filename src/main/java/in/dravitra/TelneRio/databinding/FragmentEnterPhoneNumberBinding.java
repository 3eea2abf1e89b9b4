/*
 * Wraps the views of the fragment_enter_phone_number layout in one object, so callers reach each
 * view through a typed final field instead of looking it up themselves. A caller either inflates
 * the layout with one of the inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which finds every required child by id and throws if one is absent. Otherwise
 * bind builds the instance through the private constructor. The fields are set once there and
 * never change.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btPhoneNo;

  /**
   * This is the same object as rootView. bind takes it from the root by a cast rather than finding
   * it by id, so it can never be the view reported as missing.
   */
  @NonNull
  public final CoordinatorLayout cLayoutAddPhno;

  @NonNull
  public final CheckBox cbReceiveUpdates;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final CustomTextViewSemiBold tvHeading;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private FragmentEnterPhoneNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btPhoneNo, @NonNull CoordinatorLayout cLayoutAddPhno,
      @NonNull CheckBox cbReceiveUpdates, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull ImageView logo, @NonNull LinearLayout phoneNumberLayout,
      @NonNull CustomTextViewSemiBold tvHeading) {
    this.rootView = rootView;
    this.btPhoneNo = btPhoneNo;
    this.cLayoutAddPhno = cLayoutAddPhno;
    this.cbReceiveUpdates = cbReceiveUpdates;
    this.etPhoneNumber = etPhoneNumber;
    this.logo = logo;
    this.phoneNumberLayout = phoneNumberLayout;
    this.tvHeading = tvHeading;
  }

  /**
   * The return type is CoordinatorLayout because bind casts the root to that type before storing
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build layout
    // params for the root, while the actual attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, and the first one not found ends the search.
   * For example, if et_phone_number is absent, btPhoneNo and cbReceiveUpdates are found, the break
   * leaves id equal to R.id.et_phone_number, and the exception names that resource.
   */
  @NonNull
  public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btPhoneNo;
      Button btPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (btPhoneNo == null) {
        break missingId;
      }

      // No lookup is done here; a root that isn't a CoordinatorLayout fails with
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout cLayoutAddPhno = (CoordinatorLayout) rootView;

      id = R.id.cb_receive_updates;
      CheckBox cbReceiveUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveUpdates == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      CustomTextViewSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root is cast again, so the private rootView and the public cLayoutAddPhno hold the
      // same view.
      return new FragmentEnterPhoneNumberBinding((CoordinatorLayout) rootView, btPhoneNo,
          cLayoutAddPhno, cbReceiveUpdates, etPhoneNumber, logo, phoneNumberLayout, tvHeading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
