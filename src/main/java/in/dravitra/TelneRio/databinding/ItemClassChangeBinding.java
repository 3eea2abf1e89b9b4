/*
 * Binds a layout whose root is a CardView to typed references for two bold custom text views and a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It then either builds the holder or throws, naming the first id it could not find.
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

/**
 * Every field is final, so a binding stays tied to the one view tree that was passed to bind.
 */
public final class ItemClassChangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewBold btnClassChange;

  @NonNull
  public final LinearLayout llChangeClass;

  @NonNull
  public final CustomTextViewBold tvClassValue;

  private ItemClassChangeBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewBold btnClassChange, @NonNull LinearLayout llChangeClass,
      @NonNull CustomTextViewBold tvClassValue) {
    this.rootView = rootView;
    this.btnClassChange = btnClassChange;
    this.llChangeClass = llChangeClass;
    this.tvClassValue = tvClassValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and nothing is attached
    // because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching happens just below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_class_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in field order and id is reassigned before each one, so the first check that
    // fails decides the report. For example, if btn_class_change is found but llChangeClass is
    // not, id holds R.id.llChangeClass at the break and the message names it.
    missingId: {
      id = R.id.btn_class_change;
      CustomTextViewBold btnClassChange = ViewBindings.findChildViewById(rootView, id);
      if (btnClassChange == null) {
        break missingId;
      }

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

      // The root is cast here, so a layout whose top element is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      return new ItemClassChangeBinding((CardView) rootView, btnClassChange, llChangeClass,
          tvClassValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
