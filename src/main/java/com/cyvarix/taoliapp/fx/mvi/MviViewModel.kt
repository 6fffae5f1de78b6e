/*
 * Base view model that holds a screen state, one-shot effects, a common visibility state and
 * common effects. Each setter logs through MviConfig, stores the value in a private field for a
 * getter that throws while unset, then publishes it to a LiveData or SingleLiveEvent.
 * processCommon folds visibility events into commonState before calling the active and inactive
 * hooks. updateToastEffect reads commonState.isActive to decide whether to post a toast.
 */
package com.cyvarix.taoliapp.fx.mvi

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MviViewModel<STATE, EFFECT, EVENT : Any> : WrapperViewModel(),
    ViewModelContract<EVENT> {

    /** ViewState ***/
    private var _state: STATE? = null
    private val _viewState = MutableLiveData<STATE>()
    @JvmField
    val viewState: LiveData<STATE> = _viewState
    var state: STATE
        get() = _state ?: throw UninitializedPropertyAccessException("viewState was queried before being initialized. \nYou must initialize \"viewState\" inside init{} block")
        set(state) {
            MviConfig.logValueUpdate("viewState", state)
            // The field is set before the LiveData, so an observer called back from setValue that
            // reads state sees the new value; setValue must run on the main thread.
            _state = state; _viewState.value = state
        }

    /** The state under the accessor names most view models call: setState(value), setState { copy() }, getState(). */
    @JvmName("setStateValue")
    fun setState(value: STATE) {
        state = value
    }

    /**
     * Reads the current state, applies the reducer and stores the result, as in setState {
     * copy(...) }; like the getter, it throws if no state was set yet.
     */
    fun setState(reducer: STATE.() -> STATE) {
        state = state.reducer()
    }

    /**
     * The property state already compiles to getState() and setState(STATE), so these functions
     * need other JVM names to avoid a signature clash; the reducer overload differs by parameter
     * type and needs none.
     */
    @JvmName("getStateValue")
    fun getState(): STATE = state

    /** ViewEffect **/
    private var _effect: EFFECT? = null
    private val _viewEffect = SingleLiveEvent<EFFECT>()
    @JvmField
    val viewEffect: SingleLiveEvent<EFFECT> = _viewEffect
    /**
     * No effect is set at construction, so this getter throws until the first effect is emitted;
     * the field keeps only the latest one.
     */
    var effect: EFFECT
        get() = _effect ?: throw UninitializedPropertyAccessException("Effect was queried before being initialized")
        set(effect) {
            MviConfig.logValueUpdate("viewEffect", effect)
            _effect = effect; _viewEffect.value = effect
        }

    @JvmName("setEffectValue")
    fun setEffect(value: EFFECT) {
        effect = value
    }

    /* CommonViewState */
    private var _commonState: CommonViewState? = null
    /**
     * This is a getter rather than an initializer, so it can read the backing LiveData declared
     * further down.
     */
    val commonViewState: LiveData<CommonViewState> get() = _commonViewState
    var commonState: CommonViewState
        get() = _commonState ?: throw UninitializedPropertyAccessException("commonViewState was queried before being initialized. \nYou must initialize \"commonViewState\" inside init{} block")
        set(commonState) {
            MviConfig.logValueUpdate("commonState", commonState)
            _commonState = commonState; _commonViewState.value = commonState
        }
    private val _commonViewState = MutableLiveData<CommonViewState>()

    /* CommonViewEffect */
    private var _commonEffect: CommonEffect? = null
    val commonViewEffect: SingleLiveEvent<CommonEffect> get() = _commonViewEffect
    var commonEffect: CommonEffect
        get() = _commonEffect ?: throw UninitializedPropertyAccessException("CommonEffect was queried before being initialized")
        set(commonEffect) {
            MviConfig.logValueUpdate("commonEffect", commonEffect)
            _commonEffect = commonEffect; _commonViewEffect.value = commonEffect
        }
    private val _commonViewEffect = SingleLiveEvent<CommonEffect>()

    /**
     * This runs after the property initializers above it, so both common holders already exist;
     * placed above them, the setter would hit null.
     */
    init {
        /* Initialize by default */
        commonState = CommonViewState()

    }

    override fun onCleared() {
        super.onCleared()
        MviConfig.logAtVm("onCleared")
    }

    /**
     * The base only warns when viewState has no observer and logs the event; any handling comes
     * from overrides.
     */
    override fun process(event: EVENT) {
        if (_viewState.hasObservers().not()) {
            LogHelper.logDebug(
                "No observer attached. \n" +
                        "-> In case of MviCustomView.startObserving() function need to be called manually."
            )
        }

        MviConfig.logAtVm("process event: $event")
    }

    /**
     * Updates the common state from the visibility event and forwards it to [active] or [inactive].
     */
    open fun processCommon(commonEvent: CommonEvent) {
        if (_commonViewState.hasObservers().not()) {
            LogHelper.logDebug(
                "No CommonObserver attached. \n" +
                        "-> In case of MviCustomView.startObserving() function need to be called manually."
            )
        }

        MviConfig.logAtVm("process commonEvent: $commonEvent of ${this.javaClass.simpleName}")

        // copy keeps untouched fields: Active overwrites both visibility flags, even with null,
        // and Inactive keeps them. For example, Active(true) then Inactive(true) gives
        // isActive=false, isFirstVisible=true, isReInvisible=true.
        when (commonEvent) {
            is CommonEvent.Active -> {
                commonState = commonState.copy(
                    isActive = true,
                    isFirstVisible = commonEvent.isFirstVisible,
                    isReVisible = commonEvent.isReVisible,
                )

                // The hook runs after commonState is updated, so it already sees isActive=true.
                active(
                    isFirstVisible = commonEvent.isFirstVisible,
                    isReVisible = commonEvent.isReVisible
                )
            }
            is CommonEvent.Inactive -> {
                commonState = commonState.copy(
                    isActive = false,
                    isReInvisible = commonEvent.isReInvisible,
                )

                inactive(commonEvent.isReInvisible)
            }
        }
    }

    /**
     * INHERIT -> MviXxxViewModel.
     * @see com.cyvarix.taoliapp.fx.mvi.CommonEvent
     */
    open fun active(isFirstVisible: Boolean?, isReVisible: Boolean?) { }

    /**
     * INHERIT -> MviXxxViewModel.
     * @see com.cyvarix.taoliapp.fx.mvi.CommonEvent
     */
    open fun inactive(isReInvisible: Boolean?) { }

    /* Toast Effect Related */
    fun updateToastEffect(@StringRes textRes: Int, checkActive: Boolean = true) {
        updateToastEffect(textRes.getStringResource(), checkActive)
    }

    /**
     * With checkActive true, a toast is posted only while commonState.isActive; otherwise it is
     * dropped, not queued.
     */
    fun updateToastEffect(toastText: String, checkActive: Boolean = true) {
        if (checkActive.not() || commonState.isActive) {
            // Main.immediate runs the block at once when already on the main thread and otherwise
            // dispatches to it, so the setter assigns on the main thread.
            viewModelScope.launch(Dispatchers.Main.immediate) {
                commonEffect = CommonEffect.Toast(toastText)
            }
        } else {
            MviConfig.logAtVm("updateToastEffect: Inactive, ignore toast $toastText")
        }
    }

}
