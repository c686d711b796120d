package com.melmelin.allernlearning.ui

data class DataState<T>(
        // One-time error events
        var error: Event<StateError>?=null,
        // Loading state that drives the progress bar
        var loading: Loading = Loading(false),
        // Handle the data (not state related)
         var data: Data<T>?=null
        ) {

    companion object {
        /**
         * Always sets loading to false and data to null, carrying only the error event.
         */
        fun <T> error(
                // Supply a user interface response
                response: Response
        ): DataState<T> {
            return DataState(
                    error = Event(StateError(response)),
                    loading = Loading(false),
                    data = null
            )
        }

        /**
         * Cached data is wrapped even when null. No response is attached while loading.
         */
        fun <T> loading(
                // Whether or not the app is making blocking operations and the app should show the
                // progress indicator
                isLoading: Boolean,
                // Cached data to deliver while loading
                cachedData: T? = null): DataState<T> {
            return DataState(
                    error = null,
                    loading = Loading(isLoading),
                    data = Data(Event.dataEvent(cachedData), null)
            )
        }

        /**
         * Loading is always false, and data and response are each wrapped in their own event.
         */
        fun <T> data(
                // The data that you can show on the UI
                data: T? = null,
                // Response produced by the operation
                response: Response? = null): DataState<T> {
            return DataState(
                    error = null,
                    loading = Loading(false),
                    data = Data(Event.dataEvent(data), Event.responseEvent(response))
            )
        }
    }
}
