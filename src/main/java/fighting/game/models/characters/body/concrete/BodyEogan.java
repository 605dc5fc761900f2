/*
 * Describes one fighter's body as fixed data: default joint angles, and five limb kinds each built
 * from an outline polygon, a pixel size, two scale-like floats, a drawable with its _shadow
 * counterpart and attachment points. It also supplies a sword drawable and three pose objects.
 * Every method is an override that keeps no state. Each call returns a constant or builds new
 * Polygon, VectorFloat and limb objects, so repeated calls give equal but distinct results. The
 * constructor only forwards the sword flag to Body.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePosition;
import fighting.game.models.characters.body.positions.VictoryPositionTwoFistsUp;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.body.positions.judo.UraNagePosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class BodyEogan extends Body {

    /**
     * The flag is handed to Body untouched; nothing in this class reads it.
     */
    public BodyEogan(boolean isLaserSword) {
        super(isLaserSword);
    }

    @Override
    protected float buildLeftShoulderDefaultAngle() {
        // Shoulder and hip defaults here are small signed numbers, while the knees below sit near
        // 360. Each value is returned exactly as written, with no wrapping done in this class.
        return -10;
    }

    @Override
    protected float buildRightShoulderDefaultAngle() {
        return 10;
    }

    @Override
    protected float buildLeftHipDefaultAngle() {
        return 0;
    }

    @Override
    protected float buildRightHipDefaultAngle() {
        return 15;
    }

    @Override
    protected float buildLeftKneeDefaultAngle() {
        // 350 and 359 are written in the 0 to 359 form rather than as -10 and -1, so edits should
        // keep whichever form Body expects.
        return 350;
    }

    @Override
    protected float buildRightKneeDefaultAngle() {
        return 359;
    }

    @Override
    protected float buildLeftElbowDefaultAngle() {
        // Both elbows share 105, unlike the shoulders, hips and knees, which differ left to right.
        return 105;
    }

    @Override
    protected float buildRightElbowDefaultAngle() {
        return 105;
    }

    @Override
    protected HeadTorsoPelvis buildHeadTorsoPelvis() {
        // Consecutive points walk once around the torso outline. All 18 lie within x 0..349 and y
        // 0..479, matching the 350 and 480 passed to HeadTorsoPelvis below, so any new point
        // should stay inside those bounds.
        Polygon polygon = new Polygon();
        polygon.addPoint(17, 435);
        polygon.addPoint(0, 382);
        polygon.addPoint(7, 335);
        polygon.addPoint(2, 223);
        polygon.addPoint(41, 148);
        polygon.addPoint(147, 15);
        polygon.addPoint(203, 22);
        polygon.addPoint(227, 44);
        polygon.addPoint(229, 68);
        polygon.addPoint(243, 79);
        polygon.addPoint(232, 103);
        polygon.addPoint(250, 135);
        polygon.addPoint(277, 146);
        polygon.addPoint(310, 212);
        polygon.addPoint(341, 245);
        polygon.addPoint(349, 284);
        polygon.addPoint(322, 395);
        polygon.addPoint(172, 479);
        // Joint anchors use the same pixel space as the polygon. The hips sit low (y 394 and 385
        // of 480) and the shoulders high (y 144 and 169).
        VectorFloat leftHip = new VectorFloat(81, 394);
        VectorFloat rightHip = new VectorFloat(230, 385);
        VectorFloat leftShoulder = new VectorFloat(81, 144);
        VectorFloat rightShoulder = new VectorFloat(292, 169);
        // Argument order is width, height, two floats, image, shadow image, outline, then left
        // hip, right hip, left shoulder, right shoulder. Swapping the anchors would mount limbs on
        // the wrong side.
        return new HeadTorsoPelvis(350, 480, 3.08F, 5.12F, R.drawable.limb_head_torso_pelvis_eogan, R.drawable.limb_head_torso_pelvis_eogan_shadow, polygon, leftHip, rightHip, leftShoulder, rightShoulder);
    }

    @Override
    protected Humerus buildHumerus() {
        // The outline's extremes are x 94 and y 127, one pixel inside the 95 by 128 size given to
        // Humerus.
        Polygon polygon = new Polygon();
        polygon.addPoint(21, 127);
        polygon.addPoint(0, 67);
        polygon.addPoint(6, 49);
        polygon.addPoint(11, 21);
        polygon.addPoint(34, 2);
        polygon.addPoint(67, 6);
        polygon.addPoint(84, 22);
        polygon.addPoint(94, 52);
        polygon.addPoint(73, 89);
        // The shoulder anchor is near the top (y 20) and the elbow lower down (y 97), so the limb
        // image runs shoulder-down.
        VectorFloat shoulderPosition = new VectorFloat(66, 20);
        VectorFloat elbowPosition = new VectorFloat(42, 97);
        return new Humerus(95, 128, 1.48F, 2, R.drawable.limb_humerus_eogan, R.drawable.limb_humerus_eogan_shadow, polygon, shoulderPosition, elbowPosition);
    }

    @Override
    protected Arm buildArm() {
        // The 12 points reach x 62 and y 123, inside the 67 by 128 size passed to Arm.
        Polygon polygon = new Polygon();
        polygon.addPoint(2, 101);
        polygon.addPoint(6, 70);
        polygon.addPoint(20, 44);
        polygon.addPoint(9, 20);
        polygon.addPoint(17, 16);
        polygon.addPoint(36, 1);
        polygon.addPoint(51, 12);
        polygon.addPoint(55, 40);
        polygon.addPoint(53, 47);
        polygon.addPoint(61, 76);
        polygon.addPoint(62, 117);
        polygon.addPoint(31, 123);
        // On this forearm the hand point is near the top (y 26) and the elbow near the bottom (y
        // 111), the reverse of the humerus layout.
        VectorFloat elbowPosition = new VectorFloat(33, 111);
        VectorFloat handPosition = new VectorFloat(34, 26);
        return new Arm(67, 128, 1.19F, 2.266F, R.drawable.limb_arm_eogan, R.drawable.limb_arm_eogan_shadow, polygon, elbowPosition, handPosition);
    }

    @Override
    protected Leg buildLeg() {
        // The 18 points span x 0..139 and y 3..153, inside the 141 by 160 Leg size.
        Polygon polygon = new Polygon();
        polygon.addPoint(24, 153);
        polygon.addPoint(17, 122);
        polygon.addPoint(22, 113);
        polygon.addPoint(17, 98);
        polygon.addPoint(9, 93);
        polygon.addPoint(3, 76);
        polygon.addPoint(0, 48);
        polygon.addPoint(4, 19);
        polygon.addPoint(27, 3);
        polygon.addPoint(67, 4);
        polygon.addPoint(97, 24);
        polygon.addPoint(82, 92);
        polygon.addPoint(76, 98);
        polygon.addPoint(90, 119);
        polygon.addPoint(101, 105);
        polygon.addPoint(122, 104);
        polygon.addPoint(137, 120);
        polygon.addPoint(139, 151);
        VectorFloat kneePosition = new VectorFloat(89, 23);
        // A leg takes only a knee anchor (89, 23), with no second joint point, unlike the other
        // limbs.
        return new Leg(141, 160, 2, 2.31F, R.drawable.limb_leg_eogan, R.drawable.limb_leg_eogan_shadow, polygon, kneePosition);
    }

    @Override
    protected Tight buildTight() {
        Polygon polygon = new Polygon();
        polygon.addPoint(7, 118);
        polygon.addPoint(0, 89);
        polygon.addPoint(0, 48);
        polygon.addPoint(10, 16);
        polygon.addPoint(42, 0);
        polygon.addPoint(62, 0);
        polygon.addPoint(108, 19);
        polygon.addPoint(119, 39);
        polygon.addPoint(122, 57);
        polygon.addPoint(122, 95);
        polygon.addPoint(122, 128);
        polygon.addPoint(85, 157);
        polygon.addPoint(40, 145);
        // The hip sits at the top (y 15) and the knee at the bottom (y 156), just under the
        // outline's lowest point at y 157 and within the 160 height.
        VectorFloat hipPosition = new VectorFloat(41, 15);
        VectorFloat kneePosition = new VectorFloat(77, 156);
        return new Tight(123, 160, 1.63F, 2.125F, R.drawable.limb_tight_eogan, R.drawable.limb_tight_eogan_shadow, polygon, hipPosition, kneePosition);
    }

    @Override
    protected int getLaserSwordResourceId() {
        // The same drawable is returned whatever isLaserSword was given to the constructor.
        return R.drawable.weapon_laser_sword_cyan;
    }

    @Override
    protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
        // Each pose builder passes the received joint list straight to a new pose object without
        // reading or changing it.
        return new VictoryPositionTwoFistsUp(jointList);
    }

    @Override
    protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
        return new ThrowProjectilePosition(jointList);
    }

    @Override
    protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
        // The judo pose built here is UraNagePosition; other bodies may choose a different
        // JudoPosition subclass.
        return new UraNagePosition(jointList);
    }
}
