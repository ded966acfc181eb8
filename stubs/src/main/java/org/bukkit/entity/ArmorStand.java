// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Setters only record printable flags, where Bukkit's change the stand.
 */
public class ArmorStand extends Entity {

    public ArmorStand(World world, Location location) {
        super(world, location);
    }

    public void setVisible(boolean visible) {
        flags.put("visible", visible);
    }

    public void setSmall(boolean small) {
        flags.put("small", small);
    }

    public void setBasePlate(boolean basePlate) {
        flags.put("basePlate", basePlate);
    }

    public void setArms(boolean arms) {
        flags.put("arms", arms);
    }

    public void setMarker(boolean marker) {
        flags.put("marker", marker);
    }
}
