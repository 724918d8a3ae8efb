/*
 * Wraps a Location and derives everything from it on each call: the name, the access level from
 * the location's type, a load drawable, and equality by location id.
 */
package unnamed;

import com.master.unblockweb.R;

/**
 * One VPN endpoint of the Java server lists: a Location of the program's location data.
 */
public class Server {

    private final Location location;

    public Server(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return location.getName();
    }

    public ServerAccessLevel getAccessLevel() {
        return location.getType() == AccessType.PREMIUM ? ServerAccessLevel.PREMIUM_ONLY : ServerAccessLevel.FREE;
    }

    /**
     * The load the backend reports (0..1): low, middling or high.
     */
    public int getStatusIcon() {
        // For example, load 0.3 gives status_1 and 0.6 the yellow icon. A load of 0.8 or more,
        // including anything above 1, gives the last drawable.
        if (location.getLoad() < 0.5f) return R.drawable.status_1;
        if (location.getLoad() < 0.8f) return R.drawable.ic_connection_yellow;
        return R.drawable.vector_smart_object;
    }

    /** The location data names no torrenting support. */
    public boolean isTorrentingSupported() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Two Servers built over different Location objects with the same id are equal. hashCode
        // matches, so sets and maps keep one entry per id.
        return other instanceof Server && ((Server) other).location.getId().equals(location.getId());
    }

    @Override
    public int hashCode() {
        return location.getId().hashCode();
    }
}
