/*
 * Checks the observer against alice, who is moved to x 20 before each test. It covers copying that
 * waits for tick 20 and is skipped mid-jumpscare, a stare that turns into a jumpscare after 300
 * ticks in sight, arrows that start a jumpscare aimed at the shooter, and ordinary damage from
 * other hits. Results are read from removal, navigation, look target and the level's list of
 * played sounds.
 */
package net.zaltavan.horrormod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObserverEntityTest extends LevelTest {
    @BeforeEach
    void aliceAt20() {
        alice.x = 20;
    }

    /**
     * Returns the most recent sound and fails if nothing has played yet.
     */
    private Level.Played lastPlayed() {
        return level.played.get(level.played.size() - 1);
    }

    @Test
    void copiesEvery20thTickButNotWhileJumpscaring() {
        // Both observers are 63 blocks from alice. The one hit by an arrow is mid-jumpscare and
        // must skip copying, while the other copies on tick 20.
        ObserverEntity observer = level.summon("horrormod:observer", 83, 64, 0);
        ObserverEntity shot = level.summon("horrormod:observer", 83, 64, 0);
        level.shoot(alice, shot, 2);
        level.tick(19);
        assertNull(observer.m_7770_());
        level.tick(1);
        assertEquals("Alice", observer.m_7770_().getString());
        assertEquals("gear_HEAD", observer.m_6844_(EquipmentSlot.HEAD).item);
        assertNull(shot.m_7770_());
        // Ten freshly summoned observers copy alice and are killed, and none of them may drop the
        // copied gear.
        for (int i = 0; i < 10; i++) {
            level.hit(observer, alice, 20);
            observer = level.summon("horrormod:observer", 83, 64, 0);
            level.tick(20);
        }
        assertTrue(level.drops.isEmpty(), "no copied gear drops");
    }

    @Test
    void staresFromMidRangeThenJumpscaresAheadOfThePlayersLook() {
        // At x 12, 8 blocks away, the observer scares at once: it is removed after one tick, and
        // three sounds play.
        ObserverEntity near = level.summon("horrormod:observer", 12, 64, 0);
        level.tick(1);
        assertTrue(near.removed);
        assertEquals(List.of("f_123755_", "f_123765_", "f_11924_"), level.played.stream().map(Level.Played::name).toList());

        ObserverEntity observer = level.summon("horrormod:observer", 0, 64, 0);
        // The look direction (0.6, 0, 0.8) has length 1. The observer reappears 8 blocks along it
        // from alice, at 20 + 4.8 and 0 + 6.4.
        alice.look = new Vec3(0.6, 0, 0.8);
        // It stands still and looks at alice for 300 ticks, and the 301st tick sets off the scare.
        level.tick(300);
        assertFalse(observer.removed);
        assertTrue(observer.m_21573_().m_26571_());
        assertSame(alice, observer.m_21563_().target);
        level.tick(1);
        assertTrue(observer.removed);
        // The sound plays at the block holding the observer, with 24.8 and 6.4 floored to 24 and
        // 6.
        assertEquals(new Level.Played("f_11851_", 24, 64, 6), lastPlayed());
        assertEquals(24.8, observer.x, 1e-9);
        assertEquals(6.4, observer.z, 1e-9);
    }

    @Test
    void stareGrowsOnlyInSightAndRestartsBeyond30() {
        ObserverEntity observer = level.summon("horrormod:observer", 0, 64, 0);
        // Ticks behind the wall don't count. The 250 ticks in sight are then dropped when alice
        // steps beyond 30, so she is followed and needs a full 300 ticks again at 20.
        for (int y = 60; y < 70; y++) level.solid.add(new BlockPos(5, y, 0));
        level.tick(100);
        level.solid.clear();
        level.tick(250);
        alice.x = 31;
        level.tick(1);
        assertSame(alice, observer.m_21573_().following);
        alice.x = 20;
        level.tick(300);
        assertFalse(observer.removed);
        level.tick(1);
        assertTrue(observer.removed);
    }

    @Test
    void anArrowStartsTheJumpscareThatEndsAtTheShooter() {
        ObserverEntity observer = level.summon("horrormod:observer", 0, 64, 0);
        level.tick(20);
        // The arrow does no damage and shoot returns false. It starts the jumpscare: the observer
        // becomes invisible and weightless, hides its name and empties every slot to air.
        assertFalse(level.shoot(alice, observer, 5));
        assertEquals(20, observer.health);
        assertTrue(observer.invisible && observer.noGravity && !observer.nameVisible);
        for (EquipmentSlot slot : EquipmentSlot.values()) assertEquals("air", observer.m_6844_(slot).item);
        // Nothing reaches alice for 29 ticks. On the 30th, the observer is removed, a sound plays
        // at her position, and she gets darkness and then blindness, each for 60 ticks.
        level.tick(29);
        assertTrue(alice.effects.isEmpty());
        level.tick(1);
        assertTrue(observer.removed);
        assertEquals(new Level.Played("f_215769_", 20, 64, 0), lastPlayed());
        assertEquals(List.of("darkness 60", "blindness 60"), alice.effects.stream().map(effect -> effect.effect + " " + effect.duration).toList());
    }

    @Test
    void noScareForADeadShooterAndOrdinaryDamageForAnyOtherHit() {
        ObserverEntity observer = level.summon("horrormod:observer", 0, 64, 0);
        level.shoot(alice, observer, 5);
        // If the shooter is removed before the 30 ticks end, the observer still goes, but with no
        // effects and no sound.
        alice.removed = true;
        level.tick(30);
        assertTrue(observer.removed);
        assertTrue(alice.effects.isEmpty() && level.played.isEmpty());

        ObserverEntity hit = level.summon("horrormod:observer", 0, 64, 0);
        // A melee hit returns true and does ordinary damage, taking it from 20 to 15, with no
        // jumpscare.
        assertTrue(level.hit(hit, alice, 5));
        assertEquals(15, hit.health);
        assertFalse(hit.invisible);
    }
}
