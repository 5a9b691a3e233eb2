// Stand-in for the time selector library's TimeSelector (dc.timeselector). It uses Android's own
// DatePickerDialog.
package dc.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a day between a start and an end ("yyyy-MM-dd HH:mm") and hands it back in
 * the same format, at 00:00.
 */
public class TimeSelector {
    /**
     * Receives the chosen moment as "yyyy-MM-dd HH:mm".
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Which parts are asked: the app asks the date only.
     */
    public enum MODE {
        /**
         * YMD is the only mode here. The real library's MODE also has YMDHM, which asks for the
         * hour and minute as well.
         */
        YMD
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final long start;
    private final long end;

    /**
     * @param context   an Activity, to show the dialog on
     * @param startDate earliest choice, "yyyy-MM-dd HH:mm"
     * @param endDate   latest choice, "yyyy-MM-dd HH:mm"
     */
    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        try {
            start = format().parse(startDate).getTime();
            end = format().parse(endDate).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only the date is asked in YMD, the one mode here.
     */
    public void setMode(MODE mode) {
    }

    /**
     * Opens the date dialog on today.
     */
    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0);
                handler.handle(format().format(chosen.getTime()));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start);
        dialog.getDatePicker().setMaxDate(end);
        dialog.show();
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(FORMAT, Locale.US);
    }
}
