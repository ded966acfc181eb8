// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

    private double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Location clone() {
        return new Location(x, y, z);
    }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    @Override
    public String toString() {
        // Bare coordinates, unlike Bukkit's Location{world=...} text.
        return x + " " + y + " " + z;
    }
}
