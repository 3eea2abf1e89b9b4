/*
 * Binds the question-and-answer card layout, rooted at a CardView, to typed fields for a play
 * button, a report button, an image container, an image view and a MathView. It looks up the same
 * child IDs as the question card binding but inflates its own layout resource. The inflate
 * overloads inflate detached, attach by hand if asked, and pass the root to bind. bind builds the
 * holder only when all five children exist and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.mathlib.MathView;

import in.dravitra.TelneRio.R;

public final class ItemCardTbQuestionAnswerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as AppCompatImageButton; a view of an unrelated type under btnPlay fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final AppCompatImageButton btnPlay;

    @NonNull
    public final Button btnReportQuestion;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final MathView webView;

    private ItemCardTbQuestionAnswerBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageButton btnPlay, @NonNull Button btnReportQuestion,
            @NonNull ConstraintLayout imageLayout, @NonNull ImageView videoImage,
            @NonNull MathView webView) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnReportQuestion = btnReportQuestion;
        this.imageLayout = imageLayout;
        this.videoImage = videoImage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardTbQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardTbQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the card root for bind. When parent is given it
        // still supplies layout params, and it must be non-null if attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_card_tb_question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardTbQuestionAnswerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its ID in id. For example, if btnPlay and btn_report_question
        // are found but imageLayout is not, the break leaves id at R.id.imageLayout and the later
        // children are never searched.
        missingId: {
            id = R.id.btnPlay;
            AppCompatImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_report_question;
            Button btnReportQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnReportQuestion == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.video_image;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.webView;
            MathView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed.
            return new ItemCardTbQuestionAnswerBinding((CardView) rootView, btnPlay,
                    btnReportQuestion, imageLayout, videoImage, webView);
        }
        // Builds the message from the resource name of the ID left in id.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
