package com.melmelin.allernlearning.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * Turns each state event set by the screen into the data state the repository answers with.
 * Java, so that Kotlin callers may read dataState as a property or call getDataState().
 */
public abstract class BaseViewModel<StateEvent, ViewState> extends ViewModel {

    private final MutableLiveData<StateEvent> stateEvent = new MutableLiveData<>();

    private final LiveData<DataState<ViewState>> dataState =
            Transformations.switchMap(stateEvent, this::handleStateEvent);

    public LiveData<DataState<ViewState>> getDataState() {
        return dataState;
    }

    public void setStateEvent(StateEvent event) {
        stateEvent.setValue(event);
    }

    public abstract LiveData<DataState<ViewState>> handleStateEvent(StateEvent stateEvent);

    public abstract ViewState initNewViewState();
}
