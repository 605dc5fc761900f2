/*
 * Supplies one fighter's concrete body to the Body base class: eight default joint angles, five
 * limb definitions, the laser sword drawable and three pose classes. Each limb builder combines a
 * sprite frame size (xStyle by yStyle), a pair of multipliers, a drawable and its shadow drawable,
 * an outline polygon and one or two anchor points into a limb object. Polygon points and anchors
 * use the same frame as the size, so every point here falls inside its xStyle by yStyle box. The
 * pose builders take a joint list from their caller and hand it unchanged to a fixed pose class.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePositionHand;
import fighting.game.models.characters.body.positions.VictoryPositionSplit;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.body.positions.judo.UchiMataPosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class BodyVince extends Body {

    /**
     * Only forwards the laser sword flag; all shape, angle and pose data come from the overrides
     * below, not from constructor arguments.
     */
    public BodyVince(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * The two shoulders differ (-30 against 40), so the resting pose is not mirrored; the negative
     * value is returned as is, with no wrapping in this class.
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return -30f;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 40f;
    }

    /**
     * The hips stay close together (-3 and 10), unlike the shoulders, so the legs start almost
     * parallel.
     */
    @Override
    protected float buildLeftHipDefaultAngle() {
        return -3f;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 10f;
    }

    /**
     * Knee defaults of 340 and 350 sit far from the hip values; changing one side alone changes
     * that leg's resting bend relative to the other leg.
     */
    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 340f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 350f;
    }

    /**
     * Both elbows share 60, the only pair in this body where left and right match.
     */
    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 60f;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 60f;
    }

    /**
     * The 17 outline points go round the sprite, and every one fits the frame: x runs from 2 to
     * 243 within xStyle 277, and y from 34 to 475 within yStyle 480.
     */
    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        float xStyle=277;
        float yStyle=480;
        float xMultiplicator = 2.24f;
        float yMultiplicator = 3.875f;

        Polygon polygon = new Polygon();
        polygon.addPoint(55, 355);
        polygon.addPoint(54, 325);
        polygon.addPoint(19, 247);
        polygon.addPoint(2, 175);
        polygon.addPoint(8, 153);
        polygon.addPoint(102, 105);
        polygon.addPoint(96, 92);
        polygon.addPoint(107, 68);
        polygon.addPoint(126, 36);
        polygon.addPoint(175, 34);
        polygon.addPoint(206, 87);
        polygon.addPoint(197, 139);
        polygon.addPoint(237, 167);
        polygon.addPoint(243, 245);
        polygon.addPoint(194, 335);
        polygon.addPoint(175, 475);
        polygon.addPoint(160, 475);

        // Hip anchors sit low in the frame (y 399 and 388) and shoulder anchors high (y 164 and
        // 168). In each pair the left anchor has the smaller x (102 against 183, 16 against 236).
        VectorFloat positionLeftHip=new VectorFloat(102,399);
        VectorFloat positionRightHip =new VectorFloat(183,388);
        VectorFloat positionLeftShoulder=new VectorFloat(16,164);
        VectorFloat positionRightShoulder =new VectorFloat(236,168);

        // The constructor takes hips before shoulders and left before right; swapping two
        // VectorFloat arguments still compiles but attaches limbs at the wrong points.
        return new HeadTorsoPelvis(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_head_torso_pelvis_vince, R.drawable.limb_head_torso_pelvis_vince_shadow, polygon, positionLeftHip, positionRightHip, positionLeftShoulder, positionRightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        float xStyle=92;
        float yStyle=128;
        float xMultiplicator = 0.81f;
        float yMultiplicator = 1.125f;

        Polygon polygon = new Polygon();
        polygon.addPoint(31, 125);
        polygon.addPoint(7, 111);
        polygon.addPoint(2, 83);
        polygon.addPoint(7, 71);
        polygon.addPoint(0, 57);
        polygon.addPoint(28, 9);
        polygon.addPoint(59, 0);
        polygon.addPoint(84, 4);
        polygon.addPoint(90, 21);
        polygon.addPoint(84, 51);
        polygon.addPoint(91, 63);
        polygon.addPoint(86, 98);
        polygon.addPoint(73, 115);

        // The shoulder anchor is near the top of the sprite and the elbow anchor at y 127, the
        // last row inside the 128 high frame.
        VectorFloat shoulderPosition =new VectorFloat(61,24);
        VectorFloat elbowPosition =new VectorFloat(30,127);
        return new Humerus(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_humerus_vince, R.drawable.limb_humerus_vince_shadow, polygon, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        float xStyle=56;
        float yStyle=128;
        float xMultiplicator = 0.875f;
        float yMultiplicator = 2f;

        Polygon polygon = new Polygon();
        polygon.addPoint(15, 123);
        polygon.addPoint(3, 93);
        polygon.addPoint(10, 59);
        polygon.addPoint(1, 44);
        polygon.addPoint(3, 23);
        polygon.addPoint(7, 16);
        polygon.addPoint(28, 2);
        polygon.addPoint(46, 10);
        polygon.addPoint(54, 25);
        polygon.addPoint(52, 48);
        polygon.addPoint(47, 55);
        polygon.addPoint(53, 81);
        polygon.addPoint(46, 108);
        polygon.addPoint(27, 127);

        // The forearm sprite runs from the elbow near the bottom (y 107) up to the hand near the
        // top (y 30), the reverse of the humerus, which has its joint to the body at the top.
        VectorFloat elbowPosition =new VectorFloat(27,107);
        VectorFloat handPosition =new VectorFloat(27,30);
        return new Arm(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_arm_vince, R.drawable.limb_arm_vince_shadow, polygon, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        float xStyle=81;
        float yStyle=160;
        float xMultiplicator = 1f;
        float yMultiplicator = 2f;

        Polygon polygon = new Polygon();
        polygon.addPoint(4, 139);
        polygon.addPoint(15, 114);
        polygon.addPoint(3, 107);
        polygon.addPoint(8, 73);
        polygon.addPoint(7, 45);
        polygon.addPoint(2, 20);
        polygon.addPoint(62, 1);
        polygon.addPoint(71, 38);
        polygon.addPoint(71, 80);
        polygon.addPoint(65, 112);
        polygon.addPoint(47, 120);
        polygon.addPoint(48, 126);
        polygon.addPoint(78, 141);
        polygon.addPoint(78, 145);
        polygon.addPoint(29, 159);

        // A Leg takes a single anchor, the knee at (33,12) near its top edge, where the Tight and
        // the Humerus each take two.
        VectorFloat kneePosition =new VectorFloat(33,12);
        return new Leg(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_leg_vince, R.drawable.limb_leg_vince_shadow, polygon,kneePosition);
    }

    @Override
    protected Tight buildTight() {
        float xStyle=77;
        float yStyle=160;
        float xMultiplicator = 0.93f;
        float yMultiplicator = 1.94f;

        Polygon polygon = new Polygon();
        polygon.addPoint(1, 130);
        polygon.addPoint(5, 26);
        polygon.addPoint(21, 1);
        polygon.addPoint(52, 1);
        polygon.addPoint(65, 13);
        polygon.addPoint(65, 13);
        polygon.addPoint(68, 54);
        polygon.addPoint(65, 91);
        polygon.addPoint(65, 151);
        polygon.addPoint(19, 158);

        // The hip anchor is near the top and the knee anchor at y 155 near the bottom; this knee
        // point is in the thigh sprite's own frame and is not the same as the leg's knee point
        // (33,12).
        VectorFloat hipPosition =new VectorFloat(41,34);
        VectorFloat kneePosition =new VectorFloat(26,155);

        return new Tight(xStyle, yStyle, xMultiplicator, yMultiplicator, R.drawable.limb_tight_vince, R.drawable.limb_tight_vince_shadow, polygon, hipPosition, kneePosition);
    }

    /**
     * Sets the sword drawable for this body; the other concrete body here returns a different one.
     */
    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_orange;
    }

    /**
     * This and the next two builders pass the same list reference they receive to the pose
     * constructor, so every pose gets the caller's list object.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionSplit(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePositionHand(jointList);
    }

    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        return new UchiMataPosition(jointList);
    }
}
