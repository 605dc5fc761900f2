/*
 * Provides one fighter's fixed build data for Body: eight joint rest angles, an outline polygon
 * with anchors and main and shadow drawables for each limb kind, a sword drawable, and the
 * victory, projectile and judo poses. Nothing is cached or shared between calls; each build method
 * returns new objects made from literal coordinates.
 */
package fighting.game.models.characters.body.concrete;

import fighting.game.R;
import fighting.game.models.characters.body.Body;
import fighting.game.models.characters.body.positions.Position;
import fighting.game.models.characters.body.positions.ThrowProjectilePosition;
import fighting.game.models.characters.body.positions.VictoryPositionFlip;
import fighting.game.models.characters.body.positions.judo.JudoPosition;
import fighting.game.models.characters.body.positions.judo.OSotoGariPosition;
import fighting.game.models.characters.joints.Joint;
import fighting.game.models.characters.limbs.Arm;
import fighting.game.models.characters.limbs.HeadTorsoPelvis;
import fighting.game.models.characters.limbs.Humerus;
import fighting.game.models.characters.limbs.Leg;
import fighting.game.models.characters.limbs.Tight;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.VectorFloat;

import java.util.ArrayList;

public class BodyBrian extends Body {

	public BodyBrian(boolean isLaserSword) {
		super(isLaserSword);
	}

	@Override
	protected float buildLeftShoulderDefaultAngle() {
		// The left shoulder rests at a negative angle while the knees below use 350, so this class
		// mixes signed and 0 to 360 forms and returns each value unchanged.
		return -5;
	}

	@Override
	protected float buildRightShoulderDefaultAngle() {
		// The shoulders start 55 apart (-5 and 50) and the elbows 10 apart (60 and 70), so the
		// arms are posed differently at rest.
		return 50;
	}

	@Override
	protected float buildLeftHipDefaultAngle() {
		return 0;
	}

	@Override
	protected float buildRightHipDefaultAngle() {
		return 10;
	}

	@Override
	protected float buildLeftKneeDefaultAngle() {
		return 350;
	}

	@Override
	protected float buildRightKneeDefaultAngle() {
		return 350;
	}

	@Override
	protected float buildLeftElbowDefaultAngle() {
		return 60;
	}

	@Override
	protected float buildRightElbowDefaultAngle() {
		return 70;
	}

	@Override
	protected HeadTorsoPelvis buildHeadTorsoPelvis() {
		// The outline has 17 points, running from (52, 452) up over the top at (176, 1) and (213,
		// 0) and back down to (165, 477); order matters because consecutive points trace the edge.
		Polygon vertices = new Polygon();
		vertices.addPoint(52, 452);
		vertices.addPoint(42, 407);

		vertices.addPoint(67, 340);
		vertices.addPoint(52, 259);

		vertices.addPoint(4, 175);
		vertices.addPoint(10, 146);

		vertices.addPoint(114, 117);
		vertices.addPoint(134, 30);

		vertices.addPoint(176, 1);
		vertices.addPoint(213, 0);
		vertices.addPoint(249, 48);

		vertices.addPoint(251, 132);
		vertices.addPoint(300, 157);
		vertices.addPoint(309, 172);

		vertices.addPoint(222, 341);
		vertices.addPoint(226, 389);

		vertices.addPoint(165, 477);

		VectorFloat leftHip = new VectorFloat(104, 401);
		VectorFloat rightHip = new VectorFloat(191, 404);

		// The left shoulder at (11, 165) sits at the outline's left edge, beside the vertices (4,
		// 175) and (10, 146); moving it further left would place it outside the shape.
		VectorFloat leftShoulder = new VectorFloat(11, 165);
		VectorFloat rightShoulder = new VectorFloat(272, 203);

		// Every vertex stays inside the first two arguments: the largest x is 309, below 312, and
		// the largest y is 477, below 480.
		return new HeadTorsoPelvis(
				312,
				480,
				2.26f,
				3.4755f,
				R.drawable.limb_head_torso_pelvis_brian,
				R.drawable.limb_head_torso_pelvis_brian_shadow,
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
		vertices.addPoint(17, 125);
		vertices.addPoint(1, 104);
		vertices.addPoint(4, 65);

		vertices.addPoint(3, 31);
		vertices.addPoint(46, 3);

		vertices.addPoint(67, 4);
		vertices.addPoint(72, 22);

		vertices.addPoint(66, 40);
		vertices.addPoint(73, 72);
		vertices.addPoint(67, 109);
		vertices.addPoint(48, 122);

		// The shoulder and elbow anchors are 104 apart vertically and 9 apart horizontally.
		VectorFloat shoulderPosition = new VectorFloat(31, 18);
		VectorFloat elbowPosition = new VectorFloat(22, 122);

		// This humerus image is 24 narrower than the one in BodyBobMorris (75 and 99) with the
		// same height of 128.
		return new Humerus(
				75,
				128,
				0.846f,
				1.44375f,
				R.drawable.limb_humerus_brian,
				R.drawable.limb_humerus_brian_shadow,
				vertices,
				shoulderPosition,
				elbowPosition
				);
	}

	@Override
	protected Arm buildArm() {
		Polygon vertices = new Polygon();
		vertices.addPoint(17, 125);
		vertices.addPoint(7, 115);

		vertices.addPoint(1, 87);
		vertices.addPoint(6, 58);

		vertices.addPoint(4, 38);
		vertices.addPoint(5, 20);

		vertices.addPoint(12, 7);
		vertices.addPoint(26, 1);
		vertices.addPoint(40, 10);

		vertices.addPoint(39, 24);
		vertices.addPoint(32, 34);
		vertices.addPoint(33, 61);
		vertices.addPoint(40, 110);

		VectorFloat elbowPosition = new VectorFloat(32, 118);
		VectorFloat handPosition = new VectorFloat(25, 20);

		return new Arm(
				44,
				128,
				0.721f,
				2.1f,
				R.drawable.limb_arm_brian,
				R.drawable.limb_arm_brian_shadow,
				vertices,
				elbowPosition,
				handPosition
				);
	}

	@Override
	protected Leg buildLeg() {
		Polygon vertices = new Polygon();
		vertices.addPoint(0, 143);
		vertices.addPoint(8, 122);

		vertices.addPoint(24, 103);
		vertices.addPoint(13, 100);

		vertices.addPoint(3, 59);
		vertices.addPoint(10, 13);

		vertices.addPoint(28, 2);
		vertices.addPoint(53, 1);
		vertices.addPoint(70, 12);
		vertices.addPoint(74, 77);

		vertices.addPoint(64, 107);
		vertices.addPoint(56, 108);
		vertices.addPoint(56, 128);

		vertices.addPoint(85, 125);
		vertices.addPoint(112, 135);
		vertices.addPoint(119, 150);

		vertices.addPoint(54, 159);

		// The knee is the leg's only anchor; the outline reaches out to x 119 on the right, still
		// inside the width of 122.
		VectorFloat kneePosition = new VectorFloat(57, 16);

		return new Leg(
				122,
				160,
				1.301f,
				1.70625f,
				R.drawable.limb_leg_brian,
				R.drawable.limb_leg_brian_shadow,
				vertices,
				kneePosition
				);
	}

	@Override
	protected Tight buildTight() {
		Polygon vertices = new Polygon();
		vertices.addPoint(3, 136);
		vertices.addPoint(10, 83);

		vertices.addPoint(0, 33);
		vertices.addPoint(3, 6);

		vertices.addPoint(15, 0);
		vertices.addPoint(41, 2);
		vertices.addPoint(67, 23);
		vertices.addPoint(71, 44);

		vertices.addPoint(70, 96);
		vertices.addPoint(56, 154);

		// Hip and knee share x 41, so the segment between them is vertical in local coordinates
		// and 135 long.
		VectorFloat hipPosition = new VectorFloat(41, 20);
		VectorFloat kneePosition = new VectorFloat(41, 155);

		return new Tight(
				74,
				160,
				0.9567f,
				2.0685f,
				R.drawable.limb_tight_brian,
				R.drawable.limb_tight_brian_shadow,
				vertices,
				hipPosition,
				kneePosition
				);
	}

	@Override
	protected int getLaserSwordResourceId() {
		// This character's sword uses the green drawable.
		return R.drawable.weapon_laser_sword_green;
	}

	@Override
	protected Position buildVictoryPosition(ArrayList<Joint> jointList) {
		// The flip victory pose and the o-soto-gari throw set this character apart; the projectile
		// pose below is the same class BodyBobMorris uses.
		return new VictoryPositionFlip(jointList);
	}

	@Override
	protected Position buildThrowProjectilePosition(ArrayList<Joint> jointList) {
		return new ThrowProjectilePosition(jointList);
	}

	@Override
	protected JudoPosition buildJudoPosition(ArrayList<Joint> jointList) {
		return new OSotoGariPosition(jointList);
	}

}
