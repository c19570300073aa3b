// Stand-in for Realm Java (io.realm), in memory (see Realm). A list field of a model; the stand-in
// keeps the elements in memory like an unmanaged RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
