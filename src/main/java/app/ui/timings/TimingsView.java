/*
 * Contract for a presenter typed to V that adds date helpers to BottomSheetPresenter: four
 * Calendar-to-String formatters, three time comparisons, and a String-to-epoch-millisecond parser.
 */
package app.ui.timings;

import java.util.Calendar;

import app.ui.base.BottomSheetPresenter;

public interface TimingsView<V> extends BottomSheetPresenter<V> {
    String formatDate(Calendar calendar);

    String formatDateLabel(Calendar calendar);

    String formatDateTime(Calendar calendar);

    String formatTime(Calendar calendar);

    boolean isBeforeNow(Calendar calendar);

    boolean isStartBeforeEnd(Calendar calendar, Calendar calendar2);

    boolean isTimeInPast(Calendar calendar, int i, int i2);

    long toMillis(String str);
}
