/*
 * Binds the fragment_practice_topic_wise layout, a LinearLayout root that must contain one
 * ExpandableListView. inflate builds the tree unattached, optionally adds it to parent, and calls
 * bind. bind returns the binding or throws NullPointerException naming expand_List when that view
 * is absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentPracticeTopicWiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandList;

  /**
   * Not searched for: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentLauout;

  private FragmentPracticeTopicWiseBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandList, @NonNull LinearLayout fragmentLauout) {
    this.rootView = rootView;
    this.expandList = expandList;
    this.fragmentLauout = fragmentLauout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeTopicWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeTopicWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_topic_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeTopicWiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view error from this method can only name
      // expand_List.
      id = R.id.expand_List;
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, checked only after
      // expand_List was found.
      LinearLayout fragmentLauout = (LinearLayout) rootView;

      return new FragmentPracticeTopicWiseBinding((LinearLayout) rootView, expandList,
          fragmentLauout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
