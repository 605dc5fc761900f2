/*
 * Supplies a second fighter's concrete body to the Body base class, overriding the same hooks with
 * different numbers: default angles for shoulders, hips, knees and elbows, and outline, frame
 * size, multipliers, drawables and anchors for the torso, humerus, forearm, leg and thigh. Each
 * limb's polygon and anchor points are in that limb's own sprite frame and fall inside its xStyle
 * by yStyle box. The sword drawable and the three pose classes chosen here differ from the first
 * body's, while the pose builders pass the caller's joint list on unchanged.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePosition;
import fighting.game.models.characters.body.positions.VictoryPositionArched;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.body.positions.judo.SeoiNagePosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class BodyWalid extends Body {

    /**
     * Only passes the laser sword flag up; everything else comes from the overrides.
     */
    public BodyWalid(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * Both shoulder defaults are positive (10 and 70), with a 60 gap between the sides.
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return 10f;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 70f;
    }

    /**
     * The hips differ by 40 (10 against 50), so the two legs start at clearly different angles.
     */
    @Override
    protected float buildLeftHipDefaultAngle() {
        return 10f;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 50f;
    }

    /**
     * Both knees use 320, so any difference between the legs at rest comes from the hips.
     */
    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 320f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 320f;
    }

    /**
     * The elbows differ by 65 (100 against 165), the widest left to right gap among this body's
     * angles.
     */
    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 100f;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 165f;
    }

    /**
     * The 22 outline points fit the frame: x runs from 2 to 249 within xStyle 254, and y from 1 to
     * 472 within yStyle 480.
     */
    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        float xStyle=254;
        float yStyle=480;
        float xMultiplicator = 1.97f;
        float yMultiplicator = 3.72f;

        Polygon polygon = new Polygon();
        polygon.addPoint(11, 389);
        polygon.addPoint(21, 315);
        polygon.addPoint(50, 311);
        polygon.addPoint(8, 281);
        polygon.addPoint(8, 241);
        polygon.addPoint(15, 226);
        polygon.addPoint(2, 179);
        polygon.addPoint(17, 150);
        polygon.addPoint(51, 128);
        polygon.addPoint(129, 118);
        polygon.addPoint(128, 38);
        polygon.addPoint(153, 8);
        polygon.addPoint(185, 1);
        polygon.addPoint(204, 9);
        polygon.addPoint(224, 45);
        polygon.addPoint(235, 101);
        polygon.addPoint(232, 240);
        polygon.addPoint(221, 319);
        polygon.addPoint(247, 325);
        polygon.addPoint(249, 350);
        polygon.addPoint(175, 462);
        polygon.addPoint(145, 472);

        // The hips sit at almost the same height (y 380 and 383), while the right shoulder is 22
        // lower than the left (169 against 147), which tilts the shoulder line of the sprite.
        VectorFloat positionLeftHip=new VectorFloat(87,380);
        VectorFloat positionRightHip =new VectorFloat(197,383);
        VectorFloat positionLeftShoulder=new VectorFloat(51,147);
        VectorFloat positionRightShoulder =new VectorFloat(242,169);

        // Argument order is hips before shoulders and left before right; the VectorFloat values
        // are interchangeable by type, so a swap is not caught at compile time.
        return new HeadTorsoPelvis(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_head_torso_pelvis_walid, R.drawable.limb_head_torso_pelvis_walid_shadow, polygon, positionLeftHip, positionRightHip, positionLeftShoulder, positionRightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        float xStyle=121;
        float yStyle=128;
        float xMultiplicator = 1.21f;
        float yMultiplicator = 1.28f;

        // Nine points are enough for this humerus outline; the widest x, 118, stays within xStyle
        // 121.
        Polygon polygon = new Polygon();
        polygon.addPoint(48, 127);
        polygon.addPoint(0, 108);
        polygon.addPoint(18, 18);
        polygon.addPoint(48, 3);
        polygon.addPoint(91, 6);
        polygon.addPoint(118, 31);
        polygon.addPoint(116, 59);
        polygon.addPoint(106, 78);
        polygon.addPoint(116, 114);

        // The shoulder anchor is near the top (y 13) and the elbow anchor near the bottom (y 120)
        // of the 128 high frame.
        VectorFloat shoulderPosition =new VectorFloat(73,13);
        VectorFloat elbowPosition =new VectorFloat(64,120);
        return new Humerus(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_humerus_walid, R.drawable.limb_humerus_walid_shadow, polygon, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        float xStyle=59;
        float yStyle=128;
        float xMultiplicator = 1.28f;
        float yMultiplicator = 2.77f;

        // The 15 forearm points reach x 58, one short of xStyle 59, so the outline spans nearly
        // the full sprite width.
        Polygon polygon = new Polygon();
        polygon.addPoint(2, 100);
        polygon.addPoint(10, 85);
        polygon.addPoint(16, 55);
        polygon.addPoint(0, 25);
        polygon.addPoint(0, 15);
        polygon.addPoint(8, 0);
        polygon.addPoint(26, 12);
        polygon.addPoint(26, 23);
        polygon.addPoint(34, 33);
        polygon.addPoint(36, 53);
        polygon.addPoint(50, 58);
        polygon.addPoint(58, 69);
        polygon.addPoint(58, 80);
        polygon.addPoint(25, 127);
        polygon.addPoint(8, 118);

        // The elbow is near the bottom left (6,110) and the hand higher up (19,34), so this sprite
        // also has its hand end at the top.
        VectorFloat elbowPosition =new VectorFloat(6,110);
        VectorFloat handPosition =new VectorFloat(19,34);
        return new Arm(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_arm_walid, R.drawable.limb_arm_walid_shadow, polygon, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        float xStyle=119;
        float yStyle=160;
        float xMultiplicator = 1.63f;
        float yMultiplicator = 2.19f;

        // The 21 leg points span x 0 to 118, the full 119 wide frame, and y 1 to 159 within 160.
        Polygon polygon = new Polygon();
        polygon.addPoint(27, 149);
        polygon.addPoint(25, 133);
        polygon.addPoint(34, 106);
        polygon.addPoint(8, 91);
        polygon.addPoint(0, 76);
        polygon.addPoint(8, 49);
        polygon.addPoint(15, 45);
        polygon.addPoint(8, 11);
        polygon.addPoint(97, 1);
        polygon.addPoint(90, 43);
        polygon.addPoint(108, 59);
        polygon.addPoint(109, 85);
        polygon.addPoint(98, 102);
        polygon.addPoint(76, 110);
        polygon.addPoint(58, 110);
        polygon.addPoint(79, 123);
        polygon.addPoint(110, 133);
        polygon.addPoint(118, 142);
        polygon.addPoint(105, 159);
        polygon.addPoint(55, 150);
        polygon.addPoint(51, 156);

        // The single knee anchor sits near the top right of the leg sprite at (87,7).
        VectorFloat kneePosition =new VectorFloat(87,7);

        return new Leg(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_leg_walid, R.drawable.limb_leg_walid_shadow, polygon, kneePosition);
    }

    @Override
    protected Tight buildTight() {
        float xStyle=117;
        float yStyle=160;
        float xMultiplicator = 1.37f;
        float yMultiplicator = 1.873f;

        // The eight thigh points stay inside the 117 by 160 frame, the largest x being 112.
        Polygon polygon = new Polygon();
        polygon.addPoint(4, 112);
        polygon.addPoint(16, 28);
        polygon.addPoint(42, 7);
        polygon.addPoint(84, 9);
        polygon.addPoint(108, 37);
        polygon.addPoint(112, 125);
        polygon.addPoint(98, 157);
        polygon.addPoint(26, 150);

        // The knee anchor (96,158) lies two rows above the bottom of the 160 high frame, and far
        // to the right of the hip anchor (61,34).
        VectorFloat hipPosition =new VectorFloat(61,34);
        VectorFloat kneePosition =new VectorFloat(96,158);

        return new Tight(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_tight_walid, R.drawable.limb_tight_walid_shadow, polygon, hipPosition, kneePosition);
    }

    /**
     * Sets this body's sword drawable, which differs from the first body's.
     */
    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_green;
    }


    /**
     * Returns the arched victory pose for this body, built on the caller's joint list reference.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionArched(jointList);
    }

    /**
     * Uses the plain ThrowProjectilePosition, where the other body uses
     * ThrowProjectilePositionHand.
     */
    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePosition(jointList);
    }

    /**
     * The judo hook must return a JudoPosition, not a plain Position; this body supplies
     * SeoiNagePosition.
     */
    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        return new SeoiNagePosition(jointList);
    }
}
