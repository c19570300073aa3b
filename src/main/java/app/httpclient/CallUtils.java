/*
 * Provides engine call helpers: validateHeaders rejects a request carrying any header from Ktor's
 * unsafe header list, and withCallContext assembles the coroutine context a call runs in. That
 * context joins the engine's context, a new child job of the given parent and a fixed coroutine
 * name. When the caller's coroutine has a job, it is linked to the call job through completion
 * handlers. A key for storing HttpClientConfig as an attribute is exposed too.
 */
package app.httpclient;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.HttpHeaders;
import io.ktor.http.UnsafeHeaderException;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Http Client Engine call related utilities.
 */
public abstract class CallUtils {
    /**
     * Name element added to each context built by withCallContext.
     */
    private static final CoroutineName CALL_CONTEXT_KEY = new CoroutineName("call-context");
    private static final AttributeKey CLIENT_CONFIG_KEY = new AttributeKey("client-config", new TypeInfo(JvmClassMappingKt.getKotlinClass(HttpClientConfig.class), null));

    public static final void validateHeaders(HttpRequestData $this$validateHeaders) {
        checkUnsafeHeaders($this$validateHeaders);
    }

    /**
     * Builds the call context from the engine context, a child job of {@code parentJob} and the
     * call name. When the caller runs inside a job, both jobs are linked on completion.
     */
    public static final Object withCallContext(HttpClientEngine $this$withCallContext, Job parentJob, Continuation<? super CoroutineContext> $completion) {
        // Made a child of parentJob, so cancelling the parent also cancels the call job.
        Job callJob = JobKt.Job(parentJob);
        CoroutineContext callContext = $this$withCallContext.getCoroutineContext()
                .plus(callJob)
                .plus(CALL_CONTEXT_KEY);

        CoroutineContext callerContext = $completion.getContext();
        // No job in the caller's context means there is nothing to link, so the call context is
        // returned as is.
        Job job = (Job) callerContext.get(Job.Key);
        if (job == null) {
            return callContext;
        } else {
            // With onCancelling true the handler runs as soon as the caller's job starts
            // cancelling; invokeImmediately false skips running it at once if that job is already
            // finished.
            final DisposableHandle handle = job.invokeOnCompletion(true, false,
                    new CancelWithMessage(callJob));
            callJob.invokeOnCompletion(new JobCancelOnCompletion(handle));
            return callContext;
        }
    }

    public static final AttributeKey getClientConfigKey() {
        return CLIENT_CONFIG_KEY;
    }

    /*
     * Throws if the request carries any header from the unsafe header list.
     */
    private static final void checkUnsafeHeaders(HttpRequestData $this$checkUnsafeHeaders) {
        // Every match is gathered before throwing, so the message lists all unsafe names found, in
        // the collection's toString form, e.g. [A, B].
        Iterable  objects = $this$checkUnsafeHeaders.getHeaders().names();

        Collection illegalHeaders = new ArrayList();

        Iterator part$iterator = objects.iterator();
        while ( part$iterator.hasNext() ) {
            Object part = part$iterator.next();
            String it = (String)part;
            if (HttpHeaders.INSTANCE.getUnsafeHeadersList().contains(it)) {
                illegalHeaders.add(part);
            }
        }

        final Collection illegalHeadersFinal = (Collection)illegalHeaders;
        if (!illegalHeadersFinal.isEmpty()) {
            throw new UnsafeHeaderException(illegalHeadersFinal.toString());
        }

    }
}
