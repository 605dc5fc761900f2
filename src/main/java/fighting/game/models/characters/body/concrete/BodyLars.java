/*
 * Supplies Body with one fighter's build: default joint angles, an outline polygon and joint
 * anchor points for each limb type, a drawable and shadow drawable for each, a cyan laser sword,
 * and three pose objects. Each limb builder creates a new Polygon, adds its points in sequence,
 * and passes them with the anchors and images to the limb's constructor. All anchors use the same
 * pixel frame as that limb's polygon. The pose builders only wrap the joint list Body passes in,
 * so the joints belong to the caller.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePositionHand;
import fighting.game.models.characters.body.positions.VictoryPositionFistUp;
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

public class BodyLars extends Body {

    /**
     * Passes the laser sword flag straight to Body; this subclass keeps no state of its own.
     */
    public BodyLars(boolean isLaserSword) {
        super(isLaserSword);
    }

    /**
     * The shoulder defaults have equal size and opposite sign (-25 left, 25 right).
     */
    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return -25.0f;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 25.0f;
    }

    /**
     * Unlike the shoulders, the hips are not mirrored: -15 on the left against 10 on the right.
     */
    @Override
    protected float buildLeftHipDefaultAngle() {
        return -15.0f;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 10.0f;
    }

    /**
     * Both knees share the same default of 359, one degree short of a full 360 turn.
     */
    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 359.0f;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 359.0f;
    }

    /**
     * The elbows differ slightly: 172 on the left against 180 on the right.
     */
    @Override
    protected float buildLeftElbowDefaultAngle() {
        return 172;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 180;
    }


    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        // The order of these calls is the order of the outline's points, so moving one changes the
        // shape. Every x stays below 323 and every y below 480, the first two values given to
        // HeadTorsoPelvis.
        Polygon polygon = new Polygon();
        polygon.addPoint(68, 413);
        polygon.addPoint(99, 305);
        polygon.addPoint(24, 231);
        polygon.addPoint(4, 182);
        polygon.addPoint(8, 147);
        polygon.addPoint(124, 92);
        polygon.addPoint(144, 71);
        polygon.addPoint(146, 38);
        polygon.addPoint(175, 3);
        polygon.addPoint(230, 21);
        polygon.addPoint(245, 42);
        polygon.addPoint(239, 86);
        polygon.addPoint(239, 118);
        polygon.addPoint(307, 149);
        polygon.addPoint(318, 205);
        polygon.addPoint(292, 279);
        polygon.addPoint(286, 309);
        polygon.addPoint(318, 430);
        polygon.addPoint(204, 477);

        // The hip anchors sit near the bottom of the 480-high frame (y 425 and 423) and the
        // shoulder anchors near y 159 to 169, with the left point at the smaller x in each pair.
        VectorFloat leftHip = new VectorFloat(148, 425);
        VectorFloat rightHip = new VectorFloat(238, 423);
        VectorFloat leftShoulder = new VectorFloat(65, 169);
        VectorFloat rightShoulder = new VectorFloat(293, 159);


        return new HeadTorsoPelvis(323, 480,
                2.88f, 4.28f, R.drawable.limb_head_torso_pelvis_lars, R.drawable.limb_head_torso_pelvis_lars_shadow, polygon, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        // The points fit within 131 by 128, the first two values given to Humerus.
        Polygon p = new Polygon();
        p.addPoint(95, 126);
        p.addPoint(57, 112);
        p.addPoint(11, 113);
        p.addPoint(1, 84);
        p.addPoint(7, 23);
        p.addPoint(103, 2);
        p.addPoint(119, 19);
        p.addPoint(122, 51);
        p.addPoint(130, 75);
        p.addPoint(118, 108);

        // The shoulder anchor is near the top (y 21) and the elbow near the bottom (y 109), so the
        // upper arm hangs from the shoulder.
        VectorFloat shoulderPosition = new VectorFloat(84, 21);
        VectorFloat elbowPosition = new VectorFloat(37, 109);

        return new Humerus(131, 128, 1.02f, 1.00f, R.drawable.limb_humerus_lars, R.drawable.limb_humerus_lars_shadow, p, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        // The points fit within 73 by 128, the first two values given to Arm.
        Polygon p = new Polygon();
        p.addPoint(25, 123);
        p.addPoint(8, 108);
        p.addPoint(7, 72);
        p.addPoint(19, 73);
        p.addPoint(18, 51);
        p.addPoint(2, 43);
        p.addPoint(2, 4);
        p.addPoint(59, 5);
        p.addPoint(71, 39);
        p.addPoint(68, 74);
        p.addPoint(72, 91);
        p.addPoint(55, 123);
        p.addPoint(41, 127);

        // The elbow anchor is near the bottom (y 119) and the hand near the top (y 26), so the
        // forearm image runs hand-up from the elbow.
        VectorFloat elbowPosition = new VectorFloat(46, 119);
        VectorFloat handPosition = new VectorFloat(36, 26);
        return new Arm(73, 128,
                1.28f, 2.25f, R.drawable.limb_arm_lars, R.drawable.limb_arm_lars_shadow, p, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        // The points fit within 110 by 160, the first two values given to Leg.
        Polygon p = new Polygon();
        p.addPoint(12, 144);
        p.addPoint(10, 131);
        p.addPoint(4, 119);
        p.addPoint(12, 115);
        p.addPoint(15, 70);
        p.addPoint(2, 39);
        p.addPoint(4, 20);
        p.addPoint(36, 0);
        p.addPoint(65, 15);
        p.addPoint(71, 25);
        p.addPoint(55, 69);
        p.addPoint(55, 100);
        p.addPoint(62, 117);
        p.addPoint(80, 132);
        p.addPoint(107, 149);
        p.addPoint(106, 158);
        p.addPoint(48, 152);
        p.addPoint(42, 144);

        // Only a knee anchor is given, near the top edge at y 18; the lower leg has no second
        // joint point.
        VectorFloat kneePosition = new VectorFloat(44, 18);

        return new Leg(110, 160,
                1.85f, 2.69f, R.drawable.limb_leg_lars, R.drawable.limb_leg_lars_shadow, p, kneePosition);
    }

    @Override
    protected Tight buildTight() {
        // The points fit within 147 by 160, the first two values given to Tight.
        Polygon p = new Polygon();
        p.addPoint(42, 147);
        p.addPoint(18, 108);
        p.addPoint(2, 101);
        p.addPoint(7, 8);
        p.addPoint(134, 1);
        p.addPoint(137, 47);
        p.addPoint(141, 85);
        p.addPoint(125, 94);
        p.addPoint(118, 135);
        p.addPoint(106, 150);
        p.addPoint(73, 159);


        // The hip anchor is at the top (y 10) and the knee at the very bottom (y 158 of 160).
        VectorFloat hipPosition = new VectorFloat(72, 10);
        VectorFloat kneePosition = new VectorFloat(79, 158);

        return new Tight(147, 160,
                1.60f, 1.73f, R.drawable.limb_tight_lars, R.drawable.limb_tight_lars_shadow, p, hipPosition, kneePosition);
    }

    @Override
    protected int getLaserSwordResourceId() {
        return R.drawable.weapon_laser_sword_cyan;
    }

    /**
     * Each pose builder wraps the caller's joint list; this fighter gets the fist-up victory, the
     * hand throw and the uchi mata judo pose.
     */
    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionFistUp(jointList);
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
