/*
 * Shows a bottom dialog with a year-month-day wheel picker that opens at the timestamp given to
 * the constructor and hands the chosen Date to an optional listener. onViewCreated runs
 * initTimePicker, which builds the picker inside the dialog's own layout and shows it; the
 * layout's cancel view calls returnData, which sends the wheel date through onTimeSelected to the
 * listener and then closes the dialog.
 */
package com.teltevel.live.ui.me.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teltevel.live.R;
import com.teltevel.live.base.BaseBottomDialogFragment;
import com.teltevel.live.databinding.DialogDatePickerBinding;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends BaseBottomDialogFragment<DialogDatePickerBinding> {

    private TimePickerView pvTime;
    /**
     * Read only once, in initTimePicker, to preset the wheels.
     */
    private long time;


    /**
     * May stay null, in which case a selection only closes the dialog.
     */
    private OnDateSelectedListener dateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /** For the fragment manager's restore; the picker then opens at the epoch. */
    public DatePickerDialog() {
    }

    public DatePickerDialog(long time) {
        this.time = time;
    }

    private void onTimeSelected(Date date, View v) {
        if (this.dateSelectedListener != null) {
            this.dateSelectedListener.onDateSelected(date);
        }
        // Dismissal that tolerates state loss, so a selection arriving after the host has saved
        // its state still closes the dialog without throwing.
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View v) {
        // returnData makes the picker pass its current wheel date to the select callback, so
        // tapping this view confirms the shown date rather than discarding it.
        pvTime.returnData();
    }

    private void bindCancelView(View v) {
        TextView cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> onCancelClick(view));
    }

    // Year/month/day picker embedded in the dialog layout, range 1900-01-01 to now
    private void initTimePicker() {
        // selectedDate is the preselected date taken from time, not the start of the selectable
        // range.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(time));


        // Only year, month and day are set on it below, so the earliest bound keeps the current
        // time of day.
        Calendar earliestDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 is January.
        earliestDate.set(1900, 0, 1);
        // setType keeps only the year, month and day wheels, isCyclic lets them wrap around, and
        // the upper bound is the moment the builder runs, so later dates cannot be picked.
        TimePickerBuilder builder = new TimePickerBuilder(getActivity(), (date, v) -> onTimeSelected(date, v))
                .setLayoutRes(R.layout.layout_pickerview_date_cancel, (view) -> bindCancelView(view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.white))
                .setContentTextSize(22)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCyclic(true)
                .isCenterLabel(true)

                .setRangDate(earliestDate, Calendar.getInstance())
                .setTextColorCenter(getResources().getColor(R.color.rosarian))
                .setTextColorOut(getResources().getColor(R.color.cinnabar_80))
                .setDecorView(mBinding.fragmenFragment)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(d -> {
                })
        ;
        pvTime = builder.build();
        // With outside taps and Back both disabled, the layout's cancel view is the only way out
        // of the picker.
        pvTime.setKeyBackCancelable(false);


        pvTime.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimePicker();
    }


    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    public int setRootView() {
        return R.layout.dialog_date_picker;
    }
}
