/*
 * Lets Retrofit methods return LiveData. The factory checks a declared return type and unwraps its
 * inner type. The adapter turns each Call into a LiveData that runs the request when first
 * observed and posts the outcome through GenericApiResponse.create. Returning null from get hands
 * any other return type to Retrofit's other adapters.
 */
package com.melmelin.allernlearning.utils

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** Lets AllernService return LiveData<GenericApiResponse<T>>; other return types go to Retrofit. */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        // For LiveData<GenericApiResponse<User>> this is GenericApiResponse<User>, and User is
        // passed on as the type Retrofit converts the body into; a raw GenericApiResponse fails
        // the second require.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(responseType) == GenericApiResponse::class.java) { "type must be GenericApiResponse" }
        require(responseType is ParameterizedType) { "GenericApiResponse must be parameterized" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }
}

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<GenericApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<GenericApiResponse<R>> {
        return object : LiveData<GenericApiResponse<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // compareAndSet lets the request be enqueued once per LiveData: becoming active
                // again, as after a rotation, re-delivers the stored value instead of calling
                // again.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(GenericApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(GenericApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
