/*
 * Carries one row's click context (part, adapter, group and child positions, status, module) in
 * final fields set at construction. On click it hands every stored value, plus the clicked view,
 * to the adapter's static onChildItemClick, so that method gets the values as they were when the
 * listener was built.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter;

import android.view.View;

import com.cyvarix.taoliapp.course.thailandspecial.bean.Module;
import com.cyvarix.taoliapp.course.thailandspecial.bean.Part;

public final class UnitPartClickListener implements View.OnClickListener {

    public final Part part;
    public final UnitCourseDetailAdapter adapter;
    public final int groupIndex;
    public final int childIndex;
    public final Integer status;
    public final Module module;

    public UnitPartClickListener(Part part, UnitCourseDetailAdapter adapter, int groupIndex, int childIndex, Integer status, Module module) {
        this.part = part;
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.status = status;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        UnitCourseDetailAdapter.onChildItemClick(this.part, this.adapter, this.groupIndex, this.childIndex, this.status, this.module, view);
    }
}
