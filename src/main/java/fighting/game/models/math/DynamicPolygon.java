/*
 * Pairs a fixed default polygon with a working copy that receives every transform. Each call
 * forwards to the copy along with the default, so the copy's matrix accumulates the transform and
 * its points are recomputed from the default's points rather than from their own last positions.
 * Reset clears the matrix and restores the default coordinates.
 */
package fighting.game.models.math;

import android.graphics.Matrix;

public class DynamicPolygon {
    private Polygon defaultState;
    private Polygon currentState;

    public DynamicPolygon(Polygon defaultPolygon) {
        defaultState = defaultPolygon;
        // Cloning gives the working copy its own point and segment objects, so transforming it
        // never moves the default's points.
        currentState = defaultPolygon.clone();
    }

    public Polygon getCurrentState() { return currentState; }

    public Polygon getDefaultState() { return defaultState; }

    public void reset() {
        currentState.reset(defaultState);
    }

    public void postRotate(float degrees, VectorFloat point) {
        currentState.postRotate(defaultState, degrees, point);
    }

    public void postConcat(Matrix current) {
        currentState.postConcat(defaultState, current);
    }

    public void postScale(float scaleX, float scaleY, VectorFloat point) {
        currentState.postScale(defaultState, scaleX, scaleY, point);
    }

    public void postTranslate(float dx, float dy) {
        currentState.postTranslate(defaultState, dx, dy);
    }

    public void preRotate(float degrees, VectorFloat point) {
        currentState.preRotate(defaultState, degrees, point);
    }

    public void preConcat(Matrix current) {
        currentState.preConcat(defaultState, current);
    }

    public void preScale(float scaleX, float scaleY, VectorFloat point) {
        currentState.preScale(defaultState, scaleX, scaleY, point);
    }

    public void preTranslate(float dx, float dy) {
        currentState.preTranslate(defaultState, dx, dy);
    }

    public void setRotate(float degrees, VectorFloat point) {
        currentState.setRotate(defaultState, degrees, point);
    }

    public void setScale(float scaleX, float scaleY, VectorFloat point) {
        currentState.setScale(defaultState, scaleX, scaleY, point);
    }

    public void setTranslate(float dx, float dy) {
        currentState.setTranslate(defaultState, dx, dy);
    }
}
