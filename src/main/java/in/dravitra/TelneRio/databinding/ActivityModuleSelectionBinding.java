/*
 * Binds R.layout.activity_module_selection, rooted in a CoordinatorLayout, to a FrameLayout
 * container and a nested toolbar binding. Callers use inflate, or bind on an existing tree. bind
 * reuses the root as coordinatorLayoutModule, looks up fragment and then toolbar, and throws at
 * the first id it cannot find. An instance is therefore created only when both children exist.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ActivityModuleSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutModule;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityModuleSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutModule, @NonNull FrameLayout fragment,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayoutModule = coordinatorLayoutModule;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attaching happens explicitly
    // afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_module_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleSelectionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The root is taken as this field instead of being searched for; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before either lookup.
      CoordinatorLayout coordinatorLayoutModule = (CoordinatorLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is handed to ToolbarMainBinding.bind, and the resulting binding, not the
      // View, is stored and passed to the constructor.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityModuleSelectionBinding((CoordinatorLayout) rootView,
          coordinatorLayoutModule, fragment, binding_toolbar);
    }
    // id holds whichever lookup broke the block: R.id.fragment if the container is absent,
    // otherwise R.id.toolbar. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
