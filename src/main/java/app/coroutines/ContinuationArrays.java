/*
 * One shared zero-length Continuation array, reusable wherever an empty array is needed.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationArrays {
     public static final Continuation[] EMPTY = new Continuation[0];
}
