/*
 * Collects an HSK query number and name, while the view model holds the input state and runs the
 * query. Text watchers forward each edit of etNumber and etName to setNumber and setName, and
 * separate watchers toggle each field's clear button. A coroutine mirrors isQueryEnabled onto the
 * query button while the screen is at least STARTED. Clicking the button calls query.
 * processEvents opens the detail screen for valid results from gradeLiveData and toasts messages
 * from errorMessageLiveData.
 */
package com.cyvarix.taoliapp.hskgrade

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.databinding.ActivityHskGradequeryLoginBinding
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import kotlinx.coroutines.launch

@Route(path = "/app/hskresults/query")
class HskGradeQueryLoginActivity : BaseActivity<HskGradeLoginViewModel, ActivityHskGradequeryLoginBinding>() {
    override fun provideStatefulContent(): View {
        return binding.stateView
    }

    // 初始化数据
    override fun initDatas() {
        injectActivity()
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }
        // 监听输入框文本变化
        binding.etNumber.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This fires after every change, including the setText("") from the clear button, so
            // clearing the field also resets the view model's number to an empty string.
            override fun afterTextChanged(s: android.text.Editable?) {
                val number = s?.toString() ?: ""
                mViewModel.setNumber(number)
            }
        })
        binding.etName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                val name = s?.toString() ?: ""
                mViewModel.setName(name)
            }
        })

        // A second watcher on the same field handles only the clear button's visibility. Both
        // watchers run on every change.
        binding.etNumber.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Any non-empty text shows the button, including text made only of spaces.
                if (!s.isNullOrEmpty() && s.length > 0) {
                    // 输入了内容，显示清除按钮
                    binding.numCloseFl.visibility = View.VISIBLE
                } else {
                    // 没有输入内容，隐藏清除按钮
                    binding.numCloseFl.visibility = View.GONE
                }
            }
        })
        // setText("") triggers both etNumber watchers. The view model's number becomes empty and
        // the clear button hides itself.
        binding.numCloseFl.setOnDebouncedClickListener {
            binding.etNumber.setText("")
        }
        binding.nameCloseFl.setOnDebouncedClickListener {
            binding.etName.setText("")
        }
        binding.etName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                if (!s.isNullOrEmpty() && s.length > 0) {
                    // 输入了内容，显示清除按钮
                    binding.nameCloseFl.visibility = View.VISIBLE
                } else {
                    // 没有输入内容，隐藏清除按钮
                    binding.nameCloseFl.visibility = View.GONE
                }
            }
        })


        // repeatOnLifecycle stops collecting when the screen drops below STARTED and starts a
        // fresh collection when it is started again.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.isQueryEnabled.collect { enable ->
                    binding.ixrotorLogin.isEnabled = enable
                }
            }
        }
        // The debounced listener limits rapid repeated taps from firing several queries.
        binding.ixrotorLogin.setOnDebouncedClickListener {
            mViewModel.query()
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Results whose isValid is false are ignored here, with no navigation and no message.
        mViewModel.gradeLiveData.observe(this) { model ->
            if (model.isValid) {
                // Each valid emission starts a new detail activity with that model.
                HskGradeQueryDetailActivity.start(this, model)
            }
        }
        // Every message emitted by the view model is shown as a short toast.
        mViewModel.errorMessageLiveData.observe(this) { message ->
            ToastUtils.showShort(message)
        }
    }

    // 沉浸式状态栏
    override fun statusBarInit() {
        // Uses a white status bar with dark icons to match the white toolbar screen.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

}
