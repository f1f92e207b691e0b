/*
 * Requests the ad payload for this device, using a device ID that is derived once and then read
 * back from shared preferences on later calls.
 */
package app.api

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.rennetia.masterproxy.speedfast.entity.AdResp
import com.rennetia.masterproxy.speedfast.network.ApiResponse
import java.util.UUID

class FetchAdLambda(private val repository: ApiProvider) : suspend () -> ApiResponse<AdResp> {
    override suspend fun invoke(): ApiResponse<AdResp> {
        val deviceId: String
        if (SPUtils.getInstance().contains("sp_key_device_id")) {
            deviceId = SPUtils.getInstance().getString("sp_key_device_id")
        } else {
            // With no stored ID, the Android ID is MD5-hashed, and a random UUID without dashes is
            // hashed instead when the Android ID is empty.
            var androidId = DeviceUtils.getAndroidID()
            if (TextUtils.isEmpty(androidId)) {
                androidId = UUID.randomUUID().toString().replace("-", "")
            }
            deviceId = EncryptUtils.encryptMD5ToString(androidId)
            // Storing the hash keeps the ID stable across runs, which matters most for the random
            // UUID fallback.
            SPUtils.getInstance().put("sp_key_device_id", deviceId)
        }
        return ApiProvider.getApi(repository).fetchAd(deviceId)
    }
}
