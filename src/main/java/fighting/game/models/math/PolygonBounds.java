/*
 * Caches the axis-aligned box of a polygon, with top as the smallest y and bottom as the largest.
 * Each getter recomputes from the polygon it is given when the cache is invalid, so the polygon
 * must call invalidate after moving points and pass itself on every read.
 */
package fighting.game.models.math;

public class PolygonBounds {
    private boolean isValid = false;
    private float left = Float.MAX_VALUE;
    private float right = Float.MIN_VALUE;
    private float top = Float.MAX_VALUE;
    private float bottom = Float.MIN_VALUE;
    private float centerX, centerY, width, height;

    public void invalidate() {
        isValid = false;
    }

    public float getLeft(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return left;
    }

    public float getRight(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return right;
    }

    public float getTop(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return top;
    }

    public float getBottom(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return bottom;
    }

    public float getCenterX(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return centerX;
    }


    public float getCenterY(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return centerY;
    }

    public float getWidth(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return width;
    }

    public float getHeight(Polygon polygon) {
        if (!isValid) {
            regenerate(polygon);
        }

        return height;
    }

    /**
     * Starts from plus and minus 10000 and widens to each point; for points (0,0), (4,2) and (1,6)
     * this gives left 0, right 4, top 0, bottom 6, center (2,3), width 4 and height 6. An empty
     * polygon keeps the starting values, giving a negative width and height.
     */
    private void regenerate(Polygon polygon) {
        left = 10000.0f;
        right = -10000.0f;
        top = 10000.0f;
        bottom = -10000.0f;

        int size = polygon.size();
        for (int i = 0; i < size; i++) {
            VectorFloat point = polygon.getPoint(i);

            if (point.x < left) {
                left = point.x;
            }

            if (point.x > right) {
                right = point.x;
            }

            if (point.y < top) {
                top = point.y;
            }

            if (point.y > bottom) {
                bottom = point.y;
            }
        }

        centerX = (right + left) / 2.0f;
        centerY = (bottom + top) / 2.0f;
        width = right - left;
        height = bottom - top;

        isValid = true;
    }
}
