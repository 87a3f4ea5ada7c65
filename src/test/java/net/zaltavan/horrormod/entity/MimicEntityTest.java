/*
 * Checks the mimic's behaviour: copying on the 20th tick, hiding from a player it can see, keeping
 * its distance from one it can't, fighting after a player's hit, vanishing in water, and dropping
 * the copied player's head. Each test summons it at a chosen x and moves players along x. After a
 * set number of ticks, it reads the navigation's destination, its followed entity and speed, and
 * the look target.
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
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class MimicEntityTest extends LevelTest {

    // A wall at x 5 between the mimic at the origin and a player further along x.
    private void blockSight() {
        // The wall covers y 60 to 69, which spans the height of both the mimic and the player at y
        // 64.
        for (int y = 60; y < 70; y++) level.solid.add(new BlockPos(5, y, 0));
    }

    @Test
    void copiesEvery20thTickUntilResetThenCopiesAgain() {
        // From x 29, 29 blocks away, the mimic still copies on the 20th tick. At 19 ticks it is
        // one short.
        MimicEntity mimic = level.summon("horrormod:mimic", 29, 64, 0);
        level.tick(19);
        assertNull(mimic.m_7770_());
        level.tick(1);
        assertEquals("Alice", mimic.m_7770_().getString());
        assertEquals("gear_HEAD", mimic.m_6844_(EquipmentSlot.HEAD).item);
        level.hit(mimic, alice, 1);

        // After the reset, the next copy picks the nearest player, and the second player at x 28
        // is one block from the mimic.
        mimic.resetSkin();
        assertNull(mimic.m_7770_());
        assertFalse(mimic.nameVisible);
        level.addPlayer("Bob", 28, 64, 0);
        level.tick(20);
        assertEquals("Bob", mimic.m_7770_().getString());
        level.hit(mimic, alice, 1);
        // StalkerEntityTest shows screams reach every player, so a single line here means the
        // second hit gave no scream at all.
        assertEquals(1, alice.messages.size(), "no second chat line");
    }

    @Test
    void hidesFromAPlayerItSeesThenWaits40Checks() {
        MimicEntity mimic = level.summon("horrormod:mimic", 0, 64, 0);
        PathNavigation navigation = mimic.m_21573_();
        // With the player 10 blocks away in plain sight, the mimic hides at speed 0.9 toward
        // negative x and drops its look target.
        alice.x = 10;
        level.tick(1);
        assertEquals(0.9, navigation.speed);
        assertTrue(navigation.destination.f_82479_ < 0, "heads away from the player");
        assertNull(mimic.m_21563_().target, "hiding holds off the distance goal");
        // Ending the path lets the distance goal take over again on the next tick.
        navigation.arrive();
        level.tick(1);
        assertSame(alice, mimic.m_21563_().target, "the path ended, so it keeps its distance again");

        alice.m_6034_(mimic.x + 10, mimic.y, mimic.z);
        // For these 39 ticks it only backs off, to its own x minus 6. The 40th tick picks a new
        // hiding spot, because hiding waits 40 checks after a path ends.
        level.tick(39);
        assertEquals(mimic.x - 6, navigation.destination.f_82479_, 1e-9, "backs off, not hiding yet");
        level.tick(1);
        assertTrue(Math.abs(navigation.destination.f_82479_ - (mimic.x - 6)) > 1e-9, "hides again");

        // At 20 blocks it neither hides nor moves, and its navigation reports done.
        alice.x = mimic.x + 20;
        level.tick(1);
        assertTrue(navigation.m_26571_(), "gave up at 20 blocks and holds");
    }

    @Test
    void keepsItsDistanceFromAPlayerItCannotSee() {
        MimicEntity mimic = level.summon("horrormod:mimic", 0, 64, 0);
        PathNavigation navigation = mimic.m_21573_();
        blockSight();
        // Behind the wall, the mimic only keeps its distance. At 24.5 it follows, at 24 and 16 it
        // holds, and at 15.5 it backs off to x -6.
        for (double distance : new double[] {24.5, 24, 16, 15.5}) {
            alice.x = distance;
            level.tick(1);
            assertSame(alice, mimic.m_21563_().target);
            if (distance > 24) {
                assertSame(alice, navigation.following);
            } else if (distance < 16) {
                assertEquals(-6, navigation.destination.f_82479_, 1e-9);
            } else {
                assertTrue(navigation.m_26571_(), "holds still at " + distance);
            }
        }
    }

    @Test
    void aPlayersHitMakesItFightAt1Point4AndScreamOnce() {
        // At x 1.5 the mimic is within reach. Two hits of 2 leave it 36 of its 40 health, with
        // only one scream.
        MimicEntity mimic = level.summon("horrormod:mimic", 1.5, 64, 0);
        level.tick(20);
        level.hit(mimic, alice, 2);
        level.hit(mimic, alice, 2);
        assertEquals(36, mimic.health);
        assertEquals(1, alice.messages.size());
        assertTrue(ALICE_SCREAMS.contains(alice.messages.get(0)));
        mimic = level.reload("horrormod:mimic", mimic);
        level.tick(20);
        // Holding still 20 ticks after the reload shows it is still provoked.
        assertTrue(mimic.m_21573_().m_26571_(), "still provoked after a reload");
        level.hit(mimic, alice, 2);
        assertEquals(1, alice.messages.size());
        level.tick(1);
        assertSame(alice, mimic.m_21573_().following);
        // On the next tick it chases alice at 1.4, and her health of 15 shows an attack has
        // landed.
        assertEquals(1.4, mimic.m_21573_().speed);
        assertEquals(15, alice.health);
    }

    @Test
    void vanishesInWater() {
        MimicEntity mimic = level.summon("horrormod:mimic", 40, 64, 0);
        // Water at the mimic's own block removes it on the next tick and plays three sounds at its
        // x and z. The first two are raised 1 and 0.8 blocks.
        level.water.add(new BlockPos(40, 64, 0));
        level.tick(1);
        assertTrue(mimic.removed);
        assertTrue(level.entities.isEmpty());
        assertEquals(List.of(new Level.Played("f_123755_", 40, 65, 0), new Level.Played("f_123765_", 40, 64.8, 0),
                new Level.Played("f_11937_", 40, 64, 0)), level.played);
    }

    @Test
    void dropsTheCopiedPlayersHeadOneTimeInTen() {
        // Each of the 200 rounds kills a mimic at x 10, which copies, and one at x 50, which is
        // expected not to. The bounds of 5 to 40 heads allow for chance around the expected 20
        // from 200 at one in ten.
        for (int i = 0; i < 200; i++) {
            MimicEntity copied = level.summon("horrormod:mimic", 10, 64, 0);
            MimicEntity blank = level.summon("horrormod:mimic", 50, 64, 0);
            level.tick(20);
            level.hit(copied, alice, 40);
            level.hit(blank, alice, 40);
        }
        assertTrue(level.drops.size() > 5 && level.drops.size() < 40, level.drops.size() + " heads");
        for (ItemStack head : level.drops) {
            assertEquals("player_head", head.item);
            // Every head names the copied player in SkullOwner.
            assertEquals("Alice", head.tag.strings.get("SkullOwner"));
        }
    }
}
