/*
 * Tests pieces of the hit geometry directly, without screens: the angle of a drag vector, the
 * point-in-polygon test, and that one fighter's leg outline never crosses itself. The edges come
 * from the current polygon of a newly built Walid.
 */
package fighting.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import fighting.game.models.characters.concrete.Walid;
import fighting.game.models.math.Polygon;
import fighting.game.models.math.PolygonPhysics;
import fighting.game.models.math.Segment;
import fighting.game.models.math.SegmentPhysics;
import fighting.game.models.math.VectorFloat;
import fighting.game.models.math.VectorPhysics;

/**
 * The geometry that aims attacks and tells whether they land.
 */
@RunWith(RobolectricTestRunner.class)
public class HitRulesTest {

	@Test
	public void anAttackDraggedStraightBackPointsBack() {
		// The angle is in degrees, and a vector along negative x gives exactly 180.
		assertEquals(180, VectorPhysics.vectorToAngle(new VectorFloat(-1, 0)), 0);
	}

	@Test
	public void aPointLevelWithAVertexIsInsideOnlyWhenItIs() {
		// Both points tested lie on y = 0, level with the side vertices of this diamond.
		Polygon diamond = new Polygon();
		diamond.addPoint(0, -1);
		diamond.addPoint(1, 0);
		diamond.addPoint(0, 1);
		diamond.addPoint(-1, 0);
		assertTrue(PolygonPhysics.isInsidePolygon(new VectorFloat(0, 0), diamond));
		assertFalse(PolygonPhysics.isInsidePolygon(new VectorFloat(-2, 0), diamond));
	}

	@Test
	public void walidsLegOutlineDoesNotCrossItself() {
		Walid walid = new Walid(false, RuntimeEnvironment.getApplication());
		ArrayList<Segment> edges = walid.getBody().getLeftLeg().getCurrentPolygon().getSegmentList();
		int count = edges.size();
		for (int i = 0; i < count; i++) {
			// Neighbouring edges share a point; every other pair must stay apart.
			for (int j = i + 2; j < count && !(i == 0 && j == count - 1); j++) {
				assertFalse("edges " + i + " and " + j, SegmentPhysics.isIntersect(edges.get(i), edges.get(j)));
			}
		}
	}
}
