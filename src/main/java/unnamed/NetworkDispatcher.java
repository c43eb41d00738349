/*
 * A single ConnectivityManager callback whose kind selects which target hears about network
 * availability, capability changes and loss. Kinds 0, 1, 3, 4 and 5 report a true or false
 * availability flag, each in its own way. Kind 0 calls Parser.handleNetwork, and kind 1 posts a
 * CallbackTask to the main thread. Kind 2 forwards capabilities to zzbbj.zzd under a class-wide
 * lock. Kind 6 caches them in a NetworkHolder. On loss, both kinds 2 and 6 reset capabilities to
 * null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzftu;
import com.google.android.gms.internal.ads.zzfuj;

public final class NetworkDispatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                Parser.handleNetwork((Parser) this.target, network, true);
                return;
            case 1:
                CallbackTask task = new CallbackTask(1, this, true);
                // Defers the report to the main thread's handler instead of running it inside this
                // callback. The flag travels in the CallbackTask.
                MainThread.getHandler().post(task);
                return;
            case 3:
                ((zzcfv) this.target).zzD().set(true);
                return;
            case 4:
                ((zzftu) this.target).zzk(true);
                return;
            case 5:
                ((zzfuj) this.target).zzi(true);
                return;
            default:
                // Kinds 2, 6 and any unlisted kind add nothing on availability. Those kinds act
                // only on capability changes and loss.
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 2:
                // The lock is the zzbbj class object, not the target. Updates from every zzbbj
                // instance are therefore serialized with one another and with the null reset in
                // onLost.
                synchronized (zzbbj.class) {
                    ((zzbbj) this.target).zzd(networkCapabilities);
                }
                return;
            case 6:
                NetworkHolder networkHolder = (NetworkHolder) this.target;
                // Locks the holder itself, the same monitor used by the reset in onLost, so the
                // write and the reset never interleave.
                synchronized (networkHolder) {
                    networkHolder.capabilities = networkCapabilities;
                }
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                Parser.handleNetwork((Parser) this.target, network, false);
                return;
            case 1:
                CallbackTask task = new CallbackTask(1, this, false);
                MainThread.getHandler().post(task);
                return;
            case 2:
                // Loss is reported as null capabilities through the same zzd call that
                // onCapabilitiesChanged uses.
                synchronized (zzbbj.class) {
                    ((zzbbj) this.target).zzd(null);
                }
                return;
            case 3:
                ((zzcfv) this.target).zzD().set(false);
                return;
            case 4:
                ((zzftu) this.target).zzk(false);
                return;
            case 5:
                ((zzfuj) this.target).zzi(false);
                return;
            // Unlike the other two callbacks, this default does not call super. Kind 6 and every
            // kind not listed above cast the target to NetworkHolder, so their target must be one.
            default:
                NetworkHolder networkHolder = (NetworkHolder) this.target;
                synchronized (networkHolder) {
                    networkHolder.capabilities = null;
                }
                return;
        }
    }
}
