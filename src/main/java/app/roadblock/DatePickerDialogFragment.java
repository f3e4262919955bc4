/*
 * Wraps the platform DatePickerDialog. Callers set the start date, optional bounds and a listener
 * through setters before showing it, and onCreateDialog reads them once. Nothing goes into the
 * arguments, so all of this lives in fields only. The picked date is passed on as the picker gives
 * it, with the month zero-based.
 */
package app.roadblock;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/** A date picker dialog: starts at the date set (today by default), within the min/max dates set, and reports the picked date. */
public class DatePickerDialogFragment extends DialogFragment {

    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }

    /**
     * Starts as now; setDate changes only its year, month and day.
     */
    private final Calendar date = Calendar.getInstance();
    /**
     * -1 means no bound; otherwise a time in milliseconds, as DatePicker.setMinDate and setMaxDate
     * take.
     */
    private long minDate = -1L;
    private long maxDate = -1L;
    private OnDateSetListener onDateSetListener;

    public void setDate(int year, int month, int dayOfMonth) {
        // month is zero-based, as in Calendar, so 0 is January.
        date.set(year, month, dayOfMonth);
    }

    public long getMinDate() {
        return minDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system: the caller's listener is gone, so a pick would be lost
        if (savedInstanceState != null && onDateSetListener == null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no listener set, the pick is dropped.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            if (onDateSetListener != null) {
                onDateSetListener.onDateSet(year, month, dayOfMonth);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Each bound is applied only when it has been set.
        if (minDate != -1L) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != -1L) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        return dialog;
    }
}
