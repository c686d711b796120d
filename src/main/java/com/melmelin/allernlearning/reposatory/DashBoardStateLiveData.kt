/*
 * Wraps a fixed, possibly null DashBoardViewState as a DataState with no response, publishing it
 * each time the LiveData gains an active observer.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState

class DashBoardStateLiveData(private val state: DashBoardViewState?)
    : LiveData<DataState<DashBoardViewState>>() {
    override fun onActive() {
        super.onActive()
        value = DataState.data(
            data = state,
            response = null
        )
    }
}
