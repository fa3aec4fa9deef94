/*
 * Shows a bottom sheet where the user picks a daily reminder time and saves it. onCreate pulls the
 * scheduler, preferences and analytics from the app component. onCreateView inflates the layout
 * and gathers its views into a binding. onViewCreated then wires the picker and buttons, and that
 * order matters because each lateinit field is read only after it is set. The picker's change
 * listener keeps reminderDate current, and the Set button stores its millis under
 * NOTIFICATION_TIME and asks the scheduler to schedule alarms.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.raltefen.kaizenlanguages.R
import common.AppUtils
import common.ExplanationViewBinding
import app.di.AppComponent
import notifications.AlarmScheduler
import app.model.Screen
import app.tracking.AnalyticsTracker
import app.lesson.text.AppPreferences
import java.util.Date

class DailyReminderFragment : BottomSheetFragment() {

    lateinit var reminderScheduler: AlarmScheduler
    lateinit var sharedPreferencesManager: AppPreferences
    lateinit var analytics: AnalyticsTracker
    lateinit var binding: ExplanationViewBinding
    @JvmField
    var reminderDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppUtils.appComponent(this) as AppComponent
        reminderScheduler = component.reminderSchedulerProvider.get()
        component.formatter()
        sharedPreferencesManager = component.preferences()
        analytics = component.analyticsProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_daily_reminder, container, false)
        // Each lookup first records its id, so a missing view is named in the exception below
        var id = R.id.daily_reminder_clock
        run {
            // return@run leaves the block early, so control falls through to the throw after it.
            val picker = ViewBindings.findChildViewById<SingleDateAndTimePicker>(view, id) ?: return@run
            id = R.id.daily_reminder_close_btn
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.daily_reminder_divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.daily_reminder_image
            val image = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.daily_reminder_later
            val later = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.daily_reminder_set
            val setButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.daily_reminder_subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.daily_reminder_title
            val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The layout's root must be a CoordinatorLayout, or this cast throws.
            val layout = view as CoordinatorLayout
            binding = ExplanationViewBinding(layout, picker, closeButton, divider, image, later, setButton, subtitle, title)
            return layout
        }
        // Reached only when a lookup came back null, and the message names the last id tried.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val millis = sharedPreferencesManager.getLong("NOTIFICATION_TIME")
        // A stored value of 0 counts as unset, so the picker then starts at the current time.
        val defaultDate = if (millis != 0L) Date(millis) else Date()
        (binding.picker as SingleDateAndTimePicker).setDefaultDate(defaultDate)
        (binding.later as TextView).setOnClickListener { dismiss() }
        (binding.closeButton as ImageView).setOnClickListener { dismiss() }
        (binding.setButton as TextView).setOnClickListener {
            // Copied to a local so the null check and the use below see the same value.
            val date = reminderDate
            if (date != null) {
                // The time is saved before scheduling, and the sheet closes only after both steps.
                sharedPreferencesManager.putLong("NOTIFICATION_TIME", date.time)
                reminderScheduler.scheduleAlarms()
                dismiss()
            }
        }
        (binding.picker as SingleDateAndTimePicker).setIsAmPm(false)
        (binding.picker as SingleDateAndTimePicker).addOnDateChangedListener { _, date ->
            reminderDate = date
        }
        analytics.logScreenView(Screen.DailyReminder, Screen.MainActivity)
    }

    companion object {
        const val ZERO = 0
    }
}
