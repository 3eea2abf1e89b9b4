/*
 * Binds the profile form layout, activity_profile: a CoordinatorLayout root holding a checkbox,
 * two text inputs, three spinners, a submit button, and included progress-bar and toolbar layouts.
 * inflate builds the tree and optionally attaches it. bind looks up every required child in a
 * fixed order and returns the filled binding, or stops at the first id it cannot find and throws a
 * NullPointerException naming it. The progress-bar and toolbar includes are exposed as nested
 * bindings rather than plain views.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbReceiveUpdates;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final Spinner profileCourse;

  @NonNull
  public final EditText profileFirstName;

  @NonNull
  public final EditText profileLastName;

  @NonNull
  public final Spinner profileModule;

  @NonNull
  public final Button profileSubmit;

  @NonNull
  public final Spinner profileUserType;

  /**
   * Nested binding for the included toolbar, found under the toolbarProfile id rather than the
   * toolbar id the other screens use.
   */
  @NonNull
  public final ToolbarMainBinding toolbarProfile;

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbReceiveUpdates, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull Spinner profileCourse,
      @NonNull EditText profileFirstName, @NonNull EditText profileLastName,
      @NonNull Spinner profileModule, @NonNull Button profileSubmit,
      @NonNull Spinner profileUserType, @NonNull ToolbarMainBinding toolbarProfile) {
    this.rootView = rootView;
    this.cbReceiveUpdates = cbReceiveUpdates;
    this.coordinatorLayout = coordinatorLayout;
    this.llProgressBar = llProgressBar;
    this.profileCourse = profileCourse;
    this.profileFirstName = profileFirstName;
    this.profileLastName = profileLastName;
    this.profileModule = profileModule;
    this.profileSubmit = profileSubmit;
    this.profileUserType = profileUserType;
    this.toolbarProfile = toolbarProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. For example, with cbReceiveUpdates, llProgressBar and
    // profileCourse present but profileFirstName absent, id is R.id.profileFirstName when the
    // exception is built, and later ids are not checked.
    int id;
    missingId: {
      // The checkbox is looked up before the root is cast, so a missing checkbox is reported even
      // if the root is not a CoordinatorLayout.
      id = R.id.cbReceiveUpdates;
      CheckBox cbReceiveUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveUpdates == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the checkbox lookup but
      // before the rest.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.profileCourse;
      Spinner profileCourse = ViewBindings.findChildViewById(rootView, id);
      if (profileCourse == null) {
        break missingId;
      }

      id = R.id.profileFirstName;
      EditText profileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileFirstName == null) {
        break missingId;
      }

      id = R.id.profileLastName;
      EditText profileLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileLastName == null) {
        break missingId;
      }

      id = R.id.profileModule;
      Spinner profileModule = ViewBindings.findChildViewById(rootView, id);
      if (profileModule == null) {
        break missingId;
      }

      id = R.id.profileSubmit;
      Button profileSubmit = ViewBindings.findChildViewById(rootView, id);
      if (profileSubmit == null) {
        break missingId;
      }

      id = R.id.profileUserType;
      Spinner profileUserType = ViewBindings.findChildViewById(rootView, id);
      if (profileUserType == null) {
        break missingId;
      }

      id = R.id.toolbarProfile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a view that
      // was found.
      ToolbarMainBinding binding_toolbarProfile = ToolbarMainBinding.bind(toolbarProfile);

      return new ActivityProfileBinding((CoordinatorLayout) rootView, cbReceiveUpdates,
          coordinatorLayout, binding_llProgressBar, profileCourse, profileFirstName,
          profileLastName, profileModule, profileSubmit, profileUserType, binding_toolbarProfile);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
