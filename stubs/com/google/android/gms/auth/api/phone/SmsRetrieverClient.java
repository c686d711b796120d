// Stand-in for Play services' SmsRetrieverClient (Google Play services is absent here): starting
// the retriever always succeeds; the SMS_RETRIEVED broadcast comes from the host.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
