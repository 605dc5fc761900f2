/*
 * Holds the data for a second fighter body in the same shape as the first: eight default joint
 * angles, five limb builders each pairing an outline polygon with a pixel size, two floats, a
 * drawable, its _shadow counterpart and joint anchors, and a sword drawable plus three pose
 * choices. Methods keep no state. Each call returns a literal or builds fresh geometry and limb
 * objects, so callers may invoke them any number of times. The constructor only forwards the sword
 * flag. It differs from the first body only in its numbers, drawables and chosen pose classes.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePositionHand;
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

public class BodyGeneralJung extends Body {

    public BodyGeneralJung(boolean isLaserSword) {
        // The flag passes to Body untouched; this class never reads it.
        super(isLaserSword);
    }

    @Override
    protected float buildLeftShoulderDefaultAngle() {
        return 10;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 20;
    }

    @Override
    protected float buildLeftHipDefaultAngle() {
        // The left hip uses a negative value while the right hip is 45, giving a wide stance in
        // the defaults.
        return -10;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 45;
    }

    @Override
    protected float buildLeftKneeDefaultAngle() {
        return 355;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        // 308 in the 0 to 359 form equals -52, a much deeper right-knee bend than the left knee's
        // 355 (-5).
        return 308;
    }

    @Override
    protected float buildLeftElbowDefaultAngle() {
        // Both elbows default to 90.
        return 90;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 90;
    }

    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        // The 24 points trace the torso outline once, staying within x 1..211 and y 21..478. These
        // fit inside the 235 by 480 size given to HeadTorsoPelvis, which leaves spare width on the
        // right.
        Polygon polygon = new Polygon();
        polygon.addPoint(85, 464);
        polygon.addPoint(65, 401);
        polygon.addPoint(33, 381);
        polygon.addPoint(47, 340);
        polygon.addPoint(4, 225);
        polygon.addPoint(1, 172);
        polygon.addPoint(21, 150);
        polygon.addPoint(61, 132);
        polygon.addPoint(111, 124);
        polygon.addPoint(108, 105);
        polygon.addPoint(99, 103);
        polygon.addPoint(92, 80);
        polygon.addPoint(98, 73);
        polygon.addPoint(108, 29);
        polygon.addPoint(177, 21);
        polygon.addPoint(198, 88);
        polygon.addPoint(181, 135);
        polygon.addPoint(164, 144);
        polygon.addPoint(204, 177);
        polygon.addPoint(211, 226);
        polygon.addPoint(152, 318);
        polygon.addPoint(157, 351);
        polygon.addPoint(186, 378);
        polygon.addPoint(114, 478);
        // The hips (y 405 and 406) and shoulders (y 172 and 185) are pixel positions inside that
        // 235 by 480 image.
        VectorFloat leftHip = new VectorFloat(48, 405);
        VectorFloat rightHip = new VectorFloat(130, 406);
        VectorFloat leftShoulder = new VectorFloat(45, 172);
        VectorFloat rightShoulder = new VectorFloat(178, 185);
        // The order is width, height, two floats, image, shadow, polygon, then left hip, right
        // hip, left shoulder, right shoulder. The anchors are bound by position only, so this
        // order must be kept.
        return new HeadTorsoPelvis(235, 480, 1.76F, 3.6F, R.drawable.limb_head_torso_pelvis_jung, R.drawable.limb_head_torso_pelvis_jung_shadow, polygon, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        // The 20 points reach x 69 and y 127, inside the 71 by 128 Humerus size.
        Polygon polygon = new Polygon();
        polygon.addPoint(11, 115);
        polygon.addPoint(5, 87);
        polygon.addPoint(9, 82);
        polygon.addPoint(3, 75);
        polygon.addPoint(0, 62);
        polygon.addPoint(0, 51);
        polygon.addPoint(7, 37);
        polygon.addPoint(4, 27);
        polygon.addPoint(20, 4);
        polygon.addPoint(31, 2);
        polygon.addPoint(45, 4);
        polygon.addPoint(54, 10);
        polygon.addPoint(63, 15);
        polygon.addPoint(67, 22);
        polygon.addPoint(66, 37);
        polygon.addPoint(63, 41);
        polygon.addPoint(69, 56);
        polygon.addPoint(65, 109);
        polygon.addPoint(54, 123);
        polygon.addPoint(36, 127);
        // The elbow anchor (21, 124) sits at the very bottom edge, three pixels above the 128
        // height.
        VectorFloat shoulderPosition = new VectorFloat(49, 20);
        VectorFloat elbowPosition = new VectorFloat(21, 124);
        return new Humerus(71, 128, 0.9F, 1.624F, R.drawable.limb_humerus_jung, R.drawable.limb_humerus_jung_shadow, polygon, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        // The outline spans x 0..57 and y 0..125, inside the 61 by 128 size given to Arm.
        Polygon polygon = new Polygon();
        polygon.addPoint(6, 113);
        polygon.addPoint(6, 54);
        polygon.addPoint(12, 38);
        polygon.addPoint(0, 17);
        polygon.addPoint(22, 0);
        polygon.addPoint(40, 7);
        polygon.addPoint(55, 29);
        polygon.addPoint(49, 42);
        polygon.addPoint(57, 52);
        polygon.addPoint(56, 115);
        polygon.addPoint(39, 125);
        polygon.addPoint(15, 124);
        // As with the first body's forearm, the hand (y 21) lies near the top and the elbow (y
        // 114) near the bottom.
        VectorFloat elbowPosition = new VectorFloat(43, 114);
        VectorFloat handPosition = new VectorFloat(27, 21);
        return new Arm(61, 128, 0.82F, 1.72F, R.drawable.limb_arm_jung, R.drawable.limb_arm_jung_shadow, polygon, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        // The 19 points reach x 92 and y 159, filling the 93 by 160 Leg size to its last pixel in
        // both directions.
        Polygon polygon = new Polygon();
        polygon.addPoint(8, 147);
        polygon.addPoint(0, 135);
        polygon.addPoint(5, 118);
        polygon.addPoint(17, 105);
        polygon.addPoint(17, 95);
        polygon.addPoint(5, 77);
        polygon.addPoint(3, 43);
        polygon.addPoint(10, 14);
        polygon.addPoint(30, 0);
        polygon.addPoint(52, 8);
        polygon.addPoint(58, 54);
        polygon.addPoint(57, 65);
        polygon.addPoint(41, 108);
        polygon.addPoint(64, 121);
        polygon.addPoint(81, 118);
        polygon.addPoint(92, 139);
        polygon.addPoint(83, 152);
        polygon.addPoint(66, 159);
        polygon.addPoint(29, 146);
        // The knee at (32, 16) is the leg's only anchor and must stay in the same pixel space as
        // the polygon.
        VectorFloat kneePosition = new VectorFloat(32, 16);
        return new Leg(93, 160, 1.25F, 2.15625F, R.drawable.limb_leg_jung, R.drawable.limb_leg_jung_shadow, polygon, kneePosition);
    }

    @Override
    protected Tight buildTight() {
        // At 7 points this is the coarsest outline here. Its extremes of x 88 and y 158 sit inside
        // the 92 by 160 Tight size.
        Polygon polygon = new Polygon();
        polygon.addPoint(4, 128);
        polygon.addPoint(0, 79);
        polygon.addPoint(12, 16);
        polygon.addPoint(46, 0);
        polygon.addPoint(88, 23);
        polygon.addPoint(86, 141);
        polygon.addPoint(70, 158);
        // The hip (y 26) and knee (y 148) lie near the top and bottom, with x 36 and 37, so the
        // joint axis is almost vertical.
        VectorFloat hipPosition = new VectorFloat(36, 26);
        VectorFloat kneePosition = new VectorFloat(37, 148);
        return new Tight(92, 160, 0.72F, 1.25F, R.drawable.limb_tight_jung, R.drawable.limb_tight_jung_shadow, polygon, hipPosition, kneePosition);
    }

    @Override
    protected int getLaserSwordResourceId() {
        // This drawable is returned regardless of the constructor's isLaserSword argument.
        return R.drawable.weapon_laser_sword_red;
    }

    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        return new VictoryPositionFistUp(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        // This body uses ThrowProjectilePositionHand where the first body uses
        // ThrowProjectilePosition. Both receive the same joint list unchanged.
        return new ThrowProjectilePositionHand(jointList);
    }

    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        // SeoiNagePosition is the JudoPosition chosen here and is built fresh on each call.
        return new SeoiNagePosition(jointList);
    }
}
