/*
 * Base for AI behaviors: holds one on/off flag that subclasses check.
 */
package fighting.game.controllers.ai.behaviors;

public class AiBehavior {

	private boolean isActive;

	public void isActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isActive() {
		return isActive;
	}
}
