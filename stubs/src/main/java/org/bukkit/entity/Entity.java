// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {

    private final World world;
    /**
     * Fixed at spawn: nothing here moves an entity, not even a rider, unlike Bukkit.
     */
    private final Location location;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean valid = true;
    // What the setters set, shown by the server's "entities" line
    protected final Map<String, Boolean> flags = new TreeMap<>();

    protected Entity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return world;
    }

    public boolean addPassenger(Entity passenger) {
        passenger.leaveVehicle();
        passenger.vehicle = this;
        return passengers.add(passenger);
    }

    /**
     * Fires no EntityDismountEvent, unlike Bukkit's leaveVehicle; the server's dismount line sends
     * one itself.
     */
    public boolean leaveVehicle() {
        if (vehicle == null) return false;
        vehicle.passengers.remove(this);
        vehicle = null;
        return true;
    }

    public boolean isValid() {
        return valid;
    }

    /** Takes the entity out of its world and puts its passengers off. */
    public void remove() {
        valid = false;
        world.getEntities().remove(this);
        new ArrayList<>(passengers).forEach(Entity::leaveVehicle);
    }

    public void setGravity(boolean gravity) {
        flags.put("gravity", gravity);
    }

    public void setInvulnerable(boolean invulnerable) {
        flags.put("invulnerable", invulnerable);
    }

    public void setCustomNameVisible(boolean visible) {
        flags.put("customNameVisible", visible);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + location + " " + flags + " passengers " + passengers;
    }
}
