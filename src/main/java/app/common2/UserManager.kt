/*
 * Facade over the UserCenter store: its accessors only delegate. saveUser persists login and
 * profile data and runs the change hooks; a profile change posts an event, binds push and merges
 * stat parameters. logout resets the store and then tears down session state. A per-user dirty
 * flag in an MMKV store forces one logout through clearDirtyFlag. syncSession picks restore or
 * teardown from whether the store holds a login.
 */
package app.common2

import androidx.collection.arrayMapOf
import app.common.MmkvWrapper
import app.device.SerializationExporter
import app.prefs.UserCenter
import app.push.PushManager
import app.session.SessionCleaner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheDiskUtils
import com.cyvarix.taoliapp.feat.exporter.StatCommonParamsProvider
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import app.player2.AudioPlayerHolder
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.settings.FeedbackSocket
import com.teldara.home.constants.StartHomeConstants
import com.teldara.practise.manager.SaveViewStateManager
import com.teldara.subject.constants.SubjectConstants
import org.greenrobot.eventbus.EventBus

object UserManager {
    /**
     * Names the MMKV store holding the "<userId>_dirty" flags.
     */
    const val STORE_ID = "user_manager"

    // The signed-in user as the screens read it (the store is UserCenter).
    val instance: UserManager get() = this

    val userIdOrEmpty: String get() = UserCenter.userIdOrEmpty

    fun currentUser(): UserEntity? = UserCenter.currentUser

    fun getUserEntity(): UserEntity? = UserCenter.currentUser

    fun userId(): String = UserCenter.userIdOrEmpty

    fun getUserId(): String = UserCenter.userIdOrEmpty

    // The id that names the user's own caches and IM account: the user id, or "visitor".
    fun userKey(): String = UserCenter.userIdOrVisitor

    fun isLogin(): Boolean = UserCenter.isLoggedIn()

    fun isLoggedIn(): Boolean = UserCenter.isLoggedIn()




    /**
     * 保存已登录用户
     * @param login 登录信息
     * @param ui 用户信息
     */
    fun saveUser(login: LoginEntity? = null, ui: UserEntity? = null) {
        // The two arguments are handled independently; a null one is skipped, so updateUserInfo
        // saves only the profile.
        if (null != login) {
            UserCenter.saveLogin(login)
            onLoginChanged(login)
        }

        if (null != ui) {
            UserCenter.updateUser(ui)
            onUserInfoChanged(ui)
        }
    }

    fun updateUserInfo(userEntity: UserEntity) {
        saveUser(null, userEntity)
    }

    fun logout() {
        // The id is read before reset so that handleLogout can still unbind push and replace stat
        // parameters for it.
        val userId = UserCenter.userIdOrEmpty
        UserCenter.reset()
        handleLogout(userId)
    }




    fun clearDirtyFlag() {
        var userId: String? = UserCenter.userIdOrEmpty
        // A blank id means no user, and nothing happens.
        if (userId.isNullOrBlank()) {
            userId = null
        }
        userId?.let {
            if (isDirty(it)) {
                // logout clears UserCenter, so the flag is reset using the id read earlier.
                // Example: with "42_dirty" true, user 42 is logged out and the flag set false, so
                // the next call does nothing.
                logout()
                setDirty(it, false)
            }
        }
    }

    fun restoreUser() {
        // Re-runs the change hooks from stored data without writing anything back.
        val login = UserCenter.login
        if (null != login) {
            onLoginChanged(login)
        }

        val userInfo = UserCenter.currentUser
        if (null != userInfo) {
            onUserInfoChanged(userInfo)
        }
    }




    private fun onLoginChanged(login: LoginEntity) {


    }

    fun refreshUserInfo() {
        val userInfo = UserCenter.currentUser
        if (null != userInfo) {
            onUserInfoChanged(userInfo)
        }
    }

    private fun onUserInfoChanged(user: UserEntity) {
        // Order: the event, then a push bind under the "Login" tag, then a merge of the user's
        // JSON into stat parameters. The merge is skipped when the provider lookup returns null.
        EventBus.getDefault().post(EventCenter.USER_INFO_CHANGED())

        PushManager.bindUser("Login", user.userId)

        ARouter.getInstance().navigation(StatCommonParamsProvider::class.java)?.mergeCommonParams(user.userId,
            arrayMapOf("user" to SerializationExporter.toJson(user))
        )



    }

    private fun isDirty(userId: String): Boolean {
        if (userId.isBlank()) return false

        // An absent store or missing key both yield false because of the == true comparison.
        return MmkvWrapper.getMmkv(STORE_ID)?.getBoolean(userId + "_dirty", false) == true
    }

    fun handleLogout(userId: String? = null) {
        // With a null id, push unbind receives null and stat parameters are replaced under "". The
        // remaining steps clear screen state, the player, the disk cache and the session.
        EventBus.getDefault().post(EventCenter.USER_LOGOUT())

        PushManager.unbindUser(userId)
        
        FeedbackSocket.disconnect()
         ARouter.getInstance().navigation(StatCommonParamsProvider::class.java)?.replaceCommonParams(userId ?: "", emptyMap<String, Any>())

        StartHomeConstants.StartHomePage.clear()

        SaveViewStateManager.clear()

        AudioPlayerHolder.player?.release()

        CacheDiskUtils.getInstance().clear()

        SessionCleaner.clear()
        
        SubjectConstants.HomePage.clear()
    }

    fun syncSession() {
        if (UserCenter.isLoggedIn()) {
            restoreUser()
        } else {
            // No id is passed here, so handleLogout runs with a null id.
            handleLogout()
        }
    }


    fun setDirty(userId: String, dirty: Boolean) {
        // Blank ids are ignored; a missing store makes the write a silent no-op.
        if (userId.isBlank()) return

        MmkvWrapper.getMmkv(STORE_ID)?.putBoolean(userId + "_dirty", dirty)
    }
}
