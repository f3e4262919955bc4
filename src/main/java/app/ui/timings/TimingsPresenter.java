/*
 * Supplies date and time helpers for a timings screen. It parses timestamp strings, formats
 * Calendars through DateUtils2 or DateFormatUtils, and compares times against the current clock or
 * against each other. Each method works only on its arguments and fresh Calendar.getInstance
 * values, so the presenter keeps no state between calls.
 */
package app.ui.timings;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.DateFormatUtils;

import co.valmera.app.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

public class TimingsPresenter<V> extends BasePresenter<V> implements TimingsView<V> {
    @Inject
    public TimingsPresenter(ApiDelegate apiDelegate, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiDelegate, schedulerProvider, compositeDisposable);
    }

    @Override
    public long toMillis(String dateString) {
        // The quoted 'Z' is matched as a literal character, not parsed as a zone offset. How the
        // string is interpreted is therefore left to parseDate.
        Date date = DateUtils2.INSTANCE.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Calendar calendar = DateUtils2.INSTANCE.toCalendar(date, DateUtils2.INSTANCE.getTimeZone());
        // The result is the Calendar's instant in epoch milliseconds.
        return calendar.getTimeInMillis();
    }

    @Override
    public String formatDateTime(Calendar calendar) {
        // Produces the date part and the time part, joined by a single space.
        return DateUtils2.INSTANCE.format(calendar.getTime(), DateUtils2.DATE_FORMAT) + " " + DateUtils2.INSTANCE.format(calendar.getTime(), DateUtils2.TIME_FORMAT);

    }

    @Override
    public String formatDateLabel(Calendar calendar) {
        return DateUtils2.INSTANCE.format(calendar.getTime(), DateUtils2.DATE_FORMAT) + " " + DateUtils2.INSTANCE.format(calendar.getTime(), DateUtils2.TIME_FORMAT);
    }

    @Override
    public boolean isTimeInPast(Calendar calendar, int hour, int minute) {
        // The copied fields land in a default-zone calendar. A calendar from another zone
        // therefore has its day reinterpreted in the default zone. Seconds and milliseconds are
        // kept from the current clock.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar1.set(Calendar.DATE, calendar.get(Calendar.DATE));
        // Calendar is lenient by default. For example, hour 24 rolls over to 00 on the following
        // day instead of throwing.
        calendar1.set(Calendar.HOUR_OF_DAY, hour);
        calendar1.set(Calendar.MINUTE, minute);

        Calendar today = Calendar.getInstance();

        // Because seconds come from the earlier clock read, a call with today's date and the
        // current hour and minute returns true. The only exception is when both getInstance calls
        // fall in the same millisecond.
        return calendar1.getTime().before(today.getTime());
    }

    @Override
    public boolean isBeforeNow(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        // Strict comparison: a calendar equal to now to the millisecond returns false.
        return calendar.getTime().before(today.getTime());
    }

    @Override
    public String formatDate(Calendar calendar) {
        return DateFormatUtils.formatDate(calendar.getTime(),
                DateUtils2.DATE_FORMAT);
    }

    @Override
    public boolean isStartBeforeEnd(Calendar mStartTime, Calendar mEndTime) {
        // Only the fields from year down to minute are copied. The seconds of each calendar come
        // from its own getInstance call. The end calendar is created later, so equal start and end
        // minutes return true, unless both reads share a millisecond.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, mStartTime.get(Calendar.YEAR));
        startCalendar.set(Calendar.MONTH, mStartTime.get(Calendar.MONTH));
        startCalendar.set(Calendar.DATE, mStartTime.get(Calendar.DATE));
        startCalendar.set(Calendar.HOUR_OF_DAY, mStartTime.get(Calendar.HOUR_OF_DAY));
        startCalendar.set(Calendar.MINUTE, mStartTime.get(Calendar.MINUTE));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, mEndTime.get(Calendar.YEAR));
        endCalendar.set(Calendar.MONTH, mEndTime.get(Calendar.MONTH));
        endCalendar.set(Calendar.DATE, mEndTime.get(Calendar.DATE));
        endCalendar.set(Calendar.HOUR_OF_DAY, mEndTime.get(Calendar.HOUR_OF_DAY));
        endCalendar.set(Calendar.MINUTE, mEndTime.get(Calendar.MINUTE));

        // Strict before: an end earlier than the start returns false.
        return startCalendar.getTime().before(endCalendar.getTime());
    }

    @Override
    public String formatTime(Calendar calendar) {
        return DateFormatUtils.formatDate(calendar.getTime(),
                DateUtils2.TIME_FORMAT);
    }
}
