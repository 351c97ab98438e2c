/*
 * Publishes the state of a settings screen that lists Toto configuration parameters, taken either
 * from the locally stored active config or from a remote fetch. Creating the view model starts a
 * local load. refresh instead fetches the remote config on the IO dispatcher and marks the options
 * that match the local values. Every load emits Loading and then Success; only the remote path can
 * end in Error.
 */
package com.telriro.premiumhelper.ui.settings.secret

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telriro.premiumhelper.PremiumHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhSecretSettingsViewModel : ViewModel() {

    enum class TotoConfigSource {
        LOCAL, REMOTE
    }
    sealed class ViewState {
        data object Loading : ViewState()
        data class Error(val e: Exception) : ViewState()
        data class Success(
            val totoParams: List<TotoParamItem>,
            val source: TotoConfigSource,
            val responseTime: Long,
            val isConfigVisible: Boolean,
        ) : ViewState()
    }

    /**
     * Starts as Loading, so collectors see a defined state before the launch in init emits
     * anything.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state = mutableState.asStateFlow()

    init {
        fetchCachedTotoConfig()
    }

    fun fetchRemoteTotoConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableState.emit(ViewState.Loading)
                val remoteConfig = PremiumHelper.getInstance().getTotoManager().getConfig()
                val localConfig = PremiumHelper.getInstance().getPreferences().getActiveTotoConfig()
                // Each remote parameter becomes one Header followed by one Option per weighted
                // value, so a parameter with two values adds three items.
                val list = remoteConfig.params.flatMap {
                    val list = it.weightedValues.map { setting ->
                        // A value is selected when the locally stored config holds it for this parameter
                        val isSelected = localConfig.entries.find { entry ->
                            entry.key == it.name
                        }?.value == setting.key
                        TotoParamItem.Option(setting.key, setting.value, isSelected)
                    }
                    listOf(TotoParamItem.Header(it.name)) + list
                }
                mutableState.emit(
                    ViewState.Success(
                        list,
                        TotoConfigSource.REMOTE,
                        remoteConfig.responseInfo.responseTime,
                        false
                    )
                )
            } catch (e: Exception) {
                mutableState.emit(
                    ViewState.Error(e)
                )
            }
        }
    }

    fun fetchCachedTotoConfig() {
        viewModelScope.launch {
            mutableState.emit(ViewState.Loading)
            val list = PremiumHelper.getInstance()
                .getPreferences()
                .getActiveTotoConfig()
                .flatMap {
                    // Each stored map entry yields exactly two items: a header for its key and one
                    // selected option, with -1 in the numeric field.
                    listOf(
                        TotoParamItem.Header(it.key),
                        TotoParamItem.Option(it.value, -1, true)
                    )
                }
            mutableState.emit(
                ViewState.Success(
                    list,
                    TotoConfigSource.LOCAL,
                    0,
                    false
                )
            )
        }
    }

    fun refresh() {
        fetchRemoteTotoConfig()
    }

    fun toggleConfigVisibility() {
        val currentState = mutableState.value
        // Loading and Error have no flag to flip, so the call is ignored.
        if (currentState !is ViewState.Success) {
            return
        }
        // The copy keeps the list, source and response time and changes only the flag.
        mutableState.value =
            currentState.copy(isConfigVisible = !currentState.isConfigVisible)
    }
}
