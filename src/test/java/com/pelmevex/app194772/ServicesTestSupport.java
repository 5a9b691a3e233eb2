/*
 * Shared helpers for the member services, demands and organisations tests, built on
 * AppTestSupport. The static helpers drive Robolectric screens: they advance the main looper's
 * clock, find a fragment by type, type and read text, lay a RecyclerView out to reach a row, and
 * walk a form's checks. The instance helpers query the backend through post as the logged-in
 * member and return the JSON parts the tests compare.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the member services, demands and organisations tests (jobs 27-30). */
abstract class ServicesTestSupport extends AppTestSupport {

    /** Lets timers of the screens (postDelayed loads) run: advances the main looper's clock. */
    static void idleFor(long ms) {
        // Runs every main-looper task that falls due within the next ms milliseconds of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only the activity's own fragment manager is searched, and the first instance of the type
        // wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a phone-sized screen and answers its row at position. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out, so this is done at a
        // fixed 480x800. After the scroll a second pass binds the target position. A position that
        // is still not bound, such as one past the adapter's count, gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Presses commit once per step: each step fills field (when not 0) with text, and the toast
     * then expected is the next message, so the form's checks are walked in their order.
     */
    static void checksInOrder(Activity form, int commit, Object... steps) {
        // Steps come in threes: field id, text and expected toast. A field id of 0 only presses
        // commit. The array length must be a multiple of three, and every field id must be an
        // Integer, or the casts and indexes fail.
        for (int i = 0; i < steps.length; i += 3) {
            if ((int) steps[i] != 0) {
                type(form, (int) steps[i], (String) steps[i + 1]);
            }
            click(form, commit);
            // i / 3 numbers the steps from 0 in the failure message.
            assertEquals("step " + i / 3, steps[i + 2], latestToast());
        }
    }

    /** The current member's demands of review status ("0" under review) as the app asks for them. */
    JSONArray myDemands(String status) {
        // One page of up to 50 demands covers everything a test creates.
        return JSON.parseObject(post("app/selectDemandInfoList2", "pageSize=50&pageNum=1&status=" + status))
                .getJSONArray("demandInfoList");
    }

    /** A demand in full, as findDemandInfoById answers it. */
    com.alibaba.fastjson.JSONObject demand(String id) {
        // The full demand sits under "entity" in the reply.
        return JSON.parseObject(post("app/findDemandInfoById", "demandId=" + id)).getJSONObject("entity");
    }
}
