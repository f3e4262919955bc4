package app.roadblock;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/** A time picker dialog: starts at the time set (now by default) and reports the picked hour and minute. */
public class TimePickerDialogFragment extends DialogFragment {

    public static final String TAG = TimePickerDialogFragment.class.getSimpleName();

    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    private int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    private int minute = Calendar.getInstance().get(Calendar.MINUTE);
    /**
     * false (a 12-hour clock) unless setTime says otherwise.
     */
    private boolean is24HourView;
    private OnTimeSetListener onTimeSetListener;

    /**
     * hourOfDay is 0–23 whatever the display mode.
     */
    public void setTime(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
    }

    public void setOnTimeSetListener(OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system: the caller's listener is gone, so a pick would be lost
        if (savedInstanceState != null && onTimeSetListener == null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is read at pick time, so it may be set after the dialog is created.
        return new TimePickerDialog(requireContext(), (view, hour, min) -> {
            if (onTimeSetListener != null) {
                onTimeSetListener.onTimeSet(hour, min);
            }
        }, hourOfDay, minute, is24HourView);
    }
}
