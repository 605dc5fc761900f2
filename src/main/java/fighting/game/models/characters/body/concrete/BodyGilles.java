/*
 * Defines Gilles's body by overriding Body's protected build hooks with fixed data. The data
 * covers eight default joint angles and five limb parts. Each limb is built from a sprite, its
 * shadow sprite, an outline polygon and anchor points. The overrides also give a cyan laser-sword
 * sprite and three pose objects built on a given joint list. The class keeps no fields, and the
 * constructor only forwards the laser-sword flag to Body. Each hook returns a constant or builds a
 * new object on every call.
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

public class BodyGilles extends Body {

    /**
     * The flag goes to Body unchanged; nothing in this class branches on it.
     */
    public BodyGilles(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * Left and right defaults differ (shoulders 30 vs 40, elbows 95 vs 85, hips -4 vs 30), so the
     * resting pose is not a mirror image.
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return 30f;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 40f;
    }

    /**
     * This is the only negative default here, while the knees use 320, so the angle values are not
     * kept to one signed or unsigned range.
     */
    @Override
    protected float buildLeftHipDefaultAngle() {
        return -4f;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 30f;
    }

    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 320f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 320f;
    }

    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 95f;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 85f;
    }

    /**
     * Every outline point and joint anchor falls inside the 355 by 512 extent passed as the first
     * two constructor arguments. The largest x is 340 and the largest y is 415.
     */
    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        Polygon polygon = new Polygon();
        polygon.addPoint(67, 381);
        polygon.addPoint(71, 316);
        polygon.addPoint(26, 198);
        polygon.addPoint(33, 142);
        polygon.addPoint(79, 113);
        polygon.addPoint(151, 90);
        polygon.addPoint(200, 96);
        polygon.addPoint(252, 18);
        polygon.addPoint(300, 4);
        polygon.addPoint(333, 19);
        polygon.addPoint(336, 73);
        polygon.addPoint(340, 105);
        polygon.addPoint(315, 120);
        polygon.addPoint(299, 144);
        polygon.addPoint(333, 162);
        polygon.addPoint(314, 206);
        polygon.addPoint(264, 271);
        polygon.addPoint(314, 206);
        polygon.addPoint(246, 315);
        polygon.addPoint(255, 358);
        polygon.addPoint(167, 415);

        // The hips sit low in the outline (y 390 and 368) and the shoulders high (y 136 and 181).
        // The right shoulder at x 318 is far from the left at x 80.
        VectorFloat leftHip = new VectorFloat(109, 390);
        VectorFloat rightHip = new VectorFloat(196, 368);
        VectorFloat leftShoulder = new VectorFloat(80, 136);
        VectorFloat rightShoulder = new VectorFloat(318, 181);

        return new HeadTorsoPelvis(355, 512, 2.86f, 4.15f,
                R.drawable.limb_head_torso_pelvis_gilles, R.drawable.limb_head_torso_pelvis_gilles_shadow,
                polygon, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    /**
     * The shoulder anchor is near the top (y 13) and the elbow anchor near the bottom (y 121) of
     * the 92 by 128 extent.
     */
    @Override
    protected Humerus buildHumerus() {
        Polygon polygon = new Polygon();
        polygon.addPoint(31, 124);
        polygon.addPoint(13, 107);
        polygon.addPoint(5, 72);
        polygon.addPoint(1, 46);
        polygon.addPoint(3, 31);
        polygon.addPoint(23, 9);
        polygon.addPoint(44, 0);
        polygon.addPoint(67, 5);
        polygon.addPoint(83, 20);
        polygon.addPoint(85, 38);
        polygon.addPoint(83, 49);
        polygon.addPoint(90, 64);
        polygon.addPoint(87, 84);
        polygon.addPoint(77, 104);
        polygon.addPoint(61, 120);

        VectorFloat shoulderPosition = new VectorFloat(60f, 13f);
        VectorFloat elbowPosition = new VectorFloat(26f, 121f);

        return new Humerus(92, 128, 1.01f, 1.4f,
                R.drawable.limb_humerus_gilles, R.drawable.limb_humerus_gilles_shadow, polygon,
                shoulderPosition, elbowPosition);
    }

    /**
     * The elbow anchor is at the bottom (y 124) and the hand at the top (y 28), which is the
     * reverse of the humerus, whose elbow is at its bottom.
     */
    @Override
    protected Arm buildArm() {
        Polygon polygon = new Polygon();
        polygon.addPoint(7, 115);
        polygon.addPoint(0, 101);
        polygon.addPoint(12, 59);
        polygon.addPoint(10, 16);
        polygon.addPoint(24, 3);
        polygon.addPoint(47, 2);
        polygon.addPoint(58, 11);
        polygon.addPoint(57, 38);
        polygon.addPoint(56, 54);
        polygon.addPoint(67, 71);
        polygon.addPoint(58, 107);
        polygon.addPoint(58, 126);

        VectorFloat elbowPosition = new VectorFloat(43, 124);
        VectorFloat handPosition = new VectorFloat(32, 28);

        return new Arm(69, 128, 0.977f, 1.8125f,
                R.drawable.limb_arm_gilles, R.drawable.limb_arm_gilles_shadow, polygon,
                elbowPosition, handPosition);
    }

    /**
     * The leg has only a knee anchor, near its top at (51, 22). Its outline widens to x 96 only
     * along the bottom rows, still within the width of 99.
     */
    @Override
    protected Leg buildLeg() {
        Polygon polygon = new Polygon();
        polygon.addPoint(17, 152);
        polygon.addPoint(14, 139);
        polygon.addPoint(5, 136);
        polygon.addPoint(2, 116);
        polygon.addPoint(7, 85);
        polygon.addPoint(0, 70);
        polygon.addPoint(4, 48);
        polygon.addPoint(12, 31);
        polygon.addPoint(9, 25);
        polygon.addPoint(44, 3);
        polygon.addPoint(71, 8);
        polygon.addPoint(71, 44);
        polygon.addPoint(58, 71);
        polygon.addPoint(77, 109);
        polygon.addPoint(60, 125);
        polygon.addPoint(65, 132);
        polygon.addPoint(77, 122);
        polygon.addPoint(94, 128);
        polygon.addPoint(96, 145);
        polygon.addPoint(95, 157);
        polygon.addPoint(58, 159);

        VectorFloat kneePosition = new VectorFloat(51, 22);

        return new Leg(99, 160, 1.35f, 2.19f,
                R.drawable.limb_leg_gilles, R.drawable.limb_leg_gilles_shadow, polygon,
                kneePosition);
    }

    /**
     * The hip anchor (51, 18) is at the top and the knee anchor (57, 150) at the bottom, so Tight
     * and Leg each carry their own knee point.
     */
    @Override
    protected Tight buildTight() {
        Polygon polygon = new Polygon();
        polygon.addPoint(7, 127);
        polygon.addPoint(0, 80);
        polygon.addPoint(4, 22);
        polygon.addPoint(48, 1);
        polygon.addPoint(92, 20);
        polygon.addPoint(99, 89);
        polygon.addPoint(90, 143);
        polygon.addPoint(60, 157);
        polygon.addPoint(28, 151);

        VectorFloat hipPosition = new VectorFloat(51, 18);
        VectorFloat kneePosition = new VectorFloat(57, 150);

        return new Tight(101, 160, 1.1f, 1.75f,
                R.drawable.limb_tight_gilles, R.drawable.limb_tight_gilles_shadow, polygon,
                hipPosition, kneePosition);
    }

    /**
     * Only a drawable id is returned; cyan is what sets this sword apart from BodyJinHo's red one.
     */
    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_cyan;
    }

    /**
     * Each pose builder wraps the given joint list in a fresh pose object on every call, so
     * repeated calls never share a pose instance.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionFistUp(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePosition(jointList);
    }

    /**
     * The declared return type is JudoPosition, and SeoiNagePosition is the concrete judo pose
     * picked for this body.
     */
    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        return new SeoiNagePosition(jointList);
    }
}
