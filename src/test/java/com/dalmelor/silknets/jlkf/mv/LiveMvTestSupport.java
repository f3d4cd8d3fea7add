package com.dalmelor.silknets.jlkf.mv;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting, laying out and reading the screen for the live and video tests.
 */
public final class LiveMvTestSupport {
    private LiveMvTestSupport() {
    }

    /** Lays the activity's window out at phone size, so lists bind their rows. */
    public static View layout(Activity activity) {
        // Exact 1080 by 1920 specs give the window a fixed size however the test is configured.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Idles so work posted during layout, such as row binding, runs before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return decor;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // TextView subclasses count too; texts come depth-first in child order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The requests whose path ends so. */
    public static List<Backend.Request> requests(Backend backend, String pathEnd) {
        List<Backend.Request> out = new ArrayList<>();
        // Matches by path end, in the order the backend recorded the requests.
        for (Backend.Request r : backend.requests()) if (r.path.endsWith(pathEnd)) out.add(r);
        return out;
    }
}
