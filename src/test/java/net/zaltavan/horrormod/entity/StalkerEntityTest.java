/*
 * Checks the stalker's behaviour. It copies the nearest player once, on its first tick. It keeps
 * watch between 12 and 16 blocks, following beyond that and backing off inside it. A player's hit
 * provokes it for good with one broadcast scream, even across a reload. A hit from a non-player,
 * or on a stalker that never copied a name, gives no scream.
 */
package net.zaltavan.horrormod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class StalkerEntityTest extends LevelTest {

    @Test
    void copiesTheNearestPlayerOnceOnItsFirstTick() {
        StalkerEntity stalker = level.summon("horrormod:stalker", 20, 64, 0);
        // At 31 blocks the second stalker copies no one, while the one at 20 copies on tick 1.
        StalkerEntity lonely = level.summon("horrormod:stalker", 31, 64, 0);
        level.tick(1);
        assertEquals("Alice", stalker.m_7770_().getString());
        assertTrue(stalker.nameVisible);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            assertEquals("gear_" + slot, stalker.m_6844_(slot).item);
            // The copied items match alice's by name but must be separate stack objects.
            assertNotSame(alice.m_6844_(slot), stalker.m_6844_(slot));
        }
        assertNull(lonely.m_7770_());

        // The second player at 19 is nearer than alice, yet the name stays the same, because
        // copying happens only once.
        level.addPlayer("Bob", 19, 64, 0);
        level.tick(1);
        assertEquals("Alice", stalker.m_7770_().getString());
        // Ten fresh stalkers copy on their first tick and are killed, and none may drop the copied
        // gear.
        for (int i = 0; i < 10; i++) {
            StalkerEntity copy = level.summon("horrormod:stalker", 5, 64, 0);
            level.tick(1);
            level.hit(copy, alice, 40);
        }
        assertTrue(level.drops.isEmpty(), "no copied gear drops");
    }

    @Test
    void keepsWatchFollowingBeyond16AndBackingOffInside12() {
        StalkerEntity stalker = level.summon("horrormod:stalker", 0, 64, 0);
        PathNavigation navigation = stalker.m_21573_();
        // At 16.5 it follows at 1.0, at 16 and 12 it holds, and at 11.5 it backs off to x -5 at
        // 1.2.
        for (double distance : new double[] {16.5, 16, 12, 11.5}) {
            alice.x = distance;
            level.tick(1);
            assertSame(alice, stalker.m_21563_().target);
            if (distance > 16) {
                assertSame(alice, navigation.following);
                assertEquals(1.0, navigation.speed);
            } else if (distance < 12) {
                assertEquals(-5, navigation.destination.f_82479_, 1e-9);
                assertEquals(1.2, navigation.speed);
            } else {
                assertTrue(navigation.m_26571_(), "holds still at " + distance);
            }
        }
    }

    @Test
    void aPlayersHitProvokesItForGoodAndScreamsOnce() {
        // bob stands 40 blocks away so the test can show the scream reaches him too.
        Player bob = level.addPlayer("Bob", 40, 64, 0);
        StalkerEntity stalker = level.summon("horrormod:stalker", 1.5, 64, 0);
        level.tick(1);
        // Two hits of 2 take the stalker from 40 to 36 health.
        assertTrue(level.hit(stalker, alice, 2));
        level.hit(stalker, alice, 2);
        assertEquals(36, stalker.health);
        assertEquals(1, alice.messages.size());
        assertEquals(alice.messages, bob.messages);
        assertTrue(ALICE_SCREAMS.contains(alice.messages.get(0)));
        stalker = level.reload("horrormod:stalker", stalker);
        level.tick(1);
        assertTrue(stalker.m_21573_().m_26571_(), "still provoked after a reload");
        level.hit(stalker, alice, 2);
        assertEquals(1, alice.messages.size());

        // Once provoked, it targets and chases alice at 1.25, and her health of 15 shows an
        // attack.
        level.tick(1);
        assertSame(alice, stalker.target);
        assertSame(alice, stalker.m_21573_().following);
        assertEquals(1.25, stalker.m_21573_().speed);
        assertEquals(15, alice.health);
        // Even with alice moved behind it, it keeps following for 30 ticks and does not back off.
        alice.x = -10;
        level.tick(30);
        assertSame(alice, stalker.m_21573_().following, "no backing off once provoked");
    }

    @Test
    void screamsNothingWithoutACopiedNameOrWhenNoPlayerHits() {
        // At 40 blocks this stalker never copies, so alice's hit brings no scream. The one at 20
        // copies but is hit by a stalker, so it stays unprovoked, and both keep following her from
        // beyond 16.
        StalkerEntity stalker = level.summon("horrormod:stalker", 40, 64, 0);
        StalkerEntity other = level.summon("horrormod:stalker", 20, 64, 0);
        level.tick(1);
        level.hit(stalker, alice, 2);
        level.hit(other, stalker, 2);
        level.tick(1);
        assertTrue(alice.messages.isEmpty());
        assertSame(alice, stalker.m_21573_().following);
        assertSame(alice, other.m_21573_().following, "a monster's hit does not provoke it");
    }
}
