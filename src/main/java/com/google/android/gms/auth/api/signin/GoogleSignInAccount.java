/*
 * Holds a signed-in account's data (id, token, email, names, photo URL, server auth code,
 * expiration, identifier and granted scopes), builds it from JSON, turns it back into JSON and
 * writes it to a Parcel by numbered field. zzbA parses a JSON string into an account, and zzme
 * builds the JSON form, sorting the granted scope list in place with the shared comparator. equals
 * and hashCode both work on that JSON text, so two accounts match exactly when their serialized
 * fields match.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.zzh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount extends com.google.android.gms.common.internal.safeparcel.zza implements ReflectedParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();
    private static Clock zzanQ = zzh.zzaXx;
    /**
     * Ordering applied to the granted scopes before zzme writes them, so that equals and hashCode
     * see a repeatable scope order.
     */
    private static Comparator<Scope> zzanW = new zza();
    private int versionCode;

    public String zzanR;
    private String zzakT;
    private long zzanU;
    private String zzana;
    private String zzHX;
    private String zzanp;
    private String zzamZ;
    private List<Scope> zzamz;
    public String zzanV;
    public String zzanT;
    private Uri zzanS;

    /**
     * Plain field assignment: grantedScopes is stored as given, and zzme later sorts that same
     * list in place.
     */
    GoogleSignInAccount(int versionCode, String id, String tokenId, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.zzHX = id;
        this.zzanp = tokenId;
        this.zzanR = email;
        this.zzakT = displayName;
        this.zzanS = photoUrl;
        this.zzanT = serverAuthCode;
        this.zzanU = expirationTime;
        this.zzanV = obfuscatedIdentifier;
        this.zzamz = grantedScopes;
        this.zzamZ = givenName;
        this.zzana = familyName;
    }

    public static GoogleSignInAccount zzbA(String jsonStr) throws JSONException {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(jsonStr);
        String photoUrlStr = jsonObject.optString("photoUrl", null);
        // An absent or empty photoUrl gives a null Uri rather than an empty one.
        Uri photoUrl = !TextUtils.isEmpty(photoUrlStr) ? Uri.parse(photoUrlStr) : null;
        Long expirationTime = Long.valueOf(Long.parseLong(jsonObject.getString("expirationTime")));
        HashSet<Scope> grantedScopes = new HashSet<>();
        JSONArray scopeArray = jsonObject.getJSONArray("grantedScopes");
        int scopeCount = scopeArray.length();
        for (int i = 0; i < scopeCount; i++) {
            grantedScopes.add(new Scope(scopeArray.getString(i)));
        }
        // Unlike the other optional fields, id falls back to an empty string rather than null when
        // it is absent.
        String id = jsonObject.optString("id");
        String tokenId = jsonObject.optString("tokenId", null);
        String email = jsonObject.optString("email", null);
        String displayName = jsonObject.optString("displayName", null);
        String givenName = jsonObject.optString("givenName", null);
        String familyName = jsonObject.optString("familyName", null);
        String obfuscatedIdentifier = jsonObject.getString("obfuscatedIdentifier");
        // Version code 3 is passed, and serverAuthCode is passed as null here and then set from
        // the JSON just below.
        GoogleSignInAccount account = new GoogleSignInAccount(3, id, tokenId, email, displayName, photoUrl, null, (expirationTime == null ? Long.valueOf(zzanQ.currentTimeMillis() / 1000) : expirationTime).longValue(),
                com.google.android.gms.ads.identifier.zzd.zzcv(obfuscatedIdentifier), new ArrayList(com.google.android.gms.ads.identifier.zzd.zzA(grantedScopes)), givenName, familyName);
        // A missing serverAuthCode leaves the field null, which matches zzme leaving null fields
        // out.
        account.zzanT = jsonObject.optString("serverAuthCode", null);
        return account;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares serialized JSON text, which relies on zzme inserting keys in a fixed order and
        // sorting scopes; as a side effect it also reorders both accounts' scope lists.
        return obj instanceof GoogleSignInAccount && ((GoogleSignInAccount) obj).zzme().toString().equals(zzme().toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON text that equals compares, which keeps the two consistent.
        return zzme().toString().hashCode();
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // The value from zzf is handed back to zzJ after all twelve numbered fields, so every
        // field write must stay between those two calls.
        int j = com.google.android.gms.ads.identifier.zzd.zzf(paramParcel);
        com.google.android.gms.ads.identifier.zzd.zzc(paramParcel, 1, versionCode);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 2, zzHX, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 3, zzanp, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 4, zzanR, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 5, zzakT, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 6, zzanS, paramInt, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 7, zzanT, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 8, zzanU);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 9, zzanV, false);
        com.google.android.gms.ads.identifier.zzd.zzc(paramParcel, 10, zzamz, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 11, zzamZ, false);
        com.google.android.gms.ads.identifier.zzd.zza(paramParcel, 12, zzana, false);
        com.google.android.gms.ads.identifier.zzd.zzJ(paramParcel, j);
    }

    /**
     * Builds the form that zzbA reads back: null string fields are left out, while expirationTime
     * and grantedScopes are always written.
     */
    public final JSONObject zzme() {
        JSONObject localJSONObject = new JSONObject();
        try {
            if (zzHX != null) {
                localJSONObject.put("id", zzHX);
            }
            if (zzanp != null) {
                localJSONObject.put("tokenId", zzanp);
            }
            if (zzanR != null) {
                localJSONObject.put("email", zzanR);
            }
            if (zzakT != null) {
                localJSONObject.put("displayName", zzakT);
            }
            if (zzamZ != null) {
                localJSONObject.put("givenName", zzamZ);
            }
            if (zzana != null) {
                localJSONObject.put("familyName", zzana);
            }
            if (zzanS != null) {
                localJSONObject.put("photoUrl", zzanS.toString());
            }
            if (zzanT != null) {
                localJSONObject.put("serverAuthCode", zzanT);
            }
            localJSONObject.put("expirationTime", zzanU);
            localJSONObject.put("obfuscatedIdentifier", zzanV);
            JSONArray localJSONArray = new JSONArray();
            // Sorts the account's own list in place, so any call to zzme, including through equals
            // or hashCode, reorders zzamz; a null list throws here.
            Collections.sort(zzamz, zzanW);
            int size = zzamz.size();
            for (int i = 0; i < size; i++) {
                localJSONArray.put((zzamz.get(i)).zzaNV);
            }
            localJSONObject.put("grantedScopes", localJSONArray);
            return localJSONObject;
        } catch (JSONException localJSONException) {
            // JSONException is wrapped in an unchecked exception so that callers such as equals
            // and hashCode need not handle it.
            throw new RuntimeException(localJSONException);
        }
    }
}
