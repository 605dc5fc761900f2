/*
 * Holds the fixed settings of one stage: its background and two music resources, where the horizon
 * and walking ground sit above the bottom edge in pixels and in tiles, and ratios for ground skew,
 * parallax and shadows. Every value is set once in the constructor and only read back afterwards.
 */
package fighting.game.models.levels;

public class Level {

    private int backgroundImageResourceId;
    private int horizonYPixelsPositionFromBottom;
    private int walkingGroundYPixelPositionFromBottom;
    private int musicResourceId;
    private int musicFastResourceId;
    private float walkingGroundYTilesPositionFromBottom;
    private float horizonYTilesPositionFromBottom;
    private float groundSkewRatio;
    private float groundParallaxDistanceScaling;
    private float backgroundPrallaxDistanceScaling;
    private float shadowSkew;
    private float shadowThicknessRatio;

    public Level(int backgroundImageResourceId, int horizonYPixelPositionFromBottom, int musicResourceId, int musicFastResourceId,
                 float groundSkew,
                 float groundParallaxScaling,
                 float backgroundParallaxScaling,
                 float shadowSkew,
                 float shadowThicknessRatio) {
        this.backgroundImageResourceId = backgroundImageResourceId;
        this.horizonYPixelsPositionFromBottom = horizonYPixelPositionFromBottom;
        // The walking ground is not a constructor argument; it is half the horizon height by
        // integer division, so a horizon of 197 pixels puts the ground at 98.
        this.walkingGroundYPixelPositionFromBottom = this.horizonYPixelsPositionFromBottom / 2; // Default, put it half the way
        this.musicResourceId = musicResourceId;
        this.musicFastResourceId = musicFastResourceId;
        // Tile values are pixel values divided by 32: a ground of 98 pixels is 3.0625 tiles and a
        // horizon of 197 is 6.15625.
        this.walkingGroundYTilesPositionFromBottom = this.walkingGroundYPixelPositionFromBottom / 32.0f;
        this.horizonYTilesPositionFromBottom = this.horizonYPixelsPositionFromBottom / 32.0f;
        this.groundSkewRatio = groundSkew;
        this.groundParallaxDistanceScaling = groundParallaxScaling;
        this.backgroundPrallaxDistanceScaling = backgroundParallaxScaling;
        this.shadowSkew = shadowSkew;
        this.shadowThicknessRatio = shadowThicknessRatio;
    }

    /**
     * LevelManager keys its table by this value, so two levels built with the same background
     * resource would replace each other there.
     */
    public int getId() {
        return backgroundImageResourceId;
    }
    public int getGroundYOffsetInPixels() { return walkingGroundYPixelPositionFromBottom; };
    public float getYOffsetInTiles() { return walkingGroundYTilesPositionFromBottom; };
    public int getMusicId() { return musicResourceId; }
    public int getMusicFastId() { return musicFastResourceId; }

    public int getHorizonYPixelsPositionFromBottom() {
        return horizonYPixelsPositionFromBottom;
    }

    /**
     * The horizontal limits are static, so every level shares them, 21.5 either side of zero.
     */
    public static float getRightBoundForPlayer() {
        return 21.5f;
    }

    public static float getLeftBoundForPlayer() {
        return -21.5f;
    }

    public float getGroundSkewRatio() { return groundSkewRatio; }
    public float getGroundParallaxDistanceScaling() { return groundParallaxDistanceScaling; }
    public float getBackgroundPrallaxDistanceScaling() { return backgroundPrallaxDistanceScaling; }
    public float getShadowSkew() { return shadowSkew; }
    public float getShadowThicknessRatio() { return shadowThicknessRatio; }
}
