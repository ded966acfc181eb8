// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private final PrintStream out;

    public Player(World world, Location location, String name, List<String> permissions, PrintStream out) {
        super(world, location);
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public UUID getUniqueId() {
        // Same name, same id; Bukkit players carry their account's id.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        // Exact listed names only; Bukkit also counts operator status and permission defaults.
        return permissions.contains(permission);
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayerExact(name) == this;
    }

    public void swingMainHand() {
        out.println(name + " swings main hand");
    }

    public void setSwimming(boolean swimming) {
        flags.put("swimming", swimming);
    }

    @Override
    public String toString() {
        return name;
    }
}
