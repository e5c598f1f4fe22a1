/*
 * Turns a scanned code into a friend request. The code's raw text is parsed as JSON into
 * CreateQrCodeBean, and the code is rejected once its deadLine has passed. A valid code becomes an
 * AddFriend carrying the current user's id, which is passed to SelectFriendTagActivity under the
 * key "entity1". A missing result, malformed JSON or a null value each show their own toast; every
 * failure except the missing result also closes this screen.
 */
package com.landanex.user.activity.friends

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.business.activity.BaseScanActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.user.R
import com.landanex.user.bean.friend.AddFriend
import com.landanex.user.bean.friend.CreateQrCodeBean

class AddFriendsScanActivity : BaseScanActivity<BaseViewModel>() {

    override fun rewriteScanTip(): String? {
        return getString(R.string.m_friends_10)
    }

    override fun onScanResult(bean: HmsScanBase?) {
        // A null result only shows a toast and keeps the scanner open for another try.
        if (bean == null) {
            showToast(getString(R.string.m_friends_21))
            return
        }
        try {
            val mCreateQrCodeBean = Gson().fromJson(bean.originalValue, CreateQrCodeBean::class.java)
            //二维码是否在有效时间内
            if (System.currentTimeMillis() > mCreateQrCodeBean.deadLine) {
                showToast(getString(R.string.m_friends_20))
                finish()
            } else {
                val mAddFriend = AddFriend(
                    deadLine = mCreateQrCodeBean.deadLine,
                    nickName = mCreateQrCodeBean.nickName,
                    rfConfig = "",
                    rfUserId = mCreateQrCodeBean.rfUserId,
                    userId = UserInfoUtils.get().getUserId().toInt(),
                    avatarUrl = mCreateQrCodeBean.avatarUrl
                )
                // This screen is not finished on success, so pressing back returns to the scanner.
                startActivity(
                    this, SelectFriendTagActivity::class,
                    Pair("entity1", mAddFriend))
            }
        } catch (error: JsonSyntaxException) {
            showToast(getString(R.string.m_friends_42))
            finish()
        } catch (e: NullPointerException) {
            showToast(getString(R.string.m_friends_43))
            finish()
        }
    }
}
