/*
 * Receiving side of the phenotype callbacks. onTransact maps transaction codes 1 to 13 onto the ol
 * methods, reading a Status and, for some codes, one payload from the parcel. Every callback
 * passes its status, its payload or null, and the stored TaskCompletionSource to zzbco.zza. One
 * completion source therefore serves whichever callback the service invokes. The no-argument
 * constructor leaves zzbqQ null; the other two constructors set it.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;
import com.google.android.gms.tasks.TaskCompletionSource;

public class om extends zzee implements ol {
    /**
     * Public and non-final, so it can be assigned after construction; each callback reads it at
     * the moment the callback runs.
     */
    public TaskCompletionSource zzbqQ;

    public om() {
        // Registering under this descriptor lets a local lookup by the same name return this
        // object.
        attachInterface(this, "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
    }

    public om(TaskCompletionSource taskCompletionSource) {
        this();
        this.zzbqQ = taskCompletionSource;
    }

    /**
     * The byte argument is ignored and only picks this overload.
     */
    public om(TaskCompletionSource taskCompletionSource, byte b) {
        this(taskCompletionSource);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // When the inherited zza handles the code, the transaction ends here; the switch runs only
        // if it returns false.
        if (zza(i, parcel, parcel2, i2)) {
            return true;
        }
        // Method names do not follow the code numbers; for example, code 1 calls zzaa and code 11
        // calls zzZ.
        switch (i) {
            case 1:
                zzaa(zzef.zza(parcel, Status.CREATOR));
                break;
            case 2:
                zzab(zzef.zza(parcel, Status.CREATOR));
                break;
            case 3:
                zzac(zzef.zza(parcel, Status.CREATOR));
                break;
            case 4:
                // Java evaluates arguments left to right, so the Status is read before the
                // payload, matching the order in which they sit in the parcel.
                zza(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, Configurations.CREATOR));
                break;
            case 5:
                zzad(zzef.zza(parcel, Status.CREATOR));
                break;
            case 6:
                zza(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, ExperimentTokens.CREATOR));
                break;
            case 7:
                zza(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, DogfoodsToken.CREATOR));
                break;
            case 8:
                zzae(zzef.zza(parcel, Status.CREATOR));
                break;
            case 9:
                zza(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, Flag.CREATOR));
                break;
            case 10:
                // Code 10 carries Configurations just like code 4 but goes to zzb, and both
                // callbacks forward in the same way.
                zzb(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, Configurations.CREATOR));
                break;
            case 11:
                zzZ(zzef.zza(parcel, Status.CREATOR));
                break;
            case 12:
                zzaf(zzef.zza(parcel, Status.CREATOR));
                break;
            case 13:
                zza(zzef.zza(parcel, Status.CREATOR), zzef.zza(parcel, FlagOverrides.CREATOR));
                break;
            default:
                // Unknown codes return false so the Binder framework sees them as unhandled.
                return false;
        }
        return true;
    }

    @Override
    public void zzZ(Status status) {
        // Status-only callbacks pass null in the payload slot; zzaa through zzaf do the same, so
        // which of these seven runs makes no difference to the call.
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zza(Status status, Configurations configurations) {
        // Payload callbacks pass the parsed object as the second argument of the same zzbco.zza
        // call.
        zzbco.zza(status, configurations, this.zzbqQ);
    }

    @Override
    public void zza(Status status, DogfoodsToken dogfoodsToken) {
        zzbco.zza(status, dogfoodsToken, this.zzbqQ);
    }

    @Override
    public void zza(Status status, ExperimentTokens experimentTokens) {
        zzbco.zza(status, experimentTokens, this.zzbqQ);
    }

    @Override
    public void zza(Status status, Flag flag) {
        zzbco.zza(status, flag, this.zzbqQ);
    }

    @Override
    public void zza(Status status, FlagOverrides flagOverrides) {
        zzbco.zza(status, flagOverrides, this.zzbqQ);
    }

    @Override
    public void zzaa(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzab(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzac(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzad(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzae(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzaf(Status status) {
        zzbco.zza(status, null, this.zzbqQ);
    }

    @Override
    public void zzb(Status status, Configurations configurations) {
        zzbco.zza(status, configurations, this.zzbqQ);
    }
}
