package com.cyvarix.taoliapp.user.info

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.prefs.UserCenter
import com.contrarywind.view.WheelView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.cyvarix.taoliapp.fx.widget.LoadingDialog
import java.io.File
import java.time.LocalDate
import com.blankj.utilcode.constant.PermissionConstants
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.Shadows.shadowOf

/**
 * The nickname row of the user info screen (/app/user/info, opened from the user tab): its dialog sends the new
 * name to the member info update, and the row shows it once the backend has taken it; a blank name is refused on
 * the spot and a refused update leaves the row as it was. The gender and birthday rows send their choice the same way.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    private val backend = StartTestSupport.backend()
    private val update = "/member/app-api/v1/members/info"

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "u-7"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "u-7", nickname = "Old name"))
    }

    @After
    fun tearDown() {
        SelectorProviders.getInstance().destroy() // the picker keeps its request in a static queue
        UserCenter.reset()
        backend.close()
    }

    private fun open(): UserInfoActivity =
        Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java)).setup().get()
            .also { advance(200) }

    private fun UserInfoActivity.nickname() = findViewById<TextView>(R.id.nickname)!!.text.toString()

    /** Taps the nickname row and submits [name] in the dialog it opens. */
    private fun UserInfoActivity.submitNickname(name: String) {
        findViewById<View>(R.id.nicknameItem)!!.performClick()
        var dialog: ModifyNicknameDialog? = null
        assertTrue(waitUntil {
            dialog = supportFragmentManager.fragments.filterIsInstance<ModifyNicknameDialog>().firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        advance(300) // the dialog puts the current name in its input 200 ms after it shows
        val window = dialog!!.requireDialog().window!!.decorView
        assertEquals("Old name", window.findViewById<EditText>(R.id.input)!!.text.toString())
        window.findViewById<EditText>(R.id.input)!!.setText(name)
        window.findViewById<View>(R.id.submit)!!.performClick()
    }

    @Test
    fun aNewNicknameIsSentAndShownOnceTheBackendTakesIt() {
        backend.answer("POST", update, """{"code":"200","msg":"","data":true}""")
        val screen = open()
        assertEquals("Old name", screen.nickname())
        // the page as a phone lays it out: the avatar and each row the user taps, the name in its row
        WholeScreen.assertOnScreen(screen.window.decorView, *listOf(R.id.avatar, R.id.changeAvatar, R.id.usernameItem, R.id.nicknameItem,
            R.id.nickname, R.id.genderItem, R.id.ageItem, R.id.localeItem, R.id.phoneItem).map { screen.findViewById<View>(it) }.toTypedArray())

        screen.submitNickname("Lan")
        assertTrue(waitUntil { backend.last(update) != null })
        val sent = JSONObject(backend.last(update)!!.body)
        assertEquals("Lan", sent.getString("nickname"))
        assertEquals("m-7", sent.getString("mid"))
        assertTrue(waitUntil { screen.nickname() == "Lan" })
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing }) // the spinner goes once it is taken
    }

    @Test
    fun aPickedPictureIsUploadedAndSentAsTheNewAvatar() {
        backend.answer("POST", "/member/files/upload", """{"code":"200","msg":"","data":{"name":"a.jpg","fileUrl":"http://localhost/a.jpg","path":"a.jpg"}}""")
        backend.answer("POST", update, """{"code":"200","msg":"","data":true}""")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, *PermissionConstants.getPermissions(PermissionConstants.STORAGE)!!)
        val screen = open()
        StartTestSupport.readyForPictureSelectorTap()
        screen.findViewById<View>(R.id.changeAvatar)!!.performClick()

        // the gallery opens and the user picks a picture there
        assertTrue(waitUntil { advance(50); SelectorProviders.getInstance().selectorConfig?.onResultCallListener != null })
        val picture = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))

        assertTrue(waitUntil { backend.last(update) != null })
        assertTrue(backend.last("/member/files/upload")!!.body.contains(picture.name))
        assertEquals("http://localhost/a.jpg", JSONObject(backend.last(update)!!.body).getString("avatarUrl"))
        assertTrue(waitUntil { screen.viewModel.state.avatarUri == "http://localhost/a.jpg" })
        picture.delete()
    }

    @Test
    fun theGenderRowsChoiceIsSentAndShown() {
        backend.answer("POST", update, """{"code":"200","msg":"","data":true}""")
        val screen = open()
        screen.findViewById<View>(R.id.genderItem)!!.performClick()
        var dialog: ModifyGenderDialog? = null
        assertTrue(waitUntil {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<ModifyGenderDialog>().firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        // the choices as a phone lays them out: each on screen with its word
        val window = dialog!!.requireDialog().window!!.decorView
        WholeScreen.assertOnScreen(window, *listOf(R.id.male, R.id.female, R.id.other, R.id.cancel).map { window.findViewById<View>(it) }.toTypedArray())
        window.findViewById<View>(R.id.female)!!.performClick()

        assertTrue(waitUntil { backend.last(update) != null })
        assertEquals(2, JSONObject(backend.last(update)!!.body).getInt("gender"))
        assertTrue(waitUntil { screen.findViewById<TextView>(R.id.gender)!!.text.toString() == app.getString(R.string.user_info_gender_female) })
    }

    @Test
    fun theBirthdayRowsPickedDateIsSentAndShown() {
        backend.answer("POST", update, """{"code":"200","msg":"","data":true}""")
        val screen = open()
        screen.findViewById<View>(R.id.ageItem)!!.performClick()
        advance(100)
        // the picker as a phone lays it out over the page: close, its title, OK and the year, month and day wheels
        val root = screen.window.decorView
        WholeScreen.assertOnScreen(root, *listOf(R.id.close, R.id.confirm, R.id.year, R.id.month, R.id.day).map { screen.findViewById<View>(it) }.toTypedArray())
        WholeScreen.assertTextsSeen(root, app.getString(R.string.user_info_birthday_label), app.getString(R.string.confirm))
        val today = LocalDate.now()
        screen.findViewById<WheelView>(R.id.year)!!.currentItem = 1990 - (today.year - 100) // the years run from 100 years back
        screen.findViewById<View>(R.id.confirm)!!.performClick()

        val birthday = today.withYear(1990).toString()
        assertTrue(waitUntil { backend.last(update) != null })
        assertEquals(birthday, JSONObject(backend.last(update)!!.body).getString("birthday"))
        assertTrue(waitUntil { screen.findViewById<TextView>(R.id.age)!!.text.toString() == birthday })
        assertNull(screen.findViewById<View>(R.id.confirm))
    }

    @Test
    fun aRefusedUpdateLeavesTheRowAsItWas() {
        backend.answer("POST", update, """{"code":"500","msg":"refused","data":null}""")
        val screen = open()

        screen.submitNickname("Lan")
        assertTrue(waitUntil { backend.last(update) != null })
        advance(500)
        assertEquals("Old name", screen.nickname())
    }

    @Test
    fun aBlankNicknameIsRefusedWithoutARequest() {
        val screen = open()

        screen.submitNickname("   ")
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(R.string.user_info_illegal_nickname), toast.text.toString())
        advance(300)
        assertNull(backend.last(update))
        assertEquals("Old name", screen.nickname())
    }
}
