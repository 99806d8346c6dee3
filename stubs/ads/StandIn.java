package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in, not an ad SDK: what the AdMob, Chartboost and AppLovin stand-ins share. There is no ad
 * server here. A load is answered on the main looper after a short delay, never inside the call,
 * and fills only while its network's switch is on. A filled view or a shown ad is a plain
 * placeholder, a solid colour with the network's name, and every show is logged under that name.
 */
public final class StandIn {

    public static final int NO_FILL = 3;

    /** Each network's name, placeholder colour and answer delay. */
    public enum Network {
        ADMOB("AdMob", 0xFF2E7D32, 500), CHARTBOOST("Chartboost", 0xFF1565C0, 400), APPLOVIN("AppLovin", 0xFF6A1B9A, 250);

        public final String name;
        final int color;
        final long delayMs;
        /** Whether the network fills a request: off, as there is no ad server here; only a test turns it on. */
        public boolean fills;

        Network(String name, int color, long delayMs) {
            this.name = name;
            this.color = color;
            this.delayMs = delayMs;
        }
    }

    private StandIn() {
    }

    public static void answer(Network network, String what, Runnable onFill, Runnable onFail) {
        boolean fills = network.fills;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d(network.name, what + (fills ? ": filled" : ": no fill"));
            Runnable then = fills ? onFill : onFail;
            if (then != null) {
                then.run();
            }
        }, network.delayMs);
    }

    /** Sizes a banner stand-in to its ad size, given in dp. */
    public static void size(TextView view, int widthDp, int heightDp) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setWidth(Math.round(widthDp * density));
        view.setHeight(Math.round(heightDp * density));
    }

    public static void paint(TextView view, Network network, String what) {
        view.setText(network.name + " " + what);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(network.color);
        Log.d(network.name, "show " + what);
    }

    /** Shows a full-screen ad placeholder; onClose runs when it is closed. */
    public static Dialog show(Context context, Network network, String what, DialogInterface.OnDismissListener onClose) {
        TextView view = new TextView(context);
        paint(view, network, what);
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onClose);
        dialog.show();
        return dialog;
    }
}
