package app.coroutines;

import ik.c0_2;

public abstract class Symbols {
    /**
     * One shared c0_2 instance per label, created once when the class loads.
     */
    public static final c0_2 DONE = new c0_2("DONE");
    public static final c0_2 NULL = new c0_2("NULL");
    public static final c0_2 UNINITIALIZED = new c0_2("UNINITIALIZED");
}
