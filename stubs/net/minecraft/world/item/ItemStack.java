// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("air");
    public final String item;
    public CompoundTag tag;

    public ItemStack(String item) {
        this.item = item;
    }

    /**
     * Copies only tag strings; Minecraft's copy keeps count and every tag entry.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        if (tag != null) copy.m_41784_().strings.putAll(tag.strings);
        return copy;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }
}
