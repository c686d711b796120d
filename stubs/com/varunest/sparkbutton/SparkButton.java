// Stand-in for SparkButton (the SparkButton library is on no registry the build uses): a plain
// frame holding an image; a click toggles the checked state and tells the listener. There is no
// spark animation, so its start and end follow the event at once.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {
    private final ImageView image;
    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image);
        setOnClickListener(v -> {
            checked = !checked;
            if (listener != null) {
                listener.onEvent(image, checked);
                listener.onEventAnimationStart(image, checked);
                listener.onEventAnimationEnd(image, checked);
            }
        });
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }
}
