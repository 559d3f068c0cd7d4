/*
 * Binder callback interface for phenotype results with thirteen methods, each receiving a Status.
 * Seven take only the Status. Six also take a payload, which is Configurations in two of them and
 * DogfoodsToken, ExperimentTokens, Flag or FlagOverrides in the rest. om maps transaction codes 1
 * to 13 onto these methods.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;

public interface ol extends IInterface {
    void zzZ(Status status) throws RemoteException;

    void zza(Status status, Configurations configurations) throws RemoteException;

    /**
     * zzb takes Configurations like zza does, but om calls it for code 10 instead of code 4.
     */
    void zzb(Status status, Configurations configurations) throws RemoteException;

    void zzad(Status status) throws RemoteException;

    void zza(Status status, DogfoodsToken dogfoodsToken) throws RemoteException;

    void zza(Status status, ExperimentTokens experimentTokens) throws RemoteException;

    void zza(Status status, Flag flag) throws RemoteException;

    void zza(Status status, FlagOverrides flagOverrides) throws RemoteException;

    void zzaa(Status status) throws RemoteException;

    void zzae(Status status) throws RemoteException;

    void zzac(Status status) throws RemoteException;

    void zzaf(Status status) throws RemoteException;

    void zzab(Status status) throws RemoteException;
}
