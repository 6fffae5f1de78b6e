/*
 * Drives a school login screen that collects an account and password and hands them to the
 * activity-scoped LoginViewModel. onViewCreated sets up the background and title, then registers
 * the listeners. Text watchers keep the login button enabled only while both fields hold non-blank
 * text, and the login click checks the same rule again before calling login. State observers copy
 * account and password from the view model into the inputs, skipping values the inputs already
 * show.
 */
package com.cyvarix.taoliapp.user.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentSchoolLoginBinding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.common.util.onViewClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import app.common.BuildTypeManager
import com.cyvarix.taoliapp.fx.mvi.observeState
import image.loadFragmentImage
import app.strings.StringResources

class SchoolLoginFragment :
    MviFragment2<FragmentSchoolLoginBinding, LoginState, LoginEffect, LoginIntent, LoginViewModel>() {
    companion object {
        const val TAG = "SchoolLoginFragment"
        fun newInstance(): SchoolLoginFragment {
            return SchoolLoginFragment()
        }
    }

    /**
     * Starts false, so the password is masked. Each toggle flips it, and the transformation method
     * and eye icon are switched to match.
     */
    private var passwordVisible: Boolean = false

    /**
     * Scoped to the hosting activity, so every fragment of that activity shares one LoginViewModel
     * and its state.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSchoolLoginBinding =
        FragmentSchoolLoginBinding::inflate

    /**
     * @Prv init the view
     */
    private fun setupViews() {
        loadFragmentImage(R.drawable.user_login_bg, binding.bg)
        binding.topTitleTv.text = (StringResources.getString(R.string.organization_school_login))
        // 调试代码，快速填充 test 账号密码
        if (!BuildTypeManager.isRelease()) {
            // Posting delays the fill until after onViewCreated returns, when initEvents has
            // already added the watchers. The filled text therefore enables the button and shows
            // the clear icon.
            binding.root.post { fillTestAccount() }
        }
    }

    /**
     * @Prv 初始化点击事件
     */
    private fun initEvents() {
        // An empty handler still makes the root clickable, so taps on it are consumed here.
        binding.schoolRootCl.onViewClick { }
        binding.backFl.onViewClick {
            (activity as? LoginActivity)?.onNormalBackPressed()
        }
        binding.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateLoginButton()
                val text = s.toString()
                // 账号文本框 display 赋值
                binding.clearFl.visibility =
                    if (text.isNullOrEmpty() || text.isBlank()) View.GONE else View.VISIBLE
            }
        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateLoginButton()
            }

        })
        // Swapping the transformation method changes only how the text is drawn. The stored
        // password text is untouched.
        binding.seeSwitchFl.onDebouncedClick(200) {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.seeSwitchIv.setImageResource(R.drawable.ic_see_switch_open)
            } else {
                binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.seeSwitchIv.setImageResource(R.drawable.ic_see_switch_close)
            }
            // 确保光标在最后
            binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
        }
        binding.schoolLogin.onViewClick {
            val account = binding.accountInput.text.toString()
            val password = binding.passwordInput.text.toString()
            // This repeats the button's enable rule, showing a toast for each missing field
            // instead of failing silently. The account is checked first, so it is the only toast
            // when both are blank.
            if (account.isEmpty() || account.isBlank()) {
                ToastUtils2.showToast(DensityUtil.getString(R.string.please_enter_your_account))
                return@onViewClick
            }
            if (password.isEmpty() || password.isBlank()) {
                ToastUtils2.showToast(DensityUtil.getString(R.string.please_enter_your_password))
                return@onViewClick
            }
            // The raw text is passed as typed. Surrounding spaces are not trimmed.
            viewModel.login(
                account,
                password
            )
        }
        binding.clearFl.onViewClick {
            // Clearing fires the account watcher, which hides this button and disables login.
            binding.accountInput.setText("")
        }
    }

    /**
     * @Prv 处理事件
     */
    private fun processEvents() {

    }

    override fun renderViewEffect(effect: LoginEffect) {

    }

    /** @User-defined 单独自定义 view 状态观察*/
    override fun observeViewStateCustom() {
        observeAccount()
        observePassword()
    }

    private fun observeAccount() {
        viewModel.viewState.observeState(viewLifecycleOwner, LoginState::account) { account ->
            if (account != binding.accountInput.text.toString()) {
                binding.accountInput.setText(account)
                // Puts the cursor after the text the view model supplied.
                binding.accountInput.setSelection(account.length)
            }
        }
    }

    private fun observePassword() {
        viewModel.viewState.observeState(viewLifecycleOwner, LoginState::password) { password ->
            if (password != binding.passwordInput.text.toString()) {
                binding.passwordInput.setText(password)
                // Same cursor rule as the account field, so the password cursor sits after the
                // text as well.
                binding.passwordInput.setSelection(password.length)
            }
        }
    }

    override fun observeViewEffect() {
    }

    /**
     * @User-defined 刷新登录按钮
     */
    private fun updateLoginButton() {
        val account = binding.accountInput.text.toString()
        val password = binding.passwordInput.text.toString()
        // Both fields must contain a non-space character. For example, account "a" with password "
        // " leaves the button disabled.
        binding.schoolLogin.isEnabled =
            (account.isNotEmpty() && !account.isBlank()) && (password.isNotEmpty() && !password.isBlank())
    }

    /**
     * User-defined 填充测试账号
     */
    private fun fillTestAccount() {
        binding.accountInput.setText("YOUR_TEST_ACCOUNT")
        binding.passwordInput.setText("YOUR_TEST_PASSWORD")
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before initEvents has any effect on the posted test fill. Because
        // the fill is posted, initEvents has finished before it runs, so the watchers react to it.
        setupViews()
        initEvents()
        processEvents()
    }
}
