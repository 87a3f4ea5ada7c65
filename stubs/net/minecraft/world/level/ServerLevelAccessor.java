// Stand-in for Minecraft's server level accessor: what a spawn rule reads at a position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public interface ServerLevelAccessor {
    Holder m_204166_(BlockPos pos);

    boolean isPeaceful();

    boolean isDark(BlockPos pos);
}
