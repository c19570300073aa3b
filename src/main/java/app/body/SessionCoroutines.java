package app.body;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Job;

public abstract class SessionCoroutines {
      public static final Object resetSession(Continuation $completion) {
      // Looks up the caller's job in its context
      $completion.getContext().get(Job.Key);
      // Always returns EmptyCoroutineContext.INSTANCE; get yields null when the context lacks that
      // key.
      return EmptyCoroutineContext.INSTANCE;
   }
}
