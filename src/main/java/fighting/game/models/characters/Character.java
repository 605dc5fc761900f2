/*
 * Holds all the per-fighter state of a match. That covers fixed traits and tuning values, input
 * requests, jump, slide and block flags, attack vectors and a set of timing Cycle objects. The
 * constructor pulls every fixed trait once from the subclass's build hooks, then creates the
 * cycles, the ProjectileInfo, the AiManager and, last, the Body. Position, facing and pose calls
 * are passed on to that Body, while other code reads and writes the flags and cycles through the
 * accessors. reset() puts the transient state back to a round-start baseline so the same object
 * can be reused.
 */
package fighting.game.models.characters;

import android.content.Context;

import fighting.game.controllers.ai.AiManager;
import fighting.game.controllers.ai.AiParameters;
import fighting.game.controllers.input.gesture.GestureType;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.projectiles.ProjectileInfo;
import fighting.game.models.levels.Level;
import fighting.game.models.math.VectorFloat;

/**
 * Subclasses define a concrete fighter by answering the protected build hooks once at construction
 * and the public capability flags at the bottom.
 */
public abstract class Character {

    /**
     * Starts true and is set true again by reset(); only isActive(boolean) can clear it.
     */
    private boolean isActive = true;

    // Input
    private boolean isTryCrouch = false;
    /**
     * Requests written by whoever drives the character (input or AI) through the isTry... setters;
     * reset() clears all three.
     */
    private boolean isTryJump = false;
    private boolean isTryJumpSide = false;

    /** Whether at the moment the character is jumping in the air towards the left or right side of the screen. */
    private boolean isCurrentlyJumpSide = false;

    /**
     * Written only through isEnoughVelocityForDamage(boolean); reset() leaves it unchanged.
     */
    private boolean isEnoughVelocityForDamage = false;

    /**
     * Normally, this is true, they can catch passive attacks, where the attacking limb hit the character solely
     * by accident, not because of an actual deliberate attack by the opponent.
     */
    private boolean isCurrentlyAllowPassiveAttack = true;

    private boolean isFlipHorizontalWhenBeginSlide;

    /**
     * When a character gets hit or blocks by jumping while attacking, keep him attacking in the jump even when
     * {@link #setDefaultJointPosition} is invoked until he again touches the ground and resets the state.
     */
    private boolean isHitInvincibleUntilTouchesGound = false;
    /**
     * Both ground-bound flags are cleared by reset(); nothing in this class clears them on
     * landing, so the caller that detects ground contact must do it.
     */
    private boolean isBlockedInvincibleUntilTouchesGound = false;

    /**
     * Written only through isBlocking(boolean); reset() does not touch it.
     */
    private boolean isBlocking = false;

    /** Whether to not allow attack moves until the character touches the ground again. */
    private boolean isDisableAttackUntiTouchesGround = false;

    // Bodies
    private Body body;

    // Properties
    private boolean isHuman;
    /**
     * Starts at None and reset() returns it to None; any other value comes from setCurrentGesture.
     */
    private GestureType currentGesture = GestureType.None;

    /** This range is assumed to be from 0 - 1. */
    private float health = 1.0f;
    /**
     * Written only through setStartBlockBounceX and kept across reset().
     */
    private float startBlockBounceX;
    private float trySideJumpWidthStrength;
    /**
     * Created once in the constructor; setAiParameters forwards to it, so the manager object
     * itself is never replaced.
     */
    private AiManager aiManager;
    private float previousWalkSpeed;
    private float startCurrentFallingSpeed;

    /** 1.0 means there was no adjustment. */
    private float latestSkillAdjustmentForBalancingByStats = 1.0f;

    /**
     * The Move fields are filled once by the constructor's build hooks and have no setters, so a
     * character's move set is fixed for its lifetime.
     */
    private Move normalAttack;

    // Cycles
    private Cycle standHopCycleArms;
    private Cycle standHopCycleLegs;
    private Cycle cpuQuickAttackCycle;
    /**
     * Strength and speed of the idle hop come from build hooks and are only exposed through
     * getters; the hop cycles themselves are created with fixed lengths.
     */
    private float standHopCycleStrength;
    private float standHopCycleSpeed;
    private Cycle blockBounceCycleAttacker;
    private Cycle blockBounceCycleBlocker;
    private Cycle turboRepeatCycle;
    private Cycle turboRepeatSubCycle;
    private float timeSinceJumpStart;
    private Cycle projectileCycle;
    private Cycle lowProjectileCycle;
    private Cycle specialAirUpCycle;
    private Cycle specialAirDownCycle;
    private Cycle cpuUnCrouchLatencyCycle;
    private Cycle specialAirSideCycle;
    private Cycle spinCycle;
    private Cycle impactCycle;
    private Move crouchedAttack;
    private Move airAttack;
    private Move special360;
    private Move specialLoopUpGesture;
    private Move specialLoopGesture;
    private Move specialLoopDownGesture;
    private ProjectileInfo projectileInfo;
    /**
     * Written by setCurrentFallingSpeed and zeroed by reset(); startCurrentFallingSpeed is a
     * separate value that reset() leaves alone.
     */
    private float currentFallingSpeed;
    private float startJumpHeight = 0.0f;
    private float startJumpX = 0.0f;
    private float currentAttackDistanceRatioToMax;
    /**
     * These vectors are allocated once in the constructor and afterwards only have their x and y
     * overwritten, so references handed out by the getters stay tied to the live values.
     */
    private VectorFloat currentImpactStartPosition;
    private VectorFloat currentAttackDistance;

    /** The attack distance before the latest call to {@link #setCurrentAttackDistance}. */
    private VectorFloat previousAttackDistance;

    private float jumpStrength;
    private float jumpSpeed;
    private float limbStretch;
    private float limbStretchAir;
    private float limbStretchCrouched;
    private float receivingDamage;
    private float lowProjectileHeight;
    private float highProjectileHeight;
    private float latestFullDamageToReceive;
    private float startSlideX;
    private float tryWalkSpeed;
    private float currentWalkSpeed;
    private float walkSpeedMax;
    private float slideLength;
    /**
     * Resource ids and texts below are read once from build hooks and never change afterwards.
     */
    private int backgroundResource;

    // Images
    private int portraitResourceId;
    private int portraitDefeatResourceId;
    private String victorySpeech;
    private String name;
    private boolean gender;
    private int countryFlagResourceId;
    private boolean isSword;
    private boolean isHighProjectileAvoidableByCrouching;
    private Cycle recoveryStandingCycle;
    private Cycle judoCycle;
    private Cycle walkCycle;
    private Cycle slideCycle;
    private boolean isSideDoubleJump;

    /** the max allowed trySideJumpWidthStrength */
    private static final float sideJumpWidthStrengthMax = 4.0f;

    /**
     * The build hooks are called from this base constructor, so in Java they run before the
     * subclass's own field initializers and constructor body; a hook that reads a subclass field
     * set that way sees its default value (0, false or null).
     */
    public Character(boolean isHuman, Context context) {
        this.isHuman = isHuman;
        name = buildName();
        victorySpeech = buildVictorySpeech(context);
        countryFlagResourceId = buildCountryFlagResourceId();
        gender = buildGender();
        isSword = buildIsSword();
        isHighProjectileAvoidableByCrouching = buildIsHighProjectileAvoidableByCrouching();
        jumpStrength = buildJumpStrength();
        walkSpeedMax = buildWalkSpeedMax();
        jumpSpeed = buildJumpSpeed();
        limbStretch = buildLimbStretch();
        limbStretchCrouched = buildLimbStretchCrouched();
        limbStretchAir = buildLimbStretchAir();
        // slideLength must be known before slideCycle is created below, because the slide cycle's
        // length is taken from it.
        slideLength = buildSlideLength();
        lowProjectileHeight = buildLowProjectileHeight();
        highProjectileHeight = buildHighProjectileHeight();
        backgroundResource = buildBackgroundResource();
        normalAttack = buildNormalAttack();
        crouchedAttack = buildCrouchedAttack();
        airAttack = buildAirAttack();
        special360 = buildSpecial360();
        specialLoopUpGesture = buildSpecialLoopUpGesture();
        specialLoopGesture = buildSpecialLoopGesture();
        specialLoopDownGesture = buildSpecialLoopDownGesture();
        isSideDoubleJump = buildIsSideDoubleJump();
        portraitResourceId = buildPortraitResourceId();
        portraitDefeatResourceId = buildPortraitDefeatResourceId();
        // Attack and impact vectors start at (0, 0) so setCurrentAttackDistance can copy from
        // current into previous on its first call without a null check.
        currentAttackDistance = new VectorFloat(0, 0);
        previousAttackDistance = new VectorFloat(0, 0);
        currentImpactStartPosition = new VectorFloat(0, 0);

        // Only the two stand-hop cycles are fired here, so the idle hop runs from the start; every
        // other cycle is created unfired and waits for game logic to fire it.
        standHopCycleArms = new Cycle(545, true, true);
        standHopCycleArms.fire();
        standHopCycleLegs = new Cycle(455, true, true);
        cpuQuickAttackCycle = new Cycle(400, true, true);
        standHopCycleLegs.fire();

        standHopCycleStrength = buildStandHopCycleStrength();
        standHopCycleSpeed = buildStandHopCycleSpeed();

        // Same length as the slide, so a slide lasts exactly as long as this subclass's
        // buildSlideLength value.
        slideCycle = new Cycle(slideLength, false);
        recoveryStandingCycle = new Cycle(300, false);
        judoCycle = new Cycle(300, false);
        walkCycle = new Cycle(500, true, true);
        blockBounceCycleAttacker = new Cycle(250, false);
        blockBounceCycleBlocker = new Cycle(250, false);
        turboRepeatCycle = new Cycle(200, false);
        turboRepeatSubCycle  = new Cycle(100, false);
        projectileCycle  = new Cycle(1250, false);
        lowProjectileCycle   = new Cycle(1250, false);
        specialAirUpCycle = new Cycle(250, false);
        specialAirDownCycle = new Cycle(750, false);
        cpuUnCrouchLatencyCycle = new Cycle(200, false);
        specialAirSideCycle = new Cycle(1000, false);
        spinCycle = new Cycle(250, true);
        impactCycle = new Cycle(250, false);
        // ProjectileInfo receives this character while it is still being constructed; body is
        // still null at this point.
        projectileInfo = new ProjectileInfo(this);
        aiManager = new AiManager();
        // Built last, so any hook or object created earlier that reaches for the body (getX,
        // setFeetY and similar) would find it null.
        body = buildBody();
    }

    protected abstract boolean buildIsSword();
    protected abstract boolean buildIsHighProjectileAvoidableByCrouching();
    protected abstract int buildCountryFlagResourceId();
    protected abstract String buildVictorySpeech(Context context);
    protected abstract String buildName();
    protected abstract boolean buildGender();
    protected abstract Move buildAirAttack();
    protected abstract float buildStandHopCycleStrength();
    protected abstract float buildStandHopCycleSpeed();
    protected abstract boolean buildIsSideDoubleJump();
    protected abstract int buildPortraitResourceId();
    protected abstract Move buildSpecialLoopDownGesture();
    protected abstract int buildPortraitDefeatResourceId();
    protected abstract Move buildSpecialLoopGesture();
    protected abstract float buildWalkSpeedMax();
    protected abstract float buildJumpStrength();
    protected abstract float buildLowProjectileHeight();
    protected abstract float buildHighProjectileHeight();
    protected abstract float buildLimbStretch();
    protected abstract float buildSlideLength();
    protected abstract float buildJumpSpeed();
    protected abstract float buildLimbStretchCrouched();
    protected abstract float buildLimbStretchAir();
    protected abstract Move buildNormalAttack();
    protected abstract Move buildCrouchedAttack();
    protected abstract Move buildSpecial360();
    protected abstract Move buildSpecialLoopUpGesture();
    protected abstract Body buildBody();
    protected abstract int buildBackgroundResource();

    public boolean isHuman() {
        return isHuman;
    }

    /**
     * Clamps to the 0 to 1 range: 1.2 is stored as 1 and -0.3 as 0.
     */
    public void setHealth(float health) {
        this.health = Math.min(1, Math.max(0, health));
    }

    /**
     * Stored unclamped; it is the pending damage still to be subtracted from health.
     */
    public void setReceivingDamage(float receivingDamage) {
        this.receivingDamage = receivingDamage;
    }

    public float getHealth() {
        return health;
    }

    public float getStartBlockBounceX() {
        return startBlockBounceX;
    }

    public float getLowProjectileHeight() {
        return lowProjectileHeight;
    }

    public float getHighProjectileHeight() {
        return highProjectileHeight;
    }

    /**
     * Not clamped, so it can go below zero: health 0.1 with receivingDamage 0.25 gives -0.15.
     */
    public float getHealthAfterDamageComplete() {
        return health - receivingDamage;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getPortraitResourceId() {
        return portraitResourceId;
    }

    public int getPortraitDefeatResourceId() {
        return portraitDefeatResourceId;
    }

    public int getCountryFlagResourceId() {
        return countryFlagResourceId;
    }

    public String getName() {
        return name;
    }

    public String getVictorySpeech() {
        return victorySpeech;
    }

    public boolean getGender() {
        return gender;
    }

    public void setDefaultJointPosition() {
        body.setDefaultJointPosition();
    }

    /**
     * A position inside the level's player bounds is passed to the body unchanged; only a crossing
     * zeroes currentWalkSpeed, which stops further walking into the edge.
     */
    public void setX(float x) {
        // when the arena boundary is passed, the character stops and is placed at the edge
        if (x > Level.getRightBoundForPlayer()) {
            currentWalkSpeed = 0;
            // Out-of-bounds positions are snapped to the fixed coordinates 21.5 and -21.5 rather
            // than to the bound values returned by Level.
            x = 21.5f;
        } else if (x < Level.getLeftBoundForPlayer()) {
            currentWalkSpeed = 0;
            x = -21.5f;
        }

        body.setX(x);
    }

    public void setFeetY(float yFeet) {
        body.setFeetY(yFeet);
    }

    public float getX() {
        return body.getX();
    }

    public float getFeetY() {
        return body.getFeetY();
    }

    /**
     * In this class a method named isX(boolean) is a setter and the no-argument isX() is the
     * matching getter.
     */
    public void isFlipHorizontal(boolean isFlipHorizontal) {
        body.isFlipHorizontal(isFlipHorizontal);
    }

    public boolean isFlipHorizontal() {
        return body.isFlipHorizontal();
    }

    public void updateLimbsFromJoints() {
        body.updateLimbsFromJoints();
    }

    public Body getBody() {
        return body;
    }

    public Cycle getStandHopCycleArms() {
        return standHopCycleArms;
    }

    public Cycle getStandHopCycleLegs() {
        return standHopCycleLegs;
    }

    public Cycle getProjectileCycle() {
        return projectileCycle;
    }

    public Cycle getLowProjectileCycle() {
        return lowProjectileCycle;
    }

    public Cycle getSpecialAirUpCycle() {
        return specialAirUpCycle;
    }

    public Cycle getSpecialAirDownCycle() {
        return specialAirDownCycle;
    }

    public Cycle getSpecialAirSideCycle() {
        return specialAirSideCycle;
    }

    public Cycle getBlockBounceCycleAttacker() {
        return blockBounceCycleAttacker;
    }

    public Cycle getBlockBounceCycleBlocker() {
        return blockBounceCycleBlocker;
    }

    public Cycle getWalkCycle() {
        return walkCycle;
    }

    public Cycle getSlideCycle() {
        return slideCycle;
    }

    public Cycle getRecoveryStandingCycle() {
        return recoveryStandingCycle;
    }

    public Cycle getJudoCycle() {
        return judoCycle;
    }

    public Cycle getCpuQuickAttackCycle() {
        return cpuQuickAttackCycle;
    }

    public Cycle getTurboRepeatCycle() {
        return turboRepeatCycle;
    }

    public Cycle getTurboRepeatSubCycle() {
        return turboRepeatSubCycle;
    }

    public Cycle getCpuUnCrouchLatencyCycle() {
        return cpuUnCrouchLatencyCycle;
    }

    public Cycle getSpinCycle() {
        return spinCycle;
    }

    public Cycle getImpactCycle() {
        return impactCycle;
    }

    public ProjectileInfo getProjectileInfo() {
        return projectileInfo;
    }

    public float getStandHopCycleStrength() {
        return standHopCycleStrength;
    }

    public float getStandHopCycleSpeed() {
        return standHopCycleSpeed;
    }

    public float getCurrentWalkSpeed() {
        return currentWalkSpeed;
    }

    public float getSlideLength() {
        return slideLength;
    }

    /**
     * Clamps symmetrically to plus or minus walkSpeedMax: with walkSpeedMax 3, a desired -5
     * becomes -3 and 2 stays 2.
     */
    public void setCurrentWalkSpeed(float desiredWalkSpeed) {
        if (desiredWalkSpeed > walkSpeedMax) {
            desiredWalkSpeed = walkSpeedMax;
        } else if (desiredWalkSpeed < walkSpeedMax * -1) {
            desiredWalkSpeed = walkSpeedMax * -1;
        }

        currentWalkSpeed = desiredWalkSpeed;
    }

    public void setTryWalkSpeed(float tryWalkSpeed) {
        this.tryWalkSpeed = tryWalkSpeed;
    }

    public void setPreviousWalkSpeed(float speed) {
        previousWalkSpeed = speed;
    }

    public float getPreviousX() {
        return body.getPreviousX();
    }

    public void isTryCrouch(boolean isTryCrouch) {
        this.isTryCrouch = isTryCrouch;
    }

    public void isTryJump(boolean isTryJump) {
        this.isTryJump = isTryJump;
    }

    public void isTryJumpSide(boolean isTryJumpSide) {
        this.isTryJumpSide = isTryJumpSide;
    }

    public void isCurrentlyJumpSide(boolean isCurrentlyJumpSide) {
        this.isCurrentlyJumpSide = isCurrentlyJumpSide;
    }

    public void isAttackMode(boolean isAttackMode) {
        body.isAttackMode(isAttackMode);
    }

    /**
     * Clamps to plus or minus sideJumpWidthStrengthMax: 6 becomes 4, -7 becomes -4 and 1.5 stays.
     */
    public void setTrySideJumpWidthStrength(float trySideJumpWidthStrength) {
        this.trySideJumpWidthStrength = Math.min(sideJumpWidthStrengthMax, Math.max(-sideJumpWidthStrengthMax, trySideJumpWidthStrength));
    }

    public void setCurrentFallingSpeed(float currentFallingSpeed) {
        this.currentFallingSpeed = currentFallingSpeed;
    }

    public void setStartJumpHeight(float startJumpHeight) {
        this.startJumpHeight = startJumpHeight;
    }

    public boolean isTryCrouch() {
        return isTryCrouch;
    }

    public boolean isTryJump() {
        return isTryJump;
    }

    public boolean isTryJumpSide() {
        return isTryJumpSide;
    }

    public boolean isSideDoubleJump() {
        return isSideDoubleJump;
    }

    public boolean isCurrentlyJumpSide() {
        return isCurrentlyJumpSide;
    }

    public boolean isAttackMode() {
        return body.isAttackMode();
    }

    public boolean isEnoughVelocityForDamage() {
        return isEnoughVelocityForDamage;
    }

    /**
     * Feet above ground have a negative y, so ground level is 0 and y grows downward; reset() sets
     * the feet to 0 to put the character back on the ground.
     */
    public boolean isInAir() {
        return body.getFeetY() < 0;
    }

    public boolean isFlipHorizontalWhenBeginSlide() {
        return isFlipHorizontalWhenBeginSlide;
    }

    public boolean isCurrentlyAllowPassiveAttack() {
        return isCurrentlyAllowPassiveAttack;
    }

    public boolean isHitInvincibleUntilTouchesGound() {
        return isHitInvincibleUntilTouchesGound;
    }

    public boolean isBlockedInvincibleUntilTouchesGound() {
        return isBlockedInvincibleUntilTouchesGound;
    }

    /**
     * Reads the judo cycle's fired state directly; reset() clears it through stopAndReset.
     */
    public boolean isJudoCycleFired() {
        return judoCycle.isFired();
    }

    public boolean isBlocking() {
        return isBlocking;
    }

    public boolean isHighProjectileAvoidableByCrouching() {
        return isHighProjectileAvoidableByCrouching;
    }

    public boolean isDisableAttackUntiTouchesGround() {
        return isDisableAttackUntiTouchesGround;
    }

    public float getJumpSpeed() {
        return jumpSpeed;
    }

    public float getJumpStrength() {
        return jumpStrength;
    }

    public float getTrySideJumpWidthStrength() {
        return trySideJumpWidthStrength;
    }

    public float getWalkSpeedMax() {
        return walkSpeedMax;
    }

    public float getTryWalkSpeed() {
        return tryWalkSpeed;
    }

    public float getPreviousWalkSpeed() {
        return previousWalkSpeed;
    }

    public float getCurrentFallingSpeed() {
        return currentFallingSpeed;
    }

    public float getTimeSinceJumpStart() {
        return timeSinceJumpStart;
    }

    public float getStartJumpHeight() {
        return startJumpHeight;
    }

    public float getStartJumpX() {
        return startJumpX;
    }

    public float getCurrentAttackDistanceRatioToMax() {
        return currentAttackDistanceRatioToMax;
    }

    public float getReceivingDamage() {
        return receivingDamage;
    }

    public float getLatestFullDamageToReceive() {
        return latestFullDamageToReceive;
    }

    public float getStartSlideX() {
        return startSlideX;
    }

    public float getLimbStretch() {
        return limbStretch;
    }

    public float getLimbStretchCrouched() {
        return limbStretchCrouched;
    }

    public float getLimbStretchAir() {
        return limbStretchAir;
    }

    public float getStartCurrentFallingSpeed() {
        return startCurrentFallingSpeed;
    }

    /**
     * Copies the old current value into previousAttackDistance before overwriting, so after calls
     * with (2, 1) then (5, 3), previous is (2, 1) and current is (5, 3). Both vectors are updated
     * in place, never replaced.
     */
    public void setCurrentAttackDistance(float x, float y) {
        previousAttackDistance.x = currentAttackDistance.x;
        previousAttackDistance.y = currentAttackDistance.y;

        currentAttackDistance.x = x;
        currentAttackDistance.y = y;
    }

    public void setTimeSinceJumpStart(float timeSinceJumpStart) {
        this.timeSinceJumpStart = timeSinceJumpStart;
    }

    public void setStartJumpX(float startJumpX) {
        this.startJumpX = startJumpX;
    }

    public void setCurrentAttackDistanceRatioToMax(float currentAttackDistanceRatioToMax) {
        this.currentAttackDistanceRatioToMax = currentAttackDistanceRatioToMax;
    }

    public void setLatestFullDamageToReceive(float latestFullDamageToReceive) {
        this.latestFullDamageToReceive = latestFullDamageToReceive;
    }

    public void isEnoughVelocityForDamage(boolean isEnoughVelocityForDamage) {
        this.isEnoughVelocityForDamage = isEnoughVelocityForDamage;
    }

    public void isFlipHorizontalWhenBeginSlide(boolean isFlipHorizontalWhenBeginSlide) {
        this.isFlipHorizontalWhenBeginSlide = isFlipHorizontalWhenBeginSlide;
    }

    public void setStartSlideX(float startSlideX) {
        this.startSlideX = startSlideX;
    }

    public void isCurrentlyAllowPassiveAttack(boolean isCurrentlyAllowPassiveAttack) {
        this.isCurrentlyAllowPassiveAttack = isCurrentlyAllowPassiveAttack;
    }

    public void isHitInvincibleUntilTouchesGound(boolean isHitInvincibleUntilTouchesGound) {
        this.isHitInvincibleUntilTouchesGound = isHitInvincibleUntilTouchesGound;
    }

    public void isBlockedInvincibleUntilTouchesGound(boolean isBlockedInvincibleUntilTouchesGound) {
        this.isBlockedInvincibleUntilTouchesGound = isBlockedInvincibleUntilTouchesGound;
    }

    public void setStartCurrentFallingSpeed(float startCurrentFallingSpeed) {
        this.startCurrentFallingSpeed = startCurrentFallingSpeed;
    }

    public void setAiParameters(AiParameters aiParameters) {
        aiManager.setAiParameters(aiParameters);
    }

    public void isBlocking(boolean isBlocking) {
        this.isBlocking = isBlocking;
    }

    public void isDisableAttackUntiTouchesGround(boolean isDisableAttackUntiTouchesGround) {
        this.isDisableAttackUntiTouchesGround = isDisableAttackUntiTouchesGround;
    }

    /**
     * Returns the internal vector itself, so a caller that changes its x or y changes this
     * character's state, and later setCurrentAttackDistance calls will show through the same
     * reference.
     */
    public VectorFloat getCurrentAttackDistance() {
        return currentAttackDistance;
    }

    public VectorFloat getPreviousAttackDistance() {
        return previousAttackDistance;
    }

    public Move getAirAttack() {
        return airAttack;
    }

    public Move getCrouchedAttack() {
        return crouchedAttack;
    }

    public Move getNormalAttack() {
        return normalAttack;
    }

    public Move getSpecial360() {
        return special360;
    }

    public Move getSpecialLoopGesture() {
        return specialLoopGesture;
    }

    public Move getSpecialLoopUpGesture() {
        return specialLoopUpGesture;
    }

    public Move getSpecialLoopDownGesture() {
        return specialLoopDownGesture;
    }

    public GestureType getCurrentGesture() {
        return currentGesture;
    }

    /**
     * Brings a character back to round-start state: inputs off, on the ground, full health,
     * default pose and the action cycles stopped.
     */
    public void reset() {
        setTryWalkSpeed(0);
        isTryCrouch(false);
        isTryJump(false);
        isTryJumpSide(false);
        setCurrentFallingSpeed(0);
        setTimeSinceJumpStart(0);
        setStartJumpHeight(0);
        // The side-jump strength currently applied lives on the body and is zeroed there; the
        // requested trySideJumpWidthStrength on this object is left unchanged.
        getBody().setCurrentSideJumpWidthStrength(0);
        setHealth(1);
        // Joints return to their default pose and feet to the ground before updateLimbsFromJoints
        // below, so the limbs are recomputed from the reset joints rather than the old pose.
        setDefaultJointPosition();
        setFeetY(0);
        isAttackMode(false);
        // Called twice because one call only moves the old current value into previous; the second
        // call makes both current and previous (0, 0).
        setCurrentAttackDistance(0, 0);
        setCurrentAttackDistance(0, 0);
        setCurrentAttackDistanceRatioToMax(0);
        setCurrentAttackDistanceRatioToMax(0);
        updateLimbsFromJoints();
        setReceivingDamage(0);

        // Cycles are stopped and reset rather than recreated, so references obtained earlier
        // through the getters remain valid.
        getSlideCycle().stopAndReset();
        isCurrentlyAllowPassiveAttack(true);
        isHitInvincibleUntilTouchesGound(false);
        isBlockedInvincibleUntilTouchesGound(false);
        recoveryStandingCycle.stopAndReset();
        judoCycle.stopAndReset();
        blockBounceCycleAttacker.stopAndReset();
        blockBounceCycleBlocker.stopAndReset();
        turboRepeatCycle.stopAndReset();
        turboRepeatSubCycle.stopAndReset();
        // Fields outside this list keep their values across a reset, including currentWalkSpeed,
        // isBlocking, startBlockBounceX, the walk, spin, impact, stand-hop and CPU quick-attack
        // cycles.
        currentGesture = GestureType.None;
        projectileCycle.stopAndReset();
        lowProjectileCycle.stopAndReset();
        // The projectile is deactivated together with both projectile cycles, so no projectile
        // from the previous round stays live.
        projectileInfo.isActive(false);
        cpuUnCrouchLatencyCycle.stopAndReset();

        specialAirUpCycle.stopAndReset();
        specialAirSideCycle.stopAndReset();
        specialAirDownCycle.stopAndReset();
        isDisableAttackUntiTouchesGround = false;
        isActive = true;
    }

    public void setStartBlockBounceX(float startBlockBounceX) {
        this.startBlockBounceX = startBlockBounceX;
    }

    public void setCurrentGesture(GestureType currentGesture) {
        this.currentGesture = currentGesture;
    }

    public AiManager getAiManager() {
        return aiManager;
    }

    /**
     * A value of 1.0 is the starting value; anything else is whatever the caller last stored here.
     */
    public void setLatestSkillAdjustmentForBalancingByStats(float latestSkillAdjustmentForBalancingByStats) {
        this.latestSkillAdjustmentForBalancingByStats = latestSkillAdjustmentForBalancingByStats;
    }

    public float getLatestSkillAdjustmentForBalancingByStats() {
        return latestSkillAdjustmentForBalancingByStats;
    }

    public VectorFloat getCurrentImpactStartPosition() {
        return currentImpactStartPosition;
    }

    /**
     * Writes into the existing vector, so holders of the reference from
     * getCurrentImpactStartPosition see the new position.
     */
    public void setCurrentImpactStartPosition(float x, float y) {
        currentImpactStartPosition.x = x;
        currentImpactStartPosition.y = y;
    }

    public boolean isActive() {
        return isActive;
    }

    public void isActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Capability switches each subclass answers; other code can query them to decide which attack
     * variants, jumps and repeat behaviour this fighter allows.
     */
    public abstract boolean isReversedTwistKick();

    public abstract boolean isTwistKick();

    public abstract boolean isTwistLimbSideAttack();

    public abstract boolean isElbowSideAttack();

    public abstract boolean isAllowTurboRepeat();

    public abstract boolean isKickDownAttack();

    public abstract boolean isAngelJump();

    public abstract boolean isBodyHitDown();

    public abstract boolean isSpecialAirKick();

    public abstract boolean isSpinAttack();

    /**
     * Supplied by each subclass; this class only declares it and never reads it.
     */
    public abstract float getPermanentAdjustmentRatio();
}
