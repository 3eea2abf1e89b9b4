/*
 * Binds the fragment_testpaper_dashboard_past layout: its root must be a ConstraintLayout
 * containing a FrameLayout with id fragment and a RecyclerView with id list. The fields match the
 * attempted and upcoming bindings, but inflate uses this class's own layout resource. bind accepts
 * any root whose ids and view types match.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentTestpaperDashboardPastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final RecyclerView list;

    private FragmentTestpaperDashboardPastBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout fragment, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestpaperDashboardPastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestpaperDashboardPastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent here only supplies layout parameters; the root is added to it below
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_testpaper_dashboard_past, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestpaperDashboardPastBinding bind(@NonNull View rootView) {
        int id;
        // bind checks fragment, then list. The first absent view leaves its id in id, the break
        // skips the return, and the code below builds the message from that resource name. Only
        // after both views are found is the root cast to ConstraintLayout, which throws if the
        // root is another type.
        missingId: {
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new FragmentTestpaperDashboardPastBinding((ConstraintLayout) rootView, fragment,
                list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
