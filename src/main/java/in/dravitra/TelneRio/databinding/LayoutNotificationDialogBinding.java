/*
 * Holds the two buttons of the layout_notification_dialog layout, btnNoNotEnable and btnYesEnable,
 * under a LinearLayout root. inflate builds the tree, adds it to the parent when requested, and
 * always passes it to bind. bind finds both buttons, checking btn_no_notEnable first, and builds
 * the holder only when both exist. If either is missing it throws with that button's resource
 * name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class LayoutNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoNotEnable;

  @NonNull
  public final Button btnYesEnable;

  private LayoutNotificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNoNotEnable, @NonNull Button btnYesEnable) {
    this.rootView = rootView;
    this.btnNoNotEnable = btnNoNotEnable;
    this.btnYesEnable = btnYesEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attachToRoot is false. Attaching is done by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id at that button, so if both buttons are missing only
    // btn_no_notEnable is reported.
    missingId: {
      id = R.id.btn_no_notEnable;
      // The result is cast to Button, so a view of an unrelated type under this ID throws
      // ClassCastException instead of the missing-view error.
      Button btnNoNotEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNotEnable == null) {
        break missingId;
      }

      id = R.id.btn_Yes_enable;
      Button btnYesEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnYesEnable == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast even though both
      // buttons were found.
      return new LayoutNotificationDialogBinding((LinearLayout) rootView, btnNoNotEnable,
          btnYesEnable);
    }
    // The resource name, for example one ending in id/btn_Yes_enable, is put into the exception
    // message in place of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
