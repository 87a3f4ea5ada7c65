/*
 * Before each entity test, this rebuilds the state: it loads the mod, makes a new server level and
 * adds one geared player, so no level state carries over between tests. Subclasses read that state
 * through level and alice.
 */
package net.zaltavan.horrormod.entity;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.zaltavan.horrormod.HorrorMod;
import org.junit.jupiter.api.BeforeEach;

// Alice stands at the origin, geared in every slot.
abstract class LevelTest {
    /**
     * After a player's hit, the scream sent in the victim's name must be one of these four lines.
     */
    static final List<String> ALICE_SCREAMS = List.of("<Alice> Help guys! I am getting attacked by the mimic, kill him!",
            "<Alice> WTFFF help me! The mimic is on me!", "<Alice> Guys please help, I have a mimic on me!", "<Alice> HEELP MEEE! It's a mimic!");
    ServerLevel level;
    Player alice;

    @BeforeEach
    void loadModAndLevel() throws Exception {
        FMLJavaModLoadingContext.load(HorrorMod.class);
        level = new ServerLevel();
        alice = level.addPlayer("Alice", 0, 64, 0);
        // Each item is named after its slot, such as gear_HEAD, so a copied item can be traced to
        // the exact slot it came from.
        for (EquipmentSlot slot : EquipmentSlot.values()) alice.gear.put(slot, new ItemStack("gear_" + slot));
    }
}
