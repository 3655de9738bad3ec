// Stand-in for Minecraft's EntityType: an id and an English display name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * This stub's description is a literal English name, unlike Minecraft's translatable component.
 */
public class EntityType<T extends Entity> {
    private final ResourceLocation id;
    private final Component description;

    public EntityType(String path, String displayName) {
        this.id = new ResourceLocation("minecraft", path);
        this.description = Component.m_237113_(displayName);
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return type.id;
    }

    public Component m_20676_() {
        return description;
    }
}
