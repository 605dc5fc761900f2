package fighting.game.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import fighting.game.models.math.VectorFloat;

import java.util.Random;

public class ImpactViewer {

    private static final int minParticleCount = 5;
    private static final int maxParticleCount = 10;
    private static final float minParticleThickness = 5;
    private static final float maxParticleThickness = 20;
    private static final float minParticleLength = 0.25f;
    private static final float maxParticleLength = 2;

    private Random random = new Random();
    private Paint impactPaint = new Paint();

    private VectorFloat startPosition;
    private VectorFloat endPosition;

    public ImpactViewer() {
        impactPaint.setAntiAlias(false);
        impactPaint.setStyle(Paint.Style.STROKE);

        startPosition = new VectorFloat(0, 0);
        endPosition = new VectorFloat(0, 0);
    }

    public void drawImpact(Canvas canvas, VectorFloat impactStartPosition, float cyclePercentDone, ViewPort viewPort, float cameraXPosition) {
        drawImpact(canvas, impactStartPosition, cyclePercentDone, viewPort, cameraXPosition, 1f);
    }

    /**
     * Draws one frame of a burst; cyclePercentDone is expected from 0 to 1 as the burst spreads
     * and thins.
     */
    public void drawImpact(Canvas canvas, VectorFloat impactStartPosition, float cyclePercentDone, ViewPort viewPort, float cameraXPosition, float particleCountMultiplier) {
        // pick a random number of particles from min (inclusive) to max (exclusive)
        int particleCount = random.nextInt(minParticleCount) + minParticleCount;

        // determine the scarcity amount by raising cyclePercentDone to the 3rd power
        float particleScarcity = Math.min(1, Math.max(0, 1 - cyclePercentDone*cyclePercentDone*cyclePercentDone));

        // lower the amount of particles by multiplying by the particle scarcity amount and a custom amount
        particleCount = Math.round(particleCount * particleScarcity * particleCountMultiplier);

        for (int x = 0; x < particleCount; x++) {
            drawParticle(canvas, impactStartPosition, cyclePercentDone, viewPort, cameraXPosition);
        }
    }

    /**
     * Reuses the shared paint and position vectors, so this is not reentrant across threads.
     */
    private void drawParticle(Canvas canvas, VectorFloat impactStartPosition, float cyclePercentDone, ViewPort viewPort, float cameraXPosition) {
        // fully opaque, full red with random green and blue
        impactPaint.setARGB(255, 255, random.nextInt(255), random.nextInt(128));

        float thickness = random.nextFloat() * (maxParticleThickness - minParticleThickness) + minParticleThickness;
        impactPaint.setStrokeWidth(thickness);

        // build a random point on an X Y plane, from - 1 to 1
        startPosition.x = random.nextFloat() * 2 - 1;
        startPosition.y = random.nextFloat() * 2 - 1;

        // determine a length
        float length = random.nextFloat() * (maxParticleLength - minParticleLength) + minParticleLength;

        // A length below 1 puts the end point nearer the centre than the start, so lines point
        // either way.
        endPosition.x = startPosition.x * length;
        endPosition.y = startPosition.y * length;

        // move the points outwards the further the cycle is done
        startPosition.x *= cyclePercentDone * 2.5f;
        startPosition.y *= cyclePercentDone * 2.5f;

        endPosition.x *= cyclePercentDone * 2.5f;
        endPosition.y *= cyclePercentDone * 2.5f;

        // apply a translation to the impact point
        startPosition.x += impactStartPosition.x;
        startPosition.y += impactStartPosition.y;
        endPosition.x += impactStartPosition.x;
        endPosition.y += impactStartPosition.y;

        adjustPositionToViewPort(startPosition, viewPort, cameraXPosition);
        adjustPositionToViewPort(endPosition, viewPort, cameraXPosition);

        canvas.drawLine(startPosition.x, startPosition.y, endPosition.x, endPosition.y, impactPaint);
    }

    /**
     * Converts world tiles to screen pixels; x is offset by the camera, then centred on the
     * screen, and y is measured from the floor line.
     */
    private void adjustPositionToViewPort(VectorFloat position, ViewPort viewPort, float cameraXPosition) {
        position.x += cameraXPosition;
        position.x *= viewPort.getTileSizePixels();
        position.x += viewPort.getWidthPixels() / 2f;

        position.y *= viewPort.getTileSizePixels();
        position.y += viewPort.getFloorHeightFromTopInPixels();

        // Points below the floor are clamped to it, so particles never appear underground.
        if (position.y > viewPort.getFloorHeightFromTopInPixels()) {
            position.y = viewPort.getFloorHeightFromTopInPixels();
        }
    }
}
