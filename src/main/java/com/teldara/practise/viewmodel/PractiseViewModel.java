/*
 * Final subclass of the library BaseViewModel that declares no members of its own.
 */
package com.teldara.practise.viewmodel;

import com.ixrotor.library.mvvm.viewmodel.BaseViewModel;

public final class PractiseViewModel extends BaseViewModel {
}
