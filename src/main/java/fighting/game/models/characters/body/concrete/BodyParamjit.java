/*
 * Supplies Body with a second fighter's build: default joint angles, an outline polygon and joint
 * anchor points for each limb type, a drawable and shadow drawable for each, a magenta laser
 * sword, and three poses. Each limb builder adds polygon points in sequence and passes them with
 * anchors in the same pixel frame to the limb's constructor. The pose builders wrap the joint list
 * Body passes in.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePositionBlow;
import fighting.game.models.characters.body.positions.VictoryPositionMeditation;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.body.positions.judo.TomoeNagePosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class BodyParamjit extends Body {

    /**
     * Passes the laser sword flag to Body; this subclass keeps no state of its own.
     */
    public BodyParamjit(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * The defaults here are far from symmetric: shoulders -30 and 5, hips -10 and 50, knees 359.9
     * and 290, elbows 30 and 93, so this fighter starts in a one-sided stance.
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return -30;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 5;
    }

    @Override
    protected float buildLeftHipDefaultAngle() {
        return -10;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 50;
    }

    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 359.9f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 290;
    }

    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 30;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 93;
    }

    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        Polygon p = new Polygon();
        // The points fit within 288 by 480, the first two values given to HeadTorsoPelvis; the
        // order of the calls is the order of the outline.
        p.addPoint(70, 432);
        p.addPoint(65, 348);
        p.addPoint(85, 313);
        p.addPoint(9, 214);
        p.addPoint(4, 177);
        p.addPoint(21, 155);
        p.addPoint(100, 136);
        p.addPoint(158, 108);
        p.addPoint(147, 96);
        p.addPoint(158, 76);
        p.addPoint(178, 33);
        p.addPoint(228, 15);
        p.addPoint(270, 37);
        p.addPoint(282, 72);
        p.addPoint(265, 166);
        p.addPoint(165, 277);
        p.addPoint(162, 317);
        p.addPoint(186, 372);
        p.addPoint(185, 443);
        p.addPoint(185, 443);
        p.addPoint(165, 479);

        // The hip anchors sit near the bottom of the frame (y 441 and 434) and the shoulders near
        // y 161 to 167, with the left point at the smaller x in each pair.
        VectorFloat leftHip = new VectorFloat(107, 441);
        VectorFloat rightHip = new VectorFloat(190, 434);
        VectorFloat leftShoulder = new VectorFloat(58, 167);
        VectorFloat rightShoulder = new VectorFloat(261, 161);


        return new HeadTorsoPelvis(288, 480,
                1.87f, 3.123f, R.drawable.limb_head_torso_pelvis_paramjit, R.drawable.limb_head_torso_pelvis_paramjit_shadow, p, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        // The points fit within 57 by 128, a much narrower upper arm than the other fighter's 131.
        Polygon p = new Polygon();
        p.addPoint(18, 125);
        p.addPoint(0, 52);
        p.addPoint(2, 31);
        p.addPoint(19, 10);
        p.addPoint(40, 0);
        p.addPoint(55, 6);
        p.addPoint(56, 34);
        p.addPoint(43, 63);
        p.addPoint(46, 115);

        // The shoulder anchor is at y 33 and the elbow at y 125, near the bottom edge.
        VectorFloat shoulderPosition = new VectorFloat(33, 33);
        VectorFloat elbowPosition = new VectorFloat(20, 125);

        return new Humerus(57, 128,
                0.56f, 1.26f, R.drawable.limb_humerus_paramjit, R.drawable.limb_humerus_paramjit_shadow,
                p, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        // The points fit within 36 by 128, the first two values given to Arm.
        Polygon p = new Polygon();
        p.addPoint(11, 121);
        p.addPoint(7, 96);
        p.addPoint(12, 55);
        p.addPoint(0, 17);
        p.addPoint(1, 7);
        p.addPoint(9, 8);
        p.addPoint(19, 0);
        p.addPoint(34, 21);
        p.addPoint(26, 34);
        p.addPoint(31, 52);
        p.addPoint(30, 79);
        p.addPoint(34, 119);
        p.addPoint(25, 127);

        // The elbow anchor is near the bottom (y 125) and the hand near the top (y 33).
        VectorFloat elbowPosition = new VectorFloat(30, 125);
        VectorFloat handPosition = new VectorFloat(15, 33);

        return new Arm(36, 128, 0.54f, 1.9125f, R.drawable.limb_arm_paramjit, R.drawable.limb_arm_paramjit_shadow, p, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        // The points fit within 76 by 160, the first two values given to Leg.
        Polygon p = new Polygon();
        p.addPoint(2, 155);
        p.addPoint(11, 80);
        p.addPoint(0, 36);
        p.addPoint(10, 10);
        p.addPoint(34, 0);
        p.addPoint(53, 6);
        p.addPoint(67, 26);
        p.addPoint(65, 38);
        p.addPoint(65, 38);
        p.addPoint(40, 76);
        p.addPoint(40, 87);
        p.addPoint(74, 132);
        p.addPoint(39, 149);

        // Only a knee anchor is given, near the top at y 22.
        VectorFloat kneePosition = new VectorFloat(33, 22);

        return new Leg(76, 160, 1.04f, 2.187f, R.drawable.limb_leg_paramjit, R.drawable.limb_leg_paramjit_shadow, p, kneePosition);
    }

    @Override
    protected Tight buildTight() {
        // Seven points fit within 125 by 160, the first two values given to Tight.
        Polygon p = new Polygon();
        p.addPoint(3, 153);
        p.addPoint(6, 28);
        p.addPoint(40, 2);
        p.addPoint(85, 4);
        p.addPoint(114, 25);
        p.addPoint(123, 91);
        p.addPoint(95, 156);

        // The hip anchor is at the top (y 4) and the knee at y 122, well above the bottom of the
        // 160-high frame.
        VectorFloat hipPosition = new VectorFloat(62, 4);
        VectorFloat kneePosition = new VectorFloat(59, 122);


        return new Tight(125, 160, 1.0757f,
                1.377f, R.drawable.limb_tight_paramjit, R.drawable.limb_tight_paramjit_shadow, p, hipPosition, kneePosition);
    }

    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_magenta;
    }

    /**
     * This fighter gets the meditation victory, the blow throw and the tomoe nage judo pose, each
     * built on the caller's joint list.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionMeditation(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePositionBlow(jointList);
    }

    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        return new TomoeNagePosition(jointList);
    }
}
