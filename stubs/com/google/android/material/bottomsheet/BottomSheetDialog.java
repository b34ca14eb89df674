// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: a Dialog whose content
// sits in a bottom sheet (id design_bottom_sheet) inside a CoordinatorLayout, its window at the
// screen's full width at the bottom; hiding the sheet cancels the dialog. With theme 0 it takes
// Material's own bottom-sheet look: a see-through window and the sheet on white.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

public class BottomSheetDialog extends Dialog {

    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();
    private final boolean mOwnTheme;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        mOwnTheme = theme == 0;
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mOwnTheme) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        if (mOwnTheme) {
            sheet.setBackgroundColor(Color.WHITE);
        }
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The behavior handles no touches, so the sheet cannot be dragged or swiped down; it hides
        // only through setState, unlike Material, where a downward swipe hides the sheet and
        // cancels the dialog.
        params.setBehavior(mBehavior);
        coordinator.addView(sheet, params);
        sheet.addView(view);
        BottomSheetBehavior.from(sheet);
        super.setContentView(coordinator);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return mBehavior;
    }
}
