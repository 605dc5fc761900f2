/*
 * Supplies a second fighter's body data to Body through the same overrides: resting joint angles,
 * limb outlines with joint anchors, image and shadow drawable ids, a sword drawable and three pose
 * classes. No fields are kept, and every builder returns newly made objects on each call. The limb
 * numbers are smaller than those of the other body in this package: the torso width is 189 against
 * 254, the arm width 37 against 54, and the leg width 98 against 110.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePositionBend;
import fighting.game.models.characters.body.positions.VictoryPositionArched;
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

public class BodyBeatriz extends Body
{

  /**
   * The flag is passed straight to the Body constructor and is not used elsewhere in this class.
   */
  public BodyBeatriz(boolean isLaserSword)
  {
    super(isLaserSword);
  }

  @Override
  protected float buildLeftShoulderDefaultAngle()
  {
    // The shoulders mirror at -10 and 10. The hips (0, 37), knees (309, 329) and elbows (120, 100)
    // differ per side.
    return -10.0f;
  }

  @Override
  protected float buildRightShoulderDefaultAngle()
  {
    return 10.0f;
  }

  @Override
  protected float buildLeftHipDefaultAngle()
  {
    return 0.0f;
  }

  @Override
  protected float buildRightHipDefaultAngle()
  {
    return 37.0f;
  }

  @Override
  protected float buildLeftKneeDefaultAngle()
  {
    return 309.0f;
  }

  @Override
  protected float buildRightKneeDefaultAngle()
  {
    return 329.0f;
  }

  @Override
  protected float buildLeftElbowDefaultAngle()
  {
    return 120.0f;
  }

  @Override
  protected float buildRightElbowDefaultAngle()
  {
    return 100.0f;
  }

  @Override
  protected HeadTorsoPelvis buildHeadTorsoPelvis()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Outline points run around the shape in order. The largest x is 186 and the largest y is 464,
    // both below the 189 by 480 passed to the constructor.
    polygon.addPoint(10.0f, 421.0f);
    polygon.addPoint(50.0f, 315.0f);
    polygon.addPoint(18.0f, 248.0f);
    polygon.addPoint(26.0f, 182.0f);
    polygon.addPoint(54.0f, 157.0f);
    polygon.addPoint(72.0f, 160.0f);
    polygon.addPoint(73.0f, 123.0f);
    polygon.addPoint(73.0f, 123.0f);
    polygon.addPoint(56.0f, 88.0f);
    polygon.addPoint(81.0f, 49.0f);
    polygon.addPoint(120.0f, 46.0f);
    polygon.addPoint(145.0f, 52.0f);
    polygon.addPoint(158.0f, 108.0f);
    polygon.addPoint(155.0f, 146.0f);
    polygon.addPoint(135.0f, 148.0f);
    polygon.addPoint(128.0f, 187.0f);
    polygon.addPoint(174.0f, 220.0f);
    polygon.addPoint(186.0f, 243.0f);
    polygon.addPoint(177.0f, 266.0f);
    polygon.addPoint(161.0f, 276.0f);
    polygon.addPoint(132.0f, 380.0f);
    polygon.addPoint(148.0f, 395.0f);
    polygon.addPoint(124.0f, 464.0f);
    // Joint positions
    VectorFloat leftHip = new VectorFloat(32.0f, 462.0f);
    VectorFloat rightHip = new VectorFloat(45.0f, 452.0f);
    VectorFloat leftShoulder = new VectorFloat(61.0f, 194.0f);
    VectorFloat rightShoulder = new VectorFloat(130.0f, 220.0f);
    // Result
    return new HeadTorsoPelvis(189.0f,
        480.0f,
        1.230f,
        3.125f,
        R.drawable.limb_head_torso_pelvis_beatriz,
        R.drawable.limb_head_torso_pelvis_beatriz_shadow,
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
    // Largest x 50 and y 123, under the 52 by 128 passed below.
    polygon.addPoint(18.0f, 123.0f);
    polygon.addPoint(0.0f, 40.0f);
    polygon.addPoint(7.0f, 13.0f);
    polygon.addPoint(19.0f, 1.0f);
    polygon.addPoint(33.0f, 2.0f);
    polygon.addPoint(45.0f, 16.0f);
    polygon.addPoint(50.0f, 110.0f);
    // Joint positions
    VectorFloat shoulderPosition = new VectorFloat(33.0f, 12.0f);
    VectorFloat elbowPosition = new VectorFloat(27.0f, 122.0f);
    // Result
    return new Humerus(52.0f,
        128.0f,
        0.570f,
        1.400f,
        R.drawable.limb_humerus_beatriz,
        R.drawable.limb_humerus_beatriz_shadow,
        polygon,
        shoulderPosition,
        elbowPosition);
  }

  @Override
  protected Arm buildArm()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Largest x 36 and y 125, under the 37 by 128 passed below.
    polygon.addPoint(0.0f, 114.0f);
    polygon.addPoint(0.0f, 100.0f);
    polygon.addPoint(10.0f, 45.0f);
    polygon.addPoint(1.0f, 16.0f);
    polygon.addPoint(12.0f, 2.0f);
    polygon.addPoint(28.0f, 1.0f);
    polygon.addPoint(35.0f, 16.0f);
    polygon.addPoint(31.0f, 41.0f);
    polygon.addPoint(36.0f, 68.0f);
    polygon.addPoint(35.0f, 95.0f);
    polygon.addPoint(26.0f, 125.0f);
    // Joint positions
    VectorFloat elbowPosition = new VectorFloat(20.0f, 114.0f);
    VectorFloat handPosition = new VectorFloat(19.0f, 20.0f);
    // Result
    return new Arm(37.0f,
        128.0f,
        0.530f,
        1.827f,
        R.drawable.limb_arm_beatriz,
        R.drawable.limb_arm_beatriz_shadow,
        polygon,
        elbowPosition,
        handPosition);
  }

  @Override
  protected Leg buildLeg()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // The outline widens to x 96 at the foot, just under the 98 width passed below.
    polygon.addPoint(13.0f, 159.0f);
    polygon.addPoint(12.0f, 144.0f);
    polygon.addPoint(23.0f, 123.0f);
    polygon.addPoint(0.0f, 51.0f);
    polygon.addPoint(10.0f, 21.0f);
    polygon.addPoint(28.0f, 0.0f);
    polygon.addPoint(57.0f, 11.0f);
    polygon.addPoint(40.0f, 76.0f);
    polygon.addPoint(40.0f, 93.0f);
    polygon.addPoint(49.0f, 117.0f);
    polygon.addPoint(48.0f, 128.0f);
    polygon.addPoint(65.0f, 131.0f);
    polygon.addPoint(76.0f, 123.0f);
    polygon.addPoint(92.0f, 127.0f);
    polygon.addPoint(96.0f, 136.0f);
    polygon.addPoint(96.0f, 152.0f);
    polygon.addPoint(91.0f, 159.0f);
    // Joint positions
    VectorFloat kneePosition = new VectorFloat(40.0f, 6.0f);
    // Result
    return new Leg(98.0f,
        160.0f,
        1.223f,
        1.998f,
        R.drawable.limb_leg_beatriz,
        R.drawable.limb_leg_beatriz_shadow,
        polygon,
        kneePosition);
  }

  @Override
  protected Tight buildTight()
  {
    // Polygon
    Polygon polygon = new Polygon();
    // Largest x 74 and y 159, under the 76 by 160 passed below.
    polygon.addPoint(22.0f, 145.0f);
    polygon.addPoint(8.0f, 95.0f);
    polygon.addPoint(6.0f, 53.0f);
    polygon.addPoint(0.0f, 34.0f);
    polygon.addPoint(4.0f, 18.0f);
    polygon.addPoint(14.0f, 7.0f);
    polygon.addPoint(31.0f, 0.0f);
    polygon.addPoint(74.0f, 32.0f);
    polygon.addPoint(58.0f, 142.0f);
    polygon.addPoint(41.0f, 159.0f);
    // Joint positions
    VectorFloat hipPosition = new VectorFloat(32.0f, 20.0f);
    VectorFloat kneePosition = new VectorFloat(43.0f, 145.0f);
    // Result
    return new Tight(76.0f,
        160.0f,
        0.9084f,
        1.9125f,
        R.drawable.limb_tight_beatriz, R.drawable.limb_tight_beatriz_shadow,
         polygon,
        hipPosition,
        kneePosition);
  }

  @Override
  protected int getLaserSwordResourceId()
  {
    // This character's sword uses the magenta drawable.
    return R.drawable.weapon_laser_sword_magenta;
  }

  @Override
  protected Position buildVictoryPosition(ArrayList<Joint> jointList)
  {
    // Each pose builder passes its joint list to a new pose object. The classes here are the
    // arched victory, the bending throw and the uchi-mata judo pose.
    return new VictoryPositionArched(jointList);
  }

  @Override
  protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList)
  {
    return new ThrowProjectilePositionBend(jointList);
  }

  @Override
  protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList)
  {
    return new UchiMataPosition(jointList);
  }
}
