/*
 * Service whose only job is to carry manifest metadata: getServiceInfo asks the PackageManager for
 * this component's ServiceInfo with metadata included, and any attempt to bind to the service
 * throws.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.annotation.NonNull;

public final class MetadataService extends Service {
    public static class Flags {
        private Flags() {
        }

        public static int getMetadataFlags() {
            // Includes disabled components, so the lookup still finds this service when it is
            // disabled.
            return PackageManager.MATCH_DISABLED_COMPONENTS;
        }
    }

    @NonNull
    public static ServiceInfo getServiceInfo(@NonNull Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when this component is not declared for the context's
        // package.
        return context.getPackageManager().getServiceInfo(new ComponentName(context, MetadataService.class), Flags.getMetadataFlags() | PackageManager.GET_META_DATA);
    }

    @Override
    @NonNull
    public IBinder onBind(@NonNull Intent intent) {
        throw new UnsupportedOperationException();
    }
}
