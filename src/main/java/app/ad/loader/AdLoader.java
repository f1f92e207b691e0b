/*
 * Loads ads for a placement by walking an ordered list of AdDetails that AdmobManager holds for
 * each LoadPos. loadFirstAd starts the walk at entry 0, and loadNativeAd starts a separate
 * native-only walk. Each load is handed a callback object that carries the placement, index,
 * caller's Function1 and this loader. On failure that object calls back here to try index + 1. On
 * success it reports true. getAdDetails and getAdCount pick lists with identical switches, so a
 * bound checked with one is valid for the other.
 */
package app.ad.loader;

import android.app.Application;
import android.os.RemoteException;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.base.BaseApp;
import com.rennetia.masterproxy.speedfast.entity.AdDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l5.en;
import l5.fk;
import l5.fq;
import l5.fw;
import l5.gk;
import l5.jf;
import l5.lk;
import l5.ll;
import l5.ln;
import l5.mn;
import l5.ny;
import l5.pl;
import l5.rk;
import l5.sk;
import l5.vk;
import l5.yj;

import p4.q0_2;

public final class AdLoader {
    /**
     * Any placement other than the five named ones falls to resultDetails. An index past the end
     * throws IndexOutOfBoundsException, which is why the callbacks compare index + 1 with
     * getAdCount before calling this.
     */
    public final AdDetails getAdDetails(LoadPos loadPos, int index) {
        List<AdDetails> list;
        switch (loadPos) {
            case MAIN:
                list = AdmobManager.mainDetails;
                break;
            case OPEN:
                list = AdmobManager.openDetails;
                break;
            case CONNECT:
                list = AdmobManager.connectDetails;
                break;
            case DISCONNECT:
                list = AdmobManager.disconnectDetails;
                break;
            case SERVER:
                list = AdmobManager.serverDetails;
                break;
            default:
                list = AdmobManager.resultDetails;
                break;
        }
        return list.get(index);
    }

    /**
     * Static and takes the loader explicitly; a null loader throws NullPointerException. Its
     * switch must stay in step with getAdDetails, or the retry bound checked by the callbacks
     * would refer to a different list than the one indexed.
     */
    public static final int getAdCount(AdLoader loader, LoadPos loadPos) {
        Objects.requireNonNull(loader);
        List<AdDetails> list;
        switch (loadPos) {
            case MAIN:
                list = AdmobManager.mainDetails;
                break;
            case OPEN:
                list = AdmobManager.openDetails;
                break;
            case CONNECT:
                list = AdmobManager.connectDetails;
                break;
            case DISCONNECT:
                list = AdmobManager.disconnectDetails;
                break;
            case SERVER:
                list = AdmobManager.serverDetails;
                break;
            default:
                list = AdmobManager.resultDetails;
                break;
        }
        return list.size();
    }

    /**
     * MAIN and any other unlisted placement get an empty list, as does a null or empty configured
     * list, so the method returns without ever invoking the callback. Only entry 0's getHg_gg
     * decides the starter: "interstitial" or "open". Any other value also leaves the callback
     * uncalled, while later entries are chosen by the failure callbacks.
     */
    public final void loadFirstAd(LoadPos loadPos, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<AdDetails> list;
        switch (loadPos) {
            case OPEN:
                list = AdmobManager.openDetails;
                break;
            case CONNECT:
                list = AdmobManager.connectDetails;
                break;
            case DISCONNECT:
                list = AdmobManager.disconnectDetails;
                break;
            case SERVER:
                list = AdmobManager.serverDetails;
                break;
            default:
                list = new ArrayList<>();
                break;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        AdDetails adDetails = list.get(0);
        if (Intrinsics.areEqual("interstitial", adDetails.getHg_gg())) {
            loadInterstitial(loadPos, 0, callback);
        } else if (Intrinsics.areEqual("open", adDetails.getHg_gg())) {
            loadAppOpen(loadPos, 0, callback);
        }
    }

    /**
     * Uses the entry's getKijirf_m value, the same one loadAppOpen treats as its ad unit id, with
     * a fresh request. The InterstitialLoadCallback keeps index and this loader so a failed load
     * can advance to the next entry.
     */
    public final void loadInterstitial(LoadPos loadPos, int index, Function1<? super Boolean, Unit> callback) {
        AdDetails adDetails = getAdDetails(loadPos, index);
        // Status message for this load; it is built but not printed
        String message = "-=-" + GsonUtils.toJson(adDetails) + "-=-Start";
        Intrinsics.checkNotNullParameter(loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        q4.a_2.a(BaseApp.requireApplication(), adDetails.getKijirf_m(), createAdRequest(), new InterstitialLoadCallback(loadPos, adDetails, callback, index, this));
    }

    public final void loadAppOpen(LoadPos loadPos, int index, Function1<? super Boolean, Unit> callback) {
        AdDetails adDetails = getAdDetails(loadPos, index);
        String message = "-=-" + GsonUtils.toJson(adDetails) + "-=-Start";
        Intrinsics.checkNotNullParameter(loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(message, "string");
        Application application = BaseApp.requireApplication();
        String adUnitId = adDetails.getKijirf_m();
        h4.e_2 adRequest = createAdRequest();
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(loadPos, adDetails, callback, index, this);
        // Google's Preconditions throws NullPointerException with the given message, so a missing
        // application, id or request fails here before anything is created.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        en requestData = adRequest.a;
        fw adapterFactory = new fw();
        fk requestConverter = fk.a;
        try {
            gk sizeParcel = gk.v();
            k3.c_2 clientApi = vk.f.b;
            Objects.requireNonNull(clientApi);
            pl adManager = (pl) new rk(clientApi, application, sizeParcel, adUnitId, adapterFactory, 1).d(application, false);
            lk orientationParcel = new lk(1);
            // When adManager is null nothing is sent and appOpenLoadCallback is never handed on,
            // so the caller's callback is not invoked for this attempt and no later index is
            // tried.
            if (adManager != null) {
                adManager.Z1(orientationParcel);
                adManager.Y1(new jf(appOpenLoadCallback, adUnitId));
                adManager.q3(requestConverter.a(application, requestData));
            }
        } catch (RemoteException e) {
            q0_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * loadFirstAd never calls this, and NativeLoadCallback retries only through this method, so a
     * native walk never switches to another ad type. NativeAdListener gets placement and details,
     * while NativeLoadCallback holds the index and loader for retries. Each registration catches
     * and logs its own RemoteException, so one failed step still lets the later ones and the final
     * request run.
     */
    public final void loadNativeAd(LoadPos loadPos, int index, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(loadPos, "loadPos");
        Intrinsics.checkNotNullParameter(callback, "callback");
        AdDetails adDetails = getAdDetails(loadPos, index);
        Intrinsics.checkNotNullParameter("-=-" + GsonUtils.toJson(adDetails) + "-=-Start", "string");
        Application requireApplication = BaseApp.requireApplication();
        String adUnitId = adDetails.getKijirf_m();
        k3.c_2 clientApi = vk.f.b;
        fw adapterFactory = new fw();
        Objects.requireNonNull(clientApi);
        ll loaderBuilder = (ll) new sk(clientApi, requireApplication, adUnitId, adapterFactory).d(requireApplication, false);
        NativeAdListener nativeAdListener = new NativeAdListener(loadPos, adDetails);
        try {
            loaderBuilder.h1(new ny(nativeAdListener));
        } catch (RemoteException e) {
            q0_2.j("Failed to add google native ad listener", e);
        }
        NativeLoadCallback nativeLoadCallback = new NativeLoadCallback(loadPos, adDetails, callback, index, this);
        try {
            loaderBuilder.n2(new yj(nativeLoadCallback));
        } catch (RemoteException e) {
            q0_2.j("Failed to set AdListener.", e);
        }
        try {
            loaderBuilder.t4(new fq(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            q0_2.j("Failed to specify native ad options", e);
        }
        h4.d_2 loader;
        // If b() throws, loader is built from new ln(new mn()) instead, so loader is never null
        // when a is called below.
        try {
            loader = new h4.d_2(requireApplication, loaderBuilder.b(), fk.a);
        } catch (RemoteException e) {
            q0_2.g("Failed to build AdLoader.", e);
            mn fallbackLoader = new mn();
            loader = new h4.d_2(requireApplication, new ln(fallbackLoader), fk.a);
        }
        loader.a(createAdRequest());
    }

    /**
     * Each call makes a new h4.e_2 from a new h4.e_2.a_2, so no request object is shared between
     * loads or retries.
     */
    public final h4.e_2 createAdRequest() {
        return new h4.e_2(new h4.e_2.a_2());
    }
}
