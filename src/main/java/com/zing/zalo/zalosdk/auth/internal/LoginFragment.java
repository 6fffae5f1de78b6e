/*
 * Base fragment that reports login outcomes to a listener: onAttach takes the host context as a
 * LoginListener, the notify methods pass it a response, success, failure message or cancel, and
 * onDetach drops it again. Outcomes reported while no listener is set are silently dropped. The
 * remaining lifecycle overrides call the superclass first and then report the event to
 * FragmentTrackHelper for analytics.
 */
package com.zing.zalo.zalosdk.auth.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zing.zalo.zalosdk.core.log.Log;
import com.zing.zalo.zalosdk.oauth.model.LoginResponse;

public class LoginFragment extends Fragment
{
    
    /**
     * Set in onAttach and cleared in onDetach; protected, so subclasses may also read or replace
     * it.
     */
    protected LoginListener listener;
    
    /**
     * onResponse and onLoginSuccess both receive a LoginResponse; the fragment never picks between
     * them, callers do by calling notifyResponse or notifySuccess.
     */
    public interface LoginListener
    {
        
        void onResponse(LoginResponse loginResponse);
        
        void onLoginFailure(String message);
        
        void onCancel();
        
        void onLoginSuccess(LoginResponse loginResponse);
    }
    
    public void notifyResponse(final LoginResponse loginResponse)
    {
        if (listener != null) {
            listener.onResponse(loginResponse);
        }
    }
    
    public void notifySuccess(LoginResponse loginResponse)
    {
        if (listener != null) {
            listener.onLoginSuccess(loginResponse);
        }
    }
    
    public final void notifyFailure(String errorMessage)
    {
        if (listener != null) {
            listener.onLoginFailure(errorMessage);
        }
    }
    
    public final void notifyCancel()
    {
        if (listener != null) {
            listener.onCancel();
        }
    }
    
    @Override
    public void onAttach(Context activity)
    {
        super.onAttach(activity);
        // If the host does not implement LoginListener the cast fails, the error is only logged
        // and listener keeps its previous value, usually null, so later notify calls do nothing.
        try {
            listener = (LoginListener) activity;
        } catch (ClassCastException e) {
            
            Log.e(activity.getClass().getSimpleName() + " must implement " + LoginListener.class.getSimpleName());
        }
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so no callback reaches a host this fragment has already left.
        listener = null;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onPause()
    {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onResume()
    {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
