/*
 * Describes what a sign-in request asks for: its scopes, whether an ID token or a server auth code
 * is wanted, and the server client id, account and hosted domain. Builder collects these over
 * chained calls, and build copies them into a new options object. toJson and fromJson convert to
 * and from JSON and leave extensions out. writeToParcel writes field ids 1 to 9, which
 * GoogleSignInOptionsCreator reads back into the package-private constructor.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.auth.api.signin.internal.zzn;
import com.google.android.gms.auth.api.signin.internal.zzo;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登入要求的選項。
 * <p>
 * 可以使用 {@link Builder#requestScopes(Scope, Scope...)} 方法要求加入新的SCOPE。
 * </p>
 * <p>{@link GoogleSignInOptions#DEFAULT_SIGN_IN} 要求 openid 與 profile 兩個SCOPE。
 *
 */
public class GoogleSignInOptions
        extends AbstractSafeParcelable
        implements Api.ApiOptions, Api.ApiOptions.HasOptions, ReflectedParcelable {

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");


    public static final Scope OPENID_SCOPE = new Scope("openid");
    private static Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");


    /**
     * Holds openid and profile; idTokenRequested stays false, so build adds no further scope.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestId().requestScopes(PROFILE_SCOPE).build();

    static {
        new Builder().requestScopes(SCOPE_GAMES).build();
    }

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new GoogleSignInOptionsCreator();
    /**
     * Sets the scope order that toJson writes; the ordering rule lives in zzc.
     */
    private static Comparator<Scope> SCOPE_COMPARATOR = new zzc();
    /**
     * The list reference is final, but toJson reorders its contents in place.
     */
    private final ArrayList<Scope> scopes;
    private final boolean serverAuthRequested;
    private final boolean forceCodeForRefreshToken;
    private int versionCode;
    private Account account;
    private boolean idTokenRequested;
    private String serverClientId;
    private String hostedDomain;
    private ArrayList<zzn> extensions;


    /**
     * Entry point for the parcel creator: toExtensionMap turns the extension list, which may be
     * null, into a map before this delegates to the other constructor.
     */
    GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
                        boolean idTokenRequested, boolean serverAuthRequested, boolean forceCodeForRefreshToken,
                        String serverClientId, String hostedDomain, ArrayList<zzn> extensions) {
        this(versionCode, scopes, account, idTokenRequested, serverAuthRequested,
                forceCodeForRefreshToken, serverClientId, hostedDomain, toExtensionMap(extensions));
    }

    GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
                        boolean idTokenRequested, boolean serverAuthRequested, boolean forceCodeForRefreshToken,
                        String serverClientId, String hostedDomain, Map<Integer, zzn> extensionMap) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthRequested = serverAuthRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        // Copying the map values gives a list in HashMap iteration order, not the order in which
        // the extensions arrived.
        this.extensions = new ArrayList<>(extensionMap.values());
    }

    private static Map<Integer, zzn> toExtensionMap(
            List<zzn> extensionList) {
        Map<Integer, zzn> extensionMap = new HashMap<>();
        if (extensionList == null) {
            return extensionMap;
        }
        for (zzn extension : extensionList) {
            // The map is keyed by zzajZ, so of two extensions with the same key only the later one
            // is kept.
            extensionMap.put(extension.zzajZ, extension);
        }
        return extensionMap;
    }

    /**
     * 分析json字符串中的 {@link GoogleSignInOptions}。
     *
     * @see #toJson()
     */
    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        // Null or empty input returns null instead of throwing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(json);

        // The scopes are collected in a HashSet, so the final list order need not follow the JSON
        // array order.
        Set<Scope> scopes = new HashSet<>();
        // scopes and the three booleans must be present, since getJSONArray and getBoolean throw
        // JSONException when a key is missing; the other keys are optional.
        JSONArray scopeArray = jsonObject.getJSONArray("scopes");
        for (int i = 0, size = scopeArray.length(); i < size; i++) {
            scopes.add(new Scope(scopeArray.getString(i)));
        }
        // 从头的json Object中分析我们感兴趣的资讯
        String accountName = jsonObject.optString("accountName", null);
        // JSON stores only the account name, so the account type is fixed here; an empty or absent
        // name means no account.
        Account account = TextUtils.isEmpty((CharSequence) accountName) ? null
                : new Account(accountName, "com.google");
        // The version is fixed at 3, and extensions start empty because the JSON form holds none.
        return new GoogleSignInOptions(3,
                new ArrayList<>(scopes),
                account,
                jsonObject.getBoolean("idTokenRequested"),
                jsonObject.getBoolean("serverAuthRequested"),
                jsonObject.getBoolean("forceCodeForRefreshToken"),
                jsonObject.optString("serverClientId", (String) null),
                jsonObject.optString("hostedDomain", (String) null),
                new HashMap<>());
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        try {
            GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
            // True only when neither side has extensions. The scopes must also have equal size,
            // and this list must contain all of the other's. The accounts must match, with null
            // equal to null, and a null or empty serverClientId only matches another null or empty
            // one. The three flags must match, and hostedDomain is not compared.
            return this.extensions.size() <= 0 &&
                    googleSignInOptions.extensions.size() <= 0 &&
                    this.scopes.size() == googleSignInOptions.getScopes().size() &&
                    this.scopes.containsAll(googleSignInOptions.getScopes()) &&
                    (this.account == null ? googleSignInOptions.account == null :
                            this.account.equals(googleSignInOptions.account)) &&
                    (TextUtils.isEmpty((CharSequence) this.serverClientId) ? TextUtils
                            .isEmpty((CharSequence) googleSignInOptions.serverClientId)
                            : this.serverClientId.equals(googleSignInOptions.serverClientId)) &&
                    this.forceCodeForRefreshToken == googleSignInOptions.forceCodeForRefreshToken &&
                    this.idTokenRequested == googleSignInOptions.idTokenRequested &&
                    this.serverAuthRequested == googleSignInOptions.serverAuthRequested;
        } catch (ClassCastException ce) {
            // Any argument that is not a GoogleSignInOptions fails the cast and compares unequal.
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The zzaNV strings are sorted so the hash does not depend on list order, in line with
        // equals, which also ignores order.
        ArrayList<String> requestSsorted = new ArrayList<>();
        for (Scope savedSignInOptions : this.scopes) {
            requestSsorted.add(savedSignInOptions.zzaNV);
        }
        Collections.sort(requestSsorted);
        // Scopes, account, serverClientId and the three flags are fed to zzo in a fixed order, and
        // the result is read from zzaou; hostedDomain and extensions are left out.
        return new zzo()
                .zzs(requestSsorted)
                .zzs(this.account)
                .zzs(this.serverClientId)
                .zzJ(this.forceCodeForRefreshToken)
                .zzJ(this.idTokenRequested)
                .zzJ(this.serverAuthRequested)
                .zzaou;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position from zzd.zzf is passed to zzd.zzJ once every field is written; ids 1 to 9
        // must stay in step with the cases in GoogleSignInOptionsCreator.
        int safeParcelStartPointer = zzd.zzf(out);
        zzd.zzc(out, 1, this.versionCode);
        zzd.zzc(out, 2, this.getScopes(), false);
        zzd.zza(out, 3, this.account, flags, false);
        zzd.zza(out, 4, this.idTokenRequested);
        zzd.zza(out, 5, this.serverAuthRequested);
        zzd.zza(out, 6, this.forceCodeForRefreshToken);
        zzd.zza(out, 7, this.serverClientId, false);
        zzd.zza(out, 8, this.hostedDomain, false);
        zzd.zzc(out, 9, this.extensions, false);
        zzd.zzJ(out, safeParcelStartPointer);
    }

    /**
     * 把 GoogleSignInOptions 转成 json 物件，SCOPE 会先排序。
     *
     * @see #fromJson(String)
     */
    public final JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray scopeArray = new JSONArray();
            // Because the stored list itself is sorted, later getScopes calls and parcel writes
            // also see the SCOPE_COMPARATOR order.
            Collections.sort(this.scopes, SCOPE_COMPARATOR);
            for (Scope scope : this.scopes) {
                scopeArray.put(scope.zzaNV);
            }
            jsonObject.put("scopes", scopeArray);
            if (this.account != null) {
                jsonObject.put("accountName", this.account.name);
            }
            jsonObject.put("idTokenRequested", this.idTokenRequested);
            jsonObject.put("forceCodeForRefreshToken", this.forceCodeForRefreshToken);
            jsonObject.put("serverAuthRequested", this.serverAuthRequested);
            // Null or empty ids are left out, and fromJson's optString turns a missing key back
            // into null.
            if (!TextUtils.isEmpty((CharSequence) this.serverClientId)) {
                jsonObject.put("serverClientId", this.serverClientId);
            }
            if (!TextUtils.isEmpty((CharSequence) this.hostedDomain)) {
                jsonObject.put("hostedDomain", this.hostedDomain);
            }
            return jsonObject;
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers of toJson need no handler.
            throw new RuntimeException((Throwable) e);
        }
    }

    /**
     * 回传所请求的全部SCOPE的副本
     *
     */
    public final ArrayList<Scope> getScopes() {
        return new ArrayList<>(this.scopes);
    }

    /**
     * 定制的 {@link GoogleSignInOptions} 物件建造者 。
     */
    public static final class Builder {
        /**
         * Each request method changes these fields in place. build copies the scope set into a new
         * list, so builder calls made after build do not alter options already built.
         */
        public Set<Scope> scopes = new HashSet<>();
        private Map<Integer, zzn> extensionMap = new HashMap<>();
        public boolean serverAuthRequested;
        public boolean forceCodeForRefreshToken;
        private Account account;
        public boolean idTokenRequested;
        public String serverClientId;
        private String hostedDomain;

        public Builder() {
        }

        /**
         * Copies every field of options, with the extensions re-keyed by zzajZ; versionCode is not
         * carried over because build always sets 3.
         */
        public Builder(GoogleSignInOptions options) {
            zzd.zzA(options);
            this.scopes = new HashSet<>(options.scopes);
            this.serverAuthRequested = options.serverAuthRequested;
            this.forceCodeForRefreshToken = options.forceCodeForRefreshToken;
            this.idTokenRequested = options.idTokenRequested;
            this.serverClientId = options.serverClientId;
            this.account = options.account;
            this.hostedDomain = options.hostedDomain;
            this.extensionMap = toExtensionMap(options.extensions);
        }

        /**
         * 加入 openid SCOPE。
         */
        public final Builder requestId() {
            this.scopes.add(OPENID_SCOPE);
            return this;
        }

        /**
         * 加入要求的SCOPE。
         */
        public final Builder requestScopes(Scope scope, Scope... morescopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(morescopes));
            return this;
        }

        /** Adds the email scope. */
        public final Builder requestEmail() {
            this.scopes.add(EMAIL_SCOPE);
            return this;
        }

        /** Asks for an ID token for the server with this client id. */
        public final Builder requestIdToken(String serverClientId) {
            // requestIdToken and requestServerAuthCode share one serverClientId, so a second call
            // with a different id fails in validateServerClientId.
            this.idTokenRequested = true;
            this.serverClientId = validateServerClientId(serverClientId);
            return this;
        }

        /** Asks for a server auth code for this client id, new each time when forced. */
        public final Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            this.serverAuthRequested = true;
            this.serverClientId = validateServerClientId(serverClientId);
            this.forceCodeForRefreshToken = forceCodeForRefreshToken;
            return this;
        }

        /**
         * 检查伺服器客户端id不为空，且与已设定的id一致。
         */
        public final String validateServerClientId(String s) {
            // The first id set is kept, and later ids must equal it: "a" then "a" passes, while
            // "a" then "b" hands false and the message to zzd.zzb.
            zzd.zzcv(s);
            String s2 = this.serverClientId;
            zzd.zzb(s2 == null || s2.equals(s),
                    "two different server client ids provided");
            return s;
        }

        /**
         * 建造方法
         *
         * @return 回传 {@link GoogleSignInOptions}
         */
        public final GoogleSignInOptions build() {
            // When an ID token is requested, openid is added, unless an account is set and no
            // scopes were requested, in which case the options keep an empty scope list. Without
            // an ID token request, the scopes go through as given.
            if (this.idTokenRequested) {
                if (this.account != null && this.scopes.isEmpty()) return new
                        GoogleSignInOptions(3,
                        new ArrayList<>(this.scopes), this.account,
                        this.idTokenRequested, this.serverAuthRequested,
                        this.forceCodeForRefreshToken, this.serverClientId,
                        this.hostedDomain, this.extensionMap);
                // Adds openid to the builder's own set, so it stays for any later build from this
                // builder.
                this.requestId();
            }
            return new GoogleSignInOptions(3,
                    new ArrayList<>(this.scopes), this.account,
                    this.idTokenRequested, this.serverAuthRequested,
                    this.forceCodeForRefreshToken, this.serverClientId,
                    this.hostedDomain, this.extensionMap);
        }
    }
}
