package com.teldara.practise.inter;

import com.teldara.practise.bean.FragmentDataPassedBean;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment交互监听器
 * 通过这个接口将监听的的数据传回Activity
 * 然后有Activity接收数据再分传到其他的Fragment中
 * 这个接口用于在Fragment中将操作结果数据传回Activity
 */
public interface IFragmentInteractionListener {
    /**
     * Fragment操作数据回调
     * @param dataPassedBean 传递的数据
     */
    void onFragmentDataPassed(@NotNull FragmentDataPassedBean dataPassedBean);
}
