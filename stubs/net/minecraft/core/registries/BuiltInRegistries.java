// Stand-in for Minecraft's BuiltInRegistries: a handful of vanilla entity types.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    /**
     * Five types only; Minecraft's registry holds every vanilla type.
     */
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(List.of(
        new EntityType<>("pig", "Pig"), new EntityType<>("cow", "Cow"), new EntityType<>("zombie", "Zombie"),
        new EntityType<>("villager", "Villager"), new EntityType<>("player", "Player")), EntityType::m_20613_);
}
