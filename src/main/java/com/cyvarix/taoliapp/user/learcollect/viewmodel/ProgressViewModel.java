/*
 * Holds one integer counter for observers. It starts at 1, and the two step methods read the
 * current value, move it by one and publish the result through the same LiveData that getProgress
 * exposes read-only.
 */
package com.cyvarix.taoliapp.user.learcollect.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public final class ProgressViewModel extends ViewModel {

    @NotNull
    private final MutableLiveData<Integer> _progress;

    public ProgressViewModel() {
        _progress = new MutableLiveData<>(1);
    }

    @NotNull
    public final LiveData<Integer> getProgress() {
        return _progress;
    }

    public final void incrementProgress() {
        MutableLiveData<Integer> data = _progress;
        Integer current = data.getValue();
        // A null value counts as 0, so a step from an empty holder publishes 1 on increment or -1
        // on decrement.
        int value = current != null ? current.intValue() : 0;
        // LiveData requires setValue to run on the main thread, so both step methods must be
        // called from it.
        data.setValue(value + 1);
    }

    public final void decrementProgress() {
        MutableLiveData<Integer> data = _progress;
        Integer current = data.getValue();
        int value = current != null ? current.intValue() : 0;
        // No bound is kept: decrementing twice from the initial 1 gives -1.
        data.setValue(value - 1);
    }
}
