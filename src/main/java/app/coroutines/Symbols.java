package app.coroutines;

import kotlinx.coroutines.internal.Symbol;

public abstract class Symbols {
    /**
     * One shared Symbol instance per label, created once when the class loads.
     */
    public static final Symbol DONE = new Symbol("DONE");
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
}
