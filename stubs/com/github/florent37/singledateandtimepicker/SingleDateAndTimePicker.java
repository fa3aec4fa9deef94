// Stand-in for com.github.florent37's SingleDateAndTimePicker (the library is not served here): the
// platform's time picker holding a date; picking an hour and minute moves the date to that time and
// tells the listeners the app added (interface k, method a, as the app's code names them).
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends TimePicker {

    /** Told the shown text and the date each time the user picks a time. */
    public interface k {
        void a(String displayed, Date date);
    }

    private final List<k> listeners = new ArrayList<>();
    private final Calendar calendar = Calendar.getInstance();
    private boolean settingDate;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultDate(new Date());
        setOnTimeChangedListener((view, hour, minute) -> {
            // Only the hour and minute can be picked, and the day set by setDefaultDate stays,
            // unlike the library, whose picker also offers days.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            if (settingDate) return;
            String displayed = String.format(Locale.ROOT, "%02d:%02d", hour, minute);
            for (k listener : listeners) listener.a(displayed, getDate());
        });
    }

    /** Shows the date's time; listeners are not told. */
    public void setDefaultDate(Date date) {
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        settingDate = true;
        setHour(hour);
        setMinute(minute);
        settingDate = false;
    }

    public void setIsAmPm(boolean isAmPm) {
        setIs24HourView(!isAmPm);
    }

    public void addOnDateChangedListener(k listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        return calendar.getTime();
    }
}
