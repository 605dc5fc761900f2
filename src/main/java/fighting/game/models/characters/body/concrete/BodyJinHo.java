/*
 * Supplies the fixed data for the Jin Ho body through Body's protected build hooks. The data is
 * eight default joint angles and five limb parts, each built from a sprite, a shadow sprite, an
 * outline polygon and anchor points. The overrides also give a red laser-sword sprite and three
 * pose objects made from a given joint list. The pose classes match BodyGilles, but every angle,
 * outline, extent and anchor differs. No state is held beyond what the constructor passes to Body.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePosition;
import fighting.game.models.characters.body.positions.VictoryPositionFistUp;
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

public class BodyJinHo extends Body {

    /**
     * Only forwards the laser-sword flag; this class never reads it.
     */
    public BodyJinHo(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * The left shoulder rests at 0 against 30 on the right, and the elbows differ too (86 vs 74),
     * so the default stance is lopsided.
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return 0f;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 30f;
    }

    /**
     * The hips mix a negative left value (-7) with a positive right one (19).
     */
    @Override
    protected float buildLeftHipDefaultAngle() {
        return -7f;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 19f;
    }

    /**
     * Unlike Gilles, whose knees both sit at 320, the two knees here differ: 350 on the left and
     * 340 on the right.
     */
    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 350f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 340f;
    }

    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 86f;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 74f;
    }

    /**
     * The outline stays inside the 348 by 480 extent given first to the constructor. The largest x
     * is 347, just under the width, and the largest y is 447.
     */
    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        Polygon polygon = new Polygon();
        polygon.addPoint(51, 411);
        polygon.addPoint(93, 320);
        polygon.addPoint(18, 245);
        polygon.addPoint(0, 184);
        polygon.addPoint(32, 122);
        polygon.addPoint(170, 103);
        polygon.addPoint(200, 81);
        polygon.addPoint(222, 10);
        polygon.addPoint(268, 3);
        polygon.addPoint(327, 30);
        polygon.addPoint(319,103);
        polygon.addPoint(303,115);
        polygon.addPoint(333,137);
        polygon.addPoint(347,198);
        polygon.addPoint(297,315);
        polygon.addPoint(338,396);
        polygon.addPoint(155,447);

        // Both shoulders sit at nearly the same height (y 151 and 150) and both hips low (y 416
        // and 407). The right shoulder at x 338 lies near the outline's right edge.
        VectorFloat leftHip = new VectorFloat(148, 416);
        VectorFloat rightHip = new VectorFloat(256, 407);
        VectorFloat leftShoulder = new VectorFloat(89, 151);
        VectorFloat rightShoulder = new VectorFloat(338, 150);

        return new HeadTorsoPelvis(348, 480, 2.56f, 3.53f,
                R.drawable.limb_head_torso_pelvis_jinho, R.drawable.limb_head_torso_pelvis_jinho_shadow,
                polygon, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    /**
     * The shoulder anchor (52, 20) is near the top and the elbow anchor (38, 116) near the bottom
     * of the 75 by 128 extent.
     */
    @Override
    protected Humerus buildHumerus() {
        Polygon polygon = new Polygon();
        polygon.addPoint(36, 124);
        polygon.addPoint(12, 104);
        polygon.addPoint(0, 79);
        polygon.addPoint(0, 50);
        polygon.addPoint(2, 29);
        polygon.addPoint(15, 6);
        polygon.addPoint(29, 0);
        polygon.addPoint(51, 0);
        polygon.addPoint(68, 13);
        polygon.addPoint(72, 39);
        polygon.addPoint(63, 44);
        polygon.addPoint(74, 72);
        polygon.addPoint(71, 110);
        polygon.addPoint(59, 124);

        VectorFloat shoulderPosition = new VectorFloat(52f, 20f);
        VectorFloat elbowPosition = new VectorFloat(38f, 116f);

        return new Humerus(75, 128, 0.93f, 1.58f,
                R.drawable.limb_humerus_jin_ho, R.drawable.limb_humerus_jin_ho_shadow, polygon,
                shoulderPosition, elbowPosition);
    }

    /**
     * As with the humerus, the elbow anchor is low (y 116), but the hand anchor is high (y 31), so
     * the forearm runs bottom to top from elbow to hand.
     */
    @Override
    protected Arm buildArm() {
        Polygon polygon = new Polygon();
        polygon.addPoint(20, 125);
        polygon.addPoint(5, 105);
        polygon.addPoint(9, 55);
        polygon.addPoint(0, 36);
        polygon.addPoint(13, 10);
        polygon.addPoint(29, 2);
        polygon.addPoint(52, 17);
        polygon.addPoint(51, 49);
        polygon.addPoint(46, 55);
        polygon.addPoint(54, 80);
        polygon.addPoint(46, 108);
        polygon.addPoint(29, 126);

        VectorFloat elbowPosition = new VectorFloat(32, 116);
        VectorFloat handPosition = new VectorFloat(27, 31);

        return new Arm(56, 128, 0.85f, 1.93f,
                R.drawable.limb_arm_jin_ho, R.drawable.limb_arm_jin_ho_shadow, polygon,
                elbowPosition, handPosition);
    }

    /**
     * The knee anchor (78, 6) sits at the top right, close to the outline's widest point at x 83.
     * No other anchor is given.
     */
    @Override
    protected Leg buildLeg() {
        Polygon polygon = new Polygon();
        polygon.addPoint(34, 154);
        polygon.addPoint(17, 126);
        polygon.addPoint(18, 110);
        polygon.addPoint(4, 102);
        polygon.addPoint(0, 2);
        polygon.addPoint(81, 3);
        polygon.addPoint(79, 94);
        polygon.addPoint(59, 107);
        polygon.addPoint(60, 118);
        polygon.addPoint(83, 141);
        polygon.addPoint(83, 153);
        polygon.addPoint(59, 159);

        VectorFloat kneePosition = new VectorFloat(78, 6);

        return new Leg(86, 160, 1.24f, 2.31f,
                R.drawable.limb_leg_jin_ho, R.drawable.limb_leg_jin_ho_shadow, polygon,
                kneePosition);
    }

    /**
     * This outline has only six points, the fewest of any part. The knee anchor (124, 140) lies
     * far right and low compared with the hip anchor (68, 11).
     */
    @Override
    protected Tight buildTight() {
        Polygon polygon = new Polygon();
        polygon.addPoint(4, 148);
        polygon.addPoint(11, 25);
        polygon.addPoint(51, 3);
        polygon.addPoint(89, 8);
        polygon.addPoint(126, 59);
        polygon.addPoint(125, 135);

        VectorFloat hipPosition = new VectorFloat(68, 11);
        VectorFloat kneePosition = new VectorFloat(124, 140);

        return new Tight(132, 160, 1.31f, 1.6f,
                R.drawable.limb_tight_jin_ho, R.drawable.limb_tight_jin_ho_shadow, polygon,
                hipPosition, kneePosition);
    }

    /**
     * The red sprite id is the only difference from BodyGilles's cyan sword.
     */
    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_red;
    }

    /**
     * Builds a new pose object around the given joint list on each call, the same pose class
     * BodyGilles uses.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionFistUp(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePosition(jointList);
    }

    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        return new SeoiNagePosition(jointList);
    }
}
