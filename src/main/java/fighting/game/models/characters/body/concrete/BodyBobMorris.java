/*
 * Supplies the fixed data that turns the generic Body into one specific fighter: a rest angle for
 * each of eight joints, one outline polygon with joint anchors and a main plus shadow drawable for
 * each limb kind, the sword drawable, and the pose objects for victory, projectile throws and the
 * judo throw. Each method is an override that keeps no state and builds new objects on every call.
 * All coordinates are local to the limb they describe.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePosition;
import fighting.game.models.characters.body.positions.VictoryPositionArched;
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

public class BodyBobMorris extends Body {

	/**
	 * The sword flag is only forwarded to Body; nothing in this class reads it.
	 */
	public BodyBobMorris(boolean isLaserSword) {
		super(isLaserSword);
	}

	/**
	 * Both shoulders share one rest angle while the hips below differ (10 and 20), so the legs
	 * start in a stance that is not mirrored.
	 */
	@Override
	protected float buildLeftShoulderDefaultAngle() {
		return 30;
	}

	@Override
	protected float buildRightShoulderDefaultAngle() {
		return 30;
	}

	@Override
	protected float buildLeftHipDefaultAngle() {
		return 10;
	}

	@Override
	protected float buildRightHipDefaultAngle() {
		return 20;
	}

	/**
	 * Both knees use 315, written in the 0 to 360 range rather than as a negative number; changing
	 * only one side makes the legs bend differently at rest.
	 */
	@Override
	protected float buildLeftKneeDefaultAngle() {
		return 315;
	}

	@Override
	protected float buildRightKneeDefaultAngle() {
		return 315;
	}

	@Override
	protected float buildLeftElbowDefaultAngle() {
		return 75;
	}

	@Override
	protected float buildRightElbowDefaultAngle() {
		return 75;
	}

	@Override
	protected HeadTorsoPelvis buildHeadTorsoPelvis() {
		// Points are added in order around the silhouette, from the lower left (26, 475) up over
		// the top and down the right side to (204, 457); inserting a point out of sequence changes
		// the traced outline even though the set of points is the same.
		Polygon vertices = new Polygon();
		vertices.addPoint(26, 475);
		vertices.addPoint(50, 400);
		vertices.addPoint(50, 361);

		vertices.addPoint(8, 282);
		vertices.addPoint(9, 210);

		vertices.addPoint(52, 166);
		vertices.addPoint(145, 133);

		vertices.addPoint(145, 65);
		vertices.addPoint(203, 27);
		vertices.addPoint(273, 32);
		vertices.addPoint(307, 115);

		vertices.addPoint(325, 135);
		vertices.addPoint(354, 146);

		vertices.addPoint(373, 220);
		vertices.addPoint(353, 257);

		vertices.addPoint(283, 304);

		vertices.addPoint(204, 457);

		// Anchors use the same local coordinates as the outline; the left hip sits 40 lower than
		// the right (453 and 413), and the shoulders differ by 52 in height.
		VectorFloat leftHip = new VectorFloat(108, 453);
		VectorFloat rightHip = new VectorFloat(235, 413);
		VectorFloat leftShoulder = new VectorFloat(82, 202);
		VectorFloat rightShoulder = new VectorFloat(347, 150);

		// Every outline vertex fits inside the first two arguments: the largest x is 373, below
		// 378, and the largest y is 475, below 480; keep that true when editing points.
		return new HeadTorsoPelvis(
				378,
				480,
				2.6f,
				3.3f,
				R.drawable.limb_head_torso_pelvis_bob_morris,
				R.drawable.limb_head_torso_pelvis_bob_morris_shadow,
				vertices,
				leftHip,
				rightHip,
				leftShoulder,
				rightShoulder
				);
	}

	@Override
	protected Humerus buildHumerus() {
		Polygon vertices = new Polygon();
		vertices.addPoint(14, 124);
		vertices.addPoint(0, 100);
		vertices.addPoint(6, 65);

		vertices.addPoint(13, 53);

		vertices.addPoint(4, 47);
		vertices.addPoint(5, 28);

		vertices.addPoint(20, 8);
		vertices.addPoint(49, 0);
		vertices.addPoint(77, 9);
		vertices.addPoint(90, 22);

		vertices.addPoint(91, 43);
		vertices.addPoint(86, 54);

		vertices.addPoint(96, 65);

		vertices.addPoint(87, 107);
		vertices.addPoint(54, 123);

		VectorFloat shoulderPosition = new VectorFloat(67, 24);
		// The elbow anchor at y 127 lies below the lowest outline vertex (124) but still within
		// the height of 128, so anchors need not fall inside the polygon.
		VectorFloat elbowPosition = new VectorFloat(30, 127);

		return new Humerus(
				99,
				128,
				1.04f,
				1.342f,
				R.drawable.limb_humerus_bob_morris,
				R.drawable.limb_humerus_bob_morris_shadow,
				vertices,
				shoulderPosition,
				elbowPosition
				);
	}

	@Override
	protected Arm buildArm() {
		Polygon vertices = new Polygon();
		vertices.addPoint(13, 113);
		vertices.addPoint(13, 79);
		vertices.addPoint(19, 50);
		vertices.addPoint(1, 22);
		vertices.addPoint(23, 4);
		vertices.addPoint(41, 5);

		vertices.addPoint(53, 26);
		vertices.addPoint(47, 39);
		vertices.addPoint(58, 74);

		vertices.addPoint(49, 113);
		vertices.addPoint(31, 126);

		VectorFloat elbowPosition = new VectorFloat(40, 112);
		VectorFloat handPosition = new VectorFloat(28, 25);

		return new Arm(
				60,
				128,
				0.9f,
				1.925f,
				R.drawable.limb_arm_bob_morris,
				R.drawable.limb_arm_bob_morris_shadow,
				vertices,
				elbowPosition,
				handPosition
				);
	}

	@Override
	protected Leg buildLeg() {
		Polygon vertices = new Polygon();
		vertices.addPoint(11, 150);
		vertices.addPoint(9, 132);
		vertices.addPoint(13, 119);
		vertices.addPoint(8, 108);
		vertices.addPoint(4, 75);

		vertices.addPoint(0, 51);
		vertices.addPoint(9, 11);
		vertices.addPoint(29, 0);

		vertices.addPoint(53, 1);
		vertices.addPoint(68, 13);
		vertices.addPoint(68, 67);
		vertices.addPoint(60, 90);
		vertices.addPoint(62, 105);
		vertices.addPoint(56, 109);
		vertices.addPoint(64, 132);
		vertices.addPoint(65, 124);

		vertices.addPoint(93, 142);
		vertices.addPoint(81, 156);
		vertices.addPoint(45, 153);

		// The leg takes a single knee anchor, while the humerus, arm and Tight each take two joint
		// points; nothing attaches below the leg.
		VectorFloat kneePosition = new VectorFloat(49, 13);

		return new Leg(
				98,
				160,
				1.45f,
				2.365f,
				R.drawable.limb_leg_bob_morris,
				R.drawable.limb_leg_bob_morris_shadow,
				vertices,
				kneePosition
				);
	}

	@Override
	protected Tight buildTight() {
		Polygon vertices = new Polygon();
		vertices.addPoint(16, 143);
		vertices.addPoint(1, 88);
		vertices.addPoint(10, 22);
		vertices.addPoint(31, 4);
		vertices.addPoint(76, 3);
		vertices.addPoint(98, 17);
		vertices.addPoint(105, 108);
		vertices.addPoint(92, 151);
		vertices.addPoint(53, 156);

		VectorFloat hipPosition = new VectorFloat(65, 24);
		// Hip and knee are 130 apart vertically and 7 apart horizontally (65 to 72).
		VectorFloat kneePosition = new VectorFloat(72, 154);

		return new Tight(
				107,
				160,
				1.06f,
				1.584f,
				R.drawable.limb_tight_bob_morris,
				R.drawable.limb_tight_bob_morris_shadow,
				vertices,
				hipPosition,
				kneePosition
				);
	}

	@Override
	protected int getLaserSwordResourceId() {
		// Each character returns its own sword drawable; this one is the blue variant.
		return R.drawable.weapon_laser_sword_blue;
	}

	/**
	 * All three factories wrap the same joint list in a pose; this character pairs the arched
	 * victory pose with the tomoe nage throw, while ThrowProjectilePosition is shared with
	 * BodyBrian.
	 */
	@Override
	protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
		return new VictoryPositionArched(jointList);
	}

	@Override
	protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
		return new ThrowProjectilePosition(jointList);
	}

	@Override
	protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
		return new TomoeNagePosition(jointList);
	}

}
