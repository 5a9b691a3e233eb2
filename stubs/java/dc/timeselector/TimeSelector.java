// Stand-in for the time selector library's TimeSelector (dc.timeselector). It uses Android's own
// DatePickerDialog (and TimePickerDialog for hours and minutes).
package dc.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a moment between a start and an end ("yyyy-MM-dd HH:mm") and hands it back
 * in the same format. In YMD mode only the date is asked and the time is 00:00 (moved into the
 * range if that day is the first or last one); in YMDHM mode a time dialog follows the date.
 */
public class TimeSelector {
    /**
     * Receives the chosen moment as "yyyy-MM-dd HH:mm".
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Which parts are asked: the date only, or the date and the time.
     */
    public enum MODE {
        YMD,
        YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final boolean validRange;
    private MODE mode = MODE.YMDHM;

    /**
     * @param context   an Activity, to show the dialogs on
     * @param startDate earliest choice, "yyyy-MM-dd HH:mm"
     * @param endDate   latest choice, "yyyy-MM-dd HH:mm"
     */
    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        boolean parsed;
        try {
            start.setTime(format().parse(startDate));
            end.setTime(format().parse(endDate));
            parsed = true;
        } catch (ParseException | NullPointerException e) {
            parsed = false;
        }
        validRange = parsed && start.before(end);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /**
     * Opens the date dialog on today (or the nearest end of the range). A start not before the
     * end only shows a message.
     */
    public void show() {
        if (!validRange) {
            Toast.makeText(context, "start>end", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar initial = clamp(Calendar.getInstance());
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0);
                if (mode == MODE.YMDHM) {
                    askTime(chosen);
                } else {
                    deliver(chosen);
                }
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(dayStart(start).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    private void askTime(final Calendar day) {
        Calendar initial = clamp(Calendar.getInstance());
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                day.set(Calendar.HOUR_OF_DAY, hourOfDay);
                day.set(Calendar.MINUTE, minute);
                deliver(day);
            }
        }, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar chosen) {
        if (handler != null) {
            handler.handle(format().format(clamp(chosen).getTime()));
        }
    }

    private Calendar clamp(Calendar value) {
        Calendar result = (Calendar) value.clone();
        if (result.before(start)) {
            result.setTime(start.getTime());
        } else if (result.after(end)) {
            result.setTime(end.getTime());
        }
        return result;
    }

    private static Calendar dayStart(Calendar value) {
        Calendar day = (Calendar) value.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(FORMAT, Locale.US);
    }
}
