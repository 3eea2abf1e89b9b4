/*
 * Gives typed access to the views of the activity_contact_us layout: three buttons, a notice text
 * view and an included toolbar. inflate creates the layout and passes its root to bind; bind can
 * also be called on a view inflated elsewhere. bind looks up the children in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names it. The LinearLayout
 * root is kept privately and returned by getRoot.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_contact_us.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The layout root, cast from the bound view when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button call;

  @NonNull
  public final Button email;

  @NonNull
  public final TextView notice;

  /**
   * Nested binding for the included toolbar; its views are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final Button whatsapp;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull Button call,
      @NonNull Button email, @NonNull TextView notice, @NonNull ToolbarMainBinding toolbar,
      @NonNull Button whatsapp) {
    this.rootView = rootView;
    this.call = call;
    this.email = email;
    this.notice = notice;
    this.toolbar = toolbar;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups leave this labeled block early; id then holds the ID to report.
    missingId: {
      // Lookups run in a fixed order, so the first missing ID is reported. If email and whatsapp
      // are both absent, the message names email.
      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.email;
      Button email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is found first, then wrapped in its own binding.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.whatsapp;
      Button whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root is only cast here, after every lookup, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, call, email, notice,
          binding_toolbar, whatsapp);
    }
    // Converts the ID to a readable name such as in.dravitra.TelneRio:id/call for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
