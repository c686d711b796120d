// Stand-in for the device behind the QR scanner, the camera with its barcode decoder (this machine has
// neither): a code held in front of it is given as text with hold(); a started camera hands that text
// to its listener once, on the main looper. Nothing is captured or decoded.
package devicestub;

import android.os.Handler;
import android.os.Looper;

public final class CodeCamera {
    public interface Listener {
        void onCodeRead(String text);
    }

    /** The camera that is reading now (one screen at a time), and a code held while none reads. */
    private static CodeCamera running;
    private static String held;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;

    public CodeCamera(Listener listener) {
        this.listener = listener;
    }

    /** Starts reading; a code held before this is read now. */
    public void start() {
        running = this;
        if (held != null) {
            read(held);
            held = null;
        }
    }

    /** Stops reading; a code read but not yet handed over is dropped. */
    public void stop() {
        if (running == this) {
            running = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /** Holds a code in front of the camera: the running camera reads it, or the next one to start. */
    public static void hold(String text) {
        if (running != null) {
            running.read(text);
        } else {
            held = text;
        }
    }

    private void read(String text) {
        handler.post(() -> listener.onCodeRead(text));
    }
}
