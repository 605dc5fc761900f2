/*
 * Poses a jointed fighter figure. Joint angles are turned into placed, drawable limbs. The
 * constructor fills jointList and builds each limb through abstract builders that a subclass
 * supplies. It then hands that same jointList to every named pose. Callers change joint angles and
 * set x, feetY, flip and crouch state, then call updateLimbsFromJoints. That call resets each
 * limb, rotates it by its summed angle, flips and stretches it, chains it to its parent's joint
 * point, and shifts the whole figure onto x and feetY. An optional laser sword adds one limb and
 * one joint.
 */
package fighting.game.models.characters.body;

import fighting.game.R;
import fighting.game.models.characters.body.positions.BlockPosition;
import fighting.game.models.characters.body.positions.BodyAttackPosition;
import fighting.game.models.characters.body.positions.CrouchBlockPosition;
import fighting.game.models.characters.body.positions.CrouchedHitPosition;
import fighting.game.models.characters.body.positions.CrouchedPosition;
import fighting.game.models.characters.body.positions.DefaultPosition;
import fighting.game.models.characters.body.positions.DefeatPosition;
import fighting.game.models.characters.body.positions.HitPosition;
import fighting.game.models.characters.body.positions.JumpPosition;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.RandomPosition;
import fighting.game.models.characters.body.positions.ReversedTwistKickPosition;
import fighting.game.models.characters.body.positions.SpecialAirHeadPosition;
import fighting.game.models.characters.body.positions.SpecialAirKickPosition;
import fighting.game.models.characters.body.positions.SpecialAirUppercutPosition;
import fighting.game.models.characters.body.positions.SpecialAngelJumpPosition;
import fighting.game.models.characters.body.positions.SpecialElbowHitSidePosition;
import fighting.game.models.characters.body.positions.SpecialKickDownPosition;
import fighting.game.models.characters.body.positions.TwistKickPosition;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.LaserSword;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Limb;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;
import java.util.Random;

/**
 * Subclasses supply default joint angles, limb shapes and three poses. The angle builders run from
 * field initializers, before the subclass's own fields are assigned, so those overrides must not
 * read subclass instance fields. The other builders run inside this constructor, which has the
 * same limitation.
 */
public abstract class Body {
    /**
     * Ground line: updateLimbsFromJoints shifts all limbs vertically so the lowest relevant bottom
     * lands exactly on this value.
     */
    private float feetY;
    private float x;
    /**
     * Holds the x that was current before the latest setX call, so callers can compare old and new
     * positions.
     */
    private float previousX;
    /**
     * Stored and returned only; nothing in this class reads it. It starts at 0.
     */
    private float currentSideJumpWidthStrength = 0;
    /**
     * Only stored and returned here; it stays null until a caller sets it.
     */
    private Limb currentAttackingLimb;

    /**
     * When true, updateLimbsFromJoints mirrors the torso before moving it to x, and mirrors every
     * other limb after its rotation.
     */
    private boolean isFlipHorizontal;
    private boolean isAttackMode = false; // attack or defend mode when fighting
    /**
     * Picks the vertical reference: when crouched, the torso bottom sits on feetY; otherwise the
     * lowest non-sword limb does.
     */
    private boolean isCrouched;

    /**** set joint list ****/
    // Follows : body rotation, left shoulder, right shoulder, left hip, right hip, left knee, right knee, left elbow, right elbow
    private Joint bodyRotationJoint = new Joint(0 ,9);
    /**
     * The angle builders below are abstract calls made during field initialization, so they
     * execute before the Body constructor body.
     */
    private Joint leftShoulderJoint = new Joint(buildLeftShoulderDefaultAngle(), 6);
    private Joint rightShoulderJoint = new Joint(buildRightShoulderDefaultAngle(), 7);
    private Joint leftHipJoint = new Joint(buildLeftHipDefaultAngle(), 0, 90, 0);
    private Joint rightHipJoint = new Joint(buildRightHipDefaultAngle(), 0, 90, 1);
    private Joint leftKneeJoint = new Joint(buildLeftKneeDefaultAngle(), 200, 359.9f, 2);
    private Joint rightKneeJoint = new Joint(buildRightKneeDefaultAngle(), 200, 359.9f, 3);
    private Joint leftElbowJoint = new Joint(buildLeftElbowDefaultAngle(), -30, 180, 4);
    private Joint rightElbowJoint = new Joint(buildRightElbowDefaultAngle(), -30, 180, 5);
    /**
     * Nine joints are added in the order of the comment above, plus the handle joint as a tenth
     * entry when a laser sword exists. Every pose is built from this list.
     */
    private ArrayList<Joint> jointList = new ArrayList<>();

    // Torso, pelvis, shoulders and neck
    private HeadTorsoPelvis headTorsoPelvis;

    // Upper arms
    private Humerus leftHumerus;
    private Humerus rightHumerus;

    // forearms
    private Arm leftArm;
    private Arm rightArm;

    // legs in two parts : the thighs and the lower legs
    private Tight leftTight;
    private Tight rightTight;
    private Leg leftLeg;
    private Leg rightLeg;

    /**
     * Starts as the torso. If another limb is set, the whole figure is shifted so that limb, not
     * the torso, ends at x.
     */
    private Limb gravityCenterLimb;

    // All the bodyParts of any positions
    // Facultative elements
    private ArrayList<Limb> limbList;
    private LaserSword laserSword;
    private Joint handleJoint;

    // Body Position
    private DefaultPosition defaultPosition;
    private CrouchedPosition crouchedPosition;
    private CrouchBlockPosition crouchBlockPosition;
    private JumpPosition jumpPosition;
    private BlockPosition blockPosition;
    private HitPosition hitPosition;
    private CrouchedHitPosition crouchedHitPosition;
    private DefeatPosition defeatPosition;
    private Position victoryPosition;

    // Throw position
    private JudoPosition judoPosition;
    private Position throwProjectilePosition;

    // Attack positions
    private SpecialAirUppercutPosition specialAirUppercutPosition;
    private SpecialAirHeadPosition specialAirHeadPosition;
    private SpecialAirKickPosition specialAirKickPosition;
    private TwistKickPosition twistKickPosition;
    private ReversedTwistKickPosition reversedTwistKickPosition;
    private SpecialElbowHitSidePosition specialElbowHitSidePosition;
    private SpecialKickDownPosition specialKickDownPosition;
    private SpecialAngelJumpPosition specialAngelJumpPosition;
    private BodyAttackPosition bodyAttackPosition;

    /**
     * Eight poses from RandomPosition, all drawing on one shared Random created in the
     * constructor.
     */
    private Position[] dancePositions;

    /**
     * The order here matters: jointList must be complete, including the optional handle joint,
     * before any pose receives it. Also, the limbs must exist before limbList refers to them.
     */
    public Body(boolean isLaserSword) {
        // Follows : body rotation, left shoulder, right shoulder, left hip, right hip, left knee, right knee, left elbow, right elbow
        jointList.add(bodyRotationJoint);
        jointList.add(leftShoulderJoint);
        jointList.add(rightShoulderJoint);
        jointList.add(leftHipJoint);
        jointList.add(rightHipJoint);
        jointList.add(leftKneeJoint);
        jointList.add(rightKneeJoint);
        jointList.add(leftElbowJoint);
        jointList.add(rightElbowJoint);


        headTorsoPelvis = buildHeadTorsoPelvis();
        leftHumerus = buildHumerus();
        rightHumerus = buildHumerus();
        leftArm = buildArm();
        rightArm = buildArm();
        leftTight = buildTight();
        rightTight = buildTight();
        leftLeg = buildLeg();
        rightLeg = buildLeg();
        gravityCenterLimb = headTorsoPelvis;

        limbList = new ArrayList<>();

        // The sword is added to limbList first, so with a sword every other limb's index in
        // getLimb is one higher than without it.
        if (isLaserSword) {
            laserSword = buildLaserSword();
            limbList.add(laserSword);
            // Appended after the nine body joints, so it only appears in poses when isLaserSword
            // is true.
            handleJoint = new Joint(270, 210, 270, 8);
            jointList.add(handleJoint);
        }
        // from left to right graphic projection
        limbList.add(rightHumerus);
        limbList.add(rightArm);
        limbList.add(rightLeg);
        limbList.add(rightTight);
        limbList.add(leftLeg);
        limbList.add(leftTight);
        limbList.add(headTorsoPelvis);
        limbList.add(leftHumerus);
        limbList.add(leftArm);

        // Build position
        defaultPosition = new DefaultPosition(jointList);
        crouchedPosition = new CrouchedPosition(jointList);
        crouchBlockPosition = new CrouchBlockPosition(jointList);
        jumpPosition = new JumpPosition(jointList);
        blockPosition = new BlockPosition(jointList);
        hitPosition = new HitPosition(jointList);
        crouchedHitPosition = new CrouchedHitPosition(jointList);
        defeatPosition = new DefeatPosition(jointList);
        victoryPosition = buildVictoryPosition(jointList);
        judoPosition = buildJudoPosition(jointList);
        throwProjectilePosition = buildThrowProjectilePosition(jointList);
        specialAirUppercutPosition = new SpecialAirUppercutPosition(jointList);
        specialAirHeadPosition = new SpecialAirHeadPosition(jointList);
        specialAirKickPosition = new SpecialAirKickPosition(jointList);
        twistKickPosition = new TwistKickPosition(jointList);
        reversedTwistKickPosition = new ReversedTwistKickPosition(jointList);
        specialElbowHitSidePosition = new SpecialElbowHitSidePosition(jointList);
        specialKickDownPosition = new SpecialKickDownPosition(jointList);
        specialAngelJumpPosition = new SpecialAngelJumpPosition(jointList);
        bodyAttackPosition = new BodyAttackPosition(jointList);

        // Eight random dance poses are generated once at construction time, not per dance.
        dancePositions = buildDancePositions(jointList, new Random(), 8);
    }

    /**
     * Fills an array of the requested size with RandomPosition instances that share the given
     * Random; a size of 0 gives an empty array.
     */
    private Position[] buildDancePositions(ArrayList<Joint> jointList, Random random, int howManyPositions) {
        Position[] dancePositions = new Position[howManyPositions];
        for (int index = 0; index < howManyPositions; index++) {
            dancePositions[index] = new RandomPosition(jointList, random);
        }
        return dancePositions;
    }

    /**
     * Builds the optional weapon limb from a five-point outline, a subclass-chosen image resource
     * and a fixed shadow drawable.
     */
    private LaserSword buildLaserSword() {
        Polygon polygon = new Polygon();
        polygon.addPoint(10, 197);
        polygon.addPoint(10, 12);
        polygon.addPoint(15, 9);
        polygon.addPoint(20, 12);
        polygon.addPoint(20, 197);
        return new LaserSword(31, 256, 0.625f, 5, getLaserSwordResourceId(), R.drawable.weapon_laser_sword_shadow, polygon, new VectorFloat(15, 227));
    }

    /**
     * Calls reset on every joint in jointList, including the handle joint when a sword exists.
     * Limbs only move on the next updateLimbsFromJoints call.
     */
    public void setDefaultJointPosition() {
        int jointCount = getJointList().size();
        for (int jointIndex = 0; jointIndex < jointCount; jointIndex++) {
            Joint joint = jointList.get(jointIndex);
            joint.reset();
        }
    }

    /**
     * A setter despite the "is" name. It only takes effect on the next updateLimbsFromJoints call.
     */
    public void isFlipHorizontal(boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    public void setCurrentSideJumpWidthStrength(float currentSideJumpWidthStrength) {
        this.currentSideJumpWidthStrength = currentSideJumpWidthStrength;
    }

    public boolean isFlipHorizontal() {
        return isFlipHorizontal;
    }

    public boolean isAttackMode() {
        return isAttackMode;
    }

    public boolean isCrouched() {
        return isCrouched;
    }

    /**
     * Shifts the old value into previousX before storing the new one. For example, setX(10) and
     * then setX(14) leave previousX at 10 and x at 14.
     */
    public void setX(float x) {
        previousX = this.x;
        this.x = x;
    }

    public void setFeetY(float feetY) {
        this.feetY = feetY;
    }

    public void isCrouched(boolean isCrouched) {
        this.isCrouched = isCrouched;
    }

    public void isAttackMode(boolean isAttackMode) {
        this.isAttackMode = isAttackMode;
    }

    /**
     * Passing null would make updateLimbsFromJoints fail when it reads that limb's x, unless it is
     * the torso.
     */
    public void setGravityCenterLimb(Limb limb) {
        gravityCenterLimb = limb;
    }

    public void setCurrentAttackingLimb(Limb currentAttackingLimb) {
        this.currentAttackingLimb = currentAttackingLimb;
    }

    public float getX() {
        return x;
    }

    public float getFeetY() {
        return feetY;
    }

    /**
     * Rebuilds every limb transform from scratch on each call. It rotates limbs by joint angles,
     * flips them, stretches them, chains them together, then aligns the figure to x horizontally
     * and to feetY vertically. Later steps read positions produced by earlier ones, so the order
     * of the blocks must be kept.
     */
    public void updateLimbsFromJoints() {
        int limbListSize = limbList.size();

        int limbIndex;
        // Reset all limbs
        for (limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
            limbList.get(limbIndex).reset();
        }

        // Set joint angle and flipping for each Limb
        headTorsoPelvis.setRotate(bodyRotationJoint.getCurrentAngle());

        if (isFlipHorizontal) {
            headTorsoPelvis.postFlipHorizontal();
        }

        // Moves the torso horizontally so its x equals the body x. For example, torso x 40 and
        // body x 100 give a +60 shift.
        float xOffsetToAdd = x - headTorsoPelvis.getX();
        headTorsoPelvis.postTranslate(xOffsetToAdd, 0);

        // Limb angles add up down each chain. With body rotation 10 and shoulder joint 30, the
        // humerus turns by -20; an elbow joint of 15 then gives the forearm -20 + 15 = -5.
        float leftShoulderAngle = bodyRotationJoint.getCurrentAngle() - leftShoulderJoint.getCurrentAngle();
        leftHumerus.setRotate(leftShoulderAngle, leftHumerus.getCurrentShoulderJointPosition());

        float rightShoulderAngle = bodyRotationJoint.getCurrentAngle() - rightShoulderJoint.getCurrentAngle();
        rightHumerus.setRotate(rightShoulderAngle, rightHumerus.getCurrentShoulderJointPosition());

        // Elbow angles add to the shoulder result, so a forearm follows its upper arm's rotation.
        float leftElbowAngle = leftShoulderAngle + leftElbowJoint.getCurrentAngle();
        leftArm.setRotate(leftElbowAngle, leftArm.getCurrentElbowJointPosition());

        float rightElbowAngle = rightShoulderAngle + rightElbowJoint.getCurrentAngle();
        rightArm.setRotate(rightElbowAngle, rightArm.getCurrentElbowJointPosition());

        float leftHipAngle = bodyRotationJoint.getCurrentAngle() - leftHipJoint.getCurrentAngle();
        leftTight.setRotate(leftHipAngle, leftTight.getCurrentHipJointPosition());

        float rightHipAngle = bodyRotationJoint.getCurrentAngle() - rightHipJoint.getCurrentAngle();
        rightTight.setRotate(rightHipAngle, rightTight.getCurrentHipJointPosition());

        // Knee angles subtract from the hip result, unlike elbows, which add. A hip result of -20
        // with knee joint 200 gives a lower-leg rotation of -220.
        float leftKneeAngle = leftHipAngle - leftKneeJoint.getCurrentAngle();
        leftLeg.setRotate(leftKneeAngle, leftLeg.getCurrentKneeJointPosition());

        float rightKneeAngle = rightHipAngle - rightKneeJoint.getCurrentAngle();
        rightLeg.setRotate(rightKneeAngle, rightLeg.getCurrentKneeJointPosition());

        if (laserSword != null) {
            // The sword's angle builds on the right forearm's angle plus the handle joint, so the
            // blade follows the right hand.
            float laserSwordAngle = rightElbowAngle + handleJoint.getCurrentAngle();
            laserSword.setRotate(laserSwordAngle, laserSword.getCurrentHandleJointPosition());
        }

        // The torso is skipped because it was already mirrored before being translated to x.
        if (isFlipHorizontal) {
            for (limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
                Limb limb = limbList.get(limbIndex);
                if (limb != headTorsoPelvis) limb.postFlipHorizontal();
            }
        }

        // Only the right arm, right humerus and the four leg pieces are checked here. A stretch of
        // 0.5 becomes preScale(1, 1.5); a stretch of 0 leaves the limb untouched.
        if (getRightArm().getCurrentStretch() != 0) {
            getRightArm().preScale(1, 1 + getRightArm().getCurrentStretch());
        }
        if (getRightHumerus().getCurrentStretch() != 0) {
            getRightHumerus().preScale(1, 1 + getRightHumerus().getCurrentStretch());
        }
        if (getRightLeg().getCurrentStretch() != 0) {
            getRightLeg().preScale(1, 1 + getRightLeg().getCurrentStretch());
        }
        if (getRightTight().getCurrentStretch() != 0) {
            getRightTight().preScale(1, 1 + getRightTight().getCurrentStretch());
        }
        if (getLeftLeg().getCurrentStretch() != 0) {
            getLeftLeg().preScale(1, 1 + getLeftLeg().getCurrentStretch());
        }
        if (getLeftTight().getCurrentStretch() != 0) {
            getLeftTight().preScale(1, 1 + getLeftTight().getCurrentStretch());
        }

        // Attach each limb to the joint position of its parent limb
        leftHumerus.matchJointPosition(leftHumerus.getCurrentShoulderJointPosition(), headTorsoPelvis.getCurrentLeftShoulderPosition());
        rightHumerus.matchJointPosition(rightHumerus.getCurrentShoulderJointPosition(), headTorsoPelvis.getCurrentRightShoulderPosition());

        leftArm.matchJointPosition(leftArm.getCurrentElbowJointPosition(), leftHumerus.getCurrentElbowJointPosition());
        rightArm.matchJointPosition(rightArm.getCurrentElbowJointPosition(), rightHumerus.getCurrentElbowJointPosition());

        leftTight.matchJointPosition(leftTight.getCurrentHipJointPosition(), headTorsoPelvis.getCurrentLeftHipJointPosition());
        rightTight.matchJointPosition(rightTight.getCurrentHipJointPosition(), headTorsoPelvis.getCurrentRightHipJointPosition());

        leftLeg.matchJointPosition(leftLeg.getCurrentKneeJointPosition(), leftTight.getCurrentKneeJointPosition());
        rightLeg.matchJointPosition(rightLeg.getCurrentKneeJointPosition(), rightTight.getCurrentKneeJointPosition());


        if (laserSword != null) {
            laserSword.matchJointPosition(laserSword.getCurrentHandleJointPosition(), rightArm.getCurrentHandleJointPosition());
        }

        // Keep the gravity center limb at the body x position
        float xOffsetForGravityCenter = 0.0f;
        // Example: torso x 100 and gravity limb x 130 give an offset of -30, so the gravity limb
        // ends at 100. While the torso is the gravity limb, the offset stays 0.
        if (gravityCenterLimb != headTorsoPelvis) {
            xOffsetForGravityCenter = headTorsoPelvis.getX() - gravityCenterLimb.getX();
        }

        // Next part is done to be sure that the graphical elements are always just above the ground
        float yOffsetToAdd;
        // Example: feetY 500 with a reference bottom of 480 gives +20, which moves the whole
        // figure down onto the ground line.
        if (isCrouched()) {
            yOffsetToAdd = feetY - getHeadTorsoPelvis().getBottom();
        } else {
            yOffsetToAdd = feetY - getBottomBound();
        }

        // Set the good bodyparts x and y position
        for (limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
            Limb limb = limbList.get(limbIndex);
            limb.postTranslate(xOffsetForGravityCenter, yOffsetToAdd);
        }
    }

    public Joint getLeftKneeJoint() {
        return leftKneeJoint;
    }

    public Joint getRightKneeJoint() {
        return rightKneeJoint;
    }

    public Joint getLeftHipJoint() {
        return leftHipJoint;
    }

    public Joint getRightHipJoint() {
        return rightHipJoint;
    }

    public Joint getLeftShoulderJoint() {
        return leftShoulderJoint;
    }

    public Joint getRightShoulderJoint() {
        return rightShoulderJoint;
    }

    public Joint getLeftElbowJoint() {
        return leftElbowJoint;
    }

    public Joint getRightElbowJoint() {
        return rightElbowJoint;
    }

    public Joint getBodyRotationJoint() {
        return bodyRotationJoint;
    }

    public Joint getHandleJoint() {
        return handleJoint;
    }

    public float getPreviousX() {
        return previousX;
    }

    public CrouchedPosition getCrouchedPosition() {
        return crouchedPosition;
    }

    public DefaultPosition getDefaultPosition() {
        return defaultPosition;
    }

    public Position getJumpPosition() {
        return jumpPosition;
    }

    public Position getBlockPosition() {
        return blockPosition;
    }

    public Position getCrouchBlockPosition() {
        return crouchBlockPosition;
    }

    public Position getHitPosition() {
        return hitPosition;
    }

    public Position getCrouchedHitPosition() {
        return crouchedHitPosition;
    }

    public Position getVictoryPosition() {
        return victoryPosition;
    }

    public Position getDefeatPosition() {
        return defeatPosition;
    }

    public JudoPosition getJudoPosition() {
        return judoPosition;
    }

    public Position getThrowProjectilePosition() {
        return throwProjectilePosition;
    }

    public Position getSpecialAirUppercutPosition() {
        return specialAirUppercutPosition;
    }

    public Position getSpecialAirHeadPosition() {
        return specialAirHeadPosition;
    }

    public Position getSpecialAirKickPosition() {
        return specialAirKickPosition;
    }

    public Position getTwistKickPosition() {
        return twistKickPosition;
    }

    public Position getReversedTwistKickPosition() {
        return reversedTwistKickPosition;
    }

    public Position getSpecialElbowHitSidePosition() {
        return specialElbowHitSidePosition;
    }

    public Position getSpecialKickDownPosition() {
        return specialKickDownPosition;
    }

    public Position getSpecialAngelJumpPosition() {
        return specialAngelJumpPosition;
    }

    public Position getBodyAttackPosition() {
        return bodyAttackPosition;
    }

    public Position[] getDancePositions() {
        return dancePositions;
    }

    public ArrayList<Joint> getJointList() {
        return jointList;
    }

    /**
     * Returns the largest bottom over all limbs except the laser sword, so a lowered blade does
     * not decide where the feet rest.
     */
    public float getBottomBound() {
        float bottomBound = Float.MIN_VALUE;
        float currentBottomBound;
        int limbListSize = limbList.size();
        for (int limbIndex = 0; limbIndex < limbListSize; limbIndex++) {
            Limb limb = limbList.get(limbIndex);
            currentBottomBound = limb.getBottom();
            // Compared by identity; when no sword exists laserSword is null and no limb matches,
            // so every limb counts.
            if (currentBottomBound > bottomBound && limb != laserSword) {
                bottomBound = currentBottomBound;
            }
        }
        return bottomBound;
    }

    public float getCurrentSideJumpWidthStrength() {
        return currentSideJumpWidthStrength;
    }

    public Leg getRightLeg() {
        return rightLeg;
    }

    public Leg getLeftLeg() {
        return leftLeg;
    }

    public Arm getRightArm() {
        return rightArm;
    }

    public Arm getLeftArm() {
        return leftArm;
    }

    public LaserSword getLaserSword() {
        return laserSword;
    }

    public HeadTorsoPelvis getHeadTorsoPelvis() {
        return headTorsoPelvis;
    }

    public Humerus getRightHumerus() {
        return rightHumerus;
    }

    public Humerus getLeftHumerus() {
        return leftHumerus;
    }

    public Tight getRightTight() {
        return rightTight;
    }

    public Tight getLeftTight() {
        return leftTight;
    }

    public Limb getCurrentAttackingLimb() {
        return currentAttackingLimb;
    }

    /**
     * Nine with no laser sword, ten with one.
     */
    public int limbCount() {
        return limbList.size();
    }

    // Quick access to limb
    public Limb getLimb(int limbIndex) {
        return limbList.get(limbIndex);
    }

    // abstract builder
    protected abstract float buildLeftShoulderDefaultAngle();

    protected abstract float buildRightShoulderDefaultAngle();

    protected abstract float buildLeftHipDefaultAngle();

    protected abstract float buildRightHipDefaultAngle();

    protected abstract float buildLeftKneeDefaultAngle();

    protected abstract float buildRightKneeDefaultAngle();

    protected abstract float buildLeftElbowDefaultAngle();

    protected abstract float buildRightElbowDefaultAngle();

    protected abstract HeadTorsoPelvis buildHeadTorsoPelvis();

    /**
     * Called twice, once per side. Each call needs to return a separate instance, because the left
     * and right limbs are transformed independently in updateLimbsFromJoints.
     */
    protected abstract Humerus buildHumerus();

    protected abstract Arm buildArm();

    protected abstract Tight buildTight();

    protected abstract Leg buildLeg();

    /**
     * Called from the constructor once jointList is complete, so the pose can see every joint,
     * including the handle joint when present.
     */
    protected abstract JudoPosition buildJudoPosition(ArrayList<Joint> jointList);

    protected abstract Position buildThrowProjectilePosition(ArrayList<Joint> jointList);

    protected abstract Position buildVictoryPosition(ArrayList<Joint> jointList);

    /**
     * Read only when a laser sword is built, as the blade image resource.
     */
    protected abstract int getLaserSwordResourceId();
}
