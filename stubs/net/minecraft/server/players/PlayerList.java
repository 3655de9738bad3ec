// Stand-in for Minecraft's PlayerList: the operators of the server.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashSet;
import java.util.Set;

public class PlayerList {
    private final Set<GameProfile> operators = new HashSet<>();

    public void op(GameProfile profile) {
        operators.add(profile);
    }

    public boolean m_11303_(GameProfile profile) {
        return operators.contains(profile);
    }
}
