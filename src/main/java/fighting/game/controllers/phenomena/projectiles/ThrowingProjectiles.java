/*
 * Runs each character's throwing animation and its single projectile, and picks projectile special
 * moves for a character. On each update, whichever throw cycle is firing advances, with the
 * regular cycle taking precedence over the low one. At a cycle's first step, the character's one
 * reusable ProjectileInfo is reset to a fresh shot, or the throw is cancelled if a shot is still
 * in flight. An active projectile is then moved and switched off once it leaves the visible area
 * around the two fighters. The move lookups scan the same four gesture slots in a fixed order and
 * share one static Random for choosing between heights.
 */
package fighting.game.controllers.phenomena.projectiles;

import fighting.game.audio.SoundManager;
import fighting.game.controllers.phenomena.MorphPosition;
import fighting.game.models.characters.Character;
import fighting.game.models.characters.Cycle;
import fighting.game.models.characters.concrete.Beatriz;
import fighting.game.models.characters.concrete.BobMorris;
import fighting.game.models.characters.concrete.Gilles;
import fighting.game.models.characters.concrete.JinHo;
import fighting.game.models.characters.concrete.Lars;
import fighting.game.models.characters.concrete.Paramjit;
import fighting.game.models.characters.concrete.Vince;
import fighting.game.models.characters.moves.Move;
import fighting.game.models.characters.moves.specialmoves.LowProjectileMove;
import fighting.game.models.characters.moves.specialmoves.ProjectileMove;
import fighting.game.models.characters.projectiles.ProjectileInfo;
import fighting.game.views.ViewPort;

import java.util.Random;

public class ThrowingProjectiles {

    /**
     * Shared by every call to tryGetRandomProjectileMove for the coin flip between a low and a
     * regular move.
     */
    private static Random random = new Random();

    /**
     * The projectile moves whenever it is active, apart from the throw cycles, so it keeps flying
     * after the throwing pose ends. If both cycles are firing, only the regular one advances on
     * this update.
     */
    public static void updateIfNeeded(float timeDelta, Character character, Character otherCharacter, SoundManager soundManager) {
        Cycle projectileCycle    = character.getProjectileCycle();
        Cycle lowProjectileCycle = character.getLowProjectileCycle();

        if (projectileCycle.isFired()) {
            updateThrowingProjectileCycle(timeDelta, character, projectileCycle, soundManager);
        } else if (lowProjectileCycle.isFired()) {
            updateThrowingProjectileCycle(timeDelta, character, lowProjectileCycle, soundManager);
        }

        ProjectileInfo projectileInfo = character.getProjectileInfo();
        
        if (projectileInfo.isActive()) {
            updateProjectilePosition(timeDelta, character, otherCharacter, projectileInfo);
        }
    }


    /**
     * Moves the projectile by its speed over timeDelta, then runs the off-screen check against the
     * new position.
     */
    private static void updateProjectilePosition(float timeDelta, Character character, Character otherCharacter, ProjectileInfo projectileInfo) {
        projectileInfo.moveFromSpeedAndTimeDelta(timeDelta);

        garbageCollectProjectileIfOutOfScreen(projectileInfo, character, otherCharacter);
    }

    /**
     * The visible window is one screen wide, centred on the fighters' midpoint, and clamped to the
     * level, whose total width is split evenly on either side of x 0; a one-tile margin is added
     * on each side. For example, with a 40-tile level, a 16-tile screen and midpoint 15: right = 1
     * + min(20, 23) = 21 and left = -1 + max(-20, 7) = 6, so a shot at x 5.5 is switched off.
     */
    private static void garbageCollectProjectileIfOutOfScreen(ProjectileInfo projectileInfo, Character character, Character otherCharacter) {
        ViewPort viewPort = ViewPort.getLatestViewPort();
        final float midPoint = (character.getX() + otherCharacter.getX()) / 2f;
        final float rightBound = 1f + Math.min(viewPort.getLevelTotalXTileCount() / 2f, viewPort.getScreenXTileCount() / 2f + midPoint);
        final float leftBound  = -1f + Math.max(viewPort.getLevelTotalXTileCount() / -2f, midPoint - viewPort.getScreenXTileCount() / 2f);

        if (projectileInfo.getX() < leftBound ||
            projectileInfo.getX() > rightBound) {
            projectileInfo.isActive(false);
        }
    }

    /**
     * The projectile type comes from which cycle object was passed, compared by identity with the
     * character's low cycle.
     */
    private static void updateThrowingProjectileCycle(float timeDelta,
                                                      Character character,
                                                      Cycle cycle,
                                                      SoundManager soundManager) {
        ProjectileType projectileType;
        if (cycle == character.getLowProjectileCycle()) {
            projectileType = ProjectileType.Low;
        } else {
            projectileType = ProjectileType.Normal;
        }
        
        // A current value of exactly 0 marks the first update of a newly fired cycle, so the spawn
        // check runs once per throw.
        if (cycle.getCurrentValue() == 0f) {
            // start throwing animation
            if (character.getProjectileInfo().isActive() || character.getFeetY() < 0f) {
                // A throw is refused while the character already has a projectile in flight or has
                // feet below y 0. Returning before the increment leaves the cycle reset, so no
                // throwing pose is shown.
                cycle.stopAndReset();
                return;

                // or spawn projectile (only if there isn't already one active, otherwise that spells trouble -- or if character is falling to their death)
            } else {
                ThrowingProjectiles.playSound(character, projectileType, soundManager);
                ThrowingProjectiles.spawnProjectile(character, projectileType);
            }
        }

        // advance the throw cycle and the throwing pose
        cycle.increment(timeDelta);

        // The blend from the default pose to the throw pose reaches full at one fifth of the cycle
        // and then holds. For example, 10% done gives 0.5, and 30% done gives min(1, 1.5) = 1.
        MorphPosition.update(Math.min(1f, cycle.getPercentDone(true) * 5f),
                             character.getBody(), character.getBody().getDefaultPosition(),
                             character.getBody().getThrowProjectilePosition());
    }

    /**
     * Overwrites the fields of the character's one ProjectileInfo that define a shot, so the
     * previous shot's state is replaced; the caller only gets here when that projectile is
     * inactive. Low shots can never be crouched under, while regular shots take their crouch rule
     * and height from the character.
     */
    private static void spawnProjectile(Character character, ProjectileType projectileType) {
        ProjectileInfo projectileInfo = character.getProjectileInfo();

        if (projectileType == ProjectileType.Low) {
            projectileInfo.isAvoidableByCrouching(false);
            projectileInfo.setYFromGround(character.getLowProjectileHeight());
        } else {
            projectileInfo.isAvoidableByCrouching(character.isHighProjectileAvoidableByCrouching());
            projectileInfo.setYFromGround(character.getHighProjectileHeight());
        }
        
        projectileInfo.setTimeSinceFired(0f);
        // A flipped character spawns the shot 1 tile toward negative x and gives it negative
        // speed; otherwise the shot spawns 1 tile toward positive x with positive speed.
        // ProjectileCollisions relies on that speed sign to tell when two shots have crossed.
        if (character.isFlipHorizontal()) {
            projectileInfo.setX(character.getX() - 1f); // get a little head start on the spawn point: we spawn the projectile a little way before the character
        } else {
            projectileInfo.setX(character.getX() + 1f); // get a little head start on the spawn point: we spawn the projectile a little way before the character
        }
        
        if (character.isFlipHorizontal()) {
            projectileInfo.setSpeed(-0.02f);
        } else {
            projectileInfo.setSpeed(0.02f);
        }
        projectileInfo.isLowProjectile(projectileType == ProjectileType.Low);
        projectileInfo.isActive(true);
    }

    /**
     * Low shots play one sound for Paramjit and a shared one for everyone else. Regular shots pick
     * a sound per concrete character class, and a class not listed here plays nothing.
     */
    private static void playSound(Character character, ProjectileType projectileType, SoundManager soundManager) {
        if (projectileType == ProjectileType.Low) {
            if (character instanceof Paramjit) {
                soundManager.playTabarnakDeCalisse();
            } else {
                soundManager.playCiboire();
            }
        } else {
            if (character instanceof Beatriz) {
                soundManager.playTabarnakF();
            } else if (character instanceof BobMorris) {
                soundManager.playBatard();
            } else if (character instanceof Gilles) {
                soundManager.playSimonaqueDeCalvaire();
            } else if (character instanceof JinHo) {
                soundManager.playSacramant();
            } else if (character instanceof Lars) {
                soundManager.playCiboire();
            } else if (character instanceof Paramjit) {
                soundManager.playTabarnakDEstie();
            } else if (character instanceof Vince) {
                soundManager.playTorieux();
            }
        }
    }

    /**
     * Finds the move that throws a projectile of the same height as the given one. It tries the
     * 360, loop, loop-up and loop-down gestures in that order and returns the first that is a
     * LowProjectileMove for a low projectile, or a ProjectileMove otherwise. It returns null when
     * no slot matches.
     */
    public static Move tryGetMatchingProjectileMove(Character player, ProjectileInfo projectile) {
        Move projectileMove = null;
        Move match360 = player.getSpecial360();
        Move matchLoop = player.getSpecialLoopGesture();
        Move matchLoopUp = player.getSpecialLoopUpGesture();
        Move matchLoopDown = player.getSpecialLoopDownGesture();
        if (projectile.isLowProjectile()) {
            if (match360 instanceof LowProjectileMove) {
                projectileMove = match360;
            } else if (matchLoop instanceof LowProjectileMove) {
                projectileMove = matchLoop;
            } else if (matchLoopUp instanceof LowProjectileMove) {
                projectileMove = matchLoopUp;
            } else if (matchLoopDown instanceof LowProjectileMove) {
                projectileMove = matchLoopDown;
            } else {
                projectileMove = null;
            }
        } else {
            if (match360 instanceof ProjectileMove) {
                projectileMove = match360;
            } else if (matchLoop instanceof ProjectileMove) {
                projectileMove = matchLoop;
            } else if (matchLoopUp instanceof ProjectileMove) {
                projectileMove = matchLoopUp;
            } else if (matchLoopDown instanceof ProjectileMove) {
                projectileMove = matchLoopDown;
            } else {
                projectileMove = null;
            }
        }

        return projectileMove;
    }

    /**
     * Takes the first low and the first regular projectile move from the same four slots. If the
     * character has both, a coin flip from the shared Random picks one; if only one exists, it is
     * returned; with neither, the result is null.
     */
    public static Move tryGetRandomProjectileMove(Character player) {
        Move lowestProjectileMove  = null;
        Move highestProjectileMove = null;

        Move match360 = player.getSpecial360();
        Move matchLoop = player.getSpecialLoopGesture();
        Move matchLoopUp = player.getSpecialLoopUpGesture();
        Move matchLoopDown = player.getSpecialLoopDownGesture();

        if (match360 instanceof LowProjectileMove) {
            lowestProjectileMove = match360;
        } else if (matchLoop instanceof LowProjectileMove) {
            lowestProjectileMove = matchLoop;
        } else if (matchLoopUp instanceof LowProjectileMove) {
            lowestProjectileMove = matchLoopUp;
        } else if (matchLoopDown instanceof LowProjectileMove) {
            lowestProjectileMove = matchLoopDown;
        }

        if (match360 instanceof ProjectileMove) {
            highestProjectileMove = match360;
        } else if (matchLoop instanceof ProjectileMove) {
            highestProjectileMove = matchLoop;
        } else if (matchLoopUp instanceof ProjectileMove) {
            highestProjectileMove = matchLoopUp;
        } else if (matchLoopDown instanceof ProjectileMove) {
            highestProjectileMove = matchLoopDown;
        }

        Move projectileMove = null;
        if (lowestProjectileMove != null &&
            highestProjectileMove == null) {
            projectileMove = lowestProjectileMove;
        } else if (highestProjectileMove != null &&
                   lowestProjectileMove == null) {
            projectileMove = highestProjectileMove;
        } else if (lowestProjectileMove != null &&
                   highestProjectileMove != null) {
            projectileMove = random.nextBoolean() ? highestProjectileMove : lowestProjectileMove;
        }

        return projectileMove;
    }

    /**
     * Uses the same slot order as the other lookups, but the 360 move is read straight into the
     * result and kept when it already is a ProjectileMove. Any other outcome overwrites it, ending
     * in null if no slot matches.
     */
    public static Move tryGetRegularHeightProjectileMove(Character player) {
        Move projectileMove = player.getSpecial360();
        Move matchLoop = player.getSpecialLoopGesture();
        Move matchLoopUp = player.getSpecialLoopUpGesture();
        Move matchLoopDown = player.getSpecialLoopDownGesture();

        if (projectileMove instanceof ProjectileMove) {
            // keep the 360 special
        } else if (matchLoop instanceof ProjectileMove) {
            projectileMove = matchLoop;
        } else if (matchLoopUp instanceof ProjectileMove) {
            projectileMove = matchLoopUp;
        } else if (matchLoopDown instanceof ProjectileMove) {
            projectileMove = matchLoopDown;
        } else {
            projectileMove = null;
        }

        return projectileMove;
    }

    /**
     * Mirrors tryGetRegularHeightProjectileMove for LowProjectileMove, giving the same result as
     * tryGetMatchingProjectileMove does for a low projectile.
     */
    public static Move tryGetLowProjectileMove(Character player) {
        Move projectileMove = player.getSpecial360();
        Move matchLoop = player.getSpecialLoopGesture();
        Move matchLoopUp = player.getSpecialLoopUpGesture();
        Move matchLoopDown = player.getSpecialLoopDownGesture();

        if (projectileMove instanceof LowProjectileMove) {
            // keep the 360 special
        } else if (matchLoop instanceof LowProjectileMove) {
            projectileMove = matchLoop;
        } else if (matchLoopUp instanceof LowProjectileMove) {
            projectileMove = matchLoopUp;
        } else if (matchLoopDown instanceof LowProjectileMove) {
            projectileMove = matchLoopDown;
        } else {
            projectileMove = null;
        }

        return projectileMove;
    }
}
