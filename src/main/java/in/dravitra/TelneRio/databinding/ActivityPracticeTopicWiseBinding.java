/*
 * Binds activity_practice_topic_wise, a LinearLayout root holding a fragment container and an
 * included toolbar. bind looks up the fragment first, then the toolbar, and wraps the toolbar view
 * in a ToolbarMainBinding. The root is cast to LinearLayout only when the result is built, after
 * both lookups succeed, so a wrong root type shows up only then.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_practice_topic_wise.
 */
public final class ActivityPracticeTopicWiseBinding implements ViewBinding {
  /**
   * Unlike the coordinator-based screens, the root here is not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityPracticeTopicWiseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeTopicWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeTopicWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_practice_topic_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeTopicWiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing fragment stops binding at once, so the toolbar is never looked up and the
      // message names the fragment id's resource name.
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
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityPracticeTopicWiseBinding((LinearLayout) rootView, fragment,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
