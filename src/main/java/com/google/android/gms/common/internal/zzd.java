/*
 * Base client that binds to a Google Play services component and tracks the link through the five
 * states held in zzaUb. Connecting starts at zzsM or zza(zzj), which move to state 2; zza(int, T)
 * then binds through the supervisor zzaTU with a fresh zzl, and outcomes come back as messages on
 * mHandler tagged with the current zzaUi value. mLock guards the state and service pair, zzaTV
 * guards the broker zzaTW, and zza(zzam, Set) sends the service request through that broker.
 * disconnect bumps zzaUi, drops listeners and broker, and returns to state 1, which unbinds.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzc;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class zzd<T extends IInterface> {
    static {
        String[] serviceNames = {"service_esmobile", "service_googleme"};
    }

    /**
     * Printed by the dump only while zzaTP is positive: 1 and 2 print as named causes, any other
     * value as its number.
     */
    public int zzaTO;
    public long zzaTP;
    /**
     * Set by zza(zzj) and zzsM before binding starts, so it is in place when results arrive.
     */
    public zzj zzaTX;
    public final Context mContext;
    public final Handler mHandler;
    private final zzaf zzaTU;
    /**
     * Copied into every zzy request; the short constructor passes 93.
     */
    private final int zzaUe;
    /**
     * Set when the state becomes 4; the dump prints it only when positive.
     */
    private long zzaTQ;
    /**
     * Non-null exactly when the state is 4, as zza(int, T) checks on every transition.
     */
    private T zzaTY;
    // 1 disconnected, 2 remote connecting, 3 local connecting, 4 connected, 5 disconnecting
    private int zzaUb;
    /**
     * Generation counter carried as arg1 on handler messages and given to each zzl and zzaw; it is
     * bumped on disconnect and when a new binding replaces a live one.
     */
    public AtomicInteger zzaUi = new AtomicInteger(0);
    public final GoogleApiAvailabilityLight zzaPp;
    /**
     * Read and written only under zzaTV.
     */
    zzay zzaTW;
    final zzf zzaUc;
    final zzg zzaUd;
    /**
     * Last failure code and time, recorded by onConnectionFailed and printed when the time is
     * positive.
     */
    private int zzaTR;
    private long zzaTS;
    /**
     * Descriptor and connection of the current binding; both are needed to unbind an earlier
     * binding.
     */
    private zzal zzaTT;
    private zzl zzaUa;
    private final Object mLock = new Object();
    final Object zzaTV = new Object();
    final ArrayList<zzi<?>> zzaTZ = new ArrayList<>();
    private final String zzaUf;
    ConnectionResult zzaUg = null;

    /**
     * Set when a connection fails in state 3; once true, zzsT returns false.
     */
    boolean zzaUh = false;

    /**
     * Starts in state 1; context, looper, supervisor and availability are checked for null, while
     * both callbacks are stored as given.
     */
    protected zzd(Context context, Looper looper, zzaf supervisor, GoogleApiAvailabilityLight apiAvailability, int clientVersion, zzf callbacks, zzg onConnectionFailedListener, String serviceAction) {
        this.zzaUb = 1;
        this.mContext = com.google.android.gms.ads.identifier.zzd.zzb(context, "Context must not be null");
        Looper checkedLooper = com.google.android.gms.ads.identifier.zzd.zzb(looper, "Looper must not be null");
        this.zzaTU = com.google.android.gms.ads.identifier.zzd.zzb(supervisor, "Supervisor must not be null");
        this.zzaPp = com.google.android.gms.ads.identifier.zzd.zzb(apiAvailability, "API availability must not be null");
        this.mHandler = new zzh(this, looper);
        this.zzaUe = clientVersion;
        this.zzaUc = callbacks;
        this.zzaUd = onConnectionFailedListener;
        this.zzaUf = serviceAction;
    }

    /**
     * Uses the supervisor for this context, the default availability instance and client version
     * 93; with no service action, zzsK falls back to the context class name.
     */
    public zzd(Context context, Looper looper, int id, zzf connectionCallbacks, zzg onConnectionFailedListener) {
        this(context, looper, zzaf.zzaI(context), GoogleApiAvailabilityLight.zzaMM, 93, com.google.android.gms.ads.identifier.zzd.zzA(connectionCallbacks), com.google.android.gms.ads.identifier.zzd.zzA(onConnectionFailedListener), null);
    }

    // Changes the state only when the current state equals expectedState.
    final boolean zza(int expectedState, int newState, T interfaceInstance) {
        // The same lock is taken again inside zza(int, T); Java monitors are reentrant, so the
        // nested acquire does not block and the compare and set stay atomic.
        synchronized (this.mLock) {
            if (this.zzaUb != expectedState) {
                return false;
            }
            zza(newState, interfaceInstance);
            return true;
        }
    }

    /**
     * In state 3 this posts message 5 and sets zzaUh; in any other state it posts message 4. Both
     * carry the current generation and 16 as arg2.
     */
    static void zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONMIRJKCLP6SOBC5TT7KP1R94KLC___0(zzd client) {
        int what;
        if (client.zzsN()) {
            what = 5;
            client.zzaUh = true;
        } else {
            what = 4;
        }
        Handler handler = client.mHandler;
        handler.sendMessage(handler.obtainMessage(what, client.zzaUi.get(), 16));
    }

    /**
     * newState must not be 4, because zza(int, T) pairs state 4 with a non-null service.
     */
    static void zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONMIRJKCLP6SOBC5TT7KP1R95662RJ4E9NMIP1FDTPIUIA9DPQ6ASJ6C5HMAEP9AO______0(zzd client, int newState) {
        client.zza(newState, null);
    }

    /**
     * Tag passed to the supervisor on every bind and unbind.
     */
    private final String zzsK() {
        String str = this.zzaUf;
        return str == null ? this.mContext.getClass().getName() : str;
    }

    private final boolean zzsN() {
        boolean z;
        synchronized (this.mLock) {
            z = true;
            if (this.zzaUb != 3) {
                z = false;
            }
        }
        return z;
    }

    final boolean zzsT() {
        if (this.zzaUh || TextUtils.isEmpty(zzdk()) || TextUtils.isEmpty(null)) {
            return false;
        }
        try {
            Class.forName(zzdk());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The generation is bumped first, so messages and callbacks tagged with the old value can be
     * told apart from any later connection. Listeners, then the broker, are dropped under their
     * own locks, and the final move to state 1 unbinds.
     */
    public void disconnect() {
        this.zzaUi.incrementAndGet();
        synchronized (this.zzaTZ) {
            int size = this.zzaTZ.size();
            for (int i = 0; i < size; i++) {
                this.zzaTZ.get(i).removeListener();
            }
            this.zzaTZ.clear();
        }
        synchronized (this.zzaTV) {
            this.zzaTW = null;
        }
        zza(1, null);
    }

    /**
     * Under mLock the state and service are read together: state 5 throws DeadObjectException, any
     * state other than 4 makes zzsP throw IllegalStateException, and only then is the service
     * returned.
     */
    public final T zzsQ() throws DeadObjectException {
        T t;
        synchronized (this.mLock) {
            if (this.zzaUb == 5) {
                throw new DeadObjectException();
            }
            zzsP();
            com.google.android.gms.ads.identifier.zzd.zza(this.zzaTY != null, "Client is connected but service is null");
            t = this.zzaTY;
        }
        return t;
    }

    public final void dump$5166KOBMC4NMOOBECSNL6T3ID5N6EEQCD9GNCO9FD5NIUHJ9DHIK8PBJCDP6IS3KDTP3MJ3AC5R62BR9DSNL0SJ9DPQ5ESJ9EHIN4EQR9HL62TJ15TM62RJ75T9N8SJ9DPJJMAAM0(String prefix, PrintWriter text) {
        int connectState;
        T t;
        zzay brokerClone;
        String str;
        // The fields are copied under their locks and printed outside them, so writing never holds
        // either lock.
        synchronized (this.mLock) {
            connectState = this.zzaUb;
            t = this.zzaTY;
        }
        synchronized (this.zzaTV) {
            brokerClone = this.zzaTW;
        }
        text.append(prefix).append("mConnectState=");
        // For example, state 3 prints LOCAL_CONNECTING, and any value outside 1 to 5 prints
        // UNKNOWN.
        if (connectState == 1) {
            str = "DISCONNECTED";
        } else if (connectState == 2) {
            str = "REMOTE_CONNECTING";
        } else if (connectState == 3) {
            str = "LOCAL_CONNECTING";
        } else if (connectState == 4) {
            str = "CONNECTED";
        } else if (connectState != 5) {
            str = "UNKNOWN";
        } else {
            str = "DISCONNECTING";
        }
        text.print(str);
        text.append(" mService=");
        if (t == null) {
            text.append("null");
        } else {
            text.append(zzdk()).append("@").append(Integer.toHexString(System.identityHashCode(t.asBinder())));
        }
        text.append(" mServiceBroker=");
        if (brokerClone == null) {
            text.println("null");
        } else {
            text.append("IGmsServiceBroker@").println(Integer.toHexString(System.identityHashCode(brokerClone.asBinder())));
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Each timestamp is printed as raw milliseconds followed by local time in the pattern
        // above, and only when positive.
        if (this.zzaTQ > 0) {
            text.append(prefix).append("lastConnectedTime=").println(new StringBuilder(21).append(this.zzaTQ).append(" ").append(String.valueOf(simpleDateFormat.format(new Date(this.zzaTQ)))).toString());
        }
        if (this.zzaTP > 0) {
            PrintWriter causeWriter = text.append(prefix).append("lastSuspendedCause=");
            int cause = this.zzaTO;
            causeWriter.append(cause != 1 ? cause != 2 ? String.valueOf(cause) : "CAUSE_NETWORK_LOST" : "CAUSE_SERVICE_DISCONNECTED");
            text.append(" lastSuspendedTime=").println(new StringBuilder(21).append(this.zzaTP).append(" ").append(String.valueOf(simpleDateFormat.format(new Date(this.zzaTP)))).toString());
        }
        if (this.zzaTS > 0) {
            text.append(prefix).append("lastFailedStatus=").append(com.google.android.gms.ads.identifier.zzd.getStatusCodeString(this.zzaTR));
            text.append(" lastFailedTime=").println(new StringBuilder(21).append(this.zzaTS).append(" ").append(String.valueOf(simpleDateFormat.format(new Date(this.zzaTS)))).toString());
        }
    }

    /**
     * When zzma is true and this returns null, zza(zzam, Set) falls back to a placeholder
     * com.google account.
     */
    public Account getAccount() {
        return null;
    }

    /**
     * Used to build the binding descriptor and to unbind.
     */
    protected abstract String zzdj();

    /**
     * Printed in the dump next to the service and loaded by name in zzsT.
     */
    protected abstract String zzdk();

    protected Set<Scope> zzsS() {
        return Collections.EMPTY_SET;
    }

    public final boolean isConnected() {
        boolean z;
        synchronized (this.mLock) {
            z = this.zzaUb == 4;
        }
        return z;
    }

    public final boolean isConnecting() {
        boolean z;
        synchronized (this.mLock) {
            z = this.zzaUb == 2 || this.zzaUb == 3;
        }
        return z;
    }

    /**
     * Only records the code and time for the dump; it changes no state.
     */
    protected final void onConnectionFailed(ConnectionResult result) {
        this.zzaTR = result.zzaIW;
        this.zzaTS = System.currentTimeMillis();
    }

    /**
     * Posts message 1 holding a zzn with the result, so it is handled on the handler's thread and
     * tagged with clientId.
     */
    public void zza(int i, IBinder binder, Bundle bundle, int clientId) {
        Handler handler = this.mHandler;
        handler.sendMessage(handler.obtainMessage(1, clientId, -1, new zzn(this, i, binder, bundle)));
    }

    /**
     * Central state transition. The flags require a service exactly when newState is 4: state 4
     * with a service gives 1 and 1, state 2 with null gives 0 and 0, and state 4 with null fails
     * the check. States 2 and 3 bind, state 4 records the time, state 1 unbinds, and state 5 only
     * stores.
     */
    public final void zza(int newState, T service) {
        int connectedFlag;
        int serviceFlag = 0;
        if (newState == 4) {
            connectedFlag = 1;
        } else {
            connectedFlag = 0;
        }
        if (service != null) {
            serviceFlag = 1;
        }
        com.google.android.gms.ads.identifier.zzd.zzae(connectedFlag == serviceFlag);
        synchronized (this.mLock) {
            this.zzaUb = newState;
            this.zzaTY = service;
            if (newState != 1) {
                if (newState == 2 || newState == 3) {
                    // Both are non-null only while a binding is live, since state 1 clears zzaUa;
                    // after a clean disconnect this branch is skipped.
                    if (!(this.zzaUa == null || this.zzaTT == null)) {
                        String name = String.valueOf(this.zzaTT.zzaVh);
                        String packageName = String.valueOf(this.zzaTT.mPackageName);
                        Log.e("GmsClient", new StringBuilder(name.length() + 70 + packageName.length()).append("Calling connect() while still connected, missing disconnect() for ").append(name).append(" on ").append(packageName).toString());
                        this.zzaTU.zza(this.zzaTT.zzaVh, this.zzaTT.mPackageName, this.zzaUa, zzsK());
                        // The old binding's zzl carries the previous generation, so its late
                        // callbacks no longer match.
                        this.zzaUi.incrementAndGet();
                    }
                    this.zzaUa = new zzl(this, this.zzaUi.get());
                    this.zzaTT = new zzal("com.google.android.gms", zzdj(), false);
                    // When the supervisor refuses the bind, error 16 is posted with the current
                    // generation rather than thrown.
                    if (!this.zzaTU.zza(new zzag(this.zzaTT.zzaVh, this.zzaTT.mPackageName), this.zzaUa, zzsK())) {
                        String name = String.valueOf(this.zzaTT.zzaVh);
                        String packageName = String.valueOf(this.zzaTT.mPackageName);
                        Log.e("GmsClient", new StringBuilder(name.length() + 34 + packageName.length()).append("unable to connect to service: ").append(name).append(" on ").append(packageName).toString());
                        zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D4IILG_0(16, this.zzaUi.get());
                    }
                } else if (newState == 4) {
                    this.zzaTQ = System.currentTimeMillis();
                }
            } else if (this.zzaUa != null) {
                this.zzaTU.zza(zzdj(), "com.google.android.gms", this.zzaUa, zzsK());
                this.zzaUa = null;
            }
        }
    }

    /**
     * When overridden to return true, the request also carries an account and the accessor binder.
     */
    public boolean zzma() {
        return false;
    }

    public boolean zzml() {
        return false;
    }

    /**
     * Only sign-in clients override this.
     */
    public Intent zzmm() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    public final Bundle zzpV() {
        return null;
    }

    /**
     * Builds the zzy request and hands it to the broker under zzaTV, so disconnect cannot clear
     * the broker during the call. Extras come from zzlT, scopes are copied into an array only when
     * non-null, and the feature list comes from zzsO.
     */
    public final void zza(zzam accountAccessor, Set<Scope> scopes) {
        Bundle extras = zzlT();
        zzy request = new zzy(this.zzaUe);
        request.zzaUB = this.mContext.getPackageName();
        request.zzaUE = extras;
        if (scopes != null) {
            request.zzaUD = scopes.toArray(new Scope[scopes.size()]);
        }
        if (zzma()) {
            Account account;
            if (getAccount() != null) {
                account = getAccount();
            } else {
                account = new Account("<<default account>>", "com.google");
            }
            request.zzaUF = account;
            if (accountAccessor != null) {
                request.zzaUC = accountAccessor.asBinder();
            }
        }
        request.zzaUG = zzsO();
        try {
            synchronized (this.zzaTV) {
                if (this.zzaTW != null) {
                    this.zzaTW.zza(new zzaw(this, this.zzaUi.get()), request);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            Handler handler = this.mHandler;
            handler.sendMessage(handler.obtainMessage(6, this.zzaUi.get(), 1));
        } catch (SecurityException e2) {
            throw e2;
        } catch (RemoteException | RuntimeException e3) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e3);
            zza(8, null, null, this.zzaUi.get());
        }
    }

    public final boolean zzqF() {
        return true;
    }

    /**
     * Turns the bound binder into the service interface T.
     */
    protected abstract T zzd(IBinder iBinder);

    /**
     * The listener is stored before the move to state 2 starts the binding.
     */
    public final void zza(zzj listener) {
        this.zzaTX = com.google.android.gms.ads.identifier.zzd.zzb(listener, "Connection progress callbacks cannot be null.");
        zza(2, null);
    }

    public final IBinder zzqG() {
        // Returns null once disconnect has cleared the broker.
        synchronized (this.zzaTV) {
            if (this.zzaTW == null) {
                return null;
            }
            IBinder asBinder = this.zzaTW.asBinder();
            return asBinder;
        }
    }

    /**
     * Returns a new Bundle on each call, placed into the request extras.
     */
    public Bundle zzlT() {
        return new Bundle();
    }

    /**
     * Any availability code other than 0 resets to state 1, installs a zzm callback and posts
     * message 3 with the code as arg2, so no binding is tried; with 0 it connects through
     * zza(zzj).
     */
    public final void zzsM() {
        int isGooglePlayServicesAvailable = this.zzaPp.isGooglePlayServicesAvailable(this.mContext);
        if (isGooglePlayServicesAvailable != 0) {
            zza(1, null);
            this.zzaTX = com.google.android.gms.ads.identifier.zzd.zzb(new zzm(this), "Connection progress callbacks cannot be null.");
            Handler handler = this.mHandler;
            handler.sendMessage(handler.obtainMessage(3, this.zzaUi.get(), isGooglePlayServicesAvailable, null));
            return;
        }
        zza(new zzm(this));
    }

    public zzc[] zzsO() {
        return new zzc[0];
    }

    public final void zzsP() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /**
     * Posts message 7 with a zzo holding the error code; zza(int, T) uses it with 16 when binding
     * fails.
     */
    protected final void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D4IILG_0(int errorCode, int clientId) {
        Handler handler = this.mHandler;
        handler.sendMessage(handler.obtainMessage(7, clientId, -1, new zzo(this, errorCode)));
    }
}
