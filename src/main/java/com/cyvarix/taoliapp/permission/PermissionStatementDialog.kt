package com.cyvarix.taoliapp.permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.PermissionStatementDialogBinding
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment

/**
 * The name and desc are passed through the constructor and shown as given; they are not saved with
 * the fragment's arguments.
 */
internal class PermissionStatementDialog(private val name: String, private val desc: String) :
    ViewBindingDialogFragment<PermissionStatementDialogBinding>("PermissionStatementDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its name and desc with the old screen, so it
        // closes instead of showing a blank statement.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> PermissionStatementDialogBinding =
        PermissionStatementDialogBinding::inflate

    /**
     * Top gravity places the statement at the top of the screen.
     */
    override fun provideGravity(): Int = Gravity.TOP

    override fun bindingView() {
        binding.name.text = name
        binding.desc.text = desc
    }
}
