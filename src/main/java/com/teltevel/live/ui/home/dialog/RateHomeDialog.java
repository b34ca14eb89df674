/*
 * Builds its layout in code as a DialogFragment: a title, a five-star bar that steps in whole
 * stars and a submit button. create keeps the FragmentManager that show() later uses. When its
 * listener hears of a submit, the owner can read the chosen stars through getRate.
 */
package com.teltevel.live.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;

/**
 * Asks the user to rate the app with one to five stars; submitting calls the listener.
 */
public class RateHomeDialog extends DialogFragment {

    /**
     * Set only by create, which is how show() gets its manager.
     */
    private FragmentManager manager;
    private RatingBar ratingBar;
    private View.OnClickListener listener;

    public static RateHomeDialog create(FragmentManager manager) {
        RateHomeDialog dialog = new RateHomeDialog();
        dialog.manager = manager;
        return dialog;
    }

    public void show() {
        show(manager, "RateHomeDialog");
    }

    public void setOnclickListner(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** The stars given, 0 before any. */
    public int getRate() {
        // The rating is a float, but with step 1 it holds whole values, so 4.0 rounds to 4. Before
        // onCreateView the bar is null and 0 is returned.
        return ratingBar == null ? 0 : Math.round(ratingBar.getRating());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.rate_us_title);
        ratingBar = new RatingBar(inflater.getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        Button submit = new Button(inflater.getContext());
        submit.setText(R.string.rate_submit);
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown. With none set, a submit does nothing.
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        root.addView(title);
        // A wrap-content width keeps the bar at its five stars; a RatingBar stretched wider can
        // draw more stars than numStars.
        root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(submit);
        return root;
    }
}
