// Stand-in for strongSwan's VpnStateService (a device: the state of the IKEv2 tunnel). It holds the
// tunnel's state for the whole process; CharonVpnService moves it, and listeners registered here
// are told of each change on the main thread (they read getState() and getErrorState()).
package org.strongswan.android.logic;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * strongSwan's VpnStateService is a bound Service with instance methods; this static one needs no
 * binding.
 */
public final class VpnStateService {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile State state = State.DISABLED;
    private static volatile ErrorState errorState = ErrorState.NO_ERROR;

    private VpnStateService() {
    }

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
    }

    /**
     * Fewer error states than strongSwan's, so UNREACHABLE or GENERIC_ERROR cannot be reported.
     */
    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        LOOKUP_FAILED,
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public static State getState() {
        return state;
    }

    public static ErrorState getErrorState() {
        return errorState;
    }

    public static void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public static void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    static synchronized void setState(State newState, ErrorState newErrorState) {
        if (state == newState && errorState == newErrorState) {
            return;
        }
        state = newState;
        errorState = newErrorState;
        mainHandler.post(() -> {
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
