/*
 * A LiveData that publishes a data state wrapping a fixed DashBoardViewState whenever it gains an
 * active observer.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState

class SetUserFreeCourseEventLiveData(
    private val state: DashBoardViewState
) : LiveData<DataState<DashBoardViewState>>() {

    override fun onActive() {
        super.onActive()
        // This runs on every activation, so each time observers become active again they get the
        // same state with no response.
        value = DataState.data(data = state, response = null)
    }
}
