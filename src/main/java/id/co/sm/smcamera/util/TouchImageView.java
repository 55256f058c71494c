/*
 * Zooms through a ScaleGestureDetector and pans through single-finger moves, keeping the total
 * zoom in scale and the accumulated zoom and pan in zoomMatrix. applyZoom lays zoomMatrix over the
 * fit-center matrix captured at the first zoom. Back at 1x it drops the zoom and returns to
 * FIT_CENTER.
 */
package id.co.sm.smcamera.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that zooms with two fingers (1x to 4x) and pans with one.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the total stays between 1x and 4x. Example: at scale 3.5 a
                // factor of 1.5 becomes 4/3.5 ≈ 1.143, giving 4x.
                float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is allowed only when zoomed in and not in mid-pinch, so a pinch does not
                // also drag the image.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    zoomMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    applyZoom();
                }
                // Always updated, so the next move is measured from the latest point, even after a
                // pinch.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Calling performClick on release keeps click listeners and accessibility working,
                // since every event is consumed here.
                performClick();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void applyZoom() {
        // Floating-point error can leave scale just under 1, so anything at or below 1 resets to
        // an exact 1 and to the fitted view.
        if (scale <= MIN_SCALE) {
            zoomMatrix.reset();
            scale = MIN_SCALE;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The fit-center matrix is copied only once, on switching to MATRIX, and then serves as
        // the fixed base for later zoom steps.
        if (getScaleType() != ScaleType.MATRIX) {
            fitMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        Matrix fitted = new Matrix(fitMatrix);
        fitted.postConcat(zoomMatrix);
        setImageMatrix(fitted);
    }
}
