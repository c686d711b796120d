package com.melmelin.allernlearning.ui;

import androidx.annotation.Nullable;

/**
 * Wraps content that is handled once (a dialog, a navigation); peekContent still reads it after.
 * Java, so that Kotlin callers may read contentIfNotHandled as a property or call the getter.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    @Nullable
    public static <T> Event<T> dataEvent(@Nullable T data) {
        return data == null ? null : new Event<>(data);
    }

    @Nullable
    public static Event<Response> responseEvent(@Nullable Response response) {
        return response == null ? null : new Event<>(response);
    }
}
