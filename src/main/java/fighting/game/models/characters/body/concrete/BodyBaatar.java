/*
 * Supplies one fighter's body data to the Body base class through overrides. It gives resting
 * angles for the shoulders, hips, knees and elbows, and an outline polygon with joint anchor
 * points for each limb. It also gives the drawable ids for each limb image and its shadow, a laser
 * sword drawable, and the pose classes for victory, projectile throw and judo. The class keeps no
 * fields, and each builder creates new Polygon, VectorFloat and limb objects on every call. There
 * is one builder per limb kind with no left or right variant, so only the default angles tell the
 * two sides apart here.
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

public class BodyBaatar extends Body
{

  /**
   * The flag goes unchanged to the Body constructor; nothing in this class reads it.
   */
  public BodyBaatar(boolean isLaserSword)
  {
    super(isLaserSword);
  }

  @Override
  protected float buildLeftShoulderDefaultAngle()
  {
    // The shoulders mirror each other (-30 and 30), but the hips (5, 26), knees (340, 324) and
    // elbows (90, 120) differ per side, so the two sides rest in different poses.
    return -30.0f;
  }

  @Override
  protected float buildRightShoulderDefaultAngle()
  {
    return 30.0f;
  }

  @Override
  protected float buildLeftHipDefaultAngle()
  {
    return 5.0f;
  }

  @Override
  protected float buildRightHipDefaultAngle()
  {
    return 26.0f;
  }

  @Override
  protected float buildLeftKneeDefaultAngle()
  {
    return 340.0f;
  }

  @Override
  protected float buildRightKneeDefaultAngle()
  {
    return 324.0f;
  }

  @Override
  protected float buildLeftElbowDefaultAngle()
  {
    return 90.0f;
  }

  @Override
  protected float buildRightElbowDefaultAngle()
  {
    return 120.0f;
  }

  @Override
  protected HeadTorsoPelvis buildHeadTorsoPelvis()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Outline points are listed in order around the shape. The largest coordinates, x 252 and y
    // 467, stay just under the first two constructor arguments, 254 and 472. The same holds for
    // every limb below.
    polygon.addPoint(25.0f, 457.0f);
    polygon.addPoint(6.0f, 402.0f);
    polygon.addPoint(34.0f, 323.0f);
    polygon.addPoint(6.0f, 268.0f);
    polygon.addPoint(0.0f, 226.0f);
    polygon.addPoint(24.0f, 163.0f);
    polygon.addPoint(60.0f, 133.0f);
    polygon.addPoint(120.0f, 108.0f);
    polygon.addPoint(111.0f, 87.0f);
    polygon.addPoint(117.0f, 78.0f);
    polygon.addPoint(112.0f, 45.0f);
    polygon.addPoint(170.0f, 22.0f);
    polygon.addPoint(190.0f, 40.0f);
    polygon.addPoint(200.0f, 55.0f);
    polygon.addPoint(198.0f, 70.0f);
    polygon.addPoint(207.0f, 132.0f);
    polygon.addPoint(252.0f, 152.0f);
    polygon.addPoint(228.0f, 288.0f);
    polygon.addPoint(202.0f, 327.0f);
    polygon.addPoint(146.0f, 467.0f);
    // Joint positions
    VectorFloat leftHip = new VectorFloat(58.0f, 412.0f);
    VectorFloat rightHip = new VectorFloat(146.0f, 426.0f);
    VectorFloat leftShoulder = new VectorFloat(44.0f, 171.0f);
    VectorFloat rightShoulder = new VectorFloat(218.0f, 174.0f);
    // Result
    return new HeadTorsoPelvis(254.0f,
        472.0f,
        2.420f,
        4.500f,
        R.drawable.limb_head_torso_pelvis_baatar,
        R.drawable.limb_head_torso_pelvis_baatar_shadow,
        polygon,
        leftHip,
        rightHip,
        leftShoulder,
        rightShoulder);
  }


  @Override
  protected Humerus buildHumerus()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Largest x 60 and y 127, against the 61 by 128 passed below.
    polygon.addPoint(26.0f, 127.0f);
    polygon.addPoint(10.0f, 113.0f);
    polygon.addPoint(1.0f, 65.0f);
    polygon.addPoint(5.0f, 9.0f);
    polygon.addPoint(26.0f, 1.0f);
    polygon.addPoint(52.0f, 14.0f);
    polygon.addPoint(51.0f, 28.0f);
    polygon.addPoint(46.0f, 34.0f);
    polygon.addPoint(58.0f, 45.0f);
    polygon.addPoint(60.0f, 62.0f);
    polygon.addPoint(42.0f, 78.0f);
    polygon.addPoint(45.0f, 107.0f);
    // Joint positions
    VectorFloat shoulderPosition = new VectorFloat(25.0f, 5.0f);
    VectorFloat elbowPosition = new VectorFloat(15.0f, 122.0f);
    // Result
    return new Humerus(61.0f,
        128.0f,
        0.96f,
        2.024f,
        R.drawable.limb_humerus_baatar,
        R.drawable.limb_humerus_baatar_shadow,
        polygon,
        shoulderPosition,
        elbowPosition);
  }

  @Override
  protected Arm buildArm()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Largest x 51 and y 123, against the 54 by 128 passed below.
    polygon.addPoint(12.0f, 108.0f);
    polygon.addPoint(12.0f, 79.0f);
    polygon.addPoint(20.0f, 57.0f);
    polygon.addPoint(3.0f, 27.0f);
    polygon.addPoint(8.0f, 9.0f);
    polygon.addPoint(28.0f, 1.0f);
    polygon.addPoint(46.0f, 13.0f);
    polygon.addPoint(44.0f, 51.0f);
    polygon.addPoint(51.0f, 88.0f);
    polygon.addPoint(40.0f, 123.0f);
    // Joint positions
    VectorFloat elbowPosition = new VectorFloat(33.0f, 112.0f);
    VectorFloat handPosition = new VectorFloat(29.0f, 31.0f);
    // Result
    return new Arm(54.0f,
        128.0f,
        0.92f,
        2.200f,
        R.drawable.limb_arm_baatar,
        R.drawable.limb_arm_baatar_shadow,
        polygon,
        elbowPosition,
        handPosition);
  }

  @Override
  protected Leg buildLeg()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // The outline reaches x 108 at the foot, close to the 110 width passed below.
    polygon.addPoint(15.0f, 156.0f);
    polygon.addPoint(17.0f, 122.0f);
    polygon.addPoint(0.0f, 82.0f);
    polygon.addPoint(5.0f, 47.0f);
    polygon.addPoint(0.0f, 27.0f);
    polygon.addPoint(10.0f, 10.0f);
    polygon.addPoint(35.0f, 1.0f);
    polygon.addPoint(73.0f, 7.0f);
    polygon.addPoint(82.0f, 36.0f);
    polygon.addPoint(81.0f, 53.0f);
    polygon.addPoint(70.0f, 85.0f);
    polygon.addPoint(69.0f, 110.0f);
    polygon.addPoint(55.0f, 119.0f);
    polygon.addPoint(58.0f, 135.0f);
    polygon.addPoint(59.0f, 128.0f);
    polygon.addPoint(108.0f, 153.0f);
    polygon.addPoint(77.0f, 158.0f);
    // Joint positions
    VectorFloat kneePosition = new VectorFloat(60.0f, 7.0f);
    // Result
    return new Leg(110.0f,
        160.0f,
        1.650f,
        2.400f,
        R.drawable.limb_leg_baatar,
        R.drawable.limb_leg_baatar_shadow,
        polygon,
        kneePosition);
  }

  @Override
  protected Tight buildTight()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Largest x 90 and y 156, against the 92 by 160 passed below.
    polygon.addPoint(8.0f, 133.0f);
    polygon.addPoint(0.0f, 17.0f);
    polygon.addPoint(7.0f, 2.0f);
    polygon.addPoint(30.0f, 1.0f);
    polygon.addPoint(67.0f, 11.0f);
    polygon.addPoint(79.0f, 24.0f);
    polygon.addPoint(90.0f, 59.0f);
    polygon.addPoint(74.0f, 156.0f);
    polygon.addPoint(40.0f, 155.0f);
    // Joint positions
    VectorFloat hipPosition = new VectorFloat(56.0f, 16.0f);
    VectorFloat kneePosition = new VectorFloat(69.0f, 146.0f);
    // Result
    return new Tight(92.0f,
        160.0f,
        0.970f,
        1.700f,
        R.drawable.limb_tight_baatar, R.drawable.limb_tight_baatar_shadow, polygon,
        hipPosition,
        kneePosition);
  }

  @Override
  protected int getLaserSwordResourceId()
  {
    // Each character picks its own sword drawable; this one uses orange.
    return R.drawable.weapon_laser_sword_orange;
  }

  @Override
  protected Position buildVictoryPosition(ArrayList<Joint> jointList)
  {
    // Each pose builder passes the joint list it receives to a new pose object. This character
    // uses the two-fists-up victory pose, the plain throw pose and the ura-nage judo pose.
    return new VictoryPositionTwoFistsUp(jointList);
  }

  @Override
  protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList)
  {
    return new ThrowProjectilePosition(jointList);
  }

  @Override
  protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList)
  {
    return new UraNagePosition(jointList);
  }
}
