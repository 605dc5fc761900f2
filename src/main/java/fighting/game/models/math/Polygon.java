/*
 * Stores a polygon as points joined into a closed ring of segments, plus a transformation matrix
 * and lazily computed bounds. Transform methods change the matrix, map a source polygon's points
 * through it and write the results into this polygon's existing point objects, so the segments,
 * which hold those same objects, move with them. Because the source is passed on each call, the
 * matrix holds the total transform since the last reset, not a step on the current coordinates.
 * Any point change invalidates the bounds.
 */
package fighting.game.models.math;

import android.graphics.Matrix;

import java.util.ArrayList;

public class Polygon {

    private Matrix transformationMatrix;
    private PolygonBounds polygonBounds;
    private ArrayList<VectorFloat> listPoint = new ArrayList<VectorFloat>();
    private ArrayList<Segment> segmentList = new ArrayList<Segment>();
    /**
     * Interleaved x,y copy of the points, used as input or output for Matrix.mapPoints; built
     * lazily and dropped by premanentResize.
     */
    private float[] _rawPointList;

    public Polygon() {
        transformationMatrix = new Matrix();
        transformationMatrix.reset();
        polygonBounds = new PolygonBounds();
    }

    public void addPoint(float x, float y) {
        listPoint.add(new VectorFloat(x, y));
        updateSegmentList();
        polygonBounds.invalidate();
    }

    @Override
    public Polygon clone() {
        Polygon clone = new Polygon();

        for (VectorFloat point : listPoint) {
            clone.addPoint(point.x, point.y);
        }

        return clone;
    }

    public ArrayList<Segment> getSegmentList() { return segmentList; }

    public float getLeftBound() {
        return polygonBounds.getLeft(this);
    }

    public float getRightBound() {
        return polygonBounds.getRight(this);
    }

    public float getTopBound() {
        return polygonBounds.getTop(this);
    }

    public float getBottomBound() {
        return polygonBounds.getBottom(this);
    }

    public float getX() {
        return polygonBounds.getCenterX(this);
    }

    public float getWidth() {
        return polygonBounds.getWidth(this);
    }

    public float getHeight() {
        return polygonBounds.getHeight(this);
    }

    public Matrix getTransformationMatrix() {
        return transformationMatrix;
    }

    public int size() {
        return listPoint.size();
    }

    /**
     * Clears the matrix to identity and copies the default coordinates back, undoing every
     * transform since the last reset.
     */
    public void reset(Polygon defaultState) {
        transformationMatrix.reset();
        setPointsTo(defaultState);
    }

    /**
     * Like each transform below, this updates the matrix and then remaps from defaultState, so two
     * postTranslate calls of 5 on x leave each point at its default x plus 10.
     */
    public void postRotate(Polygon defaultState, float degrees, VectorFloat point) {
        transformationMatrix.postRotate(degrees, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    public void postConcat(Polygon defaultState, Matrix current) {
        transformationMatrix.postConcat(current);
        applyMatrixToPolygon(defaultState);
    }

    public void postScale(Polygon defaultState, float scaleX, float scaleY, VectorFloat point) {
        transformationMatrix.postScale(scaleX, scaleY, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    public void preScale(Polygon defaultState, float scaleX, float scaleY) {
        transformationMatrix.preScale(scaleX, scaleY);
        applyMatrixToPolygon(defaultState);
    }

    public void postTranslate(Polygon defaultState, float dx, float dy) {
        transformationMatrix.postTranslate(dx, dy);
        applyMatrixToPolygon(defaultState);
    }

    public void preRotate(Polygon defaultState, float degrees, VectorFloat point) {
        transformationMatrix.preRotate(degrees, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    public void preConcat(Polygon defaultState, Matrix current) {
        transformationMatrix.preConcat(current);
        applyMatrixToPolygon(defaultState);
    }

    public void preScale(Polygon defaultState, float scaleX, float scaleY, VectorFloat point) {
        transformationMatrix.preScale(scaleX, scaleY, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    public void preTranslate(Polygon defaultState, float dx, float dy) {
        transformationMatrix.preTranslate(dx, dy);
        applyMatrixToPolygon(defaultState);
    }

    public void setRotate(Polygon defaultState, float degrees) {
        transformationMatrix.setRotate(degrees);
        applyMatrixToPolygon(defaultState);
    }

    public void setRotate(Polygon defaultState, float degrees, VectorFloat point) {
        transformationMatrix.setRotate(degrees, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    public void setScale(Polygon defaultState, float scaleX, float scaleY, VectorFloat point) {
        transformationMatrix.setScale(scaleX, scaleY, point.x, point.y);
        applyMatrixToPolygon(defaultState);
    }

    /**
     * Mirrors across x = 0, then shifts right by the width read from the current points before
     * remapping; for points spanning x 0 to 10 under an identity matrix, x becomes 10 - x and the
     * span stays 0 to 10.
     */
    public void postFlipHorizontal(Polygon defaultState) {
        transformationMatrix.postScale(-1, 1);
        transformationMatrix.postTranslate(getWidth(), 0);
        applyMatrixToPolygon(defaultState);
    }

    public void setTranslate(Polygon defaultState, float dx, float dy) {
        transformationMatrix.setTranslate(dx, dy);
        applyMatrixToPolygon(defaultState);
    }

    /**
     * The array is allocated once with two floats per point; isNeedSetValue only decides whether
     * it is filled then, and later calls return it as is. A source polygon asks for values, the
     * polygon being written only for a buffer.
     */
    public float[] getRawPointList(boolean isNeedSetValue) {
        if (_rawPointList == null) {
            _rawPointList = new float[listPoint.size() * 2];

            if (isNeedSetValue)
            {
                int i = 0;
                for (VectorFloat point : listPoint) {
                    _rawPointList[i] = point.x;
                    i++;
                    _rawPointList[i] = point.y;
                    i++;
                }
            }
        }
        return _rawPointList;
    }

    /**
     * Scales stored coordinates directly rather than through the matrix, so on a default polygon
     * the change survives reset; the raw list is cleared so it is rebuilt from the scaled points.
     */
    public void premanentResize(float xScale, float yScale) {
        for (VectorFloat point : listPoint) {
            point.x *= xScale;
            point.y *= yScale;
        }

        polygonBounds.invalidate();

        if (_rawPointList != null) {
            _rawPointList = null;
        }
    }

    /**
     * Copies by index into the existing point objects so segment references stay valid; this
     * polygon needs at least as many points as the other, or get throws.
     */
    private void setPointsTo(Polygon otherPolygon) {
        int i = 0;
        for (int j = 0, size = otherPolygon.listPoint.size(); j < size; j++) {
            VectorFloat otherPoint = otherPolygon.listPoint.get(j);
            VectorFloat point = listPoint.get(i);

            point.x = otherPoint.x;
            point.y = otherPoint.y;

            i++;
        }

        polygonBounds.invalidate();
    }

    /**
     * mapPoints writes the transformed source coordinates into this polygon's buffer, which are
     * then copied into the point objects.
     */
    private void applyMatrixToPolygon(Polygon sourcePolygon) {
        transformationMatrix.mapPoints(getRawPointList(false), sourcePolygon.getRawPointList(true));

        int i = 0;
        for (int j = 0, size = listPoint.size(); j < size; j++) {
            VectorFloat point = listPoint.get(j);

            point.x = _rawPointList[i];
            i++;
            point.y = _rawPointList[i];
            i++;
        }

        polygonBounds.invalidate();
    }

    /**
     * With two points it adds a segment each way; from the third point on it redirects the closing
     * segment to the new point and adds a new one back to the first, so A, B, C gives A-B, B-C,
     * C-A.
     */
    private void updateSegmentList() {
        // Update only when there are at least 2 points
        if (listPoint.size() >= 2) {
            if (listPoint.size() == 2) {
                segmentList.add(new Segment(listPoint.get(0), listPoint.get(1)));
                segmentList.add(new Segment(listPoint.get(1), listPoint.get(0)));
            } else {
                // Connect the last point to the first point
                VectorFloat firstPoint = listPoint.get(0);
                VectorFloat lastPoint = listPoint.get(listPoint.size() - 1);
                Segment lastSegment = segmentList.get(segmentList.size() - 1);
                lastSegment.setPoint2(lastPoint);

                // Create the last segment
                segmentList.add(new Segment(lastPoint, firstPoint));
            }
        }
    }

    public VectorFloat getPoint(int i) {
        return listPoint.get(i);
    }
}
