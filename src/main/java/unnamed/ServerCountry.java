/*
 * fromCode keeps the code unchecked, and getName looks it up afresh on every call.
 */
package unnamed;

import com.master.unblockweb.R;

import java.util.Locale;

/**
 * A server country from its ISO code: its name in the device's language and its flag.
 */
public class ServerCountry {

    private final String code;

    private ServerCountry(String code) {
        this.code = code;
    }

    public static ServerCountry fromCode(String code) {
        return new ServerCountry(code);
    }

    public String getName() {
        // The code goes in as the region. An empty display name, as for an empty code, makes the
        // code itself the result.
        String name = new Locale("", code).getDisplayCountry();
        return name.isEmpty() ? code : name;
    }

    public int getFlagRes() {
        return R.drawable.ic_location;
    }
}
