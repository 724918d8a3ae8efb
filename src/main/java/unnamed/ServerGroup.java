/*
 * A country code plus a mutable server list that callers fill through getServers.
 * ServersRepository appends servers in location order, and the group never sorts them or removes
 * duplicates.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The servers of one country, in the order of the location list.
 */
public class ServerGroup {

    /** A group's servers, read as a list or by position. */
    public static class Servers extends ArrayList<Server> {
        /**
         * Plain indexed get: a position outside the list throws IndexOutOfBoundsException.
         */
        public Server getItem(int position) {
            return get(position);
        }
    }

    private final String countryCode;
    private final Servers servers = new Servers();

    public ServerGroup(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Servers getServers() {
        return servers;
    }
}
