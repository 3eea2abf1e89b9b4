/*
 * Wraps the card-with-button layout, rooted at a CardView, with typed fields for its button and
 * its MathView. Both inflate overloads inflate the layout without attaching through the inflater
 * and pass the root to bind. bind finds the button and then the MathView by ID. It returns the
 * holder when both exist and otherwise throws a NullPointerException with the name of the first
 * missing ID.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemCardWithButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btCardButton;

    @NonNull
    public final MathView webView;

    private ItemCardWithButtonBinding(@NonNull CardView rootView, @NonNull Button btCardButton,
            @NonNull MathView webView) {
        this.rootView = rootView;
        this.btCardButton = btCardButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardWithButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_card_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardWithButtonBinding bind(@NonNull View rootView) {
        int id;
        // If btCardButton is absent, the block exits before webView is searched, so in that case
        // the message can only name btCardButton.
        missingId: {
            id = R.id.btCardButton;
            Button btCardButton = ViewBindings.findChildViewById(rootView, id);
            if (btCardButton == null) {
                break missingId;
            }

            id = R.id.webView;
            MathView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to CardView; a different root type throws ClassCastException.
            return new ItemCardWithButtonBinding((CardView) rootView, btCardButton, webView);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
