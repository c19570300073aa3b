package app.body;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SessionCoroutines {
      public static final Object resetSession(Continuation $completion) {
      // Looks up the context element for the key and hands it to the helper
      android.support.v4.media.session.b_2.a($completion.getContext().get(mk.a_2.d));
      // Always returns EmptyCoroutineContext.INSTANCE; get yields null when the context lacks that
      // key.
      return EmptyCoroutineContext.INSTANCE;
   }
}
