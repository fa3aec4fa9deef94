/*
 * Picker callback that logs each displayed text and date, then stores the date on the fragment.
 */
package app.onboarding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

import logging.AppLogger;

public final class DateChangeListener implements SingleDateAndTimePicker.k {
    public final OnboardingDailyReminderFragment fragment;

    @Override
    public final void a(String displayed, Date date) {
        AppLogger.log("Timer displayed: " + displayed + "  date: " + date);
        // Overwritten on every change, so the fragment keeps only the latest date.
        fragment.selectedDate = date;
    }

    public DateChangeListener(OnboardingDailyReminderFragment fragment) {
        this.fragment = fragment;
    }
}
