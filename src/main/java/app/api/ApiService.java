/*
 * Declares the backend endpoints as Retrofit methods in suspend form: each takes a Continuation as
 * its last argument and delivers an ApiResponse through it. Paths are relative, so they resolve
 * against the base URL that ApiClientInitializer checks for a trailing slash.
 */
package app.api;

import com.rennetia.masterproxy.speedfast.entity.AdResp;
import com.rennetia.masterproxy.speedfast.entity.AllServer;
import com.rennetia.masterproxy.speedfast.entity.Detail;
import com.rennetia.masterproxy.speedfast.entity.Ip;
import com.rennetia.masterproxy.speedfast.entity.UpdateResp;
import com.rennetia.masterproxy.speedfast.network.ApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The only POST endpoint; no body or query values are passed to it.
     */
    @POST("ew_in/bve_r/c1r/r_one/")
    Object fetchServers(Continuation<? super ApiResponse<AllServer>> continuation);

    @GET("ew_in/ksvs/n3n/ri_wn/")
    Object fetchUpdate(Continuation<? super ApiResponse<UpdateResp>> continuation);

    /**
     * Retrofit URL-encodes the server argument into the row_dg query parameter.
     */
    @GET("ew_in/bve_r/c2r/r_two/")
    Object fetchDetail(
            @Query("row_dg") String server,
            Continuation<? super ApiResponse<Detail>> continuation
    );

    /**
     * Takes the same row_dg parameter plus a second value under nwon_o.
     */
    @GET("ew_in/bve_r/c3r/r_three/")
    Object fetchDetailByOrigin(
            @Query("row_dg") String server,
            @Query("nwon_o") String server2,
            Continuation<? super ApiResponse<Detail>> continuation
    );

    @GET("ew_in/ksvs/n1n/ki_pe/")
    Object fetchIp(Continuation<? super ApiResponse<Ip>> continuation);

    /**
     * The argument travels as the miji request header, not in the URL.
     */
    @GET("ew_in/ksvs/n4n/nwr_tt/")
    Object fetchAd(@Header("miji") String server, Continuation<? super ApiResponse<AdResp>> continuation);

}
