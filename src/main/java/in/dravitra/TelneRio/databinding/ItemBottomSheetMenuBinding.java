/*
 * Wraps an inflated bottom-sheet menu row, holding typed references to its icon image, its title
 * text and its root ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both routes end in bind, which looks
 * up each child by ID and builds the immutable holder. A missing child stops binding with a
 * NullPointerException that names the absent ID.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemBottomSheetMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomMenuIcon;

    @NonNull
    public final TextView bottomMenuTitle;

    /**
     * Same object as rootView: bind casts the root view a second time for this field, so the root
     * is exposed under this name as well.
     */
    @NonNull
    public final ConstraintLayout fragmentHistoryMenuBottom;

    private ItemBottomSheetMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomMenuIcon, @NonNull TextView bottomMenuTitle,
            @NonNull ConstraintLayout fragmentHistoryMenuBottom) {
        this.rootView = rootView;
        this.bottomMenuIcon = bottomMenuIcon;
        this.bottomMenuTitle = bottomMenuTitle;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the returned root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so it returns the layout's own root rather than the parent,
        // while the parent still supplies layout params. Attaching is done by hand below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_bottom_sheet_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomSheetMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // absent child. For example, if the icon is found but the title is missing, id is left at
        // R.id.bottom_menu_title for the message below.
        missingId: {
            id = R.id.bottom_menu_icon;
            ImageView bottomMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuIcon == null) {
                break missingId;
            }

            id = R.id.bottom_menu_title;
            TextView bottomMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other type fails the cast with
            // ClassCastException rather than with the missing-view error.
            ConstraintLayout fragmentHistoryMenuBottom = (ConstraintLayout) rootView;

            return new ItemBottomSheetMenuBinding((ConstraintLayout) rootView, bottomMenuIcon,
                    bottomMenuTitle, fragmentHistoryMenuBottom);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
