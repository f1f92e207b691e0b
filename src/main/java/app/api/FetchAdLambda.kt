package app.api

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

class FetchAdLambda(private val repository: FoxNetRepository) {
    suspend operator fun invoke(): Any {
        val deviceId: String
        // Once stored, the same id is reused on every later call.
        if (SPUtils.getInstance().contains("sp_key_device_id")) {
            deviceId = SPUtils.getInstance().getString("sp_key_device_id")
        } else {
            var androidId = DeviceUtils.getAndroidID()
            if (TextUtils.isEmpty(androidId)) {
                // Without an Android ID, a random UUID is hashed; only the stored copy keeps it
                // stable.
                androidId = UUID.randomUUID().toString().replace("-", "")
            }
            deviceId = EncryptUtils.encryptMD5ToString(androidId)
            SPUtils.getInstance().put("sp_key_device_id", deviceId)
        }
        return repository.api.fetchAd(deviceId)
    }
}
