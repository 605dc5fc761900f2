package fighting.game.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Seconds left on the Continue screen. The value is set from a timer thread and shown on the next
 * draw, like HudMessage.
 */
public class Counter extends TextView {

	/**
	 * The timer thread writes this and onDraw reads it on the UI thread. It is null until the
	 * first setValue, so the layout's own text shows until then.
	 */
	private String value;

	public Counter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValue(int value) {
		this.value = Integer.toString(value);
		// postInvalidate can be called from threads other than the UI thread.
		postInvalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Only a new value is set, since setText itself asks for another draw.
		if (value != null && !value.contentEquals(getText())) {
			this.setText(value);
		}
		super.onDraw(canvas);
	}
}
