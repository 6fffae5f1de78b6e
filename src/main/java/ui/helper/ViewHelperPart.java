/*
 * Base for helpers attached to a View; subclasses override the no-op hooks for drawing, attribute
 * loading, state refresh and enabled changes.
 */
package ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.view.View;

/**
 * 主要是对背景和view的状态改变进行辅助类的抽象解析处理
 */
public abstract class ViewHelperPart {

    public View view;

    public ViewHelperPart(View v) {
        this.view = v;

    }

    public void drawOverlay(Canvas canvas){

    }

    public void drawUnderlay(Canvas canvas){

    }

    // 解析自定义属性
    public void loadAttributes(Context context, TypedArray attributes) {

    }

    public void refreshState() {

    }

    /**
     * loadAttributes runs inside this constructor, before subclass field initializers, so an
     * initializer on a field would overwrite what loadAttributes stored there.
     */
    public ViewHelperPart(View v, TypedArray a) {
        this.view = v;
        loadAttributes(v.getContext(), a);
    }

    public void setBounds(int left, int top, int right, int bottom)
    {

    }

    public void onEnabledChanged(boolean enabled)
    {
    }

    public boolean hasAnyValue(TypedArray a,int... ids)
    {
        // Returns true at the first id with a value; an empty id list gives false.
        for (int i=0; i<ids.length; i++)
        {
            if(a.hasValue(ids[i])){
                return true;
            }
        }
        return false;
    }
}
